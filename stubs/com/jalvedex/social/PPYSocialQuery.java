// Stand-in for the Papaya social SDK (com.jalvedex): a named query with its parameters.
package com.jalvedex.social;

import org.json.JSONObject;

public class PPYSocialQuery {
	public interface QueryDelegate {
		void onQueryFailed(PPYSocialQuery q, String error);
		void onQueryResponse(PPYSocialQuery q, JSONObject response);
	}

	final String name;
	final QueryDelegate delegate;
	final JSONObject params = new JSONObject();

	public PPYSocialQuery(String name, QueryDelegate delegate) {
		this.name = name;
		this.delegate = delegate;
	}

	public void put(String key, Object value) throws Exception {
		params.put(key, value);
	}
}
