/*
 * Builds per-user map route records from a JSON array and looks one up by user, map and route ID.
 * getJSONArray creates one record per element and has getJSON read six keys into it. It returns
 * false at the first record where a key could not be read. selectByPK returns the first record
 * whose three keys all match, or null.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Map_Route{

// ユーザーID 
	public long 	user_id;
// マップID 
	public String 	map_id;
// マップルートID 
	public String 	map_route_id;
// ステータス 
	public byte 	status;
// データ作成日時 
	public int 	create_time;
// データ更新日時 
	public int 	update_time;
public static boolean getJSONArray(User_Map_Route[] rec, JSONArray  jdata) 
{
	try{
		// rec must hold at least count slots. If not, the index error is caught and false is
		// returned after the slots that fit are filled.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Map_Route();
			jobj[i] = jdata.getJSONObject(i);
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Map_Route rec, JSONObject jobj) 
{
	boolean ret = true;

	LichUtil.logTrace("http", "getUserMapRoute");
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserMapRoute", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.map_id = jobj.getString("map_id");
		LichUtil.logTrace("getUserMapRoute", "map_id=" + rec.map_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.map_route_id = jobj.getString("map_route_id");
		LichUtil.logTrace("getUserMapRoute", "map_route_id=" + rec.map_route_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		// The byte cast wraps values outside -128..127, so 130 becomes -126.
		rec.status = (byte)jobj.getInt("status");
		LichUtil.logTrace("getUserMapRoute", "status=" + rec.status);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserMapRoute", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserMapRoute", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Map_Route selectByPK(User_Map_Route[] data,
				  long
				user_id,
				 String
				map_id,
				 String
				map_route_id){
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].user_id == user_id &&
			data[pos].map_id.equals(map_id) &&
			data[pos].map_route_id.equals(map_route_id)){
			return data[pos];
		}
	}
	return null;
}
}
