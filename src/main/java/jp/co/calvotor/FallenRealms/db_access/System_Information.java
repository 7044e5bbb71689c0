/*
 * Turns a JSON array of information records into objects in a caller-supplied array, and finds a
 * record by its numeric id. getJSONArray walks the array in order and passes each element to
 * getJSON, which copies eight fields and reports whether all of them were read. selectByPK then
 * scans the filled array.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class System_Information {
	public long info_id;
	public byte kind;
	public String contents;
	public String contents_jp;
	public int start_time;
	public int end_time;
	public int create_time;
	public int update_time;
	/**
	 * Returns true only if every element parsed fully. It stops at the first element that fails,
	 * so earlier slots stay filled and later slots keep whatever they held before.
	 */
	public static boolean getJSONArray(System_Information[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		// The caller must size tempdata to at least count; a shorter array throws here,
	    		// and the catch below turns that into false.
	    		tempdata[j] = new System_Information();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(System_Information temp, JSONObject jobj){
		// Each field sits in its own try, so one missing or mistyped key does not stop the rest
		// from being read. That field keeps its default and the method returns false.
		boolean result = true;
		LichUtil.logTrace("http", "getSystemInformation");
		try{
			temp.info_id = jobj.getLong("info_id");
			LichUtil.logTrace("getSystemInformation", "info_id="+temp.info_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// The narrowing cast keeps only the low eight bits, so a JSON value of 300 is stored
			// as 44.
			temp.kind = (byte) jobj.getInt("kind");
			LichUtil.logTrace("getSystemInformation", "kind="+temp.kind);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.contents = jobj.getString("contents");
			LichUtil.logTrace("getSystemInformation", "contents="+temp.contents);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.contents_jp = jobj.getString("contents_jp");
			LichUtil.logTrace("getSystemInformation", "contents_jp="+temp.contents_jp);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.start_time = jobj.getInt("start_time");
			LichUtil.logTrace("getSystemInformation", "start_time="+temp.start_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.end_time = jobj.getInt("end_time");
			LichUtil.logTrace("getSystemInformation", "end_time="+temp.end_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getSystemInformation", "create_time="+temp.create_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getSystemInformation", "update_time="+temp.update_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * Returns the first record with this id, or null if none matches. Every slot scanned must hold
	 * a record.
	 */
	public static System_Information selectByPK(System_Information[] tempdata, long info_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].info_id==info_id) {
				return tempdata[i];
			}
		}
		return null;
	}
}
