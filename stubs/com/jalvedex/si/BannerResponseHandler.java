// Stand-in for the Papaya SDK internals (com.jalvedex.si): hands the bannernews answer (a JSON array of
// feed items) to the banner and starts their rotation.
package com.jalvedex.si;

import com.jalvedex.social.PPYFeedView;

public class BannerResponseHandler implements WebConnection.Delegate {
	private final PPYFeedView view;

	public BannerResponseHandler(PPYFeedView view) {
		this.view = view;
	}

	@Override
	public void connectionFailed(WebConnection connection, int errorCode) {
		Logger.e("bannernews failed: %d", errorCode);
	}

	@Override
	public void connectionFinished(WebConnection connection) {
		view.receivDate(null, connection.getString());
		if (view.isenableRun()) view.runHandle();
	}
}
