/*
 * Holds one row of a fragment master table keyed by map_id and fragment_id, and converts whole
 * tables between a JSON array, an in-memory array and the private file named by FILE_NAME.
 * getJSONArray parses rows through getJSON, and saveMaster serializes the array. checkMaster reads
 * back only the stored record count, and loadMaster rebuilds the array. saveMaster and loadMaster
 * must keep the same field order: four length-prefixed strings, then two ints.
 */
package jp.co.calvotor.FallenRealms.db_access;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

// Master_Fragment
public class M_Fragment {
	public String map_id;
	public String fragment_id;
	public String name;
	public String name_jp;
	public int create_time;
	public int update_time;
	private static final String FILE_NAME = "mFragment.dat";

	/**
	 * ary needs at least m_fragment.length() slots. An overflow is caught and returns false,
	 * keeping the rows already filled. A row that fails getJSON makes the result false without
	 * stopping the loop.
	 */
	public static boolean getJSONArray(M_Fragment[] ary, JSONArray m_fragment) {
		boolean ret = true;
		try {
			int count = m_fragment.length();
			LichUtil.logTrace("JSON", "count=" + count);
			JSONObject[] obj = new JSONObject[count];
			for (int i = 0; i < count; i++) {
				ary[i] = new M_Fragment();
				obj[i] = m_fragment.getJSONObject(i);
				if (!getJSON(ary[i], obj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Each key has its own try block. A missing key leaves that field null or 0 and makes the
	 * result false, while the remaining fields are still read.
	 */
	private static boolean getJSON(M_Fragment m_Fragment, JSONObject jobj) {
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Fragment");
		try {
			m_Fragment.map_id = jobj.getString("map_id");
			LichUtil.logTrace("getM_Fragment", "map_id=" + m_Fragment.map_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Fragment.fragment_id = jobj.getString("fragment_id");
			LichUtil.logTrace("getM_Fragment", "fragment_id=" + m_Fragment.fragment_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Fragment.name = jobj.getString("name");
			LichUtil.logTrace("getM_Fragment", "name=" + m_Fragment.name);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Fragment.name_jp = jobj.getString("name_jp");
			LichUtil.logTrace("getM_Fragment", "name_jp=" + m_Fragment.name_jp);
		} catch (Exception e) {
			ret = false;
		}
		try {
			m_Fragment.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Fragment", "create_time=" + m_Fragment.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			m_Fragment.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Fragment", "update_time=" + m_Fragment.update_time);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Scans linearly and returns the first entry matching both keys, or null. All entries and both
	 * key fields must be non-null.
	 */
	public static M_Fragment selectByPK(M_Fragment[] ary, String map_id, String fragment_id){
		for(int i=0; i<ary.length; i++){
			if(ary[i].map_id.equals(map_id) && ary[i].fragment_id.equals(fragment_id)){
				return ary[i];
			}
		}
		return null;
	}
	
	/**
	 * Serializes into a memory buffer before opening the file, then writes it in one call. It
	 * returns 0 on success. On any exception, such as a null string field, it deletes the file and
	 * returns -1. Each string costs 4 bytes of length plus 2 bytes per char. A record with map_id
	 * "M1", fragment_id "F1", name "A" and name_jp "B" therefore takes 16 + 12 + 8 = 36 bytes.
	 */
	public static int saveMaster(M_Fragment[] mFragment){
		Log.d("Master", FILE_NAME + " Save Start");
		Activity act = LichView.aCon;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		OutputStream out = null;
		int res = 0;
		baos = new ByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		
		try{
			// The record count comes first, so checkMaster can read it without parsing any
			// records.
			dos.writeInt(mFragment.length);
			for(int i=0; i<mFragment.length; i++){
				dos.writeInt(mFragment[i].map_id.length());
				dos.writeChars(mFragment[i].map_id);
				dos.writeInt(mFragment[i].fragment_id.length());
				dos.writeChars(mFragment[i].fragment_id);
				dos.writeInt(mFragment[i].name.length());
				dos.writeChars(mFragment[i].name);
				dos.writeInt(mFragment[i].name_jp.length());
				dos.writeChars(mFragment[i].name_jp);
				dos.writeInt(mFragment[i].create_time);
				dos.writeInt(mFragment[i].update_time);
			}
			byte[] pData = baos.toByteArray();

			out = act.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			out.write(pData, 0, pData.length);
			out.close();
			dos.close();
			baos.close();
		}catch(Exception e){
			e.printStackTrace();
			res = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		// Closes again for the exception path, and errors from closing are ignored.
		if (out != null) try { out.close(); } catch (Exception e) {}
		if (dos != null) try { dos.close(); } catch (Exception e) {}
		if (baos != null) try { baos.close(); } catch (Exception e) {}		
		Log.d("Master", FILE_NAME + " Save end");
		return res;
	}
	
	/**
	 * Returns the big-endian int in the first four bytes, which saveMaster writes as the record
	 * count. It returns -1 for an empty file and -3 when opening or reading threw.
	 */
	public static int checkMaster(){
		Activity act = LichView.aCon;
		int i = 0;
		InputStream in = null;
		byte[] r = new byte[4];
		
		try {
			in = act.openFileInput(FILE_NAME);
			if(in!=null){
				if(in.available() >0){
					in.read(r, 0, 4);
					ByteBuffer buffer = ByteBuffer.allocate( 4 );
					buffer.put( r );
					buffer.flip();
					i = buffer.getInt();
				}else i = -1;	//空ファイルの場合
			}
			in.close();
			
		} catch (Exception e) {//ファイルが存在しない場合
			i = -3;
		}
		if (in != null) try { in.close(); } catch (Exception e) {}
		return i;
	}
	
	/**
	 * mFragment must hold at least the stored count, for example an array sized from checkMaster.
	 * On any read error the file is deleted and -1 is returned, so the next load does not reuse a
	 * bad file. Rows read before the error stay in the array.
	 */
	public static int loadMaster(M_Fragment[] mFragment){
		Log.d("Master", FILE_NAME + " Load Start");
		int res = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try{
			byte[] ret = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(ret);
			dis = new DataInputStream(bais);
			int length = dis.readInt();
			for( int i=0; i<length; i++ ) {
				mFragment[i] = new M_Fragment();
				mFragment[i].map_id = LichUtil.readString(dis);
				mFragment[i].fragment_id = LichUtil.readString(dis);
				mFragment[i].name = LichUtil.readString(dis);
				mFragment[i].name_jp = LichUtil.readString(dis);
				mFragment[i].create_time = dis.readInt();
				mFragment[i].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		}catch(Exception e){
			e.printStackTrace();
			res = -1;
			LichUtil.deleteFile(FILE_NAME);
			if (dis != null) try { dis.close(); } catch (Exception e1) {}
			if (bais != null) try { bais.close(); } catch (Exception e1) {}
			
		}
		Log.d("Master", FILE_NAME + " Load end");
		return res;
	}
}
