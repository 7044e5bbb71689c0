/*
 * Reads a JSON array of per-user daily quest records, each with three quest ids and a decision
 * time, into a caller-supplied array. getJSONArray builds one object per element and fills it
 * through getJSON, then selectByPK finds the record for a user by scanning in order. A false
 * result can leave the array partly filled.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Daily_Quest {
	public long user_id;
	public int decision_time;
	public String quest_id1;
	public String quest_id2;
	public String quest_id3;
	public int create_time;
	public int update_time;
	/**
	 * tempdata must have room for every element. Parsing stops at the first element whose getJSON
	 * returns false, and the method returns false.
	 */
	public static boolean getJSONArray(User_Daily_Quest[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		tempdata[j] = new User_Daily_Quest();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(User_Daily_Quest temp, JSONObject jobj){
		// Stays true only if all seven keys are read. A failed key leaves its field null or zero.
		boolean result = true;
		LichUtil.logTrace("http", "getUserDailyQuest");
		try{
			temp.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserDailyQuest", "user_id="+temp.user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.quest_id1 = jobj.getString("quest_id1");
			LichUtil.logTrace("getUserDailyQuest", "quest_id1="+temp.quest_id1);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.quest_id2 = jobj.getString("quest_id2");
			LichUtil.logTrace("getUserDailyQuest", "quest_id2="+temp.quest_id2);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.quest_id3 = jobj.getString("quest_id3");
			LichUtil.logTrace("getUserDailyQuest", "quest_id3="+temp.quest_id3);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// decision_time is read after the quest ids. Each read is independent, so the order of
			// these blocks does not change the outcome.
			temp.decision_time = jobj.getInt("decision_time");
			LichUtil.logTrace("getUserDailyQuest", "decision_time="+temp.decision_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}		
		try{
			temp.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserDailyQuest", "create_time="+temp.create_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserDailyQuest", "update_time="+temp.update_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * Matches on user_id alone and returns the first such record, or null if there is none.
	 */
	public static User_Daily_Quest selectByPK(User_Daily_Quest[] tempdata, long user_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].user_id==user_id) {
				return tempdata[i];
			}
		}
		return null;
	}
}
