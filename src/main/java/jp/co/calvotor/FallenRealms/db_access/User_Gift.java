/*
 * Parses a JSON array of gift objects into records with public fields, and finds records by key.
 * getJSONArray creates one record per object and passes it to getJSON, which reads eight keys into
 * the fields. Both selectByPK overloads then scan a filled array linearly; the three-key one
 * returns the first match.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 贈り物
*/
public class User_Gift{

// ユーザID 
	public long 	user_id;
// 送り主ユーザID 
	public long 	send_user_id;
// 送られた時間 
	public int 	send_time;
// アイテムID 
	public String 	item_id;
// 受け取りフラグ 
	public byte 	receive_flag;
// 生成時刻 
	public int 	create_time;
// 更新時刻 
	public int 	update_time;
// 送り主ユーザ名 
	public String 	user_name;
public static boolean getJSONArray(User_Gift[] rec, JSONArray  jdata) 
{
	try{
		// rec must have at least count slots, or the loop throws and the method returns false. For
		// example, three objects into two slots fill rec[0] and rec[1] only.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Gift();
			jobj[i] = jdata.getJSONObject(i);
			// The first record with an unreadable key ends the loop. That slot keeps a partial
			// record and later slots are not touched.
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Gift rec, JSONObject jobj) 
{
	// Each key has its own try, so a missing or mistyped key only clears ret while the rest are
	// still read. The failed field keeps 0 or null.
	boolean ret = true;

	LichUtil.logTrace("http", "getUserGift");
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserGift", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.send_user_id = jobj.getLong("send_user_id");
		LichUtil.logTrace("getUserGift", "send_user_id=" + rec.send_user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.send_time = jobj.getInt("send_time");
		LichUtil.logTrace("getUserGift", "send_time=" + rec.send_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.item_id = jobj.getString("item_id");
		LichUtil.logTrace("getUserGift", "item_id=" + rec.item_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		// The cast keeps only the low eight bits, so 257 becomes 1 and 200 becomes -56.
		rec.receive_flag = (byte)jobj.getInt("receive_flag");
		LichUtil.logTrace("getUserGift", "receive_flag=" + rec.receive_flag);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserGift", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserGift", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.user_name = jobj.getString("user_name");
		LichUtil.logTrace("getUserGift", "user_name=" + rec.user_name);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Gift selectByPK(User_Gift[] data,
				  long
				user_id,
				   long
				send_user_id,
				   int
				send_time){
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].user_id == user_id &&
			data[pos].send_user_id == send_user_id &&
			data[pos].send_time == send_time){
			return data[pos];
		}
	}
	return null;
}
// Returns the last matching record, or null if none matches
public static  User_Gift selectByPK(User_Gift[] data,
				  long
				user_id,
				   long
				send_user_id){
	User_Gift ret = null;
	// The loop never stops early, so a later duplicate replaces an earlier match.
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].user_id == user_id &&
			data[pos].send_user_id == send_user_id){
			ret = data[pos];
		}
	}
	return ret;
}
}
