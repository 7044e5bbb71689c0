/*
 * Holds one row of an event master table and moves whole tables of rows between three forms: a
 * JSON array from a server response, an in-memory array, and the app-private file named by
 * FILE_NAME. getJSONArray fills the array through getJSON, and saveMaster writes the array to the
 * file. checkMaster reads back only the leading record count, and loadMaster rebuilds the array
 * from the file. The lookups scan the array linearly, and the image getters pass the stored image
 * names to ImageUtil. saveMaster and loadMaster must keep exactly the same field order.
 */
package jp.co.calvotor.FallenRealms.db_access;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.calvotor.FallenRealms.ImageUtil;
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

//master_event
public class M_Event {
	public String event_id;
	/**
	 * Kept as a short and written in two bytes. A JSON value outside -32768..32767 wraps when
	 * cast, so 70000 becomes 4464.
	 */
	public short event_no;
	/**
	 * Takes one byte on disk, as talk_person does. JSON values above 127 wrap negative when cast,
	 * so 200 becomes -56.
	 */
	public byte kind;
	public String event;
	public String event_jp;
	public String bg_img;
	public byte talk_person;
	public String char_img1;
	public String char_img2;
	public int create_time;
	public int update_time;
	/**
	 * Name of the app-private file holding the serialized table. It is also the name passed to
	 * LichUtil.getFileData and LichUtil.deleteFile.
	 */
	private static final String FILE_NAME = "mEvent.dat";

	/**
	 * ary must already have at least m_event.length() slots. A shorter array throws inside the
	 * loop, which is caught and returns false with only the earlier entries filled. A false from
	 * one row marks the whole result false, but the remaining rows are still parsed.
	 */
	public static boolean getJSONArray(M_Event[] ary, JSONArray m_event) {
		boolean ret = true;
		try {
			int count = m_event.length();
			LichUtil.logTrace("JSON", "count=" + count);
			JSONObject[] obj = new JSONObject[count];
			for (int i = 0; i < count; i++) {
				ary[i] = new M_Event();
				obj[i] = m_event.getJSONObject(i);
				if (!getJSON(ary[i], obj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Each key is read in its own try block. A missing or mistyped key leaves only that field at
	 * its default (null or 0) and flips the result to false, while the other fields are still
	 * filled.
	 */
	private static boolean getJSON(M_Event m_Event, JSONObject jobj) {
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Event");
		try {
			m_Event.event_id = jobj.getString("event_id");
			LichUtil.logTrace("getM_Event", "event_id=" + m_Event.event_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.event_no = (short) jobj.getInt("event_no");
			LichUtil.logTrace("getM_Event", "event_no=" + m_Event.event_no);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.kind = (byte) jobj.getInt("kind");
			LichUtil.logTrace("getM_Event", "kind=" + m_Event.kind);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.event = jobj.getString("event");
			LichUtil.logTrace("getM_Event", "event=" + m_Event.event);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.event_jp = jobj.getString("event_jp");
			LichUtil.logTrace("getM_Event", "event_jp=" + m_Event.event_jp);
		} catch (Exception e) {
			ret = false;
		}
		try {
			m_Event.bg_img = jobj.getString("bg_img");
			LichUtil.logTrace("getM_Event", "bg_img=" + m_Event.bg_img);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.talk_person = (byte) jobj.getInt("talk_person");
			LichUtil.logTrace("getM_Event", "talk_person=" + m_Event.talk_person);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.char_img1 = jobj.getString("char_img1");
			LichUtil.logTrace("getM_Event", "char_img1=" + m_Event.char_img1);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.char_img2 = jobj.getString("char_img2");
			LichUtil.logTrace("getM_Event", "char_img2=" + m_Event.char_img2);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			m_Event.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Event", "create_time=" + m_Event.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			m_Event.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Event", "update_time=" + m_Event.update_time);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	/**
	 * Collects every entry whose event_id matches, in array order. It returns null rather than an
	 * empty list when nothing matches. Every array entry and its event_id must be non-null.
	 */
	public static List<M_Event> selectByEvent_id(M_Event[] ary, String event_id, M_Quest[] mQuest) {
		List<M_Event> m_Event = new ArrayList<M_Event>();
		for (int i = 0; i < ary.length; i++) {
			if (ary[i].event_id.equals(event_id)) {
				m_Event.add(ary[i]);
			}
		}
		if (m_Event.size() == 0)
			return null;
		return m_Event;
	}
	
	/**
	 * Returns the first entry matching both event_id and event_no, or null, so the pair acts as
	 * the key.
	 */
	public static M_Event selectByPK(M_Event[] ary, String event_id, short event_no){
		for(int i=0; i<ary.length; i++){
			if(ary[i].event_id.equals(event_id) && ary[i].event_no == event_no){
				return ary[i];
			}
		}
		return null;
	}
	
	/**
	 * Loads the background image by its stored name through ImageUtil. The two char image getters
	 * below do the same with their own names.
	 */
	public Bitmap getBg_img(){
		return ImageUtil.getImage(bg_img);
	}
	public Bitmap getChar_img1(){
		return ImageUtil.getImage(this.char_img1);
	}
	public Bitmap getChar_img2(){
		return ImageUtil.getImage(this.char_img2);
	}
	
	/**
	 * Builds the whole file image in memory and then writes it with one call, so a failure while
	 * serializing never opens the file. Any failure deletes the file and returns -1; success
	 * returns 0. Each string is written as an int char count followed by two bytes per char, so
	 * event_id "E01" takes 4 + 6 bytes. Every string field must be non-null, or length() throws.
	 */
	public static int saveMaster(M_Event[] mEvent){
		Log.d("Master", FILE_NAME + " Save Start");
		Activity act = LichView.aCon;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		OutputStream out = null;
		int res = 0;
		baos = new ByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		
		try{
			// This leading int is the record count that checkMaster reads back.
			dos.writeInt(mEvent.length);
			for(int i=0; i<mEvent.length; i++){
				dos.writeInt(mEvent[i].event_id.length());
				dos.writeChars(mEvent[i].event_id);
				dos.writeShort(mEvent[i].event_no);
				dos.write(mEvent[i].kind);
				dos.writeInt(mEvent[i].event.length());
				dos.writeChars(mEvent[i].event);
				dos.writeInt(mEvent[i].event_jp.length());
				dos.writeChars(mEvent[i].event_jp);
				dos.writeInt(mEvent[i].bg_img.length());
				dos.writeChars(mEvent[i].bg_img);
				dos.write(mEvent[i].talk_person);
				dos.writeInt(mEvent[i].char_img1.length());
				dos.writeChars(mEvent[i].char_img1);
				dos.writeInt(mEvent[i].char_img2.length());
				dos.writeChars(mEvent[i].char_img2);
				dos.writeInt(mEvent[i].create_time);
				dos.writeInt(mEvent[i].update_time);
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
		// This second close pass covers the exception path, and errors from closing are ignored.
		if (out != null) try { out.close(); } catch (Exception e) {}
		if (dos != null) try { dos.close(); } catch (Exception e) {}
		if (baos != null) try { baos.close(); } catch (Exception e) {}		
		Log.d("Master", FILE_NAME + " Save end");
		return res;
	}
	
	/**
	 * Returns the record count stored in the file's first four bytes, which lets a caller size the
	 * array before loadMaster. It returns -1 for an empty file and -3 when opening or reading
	 * throws. ByteBuffer reads big-endian, matching DataOutputStream.writeInt, so bytes 00 00 00
	 * 05 give 5.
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
	 * mEvent must have room for the stored count, for example an array sized from checkMaster. An
	 * empty event_id sets the result to -1 but loading continues. Any exception deletes the file,
	 * so a bad copy is not read again, and returns -1.
	 */
	public static int loadMaster(M_Event[] mEvent){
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
				mEvent[i] = new M_Event();
				mEvent[i].event_id = LichUtil.readString(dis);
				if(mEvent[i].event_id.equals("")) res = -1;
				mEvent[i].event_no = dis.readShort();
				mEvent[i].kind = dis.readByte();
				mEvent[i].event = LichUtil.readString(dis);
				mEvent[i].event_jp = LichUtil.readString(dis);
				mEvent[i].bg_img = LichUtil.readString(dis);
				mEvent[i].talk_person = dis.readByte();
				mEvent[i].char_img1 = LichUtil.readString(dis);
				mEvent[i].char_img2 = LichUtil.readString(dis);
				mEvent[i].create_time = dis.readInt();
				mEvent[i].update_time = dis.readInt();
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
