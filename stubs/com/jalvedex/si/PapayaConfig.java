// Stand-in for the Papaya SDK internals (com.jalvedex.si): where the Papaya web service is.
// -Dppy.base_url=URL; the default is the loopback stand-in server (papayaserver.PapayaServer).
package com.jalvedex.si;

public class PapayaConfig {
	public static final String BASE_URL = System.getProperty("ppy.base_url", "http://127.0.0.1:8923/");
}
