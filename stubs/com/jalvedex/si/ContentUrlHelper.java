// Stand-in for the Papaya SDK internals (com.jalvedex.si): is a URL a content: one.
package com.jalvedex.si;

public class ContentUrlHelper {
	public static boolean isContentUrl(String url) {
		return url != null && url.startsWith("content:");
	}
}
