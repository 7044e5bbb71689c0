// Stand-in for the Papaya SDK internals (com.jalvedex.si): is the device online (the platform's active network).
package com.jalvedex.si;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionManager {
	private static final ConnectionManager instance = new ConnectionManager();

	public static ConnectionManager getInstance() {
		return instance;
	}

	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) PapayaContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}
}
