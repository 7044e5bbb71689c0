/*
 * Robolectric test that attaches a map controller to a host web view and shows the map at a given
 * position and size. It adds two marker overlays, removes one, draws the map onto a bitmap, and
 * hides it. It then shows the map again to check that the markers are dropped and only the
 * location overlay remains, and stopping location clears every overlay.
 */
package com.jalvedex.web;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.AbsoluteLayout;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.jalvedex.si.HostWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.calvotor.SocialApi;

@RunWith(RobolectricTestRunner.class)
public class WebViewMapControllerTest {
	@Test
	public void showsMapWithMarkersAndHides() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		SocialApi.init(a);
		HostWebView page = new HostWebView(a);
		a.setContentView(page);
		WebViewMapController c = new WebViewMapController();
		c.attach(a, page);

		c.showMap(10, 20, 320, 240);
		MapView map = c.mapView;
		assertSame(page, map.getParent());
		// The map is placed with absolute layout parameters, so showMap's x, y and width arrive
		// here unchanged.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)map.getLayoutParams();
		assertEquals(10, lp.x);
		assertEquals(20, lp.y);
		assertEquals(320, lp.width);
		Overlay three = c.addOverlay(35681000, 139767000, null, 3);	// "3+"
		c.addOverlay(35690000, 139700000, null, 1);	// ピン
		// The overlay list is location, "3+", pin, so removing entry 2 drops the pin, and the same
		// call then finds nothing and returns false.
		assertTrue(c.removeOverlay(2));
		assertFalse(c.removeOverlay(2));
		assertEquals(java.util.Arrays.asList(c.myLocationOverlay, three), map.getOverlays());	// 現在地 + "3+"
		// Draws onto a real 320 by 240 bitmap so each remaining overlay's drawing code runs.
		map.draw(new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));

		c.hideMap();
		assertNull(map.getParent());
		c.showMap(0, 0, 320, 240);	// もう一度: 印は消え、現在地だけ
		assertEquals(1, map.getOverlays().size());
		// Passing true also detaches the map, which the last assertion checks.
		c.stopLocation(true);
		assertTrue(map.getOverlays().isEmpty());
		assertNull(map.getParent());
	}
}
