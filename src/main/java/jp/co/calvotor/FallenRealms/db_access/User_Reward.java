/*
 * Turns a JSON array of objects into dungeon reward records carrying experience, three orb counts,
 * gold and a status, and looks one up by reward id. getJSONArray allocates one record per element
 * in the caller's array and passes each object to getJSON, which reads every key independently.
 * The result is false if any element or single key fails, yet parsing of the other keys goes on.
 * As a result, a record can be only partly filled, with zero or null in the fields that failed.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Reward {

	public static boolean getJSONArray(User_Reward[] userReward, JSONArray json) {

		boolean ret = true;

		try {
			// get json data
			int n = json.length();
			LichUtil.logTrace("JSON", "count=" + n);
			JSONObject jobj[] = new JSONObject[n];
			// userReward needs at least json.length() slots; indexing past its end throws and is
			// caught, so the result is false.
			for (int i = 0; i < n; i++) {
				userReward[i] = new User_Reward();
				jobj[i] = json.getJSONObject(i);
				if (!getJSON(userReward[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	private static boolean getJSON(User_Reward userReward, JSONObject jobj) {

		boolean ret = true;

		LichUtil.logTrace("http", "getUserReward");

		try {
			userReward.reward_id = jobj.getInt("reward_id");
			LichUtil.logTrace("getUserReward", "reward_id=" + userReward.reward_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserReward", "user_id=" + userReward.user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.party_user_id = jobj.getLong("party_user_id");
			LichUtil.logTrace("getUserReward", "party_user_id="	+ userReward.party_user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.dungeon_id = jobj.getString("dungeon_id");
			LichUtil.logTrace("getUserReward", "dungeon_id=" + userReward.dungeon_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// The experience and orb values are cast to short, which keeps only the low 16 bits:
			// 40000 becomes 40000 - 65536 = -25536.
			userReward.reward_exp = (short) jobj.getInt("reward_exp");
			LichUtil.logTrace("getUserReward", "reward_exp=" + userReward.reward_exp);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.reward_blue_orb = (short) jobj.getInt("reward_blue_orb");
			LichUtil.logTrace("getUserReward", "reward_blue_orb=" + userReward.reward_blue_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.reward_red_orb = (short) jobj.getInt("reward_red_orb");
			LichUtil.logTrace("getUserReward", "reward_red_orb=" + userReward.reward_red_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.reward_yellow_orb = (short) jobj.getInt("reward_yellow_orb");
			LichUtil.logTrace("getUserReward", "reward_yellow_orb=" + userReward.reward_yellow_orb);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// reward_gold keeps the full int range, unlike the short-typed fields above.
			userReward.reward_gold = jobj.getInt("reward_gold");
			LichUtil.logTrace("getUserReward", "reward_gold=" + userReward.reward_gold);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			// status is narrowed to a byte the same way, so values outside -128..127 wrap around,
			// e.g. 130 becomes -126.
			userReward.status = (byte) jobj.getInt("status");
			LichUtil.logTrace("getUserReward", "status=" + userReward.status);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserReward", "create_time=" + userReward.create_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userReward.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserReward", "update_time=" + userReward.update_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	public User_Reward() {
	}

	/**
	 * reward_id is an int widened to long for the comparison, so a key above Integer.MAX_VALUE
	 * never matches and the method returns null.
	 */
	public static User_Reward selectByPK(User_Reward[] data, long reward_id) {
		for(int i = 0; i< data.length; i++) {
			if ( data[i].reward_id == reward_id )
				return data[i];
		}
		return null;
	}

	public int	reward_id;
	public long	user_id;
	public long	party_user_id;
	public String	dungeon_id;
	public short	reward_exp;
	public short	reward_blue_orb;
	public short	reward_red_orb;
	public short	reward_yellow_orb;
	public int	reward_gold;
	public byte	status;
	public int	create_time;
	public int	update_time;
}
