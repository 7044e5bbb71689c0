/*
 * Parses JSON arrays into records linking a user to a picked-up user with a last pickup time, and
 * finds one by that pair of ids. getJSONArray builds each record through getJSON, which is public,
 * so a single JSONObject can also be parsed into an existing record directly. selectByPK scans the
 * array for the first record matching both ids.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Pickup {
	public long   user_id;        
	public long   pickup_user_id;
	public int    lastpickup_time;
	public int    create_time;
	public int    update_time;
	
	public User_Pickup() {
	}

	/**
	 * u_p must be at least as long as jarray; the result is false if any element or key failed,
	 * and true for an empty JSON array.
	 */
	static public boolean getJSONArray(User_Pickup[] u_p, JSONArray jarray) {
		int ii;
		boolean	result = true;
		JSONObject	jobj[];

		try {
			int count;
			count = jarray.length();
			LichUtil.logTrace("JSON","count=" + count);
			jobj = new JSONObject[count];
			for(ii = 0; ii < count; ii++){
				u_p[ii] = new User_Pickup();
				jobj[ii] = jarray.getJSONObject(ii);
				if (!getJSON(u_p[ii], jobj[ii])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Fills the given record in place and returns false if any of the five keys is missing or
	 * unreadable, leaving that field at 0.
	 */
	static public boolean getJSON(User_Pickup u_p, JSONObject jobj) {
		boolean	result = true;

		LichUtil.logTrace("http","getUserPickup");
		try {
			u_p.user_id         = jobj.getLong("user_id");
			LichUtil.logTrace("getUserPickup","user_id=" + u_p.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_p.pickup_user_id  = jobj.getLong("pickup_user_id");
			LichUtil.logTrace("getUserPickup","pickup_user_id=" + u_p.pickup_user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
	
		try {
			u_p.lastpickup_time = jobj.getInt("lastpickup_time");
			LichUtil.logTrace("getUserPickup","lastpickup_time=" + u_p.lastpickup_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}

		try {
			u_p.create_time     = jobj.getInt("create_time");
			LichUtil.logTrace("getUserPickup","create_time=" + u_p.create_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}

		try {
			u_p.update_time     = jobj.getInt("update_time");
			LichUtil.logTrace("getUserPickup","update_time="+ u_p.update_time);
		} catch (Exception e) {
			result = false;
		e.printStackTrace();
		}
		return result;
	}

	public static User_Pickup selectByPK(User_Pickup[] u_p, long User_Id, long pickUp_User_Id){
		User_Pickup ret;
	  int ii;
		
		ret = null;
		// The bound is read from u_p.length on each pass; the array must have no null slots before
		// a match, and null is returned when nothing matches.
		for(ii = 0; ii < u_p.length; ii++){
			if( u_p[ii].user_id == User_Id && u_p[ii].pickup_user_id == pickUp_User_Id){
				ret = u_p[ii];
				break;
			}
		}
		return ret;
	}

}
