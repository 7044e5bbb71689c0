/*
 * Keeps map master rows in memory and in the app-private file mMap.dat, following the same JSON,
 * lookup and file pattern as the other master classes. getJSONArray fills a caller-supplied array
 * from JSON, selectByPK finds a row by map_id, and the getImg and getBg_img methods hand a row's
 * image file names to ImageUtil. saveMaster writes a big-endian record count and then each
 * record's fields in a fixed order. checkMaster reads back only that count, and loadMaster must
 * read the fields in the same order saveMaster writes them.
 */
package jp.co.calvotor.FallenRealms.db_access;

import android.app.Activity;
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

public class M_Map {
	public String map_id;
	/**
	 * Held and written as one byte; a JSON value outside -128..127 wraps when narrowed, so 300
	 * becomes 44.
	 */
	public byte kind;
	public short no;
	public String name;
	public String name_jp;
	public String description;
	public String description_jp;
	public String img;
	public String bg_img;
	public short dungeon_num;
	public short treasure_num;
	public String bgm;
	public int create_time;
	public int update_time;
	/**
	 * The array passed in must have room for every JSON element. The result is false when any row
	 * lost a field, yet the remaining rows are still filled.
	 */
	public static boolean getJSONArray(M_Map[] instance, JSONArray jarray){
		boolean ret = true;
		try{
			int count = jarray.length();
			LichUtil.logTrace("JSON", "count="+count);

			JSONObject[] jobj = new JSONObject[count];
			for(int ii=0; ii<count; ii++){
				instance[ii] = new M_Map();
				jobj[ii] = jarray.getJSONObject(ii);
				if (!getJSON(instance[ii], jobj[ii])) ret = false;
			}
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Every key has its own try block, so a failure leaves just that field at null or 0 and makes
	 * the result false. Failures on name_jp, description_jp and the two time fields print no stack
	 * trace.
	 */
	private static boolean getJSON(M_Map instance, JSONObject jobj){
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Map");
		try{
			instance.map_id = jobj.getString("map_id");
			LichUtil.logTrace("getM_Map", "map_id="+instance.map_id);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.kind = (byte)jobj.getInt("kind");
			LichUtil.logTrace("getM_Map", "kind="+instance.kind);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.no = (short)jobj.getInt("no");
			LichUtil.logTrace("getM_Map", "no="+instance.no);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.name = jobj.getString("name");
			LichUtil.logTrace("getM_Map", "name="+instance.name);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.name_jp = jobj.getString("name_jp");
			LichUtil.logTrace("getM_Map", "name_jp="+instance.name_jp);
		}catch(Exception e){
			ret = false;
		}
		try{
			instance.description = jobj.getString("description");
			LichUtil.logTrace("getM_Map", "description="+instance.description);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.description_jp = jobj.getString("description_jp");
			LichUtil.logTrace("getM_Map", "description_jp="+instance.description_jp);
		}catch(Exception e){
			ret = false;
		}
		try{
			instance.img = jobj.getString("img");
			LichUtil.logTrace("getM_Map", "img="+instance.img);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.bg_img = jobj.getString("bg_img");
			LichUtil.logTrace("getM_Map", "bg_img="+instance.bg_img);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			// Narrowed from int without a range check, so 70000 is stored as 4464.
			instance.dungeon_num = (short)jobj.getInt("dungeon_num");
			LichUtil.logTrace("getM_Map", "dungeon_num="+instance.dungeon_num);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.treasure_num = (short)jobj.getInt("treasure_num");
			LichUtil.logTrace("getM_Map", "treasure_num="+instance.treasure_num);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.bgm = jobj.getString("bgm");
			LichUtil.logTrace("getM_Map", "bgm="+instance.bgm);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Map", "create_time="+instance.create_time);
		}catch(Exception e){
			ret = false;
		}
		try{
			instance.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Map", "update_time="+instance.update_time);
		}catch(Exception e){
			ret = false;
		}
		return ret;
	}
	
	/**
	 * 主キー
	 * @param map_id
	 */
	public static M_Map selectByPK(M_Map[] instance, String map_id){
		// Returns the first row whose map_id equals the argument, or null when none does. Each
		// slot reached before a match must be non-null with a non-null map_id.
		M_Map ret = null;
		for(int ii=0; ii<instance.length; ii++){
			if(instance[ii].map_id.equals(map_id)){
				ret = instance[ii];
				break;
			}
		}
		return ret;
	}
	
	/**
	 * カラム:img
	 */
	public static Bitmap getImg(M_Map instance){
		return ImageUtil.getImage(instance.img);
	}
	public static Bitmap getImg(String filename){
		return ImageUtil.getImage(filename);
	}
	public Bitmap getImg(){
		return getImg(this);
	}
	
	/**
	 * カラム:bg_img
	 */
	public static Bitmap getBg_img(M_Map instance){
		return ImageUtil.getImage(instance.bg_img);
	}
	public Bitmap getBg_img(){
		return getBg_img(this);
	}
	
	// 各マスタをファイルへ保存／読込
	private static final String FILE_NAME = "mMap.dat";
	/**
	 * Eight strings are each written as an int length plus two bytes per char, and the fixed
	 * fields (kind 1, no 2, dungeon_num 2, treasure_num 2, two times 8) add 15 bytes. A record
	 * with all strings empty therefore takes 15 + 8 × 4 = 47 bytes. Returns 0 on success and -1 on
	 * failure.
	 */
	public static int saveMaster(M_Map[] instance){
		Log.d("Master", FILE_NAME+" Save Start");
		int result = 0;
		Activity act = LichView.aCon;
		OutputStream out = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			dos.writeInt(instance.length);
			for(int i=0; i< instance.length; i++){
				dos.writeInt(instance[i].map_id.length());
				dos.writeChars(instance[i].map_id);
				dos.writeByte(instance[i].kind);
				dos.writeShort(instance[i].no);
				dos.writeInt(instance[i].name.length());
				dos.writeChars(instance[i].name);
				dos.writeInt(instance[i].name_jp.length());
				dos.writeChars(instance[i].name_jp);
				dos.writeInt(instance[i].description.length());
				dos.writeChars(instance[i].description);
				dos.writeInt(instance[i].description_jp.length());
				dos.writeChars(instance[i].description_jp);
				dos.writeInt(instance[i].img.length());
				dos.writeChars(instance[i].img);
				dos.writeInt(instance[i].bg_img.length());
				dos.writeChars(instance[i].bg_img);
				dos.writeShort(instance[i].dungeon_num);
				dos.writeShort(instance[i].treasure_num);
				dos.writeInt(instance[i].bgm.length());
				dos.writeChars(instance[i].bgm);
				dos.writeInt(instance[i].create_time);
				dos.writeInt(instance[i].update_time);
			}
			byte[] p_data = baos.toByteArray();
			// mMap.dat is opened only once the whole byte array is built, so an exception during
			// serialization, such as a null string field, happens before any file write.
			out = act.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			out.write(p_data,0,p_data.length);
			out.close();
			dos.close();
			baos.close();
		}catch(Exception e){
			e.printStackTrace();
			result = -1;
			// On failure the file is removed, so a copy written by an earlier successful save is
			// gone as well.
			LichUtil.deleteFile(FILE_NAME);
		}
		// Reached on both paths; repeats the closes that an exception may have skipped, ignoring
		// any error.
		if(out != null){
			try{
				out.close();
			}catch(Exception ee){}
		}
		if(dos!=null){
			try{
				dos.close();
			}catch(Exception ee){}
		}
		if(baos!=null){
			try{
				baos.close();
			}catch(Exception ee){}
		}
		Log.d("Master", FILE_NAME+" Save end");
		return result;
	}
	/**
	 * The result is either the stored record count or an error code. It gives -1 when the file is
	 * present but has no bytes available, and -3 when openFileInput or reading throws, which
	 * includes a missing file.
	 */
	public static int checkMaster(){
		Activity act = LichView.aCon;
		int result = 0;
		InputStream in = null;
		byte[] r = new byte[4];
		try{
			in = act.openFileInput(FILE_NAME);
			if(in!=null){
				if(in.available()>0){
					in.read(r, 0, 4);
					// The four bytes are read big-endian, the same order writeInt used, so 00 00
					// 01 00 yields 256.
					ByteBuffer bb = ByteBuffer.allocate(4);
					bb.put(r);
					bb.flip();
					result = bb.getInt();
				}else{
					result = -1;
				}
			}
			in.close();
		}catch(Exception e){
			result = -3;
		}
		if(in!=null){
			try{
				in.close();
			}catch(Exception ee){}
		}
		return result;
	}
	/**
	 * Returns 0 when all records load. It returns -1 if any map_id is empty or any step throws,
	 * and in the throwing case the file is also deleted.
	 */
	public static int loadMaster(M_Map[] instance){
		Log.d("Master", FILE_NAME+" Load Start");
		int result = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try{
			byte[] in = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(in);
			dis = new DataInputStream(bais);
			int length = dis.readInt();
			for(int i=0; i<length; i++){
				// The stored count, not instance.length, bounds this loop, so an array that is too
				// short throws ArrayIndexOutOfBoundsException and takes the error path.
				instance[i] = new M_Map();
				instance[i].map_id = LichUtil.readString(dis);
				// An empty map_id only flags the result; the rest of this record and the following
				// records are still read.
				if(instance[i].map_id.equals(""))
					result = -1;
				instance[i].kind = dis.readByte();
				instance[i].no = dis.readShort();
				instance[i].name = LichUtil.readString(dis);
				instance[i].name_jp = LichUtil.readString(dis);
				instance[i].description = LichUtil.readString(dis);
				instance[i].description_jp = LichUtil.readString(dis);
				instance[i].img = LichUtil.readString(dis);
				instance[i].bg_img = LichUtil.readString(dis);
				instance[i].dungeon_num = dis.readShort();
				instance[i].treasure_num = dis.readShort();
				instance[i].bgm = LichUtil.readString(dis);
				instance[i].create_time = dis.readInt();
				instance[i].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		}catch(Exception e){
			e.printStackTrace();
			result = -1;
			// Deleting the unreadable file means the next checkMaster returns -3 instead of the
			// stored count.
			LichUtil.deleteFile(FILE_NAME);
		}
		if(dis!=null){
			try{
				dis.close();
			}catch(Exception ee){}
		}
		if(bais!=null){
			try{
				bais.close();
			}catch(Exception ee){}
		}
		Log.d("Master", FILE_NAME+" Load end");
		return result;
	}
}
