/*
 * Holds one achievement record and moves arrays of them between a JSON array, a binary file in the
 * app's private storage, and memory. getJSONArray fills a caller-sized array field by field;
 * saveMaster writes that array to the file; checkMaster reads only the stored record count, which
 * a caller can use to size the array that loadMaster refills in the order saveMaster wrote.
 * selectByPK searches a filled array by achievement_no. Failures in each step are reported through
 * the return value instead of being thrown.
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

public class M_Achievement {
	public int achievement_no;
	public String name;
	public String description;
	public short kind;
	public String clear_id;
	public short clear_num;
	public String thumbnail_img;
	public String img;
	public int create_time;
	public int update_time;

	/**
	 * File name in the app's private storage, shared by the three file methods.
	 */
	private static final String FILE_NAME = "mAchievement.dat";

	// JSON解析
	public static boolean getJSONArray(M_Achievement[] m, JSONArray jarray) {
		boolean result = true;
		try {
			int arryNum = jarray.length();
			LichUtil.logTrace("JSON", "count=" + arryNum);
			JSONObject[] jobj = new JSONObject[arryNum];
			for (int i = 0; i < arryNum; i++) {
				m[i] = new M_Achievement();
				jobj[i] = jarray.getJSONObject(i);
				if (!getJSON(m[i], jobj[i])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	// JSON読み込み
	private static boolean getJSON(M_Achievement m, JSONObject jobj) {
		boolean result = true;
		String logTag = "getM_Achievement";
		LichUtil.logTrace("http", "getM_Achievement");
		try {
			m.achievement_no = jobj.getInt("achievement_no");
			LichUtil.logTrace(logTag, "achievement_no=" + m.achievement_no);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.name = jobj.getString("name");
			LichUtil.logTrace(logTag, "name=" + m.name);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.description = jobj.getString("description");
			LichUtil.logTrace(logTag, "description=" + m.description);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.kind = (short) jobj.getInt("kind");
			LichUtil.logTrace(logTag, "kind=" + m.kind);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.clear_id = jobj.getString("clear_id");
			LichUtil.logTrace(logTag, "clear_id=" + m.clear_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.clear_num = (short) jobj.getInt("clear_num");
			LichUtil.logTrace(logTag, "clear_num=" + m.clear_num);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.thumbnail_img = jobj.getString("thumbnail_img");
			LichUtil.logTrace(logTag, "thumbnail_img=" + m.thumbnail_img);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m.img = jobj.getString("img");
			LichUtil.logTrace(logTag, "img=" + m.img);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		// The two time fields fail without printing a stack trace, unlike the other fields.
		try {
			m.create_time = jobj.getInt("create_time");
			LichUtil.logTrace(logTag, "create_time=" + m.create_time);
		} catch (Exception e) {
			result = false;
		}
		try {
			m.update_time = jobj.getInt("update_time");
			LichUtil.logTrace(logTag, "update_time=" + m.update_time);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 選択レコード抽出
	 * 
	 * @return
	 */
	public static M_Achievement selectByPK(M_Achievement[] m,
			int achievement_no) {
		// Linear scan that returns the first match; every slot of m must be non-null.
		for (int i = 0; i < m.length; i++) {
			if (m[i].achievement_no == achievement_no) {
				return m[i]; // 選択されたレコードを戻す
			}
		}
		return null; // データがなければnullが戻る
	}

	/**
	 * ファイル保存
	 */
	public static int saveMaster(M_Achievement[] m) {
		int result = 0;
		Log.d("Master", FILE_NAME + " Save Start");
		Activity con = LichView.aCon;
		OutputStream out = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// Layout: the record count, then each record's fields in declaration order; each
			// string is an int length followed by two bytes per char from writeChars, so a name of
			// "Hero" takes 4 + 8 bytes. A null string field throws here and the save returns -1.
			dos.writeInt(m.length);
			// バインド値保存
			for (int i = 0; i < m.length; i++) {
				dos.writeInt(m[i].achievement_no);
				dos.writeInt(m[i].name.length());
				dos.writeChars(m[i].name);
				dos.writeInt(m[i].description.length());
				dos.writeChars(m[i].description);
				dos.writeShort(m[i].kind);
				dos.writeInt(m[i].clear_id.length());
				dos.writeChars(m[i].clear_id);
				dos.writeShort(m[i].clear_num);
				dos.writeInt(m[i].thumbnail_img.length());
				dos.writeChars(m[i].thumbnail_img);
				dos.writeInt(m[i].img.length());
				dos.writeChars(m[i].img);
				dos.writeInt(m[i].create_time);
				dos.writeInt(m[i].update_time);
			}
			// The whole payload is encoded in memory before the file is opened, and MODE_PRIVATE
			// replaces any previous content of the file.
			byte[] p_data = baos.toByteArray();
			out = con.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			out.write(p_data, 0, p_data.length);
			out.close();
			out = null;
			dos.close();
			dos = null;
			baos.close();
			baos = null;
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
			// On any failure the file is deleted so no partial data stays behind, and -1 is
			// returned.
			LichUtil.deleteFile(FILE_NAME);
		}
		// Closes streams left open when the try failed part way; after success they are already
		// null.
		try {
			if (out != null) {
				out.close();
				out = null;
			}
		} catch (Exception e2) {
		}
		try {
			if (dos != null) {
				dos.close();
				dos = null;
			}
		} catch (Exception e2) {
		}
		try {
			if (baos != null) {
				baos.close();
				baos = null;
			}
		} catch (Exception e2) {
		}
		Log.d("Master", FILE_NAME + " Save end");
		return result;
	}

	/**
	 * ファイル存在チェック
	 * 
	 * @return
	 */
	public static int checkMaster() {
		Activity con = LichView.aCon;
		int length = 0;
		InputStream in = null;
		// Only the first four bytes are read: the record count that saveMaster writes first.
		byte[] r = new byte[4];
		try {
			in = con.openFileInput(FILE_NAME);
			if (in != null) {
				if (in.available() > 0) {
					in.read(r, 0, r.length);
					ByteBuffer buf = ByteBuffer.allocate(4);
					buf.put(r);
					((Buffer) buf).flip();
					length = buf.getInt();
				} else {
					// An empty file gives -1; an exception, such as openFileInput not finding the
					// file, gives -3 below.
					length = -1;
				}
			}
			in.close();
			in = null;
		} catch (Exception e) {
			length = -3;
		}
		try {
			if (in != null) {
				in.close();
			}
		} catch (Exception e2) {
		}
		return length;
	}

	/**
	 * ファイル読み込み
	 * 
	 * @return
	 */
	public static int loadMaster(M_Achievement[] m) {
		Log.d("Master", FILE_NAME + " Load Start");
		int result = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try {
			byte[] ret = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(ret);
			dis = new DataInputStream(bais);
			// m must have at least this many slots, for example sized from checkMaster; too few
			// throws, and the file is deleted.
			int length = dis.readInt();
			// バインド値読み込み
			for (int i = 0; i < length; i++) {
				m[i] = new M_Achievement();
				m[i].achievement_no = dis.readInt();
				// Strings are read with LichUtil.readString in the same order saveMaster wrote
				// them.
				m[i].name = LichUtil.readString(dis);
				// An empty name sets the result to -1, but loading continues with the remaining
				// records.
				if (m[i].name.equals("")) result = -1;
				m[i].description = LichUtil.readString(dis);
				m[i].kind = dis.readShort();
				m[i].clear_id = LichUtil.readString(dis);
				m[i].clear_num = dis.readShort();
				m[i].thumbnail_img = LichUtil.readString(dis);
				m[i].img = LichUtil.readString(dis);
				m[i].create_time = dis.readInt();
				m[i].update_time = dis.readInt();
			}
			bais.close();
			bais = null;
			dis.close();
			dis = null;
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
			// As in saveMaster, a failed load deletes the file and returns -1.
			LichUtil.deleteFile(FILE_NAME);
		}
		try {
			if (dis != null) {
				dis.close();
				dis = null;
			}
		} catch (Exception e2) {
		}
		try {
			if (bais != null) {
				bais.close();
				bais = null;
			}
		} catch (Exception e2) {
		}
		Log.d("Master", FILE_NAME + " Load end");
		return result;
	}
}
