/*
 * Holds one per-user, per-monster record of encounter and win counts parsed from JSON, and finds a
 * record in an array by its user and monster pair. getJSONArray allocates a fresh object for each
 * JSON element and hands it to getJSON, which fills the fields one key at a time; selectByPK then
 * scans the filled array. The caller supplies the destination array, and parsing reports a single
 * flag that is false if any key in any element failed.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Monster_History {
	public long   user_id;
	public String monster_id;
	public int    encount_num;
	public int    win_num;
	public int    create_time;
	public int    update_time;

	public User_Monster_History() {
	}

	/**
	 * The caller must size u_m_h to at least jarray.length(); a shorter array raises an index
	 * error that the catch turns into false, with earlier slots filled and later ones untouched.
	 * An empty JSON array returns true.
	 */
	static public boolean getJSONArray(User_Monster_History[] u_m_h, JSONArray jarray) {
		int ii;
		boolean	result = true;
		JSONObject	monsterobj[];

		try {
			int count;
			count = jarray.length();
			LichUtil.logTrace("JSON","count=" + count);
			monsterobj = new JSONObject[count];
			for(ii = 0; ii < count; ii++){
				u_m_h[ii] = new User_Monster_History();
				monsterobj[ii] = jarray.getJSONObject(ii);
				// A bad element does not stop the loop, so every element is still parsed and only
				// the flag records the failure.
				if (!getJSON(u_m_h[ii], monsterobj[ii])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	static private boolean getJSON(User_Monster_History u_m_h, JSONObject jobj) {
		boolean	result = true;

		LichUtil.logTrace("http","getUserMonsterHistory");
		// Each key has its own try, so one missing or mistyped key leaves that field at its
		// default (0 or null) while the rest are still read.
		try {
			u_m_h.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserMonsterHistory","user_id=" + u_m_h.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_m_h.monster_id = jobj.getString("monster_id");
			LichUtil.logTrace("getUserMonsterHistory","monster_id=" + u_m_h.monster_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_m_h.encount_num = jobj.getInt("encount_num");
			LichUtil.logTrace("getUserMonsterHistory","encount_num=" + u_m_h.encount_num);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_m_h.win_num = jobj.getInt("win_num");
			LichUtil.logTrace("getUserMonsterHistory","win_num=" + u_m_h.win_num);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_m_h.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserMonsterHistory","create_time=" + u_m_h.create_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_m_h.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserMonsterHistory","update_time="+ u_m_h.update_time);
		} catch (Exception e) {
			result = false;
		e.printStackTrace();
		}
		return result;
	}

	public static User_Monster_History selectByPK(User_Monster_History[] u_m_h, long User_Id, String MonsterId){
		User_Monster_History ret;
		int ii;
		int len = u_m_h.length;
		
		ret = null;
		// Linear scan returning the first match, or null; every slot must be non-null and
		// monster_id must be set, since equals is called on the element's field.
		for(ii = 0; ii < len; ii++){
			if( u_m_h[ii].user_id == User_Id && u_m_h[ii].monster_id.equals(MonsterId)){
				ret = u_m_h[ii];
				break;
			}
		}
		return ret;
	}

}
