/*
 * Stores the master records for objects (ids, English and Japanese names and comments, a kind
 * byte, a shopkeeper image name, short x/y values and two int timestamps) and moves them between a
 * JSON array, an in-memory array and an app-private binary file. getJSONArray fills a caller-sized
 * array from JSON, saveMaster serialises such an array to the file, and checkMaster reads back
 * only the leading record count so a caller can size the array that loadMaster then fills. Every
 * static method that touches the file takes its Context from LichView.aCon, which must be set
 * before they run.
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

public class M_Object {

	/**
	 * App-private file name shared by saveMaster, checkMaster and loadMaster.
	 */
	private static final String FILE_NAME = "mObject.dat";
	
	public String obj_id;
	public String name;
	public String name_jp;
	/**
	 * Narrowed from a JSON int, so only the low 8 bits survive: an input of 300 is stored as 44.
	 */
	public byte kind;
	public String shopkeeper_img;			//商人画像

	public String normal_comment;
	public String normal_comment_jp;
	public String new_comment;
	public String new_comment_jp;
	public String expand_comment;
	public String expand_comment_jp;

	/**
	 * Also narrowed from JSON ints: 40000 becomes -25536.
	 */
	public short x;
	public short y;
	
	public int create_time;
	public int update_time;

	
	/**
	 * The array must have at least jar.length() slots; if it is shorter, the index exception is
	 * caught and false is returned with the earlier slots already filled.
	 */
	public static boolean getJSONArray(M_Object[] ary_sob, JSONArray jar) {
		boolean ret = true;
		JSONObject[] pjobj;	
		try {
			int count = jar.length();
			LichUtil.logTrace("JSON", "count=" + count);
			pjobj = new JSONObject[count];
			for(int i=0; i<count; i++) {
				ary_sob[i] = new M_Object();
				pjobj[i] = jar.getJSONObject(i);
				// One bad record makes the result false but does not stop the remaining records
				// from being parsed.
				if (!getJSON(ary_sob[i], pjobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Each key sits in its own try block, so a missing or mistyped key leaves that field at its
	 * default and flags false while the other fields are still read.
	 */
	private static boolean getJSON(M_Object sob, JSONObject json) {
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Object");
		try {
			sob.obj_id = json.getString("obj_id");
			LichUtil.logTrace("getM_Object", "obj_id=" + sob.obj_id);
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.name = json.getString("name");
			LichUtil.logTrace("getM_Object", "name=" + sob.name );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.name_jp = json.getString("name_jp");
			LichUtil.logTrace("getM_Object", "name_jp=" + sob.name_jp );
		} catch (Exception e) {
			ret = false;
		}
		try {
			sob.kind = (byte) json.getInt("kind");
			LichUtil.logTrace("getM_Object", "kind=" + sob.kind );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.shopkeeper_img = json.getString("shopkeeper_img");
			LichUtil.logTrace("getM_Object", "shopkeeper_img=" + sob.shopkeeper_img);
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.normal_comment = json.getString("normal_comment");
			LichUtil.logTrace("getM_Object", "normal_comment=" + sob.normal_comment );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.normal_comment_jp = json.getString("normal_comment_jp");
			LichUtil.logTrace("getM_Object", "normal_comment_jp=" + sob.normal_comment_jp );
		} catch (Exception e) {
			ret = false;
		}
		try {
			sob.new_comment = json.getString("new_comment");
			LichUtil.logTrace("getM_Object", "new_comment=" + sob.new_comment );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.new_comment_jp = json.getString("new_comment_jp");
			LichUtil.logTrace("getM_Object", "new_comment_jp=" + sob.new_comment_jp );
		} catch (Exception e) {
			ret = false;
		}
		try {
			sob.expand_comment = json.getString("expand_comment");
			LichUtil.logTrace("getM_Object", "expand_comment=" + sob.expand_comment );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.expand_comment_jp = json.getString("expand_comment_jp");
			LichUtil.logTrace("getM_Object", "expand_comment_jp=" + sob.expand_comment_jp );
		} catch (Exception e) {
			ret = false;
		}
		try {
			sob.x = (short) json.getInt("x");
			LichUtil.logTrace("getM_Object", "x=" + sob.x );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.y = (short) json.getInt("y");
			LichUtil.logTrace("getM_Object", "y=" + sob.y );
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		try {
			sob.create_time = json.getInt("create_time");
			LichUtil.logTrace("getM_Object", "create_time=" + sob.create_time );
		} catch (Exception e) {
			ret = false;
		}
		try {
			sob.update_time = json.getInt("update_time");
			LichUtil.logTrace("getM_Object", "update_time=" + sob.update_time );
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	// Selection by PK
	public static M_Object selectByPK(M_Object[] ary_sob, String obj_id) {
		M_Object ret = null;
		// Linear scan that returns the first entry whose obj_id matches, or null if none does;
		// every slot must be non-null with a non-null obj_id, or equals throws.
		for (int i=0; i<ary_sob.length; i++) {
			if(ary_sob[i].obj_id.equals(obj_id)){
				ret = ary_sob[i];
				break;
			}
		}
		return ret;
	}

	/**
	 * Both forms hand the stored image name to ImageUtil.getImage; the static one takes the record
	 * explicitly.
	 */
	public static Bitmap getShopkeeper_img(M_Object sob) {return ImageUtil.getImage(sob.shopkeeper_img);}
	public         Bitmap getShopkeeper_img(                      ) {return ImageUtil.getImage(this      .shopkeeper_img);}


	/**
	 * Returns 0 on success and -1 on any exception; on failure the file is deleted, so a bad save
	 * leaves no file rather than a partial or stale one.
	 */
	public static int saveMaster(M_Object[] ary_obj) {
		int retCode = 0;
		Log.d("Master", FILE_NAME + " Save Start");
		Activity con = LichView.aCon;
		OutputStream os = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);			
		try {
			//データの組み立て
			dos.writeInt(ary_obj.length);
			for (int i = 0; i < ary_obj.length ; i++) {
				// A null string field throws here, before the file is opened.
				dos.writeInt(ary_obj[i].obj_id.length());
				dos.writeChars(ary_obj[i].obj_id);
				dos.writeInt(ary_obj[i].name.length());
				dos.writeChars(ary_obj[i].name);
				dos.writeInt(ary_obj[i].name_jp.length());
				dos.writeChars(ary_obj[i].name_jp);
				dos.write(ary_obj[i].kind);
				dos.writeInt(ary_obj[i].shopkeeper_img.length());
				dos.writeChars(ary_obj[i].shopkeeper_img);
				dos.writeInt(ary_obj[i].normal_comment.length());
				dos.writeChars(ary_obj[i].normal_comment);
				dos.writeInt(ary_obj[i].normal_comment_jp.length());
				dos.writeChars(ary_obj[i].normal_comment_jp);
				dos.writeInt(ary_obj[i].new_comment.length());
				dos.writeChars(ary_obj[i].new_comment);
				dos.writeInt(ary_obj[i].new_comment_jp.length());
				dos.writeChars(ary_obj[i].new_comment_jp);
				dos.writeInt(ary_obj[i].expand_comment.length());
				dos.writeChars(ary_obj[i].expand_comment);
				dos.writeInt(ary_obj[i].expand_comment_jp.length());
				dos.writeChars(ary_obj[i].expand_comment_jp);
				dos.writeShort(ary_obj[i].x);
				dos.writeShort(ary_obj[i].y);
				dos.writeInt(ary_obj[i].create_time);
				dos.writeInt(ary_obj[i].update_time);
			}
			//ファイルの作成・保存
			byte p_data[] = bos.toByteArray();
			// The whole image is built in memory first, so the file is opened and written only
			// once every record has serialised.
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
	 * Returns the record count stored in the first four bytes, -1 if the file is empty, or -3 if
	 * opening or reading throws, as when the file does not exist.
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
						// ByteBuffer decodes big-endian by default, matching the order
						// DataOutputStream.writeInt used when saving.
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
	 * Fills ary_obj from the saved file and returns 0, or -1 if a record has an empty obj_id or if
	 * reading fails.
	 */
	public static int loadMaster(M_Object[] ary_obj) {
		Log.d("Master", FILE_NAME + " Load Start");
		int retCode = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;			
		try {
			//データの読み込み
			byte r[] = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(r);
			dis = new DataInputStream(bais);
			
			// The array must already hold at least this many slots, which checkMaster can report
			// beforehand.
			int max = dis.readInt();
			for(int i = 0 ; i< max ; i++){
				ary_obj[i] = new M_Object();
				ary_obj[i].obj_id = LichUtil.readString(dis);
				// An empty id marks the result as failed but loading continues, so later records
				// are still filled.
				if (ary_obj[i].obj_id.equals("")) {
					retCode = -1;
				}
				ary_obj[i].name = LichUtil.readString(dis);
				ary_obj[i].name_jp = LichUtil.readString(dis);
				ary_obj[i].kind = dis.readByte();
				ary_obj[i].shopkeeper_img = LichUtil.readString(dis);
				ary_obj[i].normal_comment = LichUtil.readString(dis);
				ary_obj[i].normal_comment_jp = LichUtil.readString(dis);
				ary_obj[i].new_comment = LichUtil.readString(dis);
				ary_obj[i].new_comment_jp = LichUtil.readString(dis);
				ary_obj[i].expand_comment = LichUtil.readString(dis);
				ary_obj[i].expand_comment_jp = LichUtil.readString(dis);
				ary_obj[i].x = dis.readShort();
				ary_obj[i].y = dis.readShort();
				ary_obj[i].create_time = dis.readInt();
				ary_obj[i].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			retCode = -1;
			// Any read error, including a truncated file or an array that is too small, deletes
			// the file.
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
