// Stand-in for the Papaya SDK internals (com.jalvedex.si): warning log.
package com.jalvedex.si;

import android.util.Log;

public class LogHelper {
	public static void w(String format, Object... args) {
		Log.w("Papaya", String.format(format, args));
	}
}
