/*
 * Turns a JSON array of objects into per-user skill records and finds one by user id plus skill
 * id. getJSONArray fills the caller's array at matching indexes via getJSON. getJSON reads each
 * key in its own try, so one bad key leaves only that field at its default and turns the result
 * false.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Skill {

	public static boolean getJSONArray(User_Skill[] userSkill, JSONArray json) {

		boolean ret = true;

		try {
			// get json data
			int n = json.length();
			LichUtil.logTrace("JSON", "count=" + n);
			JSONObject jobj[] = new JSONObject[n];
			for (int i = 0; i < n; i++) {
				userSkill[i] = new User_Skill();
				jobj[i] = json.getJSONObject(i);
				// ret is only ever cleared, so one failed element is enough to make the whole call
				// return false.
				if (!getJSON(userSkill[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	private static boolean getJSON(User_Skill userSkill, JSONObject jobj) {

		boolean ret = true;

		LichUtil.logTrace("http", "getUserSkill");

		try {
			userSkill.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserSkill", "user_id=" + userSkill.user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userSkill.skill_id = jobj.getString("skill_id");
			LichUtil.logTrace("getUserSkill", "skill_id=" + userSkill.skill_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userSkill.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserSkill", "create_time=" + userSkill.create_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userSkill.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserSkill", "update_time=" + userSkill.update_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	public User_Skill() {
	}

	public static User_Skill selectByPK(User_Skill[] data, long user_id, String skill_id) {
		for(int i = 0; i< data.length; i++) {
			// Both key parts must match; the first such record is returned, else null.
			if ( data[i].user_id == user_id && data[i].skill_id.equals(skill_id) )
				return data[i];
		}
		return null;
	}

	public long	user_id;
	public String	skill_id;
	public int	create_time;
	public int	update_time;
}
