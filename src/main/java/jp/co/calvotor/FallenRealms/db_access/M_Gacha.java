/*
 * Holds one gacha master record and static helpers that move arrays of records between server
 * JSON, memory and the private binary file mGacha.dat. getJSONArray fills a caller-supplied array
 * from a JSON array, field by field through getJSON. saveMaster writes a big-endian record count
 * followed by each record, and loadMaster reads the records back with LichUtil.readString and
 * DataInputStream in the same field order, so the two field sequences must be changed together.
 * checkMaster reads only the leading count, which tells a caller how many slots loadMaster will
 * fill. The file methods reach storage through the Activity held in LichView.aCon.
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
import java.nio.ByteBuffer;

import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

/**** 
 * １：ガチャ情報(m_gacha)
 *********************************/                    

public class M_Gacha {

	// file name
	private static final String FILE_NAME = "mGacha.dat";

	// gacha_id:ガチャID
	public String gacha_id;
	// name:ガチャ名
	public String name;
	// name_jp:ガチャ名（日本語）
	public String name_jp;
	// description:ガチャの説明文
	public String description;
	// description_jp:ガチャの説明文（日本語）
	public String description_jp;
	// kind:ガチャの種類（0:オーブ使用ガチャ、1:ﾁｹｯﾄ使用ガチャ
	public short kind;		
	// payment_price:kind=0:１回ガチャを回すのに必要なオーブ数（赤）,kind=1:１回ガチャを回すのに必要なﾁｹｯﾄ数
	public int payment_price;			
	// red_orb:おまけで出るオーブ数（赤）
	public int red_orb;			
	// blue_orb:おまけで出るオーブ数（青）
	public int blue_orb;
	// yellow_orb:おまけで出るオーブ数（黄色）
	public int yellow_orb;
	// gold:おまけで出るｺﾞｰﾙﾄﾞ
	public int gold;
	// num:ガチャが回せる回数
	public int num;
	// lottery_id:ガチャの抽選方法
	public String lottery_id;	
	// reward_item_id:おまけで出る報酬アイテM
	public String reward_item_id;
	// create_time:登録日時
	public int create_time;		
	// update_time:更新日時
	public int update_time;	

/**
 * The caller must supply an array with at least arrayJson.length() slots; a shorter array throws
 * inside the loop, which is caught and returns false with the earlier slots already filled. A
 * field problem in one element sets the result to false, but the loop still parses the remaining
 * elements.
 */
public static boolean getJSONArray(M_Gacha[] gachas, JSONArray arrayJson) {
boolean ret = true;
	try{
		int count = arrayJson.length();
        LichUtil.logTrace("JSON", "count="+ count);
		JSONObject[] objData = new JSONObject[count];
		for(int i=0 ; i<count ; i++){
			gachas[i] = new M_Gacha();
			objData[i] = arrayJson.getJSONObject(i);
			if (!getJSON(gachas[i], objData[i])) ret = false;
		
		}			
	}catch(Exception ex) {
		ret = false;
		ex.printStackTrace();
	}	
return ret;		
}

/**
 * Each key is read in its own try block, so a missing or mistyped key leaves only that field at
 * its Java default (null or 0) and makes the result false. The keys after it are still read.
 */
private static boolean getJSON(M_Gacha gacha, JSONObject obj){
boolean ret = true;
    LichUtil.logTrace("http", "getM_Gacha");
	try{
		gacha.gacha_id = obj.getString("gacha_id");
        LichUtil.logTrace("getM_Gacha", "gacha_id="+ gacha.gacha_id);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.name = obj.getString("name");
        LichUtil.logTrace("getM_Gacha", "name="+ gacha.name);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.name_jp = obj.getString("name_jp");
        LichUtil.logTrace("getM_Gacha", "name_jp="+ gacha.name_jp);
	} catch (Exception ex){
		ret = false;	
	}
	try{
		gacha.description = obj.getString("description");
        LichUtil.logTrace("getM_Gacha", "description="+ gacha.description);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.description_jp = obj.getString("description_jp");
        LichUtil.logTrace("getM_Gacha", "description_jp="+ gacha.description_jp);
	} catch (Exception ex){
		ret = false;	
	}
	try{
		// The cast keeps only the low 16 bits, so a JSON value of 65537 becomes 1.
		gacha.kind = (short) obj.getInt("kind");
        LichUtil.logTrace("getM_Gacha", "kind="+ gacha.kind);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.payment_price = obj.getInt("payment_price");
        LichUtil.logTrace("getM_Gacha", "payment_price="+ gacha.payment_price);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.red_orb = obj.getInt("red_orb");
        LichUtil.logTrace("getM_Gacha", "red_orb="+ gacha.red_orb);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.blue_orb = obj.getInt("blue_orb");
        LichUtil.logTrace("getM_Gacha", "blue_orb="+ gacha.blue_orb);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.yellow_orb = obj.getInt("yellow_orb");
        LichUtil.logTrace("getM_Gacha", "yellow_orb="+ gacha.yellow_orb);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.gold = obj.getInt("gold");
        LichUtil.logTrace("getM_Gacha", "gold="+ gacha.gold);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.num = obj.getInt("num");
        LichUtil.logTrace("getM_Gacha", "num="+ gacha.num);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.lottery_id = obj.getString("lottery_id");
        LichUtil.logTrace("getM_Gacha", "lottery_id="+ gacha.lottery_id);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.reward_item_id = obj.getString("reward_item_id");
        LichUtil.logTrace("getM_Gacha", "reward_item_id="+ gacha.reward_item_id);
	} catch (Exception ex){
		ret = false;	
		ex.printStackTrace();
	}
	try{
		gacha.create_time = obj.getInt("create_time");
        LichUtil.logTrace("getM_Gacha", "create_time="+ gacha.create_time);
	} catch (Exception ex){
		ret = false;	
	}
	try{
		gacha.update_time = obj.getInt("update_time");
        LichUtil.logTrace("getM_Gacha", "update_time="+ gacha.update_time);
	} catch (Exception ex){
		ret = false;	
	}
return ret;
}

/**
 * Linear scan that returns the first record whose gacha_id equals key, or null if none matches;
 * with duplicate ids the earliest entry wins. Every slot and its gacha_id must be non-null or the
 * scan throws.
 */
public static M_Gacha selectByPK(M_Gacha[] gachas, String key){
M_Gacha ret = null;
	for(int i=0; i<gachas.length; i++){
		if(gachas[i].gacha_id.equals(key)){
			ret = gachas[i];
			break;
		}	
	}
return ret;
}

// save mGacha.dat
public static int saveMaster(M_Gacha[] gachas){
    Log.d("Master", "mGacha.dat Save Start");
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
		count = gachas.length;
		// This leading int is the value checkMaster returns.
		dos.writeInt(count);
		for(i=0 ; i<count; i++){
			dos.writeInt(gachas[i].gacha_id.length());
			dos.writeChars(gachas[i].gacha_id);
			dos.writeInt(gachas[i].name.length());
			dos.writeChars(gachas[i].name);
			dos.writeInt(gachas[i].name_jp.length());
			dos.writeChars(gachas[i].name_jp);
			dos.writeInt(gachas[i].description.length());
			dos.writeChars(gachas[i].description);
			dos.writeInt(gachas[i].description_jp.length());
			dos.writeChars(gachas[i].description_jp);
			// kind takes 2 bytes here and must be read back with readShort.
			dos.writeShort(gachas[i].kind);	
			dos.writeInt(gachas[i].payment_price);			
			dos.writeInt(gachas[i].red_orb);	
			dos.writeInt(gachas[i].blue_orb);	
			dos.writeInt(gachas[i].yellow_orb);	
			dos.writeInt(gachas[i].gold);	
			dos.writeInt(gachas[i].num);		
			dos.writeInt(gachas[i].lottery_id.length());
			dos.writeChars(gachas[i].lottery_id);
			dos.writeInt(gachas[i].reward_item_id.length());
			dos.writeChars(gachas[i].reward_item_id);
			dos.writeInt(gachas[i].create_time);	
			dos.writeInt(gachas[i].update_time);	
		}
		
		p_data = baos.toByteArray();
		
		// MODE_PRIVATE without append replaces any earlier contents of mGacha.dat.
		os = act.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);

		os.write(p_data,0,p_data.length);
		os.close();		
		dos.close();
		baos.close();

	} catch (Exception ex) {
		ex.printStackTrace();
		res = -1;	// failed
		// Removes the file on any failure, including failures before the file was opened, so a
		// later checkMaster finds no file.
		LichUtil.deleteFile(FILE_NAME);
	} 
	// Closes again in case the exception skipped the closes inside the try; on the success path
	// these repeated closes do nothing.
	try{
		if(os != null) os.close();
	} catch (Exception ex) {}
	try{

		if(dos != null) dos.close();
	} catch (Exception ex) {}
	try{
		if(baos != null) baos.close();
	} catch (Exception ex) {}
	Log.d("Master", "mGacha.dat Save end");
return res;    
}

// mGacha.datを読み込みレコード数を返す。空なら-1、エラーなら-3
public static int checkMaster() {
    Activity act = LichView.aCon;
    InputStream is = null;
    int ret = 0;
	
    byte[] r = new byte[4];
		   
    try{
        is = act.openFileInput(FILE_NAME);
        if(is != null){
            if(is.available() > 0){
                is.read(r, 0, 4);
            	
            	ByteBuffer b = ByteBuffer.allocate(4);
            	b.put(r);
            	// flip moves the position back to 0 after put; without it getInt would underflow
            	// and the method would return -3.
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

// load mGacha.dat
public static int loadMaster(M_Gacha[] gachas) {
    Log.d("Master", "mGacha.dat Load Start");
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
			gachas[i] = new M_Gacha();
			gachas[i].gacha_id = LichUtil.readString(dis);
			gachas[i].name = LichUtil.readString(dis);
			gachas[i].name_jp = LichUtil.readString(dis);
			gachas[i].description = LichUtil.readString(dis);
			gachas[i].description_jp = LichUtil.readString(dis);
			// Pairs with writeShort in saveMaster; changing one width without the other shifts
			// every later field.
			gachas[i].kind = dis.readShort();	
			gachas[i].payment_price = dis.readInt();		
			gachas[i].red_orb = dis.readInt();	
			gachas[i].blue_orb = dis.readInt();	
			gachas[i].yellow_orb = dis.readInt();	
			gachas[i].gold = dis.readInt();	
			gachas[i].num = dis.readInt();	
			gachas[i].lottery_id = LichUtil.readString(dis);
			gachas[i].reward_item_id = LichUtil.readString(dis);
			gachas[i].create_time = dis.readInt();	
			gachas[i].update_time = dis.readInt();							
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
    Log.d("Master", "mGacha.dat Load end");
return res;    
}

}
