/*
 * Converts a JSON array of per-job proficiency entries into records with public fields, and finds
 * one by user and job ID. getJSONArray creates each record and passes it to getJSON, which reads
 * six keys and reports false if any failed. The array loop stops at that record. selectByPK scans
 * linearly and returns the first record matching both IDs, or null.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* ユーザー職習熟度
*/
public class User_Job_Proficiency{

// ユーザーID 
	public long 	user_id;
// 職ID 
	public String 	job_id;
// ランク 
	public int 	rank;
// 職経験値 
	public int 	job_exp;
// データ作成日時 
	public int 	create_time;
// データ更新日時 
	public int 	update_time;
public static boolean getJSONArray(User_Job_Proficiency[] rec, JSONArray  jdata) 
{
	try{
		// rec must have at least count slots. For example, four objects into a three-slot array
		// fill three records and return false.
		int	count = jdata.length();

		LichUtil.logTrace("JSON", "count=" + count);
		JSONObject[]	jobj = new JSONObject[count];

		for(int i = 0; i < count; i++){
			rec[i] = new User_Job_Proficiency();
			jobj[i] = jdata.getJSONObject(i);
			if (!getJSON(rec[i], jobj[i])) return false;
		}
		return true;
	}catch (Exception e){
		e.printStackTrace();
		return false;
	}
}
private static boolean getJSON(User_Job_Proficiency rec, JSONObject jobj) 
{
	// Every key is read in its own try, so one bad key only sets ret to false and leaves that
	// field at 0 or null.
	boolean ret = true;

	LichUtil.logTrace("http", "getUserJobProficiency");
	try{
		rec.user_id = jobj.getLong("user_id");
		LichUtil.logTrace("getUserJobProficiency", "user_id=" + rec.user_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.job_id = jobj.getString("job_id");
		LichUtil.logTrace("getUserJobProficiency", "job_id=" + rec.job_id);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.rank = jobj.getInt("rank");
		LichUtil.logTrace("getUserJobProficiency", "rank=" + rec.rank);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.job_exp = jobj.getInt("job_exp");
		LichUtil.logTrace("getUserJobProficiency", "job_exp=" + rec.job_exp);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.create_time = jobj.getInt("create_time");
		LichUtil.logTrace("getUserJobProficiency", "create_time=" + rec.create_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	try{
		rec.update_time = jobj.getInt("update_time");
		LichUtil.logTrace("getUserJobProficiency", "update_time=" + rec.update_time);
	}catch (Exception e){
		ret = false;
		e.printStackTrace();
	}
	return ret;
}
public static  User_Job_Proficiency selectByPK(User_Job_Proficiency[] data,
				  long
				user_id,
				 String
				job_id){
	for(int pos = 0; pos < data.length; pos++){
		if(data[pos].user_id == user_id &&
			data[pos].job_id.equals(job_id)){
			return data[pos];
		}
	}
	return null;
}
}
