/*
 * Holds one payment history record and fills arrays of them from a JSON array; unlike the master
 * classes, there is no file storage. getJSONArray creates each element and hands it to getJSON,
 * which reads seven fields, and selectByPK searches an already filled array by payment_id.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 課金履歴
 *
 */
public class Payment_History {
	/** 課金処理ID */
	public short payment_id;
	/** 課金日時 */
	public int payment_time;
	/** 課金ユーザーID */
	public long user_id;
	/** 0:キャラ生成石　1:復活石 2:薬草 3:STR上昇 4:DEF上昇 5:INT上昇 6:MND上昇 7:HP上昇 8:EP上昇 */
	public byte kind;
	/** 課金アイテム */
	public String item_id;
	/** 課金額 */
	public int payment_price;
	/** 付記 */
	public String note;

	/**
	 * JSON文字列をデータ変換
	 * @param payment_histories
	 * @param json_array
	 * @return boolean
	 */
	public static boolean getJSONArray(Payment_History[] payment_histories, JSONArray json_array) {
		try {
			int count = json_array.length();
			LichUtil.logTrace("JSON", "count=" + count);
			// payment_histories must have at least json_array.length() slots; a shorter array
			// throws and yields false.
			JSONObject[] jobj = new JSONObject[count];

			for (int i = 0; i < count; i++) {
				payment_histories[i] = new Payment_History();
				jobj[i] = json_array.getJSONObject(i);
				// Stops at the first record with a missing or mistyped field; earlier entries stay
				// filled.
				if (!getJSON(payment_histories[i], jobj[i])) return false;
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
	 * @param payment_history
	 * @param jobj
	 * @return
	 */
	private static boolean getJSON(Payment_History payment_history, JSONObject jobj) {

		// Each field is read in its own try block, so one bad key clears result while the rest are
		// still read.
		boolean result = true;

		LichUtil.logTrace("http", "getPaymentHistory");
		try {
			// The short cast wraps values beyond 32767, e.g. 40000 becomes -25536, which then also
			// affects matches in selectByPK.
			payment_history.payment_id = (short) jobj.getInt("payment_id");
			LichUtil.logTrace("getPaymentHistory", "payment_id=" + payment_history.payment_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			payment_history.payment_time = jobj.getInt("payment_time");
			LichUtil.logTrace("getPaymentHistory", "payment_time=" + payment_history.payment_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// user_id is read with getLong, so it keeps the full 64-bit range.
			payment_history.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getPaymentHistory", "user_id=" + payment_history.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			payment_history.kind = (byte) jobj.getInt("kind");
			LichUtil.logTrace("getPaymentHistory", "kind=" + payment_history.kind);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			payment_history.item_id = jobj.getString("item_id");
			LichUtil.logTrace("getPaymentHistory", "item_id=" + payment_history.item_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			payment_history.payment_price = jobj.getInt("payment_price");
			LichUtil.logTrace("getPaymentHistory", "payment_price=" + payment_history.payment_price);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			payment_history.note = jobj.getString("note");
			LichUtil.logTrace("getPaymentHistory", "note=" + payment_history.note);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 課金履歴取得
	 * @param db_payment_historys
	 * @param payment_id
	 * @return
	 */
	public static Payment_History selectByPK(Payment_History[] db_payment_historys, short payment_id) {

		// Linear scan comparing primitive shorts; returns the first match or null, and every
		// element must be non-null.
		for (int i = 0; i < db_payment_historys.length; i++) {
			if (db_payment_historys[i].payment_id == payment_id) {
				return db_payment_historys[i];
			}
		}
		return null;
	}

}
