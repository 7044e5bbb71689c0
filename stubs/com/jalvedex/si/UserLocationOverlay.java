// Stand-in for the Papaya SDK internals (com.jalvedex.si): Papaya's "my location" overlay (the Maps v1 one).
package com.jalvedex.si;

import android.content.Context;

import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

public class UserLocationOverlay extends MyLocationOverlay {
	public UserLocationOverlay(Context context, MapView mapView) {
		super(context, mapView);
	}
}
