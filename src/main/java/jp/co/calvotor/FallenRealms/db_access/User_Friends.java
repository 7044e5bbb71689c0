/*
 * Reads a JSON array of friend links, each a user, a friend user and a status, into a
 * caller-supplied array. getJSONArray fills one object per element through getJSON, and selectByPK
 * finds a link by its user pair.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Friends {
	public long user_id;
	public long friend_user_id;
	public byte status;
	/**
	 * Returns false at the first element that fails or if tempdata is too short. Slots already
	 * filled remain.
	 */
	public static boolean getJSONArray(User_Friends[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		tempdata[j] = new User_Friends();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(User_Friends temp, JSONObject jobj){
		// status is stored as a byte, so only its low eight bits survive.
		boolean result = true;
		LichUtil.logTrace("http", "getUserFriends");
		try{
			temp.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserFriends", "user_id="+temp.user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.friend_user_id = jobj.getLong("friend_user_id");
			LichUtil.logTrace("getUserFriends", "friend_user_id="+temp.friend_user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.status = (byte)jobj.getInt("status");
			LichUtil.logTrace("getUserFriends", "status="+temp.status);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * The pair is ordered: a link from user 1 to user 2 does not match a search for 2 to 1.
	 */
	public static User_Friends selectByPK(User_Friends[] tempdata, long user_id, long friend_user_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].user_id==user_id&&tempdata[i].friend_user_id==friend_user_id) {
				return tempdata[i];
			}
		}
		return null;
	}
}
