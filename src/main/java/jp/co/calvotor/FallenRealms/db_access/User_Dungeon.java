/*
 * Reads a JSON array of per-user dungeon progress records into a caller-supplied array, then finds
 * records by dungeon id, with or without the user id. getJSONArray builds one object per element
 * and fills it through getJSON, which reads ten keys independently and reports whether all
 * succeeded. Both lookups scan in array order and return the first match.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Dungeon {
	public long user_id;
	public String dungeon_id;
	/**
	 * Because getJSON leaves a field alone when its key fails, a record without quest_id keeps
	 * this empty string rather than null.
	 */
	public String quest_id = "";
	public short dungeon_pos;
	public short clear_num;	//	クリアした回数		
	public int first_clear_time;
	public int last_clear_time;
	public byte status;
	public int create_time;
	public int update_time;
	
	/**
	 * Returns false if tempdata is shorter than the JSON array or if any element fails to parse.
	 * Elements before the failure stay filled.
	 */
	public static boolean getJSONArray(User_Dungeon[] tempdata, JSONArray jarray){

		try {			
			int count = jarray.length();
	    	LichUtil.logTrace("JSON", "count="+count);	    	
	    	JSONObject[] jobj = new JSONObject[count];
	    	for(int j=0; j<count; j++){
	    		tempdata[j] = new User_Dungeon();
	    		jobj[j] = jarray.getJSONObject(j);
	    		if (!getJSON(tempdata[j], jobj[j])) return false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static boolean getJSON(User_Dungeon temp, JSONObject jobj){
		// One key failing does not stop the rest; the method returns false while keeping the
		// fields that were read.
		boolean result = true;
		LichUtil.logTrace("http", "getUserDungeon");
		try{
			temp.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserDungeon", "user_id="+temp.user_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.dungeon_id = jobj.getString("dungeon_id");
			LichUtil.logTrace("getUserDungeon", "dungeon_id="+temp.dungeon_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.quest_id = jobj.getString("quest_id");
			LichUtil.logTrace("getUserDungeon", "quest_id="+temp.quest_id);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// Narrowing to short keeps the low 16 bits, so 70000 would be stored as 4464.
			// clear_num below is cast the same way.
			temp.dungeon_pos = (short)jobj.getInt("dungeon_pos");
			LichUtil.logTrace("getUserDungeon", "dungeon_pos="+temp.dungeon_pos);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.clear_num = (short)jobj.getInt("clear_num");
			LichUtil.logTrace("getUserDungeon", "clear_num="+temp.clear_num);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.first_clear_time = jobj.getInt("first_clear_time");
			LichUtil.logTrace("getUserDungeon", "first_clear_time="+temp.first_clear_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.last_clear_time = jobj.getInt("last_clear_time");
			LichUtil.logTrace("getUserDungeon", "last_clear_time="+temp.last_clear_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			// Only the low eight bits are kept, so 300 would become 44.
			temp.status = (byte)jobj.getInt("status");
			LichUtil.logTrace("getUserDungeon", "status="+temp.status);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserDungeon", "create_time="+temp.create_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		try{
			temp.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserDungeon", "update_time="+temp.update_time);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	/**
	 * Needs both user_id and dungeon_id to match. A record whose dungeon_id is null throws when it
	 * is reached.
	 */
	public static User_Dungeon selectByPK(User_Dungeon[] tempdata, long user_id, String dungeon_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].user_id==user_id&&tempdata[i].dungeon_id.equals(dungeon_id)) {
				return tempdata[i];
			}
		}
		return null;
	}
	/**
	 * Ignores user_id and returns the first record with this dungeon_id, whichever user it belongs
	 * to.
	 */
	public static User_Dungeon selectByPK(User_Dungeon[] tempdata, String dungeon_id){
		for (int i = 0; i < tempdata.length; i++) {
			if (tempdata[i].dungeon_id.equals(dungeon_id)) {
				return tempdata[i];
			}
		}
		return null;
	}	
}
