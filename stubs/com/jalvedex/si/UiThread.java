// Stand-in for the Papaya SDK internals (com.jalvedex.si): runs code on the main thread.
package com.jalvedex.si;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
	public static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
