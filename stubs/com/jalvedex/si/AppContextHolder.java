// Stand-in for the Papaya SDK internals (com.jalvedex.si): the application context (that of PapayaContext).
package com.jalvedex.si;

import android.content.Context;

public class AppContextHolder {
	public static Context getApplicationContext() {
		return PapayaContext.getApplicationContext();
	}
}
