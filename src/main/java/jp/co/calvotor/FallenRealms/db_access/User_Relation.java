/*
 * Turns a JSON array of objects into records that link a social user id to a user id and a type,
 * and looks one up by social user id. getJSONArray fills the caller's array slot by slot through
 * getJSON. It returns false if any element or field fails.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Relation {

	public static boolean getJSONArray(User_Relation[] userRelation, JSONArray json) {

		boolean ret = true;

		try {
			// get json data
			int n = json.length();
			LichUtil.logTrace("JSON", "count=" + n);
			JSONObject jobj[] = new JSONObject[n];
			for (int i = 0; i < n; i++) {
				userRelation[i] = new User_Relation();
				jobj[i] = json.getJSONObject(i);
				if (!getJSON(userRelation[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	private static boolean getJSON(User_Relation userRelation, JSONObject jobj) {

		boolean ret = true;

		LichUtil.logTrace("http", "getUserRelation");

		try {
			userRelation.social_user_id = jobj.getLong("social_user_id");
			LichUtil.logTrace("getUserRelation", "social_user_id=" + userRelation.social_user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userRelation.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserRelation", "user_id="+ userRelation.user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// The narrowing cast keeps only the low eight bits, so a user_type of 200 is stored as
			// -56.
			userRelation.user_type = (byte)jobj.getInt("user_type");
			LichUtil.logTrace("getUserRelation", "user_type=" + userRelation.user_type);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	public User_Relation() {
	}

	public static User_Relation selectByPK(User_Relation[] data, long social_user_id) {
		for(int i = 0; i< data.length; i++) {
			// Only social_user_id is compared; with duplicates the earliest record is returned,
			// and null if none match.
			if ( data[i].social_user_id == social_user_id )
				return data[i];
		}
		return null;
	}

	public long	social_user_id;
	public long	user_id;
	public byte	user_type;
}
