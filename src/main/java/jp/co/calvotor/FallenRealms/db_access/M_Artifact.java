/*
 * Holds one artifact master record and moves arrays of them between JSON rows (getJSONArray), a
 * private binary file (saveMaster, loadMaster) and memory lookups (selectByPK, image getters).
 * checkMaster reads only the file's leading record count, which a caller can use to size the array
 * loadMaster fills, since both fillers write into a caller-supplied array without growing it.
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
import java.nio.Buffer;
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.ImageUtil;
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

public class M_Artifact {

	public String artifact_id;
	public short no;
	public String name;
	public String name_jp;
	public String description;
	public String description_jp;
	public String img;
	public String thumbnail_img;
	public int create_time;
	public int update_time;
	
	/**
	 * The array needs at least result.length() slots; a short one throws
	 * ArrayIndexOutOfBoundsException, caught here as false. Parsing stops at the first failing
	 * record, leaving earlier slots filled.
	 */
	public static boolean getJSONArray(M_Artifact[] m_artifact, JSONArray result) {
		try{
			int count = result.length();
			LichUtil.logTrace("JSON", "count=" + count);
			JSONObject[] jsonAry;
			jsonAry = new JSONObject[count];
			
			for(int i = 0; i < count; i++ ) {
				m_artifact[i] = new M_Artifact();
				jsonAry[i] = result.getJSONObject(i);
				if (!getJSON(m_artifact[i], jsonAry[i])) return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Each field has its own try, so one missing or mistyped key does not stop the rest; any
	 * failure still makes the call return false, e.g. a row lacking only "name_jp" gets every
	 * other field and returns false.
	 */
	private static boolean getJSON(M_Artifact m_artifact, JSONObject json) {
		boolean result = true;
		LichUtil.logTrace("http", "getM_Artifact");
		try {
			m_artifact.artifact_id = json.getString("artifact_id");
			LichUtil.logTrace("getM_Artifact", "artifact_id=" + m_artifact.artifact_id);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			// The int is narrowed to short, so values outside -32768..32767 wrap, e.g. 40000
			// becomes -25536.
			m_artifact.no = (short) json.getInt("no");
			LichUtil.logTrace("getM_Artifact", "no=" + m_artifact.no);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_artifact.name = json.getString("name");
			LichUtil.logTrace("getM_Artifact", "name=" + m_artifact.name);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_artifact.name_jp = json.getString("name_jp");
			LichUtil.logTrace("getM_Artifact", "name_jp=" + m_artifact.name_jp);
		} catch ( Exception e ) {
			result = false;	
		}
		try {
			m_artifact.description = json.getString("description");
			LichUtil.logTrace("getM_Artifact", "description=" + m_artifact.description);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_artifact.description_jp = json.getString("description_jp");
			LichUtil.logTrace("getM_Artifact", "description_jp=" + m_artifact.description_jp);
		} catch ( Exception e ) {
			result = false;	
		}
		try {
			m_artifact.img = json.getString("img");
			LichUtil.logTrace("getM_Artifact", "img=" + m_artifact.img);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_artifact.thumbnail_img = json.getString("thumbnail_img");
			LichUtil.logTrace("getM_Artifact", "thumbnail_img=" + m_artifact.thumbnail_img);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_artifact.create_time = json.getInt("create_time");
			LichUtil.logTrace("getM_Artifact", "create_time=" + m_artifact.create_time);
		} catch ( Exception e ) {
			result = false;	
		}
		try {
			m_artifact.update_time = json.getInt("update_time");
			LichUtil.logTrace("getM_Artifact", "update_time=" + m_artifact.update_time);
		} catch ( Exception e ) {
			result = false;	
		}

		return result;
	}
	
	/**
	 * Linear scan for the first matching artifact_id, returning null when none match or the array
	 * is empty; every element and its artifact_id must be non-null or equals throws.
	 */
	public static M_Artifact selectByPK( M_Artifact[] m_artifact, String artifact_id) {
		M_Artifact ret = null;
		
		for(int i = 0; i < m_artifact.length; i++) {
			if (m_artifact[i].artifact_id.equals(artifact_id)) {
				ret = m_artifact[i];
				break;
			}
		}
		return ret;
	}
	
	public Bitmap getImg() {
		return ImageUtil.getImage(img);
	}
	
	public static Bitmap getImg ( M_Artifact m_artifact ) {
		return ImageUtil.getImage(m_artifact.img);
	}
	
	public Bitmap getThumbnail_img() {
		return ImageUtil.getImage(thumbnail_img);
	}
	
	public static Bitmap getThumbnail_img ( M_Artifact m_artifact ) {
		return ImageUtil.getImage(m_artifact.thumbnail_img);
	}
	
	private static final String FILE_NAME = "mArtifact.dat";
	
	/**
	 * Encodes the whole array in memory before opening the file, so the file is written only after
	 * every record has encoded. Each string is an int char count followed by writeChars output at
	 * two bytes per char ("a12" costs 4 + 6 bytes). Returns 0 on success, or -1 on any failure,
	 * such as a null string field, after deleting the file.
	 */
	public static int saveMaster(M_Artifact[] m_artifact) {
		OutputStream os = null;
		ByteArrayOutputStream baos=null;
		DataOutputStream dos=null;
		int result=0;		
		
		Log.d("Master", "mArtifact.dat Save Start");
		
		// The file is opened through this shared Activity, so it must be set before the call.
		Activity aActivity = LichView.aCon;
		
		try {
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(m_artifact.length);
			
			for(int i = 0; i < m_artifact.length; i++) {
				dos.writeInt(m_artifact[i].artifact_id.length());             
				dos.writeChars(m_artifact[i].artifact_id);    
				dos.writeShort(m_artifact[i].no); 
				dos.writeInt(m_artifact[i].name.length());
				dos.writeChars(m_artifact[i].name); 
				dos.writeInt(m_artifact[i].name_jp.length());             
				dos.writeChars(m_artifact[i].name_jp); 
				dos.writeInt(m_artifact[i].description.length());             
				dos.writeChars(m_artifact[i].description); 
				dos.writeInt(m_artifact[i].description_jp.length());             
				dos.writeChars(m_artifact[i].description_jp); 
				dos.writeInt(m_artifact[i].img.length());
				dos.writeChars(m_artifact[i].img); 
				dos.writeInt(m_artifact[i].thumbnail_img.length());
				dos.writeChars(m_artifact[i].thumbnail_img); 
				dos.writeInt(m_artifact[i].create_time);   
				dos.writeInt(m_artifact[i].update_time); 
			}
			byte[] byteData = baos.toByteArray();
			os = aActivity.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			os.write(byteData, 0, byteData.length);
			os.close();
			dos.close();
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
  			result = -1;
  			LichUtil.deleteFile(FILE_NAME);
		} 
		
		// These closes cover the path where an exception skipped the ones in the try; errors from
		// closing again are ignored.
		if (os != null) {
			try {
				os.close();
			} catch (Exception f) {
			}
		}
		if (dos != null) {
			try {
				dos.close();
			} catch (Exception f) {
			}
		}	
		if (baos != null) {
			try {
				baos.close();
			} catch (Exception f) {
			}
		}
		
		Log.d("Master", "mArtifact.dat Save end");
		
		return result;
	}
	
	/**
	 * Returns the count in the file's first four bytes, -1 for an empty file, or -3 if opening or
	 * reading fails, including a missing file, since openFileInput throws then.
	 */
	public static int checkMaster() {
		InputStream is = null;
		int ret = 0;
		
		Activity aActivity = LichView.aCon;
		
		byte[] r = new byte[4];  
		try {  
			is = aActivity.openFileInput(FILE_NAME);
			if (is != null) {
				if (is.available() > 0) {
					is.read(r, 0, 4);  
					ByteBuffer pBuffer = ByteBuffer.allocate(4);      
					pBuffer.put(r);  
					((Buffer) pBuffer).flip();  
					// flip rewinds to position zero so getInt reads the four bytes just put,
					// big-endian like writeInt; bytes 00 00 00 05 give 5.
					ret = pBuffer.getInt(); // ファイルのデータ数
						
				} else {
					ret = -1;	
				}				
			}
			is.close();
		} catch(Exception e) {
			ret = -3;
		}
		if (is != null) {
			try {
				is.close();
			} catch (Exception f) {
			}
		}
		
		return ret;
	}
	
	/**
	 * Reads fields in exactly saveMaster's order, so the two must change together. An empty
	 * artifact_id sets -1 but loading continues; any exception, such as a truncated file or an
	 * array shorter than the stored count, sets -1 and deletes the file, so checkMaster then
	 * reports -3.
	 */
	public static int loadMaster(M_Artifact[] m_artifact) {
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		byte[] byteData=null;
		int result=0;	
		
		Log.d("Master", "mArtifact.dat Load Start");
		
		try {
			byteData = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(byteData);
			dis = new DataInputStream(bais);
			int length = dis.readInt();
			for(int i=0; i < length; i++) {
				m_artifact[i] = new M_Artifact();
				m_artifact[i].artifact_id=LichUtil.readString(dis);
				if (m_artifact[i].artifact_id.equals("")) {
					result = -1;
				}
				m_artifact[i].no=dis.readShort();
				m_artifact[i].name=LichUtil.readString(dis);
				m_artifact[i].name_jp=LichUtil.readString(dis);
				m_artifact[i].description=LichUtil.readString(dis);
				m_artifact[i].description_jp=LichUtil.readString(dis);
				m_artifact[i].img=LichUtil.readString(dis);
				m_artifact[i].thumbnail_img=LichUtil.readString(dis);
				m_artifact[i].create_time=dis.readInt();
				m_artifact[i].update_time=dis.readInt();
			}
			bais.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();		
			result = -1;
			LichUtil.deleteFile(FILE_NAME);
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (Exception f) {
				}
			}	
			if (bais != null) {
				try {
					bais.close();
				} catch (Exception f) {
				}
			}
		}
		
		Log.d("Master", "mArtifact.dat Load end");
		
		return result;
	}
}
