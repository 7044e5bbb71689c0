// Stand-in for the Papaya social SDK (com.jalvedex): the signed-in local player.
// The players come from stubs/data/papaya.json (or -Dppy.data=FILE); -Dppy.uid=N picks who is signed in
// (default: the first). Friends are the other ids in that player's "friends" list.
package com.jalvedex.social;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PPYSession {
	private static PPYSession instance;
	private JSONArray players = new JSONArray();
	private JSONObject me = new JSONObject();

	public static synchronized PPYSession getInstance() {
		if (instance == null) instance = new PPYSession();
		return instance;
	}

	/** 別のプレイヤーでサインインし直す (null で既定) */
	public static synchronized void signIn(String uid) {
		if (uid == null) System.clearProperty("ppy.uid"); else System.setProperty("ppy.uid", uid);
		instance = null;
	}

	private PPYSession() {
		try {
			String file = System.getProperty("ppy.data", "stubs/data/papaya.json");
			players = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
			String uid = System.getProperty("ppy.uid");
			me = players.getJSONObject(0);
			for (int i = 0; i < players.length(); i++) {
				if (String.valueOf(players.getJSONObject(i).getInt("uid")).equals(uid)) me = players.getJSONObject(i);
			}
		} catch (Exception e) {
			me = new JSONObject();
		}
	}

	public String getNickname() {
		return me.optString("nickname", null);
	}

	public int getUID() {
		return me.optInt("uid", 0);
	}

	public List<PPYUser> listFriends() {
		List<PPYUser> list = new ArrayList<PPYUser>();
		JSONArray ids = me.optJSONArray("friends");
		for (int i = 0; ids != null && i < ids.length(); i++) {
			for (int k = 0; k < players.length(); k++) {
				JSONObject p = players.optJSONObject(k);
				if (p.optInt("uid") == ids.optInt(i)) list.add(new PPYUser(p.optInt("uid"), p.optString("nickname")));
			}
		}
		return list;
	}
}
