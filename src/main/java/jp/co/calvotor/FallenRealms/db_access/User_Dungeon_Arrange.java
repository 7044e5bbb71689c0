/*
 * Reads a JSON array of per-user dungeon placement records into a caller-supplied array, and finds
 * one by user, dungeon, quest and position. getJSONArray creates one object per element and fills
 * it through getJSON; selectByPK scans the filled array in order. A false result can leave the
 * array partly filled.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Dungeon_Arrange {
	public long user_id;
	public String dungeon_id;
	public String quest_id;
	public short position;
	public byte status;
	public int create_time;
	public int update_time;
	
	/**
	 * Stops at the first element that fails to parse and returns false. A tempdata shorter than
	 * the JSON array also gives false.
	 */
	public static boolean getJSONArray(User_Dungeon_Arrange[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		tempdata[j] = new User_Dungeon_Arrange();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(User_Dungeon_Arrange temp, JSONObject jobj){
		// Each key is read in its own try, so a failed key leaves its field unset while the others
		// are still read.
		boolean result = true;
		LichUtil.logTrace("http", "getUserDungeonArrange");
		try{
			temp.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserDungeonArrange", "user_id="+temp.user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.dungeon_id = jobj.getString("dungeon_id");
			LichUtil.logTrace("getUserDungeonArrange", "dungeon_id="+temp.dungeon_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.quest_id = jobj.getString("quest_id");
			LichUtil.logTrace("getUserDungeonArrange", "quest_id="+temp.quest_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// The cast keeps the low 16 bits, so any position above 32767 wraps around.
			temp.position = (short)jobj.getInt("position");
			LichUtil.logTrace("getUserDungeonArrange", "position="+temp.position);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.status = (byte)jobj.getInt("status");
			LichUtil.logTrace("getUserDungeonArrange", "status="+temp.status);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserDungeonArrange", "create_time="+temp.create_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserDungeonArrange", "update_time="+temp.update_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * All four parts must match, with position compared as a short. quest_id has no default here,
	 * so a record that failed to read it holds null and throws when reached.
	 */
	public static User_Dungeon_Arrange selectByPK(User_Dungeon_Arrange[] tempdata, long user_id, String dungeon_id, String quest_id, short position){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].user_id==user_id&&tempdata[i].dungeon_id.equals(dungeon_id)&&tempdata[i].quest_id.equals(quest_id)&&tempdata[i].position == position) {
				return tempdata[i];
			}
		}
		return null;
	}
}
