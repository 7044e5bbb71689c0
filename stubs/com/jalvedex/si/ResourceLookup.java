// Stand-in for the Papaya SDK internals (com.jalvedex.si): Papaya's drawables by name ("ppy_" + name).
package com.jalvedex.si;

public class ResourceLookup {
	public static int drawableID(String name) {
		return ResourceIds.lookup("drawable", "ppy_" + name);
	}
}
