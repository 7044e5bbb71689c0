// Stand-in for Google Maps v1 (com.google.android.maps): moves a MapView's centre and zoom (at once, no animation).
package com.google.android.maps;

public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void animateTo(GeoPoint point) {
		map.center = point;
		map.invalidate();
	}

	public int setZoom(int zoom) {
		map.zoom = Math.max(1, Math.min(21, zoom));
		map.invalidate();
		return map.zoom;
	}
}
