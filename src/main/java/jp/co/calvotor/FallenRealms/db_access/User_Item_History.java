/*
 * Reads item purchase history records from a JSON array into objects with public fields, and looks
 * one up by user and item ID. getJSONArray allocates each record and has getJSON fill its six
 * fields. It returns false as soon as one record has a key that can't be read. selectByPK does a
 * linear scan and returns the first record with both IDs equal, or null.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* アイテム購入履歴
*/
public class User_Item_History{

// ユーザーID 
	public long 	user_id;
// アイテムID 
	public String 	item_id;
// 購入数 
	public int 	buy_num;
// 取得数 
	public int 	get_num;
// データ作成日時 
	public int 	create_time;
// データ更新日時 
	public int 	update_time;
public static boolean getJSONArray(User_Item_History[] rec, JSONArray  jdata) 
{
	try{
		// An empty array returns true with rec unchanged. More elements than rec has slots ends in
		// a caught index error and false.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Item_History();
			jobj[i] = jdata.getJSONObject(i);
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Item_History rec, JSONObject jobj) 
{
	// A failed key leaves its field at 0 or null but does not stop the remaining keys from being
	// read.
	boolean ret = true;

	LichUtil.logTrace("http", "getUserItemHistory");
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserItemHistory", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.item_id = jobj.getString("item_id");
		LichUtil.logTrace("getUserItemHistory", "item_id=" + rec.item_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.buy_num = jobj.getInt("buy_num");
		LichUtil.logTrace("getUserItemHistory", "buy_num=" + rec.buy_num);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.get_num = jobj.getInt("get_num");
		LichUtil.logTrace("getUserItemHistory", "get_num=" + rec.get_num);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserItemHistory", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserItemHistory", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Item_History selectByPK(User_Item_History[] data,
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
