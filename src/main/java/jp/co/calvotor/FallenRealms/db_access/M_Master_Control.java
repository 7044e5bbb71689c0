/*
 * Holds master control entries, each a name with a version number, and moves them between server
 * JSON, an array and an app-private binary file. saveMaster writes a big-endian count followed by
 * a length-prefixed UTF-16 name and an int version per entry. loadMaster reads that layout back
 * into a caller-provided array, and checkMaster reads just the leading count so the array can be
 * sized first. selectByPK finds an entry by name.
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

public class M_Master_Control {
	private static final String FILE_NAME="mMasterControl.dat";
	
	public String name;
	public int version;
	
	/**
	 * dbrecs needs at least json_array.length() slots; a shorter array ends parsing with false.
	 * Any entry with a bad field also makes the result false.
	 */
	public static boolean getJSONArray(M_Master_Control[] dbrecs, JSONArray json_array){
		boolean ret = true;
		try {
			int count = json_array.length();
			LichUtil.logTrace("JSON", "count=" + count);
			JSONObject[] jobjs = new JSONObject[count];
			for(int i = 0; i < count; i ++ ){
				dbrecs[i] = new M_Master_Control();
				jobjs[i] = json_array.getJSONObject(i);
				if (!M_Master_Control.getJSON(dbrecs[i], jobjs[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The name and version are read independently, so a missing key leaves only that field at null
	 * or 0 and sets false.
	 */
	private static boolean getJSON(M_Master_Control dbrec, JSONObject jobj){
		boolean ret=true;
		LichUtil.logTrace("http","getM_MasterControl");
		try {
			dbrec.name=jobj.getString("name");
			LichUtil.logTrace("getM_MasterControl", "name=" + dbrec.name);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			dbrec.version=jobj.getInt("version");
			LichUtil.logTrace("getM_MasterControl", "version=" + dbrec.version);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	
	
	    /**
	     * Returns the first entry whose name equals p_name, or null. Elements and their names must
	     * be non-null.
	     */
	    public static M_Master_Control selectByPK( M_Master_Control [] p_master, String p_name ){
	    	M_Master_Control master=null;
	    	for(int i=0; i< p_master.length; i++){
	    		if (p_master[i].name.equals(p_name)){
	    			master = p_master[i];
	    			break;
	    		}
	    	}
	        return master;
	    }
	    
	public static int saveMaster(M_Master_Control [] p_master){
		int ret=0;
		
		Log.d("Master", FILE_NAME + " Save Start");
		
		Activity activity=LichView.aCon;
		OutputStream out = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			 // For example, an entry named "abc" takes 4 + 6 + 4 = 14 bytes after the 4-byte
			 // count.
			 dos.writeInt(p_master.length);
				for (int i=0; i< p_master.length; i++ ) {
					dos.writeInt(p_master[i].name.length());
					dos.writeChars(p_master[i].name);
					dos.writeInt(p_master[i].version);
				}
				byte[] p_data = baos.toByteArray();
				// Opened only after every entry serialized, so a failure never replaces the file
				// with partial data, though the catch then deletes it.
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
		// Closes again in case the try exited before its own close calls, ignoring errors.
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
		// Returns the first four bytes as a big-endian int, which is the count saveMaster wrote.
		// It returns -1 for an empty file and -3 on any exception, such as a missing file.
		Activity activity = LichView.aCon;
		int ret = 0;
		InputStream in = null;

		final byte[] r = new byte[4];
		try{
			in= activity.openFileInput(FILE_NAME);
			if(in != null){
				if( in.available() > 0 ){
					in.read( r, 0, 4 );
					ByteBuffer  buf = ByteBuffer.allocate(4);
					buf.put( r );
					((Buffer) buf).flip();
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
	 * Fills p_master by index up to the stored count and returns 0. On any read error it returns
	 * -1 and deletes the file, so a later checkMaster yields -3.
	 */
	public static int loadMaster(M_Master_Control [] p_master){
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
				p_master[i] = new M_Master_Control();

				p_master[i].name = LichUtil.readString( dis );				
				p_master[i].version = dis.readInt();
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
