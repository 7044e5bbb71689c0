// Stand-in for the Papaya SDK internals (com.jalvedex.si): the application context Papaya was started
// with (PPYSocial.initWithConfig) and Papaya's strings (res/values "ppy_" + name).
package com.jalvedex.si;

import android.content.Context;

public class PapayaContext {
	private static Context appContext;

	public static void setApplicationContext(Context context) {
		appContext = context.getApplicationContext();
	}

	public static Context getApplicationContext() {
		return appContext;
	}

	/** 見つからなければ名前をそのまま返す */
	public static String getString(String name) {
		int id = ResourceIds.lookup("string", "ppy_" + name);
		return id == 0 ? name : appContext.getString(id);
	}
}
