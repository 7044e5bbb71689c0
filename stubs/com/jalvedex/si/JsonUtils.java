// Stand-in for the Papaya SDK internals (com.jalvedex.si): JSON and URL helpers.
package com.jalvedex.si;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
	public static JSONObject getJsonObject(JSONArray array, int i) {
		return array.optJSONObject(i);
	}

	public static URL createURL(String s) {
		return UrlFactory.createURL(s);
	}
}
