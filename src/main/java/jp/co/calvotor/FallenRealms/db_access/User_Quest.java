/*
 * Turns a JSON array of per-user quest progress into User_Quest objects and retrieves one by user
 * and quest id. getJSONArray creates the objects in the caller's array and passes each with its
 * JSON element to getJSON; the status and three clear counters are narrowed from int, and the four
 * time fields are kept as int. Any key that fails leaves its field at the default and makes the
 * overall result false without stopping the rest.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Quest {
	public long   user_id;
	public String quest_id;
	public byte   status;
	public short  clear_num1;
	public short  clear_num2;
	public short  clear_num3;
	public int    limit_time;
	public int    first_clear_time;
	public int    create_time;
	public int    update_time;

	public User_Quest() {
	}

	/**
	 * Precondition: u_q.length >= jarray.length(). An empty JSON array leaves u_q untouched and
	 * returns true.
	 */
	static public boolean getJSONArray(User_Quest[] u_q, JSONArray jarray) {
		int ii;
		boolean	result = true;
		JSONObject	jobj[];

		try {
			int count;
			count = jarray.length();
			LichUtil.logTrace("JSON","count=" + count);
			jobj = new JSONObject[count];
			for(ii = 0; ii < count; ii++){
				u_q[ii] = new User_Quest();
				jobj[ii] = jarray.getJSONObject(ii);
				if (!getJSON(u_q[ii], jobj[ii])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	static private boolean getJSON(User_Quest u_q, JSONObject jobj) {
		boolean	result = true;

		LichUtil.logTrace("http","getUserQuest");
		try {
			u_q.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserQuest","user_id=" + u_q.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_q.quest_id = jobj.getString("quest_id");
			LichUtil.logTrace("getUserQuest","quest_id=" + u_q.quest_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// status is cast to byte: 1 stays 1, but 255 becomes -1.
			u_q.status = (byte)jobj.getInt("status");
			LichUtil.logTrace("getUserQuest","status=" + u_q.status);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// The clear counters are cast to short, so a count above 32767 wraps to a negative
			// number, e.g. 32768 becomes -32768.
			u_q.clear_num1 = (short)jobj.getInt("clear_num1");
			LichUtil.logTrace("getUserQuest","clear_num1=" + u_q.clear_num1);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_q.clear_num2 = (short)jobj.getInt("clear_num2");
			LichUtil.logTrace("getUserQuest","clear_num2=" + u_q.clear_num2);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_q.clear_num3 = (short)jobj.getInt("clear_num3");
			LichUtil.logTrace("getUserQuest","clear_num3=" + u_q.clear_num3);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// limit_time and first_clear_time are read as plain ints with no narrowing.
			u_q.limit_time = jobj.getInt("limit_time");
			LichUtil.logTrace("getUserQuest","limit_time=" + u_q.limit_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_q.first_clear_time = jobj.getInt("first_clear_time");
			LichUtil.logTrace("getUserQuest","first_clear_time=" + u_q.first_clear_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_q.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserQuest","create_time=" + u_q.create_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_q.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserQuest","update_time="+ u_q.update_time);
		} catch (Exception e) {
			result = false;
		e.printStackTrace();
		}
		return result;
	}

	public static User_Quest selectByPK(User_Quest[] u_q, long User_Id, String param_QuestId){
		User_Quest ret;
		int ii;
		int len = u_q.length;

		ret = null;
		for(ii = 0; ii < len; ii++){
			// equals is called on the stored quest_id, so a record whose quest_id failed to parse
			// throws NullPointerException; a null param_QuestId just fails to match.
			if( u_q[ii].user_id == User_Id && u_q[ii].quest_id.equals(param_QuestId)){
				ret = u_q[ii];
				break;
			}
		}
		return ret;
	}

}
