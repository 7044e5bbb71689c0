/*
 * Turns a JSON array of objects into inquiry reply records, each holding the reply text, its time
 * and the social user id, and looks one up by inquiry number. getJSONArray creates a record for
 * each element in the caller's array and hands field reading to getJSON. A false return means some
 * element or field failed, and records parsed before the failure remain in the array.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Reply {

	public static boolean getJSONArray(User_Reply[] userReply, JSONArray json) {

		boolean ret = true;

		try {
			// get json data
			int n = json.length();
			LichUtil.logTrace("JSON", "count=" + n);
			JSONObject jobj[] = new JSONObject[n];
			// If an element is not a JSON object, getJSONObject throws and the loop ends, so the
			// slots after it are left as they were.
			for (int i = 0; i < n; i++) {
				userReply[i] = new User_Reply();
				jobj[i] = json.getJSONObject(i);
				if (!getJSON(userReply[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	private static boolean getJSON(User_Reply userReply, JSONObject jobj) {

		boolean ret = true;

		LichUtil.logTrace("http", "getUserReply");

		try {
			userReply.inquiry_no = jobj.getLong("inquiry_no");
			LichUtil.logTrace("getUserReply", "inquiry_no=" + userReply.inquiry_no);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReply.reply_time = jobj.getInt("reply_time");
			LichUtil.logTrace("getUserReply", "reply_time=" + userReply.reply_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReply.social_user_id = jobj.getLong("social_user_id");
			LichUtil.logTrace("getUserReply", "social_user_id="
					+ userReply.social_user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// When this key cannot be read as text, reply keeps its initial null.
			userReply.reply = jobj.getString("reply");
			LichUtil.logTrace("getUserReply", "reply=" + userReply.reply);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReply.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserReply", "create_time=" + userReply.create_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReply.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserReply", "update_time=" + userReply.update_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	public User_Reply() {
	}

	public static User_Reply selectByPK(User_Reply[] data, long inquiry_no) {
		for(int i = 0; i< data.length; i++) {
			// Linear scan on inquiry_no; null when no record has it.
			if ( data[i].inquiry_no == inquiry_no )
				return data[i];
		}
		return null;
	}

	public long	inquiry_no;
	public int	reply_time;
	public long	social_user_id;
	public String	reply;
	public int	create_time;
	public int	update_time;
}
