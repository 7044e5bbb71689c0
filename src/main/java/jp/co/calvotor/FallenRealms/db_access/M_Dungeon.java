/*
 * Holds one dungeon master record and moves it between three forms: server JSON, an in-memory
 * array, and a private binary file. getJSONArray fills an array the caller allocates by running
 * getJSON on each element, and selectByPK searches that array by id. saveMaster writes the array
 * as a record count followed by fields in a fixed order; checkMaster reads only that count, and
 * loadMaster reads the records back in the same order. The caller must size the array from
 * checkMaster before calling loadMaster. saveMaster and checkMaster open the file through the
 * activity held in LichView.aCon.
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
import jp.co.calvotor.FallenRealms.LichUtil;
import jp.co.calvotor.FallenRealms.LichView;

import org.json.JSONArray;
import org.json.JSONObject;

// マスタデータ用クラス
public class M_Dungeon {
    // JSONの配列をインスタンス化する
    public static boolean getJSONArray(M_Dungeon[] data, JSONArray jarray) {
        // Starts true and can only turn false, so one bad element makes the whole call report
        // failure. The data array must have at least jarray.length() slots; a shorter one throws
        // inside the loop, is caught, and leaves only the earlier slots filled.
        boolean result = true;
        try {
            int count = jarray.length();
            LichUtil.logTrace("JSON", "count=" + count);
            JSONObject jsonDatas[] = new JSONObject[count];
            for (int i = 0; i < count; i++) {
                data[i] = new M_Dungeon();
                jsonDatas[i] = jarray.getJSONObject(i);
                // A false result from getJSON does not stop the loop, and the partly filled object
                // stays in the array.
                if (!M_Dungeon.getJSON(data[i], jsonDatas[i])) result = false;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    // JSONをインスタンス化する
    private static boolean getJSON(M_Dungeon data, JSONObject json) {
        // Each key is read in its own try block, so a missing or mistyped key leaves only that
        // field at its default (null or 0), marks the result false, and lets the remaining keys
        // still be parsed.
        boolean result = true;
        LichUtil.logTrace("http", "getM_Dungeon");
        /** ダンジョンID **/
        try {
            data.dungeon_id = json.getString("dungeon_id");
            LichUtil.logTrace("getM_Dungeon", "dungeon_id=" + data.dungeon_id);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** ダンジョンナンバー **/
        try {
            // The cast to short keeps only the low 16 bits, so a value of 70000 would be stored as
            // 4464 (70000 - 65536) without any error.
            data.no = (short) json.getInt("no");
            LichUtil.logTrace("getM_Dungeon", "no=" + data.no);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** ダンジョン名 **/
        try {
            data.name = json.getString("name");
            LichUtil.logTrace("getM_Dungeon", "name=" + data.name);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** ダンジョン名（日本語） **/
        try {
            // A failure on this key is not printed, unlike most keys, but it still counts as a
            // failure in the result; the same holds for description_jp, create_time and
            // update_time.
            data.name_jp = json.getString("name_jp");
            LichUtil.logTrace("getM_Dungeon", "name_jp=" + data.name_jp);
        } catch (Exception e) {
            result = false;
        }
        /** 難易度 **/
        try {
            // The cast to byte keeps only the low 8 bits, so 200 becomes -56; saveMaster writes
            // exactly one byte for this field.
            data.difficulty = (byte) json.getInt("difficulty");
            LichUtil.logTrace("getM_Dungeon", "difficulty="
                    + data.difficulty);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 説明 **/
        try {
            data.description = json.getString("description");
            LichUtil.logTrace("getM_Dungeon", "description="
                    + data.description);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 説明（日本語） **/
        try {
            data.description_jp = json.getString("description_jp");
            LichUtil.logTrace("getM_Dungeon", "description_jp="
                    + data.description_jp);
        } catch (Exception e) {
            result = false;
        }
        /** 必要勇者ポイント **/
        try {
            data.brave = (short) json.getInt("brave");
            LichUtil.logTrace("getM_Dungeon", "brave=" + data.brave);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 移動回数 **/
        try {
            // Unlike most numeric fields, distance is kept as a full int with no narrowing;
            // reward_gold and the two time fields are handled the same way.
            data.distance = json.getInt("distance");
            LichUtil.logTrace("getM_Dungeon", "distance=" + data.distance);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 遭遇率 **/
        try {
            data.encounter_rate = (short) json.getInt("encounter_rate");
            LichUtil.logTrace("getM_Dungeon", "encounter_rate="
                    + data.encounter_rate);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** ダンジョンアイコン名 **/
        try {
            data.icon = json.getString("icon");
            LichUtil.logTrace("getM_Dungeon", "icon=" + data.icon);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 背景画像１ **/
        try {
            data.bg_img1 = json.getString("bg_img1");
            LichUtil.logTrace("getM_Dungeon", "bg_img1=" + data.bg_img1);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 背景画像２ **/
        try {
            data.bg_img2 = json.getString("bg_img2");
            LichUtil.logTrace("getM_Dungeon", "bg_img2=" + data.bg_img2);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 背景画像３ **/
        try {
            data.bg_img3 = json.getString("bg_img3");
            LichUtil.logTrace("getM_Dungeon", "bg_img3=" + data.bg_img3);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 背景画像４ **/
        try {
            data.bg_img4 = json.getString("bg_img4");
            LichUtil.logTrace("getM_Dungeon", "bg_img4=" + data.bg_img4);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 背景画像５ **/
        try {
            data.bg_img5 = json.getString("bg_img5");
            LichUtil.logTrace("getM_Dungeon", "bg_img5=" + data.bg_img5);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 背景画像６ **/
        try {
            data.bg_img6 = json.getString("bg_img6");
            LichUtil.logTrace("getM_Dungeon", "bg_img6=" + data.bg_img6);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** BGM **/
        try {
            data.bgm = json.getString("bgm");
            LichUtil.logTrace("getM_Dungeon", "bgm=" + data.bgm);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** X座標 **/
        try {
            data.x = (short) json.getInt("x");
            LichUtil.logTrace("getM_Dungeon", "x=" + data.x);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** Y座標 **/
        try {
            data.y = (short) json.getInt("y");
            LichUtil.logTrace("getM_Dungeon", "y=" + data.y);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 獲得経験値 **/
        try {
            // reward_exp and the three orb counts are narrowed to short, like no, brave and the
            // coordinates, and they wrap above 32767.
            data.reward_exp = (short) json.getInt("reward_exp");
            LichUtil.logTrace("getM_Dungeon", "reward_exp=" + data.reward_exp);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 獲得ゴールド **/
        try {
            data.reward_gold = json.getInt("reward_gold");
            LichUtil.logTrace("getM_Dungeon", "reward_gold=" + data.reward_gold);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 獲得赤オーブ **/
        try {
            data.reward_red_orb = (short) json.getInt("reward_red_orb");
            LichUtil.logTrace("getM_Dungeon", "reward_red_orb=" + data.reward_red_orb);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 獲得青オーブ **/
        try {
            data.reward_blue_orb = (short) json.getInt("reward_blue_orb");
            LichUtil.logTrace("getM_Dungeon", "reward_blue_orb=" + data.reward_blue_orb);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 獲得黄オーブ **/
        try {
            data.reward_yellow_orb = (short) json.getInt("reward_yellow_orb");
            LichUtil.logTrace("getM_Dungeon", "reward_yellow_orb=" + data.reward_yellow_orb);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        /** 作成日時 **/
        try {
            data.create_time = json.getInt("create_time");
            LichUtil.logTrace("getM_Dungeon", "create_time=" + data.create_time);
        } catch (Exception e) {
            result = false;
        }
        /** 更新日時 **/
        try {
            data.update_time = json.getInt("update_time");
            LichUtil.logTrace("getM_Dungeon", "update_time=" + data.update_time);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    // 主キーでマスタを検索する
    public static M_Dungeon selectByPK(M_Dungeon[] data, String id) {
        // A linear scan that returns the first match, so with duplicate ids the earlier element
        // wins. It returns null when nothing matches or when id is null. A null slot or a null
        // dungeon_id before the match throws NullPointerException.
        for (int i = 0; i < data.length; i++) {
            if (data[i].dungeon_id.equals(id)) {
                return data[i];
            }
        }
        return null;
    }

    // インスタンスから画像を取得する
    public Bitmap getIcon() {
        // The instance and static forms return the same thing: the stored name is passed to
        // ImageUtil, which produces the bitmap.
        return ImageUtil.getImage(this.icon);
    }
    // 指定したデータから画像を取得する
    public static Bitmap getIcon(M_Dungeon data) {
        return ImageUtil.getImage(data.icon);
    }

    // インスタンスから背景画像を取得する
    public Bitmap getBg_img1() {
        // The six background getters follow the same instance/static pattern, each reading its own
        // bg_img field.
        return ImageUtil.getImage(this.bg_img1);
    }
    // 指定したデータから背景画像を取得する
    public static Bitmap getBg_img1(M_Dungeon data) {
        return ImageUtil.getImage(data.bg_img1);
    }

    // インスタンスから背景画像を取得する
    public Bitmap getBg_img2() {
        return ImageUtil.getImage(this.bg_img2);
    }
    // 指定したデータから背景画像を取得する
    public static Bitmap getBg_img2(M_Dungeon data) {
        return ImageUtil.getImage(data.bg_img2);
    }

    // インスタンスから背景画像を取得する
    public Bitmap getBg_img3() {
        return ImageUtil.getImage(this.bg_img3);
    }
    // 指定したデータから背景画像を取得する
    public static Bitmap getBg_img3(M_Dungeon data) {
        return ImageUtil.getImage(data.bg_img3);
    }

    // インスタンスから背景画像を取得する
    public Bitmap getBg_img4() {
        return ImageUtil.getImage(this.bg_img4);
    }
    // 指定したデータから背景画像を取得する
    public static Bitmap getBg_img4(M_Dungeon data) {
        return ImageUtil.getImage(data.bg_img4);
    }

    // インスタンスから背景画像を取得する
    public Bitmap getBg_img5() {
        return ImageUtil.getImage(this.bg_img5);
    }
    // 指定したデータから背景画像を取得する
    public static Bitmap getBg_img5(M_Dungeon data) {
        return ImageUtil.getImage(data.bg_img5);
    }

    // インスタンスから背景画像を取得する
    public Bitmap getBg_img6() {
        return ImageUtil.getImage(this.bg_img6);
    }
    // 指定したデータから背景画像を取得する
    public static Bitmap getBg_img6(M_Dungeon data) {
        return ImageUtil.getImage(data.bg_img6);
    }

    // ダンジョンID
    public String dungeon_id;

    // ダンジョンナンバー
    public short no;

    // ダンジョン名
    public String name;

    // ダンジョン名（日本語）
    public String name_jp;

    // 難易度
    public byte difficulty;

    // 説明
    public String description;

    // 説明（日本語）
    public String description_jp;

    // 必要勇者ポイント
    public short brave;

    // 移動回数
    public int distance;

    // 遭遇率
    public short encounter_rate;

    // アイコン名
    public String icon;

    // 背景画像１
    public String bg_img1;

    // 背景画像２
    public String bg_img2;

    // 背景画像３
    public String bg_img3;

    // 背景画像４
    public String bg_img4;

    // 背景画像５
    public String bg_img5;

    // 背景画像６
    public String bg_img6;

    // BGM
    public String bgm;

    // X座標
    public short x;

    // Y座標
    public short y;

    // 獲得経験値
    public short reward_exp;

    // 獲得ゴールド
    public int reward_gold;

    // 獲得赤オーブ
    public short reward_red_orb;

    // 獲得青オーブ
    public short reward_blue_orb;

    // 獲得黄オーブ
    public short reward_yellow_orb;

    // 作成日時
    public int create_time;

    // 更新日時
    public int update_time;

    /**
     * A single file name is shared by save, check and load, and is also what gets deleted when a
     * save or load fails.
     */
    private static final String FILE_NAME = "mDungeon.dat";

    /**
     * マスタの保存
     *
     * @return エラーコード  0 ～ :正常 0未満 :異常
     */
    public static int saveMaster(M_Dungeon[] p_data) {
        Log.d("Master", FILE_NAME + " Save Start");
        OutputStream os = null;
        Activity stActivity = LichView.aCon;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        // Stays 0 on success and becomes -1 on any exception, so the only codes returned are 0 and
        // -1.
        int bReturn = 0;

        try {
            // 初期化
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            // データ数の設定
            dos.writeInt(p_data.length);

            // The field order written here must match the read order in loadMaster exactly. Any
            // reordering shifts every later field in every record.
            for (int i = 0; i < p_data.length; i++) {
                // Each string is written as an int character count followed by two bytes per char.
                // For example, an id of three characters takes 4 + 6 = 10 bytes. A null string
                // field throws NullPointerException and the whole save fails.
                dos.writeInt(p_data[i].dungeon_id.length());
                dos.writeChars(p_data[i].dungeon_id);
                dos.writeShort(p_data[i].no);
                dos.writeInt(p_data[i].name.length());
                dos.writeChars(p_data[i].name);
                dos.writeInt(p_data[i].name_jp.length());
                dos.writeChars(p_data[i].name_jp);
                // write(int) emits only the low byte, which matches the single readByte in
                // loadMaster.
                dos.write(p_data[i].difficulty);
                dos.writeInt(p_data[i].description.length());
                dos.writeChars(p_data[i].description);
                dos.writeInt(p_data[i].description_jp.length());
                dos.writeChars(p_data[i].description_jp);
                dos.writeShort(p_data[i].brave);
                dos.writeInt(p_data[i].distance);
                dos.writeShort(p_data[i].encounter_rate);
                dos.writeInt(p_data[i].icon.length());
                dos.writeChars(p_data[i].icon);
                dos.writeInt(p_data[i].bg_img1.length());
                dos.writeChars(p_data[i].bg_img1);
                dos.writeInt(p_data[i].bg_img2.length());
                dos.writeChars(p_data[i].bg_img2);
                dos.writeInt(p_data[i].bg_img3.length());
                dos.writeChars(p_data[i].bg_img3);
                dos.writeInt(p_data[i].bg_img4.length());
                dos.writeChars(p_data[i].bg_img4);
                dos.writeInt(p_data[i].bg_img5.length());
                dos.writeChars(p_data[i].bg_img5);
                dos.writeInt(p_data[i].bg_img6.length());
                dos.writeChars(p_data[i].bg_img6);
                dos.writeInt(p_data[i].bgm.length());
                dos.writeChars(p_data[i].bgm);
                dos.writeShort(p_data[i].x);
                dos.writeShort(p_data[i].y);
                dos.writeShort(p_data[i].reward_exp);
                dos.writeInt(p_data[i].reward_gold);
                dos.writeShort(p_data[i].reward_red_orb);
                dos.writeShort(p_data[i].reward_blue_orb);
                dos.writeShort(p_data[i].reward_yellow_orb);
                dos.writeInt(p_data[i].create_time);
                dos.writeInt(p_data[i].update_time);
            }

            // 書き込みデータ
            byte[] buffData = baos.toByteArray();
            // MODE_PRIVATE replaces any existing file of this name.
            os = stActivity.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            os.write(buffData, 0, buffData.length);
            os.close();
            dos.close();
            baos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            bReturn = -1;
            // Any failure asks LichUtil to delete the file so no partial data stays behind. This
            // also removes a copy from an earlier successful save.
            LichUtil.deleteFile(FILE_NAME);
        }
        finally {
            // These closes matter only on the failure path. On success the streams are already
            // closed, and the errors from closing them again are swallowed.
            if (os != null) { try { os.close(); } catch(Exception ee) {}}
            if (dos != null) { try { dos.close(); } catch(Exception ee) {}}
            if (baos != null) { try { baos.close(); } catch(Exception ee) {}}
        }

        Log.d("Master", FILE_NAME + " Save end");
        return bReturn;
    }

    /**
     * マスタのチェック
     *
     * @return データ数、 -1 :データなし、 -3 :読込失敗
     */
    public static int checkMaster() {
        // The result is the stored record count, -1 when the file exists but is empty, or -3 when
        // any exception occurs. Because openFileInput throws when the file does not exist, a
        // never-saved or deleted file gives -3, not -1.
        Activity stActivity = LichView.aCon;
        InputStream is = null;
        byte[] work = new byte[4];
        int iRet = 0;

        try {
            is = stActivity.openFileInput(FILE_NAME);
            if (is != null) {
                // A zero-length file counts as having no data instead of being a read error.
                if (is.available() > 0) {
                    // 先頭4バイトを読み込む
                    is.read(work, 0, 4);
                    // データ数を取得する
                    ByteBuffer buf = ByteBuffer.allocate(4);
                    buf.put(work);
                    buf.flip();
                    iRet = buf.getInt();
                }
                else {
                    iRet = -1;
                }
            }
            // Closed here on success and again in the finally block; the second close ignores
            // errors.
            is.close();
        }
        catch (Exception e) {
            iRet = -3;
        }
        finally {
            if (is != null) { try { is.close(); } catch(Exception ee) {}}
        }
        return iRet;
    }

    /**
     * マスタの読込
     *
     * @return エラーコード  0 :正常 0未満 :異常
     */
    public static int loadMaster(M_Dungeon[] p_data) {
        Log.d("Master", FILE_NAME + " Load Start");
        byte[] buffData;
        // The result is 0 on success and -1 if any record has an empty id or if reading fails at
        // any point.
        int iReturn = 0;
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        int iLength = 0;

        try {
            // ファイルからデータを取得
            buffData = LichUtil.getFileData(FILE_NAME);
            bais = new ByteArrayInputStream(buffData);
            dis = new DataInputStream(bais);
            // データ数を取得
            iLength = dis.readInt();

            for (int i = 0; i < iLength; i++) {
                // A fresh object goes into each slot, replacing whatever the caller left there.
                p_data[i] = new M_Dungeon();
                p_data[i].dungeon_id = LichUtil.readString(dis);
                // An empty id marks the load as failed, but reading continues so the rest of the
                // array is still filled.
                if (p_data[i].dungeon_id.equals("")) { iReturn = -1; }
                p_data[i].no = dis.readShort();
                p_data[i].name = LichUtil.readString(dis);
                p_data[i].name_jp = LichUtil.readString(dis);
                // readByte returns the signed value, so a byte stored from difficulty -56 comes
                // back as -56.
                p_data[i].difficulty = dis.readByte();
                p_data[i].description = LichUtil.readString(dis);
                p_data[i].description_jp = LichUtil.readString(dis);
                p_data[i].brave = dis.readShort();
                // distance is read as a full int here, matching writeInt in saveMaster, while the
                // surrounding fields are shorts.
                p_data[i].distance = dis.readInt();
                p_data[i].encounter_rate = dis.readShort();
                p_data[i].icon = LichUtil.readString(dis);
                p_data[i].bg_img1 = LichUtil.readString(dis);
                p_data[i].bg_img2 = LichUtil.readString(dis);
                p_data[i].bg_img3 = LichUtil.readString(dis);
                p_data[i].bg_img4 = LichUtil.readString(dis);
                p_data[i].bg_img5 = LichUtil.readString(dis);
                p_data[i].bg_img6 = LichUtil.readString(dis);
                p_data[i].bgm = LichUtil.readString(dis);
                p_data[i].x = dis.readShort();
                p_data[i].y = dis.readShort();
                p_data[i].reward_exp = dis.readShort();
                p_data[i].reward_gold = dis.readInt();
                p_data[i].reward_red_orb = dis.readShort();
                p_data[i].reward_blue_orb = dis.readShort();
                p_data[i].reward_yellow_orb = dis.readShort();
                p_data[i].create_time = dis.readInt();
                // A file that ends before the last of these reads raises an exception, so
                // truncated data ends up in the catch.
                p_data[i].update_time = dis.readInt();
            }

            bais.close();
            dis.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            iReturn = -1;
            // After a failed load the file is deleted, so a later checkMaster finds no file and
            // returns -3.
            LichUtil.deleteFile(FILE_NAME);
        }
        finally {
            if (dis != null) { try { dis.close(); } catch(Exception ee) {}}
            if (bais != null) { try { bais.close(); } catch(Exception ee) {}}
        }
        // This is logged on both the success and the failure path, because the catch does not
        // return early.
        Log.d("Master", FILE_NAME + " Load end");
        return iReturn;
    }

}
