/*
 * Holds one login-bonus row, a consecutive-day count with its lottery ID, and moves such rows
 * between org.json input, an in-memory array and a private binary file. getJSONArray fills a
 * caller-supplied array, and selectByPK finds a row by day count. saveMaster writes a leading
 * record count followed by variable-length records, checkMaster reads back only that count, and
 * loadMaster decodes the file through LichUtil helpers. File access goes through the Activity in
 * LichView.aCon.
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
 * ログインボーナス情報
 */
public class M_Login_Bonus {
	public int		consecutive_login_days;		// 連続ログイン日数
	public String	lottery_id;					// 抽選ID

	// JSONのデータを格納する
	public static boolean getJSONArray(M_Login_Bonus[] m_login, JSONArray jarray) {

		try {
			int count = jarray.length();
			LichUtil.logTrace("JSON", "count=" + count);

			JSONObject[] jobj = new JSONObject[count];

			//キーに対する値を取り出す
			for (int ct = 0; ct < count; ct++) {
				// The caller's array needs at least jarray.length() slots; the loop stops at the
				// first element that fails, leaving later slots untouched.
				m_login[ct] = new M_Login_Bonus();
				jobj[ct] = jarray.getJSONObject(ct);
				if (!getJSON(m_login[ct], jobj[ct])) return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	// JSONのデータを格納する
	private static boolean getJSON(M_Login_Bonus g_mLoginBonus, JSONObject jobj) {
		// The two keys are read in separate try blocks, so a bad consecutive_login_days still lets
		// lottery_id be read; either failure returns false.
		boolean ret = true;
		
		LichUtil.logTrace("http", "getM_Login_Bonus");
		try {
			g_mLoginBonus.consecutive_login_days	= jobj.getInt("consecutive_login_days");
			LichUtil.logTrace("getM_Login_Bonus", "consecutive_login_days=" + g_mLoginBonus.consecutive_login_days);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			g_mLoginBonus.lottery_id	= jobj.getString("lottery_id");
			LichUtil.logTrace("getM_Login_Bonus", "lottery_id=" + g_mLoginBonus.lottery_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	// ログイン連続日数情報の取得
	public static M_Login_Bonus selectByPK(M_Login_Bonus[] m_login, int consecutive_login_days) {
		for (int ct = 0; ct < m_login.length; ct++) {
			if(m_login[ct].consecutive_login_days == consecutive_login_days) {
				return m_login[ct];
			}
		}
		return null;
	}

	/********************
	 * マスターデータ	*
	 ********************/

	private static final String FILE_NAME = "mLoginBonus.dat";

	/**
	 * マスター情報の保存
	 * @param m_login
	 * 		[m] 保存するマスタデータ
	 * @return
	 * 		0  = 成功
	 * 		-1 = エラー
	 */
	public static int saveMaster(M_Login_Bonus[] m_login) {
		int res = 0;
		Log.d("Master", FILE_NAME + " Save Start");
		Activity aCon = LichView.aCon;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		OutputStream out = null;
		try {
			// Per record comes an int day count, an int char length, then the ID as two big-endian
			// bytes per char, so a 3-char ID makes a 4 + 4 + 6 = 14 byte record.
			dos.writeInt(m_login.length);
			for (int ct = 0; ct < m_login.length; ct++) {
				dos.writeInt(m_login[ct].consecutive_login_days);
				// A null lottery_id throws here; the exception is caught, and the save returns -1.
				dos.writeInt(m_login[ct].lottery_id.length());
				dos.writeChars(m_login[ct].lottery_id);
			}
			byte[] data = bos.toByteArray();
			out = aCon.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			out.write(data, 0, data.length);
			out.close();
			dos.close();
			bos.close();

		} catch (Exception e) {
			e.printStackTrace();
			res = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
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
		byte[] r = new byte[4];
		try {
			in = aCon.openFileInput(FILE_NAME);
			if(in != null) {
				if(in.available() > 0) {
					in.read(r, 0, 4);
					ByteBuffer buf = ByteBuffer.allocate(4);
					buf.put(r);
					buf.flip();
					// Returns the leading record count; an empty file gives -1 and a file that
					// cannot be opened or read gives -3.
					ret = buf.getInt();
				} else {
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
	 * @param m_login
	 * 		[o] 情報を取得する変数
	 * @return
	 * 		0  = 成功
	 * 		-1 = エラー
	 */
	public static int loadMaster(M_Login_Bonus[] m_login) {
		Log.d("Master",FILE_NAME + " Load Start");
		int res = 0;
		ByteArrayInputStream bis = null;
		DataInputStream dis = null;
		try {
			// Any exception from LichUtil.getFileData or from decoding sets -1 and passes the file
			// name to LichUtil.deleteFile.
			byte[] s = LichUtil.getFileData(FILE_NAME);
			bis = new ByteArrayInputStream(s);
			dis = new DataInputStream(bis);
			// The array must hold at least count slots, the same leading int that checkMaster
			// reports.
			int count = dis.readInt();
			for (int ct = 0; ct < count; ct++) {
				m_login[ct] = new M_Login_Bonus();
				m_login[ct].consecutive_login_days	= dis.readInt();
				m_login[ct].lottery_id				= LichUtil.readString(dis);
				// An empty ID flags the load as failed, but reading continues and the file is not
				// passed to deleteFile.
				if(m_login[ct].lottery_id.equals("")) res = -1;
			}
			bis.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			res = -1;
			LichUtil.deleteFile(FILE_NAME);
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
