/*
 * Reads a JSON array of per-user artifact records into a caller-supplied array and finds one by
 * user id and artifact id. getJSONArray creates one object per element and fills it through
 * getJSON; selectByPK scans the result in order.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Artifact_History {
	public long user_id;
	public String artifact_id;
	public int get_num;
	public int create_time;
	public int update_time;
	/**
	 * Returns false on the first element that fails, or if tempdata is shorter than the JSON
	 * array. Slots already filled are left in place.
	 */
	public static boolean getJSONArray(User_Artifact_History[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		tempdata[j] = new User_Artifact_History();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(User_Artifact_History temp, JSONObject jobj){
		// Every key is tried even after an earlier one fails, so the object holds all fields that
		// could be read.
		boolean result = true;
		LichUtil.logTrace("http", "getUserArtifactHistory");
		try{
			temp.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserArtifactHistory", "user_id="+temp.user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.artifact_id = jobj.getString("artifact_id");
			LichUtil.logTrace("getUserArtifactHistory", "artifact_id="+temp.artifact_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.get_num = jobj.getInt("get_num");
			LichUtil.logTrace("getUserArtifactHistory", "get_num="+temp.get_num);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserArtifactHistory", "create_time="+temp.create_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserArtifactHistory", "update_time="+temp.update_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * Both parts of the key must match. A stored null artifact_id throws here, and a null argument
	 * matches nothing because equals(null) is false.
	 */
	public static User_Artifact_History selectByPK(User_Artifact_History[] tempdata, long user_id, String artifact_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].user_id==user_id&&tempdata[i].artifact_id.equals(artifact_id)) {
				return tempdata[i];
			}
		}
		return null;
	}
}
