/*
 * Holds recipe master records (an ID, a result item ID, two more item IDs, a price and two
 * timestamps) and converts arrays of them between a server JSON array, a searchable in-memory
 * array and the private file mRecipe.dat. getJSONArray fills a caller-sized array through getJSON.
 * saveMaster writes the records in a fixed field order, and loadMaster reads them back in that
 * same order, so the two must change together. checkMaster returns the stored record count, so the
 * array can be sized before loading. File access goes through LichView.aCon and LichUtil helpers,
 * with negative return codes instead of exceptions.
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
 * Public fields filled by the loaders; saveMaster needs all four strings non-null.
 */
public class M_Recipe {				// レシピ設定マスタ
	public String  recipe_id;		// レシピID
	public String  item_id;			// 作成アイテムID
	public String  before_item_id1;	// 必要素材1
	public String  before_item_id2;	// 必要素材2
	public int     price;			// レシピ代金
	public int     create_time;		// データ作成日時
	public int     update_time;		// データ更新日時

	/**
	 * JSONデータ展開
	 * @param master	取込先マスタ配列
	 * @param ja		JSON配列
	 * @return			展開に失敗した場合false
	 */
	public static boolean getJSONArray(M_Recipe[] master, JSONArray ja) {
		boolean blRet = true;
		try {
			int length;
			length = ja.length();
			LichUtil.logTrace("JSON", "count=" + length);
			JSONObject[] jobj = new JSONObject[length];

			// master needs at least ja.length() slots. Otherwise the index exception is caught
			// below and the method returns false, with the earlier slots still filled.
			for(int i = 0; i < length; i++){
				master[i] = new M_Recipe();
				jobj[i] = ja.getJSONObject(i);
				// A failed record clears the result but the loop continues with the next one.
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
	private static boolean getJSON(M_Recipe data, JSONObject jobj) {
		boolean ret = true;
		LichUtil.logTrace("http", "getM_Recipe");
		// Each key is read in its own try block, so a missing key leaves only that field at null
		// or 0 and clears ret.
		try {
			data.recipe_id = jobj.getString("recipe_id");
			LichUtil.logTrace("getM_Recipe", "recipe_id=" + data.recipe_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.item_id = jobj.getString("item_id");
			LichUtil.logTrace("getM_Recipe", "item_id=" + data.item_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.before_item_id1 = jobj.getString("before_item_id1");
			LichUtil.logTrace("getM_Recipe", "before_item_id1=" + data.before_item_id1);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.before_item_id2 = jobj.getString("before_item_id2");
			LichUtil.logTrace("getM_Recipe", "before_item_id2=" + data.before_item_id2);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			data.price = jobj.getInt("price");
			LichUtil.logTrace("getM_Recipe", "price=" + data.price);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		try {
			// Timestamp failures clear ret without printing a stack trace.
			data.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getM_Recipe", "create_time=" + data.create_time);
		} catch (Exception e) {
			ret = false;
		}

		try {
			data.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getM_Recipe", "update_time=" + data.update_time);
		} catch (Exception e) {
			ret = false;
		}

		return ret;
	}

	/**
	 * マスタ検索(PK)
	 * @param master	検索対象マスタ配列
	 * @param recipe_id	レシピID
	 * @return			見つからない場合null
	 */
	public static M_Recipe selectByPK(M_Recipe[] master, String recipe_id){
		int i;
		// Returns the first match in array order, so a duplicate recipe_id later in the array is
		// never reached. Every slot and its recipe_id must be non-null.
		for(i=0; i<master.length; i++){
			if(master[i].recipe_id.equals(recipe_id)){
				return master[i];
			}
		}
		return null;
	}

	/**
	 * Used by saveMaster, checkMaster, loadMaster and their LichUtil.deleteFile failure calls.
	 */
	private static final String FILE_NAME = "mRecipe.dat";	// マスタデータ保存ファイル名

	/**
	 * マスタデータ保存
	 * @param	master	保存対象マスタデータ
	 */
	public static int saveMaster(M_Recipe[] master){
		int iRet = 0;
		int i=0;
		Log.d("Master", "mRecipe.dat Save Start" );

		// Requires LichView.aCon to be set; a null value fails inside the try, and the method
		// returns -1.
		Activity aCon = LichView.aCon;
		OutputStream os = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try{
			// Layout, big-endian: an int count, then per record four strings, each an int char
			// count plus two bytes per char, then three 4-byte ints. With four 4-char IDs a record
			// takes 4 * (4 + 8) + 12 = 60 bytes, so two records make a 4 + 120 = 124 byte file.
			dos.writeInt(master.length);
			for(i=0; i<master.length; i++){
				dos.writeInt(master[i].recipe_id.length());
				dos.writeChars(master[i].recipe_id);
				dos.writeInt(master[i].item_id.length());
				dos.writeChars(master[i].item_id);
				dos.writeInt(master[i].before_item_id1.length());
				dos.writeChars(master[i].before_item_id1);
				dos.writeInt(master[i].before_item_id2.length());
				dos.writeChars(master[i].before_item_id2);

				dos.writeInt(master[i].price);
				dos.writeInt(master[i].create_time);
				dos.writeInt(master[i].update_time);
			}
			byte[] p_data = baos.toByteArray();
			// MODE_PRIVATE creates or truncates the file, replacing any earlier save.
			os = aCon.openFileOutput(FILE_NAME, Activity.MODE_PRIVATE);
			os.write(p_data, 0, p_data.length);
			os.close();
			dos.close();
			baos.close();

		}catch(Exception e){
			e.printStackTrace();
			iRet = -1;
			// Returns -1 after passing the file name to LichUtil.deleteFile, whether or not the
			// file had been opened yet.
			LichUtil.deleteFile(FILE_NAME);
		}
		if (os!=null){ try{ os.close();}catch(Exception e){ os=null;} }
		if (dos!=null){ try{ dos.close();}catch(Exception e){ dos=null;} }
		if (baos!=null){ try{ baos.close();}catch(Exception e){ baos=null;} }

		Log.d("Master", "mRecipe.dat Save end" );
		return iRet;
	}

	/**
	 * マスタデータ読込内容チェック
	 */
	public static int checkMaster(){
		Activity aCon = LichView.aCon;
		InputStream is = null;
		// Result codes: the stored record count on success, -1 if available() reports nothing, and
		// -3 on any exception, such as the file not existing.
		int iRet = 0;
		byte[] r = new byte[4];
	    try {
	    	is = aCon.openFileInput(FILE_NAME);
			if(is!=null){
				if(is.available()>0){
		    		is.read(r, 0, 4);
		    		ByteBuffer bf = ByteBuffer.allocate(4);
		    		bf.put(r);
		    		bf.flip();
		    		// ByteBuffer reads big-endian by default, matching DataOutputStream.writeInt:
		    		// bytes 00 00 00 02 give 2.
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
	public static int loadMaster(M_Recipe[] master){
		Log.d("Master", "mRecipe.dat Load Start" );

		int iRet = 0;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		byte[] data;
		try{
			data = LichUtil.getFileData(FILE_NAME);

			bais = new ByteArrayInputStream(data);
			dis = new DataInputStream(bais);
			// Loops over the count stored in the file, not master.length. A shorter array throws,
			// and the exception is caught and returns -1.
			int count = dis.readInt();
			for(int i=0; i<count; i++){
				master[i] = new M_Recipe();

				// Read order must match saveMaster exactly; any difference misaligns every later
				// field.
				master[i].recipe_id = LichUtil.readString(dis);
				master[i].item_id = LichUtil.readString(dis);
				master[i].before_item_id1 = LichUtil.readString(dis);
				master[i].before_item_id2 = LichUtil.readString(dis);

				master[i].price = dis.readInt();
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
		Log.d("Master", "mRecipe.dat Load end" );
		return iRet;
	}
}
