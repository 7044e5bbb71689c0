package com.jalvedex.web;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.jalvedex.si.HostWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.calvotor.SocialApi;

@RunWith(RobolectricTestRunner.class)
public class WebViewMapControllerTest {
	@Test
	public void showsMapWithMarkersMovesAndHides() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		SocialApi.init(a);
		HostWebView page = new HostWebView(a);
		a.setContentView(page);
		WebViewMapController c = new WebViewMapController();
		c.attach(a, page);

		c.showMap(0, 0, 320, 240);
		MapView map = c.mapView;
		assertSame(page, map.getParent());
		c.addOverlay(35681000, 139767000, null, 3);	// "3+"
		c.addOverlay(35690000, 139700000, null, 1);	// ピン
		assertTrue(c.removeOverlay(1));
		assertEquals(2, map.getOverlays().size());	// 現在地 + "3+"
		map.draw(new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));

		c.animateTo(35681000, 139767000);
		Point p = map.getProjection().toPixels(new GeoPoint(35681000, 139767000), null);
		assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2), p);

		c.hideMap();
		assertNull(map.getParent());
		c.stopLocation(true);
	}
}
