/*
 * Stores per-level object records, each keyed by obj_id plus a level, with red, blue and yellow
 * orb amounts, a num value, two image names and two int timestamps. getJSONArray builds them from
 * a JSON array into a caller-sized array, saveMaster writes that array into an app-private binary
 * file, checkMaster reads only the stored count, and loadMaster rebuilds the array from the file.
 * The save and load methods must agree on field order, and all the file methods take their Context
 * from LichView.aCon.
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

import jp.co.calvotor.FallenRealms.ImageUtil;
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

public class M_Object_Level {

	/**
	 * File name used by saveMaster, checkMaster and loadMaster alike.
	 */
	private static final String FILE_NAME = "mObjectLevel.dat";
	
	public String obj_id;
	/**
	 * Narrowed from a JSON int to a short, and part of the lookup key in selectByPK together with
	 * obj_id.
	 */
	public short level;
	public int red_orb;
	public int blue_orb;
	public int yellow_orb;
	public int num;
	public String img1;
	public String img2;
	public int create_time;
	public int update_time;

	/**
	 * The target array must be at least jar.length() long; a shorter one is caught as an
	 * exception, so false is returned with the slots before the overflow already filled.
	 */
	public static boolean getJSONArray(M_Object_Level[] ary_sobdt, JSONArray jar) {
		boolean ret = true;
		JSONObject[] pjobj;	
		try {
			int count = jar.length();
			LichUtil.logTrace("JSON", "count=" + count);
			pjobj = new JSONObject[count];
			for(int i=0; i<count; i++) {
				ary_sobdt[i] = new M_Object_Level();
				pjobj[i] = jar.getJSONObject(i);
				// A failed record flags the overall result but parsing goes on with the next one.
				if (!getJSON(ary_sobdt[i], pjobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Each key is read in its own try block, so an absent key leaves its field at the default and
	 * makes the result false without skipping the remaining keys.
	 */
	private static boolean getJSON(M_Object_Level soblv, JSONObject json) {
		boolean ret = true;
		LichUtil.logTrace("http", "getM_ObjectLevel");
		try {
			soblv.obj_id = json.getString("obj_id");
			LichUtil.logTrace("getM_ObjectLevel", "obj_id=" + soblv.obj_id);
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.level = (short) json.getInt("level");
			LichUtil.logTrace("getM_ObjectLevel", "level=" + soblv.level );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.red_orb = json.getInt("red_orb");
			LichUtil.logTrace("getM_ObjectLevel", "red_orb=" + soblv.red_orb );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.blue_orb = json.getInt("blue_orb");
			LichUtil.logTrace("getM_ObjectLevel", "blue_orb=" + soblv.blue_orb );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.yellow_orb = json.getInt("yellow_orb");
			LichUtil.logTrace("getM_ObjectLevel", "yellow_orb=" + soblv.yellow_orb );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.num = json.getInt("num");
			LichUtil.logTrace("getM_ObjectLevel", "num=" + soblv.num );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.img1 = json.getString("img1");
			LichUtil.logTrace("getM_ObjectLevel", "img1=" + soblv.img1 );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.img2 = json.getString("img2");
			LichUtil.logTrace("getM_ObjectLevel", "img2=" + soblv.img2 );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			soblv.create_time = json.getInt("create_time");
			LichUtil.logTrace("getM_ObjectLevel", "create_time=" + soblv.create_time );
		} catch (Exception e) {
			ret = false;
		}
		try {
			soblv.update_time = json.getInt("update_time");
			LichUtil.logTrace("getM_ObjectLevel", "update_time=" + soblv.update_time );
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	// Selection by PK
	public static M_Object_Level selectByPK(M_Object_Level[] ary_sob, String obj_id, short level) {
		M_Object_Level ret = null;
		// Returns the first entry whose obj_id and level both match, or null; slots and their
		// obj_id must be non-null.
		for (int i=0; i<ary_sob.length; i++) {
			if(ary_sob[i].obj_id.equals(obj_id) &&
			   ary_sob[i].level == level) {
				ret = ary_sob[i];
				break;
			}
		}
		return ret;
	}

	/**
	 * Each pair passes the stored image name to ImageUtil.getImage, either from a given record or
	 * from this one.
	 */
	public static Bitmap getImg1(M_Object_Level soblv) {return ImageUtil.getImage(soblv.img1);}
	public         Bitmap getImg1(                       ) {return ImageUtil.getImage(this     .img1);}
	public static Bitmap getImg2(M_Object_Level soblv) {return ImageUtil.getImage(soblv.img2);}
	public         Bitmap getImg2(                       ) {return ImageUtil.getImage(this     .img2);}


	/**
	 * Returns 0 on success and -1 on an exception, in which case the file is deleted rather than
	 * left partial.
	 */
	public static int saveMaster(M_Object_Level[] ary_sobdt) {
		int retCode = 0;
		Log.d("Master", FILE_NAME + " Save Start");
		Activity con = LichView.aCon;
		OutputStream os = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);			
		try {
			//データの組み立て
			dos.writeInt(ary_sobdt.length);
			// Per record the layout is obj_id as an int length and UTF-16 chars, level as a short,
			// the four ints, both image names in the same length-and-chars form, and the two
			// times; obj_id "A1" with img1 "a.png" and img2 "b.png" gives 4+4+2+16+4+10+4+10+8 =
			// 62 bytes.
			for (int i = 0; i < ary_sobdt.length ; i++) {
				dos.writeInt(ary_sobdt[i].obj_id.length());
				dos.writeChars(ary_sobdt[i].obj_id);
				dos.writeShort(ary_sobdt[i].level);
				dos.writeInt(ary_sobdt[i].red_orb);
				dos.writeInt(ary_sobdt[i].blue_orb);
				dos.writeInt(ary_sobdt[i].yellow_orb);
				dos.writeInt(ary_sobdt[i].num);
				dos.writeInt(ary_sobdt[i].img1.length());
				dos.writeChars(ary_sobdt[i].img1);
				dos.writeInt(ary_sobdt[i].img2.length());
				dos.writeChars(ary_sobdt[i].img2);
				dos.writeInt(ary_sobdt[i].create_time);
				dos.writeInt(ary_sobdt[i].update_time);
			}
			//ファイルの作成・保存
			byte p_data[] = bos.toByteArray();
			// The file is opened only after the full byte image has been assembled, so a null
			// string stops the save before anything is written.
			os = con.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			os.write(p_data, 0, p_data.length);
			os.close();
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
			retCode = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		if(os != null){
			try {
				os.close();
			} catch (Exception e2) {
			}
		}
		if(dos != null){
			try {
				dos.close();	
			} catch (Exception e2) {
			}
		}
		if(bos != null){
			try {
				bos.close();	
			} catch (Exception e2) {
			}
		}
		Log.d("Master", FILE_NAME + " Save end");
		return retCode;
	}

	/**
	 * Reads the first four bytes as a big-endian int to give the stored count, returning -1 for an
	 * empty file and -3 if opening or reading throws.
	 */
	public static int checkMaster(){
		Activity con = LichView.aCon;
		InputStream is = null;
		int count = 0;
		byte r[] = new byte[4];
		getFileData:{
			try {
				is = con.openFileInput(FILE_NAME);									
				if(is!=null){
					int len = is.available();
					if(len > 0){
						is.read(r, 0, 4);
						ByteBuffer buf = ByteBuffer.allocate(4);
						buf.put(r);
						buf.flip();
						count = buf.getInt();	
					}
					else{
						count = -1;
					}
				}
				is.close();
			} catch (Exception e) {
				count = -3;
			}
			try {
				if(is != null){
					is.close();
				}
			} catch (Exception e2) {
			}
		};
		return count;
	}
	
	/**
	 * Rebuilds records from the file into ary_sobdt, which must be at least as long as the stored
	 * count, and returns 0, or -1 on an empty obj_id or a read failure.
	 */
	public static int loadMaster(M_Object_Level[] ary_sobdt) {
		Log.d("Master", FILE_NAME + " Load Start");
		int retCode = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;			
		try {
			//データの読み込み
			byte r[] = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(r);
			dis = new DataInputStream(bais);
			
			int max = dis.readInt();
			// Fields are read in exactly the order saveMaster writes them; any mismatch shifts
			// every later value.
			for(int i = 0 ; i< max ; i++){
				ary_sobdt[i] = new M_Object_Level();
				ary_sobdt[i].obj_id = LichUtil.readString(dis);
				// An empty id only flags the result; the loop keeps reading the rest of the
				// records.
				if (ary_sobdt[i].obj_id.equals("")) {
					retCode = -1;
				}
				ary_sobdt[i].level = dis.readShort();
				ary_sobdt[i].red_orb = dis.readInt();
				ary_sobdt[i].blue_orb = dis.readInt();
				ary_sobdt[i].yellow_orb = dis.readInt();
				ary_sobdt[i].num = dis.readInt();
				ary_sobdt[i].img1 = LichUtil.readString(dis);
				ary_sobdt[i].img2 = LichUtil.readString(dis);
				ary_sobdt[i].create_time = dis.readInt();
				ary_sobdt[i].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			retCode = -1;
			// A read failure, such as a truncated file or an undersized array, deletes the file.
			LichUtil.deleteFile(FILE_NAME);
		}
		try {
			if(dis != null){
				dis.close();	
			}
			if(bais!=null){
				bais.close();
			}
		} catch (Exception e2) {
		}
		Log.d("Master", FILE_NAME + " Load end");
		return retCode;
	}
}
