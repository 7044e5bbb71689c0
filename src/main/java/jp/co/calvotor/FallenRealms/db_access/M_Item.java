/*
 * Static helpers for the Item master, a class defined elsewhere, that convert a JSON array into
 * Item objects, look items up by item_id, load their images through ImageUtil, and store the array
 * in mItem.dat. The file layout is a big-endian count followed by each record, with
 * length-prefixed UTF-16 strings, single bytes for kind, effect_range and effect_point, and shorts
 * or ints for the rest. saveMaster and loadMaster must use the same field order and widths.
 * checkMaster reads only the leading count.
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
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.ImageUtil;
import jp.co.calvotor.FallenRealms.Item;
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

/**** 
 * １２：アイテムマスタ（m_item)
 *********************************/                    

public class M_Item {

	// file name
	private static final String FILE_NAME = "mItem.dat";

	
	/**
	 * Returns the first Item whose item_id equals key, or null; every slot and its item_id must be
	 * non-null.
	 */
	public static Item selectByPK(Item[] items, String key){
	Item ret = null;
		for(int i=0; i<items.length; i++){
			if(items[i].item_id.equals(key)){
				ret = items[i];
				break;
			}	
		}
	return ret;
	}
	
	// JSONのデータを格納する
	public static boolean getJSONArray(Item[] items, JSONArray jarray) {
		try {
			for (int ct = 0; ct < jarray.length(); ct++) {
				items[ct] = new Item();
				getJSON(items[ct], jarray.getJSONObject(ct));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	// JSONのデータを格納する（無いキーは初期値のまま）
	private static void getJSON(Item it, JSONObject jobj) {
		LichUtil.logTrace("http", "getM_Item");
		it.item_id = jobj.optString("item_id", it.item_id);
		it.name = jobj.optString("name", it.name);
		it.name_jp = jobj.optString("name_jp", it.name_jp);
		// The byte cast keeps the low 8 bits: a JSON value of 300 becomes 44.
		it.kind = (byte)jobj.optInt("kind");
		it.description = jobj.optString("description", it.description);
		it.description_jp = jobj.optString("description_jp", it.description_jp);
		it.img = jobj.optString("img", it.img);
		it.thumbnail_img = jobj.optString("thumbnail_img", it.thumbnail_img);
		// The short cast keeps the low 16 bits.
		it.rare = (short)jobj.optInt("rare");
		it.payment_price = jobj.optInt("payment_price");
		it.red_orb = jobj.optInt("red_orb");
		it.blue_orb = jobj.optInt("blue_orb");
		it.yellow_orb = jobj.optInt("yellow_orb");
		it.gold = jobj.optInt("gold");
		it.shop_disp = (short)jobj.optInt("shop_disp");
		it.obj_id = jobj.optString("obj_id", it.obj_id);
		it.obj_need_level = (short)jobj.optInt("obj_need_level");
		it.attack = (short)jobj.optInt("attack");
		it.defence = (short)jobj.optInt("defence");
		it.eq_cost = (short)jobj.optInt("eq_cost");
		it.equip_job_id = jobj.optString("equip_job_id", it.equip_job_id);
		it.effect_range = (byte)jobj.optInt("effect_range");
		it.effect_point = (byte)jobj.optInt("effect_point");
		it.effect_quantity = jobj.optInt("effect_quantity");
		it.effect_num = (short)jobj.optInt("effect_num");
		it.create_time = jobj.optInt("create_time");
		it.update_time = jobj.optInt("update_time");
	}

	/* アイテム画像取得処理*/
	public static Bitmap getImg(Item item){
	// Uses the img string as the key passed to ImageUtil.getImage; getThumbnail_img does the same
	// with thumbnail_img.
	Bitmap img = ImageUtil.getImage(item.img);
	return img;
	}

	/* アイコン画像取得処理*/
	public static Bitmap getThumbnail_img(Item item){
	Bitmap img = ImageUtil.getImage(item.thumbnail_img);
	return img;
	}


	// save mItem.dat
	public static int saveMaster(Item[] items){
	    Log.d("Master", "mItem.dat Save Start");
		int res = 0; //-1:failure
		int i =0, count = 0;
		byte[] p_data;
		Activity act = LichView.aCon;	
		OutputStream os = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		baos = new ByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{		
			count = items.length;
			dos.writeInt(count);
			for(i=0 ; i<count; i++){
				
				dos.writeInt(items[i].item_id.length());
				dos.writeChars(items[i].item_id);
				
				dos.writeInt(items[i].name.length());
				dos.writeChars(items[i].name);
				dos.writeInt(items[i].name_jp.length());
				dos.writeChars(items[i].name_jp);
				
				// write(int) stores only the low byte, which readByte in loadMaster reads back as
				// the same signed value (for example -1 as 0xFF).
				dos.write(items[i].kind);
				dos.writeInt(items[i].description.length());
				dos.writeChars(items[i].description);
				dos.writeInt(items[i].description_jp.length());
				dos.writeChars(items[i].description_jp);
				
				dos.writeInt(items[i].img.length());
				dos.writeChars(items[i].img);
				dos.writeInt(items[i].thumbnail_img.length());
				dos.writeChars(items[i].thumbnail_img);
				
				dos.writeShort(items[i].rare);
				dos.writeInt(items[i].payment_price);
				dos.writeInt(items[i].red_orb);
				dos.writeInt(items[i].blue_orb);
				dos.writeInt(items[i].yellow_orb);
				dos.writeInt(items[i].gold);
				dos.writeShort(items[i].shop_disp);
				
				dos.writeInt(items[i].obj_id.length());
				dos.writeChars(items[i].obj_id);
				
				dos.writeShort(items[i].obj_need_level);
				dos.writeShort(items[i].attack);
				dos.writeShort(items[i].defence);
				dos.writeShort(items[i].eq_cost);
				
				dos.writeInt(items[i].equip_job_id.length());
				dos.writeChars(items[i].equip_job_id);
				
				// These two fields take one byte each, which loadMaster reads with readByte.
				dos.write(items[i].effect_range);
				dos.write(items[i].effect_point);
				dos.writeInt(items[i].effect_quantity);
				dos.writeShort(items[i].effect_num);
				dos.writeInt(items[i].create_time);
				dos.writeInt(items[i].update_time);
			}
			
			p_data = baos.toByteArray();
			
			os = act.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);

			os.write(p_data,0,p_data.length);
			os.close();		
			dos.close();
			baos.close();

		} catch (Exception ex) {
			ex.printStackTrace();
			res = -1;	// failed
			// Any failure removes the file, so checkMaster then returns -3.
			LichUtil.deleteFile(FILE_NAME);
		} 
		try{
			if(os != null) os.close();
		} catch (Exception ex) {}
		try{

			if(dos != null) dos.close();
		} catch (Exception ex) {}
		try{
			if(baos != null) baos.close();
		} catch (Exception ex) {}
	    Log.d("Master", "mItem.dat Save end");
	return res;    
	}

	// mItem.datを読み込みレコード数を返す。空なら-1、エラーなら-3
	public static int checkMaster() {
	    Activity act = LichView.aCon;
	    InputStream is = null;
	    int ret = 0;
		
	    byte[] r = new byte[4];
			   
	    try{
	        is = act.openFileInput(FILE_NAME);
	        if(is != null){
	            if(is.available() > 0){
	                // Bytes that read did not fill stay zero before the value is decoded.
	                is.read(r, 0, 4);
	            	
	            	ByteBuffer b = ByteBuffer.allocate(4);
	            	b.put(r);
	            	// flip resets the position to 0 so getInt reads the four bytes just put.
	            	b.flip();
	            	ret = b.getInt();
	            }else ret = -1;
	        }
	        is.close();
	    } catch (Exception ex) {
	        ret = -3;
	    }            
	    try{
	        if (is != null) is.close();
	    } catch (Exception ex) {
	        // nop
	    }
	return ret;
	}


	// load mItem.dat
	public static int loadMaster(Item[] items) {
	    Log.d("Master", "mItem.dat Load Start");
	    int res = 0;
		int i =0, count = 0;
		byte[] p_data;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try{	
			p_data = LichUtil.getFileData(FILE_NAME);
			
	        bais = new ByteArrayInputStream(p_data); 
	        dis = new DataInputStream(bais);

			count = dis.readInt();
			for(i=0; i<count; i++){
				items[i] = new Item();
				// An empty item_id sets the result to -1, but parsing continues and the file is
				// kept, unlike on the exception path.
				items[i].item_id = LichUtil.readString(dis);if(items[i].item_id.equals("")) res = -1;
				items[i].name = LichUtil.readString(dis);	
				items[i].name_jp = LichUtil.readString(dis); 
				items[i].kind = dis.readByte();
				items[i].description = LichUtil.readString(dis);
				items[i].description_jp = LichUtil.readString(dis);
				items[i].img = LichUtil.readString(dis);						//img
				items[i].thumbnail_img = LichUtil.readString(dis);			//th_img
				items[i].rare = dis.readShort();
				items[i].payment_price = dis.readInt();			//p_gold
				items[i].red_orb = dis.readInt();				
				items[i].blue_orb = dis.readInt();
				items[i].yellow_orb = dis.readInt();
				items[i].gold = dis.readInt();
				items[i].shop_disp = dis.readShort();	
				items[i].obj_id = LichUtil.readString(dis);
				items[i].obj_need_level = dis.readShort();	
				items[i].attack = dis.readShort();				//atk
				items[i].defence = dis.readShort();				//def
				items[i].eq_cost = dis.readShort();
				items[i].equip_job_id = LichUtil.readString(dis);	
				items[i].effect_range = dis.readByte();
				items[i].effect_point = dis.readByte();
				items[i].effect_quantity = dis.readInt();			//ef_qa
				items[i].effect_num = dis.readShort();			//ef_nm
				items[i].create_time = dis.readInt();
				items[i].update_time = dis.readInt();

			}
			bais.close();
			dis.close();			
		} catch (Exception ex) {
			ex.printStackTrace();
			res = -1;	// failed
			LichUtil.deleteFile(FILE_NAME);
			try{
				if(dis != null) dis.close();
			} catch (Exception e) {}
			try{
				if(bais != null) bais.close();
			} catch (Exception e) {}
		} 
	    Log.d("Master", "mItem.dat Load end");
	return res;    
	}
}
