/*
 * Holds one skill master record plus static helpers that move arrays of records between server
 * JSON, an in-memory array and an app-private binary file. getJSONArray fills a caller-allocated
 * array one record at a time through getJSON. saveMaster serializes the array in memory and writes
 * it to FILE_NAME through the Activity held in LichView.aCon. checkMaster returns only the leading
 * record count from that file. loadMaster needs an array at least that long and refills it from
 * the file. The write order in saveMaster and the read order in loadMaster together define the
 * file format, so they must change together.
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
import java.nio.Buffer;
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.ImageUtil;
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * スキルマスター
 *
 */
public class M_Skill {
	/**
	 * Name of the app-private file that saveMaster writes and that checkMaster and loadMaster
	 * read; all three must agree on it.
	 */
	private static final String FILE_NAME="mSkill.dat";

	/** スキルID(主キー) */
	public String skill_id;
	/** スキル名 */
	public String name;
	/** スキル名（日本語） */
	public String name_jp;
	/** 0:スキル　1:魔法 */
	public byte type;
	/** 種類　0:攻撃魔法　1:回復魔法　2:雷魔法　3:状態異常魔法　4:毒魔法　5:厄魔法　6:呪魔法　7：パッシブ　8:アクティブ　9:毒　10:麻痺　11:眠り　12:沈黙　13:エナジードレイン　14:即死 */
	public byte kind;
	/** 能力説明 */
	public String description;
	/** 能力説明（日本語） */
	public String description_jp;
	/** スキルイメージ画像ファイル */
	public String img;
	/** 0:ノンタゲーット　1:範囲選択不可　2:範囲選択可 */
	public byte input_pattern;
	/** input_pattern=2の場合の範囲　0:自分のみ　1:単体　2:全体　3:周囲１マス　4:周囲２マス*/
	public byte effect_range;
	/** input_pattern=2の場合の種別　0:HP　1:EP　2:状態異常ID(0はすべて) */
	public byte effect_point;
	/** 効果量 */
	public int effect_quantity;
	/** 必要なスキルポイント */
	public short skill_point;
	/** 攻撃補正 */
	public short atack;
	/** 防御補正　攻撃魔法では守備で減らす */
	public short defence;
	/** 利用可能ジョブ（カンマ区切り） */
	public String available_job;
	/** 作成日 */
	public int create_time;
	/** 更新日 */
	public int update_time;

	/**
	 * JSON文字列をデータ変換
	 * @param m_skills
	 * @param json_array
	 * @return boolean
	 */
	public static boolean getJSONArray(M_Skill[] m_skills, JSONArray json_array) {
		try {
			int count = json_array.length();
			LichUtil.logTrace("JSON", "count=" + count);
			// The caller must allocate m_skills with at least json_array.length() slots; a shorter
			// array throws inside the loop, which is caught below and reported as false.
			JSONObject[] jobj = new JSONObject[count];

			for (int i = 0; i < count; i++) {
				m_skills[i] = new M_Skill();
				jobj[i] = json_array.getJSONObject(i);
				// Stops at the first record whose getJSON reports a missing or mistyped field, so
				// entries before it stay filled and later slots keep whatever they held before the
				// call.
				if (!getJSON(m_skills[i], jobj[i])) return false;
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
	 * @param m_skill
	 * @param jobj
	 * @return
	 */
	private static boolean getJSON(M_Skill m_skill, JSONObject jobj) {

		// Each field has its own try block, so a missing key only clears result and the remaining
		// fields are still read; a failed record is left partly filled rather than empty.
		boolean result = true;

		LichUtil.logTrace("http", "getM_Skill");
		try {
			m_skill.skill_id = jobj.getString("skill_id");
			LichUtil.logTrace("getM_Skill", "skill_id=" + m_skill.skill_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.name = jobj.getString("name");
			LichUtil.logTrace("getM_Skill", "name=" + m_skill.name);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.name_jp = jobj.getString("name_jp");
			LichUtil.logTrace("getM_Skill", "name_jp=" + m_skill.name_jp);
		} catch (Exception e) {
			result = false;
		}
		try {
			// The narrowing cast keeps only the low 8 bits without any error, so a JSON value of
			// 300 is stored as 44 (300 - 256).
			m_skill.type = (byte) jobj.getInt("type");
			LichUtil.logTrace("getM_Skill", "type=" + m_skill.type);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.kind = (byte) jobj.getInt("kind");
			LichUtil.logTrace("getM_Skill", "kind=" + m_skill.kind);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.description = jobj.getString("description");
			LichUtil.logTrace("getM_Skill", "description=" + m_skill.description);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.description_jp = jobj.getString("description_jp");
			LichUtil.logTrace("getM_Skill", "description_jp=" + m_skill.description_jp);
		} catch (Exception e) {
			result = false;
		}
		try {
			m_skill.img = jobj.getString("img");
			LichUtil.logTrace("getM_Skill", "img=" + m_skill.img);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.input_pattern = (byte) jobj.getInt("input_pattern");
			LichUtil.logTrace("getM_Skill", "input_pattern=" + m_skill.input_pattern);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.effect_range = (byte) jobj.getInt("effect_range");
			LichUtil.logTrace("getM_Skill", "effect_range=" + m_skill.effect_range);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.effect_point = (byte) jobj.getInt("effect_point");
			LichUtil.logTrace("getM_Skill", "effect_point=" + m_skill.effect_point);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.effect_quantity = jobj.getInt("effect_quantity");
			LichUtil.logTrace("getM_Skill", "effect_quantity=" + m_skill.effect_quantity);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// Values outside the short range wrap silently, e.g. 40000 becomes -25536 (40000 -
			// 65536).
			m_skill.skill_point = (short) jobj.getInt("skill_point");
			LichUtil.logTrace("getM_Skill", "skill_point=" + m_skill.skill_point);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.atack = (short) jobj.getInt("atack");
			LichUtil.logTrace("getM_Skill", "atack=" + m_skill.atack);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.defence = (short) jobj.getInt("defence");
			LichUtil.logTrace("getM_Skill", "defence=" + m_skill.defence);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.available_job = jobj.getString("available_job");
			LichUtil.logTrace("getM_Skill", "available_job=" + m_skill.available_job);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_skill.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Skill", "create_time=" + m_skill.create_time);
		} catch (Exception e) {
			result = false;
		}
		try {
			m_skill.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Skill", "update_time=" + m_skill.update_time);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * スキル情報取得
	 * @param db_m_skills
	 * @param skill_id
	 * @return
	 */
	public static M_Skill selectByPK(M_Skill[] db_m_skills, String skill_id) {

		// Linear scan that returns the first element whose skill_id equals the argument, or null
		// when none does; every element and its skill_id must be non-null, and a null argument
		// never matches.
		for (int i = 0; i < db_m_skills.length; i++) {
			if (db_m_skills[i].skill_id.equals(skill_id)) {
				return db_m_skills[i];
			}
		}
		return null;
	}

	/**
	 * スキル画像取得
	 * @param db_m_skill
	 * @return
	 */
	public static Bitmap getImg(M_Skill db_m_skill) {
		// Resolves the record's img file name through ImageUtil.getImage; the instance method
		// below does the same for this record.
		return ImageUtil.getImage(db_m_skill.img);
	}

	/**
	 * スキル画像取得
	 * @return Bitmap
	 */
	public Bitmap getImg() {
		return ImageUtil.getImage(img);
	}

	/**
	 * マスターファイル保存
	 * @param m_skills マスター配列
	 * @return 0:正常終了 -1:エラー(処理失敗)
	 */
	public static int saveMaster(M_Skill[] m_skills){
		int ret=0;

		Log.d("Master", FILE_NAME+" Save Start");

		Activity act= LichView.aCon;
		OutputStream outputStream = null;

		// The whole file is built in memory first, so the file is opened only after every record
		// has been serialized.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			// Layout: a 4-byte big-endian record count, then each record's fields in the order
			// below; loadMaster reads in this same order, so any change here must be mirrored
			// there.
			dos.writeInt(m_skills.length);

			for (int i =0;i<m_skills.length;i++){
				// Each string is stored as its char count as an int followed by two bytes per
				// char, e.g. "S01" takes 4 + 6 = 10 bytes; a null string field throws here and
				// fails the whole save.
				dos.writeInt(m_skills[i].skill_id.length());
				dos.writeChars(m_skills[i].skill_id);
				dos.writeInt(m_skills[i].name.length());
				dos.writeChars(m_skills[i].name);
				dos.writeInt(m_skills[i].name_jp.length());
				dos.writeChars(m_skills[i].name_jp);
				// DataOutputStream.write(int) stores only the low 8 bits, which holds the whole
				// byte field.
				dos.write (m_skills[i].type);
				dos.write (m_skills[i].kind);
				dos.writeInt(m_skills[i].description.length());
				dos.writeChars(m_skills[i].description);
				dos.writeInt(m_skills[i].description_jp.length());
				dos.writeChars(m_skills[i].description_jp);
				dos.writeInt(m_skills[i].img.length());
				dos.writeChars(m_skills[i].img);
				dos.write(m_skills[i].input_pattern);
				dos.write(m_skills[i].effect_range);
				dos.write(m_skills[i].effect_point);
				dos.writeInt(m_skills[i].effect_quantity);
				dos.writeShort(m_skills[i].skill_point);
				dos.writeShort(m_skills[i].atack);
				dos.writeShort(m_skills[i].defence);
				dos.writeInt(m_skills[i].available_job.length());
				dos.writeChars(m_skills[i].available_job);
				dos.writeInt(m_skills[i].create_time);
				dos.writeInt(m_skills[i].update_time);
			}

			byte[] p_data = baos.toByteArray();

			// MODE_PRIVATE replaces any existing contents of the file.
			outputStream = act.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			outputStream.write(p_data, 0, p_data.length);
			outputStream.close();

			dos.close();
			baos.close();

		} catch (Exception e) {
			// On any failure the method returns -1 and calls LichUtil.deleteFile on FILE_NAME.
			e.printStackTrace();
			ret = -1;
			LichUtil.deleteFile(FILE_NAME);
		}

		// These closes cover streams still open when an exception skipped the close calls inside
		// the try; errors from closing are ignored.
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
		// Only the first four bytes, the record count written by saveMaster, are read.
		byte[] r_data= new byte[4];
		try {
			// A missing file makes openFileInput throw, which yields -3.
			inputStream = act.openFileInput(FILE_NAME);

			if (inputStream != null){
				if (inputStream.available() > 0) {
					inputStream.read(r_data, 0, 4);
					// ByteBuffer is big-endian by default, matching DataOutputStream.writeInt, so
					// the bytes 00 00 00 2A give a count of 42.
					ByteBuffer bybf = ByteBuffer.allocate(4);
					bybf.put(r_data);
					((Buffer) bybf).flip();
					// The preceding flip switches the buffer from writing to reading; without it
					// getInt would start at position 4, throw, and the method would return -3.
					m_count = bybf.getInt();
				} else {
					// An existing file with no bytes available is reported as -1, distinct from a
					// missing file.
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
	 * @param m_skills マスター配列
	 * @return 0:正常終了 -1:エラー(処理失敗)
	 */
	public static int loadMaster(M_Skill[] m_skills){
		Log.d("Master", FILE_NAME+" Load Start");
		int ret=0;

		ByteArrayInputStream bais = null;
		DataInputStream dis = null;

		try {
			// The whole file is taken as a byte array from LichUtil.getFileData; any failure while
			// reading or parsing it is caught below.
			byte[] b = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(b);
			dis = new DataInputStream(bais);
		
			// The count stored in the file decides how many records are read; m_skills must have
			// at least that many slots, otherwise the out-of-range index is caught and the load
			// fails.
			int rec_length = dis.readInt();
			for (int i =0;i<rec_length;i++){
				m_skills[i]=new M_Skill();	
				m_skills[i].skill_id=LichUtil.readString(dis);
				// An empty skill_id marks the load as failed, but reading continues, the array is
				// still filled and the file is not deleted.
				if(m_skills[i].skill_id.equals("")){ret =-1;}
				m_skills[i].name=LichUtil.readString(dis);
				m_skills[i].name_jp=LichUtil.readString(dis);
				// These reads must follow the exact order and widths written by saveMaster; any
				// mismatch misaligns every field after it.
				m_skills[i].type=dis.readByte();
				m_skills[i].kind=dis.readByte();
				m_skills[i].description=LichUtil.readString(dis);
				m_skills[i].description_jp=LichUtil.readString(dis);
				m_skills[i].img=LichUtil.readString(dis);
				m_skills[i].input_pattern =dis.readByte();
				m_skills[i].effect_range=dis.readByte();
				m_skills[i].effect_point=dis.readByte();
				m_skills[i].effect_quantity=dis.readInt();
				m_skills[i].skill_point=dis.readShort();
				m_skills[i].atack=dis.readShort();
				m_skills[i].defence=dis.readShort();
				m_skills[i].available_job=LichUtil.readString(dis);
				m_skills[i].create_time=dis.readInt();
				m_skills[i].update_time=dis.readInt();
			}
			bais.close();
			dis.close();

		} catch (Exception e) {
			// Any failure returns -1 and calls LichUtil.deleteFile on FILE_NAME, then closes
			// whichever streams were opened.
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
