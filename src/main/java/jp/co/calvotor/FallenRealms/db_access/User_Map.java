/*
 * Builds per-user map progress records from a JSON array and finds one by user and map ID.
 * getJSONArray makes a record for each element and has getJSON copy eight keys into it, two of
 * them narrowed to short and byte. It returns false at the first record with an unreadable key.
 * selectByPK scans for the first record matching both IDs and returns null if none does.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Map{

// ユーザーID 
	public long 	user_id;
// マップID 
	public String 	map_id;
// クリア数 
	public short 	clear_num;
// 初回クリア日時 
	public int 	first_clear_time;
// 最終クリア日時 
	public int 	last_clear_time;
// ステータス 
	public byte 	status;
// データ作成日時 
	public int 	create_time;
// データ更新日時 
	public int 	update_time;
public static boolean getJSONArray(User_Map[] rec, JSONArray  jdata) 
{
	try{
		// Elements past the end of rec cause a caught index error, so rec needs at least count
		// slots.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Map();
			jobj[i] = jdata.getJSONObject(i);
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Map rec, JSONObject jobj) 
{
	// A failed key leaves its field at 0 or null and clears ret, yet the remaining keys are still
	// read.
	boolean ret = true;

	LichUtil.logTrace("http", "getUserMap");
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserMap", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.map_id = jobj.getString("map_id");
		LichUtil.logTrace("getUserMap", "map_id=" + rec.map_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		// Values above 32767 wrap, so 32768 is stored as -32768.
		rec.clear_num = (short)jobj.getInt("clear_num");
		LichUtil.logTrace("getUserMap", "clear_num=" + rec.clear_num);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.first_clear_time = jobj.getInt("first_clear_time");
		LichUtil.logTrace("getUserMap", "first_clear_time=" + rec.first_clear_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.last_clear_time = jobj.getInt("last_clear_time");
		LichUtil.logTrace("getUserMap", "last_clear_time=" + rec.last_clear_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		// Keeps only the low eight bits, so 200 becomes -56.
		rec.status = (byte)jobj.getInt("status");
		LichUtil.logTrace("getUserMap", "status=" + rec.status);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserMap", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserMap", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Map selectByPK(User_Map[] data,
				  long
				user_id,
				 String
				map_id){
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].user_id == user_id &&
			data[pos].map_id.equals(map_id)){
			return data[pos];
		}
	}
	return null;
}
}
