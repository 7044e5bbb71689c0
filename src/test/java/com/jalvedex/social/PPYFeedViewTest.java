/*
 * Robolectric test that starts a local server, points the "ppy.base_url" system property at it,
 * and checks that the feed view replaces its welcome text with feed lines from that server. After
 * four seconds of looper time it expects the next line, and each click on the switcher must open
 * that line's link.
 */
package com.jalvedex.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.calvotor.SocialApi;
import jp.co.calvotor.FallenRealms.R;
import papayaserver.PapayaServer;

@RunWith(RobolectricTestRunner.class)
public class PPYFeedViewTest {
	private static PapayaServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = PapayaServer.start(0);
		System.setProperty("ppy.base_url", server.baseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("ppy.base_url");
	}

	@Test
	public void showsFeedLinesAndOpensTappedLink() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		SocialApi.init(a);
		PPYFeedView feed = new PPYFeedView(a);
		a.setContentView(feed);
		ImageView avatar = feed.findViewById(R.id.avaicon);
		String welcome = a.getString(R.string.ppy_papaya_welcome);
		// Polls up to 250 times at 20 ms, about five seconds, draining the main looper each time
		// so results posted back to it get applied, until the welcome text is gone and the avatar
		// has a drawable.
		for (int i = 0; i < 250 && (text(feed).equals(welcome) || avatar.getDrawable() == null); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(avatar.getDrawable());
		assertEquals("Bran sent you a gift", text(feed));
		feed.getSw().performClick();
		assertEquals(server.baseUrl() + "static_friend?uid=1002", shadowOf(a).getNextStartedActivity().getDataString());

		// Advancing the main looper clock by four seconds runs the delayed switch to the next feed
		// line.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals("Chiyo is now your friend", text(feed));
		feed.getSw().performClick();
		assertEquals(server.baseUrl() + "static_home?tab=circle", shadowOf(a).getNextStartedActivity().getDataString());
	}

	private static String text(PPYFeedView feed) {
		return ((TextView) feed.getSw().getCurrentView()).getText().toString();
	}
}
