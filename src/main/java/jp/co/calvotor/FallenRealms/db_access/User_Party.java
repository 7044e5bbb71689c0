/*
 * Maps JSON arrays into party-member records for a user, each carrying stats, equipment and skill
 * ids, job, sex, name, level and two times, and finds a member by the owning user and the member's
 * user id. getJSONArray creates a record for each element and delegates field extraction to
 * getJSON, collecting a single success flag across all of them. getJSON reads twenty keys, each in
 * its own try block, so a failure on one key is printed with a stack trace and the remaining keys
 * are still read. selectByPK performs a linear search over the array that getJSONArray filled.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Party {
	public long   user_id;
	public long   party_social_user_id;
	public long   party_user_id;
	public short  hp;
	public short  hp_max;
	public short  sp;
	public short  sp_max;
	public short  atack;
	public short  defence;
	public String weapon_id;
	public String helmet_id;
	public String armor_id;
	public String shield_id;
	public String skill_id;
	public String job_id;
	public byte   sex;
	public String name;
	public short  level;
	public int    create_time;
	public int    update_time;

	public User_Party() {
	}

	/**
	 * The destination array is owned and sized by the caller and must have at least
	 * jarray.length() slots; parsing starts at index 0 and overwrites whatever was there.
	 */
	static public boolean getJSONArray(User_Party[] u_par, JSONArray jarray) {
		int ii;
		boolean	result = true;
		JSONObject	jobj[];

		try {
			int count;
			count = jarray.length();
			LichUtil.logTrace("JSON","count=" + count);
			jobj = new JSONObject[count];
			for(ii = 0; ii < count; ii++){
				u_par[ii] = new User_Party();
				// getJSONObject throws if the element is not an object; the outer catch then ends
				// the loop, so later slots are left as they were and false is returned.
				jobj[ii] = jarray.getJSONObject(ii);
				if (!getJSON(u_par[ii], jobj[ii])) result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	static private boolean getJSON(User_Party u_par, JSONObject jobj) {
		boolean	result = true;
		// wk holds the int read from JSON before it is narrowed to the field's smaller type.
		int wk;

		LichUtil.logTrace("http","getUserParty");
		try {
			u_par.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserParty","user_id=" + u_par.user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.party_social_user_id = jobj.getLong("party_social_user_id");
			LichUtil.logTrace("getUserParty","party_social_user_id=" + u_par.party_social_user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.party_user_id = jobj.getLong("party_user_id");
			LichUtil.logTrace("getUserParty","party_user_id=" + u_par.party_user_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// Stat values are read as int and cast to short, keeping the low 16 bits: 32767 is
			// kept, but 32768 becomes -32768 with no error reported; hp_max, sp, sp_max, atack,
			// defence and level follow the same rule.
			wk = jobj.getInt("hp");
			u_par.hp = (short)wk;
			LichUtil.logTrace("getUserParty","hp=" + u_par.hp);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			wk = jobj.getInt("hp_max");
			u_par.hp_max = (short)wk;
			LichUtil.logTrace("getUserParty","hp_max=" + u_par.hp_max);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			wk = jobj.getInt("sp");
			u_par.sp = (short)wk;
			LichUtil.logTrace("getUserParty","sp=" + u_par.sp);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			wk = jobj.getInt("sp_max");
			u_par.sp_max = (short)wk;
			LichUtil.logTrace("getUserParty","sp_max=" + u_par.sp_max);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			wk = jobj.getInt("atack");
			u_par.atack = (short)wk;
			LichUtil.logTrace("getUserParty","atack=" + u_par.atack);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			wk = jobj.getInt("defence");
			u_par.defence = (short)wk;
			LichUtil.logTrace("getUserParty","defence=" + u_par.defence);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// getString throws when the key is absent; the id field then stays null while parsing
			// continues with the next key.
			u_par.weapon_id = jobj.getString("weapon_id");
			LichUtil.logTrace("getUserParty","weapon_id=" + u_par.weapon_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.helmet_id = jobj.getString("helmet_id");
			LichUtil.logTrace("getUserParty","helmet_id=" + u_par.helmet_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.armor_id = jobj.getString("armor_id");
			LichUtil.logTrace("getUserParty","armor_id=" + u_par.armor_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.shield_id = jobj.getString("shield_id");
			LichUtil.logTrace("getUserParty","shield_id=" + u_par.shield_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.skill_id = jobj.getString("skill_id");
			LichUtil.logTrace("getUserParty","skill_id=" + u_par.skill_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.job_id = jobj.getString("job_id");
			LichUtil.logTrace("getUserParty","job=" + u_par.job_id);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			// sex is narrowed to a byte, so only values from -128 to 127 survive unchanged.
			wk = jobj.getInt("sex");
			u_par.sex = (byte)wk;
			LichUtil.logTrace("getUserParty","sex=" + u_par.sex);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.name = jobj.getString("name");
			LichUtil.logTrace("getUserParty","name=" + u_par.name);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			wk = jobj.getInt("level");
			u_par.level = (short)wk;
			LichUtil.logTrace("getUserParty","level=" + u_par.level);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserParty","create_time=" + u_par.create_time);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		try {
			u_par.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserParty","update_time="+ u_par.update_time);
		} catch (Exception e) {
			result = false;
		e.printStackTrace();
		}
		return result;
	}

	/**
	 * Both ids are primitive longs compared with ==, so no field can be null here, but every slot
	 * before a match must hold an object.
	 */
	public static User_Party selectByPK(User_Party[] u_par, long User_Id, long param_PartyUser_Id){
		User_Party ret;
		int ii;
		int len = u_par.length;
		
		ret = null;
		for(ii = 0; ii < len; ii++){
			// Stops at the first match; returns null when no record has both ids.
			if( u_par[ii].user_id == User_Id && u_par[ii].party_user_id == param_PartyUser_Id){
				ret = u_par[ii];
				break;
			}
		}
		return ret;
	}

}
