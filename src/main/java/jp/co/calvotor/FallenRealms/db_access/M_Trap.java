/*
 * Holds one trap master record plus static helpers that move arrays of records between server
 * JSON, an in-memory array and an app-private binary file. getJSONArray fills a caller-allocated
 * array through getJSON, and saveMaster writes the array to FILE_NAME through the Activity in
 * LichView.aCon. checkMaster returns the record count stored at the start of that file, and
 * loadMaster refills an array of at least that length. The field order written by saveMaster and
 * read by loadMaster is the file format, so both must change together.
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

/**
 * トラップマスター
 *
 */
public class M_Trap {
	/**
	 * Name of the app-private file shared by saveMaster, checkMaster and loadMaster.
	 */
	private static final String FILE_NAME="mTrap.dat";

	/** トラップID(主キー) */
	public String trap_id;
	/** 種類　1:火　2:氷　3:雷　4:毒　5:厄　6:呪　7:見えない */
	public short kind;
	/** 0:自分のみ　1:単体　2:全体　3:周囲１マス　4:周囲２マス */
	public byte effect_range;
	/** 0:HP　1:EP　2:状態異常ID（0はすべて） */
	public byte effect_point;
	/** 効果量 */
	public short effect_quantity;
	/** 作成日 */
	public int create_time;
	/** 更新日 */
	public int update_time;

	/**
	 * JSON文字列をデータ変換
	 * @param m_traps
	 * @param json_array
	 * @return boolean
	 */
	public static boolean getJSONArray(M_Trap[] m_traps, JSONArray json_array) {
		try {
			int count = json_array.length();

			LichUtil.logTrace("JSON", "count=" + count);
			// m_traps must have at least json_array.length() slots; a shorter array throws, which
			// is caught and returned as false.
			JSONObject[] jobj = new JSONObject[count];

			for (int i = 0; i < count; i++) {
				m_traps[i] = new M_Trap();
				jobj[i] = json_array.getJSONObject(i);
				// Stops at the first record with a missing or mistyped field, leaving earlier
				// entries filled and later slots untouched.
				if (!getJSON(m_traps[i], jobj[i])) return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * JSONをテーブルデータに変換
	 * 
	 * @param m_trap
	 * @param jobj
	 * @return
	 */
	private static boolean getJSON(M_Trap m_trap, JSONObject jobj) {

		// Every field is read in its own try block, so one bad key clears result while the other
		// fields are still filled.
		boolean result = true;

		LichUtil.logTrace("http", "getM_Trap");
		try {
			m_trap.trap_id = jobj.getString("trap_id");
			LichUtil.logTrace("getM_Trap", "trap_id=" + m_trap.trap_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_trap.kind = (short) jobj.getInt("kind");
			LichUtil.logTrace("getM_Trap", "kind=" + m_trap.kind);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// The byte cast keeps only the low 8 bits, e.g. 300 becomes 44.
			m_trap.effect_range = (byte) jobj.getInt("effect_range");
			LichUtil.logTrace("getM_Trap", "effect_range=" + m_trap.effect_range);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_trap.effect_point = (byte) jobj.getInt("effect_point");
			LichUtil.logTrace("getM_Trap", "effect_point=" + m_trap.effect_point);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// effect_quantity is a short here, so values beyond its range wrap, e.g. 40000 becomes
			// -25536.
			m_trap.effect_quantity = (short) jobj.getInt("effect_quantity");
			LichUtil.logTrace("getM_Trap", "effect_quantity=" + m_trap.effect_quantity);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_trap.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Trap", "create_time=" + m_trap.create_time);
		} catch (Exception e) {
			result = false;
		}
		try {
			m_trap.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Trap", "update_time=" + m_trap.update_time);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * トラップ情報取得
	 * @param db_m_traps
	 * @param trap_id
	 * @return
	 */
	public static M_Trap selectByPK(M_Trap[] db_m_traps, String trap_id) {

		// Returns the first element whose trap_id equals the argument, or null; elements and their
		// trap_id must be non-null.
		for (int i = 0; i < db_m_traps.length; i++) {
			if (db_m_traps[i].trap_id.equals(trap_id)) {
				return db_m_traps[i];
			}
		}
		return null;
	}

	/**
	 * マスターファイル保存
	 * @param m_traps マスター配列
	 * @return 0:正常終了 -1:エラー(処理失敗)
	 */
	public static int saveMaster(M_Trap[] m_traps){
		int ret=0;

		Log.d("Master", FILE_NAME+" Save Start");

		Activity act= LichView.aCon;
		OutputStream outputStream = null;

		// Records are serialized fully in memory before the file is opened.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			// Per record: trap_id as an int length plus two bytes per char, kind as a short, two
			// single bytes, effect_quantity as a short, then two ints; e.g. trap_id "T1" gives
			// 4+4+2+1+1+2+4+4 = 22 bytes.
			dos.writeInt(m_traps.length);

			for (int i =0;i<m_traps.length;i++){
				dos.writeInt(m_traps[i].trap_id.length());
				dos.writeChars(m_traps[i].trap_id);
				dos.writeShort(m_traps[i].kind);
				dos.write(m_traps[i].effect_range);
				dos.write(m_traps[i].effect_point);
				dos.writeShort(m_traps[i].effect_quantity);
				dos.writeInt(m_traps[i].create_time);
				dos.writeInt(m_traps[i].update_time);
			}

			byte[] p_data = baos.toByteArray();

			// MODE_PRIVATE replaces any existing contents of the file.
			outputStream = act.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			outputStream.write(p_data, 0, p_data.length);
			outputStream.close();

			dos.close();
			baos.close();

		} catch (Exception e) {
			// Any failure returns -1 and calls LichUtil.deleteFile on FILE_NAME.
			e.printStackTrace();
			ret = -1;
			LichUtil.deleteFile(FILE_NAME);
		}

		// Closes streams left open when an exception skipped the closes in the try; close errors
		// are ignored.
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch(Exception e){}
		}
		if (dos != null) {
			try {
				dos.close();
			} catch(Exception e){}
		}
		if (baos != null) {
			try {
				baos.close();
			} catch(Exception e){}
		}

		Log.d("Master", FILE_NAME+" Save end");

		return ret;
	}

	/**
	 * マスターファイル存在チェック
	 * @return マスター件数  (0:存在するが0件) (-1:ファイルが空) (-3:ファイルがない、またはアクセス失敗)
	 */
	public static int checkMaster(){
		int m_count = 0;
		Activity act=LichView.aCon;

		InputStream inputStream = null;
		byte[] r_data= new byte[4];
		try {
			// A missing file throws here and yields -3.
			inputStream = act.openFileInput(FILE_NAME);

			if (inputStream != null){
				if (inputStream.available() > 0) {
					inputStream.read(r_data, 0, 4);
					ByteBuffer bybf = ByteBuffer.allocate(4);
					bybf.put(r_data);
					((Buffer) bybf).flip();
					// The four leading bytes are read as a big-endian int, matching writeInt, so
					// 00 00 00 05 gives 5.
					m_count = bybf.getInt();
				} else {
					// An existing but empty file yields -1.
					m_count = -1;
				}
			}
			inputStream.close();
		} catch (Exception e) {
			m_count=-3;
		}
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch(Exception e){}
		}

		return m_count;
	}

	/**
	 * マスターファイル読み込み
	 * @param m_traps マスター配列
	 * @return 0:正常終了 -1:エラー(処理失敗)
	 */
	public static int loadMaster(M_Trap[] m_traps){
		Log.d("Master", FILE_NAME+" Load Start");
		int ret=0;

		ByteArrayInputStream bais = null;
		DataInputStream dis = null;

		try {
			byte[] b = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(b);
			dis = new DataInputStream(bais);
		
			// m_traps must have at least this many slots; otherwise the index error is caught and
			// the load fails with -1.
			int rec_length = dis.readInt();
			for (int i =0;i<rec_length;i++){
				m_traps[i]=new M_Trap();	
				m_traps[i].trap_id=LichUtil.readString(dis);
				// An empty trap_id sets -1 but the loop continues and the file is kept.
				if(m_traps[i].trap_id.equals("")){ret =-1;}
				// Reads must match saveMaster's order and widths, including the two-byte kind and
				// effect_quantity.
				m_traps[i].kind=dis.readShort();
				m_traps[i].effect_range=dis.readByte();
				m_traps[i].effect_point=dis.readByte();
				m_traps[i].effect_quantity=dis.readShort();
				m_traps[i].create_time=dis.readInt();
				m_traps[i].update_time=dis.readInt();
			}
			bais.close();
			dis.close();

		} catch (Exception e) {
			// Any failure returns -1, calls LichUtil.deleteFile on FILE_NAME and closes whichever
			// streams were opened.
			e.printStackTrace();
			ret = -1;
			LichUtil.deleteFile(FILE_NAME);

			if (dis != null) {
				try {
					dis.close();
				} catch(Exception e1){}
			}
			if (bais != null) {
				try {
					bais.close();
				} catch(Exception e1){}
			}
		}

		Log.d("Master", FILE_NAME+" Load end");
		return ret;
	}

}
