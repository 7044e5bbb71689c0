/*
 * Keeps lottery master rows in memory and in the app-private file mLottery.dat. getJSONArray fills
 * a caller-supplied array from a JSON array, selectByPK looks up one row, and saveMaster,
 * checkMaster and loadMaster move the rows to and from the file. The file starts with a big-endian
 * record count and then holds each record in a fixed field order, which saveMaster and loadMaster
 * must keep in step.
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
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

public class M_Lottery {
	public String lottery_id;
	/**
	 * Together with lottery_id this forms the key that selectByPK matches on.
	 */
	public short no;
	public int blue_orb;
	public int red_orb;
	public int yellow_orb;
	public int gold;
	public String item_id;
	public String fragment_id;
	public String collection_item_id;
	public short rate;
	public int create_time;
	public int update_time;
	/**
	 * instance must already have at least jarray.length() slots. Returns false if any row had an
	 * unreadable field, but still fills every other row and field. An exception outside getJSON,
	 * such as an index past the end of instance, stops the loop and leaves later slots unset.
	 */
	public static boolean getJSONArray(M_Lottery[] instance, JSONArray jarray){
		boolean ret = true;
		try{
			int count = jarray.length();
			LichUtil.logTrace("JSON", "count="+count);

			JSONObject[] jobj = new JSONObject[count];
			for(int ii=0; ii<count; ii++){
				instance[ii] = new M_Lottery();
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
	 * Each key is read in its own try block, so a missing or mistyped key leaves only that field
	 * at its default (null or 0) and makes the result false.
	 */
	private static boolean getJSON(M_Lottery instance, JSONObject jobj){
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Lottery");
		try{
			instance.lottery_id = jobj.getString("lottery_id");
			LichUtil.logTrace("getM_Lottery", "lottery_id="+instance.lottery_id);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			// The int is narrowed to short without a range check, so for example 70000 is stored
			// as 4464.
			instance.no = (short)jobj.getInt("no");
			LichUtil.logTrace("getM_Lottery", "no="+instance.no);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.blue_orb = jobj.getInt("blue_orb");
			LichUtil.logTrace("getM_Lottery", "blue_orb="+instance.blue_orb);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.red_orb = jobj.getInt("red_orb");
			LichUtil.logTrace("getM_Lottery", "red_orb="+instance.red_orb);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.yellow_orb = jobj.getInt("yellow_orb");
			LichUtil.logTrace("getM_Lottery", "yellow_orb="+instance.yellow_orb);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.gold = jobj.getInt("gold");
			LichUtil.logTrace("getM_Lottery", "gold="+instance.gold);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.item_id = jobj.getString("item_id");
			LichUtil.logTrace("getM_Lottery", "item_id="+instance.item_id);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.fragment_id = jobj.getString("fragment_id");
			LichUtil.logTrace("getM_Lottery", "fragment_id="+instance.fragment_id);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.collection_item_id = jobj.getString("collection_item_id");
			LichUtil.logTrace("getM_Lottery", "collection_item_id="+instance.collection_item_id);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.rate = (short)jobj.getInt("rate");
			LichUtil.logTrace("getM_Lottery", "rate="+instance.rate);
		}catch(Exception e){
			ret = false;
			e.printStackTrace();
		}
		try{
			instance.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Lottery", "create_time="+instance.create_time);
		}catch(Exception e){
			ret = false;
		}
		try{
			instance.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Lottery", "update_time="+instance.update_time);
		}catch(Exception e){
			ret = false;
		}
		return ret;
	}
	
	/**
	 * 主キー
	 * @param lottery_id
	 * @param no
	 */
	public static M_Lottery selectByPK(M_Lottery[] instance, String lottery_id, short no){
		// Linear scan that returns the first row whose lottery_id and no both match, or null if
		// none does. Every slot and its lottery_id must be non-null before a match is found, or a
		// NullPointerException is thrown.
		M_Lottery ret = null;
		for(int ii=0; ii<instance.length; ii++){
			if(instance[ii].lottery_id.equals(lottery_id) && instance[ii].no==no){
				ret = instance[ii];
				break;
			}
		}
		return ret;
	}
	
	// 各マスタをファイルへ保存／読込
	private static final String FILE_NAME = "mLottery.dat";
	/**
	 * Each string is written as an int length followed by writeChars at two bytes per char, so
	 * "L01" takes 4 + 6 = 10 bytes. The fixed-size fields add 28 bytes per record. Returns 0 on
	 * success and -1 on any failure.
	 */
	public static int saveMaster(M_Lottery[] instance){
		Log.d("Master", FILE_NAME+" Save Start");
		int result = 0;
		Activity act = LichView.aCon;
		OutputStream out = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			dos.writeInt(instance.length);
			for(int i=0; i< instance.length; i++){
				dos.writeInt(instance[i].lottery_id.length());
				dos.writeChars(instance[i].lottery_id);
				dos.writeShort(instance[i].no);
				dos.writeInt(instance[i].blue_orb);
				dos.writeInt(instance[i].red_orb);
				dos.writeInt(instance[i].yellow_orb);
				dos.writeInt(instance[i].gold);
				dos.writeInt(instance[i].item_id.length());
				dos.writeChars(instance[i].item_id);
				dos.writeInt(instance[i].fragment_id.length());
				dos.writeChars(instance[i].fragment_id);
				dos.writeInt(instance[i].collection_item_id.length());
				dos.writeChars(instance[i].collection_item_id);
				dos.writeShort(instance[i].rate);
				dos.writeInt(instance[i].create_time);
				dos.writeInt(instance[i].update_time);
			}
			byte[] p_data = baos.toByteArray();
			// The file is opened only after every record has been serialized into memory, so a
			// record that throws, such as one with a null string field, fails before the file is
			// touched.
			out = act.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			out.write(p_data,0,p_data.length);
			out.close();
			dos.close();
			baos.close();
		}catch(Exception e){
			e.printStackTrace();
			result = -1;
			// On failure any existing mLottery.dat is deleted, including one saved earlier.
			LichUtil.deleteFile(FILE_NAME);
		}
		// These closes cover the paths where an exception skipped the closes inside the try;
		// errors from them are ignored.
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
	 * Returns the record count stored in the first four bytes of mLottery.dat. It returns -1 if
	 * the file opens but is empty, and -3 if opening or reading throws, for instance when the file
	 * does not exist.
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
					// ByteBuffer reads big-endian by default, matching DataOutputStream.writeInt,
					// so the bytes 00 00 00 0C give 12.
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
	 * Reads the fields in exactly the order saveMaster writes them. Returns 0 on success and -1 if
	 * a lottery_id is empty or anything throws.
	 */
	public static int loadMaster(M_Lottery[] instance){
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
				// instance needs at least as many slots as the stored count. A shorter array
				// throws inside the try, which returns -1 and deletes the file.
				instance[i] = new M_Lottery();
				instance[i].lottery_id = LichUtil.readString(dis);
				// An empty lottery_id marks the result -1, but loading continues with the
				// remaining fields and records.
				if(instance[i].lottery_id.equals(""))
					result = -1;
				instance[i].no = dis.readShort();
				instance[i].blue_orb = dis.readInt();
				instance[i].red_orb = dis.readInt();
				instance[i].yellow_orb = dis.readInt();
				instance[i].gold = dis.readInt();
				instance[i].item_id = LichUtil.readString(dis);
				instance[i].fragment_id = LichUtil.readString(dis);
				instance[i].collection_item_id = LichUtil.readString(dis);
				instance[i].rate = dis.readShort();
				instance[i].create_time = dis.readInt();
				instance[i].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		}catch(Exception e){
			e.printStackTrace();
			result = -1;
			// A file that cannot be read back is deleted, so a later checkMaster call returns -3.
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
