// Stand-in for Google Maps v1 (com.google.android.maps): a view showing the map around a centre at a
// zoom level (no tiles: a plain background) and drawing its overlays on it, shadows first.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;

	/** API キーは使わない (地図データを取りに行かない) */
	public MapView(Context context, String apiKey) {
		super(context);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	/** ズームボタンは出さない */
	public void setBuiltInZoomControls(boolean on) {
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.drawColor(0xffe8e4d8);
		for (Overlay o : overlays) o.draw(canvas, this, true, getDrawingTime());
		for (Overlay o : overlays) o.draw(canvas, this, false, getDrawingTime());
	}
}
