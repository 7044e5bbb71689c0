// Stand-in for the Papaya SDK internals (com.jalvedex.si): opens a Papaya page, an ACTION_VIEW Intent for
// its URL (relative ones under PapayaConfig.BASE_URL).
package com.jalvedex.si;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkLauncher {
	public static void openPRIALink(Context context, String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url.contains("://") ? url : PapayaConfig.BASE_URL + url));
		if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			Logger.e(e, "no viewer for %s", url);
		}
	}

	/** Papaya のページ page のタブ tab */
	public static void openPRIALink(Context context, String page, String tab) {
		openPRIALink(context, page + "?tab=" + tab);
	}
}
