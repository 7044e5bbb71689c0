// Stand-in for the Papaya social SDK (com.jalvedex): initialisation (keeps the application context for the
// SDK), avatar URLs (on the Papaya server, PapayaConfig.BASE_URL), app recommendation and queries, all
// answered locally (no Papaya service): what is sent is kept in "sent" for whoever reads it.
package com.jalvedex.social;

import android.app.Activity;

import com.jalvedex.si.PapayaConfig;
import com.jalvedex.si.PapayaContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PPYSocial {
	public interface Config {
		String getApiKey();
		String getChinaApiKey();
		PPYSNSRegion getSNSRegion();
		String getPreferredLanguage();
		int getBillingChannels();
		int timeToShowRegistration();
		boolean isLeaderboardVisible();
	}

	public static final List<JSONObject> sent = new ArrayList<JSONObject>();

	public static void initWithConfig(Activity activity, Config c) {
		PapayaContext.setApplicationContext(activity);
		c.getApiKey();
		c.getPreferredLanguage();
	}

	public static String getAvatarUrlString(int uid) {
		return PapayaConfig.BASE_URL + "avatar?uid=" + uid;
	}

	public static void recommendMyApp(String message) {
		JSONObject o = new JSONObject();
		try {
			o.put("name", "recommend");
			o.put("message", message);
		} catch (Exception e) {
		}
		sent.add(o);
	}

	public static void query(PPYSocialQuery q) {
		try {
			JSONObject o = new JSONObject(q.params.toString());
			o.put("name", q.name);
			o.put("from", PPYSession.getInstance().getUID());
			sent.add(o);
			q.delegate.onQueryResponse(q, o);
		} catch (Exception e) {
			q.delegate.onQueryFailed(q, e.toString());
		}
	}
}
