/*
 * Reads a JSON array of per-user fragment records, keyed by map and fragment id, into a
 * caller-supplied array, and finds one by that key. getJSONArray fills one object per element
 * through getJSON and stops at the first element that fails. selectByPK scans the filled array in
 * order and returns the first match.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Fragment {
	public long user_id;
	public String map_id;
	public String fragment_id;
	public short num;
	public byte cond;
	public int create_time;
	public int update_time;
	/**
	 * Returns true only if every element parsed fully. tempdata must be at least as long as the
	 * JSON array, or the catch below returns false.
	 */
	public static boolean getJSONArray(User_Fragment[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		tempdata[j] = new User_Fragment();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(User_Fragment temp, JSONObject jobj){
		// Stays true only if all seven keys were read. Fields whose key failed keep null or zero.
		boolean result = true;
		LichUtil.logTrace("http", "getUserFragment");
		try{
			temp.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserFragment", "user_id="+temp.user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.map_id = jobj.getString("map_id");
			LichUtil.logTrace("getUserFragment", "map_id="+temp.map_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.fragment_id = jobj.getString("fragment_id");
			LichUtil.logTrace("getUserFragment", "fragment_id="+temp.fragment_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// num is narrowed to 16 bits, so 70000 would be stored as 4464.
			temp.num = (short)jobj.getInt("num");
			LichUtil.logTrace("getUserFragment", "num="+temp.num);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// cond keeps only the low eight bits, so 300 would become 44.
			temp.cond = (byte)jobj.getInt("cond");
			LichUtil.logTrace("getUserFragment", "cond="+temp.cond);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserFragment", "create_time="+temp.create_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserFragment", "update_time="+temp.update_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * A three-part key; stored map_id and fragment_id must be non-null, and a null argument
	 * matches nothing.
	 */
	public static User_Fragment selectByPK(User_Fragment[] tempdata, long user_id, String map_id, String fragment_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].user_id==user_id&&tempdata[i].map_id.equals(map_id)&&tempdata[i].fragment_id.equals(fragment_id)) {
				return tempdata[i];
			}
		}
		return null;
	}
}
