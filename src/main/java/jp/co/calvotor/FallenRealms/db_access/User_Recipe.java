/*
 * Turns a JSON array of objects into per-user recipe records and finds one by user id plus recipe
 * id. getJSONArray fills the caller's array index by index and passes each object to getJSON. Any
 * element or field that cannot be read makes the result false.
 */
package jp.co.calvotor.FallenRealms.db_access;

import jp.co.calvotor.FallenRealms.LichUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Recipe {

	public static boolean getJSONArray(User_Recipe[] userRecipe, JSONArray json) {

		boolean ret = true;

		try {
			// get json data
			int n = json.length();
			LichUtil.logTrace("JSON", "count=" + n);
			JSONObject jobj[] = new JSONObject[n];
			for (int i = 0; i < n; i++) {
				// userRecipe must have at least json.length() slots; a shorter array throws inside
				// the try, so the method returns false with only the earlier slots filled.
				userRecipe[i] = new User_Recipe();
				jobj[i] = json.getJSONObject(i);
				if (!getJSON(userRecipe[i], jobj[i])) ret = false;
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}

		return ret;
	}

	private static boolean getJSON(User_Recipe userRecipe, JSONObject jobj) {

		boolean ret = true;

		LichUtil.logTrace("http", "getUserRecipe");

		try {
			// Each key has its own try, so a missing or mistyped one leaves its field at 0 or null
			// while the remaining keys are still read.
			userRecipe.user_id = jobj.getLong("user_id");
			LichUtil.logTrace("getUserRecipe", "user_id=" + userRecipe.user_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userRecipe.recipe_id = jobj.getString("recipe_id");
			LichUtil.logTrace("getUserRecipe", "recipe_id="+ userRecipe.recipe_id);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userRecipe.create_time = jobj.getInt("create_time");
			LichUtil.logTrace("getUserRecipe", "create_time=" + userRecipe.create_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		try {
			userRecipe.update_time = jobj.getInt("update_time");
			LichUtil.logTrace("getUserRecipe", "update_time=" + userRecipe.update_time);
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}

	public User_Recipe() {
	}

	public static User_Recipe selectByPK(User_Recipe[] data, long user_id, String recipe_id) {
		for(int i = 0; i< data.length; i++) {
			// The first record matching both parts of the key wins; null is returned when nothing
			// matches.
			if ( data[i].user_id == user_id && data[i].recipe_id.equals(recipe_id) )
				return data[i];
		}
		return null;
	}

	public long	user_id;
	public String	recipe_id;
	public int	create_time;
	public int	update_time;
}
