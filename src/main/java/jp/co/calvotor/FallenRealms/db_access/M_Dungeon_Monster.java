/*
 * Holds join records that tie a dungeon to a monster with an appearance rate, plus static helpers.
 * getJSONArray calls getJSON once per element to fill a caller-sized array, and selectByPK finds a
 * record by dungeon and monster id. saveMaster serialises the array to a private app file.
 * checkMaster reads back the stored record count, which is the smallest array length loadMaster
 * can fill. loadMaster rebuilds the records from that file.
 */
package jp.co.calvotor.FallenRealms.db_access;

import android.app.Activity;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

public class M_Dungeon_Monster
{
	/***
	 * ダンジョンとモンスターの結合マスター
	 */
	public String dungeon_id;				// ダンジョンID
	public String monster_id;				// モンスターID
	/**
	 * Stored as a short; JSON values are cut to 16 bits when parsed.
	 */
	public short appearance_rate;			// 出現割合
	public int create_time;					// 作成日時
	public int update_time;					// 更新日時
	
	/**
	 * The private app-storage file used by saveMaster, checkMaster and loadMaster.
	 */
	private final static String FILE_NAME = "mDungeonMonster.dat";
	
	/*===========================
	* <M_Dungeon_Monster> JSON解析
	============================*/
	public static boolean getJSONArray( M_Dungeon_Monster[] obj, JSONArray jarray )  {
		// The result is true only when every element parsed fully. obj needs at least
		// jarray.length() slots; a shorter array throws, and the method returns false after
		// filling the earlier slots.
		boolean ret = true;

		try {
			int count = jarray.length();	// JSONArrayの要素数	
			int i;
			LichUtil.logTrace("JSON","count=" + count);						

			JSONObject jobj[] = new JSONObject[count];	// JSONObjectの配列	
			for (i=0; i<count; i++){
				obj[i] = new M_Dungeon_Monster();
				
				jobj[i] = jarray.getJSONObject(i);
				// A bad element clears ret, but the remaining elements are still parsed.
				if (!getJSON(obj[i],jobj[i])) ret = false;
			}
			
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	
	// <M_Dungeon_Monster>JSON解析
	private static boolean getJSON(M_Dungeon_Monster obj, JSONObject jobj){
		// Each key is read in its own try, so one missing or wrong-typed key leaves that field at
		// null or 0 and the others still load.
		boolean ret = true;
		LichUtil.logTrace("http","getM_DungeonMonster");
	
		try{
			obj.dungeon_id = jobj.getString("dungeon_id");        		// ダンジョンID
			LichUtil.logTrace("getM_DungeonMonster","dungeon_id="+obj.dungeon_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		
		try{
			obj.monster_id = jobj.getString("monster_id");        		// モンスターID
			LichUtil.logTrace("getM_DungeonMonster","monster_id="+obj.monster_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		
		try{
			// Only the low 16 bits survive the cast, so 65537 becomes 1.
			obj.appearance_rate = (short)jobj.getInt("appearance_rate");       	// 出現割合
			LichUtil.logTrace("getM_DungeonMonster","appearance_rate="+obj.appearance_rate);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
					
		try{	
			obj.create_time = jobj.getInt("create_time");	   			// 作成日時
			LichUtil.logTrace("getM_DungeonMonster","create_time="+obj.create_time);			
		}catch(Exception e){
			// Failures on the time fields clear ret without printing a stack trace.
			ret = false;
		}
		
		try{
			obj.update_time = jobj.getInt("update_time");       		// 更新日時
			LichUtil.logTrace("getM_DungeonMonster","update_time="+obj.update_time);			
		}catch(Exception e){
			ret = false;
		}
		return ret;
	}
	
	/*==========================
	* <M_Dungeon_Monster> 主キー検索
	===========================*/
	public static M_Dungeon_Monster selectByPK( M_Dungeon_Monster[] m_DungeonMonster_temp,String dungeon_id, String monster_id ){
		// Linear scan returning the first element whose dungeon_id and monster_id both match, or
		// null if none does. Elements and their two id fields must be non-null.
		M_Dungeon_Monster ret = null;
		
		for(int i = 0 ; i < m_DungeonMonster_temp.length; i++){	
			if( m_DungeonMonster_temp[i].dungeon_id.equals(dungeon_id) &&
				m_DungeonMonster_temp[i].monster_id.equals(monster_id) ){
				ret = m_DungeonMonster_temp[i];
				break;
			}
		}
		
		return ret;
	}	
	
	/*==========================
	*  マスターデータ保存
	===========================*/
	public static int saveMaster(M_Dungeon_Monster[] m_DungeonMonster)
	{
		int iRet = 0;
		Log.d("Master",FILE_NAME+" Save Start");
		Activity aCon = LichView.aCon;
		OutputStream outS = null;
		// The records are serialised into memory before the file is opened, so an exception from a
		// null id happens before any file write.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// The layout is an int count, then per record: dungeon_id and monster_id each as an
			// int length plus two bytes per char, then a 2-byte rate and two 4-byte times. A
			// record with ids of 4 and 3 chars is therefore 12 + 10 + 2 + 8 = 32 bytes.
			dos.writeInt(m_DungeonMonster.length);
			for(int i = 0 ; i < m_DungeonMonster.length ; i++)	
			{
				dos.writeInt(m_DungeonMonster[i].dungeon_id.length());
				dos.writeChars(m_DungeonMonster[i].dungeon_id);
				dos.writeInt(m_DungeonMonster[i].monster_id.length());
				dos.writeChars(m_DungeonMonster[i].monster_id);
				dos.writeShort(m_DungeonMonster[i].appearance_rate);
				dos.writeInt(m_DungeonMonster[i].create_time);
				dos.writeInt(m_DungeonMonster[i].update_time);
			}
	
			byte[] data = baos.toByteArray();	
	
			outS = aCon.openFileOutput(FILE_NAME,Activity.MODE_PRIVATE);
			outS.write(data,0,data.length);
			outS.close();
			dos.close();
			baos.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			iRet = -1;
			// On any failure, the file is handed to LichUtil.deleteFile and -1 is returned.
			LichUtil.deleteFile(FILE_NAME);
		}
		// These closes matter on the error path, when the closes in try never ran; their
		// exceptions are swallowed.
		try {
			if( outS != null ) outS.close();} catch(Exception e){}
		try {
			if( dos != null ) dos.close();} catch(Exception e){}
		try {
			if( baos != null ) baos.close();} catch(Exception e){}
		
		Log.d("Master",FILE_NAME+" Save end");
		return iRet;
	}
	
	/*==========================
	*  マスターデータ確認
	===========================*/
	public static int checkMaster(){
		Activity activity = LichView.aCon;
		// Returns the first four bytes read as a big-endian int, which is the count saveMaster
		// wrote. Returns -1 when available() is 0, and -3 for any exception, such as the file not
		// existing.
		int ret = 0;	
		InputStream in = null;			

		try{			
			byte[] buff  =  new byte[4];
			
			in = activity.openFileInput(FILE_NAME);
			if(in != null){	
				if(in.available() > 0){					

					in.read(buff,0,4);
					ByteBuffer b1 = ByteBuffer.allocate(4);

					b1.put(buff);
					((Buffer) b1).flip();
					ret = (b1.getInt());
				} else {						
					ret = -1;		
				}
			}
			in.close();
		}catch(Exception e){
			ret = -3;
		}	
		try {if( in != null ) in.close();} catch(Exception e){}		
		return ret;				
	}	
	
	/*==========================
	*  マスターデータ読込
	===========================*/
	public static int loadMaster(M_Dungeon_Monster[] m_DungeonMonster)
	{
		Log.d("Master",FILE_NAME+" Load Start");
		
		// Returns -1 if a record has an empty dungeon_id or if reading fails, and 0 otherwise.
		int iRet = 0;
		int iCnt = 0;
		byte[] ret;
		int mb_count;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
	       
		try 
		{
			ret = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(ret);
			dis = new DataInputStream(bais);			

			// The caller's array must hold at least mb_count entries; otherwise the overflow is
			// caught, the file is deleted and -1 is returned.
			mb_count = dis.readInt();	
			for(iCnt = 0; iCnt < mb_count; iCnt++)			
			{
        		m_DungeonMonster[iCnt] = new M_Dungeon_Monster();
        		m_DungeonMonster[iCnt].dungeon_id = LichUtil.readString(dis);
        		// An empty dungeon_id only sets -1; the loop goes on and the file is kept.
        		if(m_DungeonMonster[iCnt].dungeon_id.equals("")){
        			iRet = -1;
        		}        				
        		// The read order mirrors the write order in saveMaster, and the two must stay in
        		// step.
        		m_DungeonMonster[iCnt].monster_id = LichUtil.readString(dis);
        		m_DungeonMonster[iCnt].appearance_rate = dis.readShort();
        		m_DungeonMonster[iCnt].create_time = dis.readInt();
        		m_DungeonMonster[iCnt].update_time = dis.readInt();
        		       		
			}
			bais.close();
			dis.close();
            
		} catch(Exception e)
		{
			e.printStackTrace();
			iRet = -1;
			// Any exception, such as a truncated file, deletes the file so the next load starts
			// without it.
			LichUtil.deleteFile(FILE_NAME);
			
			if(dis != null){
				try{dis.close();}catch(Exception e2){};					
			}
			if(bais != null){
				try{bais.close();}catch(Exception e2){};					
			}
		}	
		Log.d("Master",FILE_NAME+" Load end");
		return iRet;
	}			
}
