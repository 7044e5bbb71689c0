// Stand-in for the Papaya SDK internals (com.jalvedex.si): the position for Papaya's map pages, from the
// platform's "network" provider while a controller is registered and not paused.
package com.jalvedex.si;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.jalvedex.web.WebViewController;

import java.util.HashSet;
import java.util.Set;

public class LocationService implements LocationListener {
	private static final LocationService instance = new LocationService();
	private final Set<WebViewController> users = new HashSet<WebViewController>();
	private Location position;

	public static LocationService getInstance() {
		return instance;
	}

	public void register(WebViewController c) {
		users.add(c);
		listen(true);
	}

	public void unregister(WebViewController c) {
		users.remove(c);
		listen(!users.isEmpty());
	}

	public void pause(WebViewController c) {
		listen(false);
	}

	public Location getPosition() {
		return position;
	}

	@Override
	public void onLocationChanged(Location l) {
		position = l;
	}

	private void listen(boolean on) {
		LocationManager lm = (LocationManager) AppContextHolder.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		try {
			lm.removeUpdates(this);
			if (!on) return;
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
			if (position == null) position = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (RuntimeException e) {	// プロバイダなし・権限なし
			LogHelper.w("no location: %s", e);
		}
	}
}
