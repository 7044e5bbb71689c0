/*
 * Holds one configuration key/value pair, parsed from JSON rows into a caller-supplied array and
 * looked up by key.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class M_Config {

	public String config_key;
	public String value;

	/**
	 * The array needs at least result.length() slots; parsing returns false at the first failing
	 * row or on any exception.
	 */
	public static boolean getJSONArray(M_Config[] m_config, JSONArray result) {
		try{
			int count = result.length();
			LichUtil.logTrace("JSON", "count=" + count);
			JSONObject[] jsonAry;
			jsonAry = new JSONObject[count];
			
			for(int i = 0; i < count; i++ ) {
				m_config[i] = new M_Config();
				jsonAry[i] = result.getJSONObject(i);
				if (!getJSON(m_config[i], jsonAry[i])) return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Both keys are attempted even if the first fails; either failure makes the result false.
	 */
	private static boolean getJSON(M_Config m_Config, JSONObject json) {
		boolean result = true;
		LichUtil.logTrace("http", "getM_Config");
		try {
			m_Config.config_key = json.getString("config_key");
			LichUtil.logTrace("getM_Config", "config_key=" + m_Config.config_key);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		try {
			m_Config.value = json.getString("value");
			LichUtil.logTrace("getM_Config", "value=" + m_Config.value);
		} catch ( Exception e ) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns the first pair with an equal config_key, or null; every element and its key must be
	 * non-null.
	 */
	public static M_Config selectByPK( M_Config[] m_Config, String config_key) {
		M_Config ret = null;
		for(int i = 0; i < m_Config.length; i++) {
			if(m_Config[i].config_key.equals(config_key)) {
				ret = m_Config[i];
				break;
			}
		}
		return ret;
	}
}
