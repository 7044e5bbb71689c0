// Stand-in for the Papaya SDK internals (com.jalvedex.si): the app's settings (-Dppy.maps_key for the Maps key).
package com.jalvedex.si;

public class AppSettings {
	private static final AppSettings instance = new AppSettings();
	public String mapsApiKey = System.getProperty("ppy.maps_key", "");

	public static AppSettings getInstance() {
		return instance;
	}
}
