/*
 * Turns a JSON array of per-user option settings into User_Option objects and finds the settings
 * for one user. getJSONArray allocates each object and passes it with its JSON element to getJSON,
 * which reads the user id, five byte-sized settings and two times, each key guarded separately so
 * one bad key only clears the returned flag. selectByPK keys on user_id alone.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Option {
	public long   user_id;
	public byte   sound;
	public byte   sound_se;
	public byte   battle_confirm;
	public byte   image;
	public byte   lang;
	public int    create_time;
	public int    update_time;

	public User_Option() {
	}

	/**
	 * Returns true only if every element and every key parsed; the caller-owned array must have
	 * room for jarray.length() entries.
	 */
	static public boolean getJSONArray(User_Option[] u_o, JSONArray jarray) {
		int ii;
		boolean	result = true;
		JSONObject	jobj[];

		try {
			int count;
			count = jarray.length();
			LichUtil.logTrace("JSON","count=" + count);
			jobj = new JSONObject[count];
			for(ii = 0; ii < count; ii++){
				u_o[ii] = new User_Option();
				jobj[ii] = jarray.getJSONObject(ii);
				if (!getJSON(u_o[ii], jobj[ii])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	static private boolean getJSON(User_Option u_o, JSONObject jobj) {
		boolean	result = true;

		LichUtil.logTrace("http","getUserOption");
		// A key that is absent or not numeric throws; the field keeps its default of 0 and parsing
		// moves on to the next key.
		try {
			u_o.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserOption","user_id=" + u_o.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// The int from getInt is narrowed to a byte, keeping only its low 8 bits, so values
			// outside -128..127 wrap, for example 130 becomes -126; the same holds for the four
			// settings below.
			u_o.sound = (byte)jobj.getInt("sound");
			LichUtil.logTrace("getUserOption","sound=" + u_o.sound);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.sound_se = (byte)jobj.getInt("sound_se");
			LichUtil.logTrace("getUserOption","sound_se=" + u_o.sound_se);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.battle_confirm = (byte)jobj.getInt("battle_confirm");
			LichUtil.logTrace("getUserOption","battle_confirm=" + u_o.battle_confirm);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.image = (byte)jobj.getInt("image");
			LichUtil.logTrace("getUserOption","image=" + u_o.image);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.lang = (byte)jobj.getInt("lang");
			LichUtil.logTrace("getUserOption","lang=" + u_o.lang);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserOption","create_time=" + u_o.create_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserOption","update_time="+ u_o.update_time);
		} catch (Exception e) {
			result = false;
		e.printStackTrace();
		}
		return result;
	}

	public static User_Option selectByPK(User_Option[] u_o, long User_Id) {
		User_Option ret;
		int ii;
		int len = u_o.length;
		
		ret = null;
		
		for(ii = 0; ii < len; ii++){
			// Only user_id is compared, so with several records for one user the earliest in the
			// array is returned; null when none match.
			if( u_o[ii].user_id == User_Id ){
				ret = u_o[ii];
				break;
			}
		}
		return ret;
	}

}
