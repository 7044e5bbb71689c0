// Stand-in for the Papaya SDK internals (com.jalvedex.si): Papaya's resources by name in the app's
// package: layouts and anims are "ppy_" + name (R.layout.ppy_banner), view ids are the bare name.
package com.jalvedex.si;

import android.content.Context;

public class ResourceIds {
	public static int layoutID(String name) {
		return lookup("layout", "ppy_" + name);
	}

	public static int animID(String name) {
		return lookup("anim", "ppy_" + name);
	}

	public static int id(String name) {
		return lookup("id", name);
	}

	static int lookup(String type, String name) {
		Context c = PapayaContext.getApplicationContext();
		return c == null ? 0 : c.getResources().getIdentifier(name, type, c.getPackageName());
	}
}
