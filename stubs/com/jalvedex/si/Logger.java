// Stand-in for the Papaya SDK internals (com.jalvedex.si): error log.
package com.jalvedex.si;

import android.util.Log;

public class Logger {
	public static void e(Throwable t, String format, Object... args) {
		Log.e("Papaya", String.format(format, args), t);
	}

	public static void e(String format, Object... args) {
		Log.e("Papaya", String.format(format, args));
	}
}
