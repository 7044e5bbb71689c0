/*
 * Holds dungeon arrangement records and static helpers for them. Each record has a position, a
 * kind, and target and event ids for one dungeon and quest. getJSONArray calls getJSON once per
 * array element to fill a caller-sized array. selectByPK finds a record by dungeon, quest and
 * position. saveMaster writes the array to a private app file as binary. checkMaster reads back
 * the stored record count, which is the smallest length the array given to loadMaster can have,
 * and loadMaster rebuilds the records from that file.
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

/**
 * The fields are public and set directly by getJSON and loadMaster; nothing else initialises them,
 * so the strings stay null until one of those runs.
 */
public class M_Dungeon_Arrange
{
	public String dungeon_id;		// ダンジョンID
	public String quest_id;			// クエストID
	public short position;			// 配置順
	public short kind;				// イベント種別
	public String target_id;		// 対象ID
	public String pre_event_id;		// 実行前イベントID
	public String after_event_id;	// 実行後イベントID
	public int create_time;			// 作成日時
	public int update_time;			// 更新日時
	
	/**
	 * The private app-storage file shared by saveMaster, checkMaster and loadMaster.
	 */
	private final static String FILE_NAME = "mDungeonArrange.dat";

	/*===========================
	* <M_Dungeon_Arrange> JSON解析
	============================*/
	public static boolean getJSONArray( M_Dungeon_Arrange[] obj, JSONArray jarray )  {
		// The result is true only if every element and every field parsed. obj must have at least
		// jarray.length() slots. If it is shorter, the exception is caught and false is returned,
		// with the earlier slots already filled.
		boolean ret = true;

		try {
			int count = jarray.length();	// JSONArrayの要素数	
			int i;
			LichUtil.logTrace("JSON","count=" + count);						

			JSONObject jobj[] = new JSONObject[count];	// JSONObjectの配列	
			for (i=0; i<count; i++){
				obj[i] = new M_Dungeon_Arrange();
				
				jobj[i] = jarray.getJSONObject(i);
				// A failed field clears ret but does not stop the loop, so later elements are
				// still parsed.
				if (!getJSON(obj[i],jobj[i])) ret = false;
			}
			
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	
	// <M_Dungeon_Arrange>JSON解析
	private static boolean getJSON(M_Dungeon_Arrange obj, JSONObject jobj){
		// Each field has its own try. A missing or wrong-typed key leaves that field at its
		// default (null or 0) and clears ret, and the fields after it are still read.
		boolean ret = true;
		LichUtil.logTrace("http","getM_DungeonArrange");
		
		try{
			obj.dungeon_id = jobj.getString("dungeon_id");        		// ダンジョンID
			LichUtil.logTrace("getM_DungeonArrange","dungeon_id="+obj.dungeon_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		
		try{
			obj.quest_id = jobj.getString("quest_id");        		// クエストID
			LichUtil.logTrace("getM_DungeonArrange","quest_id="+obj.quest_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}

		try{
			// The cast keeps only the low 16 bits, so a JSON value of 70000 becomes 4464 (70000 −
			// 65536).
			obj.position = (short) jobj.getInt("position");        		// 配置順
			LichUtil.logTrace("getM_DungeonArrange","position="+obj.position);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		
		try{
			obj.kind = (short) jobj.getInt("kind");        			// イベント種別
			LichUtil.logTrace("getM_DungeonArrange","kind="+obj.kind);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}

		try{
			obj.target_id = jobj.getString("target_id");      	// 対象ID
			LichUtil.logTrace("getM_DungeonArrange","target_id="+obj.target_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}

		try{
			obj.pre_event_id = jobj.getString("pre_event_id"); // 実行前イベントID	
			LichUtil.logTrace("getM_DungeonArrange","pre_event_id="+obj.pre_event_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}

		try{
			obj.after_event_id = jobj.getString("after_event_id");// 実行後イベントID
			LichUtil.logTrace("getM_DungeonArrange","after_event_id="+obj.after_event_id);			
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}

		try{	
			// For the two time fields a failure clears ret without printing a stack trace.
			obj.create_time = jobj.getInt("create_time");	   			// 作成日時
			LichUtil.logTrace("getM_DungeonArrange","create_time="+obj.create_time);			
		}catch(Exception e){
			ret = false;
		}
		
		try{
			obj.update_time = jobj.getInt("update_time");       		// 更新日時
			LichUtil.logTrace("getM_DungeonArrange","update_time="+obj.update_time);			
		}catch(Exception e){
			ret = false;
		}
		return ret;
	}	
	
	/*==========================
	* <M_Dungeon_Arrange> 主キー検索
	===========================*/
	public static M_Dungeon_Arrange selectByPK( M_Dungeon_Arrange[] m_DungeonArrange_temp,String dungeon_id, String quest_id, short position ){
		// This is a linear scan that returns the first match, or null if none matches. Every
		// element and its dungeon_id and quest_id must be non-null, because equals is called on
		// them. A null argument simply never matches.
		M_Dungeon_Arrange ret = null;
		
		for(int i = 0 ; i < m_DungeonArrange_temp.length; i++){	
			if( m_DungeonArrange_temp[i].dungeon_id.equals(dungeon_id) &&
				m_DungeonArrange_temp[i].quest_id.equals(quest_id) &&
				m_DungeonArrange_temp[i].position == position ){
				ret = m_DungeonArrange_temp[i];
				break;
			}
		}
		
		return ret;
	}
	
	/*==========================
	*  マスターデータ保存
	===========================*/
	public static int saveMaster(M_Dungeon_Arrange[] m_DungeonArrange)
	{
		// Returns 0 on success and -1 on any exception.
		int iRet = 0;
		Log.d("Master",FILE_NAME+" Save Start");
		Activity aCon = LichView.aCon;
		OutputStream outS = null;
		// The whole file is built in memory first and opened only afterwards, so a null string
		// field throws before openFileOutput is reached.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// The layout is an int record count, then the fields of each record in order. Each
			// string is an int char count followed by two bytes per char, a short is 2 bytes and
			// an int is 4, all big-endian. For example, a dungeon_id of "D001" takes 4 + 8 = 12
			// bytes.
			dos.writeInt(m_DungeonArrange.length);
			for(int i = 0 ; i < m_DungeonArrange.length ; i++)	
			{
				dos.writeInt(m_DungeonArrange[i].dungeon_id.length());
				dos.writeChars(m_DungeonArrange[i].dungeon_id);
				dos.writeInt(m_DungeonArrange[i].quest_id.length());
				dos.writeChars(m_DungeonArrange[i].quest_id);
				dos.writeShort(m_DungeonArrange[i].position);
				dos.writeShort(m_DungeonArrange[i].kind);
				dos.writeInt(m_DungeonArrange[i].target_id.length());
				dos.writeChars(m_DungeonArrange[i].target_id);
				dos.writeInt(m_DungeonArrange[i].pre_event_id.length());
				dos.writeChars(m_DungeonArrange[i].pre_event_id);
				dos.writeInt(m_DungeonArrange[i].after_event_id.length());
				dos.writeChars(m_DungeonArrange[i].after_event_id);
				dos.writeInt(m_DungeonArrange[i].create_time);
				dos.writeInt(m_DungeonArrange[i].update_time);
			}
	
			byte[] data = baos.toByteArray();	
	
			// MODE_PRIVATE replaces any existing file of this name.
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
			// After any failure, the file is passed to LichUtil.deleteFile.
			LichUtil.deleteFile(FILE_NAME);
		}
		// These closes cover the error path, where the closes inside try were skipped. On success
		// they repeat closes already done, and their exceptions are ignored.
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
		// Returns the int held in the first four bytes, which is the record count saveMaster
		// wrote. Returns -1 when available() reports no bytes, and -3 on any exception, including
		// openFileInput throwing FileNotFoundException when the file is absent.
		int ret = 0;	
		InputStream in = null;			

		try{			
			byte[] buff  =  new byte[4];
			
			in = activity.openFileInput(FILE_NAME);
			if(in != null){	
				if(in.available() > 0){					

					in.read(buff,0,4);
					// A new ByteBuffer is big-endian, like DataOutputStream.writeInt, so the bytes
					// 00 00 00 05 yield 5.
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
	public static int loadMaster(M_Dungeon_Arrange[] m_DungeonArrange)
	{
		Log.d("Master",FILE_NAME+" Load Start");
		
		// Returns -1 if any record has an empty dungeon_id or if any exception occurs, and 0
		// otherwise.
		int iRet = 0;		
		int iCnt = 0;
		byte[] ret;
		int mb_count;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		
		try{
			ret = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(ret);
			dis = new DataInputStream(bais);			

			// m_DungeonArrange needs at least mb_count slots, as reported by checkMaster. A
			// shorter array throws inside the loop, and that exception goes to the catch, which
			// deletes the file and returns -1.
			mb_count = dis.readInt();	
			for(iCnt = 0; iCnt < mb_count; iCnt++)			
			{
        		m_DungeonArrange[iCnt] = new M_Dungeon_Arrange();
        		// Fields are read in exactly the order saveMaster writes them, so a change to one
        		// method must be matched in the other.
        		m_DungeonArrange[iCnt].dungeon_id = LichUtil.readString(dis);
        		// An empty dungeon_id marks the result -1, but loading continues and the file is
        		// kept.
        		if(m_DungeonArrange[iCnt].dungeon_id.equals("")){
        			iRet = -1;
        		}           				
        		m_DungeonArrange[iCnt].quest_id = LichUtil.readString(dis);
        		m_DungeonArrange[iCnt].position = dis.readShort();
        		m_DungeonArrange[iCnt].kind = dis.readShort();
        		m_DungeonArrange[iCnt].target_id = LichUtil.readString(dis);
        		m_DungeonArrange[iCnt].pre_event_id = LichUtil.readString(dis);
        		m_DungeonArrange[iCnt].after_event_id = LichUtil.readString(dis);        			
        		m_DungeonArrange[iCnt].create_time = dis.readInt();
        		m_DungeonArrange[iCnt].update_time = dis.readInt();       		        		       		
			}
			bais.close();
			dis.close();
            
		} catch(Exception e)
		{
			e.printStackTrace();
			iRet = -1;
			// Any read failure, such as a file shorter than its count claims, deletes the file.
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
