// Stand-in for the Papaya SDK's web layer (com.jalvedex.web): the map commands of a Papaya page, and the
// activity and web view the page is shown in (the web layer attaches them).
package com.jalvedex.web;

import android.app.Activity;

import com.jalvedex.si.HostWebView;

public abstract class WebViewController {
	private Activity ownerActivity;
	private HostWebView topWebView;

	public abstract Object addOverlay(int latitude, int longitude, String imageUrl, int neighbors);
	public abstract void animateTo(int latitude, int longitude);
	public abstract boolean canStartGPS();
	public abstract void hideMap();
	public abstract void showMap(int x, int y, int width, int height);
	public abstract void stopLocation(boolean removeViews);

	/** ページを表示しているアクティビティと web view */
	public void attach(Activity activity, HostWebView webView) {
		ownerActivity = activity;
		topWebView = webView;
	}

	public Activity getOwnerActivity() {
		return ownerActivity;
	}

	public HostWebView getTopWebView() {
		return topWebView;
	}
}
