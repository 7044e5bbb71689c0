// Stand-in for Google Maps v1 (com.google.android.maps): the user's position, fed by the platform's
// "network" location provider (under Robolectric its shadow), drawn as a dot.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MyLocationOverlay extends Overlay implements LocationListener {
	private final LocationManager locationManager;
	private final MapView map;
	private final List<Runnable> firstFix = new ArrayList<Runnable>();
	private GeoPoint myLocation;

	public MyLocationOverlay(Context context, MapView mapView) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		map = mapView;
	}

	public boolean enableMyLocation() {
		try {
			// Only the network provider is registered here, while the library's overlay also
			// listens to GPS.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
			return true;
		} catch (RuntimeException e) {	// プロバイダなし・権限なし
			return false;
		}
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	/** コンパスは使わない */
	public void disableCompass() {
	}

	/** 位置が分かっていればすぐ実行して true、まだなら最初の位置で実行する */
	public boolean runOnFirstFix(Runnable r) {
		if (myLocation != null) {
			r.run();
			return true;
		}
		firstFix.add(r);
		return false;
	}

	public GeoPoint getMyLocation() {
		return myLocation;
	}

	@Override
	public void onLocationChanged(Location l) {
		myLocation = new GeoPoint((int) (l.getLatitude() * 1e6), (int) (l.getLongitude() * 1e6));
		for (Runnable r : firstFix) r.run();
		firstFix.clear();
		map.invalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || myLocation == null) return;
		Point p = mapView.getProjection().toPixels(myLocation, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff3070e0);
		// The stub draws a fixed 8-pixel dot with no accuracy circle, unlike the library, which
		// also shows the fix's accuracy.
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
