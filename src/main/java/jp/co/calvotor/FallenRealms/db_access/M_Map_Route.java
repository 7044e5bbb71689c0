/*
 * Moves map route master records between server JSON, an in-memory array and an app-private binary
 * file. getJSONArray fills a caller-sized array, saveMaster writes it as a big-endian record count
 * followed by each record's fields, and loadMaster reads the fields back in the same order.
 * checkMaster reads only the stored count, so a caller can size the array before loadMaster fills
 * it.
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
import java.nio.Buffer;
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

public class M_Map_Route {
	private static final String FILE_NAME = "mMapRoute.dat";

	public String map_id;
	public String map_route_id;
	public String start_point;
	public String end_point;
	public int create_time;
	public int update_time;
	
	/**
	 * dbrecs must hold at least json_array.length() slots. If it is shorter, the index exception
	 * is caught and false is returned, with the earlier slots already filled. A record with a bad
	 * field also yields false, but parsing goes on.
	 */
	public static boolean getJSONArray(M_Map_Route[] dbrecs, JSONArray json_array){
		boolean ret = true;
		try {
			int count = json_array.length();
			LichUtil.logTrace("JSON", "count=" + count);
			JSONObject[] jobjs = new JSONObject[count];
			for(int i = 0; i < count; i ++ ){
				dbrecs[i] = new M_Map_Route();
				jobjs[i] = json_array.getJSONObject(i);
				if (!M_Map_Route.getJSON(dbrecs[i], jobjs[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Each field has its own try, so a missing or mistyped key leaves only that field at null or 0
	 * and sets false. The rest are still read, and errors on the time fields are not printed.
	 */
	private static boolean getJSON(M_Map_Route dbrec, JSONObject jobj){
		boolean ret=true;
		LichUtil.logTrace("http","getM_MapRoute");
		try {
			dbrec.map_id=jobj.getString("map_id");
			LichUtil.logTrace("getM_MapRoute", "map_id=" + dbrec.map_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			dbrec.map_route_id=jobj.getString("map_route_id");
			LichUtil.logTrace("getM_MapRoute", "map_route_id=" + dbrec.map_route_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			dbrec.start_point=jobj.getString("start_point");
			LichUtil.logTrace("getM_MapRoute", "start_point=" + dbrec.start_point);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			dbrec.end_point=jobj.getString("end_point");
			LichUtil.logTrace("getM_MapRoute", "end_point=" + dbrec.end_point);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			dbrec.create_time=jobj.getInt("create_time");
			LichUtil.logTrace("getM_MapRoute", "create_time=" + dbrec.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			dbrec.update_time=jobj.getInt("update_time");
			LichUtil.logTrace("getM_MapRoute", "update_time=" + dbrec.update_time);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}


	/**
	 * A linear scan returns the first record matching both keys, or null. Every element and its
	 * map_id must be non-null.
	 */
	public static M_Map_Route selectByPK( M_Map_Route [] p_master, String  p_map_id, String  p_map_route_id){
		M_Map_Route master = null;
		for(int i=0; i< p_master.length; i++){
			if (p_master[i].map_id.equals(p_map_id) && p_master[i].map_route_id.equals(p_map_route_id)){
				master = p_master[i];
				break;
			}
		}
		return master;
	}

	/**
	 * Returns 0, or -1 on any failure, in which case the file is deleted. A null string field
	 * throws and takes that path.
	 */
	public static int saveMaster(M_Map_Route [] p_master){
		int ret=0;

		Log.d("Master", FILE_NAME + " Save Start");

		Activity activity=LichView.aCon;
		OutputStream out = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			// A record with strings of 2, 3, 1 and 1 chars takes 4*4 length ints + 2*7 UTF-16
			// bytes + 8 time bytes = 38 bytes.
			dos.writeInt(p_master.length);
			for (int i = 0; i < p_master.length; i++) {
				dos.writeInt(p_master[i].map_id.length());
				dos.writeChars(p_master[i].map_id);
				dos.writeInt(p_master[i].map_route_id.length());
				dos.writeChars(p_master[i].map_route_id);
				dos.writeInt(p_master[i].start_point.length());
				dos.writeChars(p_master[i].start_point);
				dos.writeInt(p_master[i].end_point.length());
				dos.writeChars(p_master[i].end_point);
				dos.writeInt(p_master[i].create_time);
				dos.writeInt(p_master[i].update_time);
			}
			// The bytes are built in memory first, so the file is opened and replaced only after
			// serialization succeeded.
			byte[] p_data = baos.toByteArray();
			out= activity.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			out.write(p_data, 0, p_data.length);
			out.close();
			dos.close();
			baos.close();
		}catch(Exception e){
			e.printStackTrace();
			ret = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		if (out != null) {
			try {
				out.close();
			} catch (Exception e) {
			}
			;
		}
		if (dos != null) {
			try {
				dos.close();
			} catch (Exception e) {
			}
			;
		}
		if (baos != null) {
			try {
				baos.close();
			} catch (Exception e) {
			}
			;
		}
		Log.d("Master", FILE_NAME + " Save end");
		return ret;
	}

	// Reads the record count stored at the head of the file.
	public static int checkMaster(){
		// Returns the leading count as a big-endian int, matching DataOutputStream, or -1 for an
		// empty file, or -3 if opening or reading throws.
		Activity activity=LichView.aCon;
		int ret = 0;
		InputStream in = null;

		final byte[] r = new byte[4];
		try{
			in = activity.openFileInput(FILE_NAME);
			if(in != null){
				if( in.available() > 0 ){
					in.read( r, 0, 4 );
					ByteBuffer buf = ByteBuffer.allocate(4);
					buf.put( r );
					((Buffer) buf).flip();
					// The preceding flip resets position to 0, so getInt reads the four bytes just
					// put instead of underflowing.
					ret = buf.getInt();
				}
				else{
					ret = -1;
				}
			}
			in.close();
		}catch(Exception e){
			ret = -3;
		}
		if (in != null) {
			try {
				in.close();
			} catch (Exception e) {
			}
			;
		}
		return ret;
	}

	/**
	 * The layout must match saveMaster. p_master needs room for the stored count, for example as
	 * read by checkMaster, since slots are assigned by index.
	 */
	public static int loadMaster(M_Map_Route [] p_master){
		Log.d("Master", FILE_NAME + " Load Start");
		int ret=0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try{
			byte[]	p_data = LichUtil.getFileData(FILE_NAME);			
		    bais = new ByteArrayInputStream(p_data);
            dis = new DataInputStream(bais);
            int length = dis.readInt();
            for( int i=0; i< length; i++ ){
				p_master[i] = new M_Map_Route();
				p_master[i].map_id = LichUtil.readString( dis );
				p_master[i].map_route_id = LichUtil.readString( dis );
				// An empty map_route_id makes the result -1, but loading continues and the file is
				// kept, unlike the exception path below, which deletes it.
				if (p_master[i].map_route_id.equals("")){
					ret = -1;
				}
				p_master[i].start_point = LichUtil.readString( dis );
				p_master[i].end_point = LichUtil.readString( dis );			
				p_master[i].create_time = dis.readInt();
				p_master[i].update_time = dis.readInt();
			}
			bais.close();
            dis.close();
		}catch(Exception e){
			e.printStackTrace();
			ret = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		if (dis != null) {
			try {
				dis.close();
			} catch (Exception e) {
			}
		}
		if (bais != null) {
			try {
				bais.close();
			} catch (Exception e) {
			}
		}

		Log.d("Master", FILE_NAME + " Load end");
		return ret;
	}

}
