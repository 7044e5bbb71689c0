/*
 * Holds one row of job master data and moves whole tables of such rows between three forms: a JSON
 * array, an in-memory M_Job[] and the app-private file mJob.dat. getJSONArray fills a caller-sized
 * array from JSON, and saveMaster writes that array as a count followed by fixed-order records.
 * checkMaster reads only the count header, which can be used to size the array before loadMaster
 * reads the records back. Every file method goes through the shared Activity in LichView.aCon, so
 * it must be set before any of them is called. selectByPK and the image getters work on rows that
 * are already loaded.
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
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.ImageUtil;
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 職業マスタ
 */
public class M_Job {
	/** 職業ID */
	public String job_id;
	/** 職業名称 */
	public String name;
	/** 職業名称(日本語) */
	public String name_jp;
	/** 職業説明 */
	public String description;
	/** 職業説明(日本語) */
	public String description_jp;
	/** 画像コードファイル名(男) */
	public String img_male;
	/** 画像コードファイル名(女) */
	public String img_female;
	/** 武器ID */
	public String weapon_id;
	/** 防具ID(頭) */
	public String helmet_id;
	/** 防具ID(体) */
	public String armor_id;
	/** 防具ID(盾) */
	public String shield_id;
	/** 作成日時 */
	public int create_time;
	/** 更新日時 */
	public int update_time;
	/**
	 * File name shared by saveMaster, checkMaster and loadMaster; the file begins with a 4-byte
	 * big-endian record count.
	 */
	private static final String FILE_NAME = "mJob.dat";

	/** JSONデータからjob[]を作る. @param p_job 値をセットするjob[] @param jarray JSONデータ @return 成功:true, 失敗:false */
	public static boolean getJSONArray(M_Job[] p_job, JSONArray jarray) {
		// p_job must be at least as long as jarray; a shorter array throws inside the try and
		// returns false, with only the earlier entries filled. A bad entry sets ret to false, but
		// later entries are still parsed.
		boolean ret = true;
		try {
			int cnt = jarray.length();
			LichUtil.logTrace("JSON", "count=" + cnt);

			// Holds each element only for the loop; the parsed values end up in p_job.
			JSONObject[] jobj = new JSONObject[cnt];

			for (int i = 0; i < cnt; i++) {
				p_job[i] = new M_Job();
				jobj[i] = jarray.getJSONObject(i);
				if (!getJSON(p_job[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	private static boolean getJSON(M_Job p_job, JSONObject jobj) {
		// Each key is read in its own try block, so one missing or mistyped key sets ret to false
		// without skipping the rest. The failed field keeps its default, null for strings or 0 for
		// the times.
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Job");
		try {
			p_job.job_id = jobj.getString("job_id");
			LichUtil.logTrace("getM_Job", "job_id=" + p_job.job_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.name = jobj.getString("name");
			LichUtil.logTrace("getM_Job", "name=" + p_job.name);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.name_jp = jobj.getString("name_jp");
			LichUtil.logTrace("getM_Job", "name_jp=" + p_job.name_jp);
		} catch (Exception e) {
			ret = false;
		}

		try {
			p_job.description = jobj.getString("description");
			LichUtil.logTrace("getM_Job", "description=" + p_job.description);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.description_jp = jobj.getString("description_jp");
			LichUtil.logTrace("getM_Job", "description_jp=" + p_job.description_jp);
		} catch (Exception e) {
			ret = false;
		}
		try {
			p_job.img_male = jobj.getString("img_male");
			LichUtil.logTrace("getM_Job", "img_male=" + p_job.img_male);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.img_female = jobj.getString("img_female");
			LichUtil.logTrace("getM_Job", "img_female=" + p_job.img_female);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.weapon_id = jobj.getString("weapon_id");
			LichUtil.logTrace("getM_Job", "weapon_id=" + p_job.weapon_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.helmet_id = jobj.getString("helmet_id");
			LichUtil.logTrace("getM_Job", "helmet_id=" + p_job.helmet_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.armor_id = jobj.getString("armor_id");
			LichUtil.logTrace("getM_Job", "armor_id=" + p_job.armor_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.shield_id = jobj.getString("shield_id");
			LichUtil.logTrace("getM_Job", "shield_id=" + p_job.shield_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			p_job.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Job", "create_time=" + p_job.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			p_job.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Job", "update_time=" + p_job.update_time);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	/** プライマリキーに一致するデータを取得する */
	public static M_Job selectByPK(M_Job[] p_job, String job_id) {
		// Linear scan that returns the first entry whose job_id equals the argument, or null when
		// none does. Every element and its job_id must be non-null, or the lookup throws; a null
		// argument matches nothing.
		M_Job tmp = null;

		for (int i = 0; i < p_job.length; i++) {
			if (p_job[i].job_id.equals(job_id)) {
				tmp = p_job[i];
				break;
			}
		}

		return tmp;
	}

	public static Bitmap getImg_male(M_Job job) {
		// The static and instance getters both pass the stored file name to ImageUtil.getImage, so
		// they give the same result for the same row.
		return ImageUtil.getImage(job.img_male);
	}

	public Bitmap getImg_male() {
		return ImageUtil.getImage(img_male);
	}

	public static Bitmap getImg_female(M_Job job) {
		return ImageUtil.getImage(job.img_female);
	}

	public Bitmap getImg_female() {
		return ImageUtil.getImage(img_female);
	}

	public static int saveMaster(M_Job[] jobs) {
		Log.d("Master", FILE_NAME + " Save Start");
		// Returns 0 on success or -1 on any failure. Every string field must be non-null, because
		// length() on a null throws and sends control to the catch block.
		int r = 0;
		OutputStream os = null;
		Activity aCon = LichView.aCon;
		// All records are serialized in memory first, so the file is opened only after the whole
		// byte array has been built.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(jobs.length);
			for (int i = 0; i < jobs.length; i++) {
				// Each string is stored as its char count as an int, followed by two bytes per
				// char; job_id "J01" takes 4 + 6 = 10 bytes. This field order must match
				// loadMaster exactly.
				dos.writeInt(jobs[i].job_id.length());
				dos.writeChars(jobs[i].job_id);
				dos.writeInt(jobs[i].name.length());
				dos.writeChars(jobs[i].name);
				dos.writeInt(jobs[i].name_jp.length());
				dos.writeChars(jobs[i].name_jp);
				dos.writeInt(jobs[i].description.length());
				dos.writeChars(jobs[i].description);
				dos.writeInt(jobs[i].description_jp.length());
				dos.writeChars(jobs[i].description_jp);
				dos.writeInt(jobs[i].img_male.length());
				dos.writeChars(jobs[i].img_male);
				dos.writeInt(jobs[i].img_female.length());
				dos.writeChars(jobs[i].img_female);
				dos.writeInt(jobs[i].weapon_id.length());
				dos.writeChars(jobs[i].weapon_id);
				dos.writeInt(jobs[i].helmet_id.length());
				dos.writeChars(jobs[i].helmet_id);
				dos.writeInt(jobs[i].armor_id.length());
				dos.writeChars(jobs[i].armor_id);
				dos.writeInt(jobs[i].shield_id.length());
				dos.writeChars(jobs[i].shield_id);
				dos.writeInt(jobs[i].create_time);
				dos.writeInt(jobs[i].update_time);
			}
			byte[] p_data = baos.toByteArray();
			// MODE_PRIVATE replaces any earlier contents instead of appending.
			os = aCon.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			os.write(p_data, 0, p_data.length);
			os.close();
			dos.close();
			baos.close();
		} catch(Exception e) {
			e.printStackTrace();
			r = -1;
			// On failure the file is removed, as loadMaster also does when reading fails.
			LichUtil.deleteFile(FILE_NAME);
		}

		// These closes cover the failure path, where the try block exited before reaching its own
		// close calls; closing twice on success does no harm.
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
		// Returns the record count from the header without parsing any records. It returns -1 if
		// the file is empty, or -3 if opening or reading throws, for example when no file exists
		// yet.
		Activity aCon = LichView.aCon;
		InputStream is = null;
		int res = 0;
		byte[] buf = new byte[4];

		try {
			is = aCon.openFileInput(FILE_NAME);
			if (is != null) {
				if (0 < is.available()) {
					is.read(buf, 0, 4);
					// ByteBuffer reads big-endian by default, which matches
					// DataOutputStream.writeInt; the bytes 00 00 00 05 give 5.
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
	public static int loadMaster(M_Job[] p_jobs) {
		Log.d("Master", FILE_NAME + " Load Start");
		// Returns 0 on success, or -1 if reading fails or any record has an empty job_id. p_jobs
		// must hold at least the stored count; a smaller array throws and ends up in the catch
		// block.
		int r = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try {

			byte[] buf = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(buf);
			dis = new DataInputStream(bais);

			int len = dis.readInt();
			for (int i = 0; i < len; i++) {

				p_jobs[i] = new M_Job();
				p_jobs[i].job_id = LichUtil.readString(dis);
				// An empty job_id only marks the result as -1; the record is still kept and
				// loading goes on.
				if (p_jobs[i].job_id.equals("")) {
					r = -1;
				}

				p_jobs[i].name = LichUtil.readString(dis);
				p_jobs[i].name_jp = LichUtil.readString(dis);
				p_jobs[i].description = LichUtil.readString(dis);
				p_jobs[i].description_jp = LichUtil.readString(dis);

				p_jobs[i].img_male   = LichUtil.readString(dis);
				p_jobs[i].img_female = LichUtil.readString(dis);

				p_jobs[i].weapon_id = LichUtil.readString(dis);
				p_jobs[i].helmet_id = LichUtil.readString(dis);
				p_jobs[i].armor_id = LichUtil.readString(dis);
				p_jobs[i].shield_id = LichUtil.readString(dis);

				// The fields are read in the same order saveMaster writes them, so any change to
				// one side must also be made to the other.
				p_jobs[i].create_time = dis.readInt();
				p_jobs[i].update_time = dis.readInt();

			}
			bais.close();
			dis.close();
		} catch(Exception e) {
			e.printStackTrace();
			r = -1;
			// Any read error deletes the file and closes the streams that were already opened.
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
