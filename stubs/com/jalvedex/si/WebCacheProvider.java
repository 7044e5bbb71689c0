// Stand-in for the Papaya SDK internals (com.jalvedex.si): opens content: URLs (through the ContentResolver).
package com.jalvedex.si;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class WebCacheProvider {
	private static final WebCacheProvider cache = new WebCacheProvider();

	public static WebCacheProvider getWebCache() {
		return cache;
	}

	public ParcelFileDescriptor fdFromContentUrl(String url) {
		try {
			return AppContextHolder.getApplicationContext().getContentResolver().openFileDescriptor(Uri.parse(url), "r");
		} catch (Exception e) {
			return null;
		}
	}
}
