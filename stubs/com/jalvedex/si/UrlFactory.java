// Stand-in for the Papaya SDK internals (com.jalvedex.si): a URL from a string (null if it is none).
package com.jalvedex.si;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlFactory {
	public static URL createURL(String s) {
		try {
			return s == null ? null : new URL(s);
		} catch (MalformedURLException e) {
			return null;
		}
	}
}
