/*
 * Holds one row of per-job rank data, keyed by job_id together with rank, and moves whole tables
 * of such rows between a JSON array, an in-memory array and the private file mJobProficiency.dat.
 * The flow matches the job master. getJSONArray fills a caller-sized array, and saveMaster writes
 * a count and then the records. checkMaster returns that count, and loadMaster reads the records
 * back in the same field order. File access goes through LichView.aCon, which must be set first.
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
 * 職業別熟練度マスタ
 */
public class M_Job_Proficiency {

	/** 職業ID */
	public String job_id;
	/** ランク */
	public int rank;
	/** 必要熟練度 */
	public int job_exp;
	/** HP最大値 */
	public short hp_max;
	/** SP最大値 */
	public short sp_max;
	/** 攻撃力 */
	public short atack;
	/** 防御力 */
	public short defence;
	/** 取得スキルID */
	public String skill_id;
	/** 作成日時 */
	public int create_time;
	/** 更新日時 */
	public int update_time;
	/**
	 * File name shared by the save, check and load methods; its first four bytes hold the record
	 * count.
	 */
	private static final String FILE_NAME = "mJobProficiency.dat";

	/** JSONデータからM_Job_Proficiency[]を作る. @param p_job 値をセットする配列 @param jarray JSONデータ @return 成功:true, 失敗:false */
	public static boolean getJSONArray(M_Job_Proficiency[] p_job, JSONArray jarray) {
		// p_job must be at least as long as jarray, or the loop throws and false is returned with
		// only the earlier entries filled. A bad entry sets ret to false, but parsing goes on.
		boolean ret = true;
		try {
			int cnt = jarray.length();
			LichUtil.logTrace("JSON", "count=" + cnt);

			JSONObject[] jobj = new JSONObject[cnt];

			for (int i = 0; i < cnt; i++) {
				p_job[i] = new M_Job_Proficiency();
				jobj[i] = jarray.getJSONObject(i);
				if (!getJSON(p_job[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	private static boolean getJSON(M_Job_Proficiency p_job, JSONObject jobj) {
		// Each key is read in its own try block, so one missing key keeps its default value
		// without stopping the others.
		boolean ret = true;
		LichUtil.logTrace("http", "getM_JobProficiency");
		try {
			p_job.job_id = jobj.getString("job_id");
			LichUtil.logTrace("getM_JobProficiency", "job_id=" + p_job.job_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.rank = jobj.getInt("rank");
			LichUtil.logTrace("getM_JobProficiency", "rank=" + p_job.rank);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.job_exp = jobj.getInt("job_exp");
			LichUtil.logTrace("getM_JobProficiency", "job_exp=" + p_job.job_exp);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			// The cast to short keeps only the low 16 bits, so a JSON value such as 40000 is
			// stored as 40000 - 65536 = -25536 without any error.
			p_job.hp_max = (short)jobj.getInt("hp_max");
			LichUtil.logTrace("getM_JobProficiency", "hp_max=" + p_job.hp_max);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.sp_max = (short)jobj.getInt("sp_max");
			LichUtil.logTrace("getM_JobProficiency", "sp_max=" + p_job.sp_max);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.atack = (short)jobj.getInt("atack");
			LichUtil.logTrace("getM_JobProficiency", "atack=" + p_job.atack);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.defence = (short)jobj.getInt("defence");
			LichUtil.logTrace("getM_JobProficiency", "defence=" + p_job.defence);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.skill_id = jobj.getString("skill_id");
			LichUtil.logTrace("getM_JobProficiency", "skill_id=" + p_job.skill_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_JobProficiency", "create_time=" + p_job.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			p_job.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_JobProficiency", "update_time=" + p_job.update_time);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	/** プライマリキーに一致するデータを取得する */
	public static M_Job_Proficiency selectByPK(M_Job_Proficiency[] p_jobP, String job_id, int rank) {
		// Returns the first entry where both job_id and rank match, or null when none does. Every
		// element and its job_id must be non-null.
		M_Job_Proficiency tmp = null;

		for (int i = 0; i < p_jobP.length; i++) {
			if (p_jobP[i].job_id.equals(job_id) && p_jobP[i].rank == rank) {
				tmp = p_jobP[i];
				break;
			}
		}

		return tmp;
	}

	public static int saveMaster(M_Job_Proficiency[] jobPros) {
		Log.d("Master", FILE_NAME + " Save Start");
		// Returns 0 on success or -1 on failure. job_id and skill_id must be non-null, or length()
		// throws and the file is deleted.
		int r = 0;
		OutputStream os = null;
		Activity aCon = LichView.aCon;
		// All records are serialized in memory before the file is opened.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(jobPros.length);
			for (int i = 0; i < jobPros.length; i++) {
				// A record with job_id "J01" and skill_id "S1" takes 10 + 4 + 4 + 8 + 8 + 8 = 42
				// bytes. The four stats are written as 2-byte shorts, and loadMaster must read
				// them back with readShort in this same order.
				dos.writeInt(jobPros[i].job_id.length());
				dos.writeChars(jobPros[i].job_id);
				dos.writeInt(jobPros[i].rank);
				dos.writeInt(jobPros[i].job_exp);
				dos.writeShort(jobPros[i].hp_max);
				dos.writeShort(jobPros[i].sp_max);
				dos.writeShort(jobPros[i].atack);
				dos.writeShort(jobPros[i].defence);
				dos.writeInt(jobPros[i].skill_id.length());
				dos.writeChars(jobPros[i].skill_id);
				dos.writeInt(jobPros[i].create_time);
				dos.writeInt(jobPros[i].update_time);
			}
			byte[] p_data = baos.toByteArray();
			os = aCon.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			os.write(p_data, 0, p_data.length);
			os.close();
			dos.close();
			baos.close();
		} catch(Exception e) {
			e.printStackTrace();
			r = -1;
			LichUtil.deleteFile(FILE_NAME);
		}

		// These closes cover the failure path; on success the streams are already closed, and
		// closing them again does no harm.
		if (os != null) {
			try {
				os.close();
			} catch (Exception e) {
			}
		}
		if (dos != null) {
			try {
				dos.close();
			} catch (Exception e) {
			}
		}
		if (baos != null) {
			try {
				baos.close();
			} catch (Exception e) {
			}
		}
		Log.d("Master", FILE_NAME + " Save end");

		return r;
	}

	public static int checkMaster() {
		// Returns the stored record count, -1 for an empty file, or -3 when opening or reading
		// throws, such as when the file does not exist.
		Activity aCon = LichView.aCon;
		InputStream is = null;
		int res = 0;
		byte[] buf = new byte[4];

		try {
			is = aCon.openFileInput(FILE_NAME);
			if (is != null) {
				if (0 < is.available()) {
					is.read(buf, 0, 4);
					// The default big-endian order matches writeInt, so the bytes 00 00 00 0C give
					// 12.
					ByteBuffer bb = ByteBuffer.allocate(4);
					bb.put(buf);
					bb.flip();
					res = bb.getInt();
				} else {
					res = -1;
				}
			}
			is.close();
		} catch (Exception e) {
			res = -3;
		}
		if (is != null) {
			try {
				is.close();
			} catch (Exception e) {
			}
		}
		return res;
	}
	public static int loadMaster(M_Job_Proficiency[] p_jobPros) {
		Log.d("Master", FILE_NAME + " Load Start");
		// Returns 0 on success, or -1 for an empty job_id or any read failure. p_jobPros must hold
		// at least the stored count, which checkMaster can supply.
		int r = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try {

			byte[] buf = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(buf);
			dis = new DataInputStream(bais);

			int len = dis.readInt();
			for (int i = 0; i < len; i++) {

				p_jobPros[i] = new M_Job_Proficiency();
				p_jobPros[i].job_id   = LichUtil.readString(dis);
				// An empty job_id only flags the result; the record is still loaded.
				if (p_jobPros[i].job_id.equals("")) {
					r = -1;
				}

				p_jobPros[i].rank     = dis.readInt();
				p_jobPros[i].job_exp  = dis.readInt();
				// Shorts are read back as signed 16-bit values, so a truncated value such as
				// -25536 stays negative.
				p_jobPros[i].hp_max   = dis.readShort();
				p_jobPros[i].sp_max   = dis.readShort();
				p_jobPros[i].atack    = dis.readShort();
				p_jobPros[i].defence  = dis.readShort();
				p_jobPros[i].skill_id = LichUtil.readString(dis);

				p_jobPros[i].create_time = dis.readInt();
				p_jobPros[i].update_time = dis.readInt();

			}
			bais.close();
			dis.close();
		} catch(Exception e) {
			e.printStackTrace();
			r = -1;
			// Any read error, including a truncated file or an array that is too short, deletes
			// the file before the streams are closed.
			LichUtil.deleteFile(FILE_NAME);
			if (dis != null) {
				try {
					dis.close();
				} catch (Exception e1) {
				}
			}
			if (bais != null) {
				try {
					bais.close();
				} catch (Exception e1) {
				}
			}
		}

		Log.d("Master", FILE_NAME + " Load end");
		return r;
	}
}
