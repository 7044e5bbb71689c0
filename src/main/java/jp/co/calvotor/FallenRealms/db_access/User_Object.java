/*
 * Parses JSON arrays into per-user object records holding an id, a level and a status, and looks
 * one up by user and object id. getJSONArray creates one record per element and fills it through
 * getJSON, and selectByPK searches the filled array linearly.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Object {
	public long   user_id;
	public String obj_id;
	public short  level;
	public byte   status;
	public int    create_time;
	public int    update_time;

	public User_Object() {
	}

	/**
	 * Fills u_o in place from index 0; the array must hold at least jarray.length() slots,
	 * otherwise the caught index error makes the result false.
	 */
	static public boolean getJSONArray(User_Object[] u_o, JSONArray jarray) {
		int ii;
		boolean	result = true;
		JSONObject	jobj[];

		try {
			int count;
			count = jarray.length();
			LichUtil.logTrace("JSON","count=" + count);
			jobj = new JSONObject[count];
			for(ii = 0; ii < count; ii++){
				u_o[ii] = new User_Object();
				jobj[ii] = jarray.getJSONObject(ii);
				if (!getJSON(u_o[ii], jobj[ii])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	static private boolean getJSON(User_Object u_o, JSONObject jobj) {
		boolean	result = true;
		int wk;

		LichUtil.logTrace("http","getUserObject");
		try {
			u_o.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserObject","user_id=" + u_o.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.obj_id = jobj.getString("obj_id");
			LichUtil.logTrace("getUserObject","obj_id=" + u_o.obj_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// The cast keeps only the low 16 bits of the int from getInt, so a level of 40000
			// becomes -25536 rather than failing.
			wk = jobj.getInt("level");
			u_o.level = (short)wk;
			LichUtil.logTrace("getUserObject","level=" + u_o.level);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// Same narrowing to a byte: 200 becomes -56.
			wk = jobj.getInt("status");
			u_o.status = (byte)wk;
			LichUtil.logTrace("getUserObject","status=" + u_o.status);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserObject","create_time=" + u_o.create_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_o.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserObject","update_time="+ u_o.update_time);
		} catch (Exception e) {
			result = false;
		e.printStackTrace();
		}
		return result;
	}

	public static User_Object selectByPK(User_Object[] u_o, long User_Id, String param_ObjId){
		User_Object ret;
		int ii;
		int len = u_o.length;

		ret = null;
		for(ii = 0; ii < len; ii++){
			// First match wins; a slot that is null, or whose obj_id stayed null after a failed
			// parse, throws NullPointerException here.
			if( u_o[ii].user_id == User_Id && u_o[ii].obj_id.equals(param_ObjId)){
				ret = u_o[ii];
				break;
			}
		}
		return ret;
	}

}
