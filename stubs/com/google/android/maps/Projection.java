// Stand-in for Google Maps v1 (com.google.android.maps): map to screen pixels, a plain Web Mercator
// (256-pixel world at zoom 0) with the map's centre in the middle of the view.
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView map;

	Projection(MapView map) {
		this.map = map;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) out = new Point();
		double world = 256.0 * (1 << map.zoom);
		out.x = (int) Math.round((x(in) - x(map.center)) * world) + map.getWidth() / 2;
		out.y = (int) Math.round((y(in) - y(map.center)) * world) + map.getHeight() / 2;
		return out;
	}

	private static double x(GeoPoint p) {
		return (p.getLongitudeE6() / 1e6 + 180) / 360;
	}

	private static double y(GeoPoint p) {
		double s = Math.sin(Math.toRadians(p.getLatitudeE6() / 1e6));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}
}
