/*
 * Builds item records from a JSON array and finds one by user and item ID. getJSONArray creates a
 * record for each element and lets getJSON copy five keys into it, stopping at the first record
 * with an unreadable key. selectByPK returns the first record matching both IDs, or null.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* アイテム
*/
public class User_Item{

// ユーザーID 
	public long 	user_id;
// アイテムID 
	public String 	item_id;
// 数 
	public short 	num;
// データ作成日時 
	public int 	create_time;
// データ更新日時 
	public int 	update_time;
public static boolean getJSONArray(User_Item[] rec, JSONArray  jdata) 
{
	try{
		// rec must hold at least this many slots, otherwise false is returned.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Item();
			jobj[i] = jdata.getJSONObject(i);
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Item rec, JSONObject jobj) 
{
	boolean ret = true;

	LichUtil.logTrace("http", "getUserItem");
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserItem", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.item_id = jobj.getString("item_id");
		LichUtil.logTrace("getUserItem", "item_id=" + rec.item_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		// The short cast wraps values outside -32768..32767, so 70000 becomes 4464.
		rec.num = (short)jobj.getInt("num");
		LichUtil.logTrace("getUserItem", "num=" + rec.num);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserItem", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserItem", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Item selectByPK(User_Item[] data,
				  long
				user_id,
				 String
				item_id){
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].user_id == user_id &&
			data[pos].item_id.equals(item_id)){
			return data[pos];
		}
	}
	return null;
}
}
