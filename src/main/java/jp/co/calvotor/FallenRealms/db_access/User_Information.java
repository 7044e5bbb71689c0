/*
 * Turns a JSON array of user information entries into records with public fields, and looks one up
 * by info_id. getJSONArray allocates a record per element and lets getJSON copy nine keys into it.
 * getJSON returns false if any key could not be read. selectByPK returns the first record whose
 * info_id matches, or null when none does.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* ユーザー情報
*/
public class User_Information{

// ID 
	public long 	info_id;
// 情報通知イベント発生日時 
	public int 	info_time;
// ユーザーID 
	public long 	user_id;
// 情報通知イベント発生ユーザーID 
	public long 	info_user_id;
// 種別 
	public byte 	kind;
// メッセージ 
	public String 	contents;
// メッセージ（日本語） 
	public String 	contents_jp;
// データ作成日時 
	public int 	create_time;
// データ更新日時 
	public int 	update_time;
public static boolean getJSONArray(User_Information[] rec, JSONArray  jdata) 
{
	try{
		// The caller sizes rec. If it has fewer slots than count, the index error is caught below
		// and false is returned after the slots that fit are filled.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Information();
			jobj[i] = jdata.getJSONObject(i);
			// Returns at once on a record with an unreadable key, leaving later slots as they
			// were.
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Information rec, JSONObject jobj) 
{
	boolean ret = true;

	LichUtil.logTrace("http", "getUserInformation");
	// A missing or non-numeric key only sets ret to false and leaves this field at 0. The keys
	// below are still read.
	try{
		rec.info_id = jobj.getLong("info_id");
		LichUtil.logTrace("getUserInformation", "info_id=" + rec.info_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.info_time = jobj.getInt("info_time");
		LichUtil.logTrace("getUserInformation", "info_time=" + rec.info_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserInformation", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.info_user_id = jobj.getLong("info_user_id");
		LichUtil.logTrace("getUserInformation", "info_user_id=" + rec.info_user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		// Only the low eight bits survive the cast, so a kind of 300 is stored as 44.
		rec.kind = (byte)jobj.getInt("kind");
		LichUtil.logTrace("getUserInformation", "kind=" + rec.kind);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.contents = jobj.getString("contents");
		LichUtil.logTrace("getUserInformation", "contents=" + rec.contents);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.contents_jp = jobj.getString("contents_jp");
		LichUtil.logTrace("getUserInformation", "contents_jp=" + rec.contents_jp);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserInformation", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserInformation", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Information selectByPK(User_Information[] data,
				  long
				info_id){
	// A null element in data throws NullPointerException here.
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].info_id == info_id){
			return data[pos];
		}
	}
	return null;
}
}
