/*
 * Holds one monster master record and moves arrays of such records between JSON, a private binary
 * file named mMonster.dat, and in-memory lookup. getJSONArray fills a caller-supplied array, one
 * record at a time, through getJSON. saveMaster writes the array field by field, and loadMaster
 * reads it back in exactly the same order and widths, so the two must be changed together.
 * checkMaster reads only the leading record count. All three file methods reach app storage
 * through the Activity in LichView.aCon, which must be set before they run.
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
 * Fields are public and filled directly by the parsers; a field that could not be read keeps its
 * Java default of null or 0.
 */
public class M_Monster {
	public String monster_id;
	public short no;
	public String name;
	public String name_jp;
	public String description;
	public String description_jp;
	public String img;
	public String thumbnail_img;
	public short hp_max;
	public short atack;
	public short defence;
	public byte atk_nor_single;
	public byte atk_nor_whole;
	public byte atk_sts_single;
	public byte atk_sts_whole;
	public byte atk_snk_single;
	public byte atk_snk_whole;
	public byte critical;
	public short move_type;
	public short rare;
	public int exp;
	public int red_orb;
	public int blue_orb;
	public int yellow_orb;
	public int gold;
	public short drop_rate;
	public String drop_item_id1;
	public byte drop_item_rate1;
	public String drop_item_id2;
	public byte drop_item_rate2;
	public int create_time;
	public int update_time;
	
	/**
	 * The container must have at least mon_array.length() slots; otherwise the index exception is
	 * caught, false is returned, and slots already filled stay filled. A record with missing
	 * fields does not stop the loop, because getJSON reports failure by return value instead of
	 * throwing, so later records are still parsed.
	 */
	public static boolean getJSONArray(M_Monster[] m_monster_container, JSONArray mon_array) {
		boolean ret = true;
		try {
			int count = mon_array.length();
			LichUtil.logTrace("JSON", "count=" + count);
			// Each parsed object is kept only for the getJSON call in the same iteration.
			JSONObject[] jobj = new JSONObject[count];
			for (int ck = 0; ck < count; ck++) {
				m_monster_container[ck] = new M_Monster();
				jobj[ck] = mon_array.getJSONObject(ck);
				if (!M_Monster.getJSON(m_monster_container[ck], jobj[ck])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Every key is read in its own try block, so a missing or mistyped key leaves only that field
	 * at its default and sets the result to false, while all later keys are still read. Failures
	 * on name_jp, description_jp, create_time and update_time are flagged without printing a stack
	 * trace.
	 */
	private static boolean getJSON(M_Monster mon, JSONObject jobj) {
		boolean ret = true;
		LichUtil.logTrace("http","getM_Monster");
		
		try {
			mon.monster_id = jobj.getString("monster_id");
			LichUtil.logTrace("getM_Monster", "monster_id=" + mon.monster_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// The int from JSON is narrowed to short, so values outside -32768..32767 wrap; for
			// example 40000 becomes 40000 - 65536 = -25536.
			mon.no = (short)jobj.getInt("no");
			LichUtil.logTrace("getM_Monster", "no=" + mon.no);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		
		try {
			mon.name = jobj.getString("name");
			LichUtil.logTrace("getM_Monster", "name=" + mon.name);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.name_jp = jobj.getString("name_jp");
			LichUtil.logTrace("getM_Monster", "name_jp=" + mon.name_jp);
		} catch (Exception e) {
			ret = false;
		}
		try {
			mon.description = jobj.getString("description");
			LichUtil.logTrace("getM_Monster", "description=" + mon.description);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.description_jp = jobj.getString("description_jp");
			LichUtil.logTrace("getM_Monster", "description_jp=" + mon.description_jp);
		} catch (Exception e) {
			ret = false;
		}
		try {
			mon.img = jobj.getString("img");
			LichUtil.logTrace("getM_Monster", "img=" + mon.img);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.thumbnail_img = jobj.getString("thumbnail_img");
			LichUtil.logTrace("getM_Monster", "thumbnail_img=" + mon.thumbnail_img);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.hp_max = (short)jobj.getInt("hp_max");
			LichUtil.logTrace("getM_Monster", "hp_max=" + mon.hp_max);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.atack = (short)jobj.getInt("atack");
			LichUtil.logTrace("getM_Monster", "atack=" + mon.atack);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.defence = (short)jobj.getInt("defence");
			LichUtil.logTrace("getM_Monster", "defence=" + mon.defence);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// Narrowing to byte keeps only the low 8 bits, so values above 127 wrap; for example
			// 200 becomes -56.
			mon.atk_nor_single = (byte)jobj.getInt("atk_nor_single");
			LichUtil.logTrace("getM_Monster", "atk_nor_single=" + mon.atk_nor_single);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.atk_nor_whole = (byte)jobj.getInt("atk_nor_whole");
			LichUtil.logTrace("getM_Monster", "atk_nor_whole=" + mon.atk_nor_whole);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.atk_sts_single = (byte)jobj.getInt("atk_sts_single");
			LichUtil.logTrace("getM_Monster", "atk_sts_single=" + mon.atk_sts_single);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.atk_sts_whole = (byte)jobj.getInt("atk_sts_whole");
			LichUtil.logTrace("getM_Monster", "atk_sts_whole=" + mon.atk_sts_whole);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.atk_snk_single = (byte)jobj.getInt("atk_snk_single");
			LichUtil.logTrace("getM_Monster", "atk_snk_single=" + mon.atk_snk_single);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.atk_snk_whole = (byte)jobj.getInt("atk_snk_whole");
			LichUtil.logTrace("getM_Monster", "atk_snk_whole=" + mon.atk_snk_whole);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.critical = (byte)jobj.getInt("critical");
			LichUtil.logTrace("getM_Monster", "critical=" + mon.critical);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.move_type = (short)jobj.getInt("move_type");
			LichUtil.logTrace("getM_Monster", "move_type=" + mon.move_type);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.rare = (short)jobj.getInt("rare");
			LichUtil.logTrace("getM_Monster", "rare=" + mon.rare);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.exp = jobj.getInt("exp");
			LichUtil.logTrace("getM_Monster", "exp=" + mon.exp);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.red_orb = jobj.getInt("red_orb");
			LichUtil.logTrace("getM_Monster", "red_orb=" + mon.red_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.blue_orb = jobj.getInt("blue_orb");
			LichUtil.logTrace("getM_Monster", "blue_orb=" + mon.blue_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.yellow_orb = jobj.getInt("yellow_orb");
			LichUtil.logTrace("getM_Monster", "yellow_orb=" + mon.yellow_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.gold = jobj.getInt("gold");
			LichUtil.logTrace("getM_Monster", "gold=" + mon.gold);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.drop_rate = (short)jobj.getInt("drop_rate");
			LichUtil.logTrace("getM_Monster", "drop_rate=" + mon.drop_rate);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.drop_item_id1 = jobj.getString("drop_item_id1");
			LichUtil.logTrace("getM_Monster", "drop_item_id1=" + mon.drop_item_id1);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.drop_item_rate1 = (byte)jobj.getInt("drop_item_rate1");
			LichUtil.logTrace("getM_Monster", "drop_item_rate1=" + mon.drop_item_rate1);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.drop_item_id2 = jobj.getString("drop_item_id2");
			LichUtil.logTrace("getM_Monster", "drop_item_id2=" + mon.drop_item_id2);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.drop_item_rate2 = (byte)jobj.getInt("drop_item_rate2");
			LichUtil.logTrace("getM_Monster", "drop_item_rate2=" + mon.drop_item_rate2);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			mon.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Monster", "create_time=" + mon.create_time);
		} catch (Exception e) {
			ret = false;
		}
		try {
			mon.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Monster", "update_time=" + mon.update_time);
		} catch (Exception e) {
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Linear scan that returns the first record whose monster_id equals the argument, or null if
	 * none does; with duplicate ids the lowest index wins. Every slot and its monster_id must be
	 * non-null, or the scan throws a NullPointerException; a null argument simply matches nothing.
	 */
	public static M_Monster selectByPK(M_Monster[] m_monster_container, String monster_id) {
		M_Monster mm = null;
		for (int i = 0; i < m_monster_container.length; i++) {
			if (m_monster_container[i].monster_id.equals(monster_id)) {
				mm = m_monster_container[i];
				break;
			}
		}
		return mm;
	}
	
	/**
	 * The static and instance forms resolve the same img path through ImageUtil.getImage; the
	 * static form throws on a null monster.
	 */
	public static Bitmap getImg(M_Monster monster) {
		return ImageUtil.getImage(monster.img);
	}
	public Bitmap getImg() {
		return ImageUtil.getImage(this.img);
	}
	public static Bitmap getThumbnail_img(M_Monster monster) {
		return ImageUtil.getImage(monster.thumbnail_img);
	}
	public Bitmap getThumbnail_img() {
		return ImageUtil.getImage(this.thumbnail_img);
	}
	
	private static final String FILE_NAME = "mMonster.dat";
	
	/**
	 * Returns 0 on success and -1 on any failure. The layout is a 4-byte record count, then for
	 * each record: strings as a 4-byte char count followed by two bytes per UTF-16 char, shorts in
	 * 2 bytes, bytes in 1, and ints in 4, all big-endian. For example, a monster_id of "M01" takes
	 * 4 + 3*2 = 10 bytes. Any null String field throws inside the loop and takes the failure path.
	 */
	public static int saveMaster(M_Monster[] m_monster_container) {
		int ret = 0;
		
		Log.d("Master", FILE_NAME + " Save Start");
		
		Activity activity = LichView.aCon;
		OutputStream out = null;
		// Records are encoded into memory first, and the file is opened only after every record
		// has been encoded.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(m_monster_container.length);
			for (int ck = 0; ck < m_monster_container.length; ck++) {
				dos.writeInt(m_monster_container[ck].monster_id.length());
				dos.writeChars(m_monster_container[ck].monster_id);
				dos.writeShort(m_monster_container[ck].no);
				dos.writeInt(m_monster_container[ck].name.length());
				dos.writeChars(m_monster_container[ck].name);
				dos.writeInt(m_monster_container[ck].name_jp.length());
				dos.writeChars(m_monster_container[ck].name_jp);
				dos.writeInt(m_monster_container[ck].description.length());
				dos.writeChars(m_monster_container[ck].description);
				dos.writeInt(m_monster_container[ck].description_jp.length());
				dos.writeChars(m_monster_container[ck].description_jp);
				dos.writeInt(m_monster_container[ck].img.length());
				dos.writeChars(m_monster_container[ck].img);
				dos.writeInt(m_monster_container[ck].thumbnail_img.length());
				dos.writeChars(m_monster_container[ck].thumbnail_img);
				dos.writeShort(m_monster_container[ck].hp_max);
				dos.writeShort(m_monster_container[ck].atack);
				dos.writeShort(m_monster_container[ck].defence);
				// write(int) stores only the low 8 bits, which is exactly the byte value;
				// loadMaster reads it back with readByte.
				dos.write(m_monster_container[ck].atk_nor_single);
				dos.write(m_monster_container[ck].atk_nor_whole);
				dos.write(m_monster_container[ck].atk_sts_single);
				dos.write(m_monster_container[ck].atk_sts_whole);
				dos.write(m_monster_container[ck].atk_snk_single);
				dos.write(m_monster_container[ck].atk_snk_whole);
				dos.write(m_monster_container[ck].critical);
				dos.writeShort(m_monster_container[ck].move_type);
				dos.writeShort(m_monster_container[ck].rare);
				dos.writeInt(m_monster_container[ck].exp);
				dos.writeInt(m_monster_container[ck].red_orb);
				dos.writeInt(m_monster_container[ck].blue_orb);
				dos.writeInt(m_monster_container[ck].yellow_orb);
				dos.writeInt(m_monster_container[ck].gold);
				dos.writeShort(m_monster_container[ck].drop_rate);
				dos.writeInt(m_monster_container[ck].drop_item_id1.length());
				dos.writeChars(m_monster_container[ck].drop_item_id1);
				dos.write(m_monster_container[ck].drop_item_rate1);
				dos.writeInt(m_monster_container[ck].drop_item_id2.length());
				dos.writeChars(m_monster_container[ck].drop_item_id2);
				dos.write(m_monster_container[ck].drop_item_rate2);
				dos.writeInt(m_monster_container[ck].create_time);
				dos.writeInt(m_monster_container[ck].update_time);
			}
			byte[] p_data = baos.toByteArray();
			// MODE_PRIVATE replaces any existing content of the file instead of appending to it.
			out = activity.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			out.write(p_data, 0, p_data.length);
			out.close();
			dos.close();
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
			// On failure the file is removed, so a later checkMaster or loadMaster sees no file
			// rather than a partial one.
			LichUtil.deleteFile(FILE_NAME);
		}
		
		// These closes cover the path where an exception skipped the closes inside the try;
		// closing an already closed stream again has no effect.
		if (out != null) try { out.close(); } catch (Exception e) {}
		if (dos != null) try { dos.close(); } catch (Exception e) {}
		if (baos != null) try { baos.close(); } catch (Exception e) {}
		
		Log.d("Master", FILE_NAME + " Save end");
		
		return ret;
	}
	
	// Returns the record count stored at the head of the file, -1 if the file is empty, -3 on error.
	public static int checkMaster() {
		Activity activity = LichView.aCon;
		int ret = 0;
		InputStream in = null;
		// Only the first four bytes, which hold the record count written by saveMaster, are read.
		byte[] r = new byte[4];
		
		try {
			in = activity.openFileInput(FILE_NAME);
			if ( in != null ) {
				// An existing but empty file yields -1. A missing file makes openFileInput throw,
				// which yields -3.
				if ((in.available() > 0)) {
					in.read(r, 0, 4);
	            	// ByteBuffer is big-endian by default, which matches
	            	// DataOutputStream.writeInt; for example, leading bytes 00 00 00 05 give 5.
	            	ByteBuffer byteBuffer = ByteBuffer.allocate(4);
	            	byteBuffer.put(r);
	            	((Buffer) byteBuffer).flip();
	            	ret = byteBuffer.getInt();
				} else {
					ret = -1;
				}
            }
			in.close();
		} catch (Exception e) {
			ret = -3;
		}
		if (in != null) try { in.close(); } catch (Exception e) {}
		
		return ret;
	}
	
	/**
	 * Returns 0 on success and -1 on failure. The container needs at least as many slots as the
	 * stored count; if it has fewer, the index exception is caught and handled like any other read
	 * error. Strings are read with LichUtil.readString at exactly the positions where saveMaster
	 * wrote a length followed by chars. Any exception, including a file that ends early, deletes
	 * the file.
	 */
	public static int loadMaster(M_Monster[] m_monster_container){
		Log.d("Master", FILE_NAME + " Load Start");
		
		int ret = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try {
			byte[] p_data = LichUtil.getFileData(FILE_NAME);
			bais = new ByteArrayInputStream(p_data);
			dis = new DataInputStream(bais);
			// This is the same leading count that checkMaster reports, and it drives how many
			// records are read.
			int mstLength = dis.readInt();
			for (int ck = 0; ck < mstLength; ck++) {
				m_monster_container[ck] = new M_Monster();
				m_monster_container[ck].monster_id = LichUtil.readString(dis);
				// An empty monster_id marks the load as failed, but loading continues and the
				// record stays in the container.
				if (m_monster_container[ck].monster_id.equals("")) {
					ret = -1;
				}
				m_monster_container[ck].no = dis.readShort();
				m_monster_container[ck].name = LichUtil.readString(dis);
				m_monster_container[ck].name_jp = LichUtil.readString(dis);
				m_monster_container[ck].description = LichUtil.readString(dis);
				m_monster_container[ck].description_jp = LichUtil.readString(dis);
				m_monster_container[ck].img = LichUtil.readString(dis);
				m_monster_container[ck].thumbnail_img = LichUtil.readString(dis);
				m_monster_container[ck].hp_max = dis.readShort();
				m_monster_container[ck].atack = dis.readShort();
				m_monster_container[ck].defence = dis.readShort();
				// readByte returns a signed value, matching the signed byte fields that saveMaster
				// wrote.
				m_monster_container[ck].atk_nor_single = dis.readByte();
				m_monster_container[ck].atk_nor_whole = dis.readByte();
				m_monster_container[ck].atk_sts_single = dis.readByte();
				m_monster_container[ck].atk_sts_whole = dis.readByte();
				m_monster_container[ck].atk_snk_single = dis.readByte();
				m_monster_container[ck].atk_snk_whole = dis.readByte();
				m_monster_container[ck].critical = dis.readByte();
				m_monster_container[ck].move_type = dis.readShort();
				m_monster_container[ck].rare = dis.readShort();
				m_monster_container[ck].exp = dis.readInt();
				m_monster_container[ck].red_orb = dis.readInt();
				m_monster_container[ck].blue_orb = dis.readInt();
				m_monster_container[ck].yellow_orb = dis.readInt();
				m_monster_container[ck].gold = dis.readInt();
				m_monster_container[ck].drop_rate = dis.readShort();
				m_monster_container[ck].drop_item_id1 = LichUtil.readString(dis);
				m_monster_container[ck].drop_item_rate1 = dis.readByte();
				m_monster_container[ck].drop_item_id2 = LichUtil.readString(dis);
				m_monster_container[ck].drop_item_rate2 = dis.readByte();
				m_monster_container[ck].create_time = dis.readInt();
				// The last read must stay aligned with saveMaster's final writeInt; reordering or
				// adding a field on only one side shifts every record that follows it.
				m_monster_container[ck].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		// These closes run even when an exception skipped the closes inside the try; for
		// byte-array streams, closing again has no effect.
		if (dis != null) try { dis.close(); } catch (Exception e) {}
		if (bais != null) try { bais.close(); } catch (Exception e) {}
		
		Log.d("Master", FILE_NAME + " Load end");
		
		return ret;
	}
	
}
