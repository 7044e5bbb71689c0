/*
 * Holds one row of the per-level stat table and converts such rows between three forms: org.json
 * input, an in-memory array, and a private binary file. getJSONArray fills a caller-supplied array
 * from JSON, and selectByPK looks a row up in that array. saveMaster writes the array to the file
 * as a leading record count followed by fixed-size records. checkMaster reads back only that
 * count, and loadMaster rebuilds the array from the file. The file is reached through the Activity
 * held in LichView.aCon, so that field must be set before any file method runs.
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

/**
 * レベル情報
 */
public class M_Level {
	/**
	 * Field order here matches the binary layout used by saveMaster and loadMaster: a short, an
	 * int, six shorts and two ints, 26 bytes per record.
	 */
	public short	level;					// レベル
	public int		exp;					// EXP
	public short	hp_max;					// HP最大値
	public short	sp_max;					// SP最大値
	public short	brave_max;				// BRAVE最大値
	public short	atack;					// 緩和攻撃力値
	public short	defence;				// 緩和防御力値
	public short	friend_limit;			// フレンド上限値
	public int		create_time;			// 作成日時
	public int		update_time;			// 更新日時
	// JSONのデータを格納する
	public static boolean getJSONArray(M_Level[] m_level, JSONArray jarray) {
		
		try {
			// The caller's array must have at least count slots; a shorter array throws inside the
			// try and the method returns false.
			int count = jarray.length();
			LichUtil.logTrace("JSON", "count=" + count);

			JSONObject[] jobj = new JSONObject[count];

			//キーに対する値を取り出す
			for (int ct = 0; ct < count; ct++) {
				m_level[ct] = new M_Level();
				jobj[ct] = jarray.getJSONObject(ct);
				// Stops at the first element that fails, so slots before it stay filled and later
				// slots keep whatever they held.
				if (!getJSON(m_level[ct], jobj[ct])) return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	// JSONのデータを格納する
	private static boolean getJSON(M_Level g_mLevel, JSONObject jobj) {
		// Each key is read in its own try block, so one missing or non-numeric key does not skip
		// the rest; any failure makes the result false, while fields that did parse stay set.
		boolean ret = true;
		
		LichUtil.logTrace("http", "getM_Level");
		try {
			// The int is narrowed to short by dropping its high bits, so 40000 would be stored as
			// -25536; the same holds for every short field below.
			g_mLevel.level		= (short)jobj.getInt("level");
			LichUtil.logTrace("getM_Level", "level=" + g_mLevel.level);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.exp			= jobj.getInt("exp");
			LichUtil.logTrace("getM_Level", "exp=" + g_mLevel.exp);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.hp_max			= (short)jobj.getInt("hp_max");
			LichUtil.logTrace("getM_Level", "hp_max=" + g_mLevel.hp_max);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.sp_max			= (short)jobj.getInt("sp_max");
			LichUtil.logTrace("getM_Level", "sp_max=" + g_mLevel.sp_max);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.brave_max		= (short)jobj.getInt("brave_max");
			LichUtil.logTrace("getM_Level", "brave_max=" + g_mLevel.brave_max);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.atack			= (short)jobj.getInt("atack");
			LichUtil.logTrace("getM_Level", "atack=" + g_mLevel.atack);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.defence		= (short)jobj.getInt("defence");
			LichUtil.logTrace("getM_Level", "defence=" + g_mLevel.defence);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.friend_limit	= (short)jobj.getInt("friend_limit");
			LichUtil.logTrace("getM_Level", "friend_limit=" + g_mLevel.friend_limit);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLevel.create_time	= jobj.getInt("create_time");
			LichUtil.logTrace("getM_Level", "create_time=" + g_mLevel.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			g_mLevel.update_time	= jobj.getInt("update_time");
			LichUtil.logTrace("getM_Level", "update_time=" + g_mLevel.update_time);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	/**
	 * Scans in order and returns the first entry whose level matches, or null when none does;
	 * every slot up to m_level.length must be non-null.
	 */
	public static M_Level selectByPK(M_Level[] m_level, short level) {
		for (int ct = 0; ct < m_level.length; ct++) {
			if(m_level[ct].level == level) {
				return m_level[ct];
			}
		}
		return null;
	}
	
	/********************
	 * マスターデータ	*
	 ********************/

	private static final String FILE_NAME = "mLevel.dat";

	/**
	 * マスター情報の保存
	 * @param m_level
	 * 		[m] 保存するマスタデータ
	 * @return
	 * 		0  = 成功
	 * 		-1 = エラー
	 */
	public static int saveMaster(M_Level[] m_level) {
		int res = 0;
		Log.d("Master", FILE_NAME + " Save Start");
		Activity aCon = LichView.aCon;
		// Records are serialized into memory first, so the file is opened only after every field
		// has been written without error.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		OutputStream out = null;
		try {
			// The count and all values are written big-endian; three records give 4 + 3 × 26 = 82
			// bytes.
			dos.writeInt(m_level.length);
			for (int ct = 0; ct < m_level.length; ct++) {
				dos.writeShort(m_level[ct].level);
				dos.writeInt(m_level[ct].exp);
				dos.writeShort(m_level[ct].hp_max);
				dos.writeShort(m_level[ct].sp_max);
				dos.writeShort(m_level[ct].brave_max);
				dos.writeShort(m_level[ct].atack);
				dos.writeShort(m_level[ct].defence);
				dos.writeShort(m_level[ct].friend_limit);
				dos.writeInt(m_level[ct].create_time);
				dos.writeInt(m_level[ct].update_time);
			}
			byte[] data = bos.toByteArray();
			out = aCon.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			out.write(data, 0, data.length);
			out.close();
			dos.close();
			bos.close();

		} catch (Exception e) {
			res = -1;
			// On any failure, including a write that broke partway, the result is -1 and the file
			// name is passed to LichUtil.deleteFile.
			LichUtil.deleteFile(FILE_NAME);
		}
		// These closes repeat the ones inside the try so the streams are also released when an
		// exception skipped them; errors from a second close are swallowed.
		if(out != null) {
			try {
				out.close();				
			} catch (Exception e) {
			}
			out = null;
		}
		if(dos != null) {
			try {
				dos.close();				
			} catch (Exception e) {
			}
			dos = null;
		}
		if(bos != null) {
			try {
				bos.close();				
			} catch (Exception e) {
			}
			bos = null;
		}
		Log.d("Master",FILE_NAME + " Save end");
		return res;
	}

	/**
	 * マスタデータの存在チェック
	 * @return
	 * 		件数 = 正常
	 * 		-1 = マスタの中身が空
	 * 		-3 = 例外
	 */
	public static int checkMaster() {
		int ret = 0;
		Activity aCon = LichView.aCon;
		InputStream in = null;
		// Only the first four bytes are read, decoded big-endian by ByteBuffer's default order to
		// match DataOutputStream, so bytes 00 00 00 05 give a count of 5.
		byte[] r = new byte[4];
		try {
			in = aCon.openFileInput(FILE_NAME);
			if(in != null) {
				if(in.available() > 0) {
					in.read(r, 0, 4);
					ByteBuffer buf = ByteBuffer.allocate(4);
					buf.put(r);
					buf.flip();
					ret = buf.getInt();
				} else {
					// An existing but empty file gives -1, while a missing file makes
					// openFileInput throw and gives -3.
					ret = -1;
				}
			}
			in.close();
		} catch (Exception e) {
			ret = -3;
		}
		if (in != null) {
			try {
				in.close();
			} catch (Exception e) {
			}
			in = null;
		}
		return ret;
	}
	/**
	 * マスター情報の取得
	 * @param m_level
	 * 		[o] 情報を取得する変数
	 * @return
	 * 		0  = 成功
	 * 		-1 = エラー
	 */
	public static int loadMaster(M_Level[] m_level) {
		Log.d("Master",FILE_NAME + " Load Start");
		int res = 0;
		Activity aCon = LichView.aCon;
		InputStream in = null;
		ByteArrayOutputStream bos = null;
		ByteArrayInputStream bis = null;
		DataInputStream dis = null;
		try {
			in = aCon.openFileInput(FILE_NAME);
			bos = new ByteArrayOutputStream();
			// The buffer is sized from available(); if that is 0, the loop reads nothing and
			// readInt then throws EOFException, so an empty file ends in -1.
			byte[] w = new byte[in.available()];
			int size;
			while((size = in.read(w)) > 0){
				bos.write(w, 0, size);
			}
			byte[] read_data = bos.toByteArray();
			bis = new ByteArrayInputStream(read_data);
			dis = new DataInputStream(bis);
			// This is the same leading int that checkMaster returns, so an array sized from
			// checkMaster has enough slots; a smaller one throws and fails the load.
			int count = dis.readInt();
			for (int ct = 0; ct < count; ct++) {
				m_level[ct] = new M_Level();
				m_level[ct].level			= dis.readShort();
				// A level below 1 marks the load as failed, but reading continues and the file is
				// not passed to deleteFile, unlike the exception path.
				if(m_level[ct].level < 1) res = -1; 
				m_level[ct].exp				= dis.readInt();
				m_level[ct].hp_max			= dis.readShort();
				m_level[ct].sp_max			= dis.readShort();
				m_level[ct].brave_max		= dis.readShort();
				m_level[ct].atack			= dis.readShort();
				m_level[ct].defence			= dis.readShort();
				m_level[ct].friend_limit	= dis.readShort();
				m_level[ct].create_time		= dis.readInt();
				m_level[ct].update_time		= dis.readInt();
			}
			bos.close();
			in.close();
			dis.close();
			bis.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			res = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		
		if(in != null) {
			try {
				in.close();
			} catch (Exception e2) {
			}
			in = null;			
		}
		if(bos != null) {
			try {
				bos.close();
			} catch (Exception e2) {
			}
			bos = null;			
		}
		if(dis != null) {
			try {
				dis.close();
			} catch (Exception e2) {
			}
			dis = null;			
		}
		if(bis != null) {
			try {
				bis.close();
			} catch (Exception e2) {
			}
			bis = null;			
		}
		Log.d("Master",FILE_NAME + " Load end");
		return res;
	}
}
