/*
 * Holds one quest master record per instance and moves arrays of them between three forms: a
 * server JSON array, an in-memory array searched by quest ID, and a binary file in the app's
 * private storage. getJSONArray fills a caller-sized array field by field through getJSON.
 * saveMaster serializes an array to mQuest.dat, and loadMaster reads it back in the same field
 * order, so the two must always change together. checkMaster reads only the leading record count,
 * which tells how many slots loadMaster needs. The file methods get storage through the static
 * LichView.aCon activity or LichUtil helpers, and they report failure with negative codes rather
 * than exceptions.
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
 * Fields are public and set directly by the loaders. String fields stay null until filled, and
 * saveMaster needs every one of them non-null.
 */
public class M_Quest {				// クエスト設定マスタ
	public String  quest_id;		// クエストID
	public short   type;			// 種類
	public String  name;			// 文言
	public String  name_jp;			// 文言JP
	public String  description;		// 詳細
	public String  description_jp;	// 詳細JP
	public String  opening_story_id;// オープニングストーリーID
	public String  ending_story_id;	// エンディングストーリーID
	public String  map_id;			// マップID
	public String  dungeon_id;		// ダンジョンID
	public String  pre_quest_id;	// 前提クエストID
	public short   pre_level_from;	// 前提レベルFrom
	public short   pre_level_to;	// 前提レベルTo
	public short   kind;			// 種別
	public String  clear_id;		// 達成条件ID
	public short   clear_num1;		// 達成条件数1
	public short   clear_num2;		// 達成条件数2
	public short   clear_num3;		// 達成条件数3
	public String  reward_item_id;	// 報酬アイテムID
	public short   reward_item_num;	// 報酬アイテム数
	public short   reward_exp;		// 報酬獲得経験値
	public short   reward_red_orb;	// 報酬獲得オーブ1
	public short   reward_blue_orb;	// 報酬獲得オーブ2
	public short   reward_yellow_orb;// 報酬獲得オーブ3
	/**
	 * Unlike the other rewards this is an int: it is read with getInt without a cast and stored as
	 * 4 bytes instead of 2.
	 */
	public int     reward_gold;		// 報酬獲得ゴールド
	public String  artifact_id;		// 獲得アーティファクトID
	public int     create_time;		// データ作成日時
	public int     update_time;		// データ更新日時

	/**
	 * JSONデータ展開
	 * @param master	取込先マスタ配列
	 * @param ja		JSON配列
	 * @return			展開に失敗した場合false
	 */
	public static boolean getJSONArray(M_Quest[] master, JSONArray ja) {
		boolean blRet = true;
		try {
			int length;
			length = ja.length();
			LichUtil.logTrace("JSON", "count=" + length);
			JSONObject[] jobj = new JSONObject[length];

			// master must have at least ja.length() slots. A shorter array throws
			// ArrayIndexOutOfBoundsException, which is caught below; the earlier slots stay filled
			// and the method returns false.
			for(int i = 0; i < length; i++){
				master[i] = new M_Quest();
				jobj[i] = ja.getJSONObject(i);
				// A false from getJSON makes the whole result false but does not stop the loop, so
				// one bad record still leaves the others loaded.
				if (!getJSON(master[i], jobj[i])) blRet = false;
			}
		}
		catch(Exception e) {
			blRet = false;
			e.printStackTrace();
		}

		return blRet;
	}

	/**
	 * JSON展開
	 * @param data	展開先
	 * @param jobj	JSONオブジェクト
	 * @return		いずれかの項目の取得に失敗した場合false
	 */
	private static boolean getJSON(M_Quest data, JSONObject jobj) {
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Quest");
		// Each field is read in its own try block. A missing or mistyped key only leaves that
		// field at its default (null or 0) and clears ret, and the remaining fields are still
		// read.
		try {
			data.quest_id = jobj.getString("quest_id");
			LichUtil.logTrace("getM_Quest", "quest_id=" + data.quest_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			// The int from getInt is narrowed to short by dropping its high bits, so values
			// outside -32768..32767 wrap without error: 70000 becomes 4464 (70000 - 65536).
			data.type = (short) jobj.getInt("type");
			LichUtil.logTrace("getM_Quest", "type=" + data.type);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.name = jobj.getString("name");
			LichUtil.logTrace("getM_Quest", "name=" + data.name);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.name_jp = jobj.getString("name_jp");
			LichUtil.logTrace("getM_Quest", "name_jp=" + data.name_jp);
		} catch (Exception e) {
			// This failure clears ret like the others but prints no stack trace; the same holds
			// for description_jp, create_time and update_time.
			ret = false;
		}

		try {
			data.description = jobj.getString("description");
			LichUtil.logTrace("getM_Quest", "description=" + data.description);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.description_jp = jobj.getString("description_jp");
			LichUtil.logTrace("getM_Quest", "description_jp=" + data.description_jp);
		} catch (Exception e) {
			ret = false;
		}

		try {
			data.opening_story_id = jobj.getString("opening_story_id");
			LichUtil.logTrace("getM_Quest", "opening_story_id=" + data.opening_story_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.ending_story_id = jobj.getString("ending_story_id");
			LichUtil.logTrace("getM_Quest", "ending_story_id=" + data.ending_story_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.map_id = jobj.getString("map_id");
			LichUtil.logTrace("getM_Quest", "map_id=" + data.map_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.dungeon_id = jobj.getString("dungeon_id");
			LichUtil.logTrace("getM_Quest", "dungeon_id=" + data.dungeon_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.pre_quest_id = jobj.getString("pre_quest_id");
			LichUtil.logTrace("getM_Quest", "pre_quest_id=" + data.pre_quest_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.pre_level_from = (short) jobj.getInt("pre_level_from");
			LichUtil.logTrace("getM_Quest", "pre_level_from=" + data.pre_level_from);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.pre_level_to = (short) jobj.getInt("pre_level_to");
			LichUtil.logTrace("getM_Quest", "pre_level_to=" + data.pre_level_to);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.kind = (short) jobj.getInt("kind");
			LichUtil.logTrace("getM_Quest", "kind=" + data.kind);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.clear_id = jobj.getString("clear_id");
			LichUtil.logTrace("getM_Quest", "clear_id=" + data.clear_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.clear_num1 = (short) jobj.getInt("clear_num1");
			LichUtil.logTrace("getM_Quest", "clear_num1=" + data.clear_num1);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.clear_num2 = (short) jobj.getInt("clear_num2");
			LichUtil.logTrace("getM_Quest", "clear_num2=" + data.clear_num2);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.clear_num3 = (short) jobj.getInt("clear_num3");
			LichUtil.logTrace("getM_Quest", "clear_num3=" + data.clear_num3);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_item_id = jobj.getString("reward_item_id");
			LichUtil.logTrace("getM_Quest", "reward_item_id=" + data.reward_item_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_item_num = (short) jobj.getInt("reward_item_num");
			LichUtil.logTrace("getM_Quest", "reward_item_num=" + data.reward_item_num);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_exp = (short) jobj.getInt("reward_exp");
			LichUtil.logTrace("getM_Quest", "reward_exp=" + data.reward_exp);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_red_orb = (short) jobj.getInt("reward_red_orb");
			LichUtil.logTrace("getM_Quest", "reward_red_orb=" + data.reward_red_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_blue_orb = (short) jobj.getInt("reward_blue_orb");
			LichUtil.logTrace("getM_Quest", "reward_blue_orb=" + data.reward_blue_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_yellow_orb = (short) jobj.getInt("reward_yellow_orb");
			LichUtil.logTrace("getM_Quest", "reward_yellow_orb=" + data.reward_yellow_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.reward_gold = jobj.getInt("reward_gold");
			LichUtil.logTrace("getM_Quest", "reward_gold=" + data.reward_gold);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.artifact_id = jobj.getString("artifact_id");
			LichUtil.logTrace("getM_Quest", "artifact_id=" + data.artifact_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Quest", "create_time=" + data.create_time);
		} catch (Exception e) {
			ret = false;
		}

		try {
			data.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Quest", "update_time=" + data.update_time);
		} catch (Exception e) {
			ret = false;
		}

		return ret;
	}

	/**
	 * マスタ検索(PK)
	 * @param master	検索対象マスタ配列
	 * @param quest_id	クエストID
	 * @return			見つからない場合null
	 */
	public static M_Quest selectByPK(M_Quest[] master, String quest_id){
		int i;
		// Linear scan in array order that returns the first match, so with duplicate IDs a later
		// entry is never returned. Every slot and its quest_id must be non-null, because equals is
		// called on the stored ID; a null argument simply never matches.
		for(i=0; i<master.length; i++){
			if(master[i].quest_id.equals(quest_id)){
				return master[i];
			}
		}
		return null;
	}

	/**
	 * Shared by saveMaster, checkMaster and loadMaster, and by the LichUtil.deleteFile calls in
	 * their failure paths.
	 */
	private static final String FILE_NAME = "mQuest.dat";	// マスタデータ保存ファイル名

	/**
	 * マスタデータ保存
	 * @param	master	保存対象マスタデータ
	 */
	public static int saveMaster(M_Quest[] master){
		// Returns 0 on success and -1 on any exception.
		int iRet = 0;
		int i=0;
		Log.d("Master", "mQuest.dat Save Start" );

		// LichView.aCon must be set before this call; it supplies openFileOutput, and a null value
		// fails inside the try and yields -1.
		Activity aCon = LichView.aCon;
		OutputStream os = null;
		// The whole file is built in memory first and written only after serialization finishes,
		// so a null field found midway fails before the file is opened.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try{
			// Layout, big-endian: an int record count, then per record each String as an int char
			// count followed by two bytes per UTF-16 char, each short as 2 bytes and each int as
			// 4. For example, quest_id "Q01" takes 4 + 3*2 = 10 bytes. loadMaster reads the fields
			// in exactly this order.
			dos.writeInt(master.length);
			for(i=0; i<master.length; i++){
				// length() counts UTF-16 chars, which matches the two bytes per char that
				// writeChars emits; it is not a byte count. A null string throws here and fails
				// the whole save.
				dos.writeInt(master[i].quest_id.length());
				dos.writeChars(master[i].quest_id);
				dos.writeShort(master[i].type);
				dos.writeInt(master[i].name.length());
				dos.writeChars(master[i].name);
				dos.writeInt(master[i].name_jp.length());
				dos.writeChars(master[i].name_jp);
				dos.writeInt(master[i].description.length());
				dos.writeChars(master[i].description);
				dos.writeInt(master[i].description_jp.length());
				dos.writeChars(master[i].description_jp);

				dos.writeInt(master[i].opening_story_id.length());
				dos.writeChars(master[i].opening_story_id);
				dos.writeInt(master[i].ending_story_id.length());
				dos.writeChars(master[i].ending_story_id);
				dos.writeInt(master[i].map_id.length());
				dos.writeChars(master[i].map_id);
				dos.writeInt(master[i].dungeon_id.length());
				dos.writeChars(master[i].dungeon_id);
				dos.writeInt(master[i].pre_quest_id.length());
				dos.writeChars(master[i].pre_quest_id);

				dos.writeShort(master[i].pre_level_from);
				dos.writeShort(master[i].pre_level_to);
				dos.writeShort(master[i].kind);

				dos.writeInt(master[i].clear_id.length());
				dos.writeChars(master[i].clear_id);

				dos.writeShort(master[i].clear_num1);
				dos.writeShort(master[i].clear_num2);
				dos.writeShort(master[i].clear_num3);

				dos.writeInt(master[i].reward_item_id.length());
				dos.writeChars(master[i].reward_item_id);

				dos.writeShort(master[i].reward_item_num);
				dos.writeShort(master[i].reward_exp);

				dos.writeShort(master[i].reward_red_orb);
				dos.writeShort(master[i].reward_blue_orb);
				dos.writeShort(master[i].reward_yellow_orb);
				dos.writeInt(master[i].reward_gold);

				dos.writeInt(master[i].artifact_id.length());
				dos.writeChars(master[i].artifact_id);

				dos.writeInt(master[i].create_time);
				dos.writeInt(master[i].update_time);
			}
			byte[] p_data = baos.toByteArray();
			// MODE_PRIVATE creates or truncates the file in the app's private storage, replacing
			// any earlier save.
			os = aCon.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			os.write(p_data, 0, p_data.length);
			os.close();
			dos.close();
			baos.close();

		}catch(Exception e){
			e.printStackTrace();
			iRet = -1;
			// LichUtil.deleteFile is called with the file name whether the error came before or
			// after the file was opened.
			LichUtil.deleteFile(FILE_NAME);
		}
		// Reached on both paths. After a failure it closes os if openFileOutput had succeeded; a
		// second close after success has no effect on these streams.
		if (os!=null){ try{ os.close();}catch(Exception e){ os=null;} }
		if (dos!=null){ try{ dos.close();}catch(Exception e){ dos=null;} }
		if (baos!=null){ try{ baos.close();}catch(Exception e){ baos=null;} }

		Log.d("Master", "mQuest.dat Save end" );
		return iRet;
	}

	/**
	 * マスタデータ読込内容チェック
	 */
	public static int checkMaster(){
		Activity aCon = LichView.aCon;
		InputStream is = null;
		// Returns the record count stored in the first four bytes, -1 if the file opens but
		// available() reports nothing, and -3 on any exception, such as the file not existing.
		int iRet = 0;
		byte[] r = new byte[4];
	    try {
	    	is = aCon.openFileInput(FILE_NAME);
			if(is!=null){
				if(is.available()>0){
		    		// The bytes go through ByteBuffer, whose default big-endian order matches
		    		// DataOutputStream.writeInt: bytes 00 00 00 0C give 12.
		    		is.read(r, 0, 4);
		    		ByteBuffer bf = ByteBuffer.allocate(4);
		    		bf.put(r);
		    		bf.flip();
		    		iRet = bf.getInt();
				}
				else{
					iRet = -1;
				}
			}
		    is.close();
		}
		catch(Exception e){
			iRet = -3;
		}
		if (is!=null){ try{ is.close();}catch(Exception e){ is=null;} }
		return iRet;
	}

	/**
	 * マスタデータ読込
	 */
	public static int loadMaster(M_Quest[] master){
		Log.d("Master", "mQuest.dat Load Start" );

		// Returns 0 on success and -1 on any exception, after which the file name is passed to
		// LichUtil.deleteFile. Slots filled before the error stay filled.
		int iRet = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		byte[] data;
		try{
			data = LichUtil.getFileData(FILE_NAME);

			bais = new ByteArrayInputStream(data);
			dis = new DataInputStream(bais);
			// count comes from the file, not from master.length. master needs at least count slots
			// (checkMaster gives the number); otherwise the index exception is caught and -1 is
			// returned.
			int count = dis.readInt();
			for(int i=0; i<count; i++){
				master[i] = new M_Quest();

				// These reads mirror saveMaster's write order field for field; a mismatch
				// misaligns every later read.
				master[i].quest_id = LichUtil.readString(dis);
				Log.d("LoadMaster", "array[" + i + "].quest_id=" + master[i].quest_id);

				master[i].type = dis.readShort();
				master[i].name = LichUtil.readString(dis);
				master[i].name_jp = LichUtil.readString(dis);
				master[i].description = LichUtil.readString(dis);
				master[i].description_jp = LichUtil.readString(dis);

				master[i].opening_story_id = LichUtil.readString(dis);
				master[i].ending_story_id = LichUtil.readString(dis);
				master[i].map_id = LichUtil.readString(dis);
				master[i].dungeon_id = LichUtil.readString(dis);
				master[i].pre_quest_id = LichUtil.readString(dis);

				master[i].pre_level_from = dis.readShort();
				master[i].pre_level_to = dis.readShort();
				master[i].kind = dis.readShort();
				master[i].clear_id = LichUtil.readString(dis);

				master[i].clear_num1 = dis.readShort();
				master[i].clear_num2 = dis.readShort();
				master[i].clear_num3 = dis.readShort();
				master[i].reward_item_id = LichUtil.readString(dis);

				master[i].reward_item_num = dis.readShort();
				master[i].reward_exp = dis.readShort();

				master[i].reward_red_orb = dis.readShort();
				master[i].reward_blue_orb = dis.readShort();
				master[i].reward_yellow_orb = dis.readShort();
				master[i].reward_gold = dis.readInt();

				master[i].artifact_id = LichUtil.readString(dis);

				master[i].create_time = dis.readInt();
				master[i].update_time = dis.readInt();
			}
			bais.close();
			dis.close();
		}
		catch(Exception e){
			e.printStackTrace();
			iRet = -1;
			LichUtil.deleteFile(FILE_NAME);
		}
		if (dis!=null){ try{ dis.close();}catch(Exception e){ dis=null;} }
		if (bais!=null){ try{ bais.close();}catch(Exception e){ bais=null;} }
		Log.d("Master", "mQuest.dat Load end" );
		return iRet;
	}
}
