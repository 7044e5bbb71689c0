/*
 * Keeps the game client's state in static fields and syncs it with a game server over HTTP,
 * exchanging JSON arrays whose keys are the public field names of the db_access row classes.
 * request does the raw GET or POST, and parse, user, put, row and fill convert between row objects
 * and JSON by reflection. login sets serverTime and userId, then runs loadMasters and loadUser;
 * the game actions read the master arrays and LichView.chr[0], so those must be loaded first. Each
 * action changes the in-memory character and rows first and then writes them with put. Any
 * exception goes through error, which sets timedOut.
 */
package jp.co.calvotor.FallenRealms;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import jp.co.calvotor.FallenRealms.db_access.*;

/**
* ゲームサーバとの通信 (HTTP + JSON、キーは db_access のフィールド名)
**/
public class HttpCommunication {
	/**
	 * Prefix of every request; paths such as "login?..." are appended with no separator, so this
	 * value has to carry its own trailing separator.
	 */
	public static String serverUrl = "";	//マニフェストの server_url
	/**
	 * Set from the login response, or by createUser from the key the server returns for the new
	 * user_data row; when it is 0, login skips loadUser.
	 */
	public static long userId;
	/**
	 * Server clock in seconds, set in login; dailyQuest and loginBonus divide it by
	 * ACTION_INTERVAL to get a day number, and createUser uses it for timestamps.
	 */
	public static int serverTime;

	/**
	 * Result of the last defeat for display: init() resets it, then defeat fills exp, gold,
	 * dropped item and new level, and jobExp adds rank and learned skill.
	 */
	public static AdvanceDungeon advDun = new AdvanceDungeon();
	/**
	 * Copied from the M_Dungeon row by clearDungeon so the clear screen can show the reward.
	 */
	public static int dungeonClearRewardExp, dungeonClearRewardGold;
	public static short dungeonClearRewardRedOrb, dungeonClearRewardBlueOrb, dungeonClearRewardYellowOrb;
	/**
	 * Friend rows with status 1 only; friendAction compares its length with friend_limit, so it is
	 * reloaded after every friend change.
	 */
	public static User_Friends[] friendList = new User_Friends[0];
	public static int giftCount;
	/**
	 * Set by loginBonus only when a lottery row is picked; otherwise these keep their earlier
	 * values.
	 */
	public static String loginBonusItemId = "";
	public static short loginBonusRedOrb, loginBonusBlueOrb, loginBonusYellowOrb;
	/**
	 * Totals recomputed from zero on every shareBonus call; short sums wrap past 32767.
	 */
	public static short shareBonusRedOrb, shareBonusBlueOrb, shareBonusYellowOrb;
	public static int shareBonusGold;
	/**
	 * Master arrays, filled by loadMasters either from the local cache or from the server.
	 */
	public static M_Dungeon[] mDungeon;
	public static M_Event[] mEvent;
	/**
	 * gainExp indexes this so that the row for level n sits at index n-1.
	 */
	public static M_Level[] mLevel;
	public static M_Object[] mObject;
	public static M_Object_Level[] mObjectLevel;
	public static M_Quest[] mQuest;
	public static M_Skill[] mSkill;
	public static M_Job[] mJob;
	public static M_Map[] mMap;
	public static M_Config[] mConfig;
	public static M_Monster[] mMonster;
	public static M_Dungeon_Monster[] mDungeonMonster;
	public static M_Dungeon_Arrange[] mDungeonArrange;
	public static M_Map_Route[] mMapRoute;
	public static M_Trap[] mTrap;
	public static M_Job_Proficiency[] mJobProficiency;
	public static M_Artifact[] mArtifact;
	public static M_Achievement[] mAchievement;
	public static M_Login_Bonus[] mLoginBonus;
	public static M_Lottery[] mLottery;
	/**
	 * Set by error and cleared at the start of login.
	 */
	public static boolean timedOut;	//ログイン後の通信エラー (マイベースへ戻す)
	/**
	 * Starts as the trace of class initialisation; error replaces it with the trace of the last
	 * failure.
	 */
	public static StackTraceElement[] ste = new Throwable().getStackTrace();
	/**
	 * Read by infoText; null until loadUser has run.
	 */
	public static System_Information[] systemDialog;
	public static String treasure = "";
	/**
	 * own looks these arrays up by field name through getField, so their names must match the
	 * strings passed to own and the fields must stay public and static.
	 */
	public static User_Job_Proficiency[] userJobProficiency;
	public static User_Object[] userObject;
	public static User_Skill[] userSkill;
	public static User_Option[] userOption;
	public static User_Item[] userItem;
	public static User_Quest[] userQuest;
	public static User_Daily_Quest userDailyQuest;
	public static User_Map[] userMap;
	public static User_Map_Route[] userMapRoute;
	public static User_Dungeon[] userDungeon;
	public static User_Dungeon_Arrange[] userDungeonArrange;
	public static User_Monster_History[] userMonsterHistory;
	public static User_Item_History[] userItemHistory;
	public static User_Artifact_History[] userArtifactHistory;
	/**
	 * Reloaded by loadParty; LichView.partyCnt uses at most its first two rows.
	 */
	public static User_Party[] userParty = new User_Party[0];
	/**
	 * pickupOrb stamps its times and writes it to user_pickup.
	 */
	public static User_Pickup user_pickup = new User_Pickup();

	public HttpCommunication() {
	}

	//------------------------------------------------------------------ 通信
	private static String request(String path, String body) throws Exception {
		// GET when body is null, otherwise POST with the body encoded as UTF-8; the response is
		// read whole and decoded as UTF-8.
		HttpURLConnection con = (HttpURLConnection)new URL(serverUrl + path).openConnection();
		try {
			// 10 000 ms for connecting and another 10 000 ms per read, so a stalled server ends in
			// an exception that callers turn into error and timedOut.
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// Without a body the default method, GET, is used.
			if (body != null) {
				con.setDoOutput(true);
				con.setRequestMethod("POST");
				OutputStream os = con.getOutputStream();
				os.write(body.getBytes("UTF-8"));
				os.close();
			}
			// Only 200 counts as success; any other code, such as 204 or 404, throws with the code
			// and the path in the message.
			if (con.getResponseCode() != 200) throw new Exception("HTTP " + con.getResponseCode() + " " + path);
			InputStream is = con.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop; each chunk is appended to the
			// buffer.
			for (int n; (n = is.read(buf)) > 0; ) bos.write(buf, 0, n);
			is.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			// Only the failure path disconnects; the exception is rethrown unchanged so the
			// caller's catch sees the original cause.
			con.disconnect();	//失敗した接続は閉じる
			throw e;
		}
	}

	/** 行の配列に変換する (各クラスの getJSONArray を使う。読めない行があれば例外) */
	static Object[] parse(Class<?> parser, Class<?> type, JSONArray ja) throws Exception {
		// Builds an array of the element type with one slot per JSON row, for example a
		// User_Item[] of length 3 for three rows. The parser's static getJSONArray fills it in
		// place and returns a Boolean; false raises an exception naming the type. Because the
		// lookup uses arr.getClass(), the parser's first parameter type has to be exactly type[].
		// Parser and type differ only for items, where M_Item parses into Item[].
		Object[] arr = (Object[])Array.newInstance(type, ja.length());
		if (!(Boolean)parser.getMethod("getJSONArray", arr.getClass(), JSONArray.class).invoke(null, arr, ja)) throw new Exception("bad rows " + type.getSimpleName());
		return arr;
	}

	/** ユーザテーブルの取得 */
	static Object[] user(Class<?> c, String table, String query) throws Exception {
		// Reads rows of a user table with the given query; an empty query still sends "table?", as
		// loadUser does for system_information.
		return parse(c, c, new JSONArray(request("user/" + table + "?" + query, null)));
	}

	/** ユーザテーブルへの書き込み (テーブルのキーで上書き) */
	public static JSONArray put(String table, Object... rows) throws Exception {
		// Each argument is sent as given if it is already a JSONObject, otherwise converted by
		// row; the rows go out as one array and the server's reply is parsed as an array, whose
		// first element createUser reads for the new user_id. Callers mark rows for deletion by
		// putting "_delete": true into the object.
		JSONArray ja = new JSONArray();
		for (Object o : rows) ja.put(o instanceof JSONObject ? o : row(o));
		return new JSONArray(request("user/" + table, ja.toString()));
	}

	/** 配列の最後に 1 行足す */
	static <T> T[] append(T[] rows, T row) {
		// Returns a new array one element longer; the array passed in is not changed, so callers
		// must store the result back, as own and acceptQuest do.
		rows = java.util.Arrays.copyOf(rows, rows.length + 1);
		rows[rows.length - 1] = row;
		return rows;
	}

	/** 公開フィールドを JSON に */
	static JSONObject row(Object o) throws Exception {
		// Copies public, non-static fields of primitive or String type into a JSON object. For a
		// Character only the fields from user_id through update_time, in the order getFields lists
		// them, are sent; for every other type all qualifying fields are.
		JSONObject j = new JSONObject();
		// in starts true for ordinary rows and false for a Character, which switches on at
		// user_id.
		boolean in = !(o instanceof Character);
		for (Field f : o.getClass().getFields()) {
			if (f.getName().equals("user_id")) in = true;
			if (in && !Modifier.isStatic(f.getModifiers()) && (f.getType().isPrimitive() || f.getType() == String.class)) j.put(f.getName(), f.get(o));
			// The inclusion test above runs first, so update_time itself is still sent before the
			// loop stops.
			if (f.getName().equals("update_time") && o instanceof Character) break;
		}
		return j;
	}

	/** JSON を公開フィールドへ */
	static void fill(Object o, JSONObject j) throws Exception {
		// Sets only fields whose names appear as keys in j and that are String, long, int, short
		// or byte; other field types are left unchanged. short and byte are read as int and
		// narrowed, so 300 in a byte field becomes 44.
		for (Field f : o.getClass().getFields()) {
			if (!j.has(f.getName()) || Modifier.isStatic(f.getModifiers())) continue;
			Class<?> t = f.getType();
			if (t == String.class) f.set(o, j.getString(f.getName()));
			else if (t == long.class) f.setLong(o, j.getLong(f.getName()));
			else if (t == int.class) f.setInt(o, j.getInt(f.getName()));
			else if (t == short.class) f.setShort(o, (short)j.getInt(f.getName()));
			else if (t == byte.class) f.setByte(o, (byte)j.getInt(f.getName()));
		}
	}

	/**
	 * Records a failure without rethrowing: the trace goes to stderr and ste, and timedOut is set,
	 * so each caller returns its own failure value afterwards.
	 */
	static void error(Exception e) {
		e.printStackTrace();
		ste = e.getStackTrace();
		timedOut = true;
	}

	/** 今の時刻 (秒) */
	public static int now() {
		// Device clock in whole seconds, independent of serverTime, which comes from the server.
		return (int)(System.currentTimeMillis() / 1000);
	}

	/** 自分の行 (user_id と列 key = id) を static 配列 name から探し、なければ作って (create_time = time) 足す */
	@SuppressWarnings("unchecked")
	static <T> T own(String name, String key, String id, int time) throws Exception {
		// Reads the static array named by name, searches it for the row whose user_id is userId
		// and whose key column equals id, and returns it. If none is found it creates one through
		// the element type's public no-argument constructor, sets user_id, key and create_time,
		// appends it and stores the new array back. The new row is not sent; callers change it and
		// then put it. The key field's value must not be null, since equals is called on it.
		Field f = HttpCommunication.class.getField(name);
		Object[] rows = (Object[])f.get(null);
		for (Object o : rows) if (o.getClass().getField("user_id").getLong(o) == userId && o.getClass().getField(key).get(o).equals(id)) return (T)o;
		Object o = rows.getClass().getComponentType().getConstructor().newInstance();
		fill(o, new JSONObject().put("user_id", userId).put(key, id).put("create_time", time));
		f.set(null, append(rows, o));
		return (T)o;
	}

	/** 重み (rate) の比で in の行から 1 つ選ぶ (重みがなければ null) */
	public static <T> T pick(T[] rows, java.util.function.Predicate<T> in, java.util.function.ToIntFunction<T> rate, java.util.Random rnd) {
		// Weighted choice: sums the rate of the matching rows, draws p from 0 to that sum minus 1,
		// and subtracts each matching rate until p goes negative. With rates 1 and 3 the sum is 4;
		// p = 0 gives the first row and p = 1 to 3 give the second. A sum of 0, from no matching
		// rows or all-zero rates, returns null.
		int all = 0;
		for (T t : rows) if (in.test(t)) all += rate.applyAsInt(t);
		if (all == 0) return null;
		int p = rnd.nextInt(all);
		for (T t : rows) if (in.test(t) && (p -= rate.applyAsInt(t)) < 0) return t;
		return null;
	}

	//------------------------------------------------------------------ ログイン
	/** ログインしてマスタとユーザデータを読む。0 = 成功、1 メンテ、2 バージョン、4 通信エラー、5 ユーザデータ */
	public static int login() {
		// Cleared before the attempt so a failure left over from earlier play does not persist
		// after a successful login.
		timedOut = false;
		try {
			// The reply's status is returned as is when non-zero, so the server's codes reach the
			// caller; any exception in this block gives 4.
			JSONObject res = new JSONObject(request("login?social_user_id=" + LichView.ppyId + "&ver=" + LichView.verCode, null));
			int status = res.getInt("status");
			if (status != 0) return status;
			serverTime = res.getInt("server_time");
			// The image base URL is set before loadMasters, which runs next.
			ImageUtil.IMAGE_BASE_URL = res.getString("image_base_url");
			userId = res.getLong("user_id");
			// Masters must be loaded before loadUser, which uses mJob in userData, mQuest in
			// dailyQuest and LichView.itemM in equipValue.
			loadMasters();
		} catch (Exception e) {
			error(e);
			return 4;
		}
		try {
			// A user_id of 0 means the player has no character yet, so no user data is read;
			// failures here give 5.
			if (userId != 0) loadUser();
		} catch (Exception e) {
			error(e);
			return 5;
		}
		return 0;
	}

	/** マスタ: バージョンが同じならキャッシュ、変わっていればサーバから取り直して保存 */
	static void loadMasters() throws Exception {
		// Local control rows are the cached versions; a negative count from checkMaster or a
		// non-zero result from loadMaster leaves them empty, which makes every table download
		// again.
		M_Master_Control[] old = new M_Master_Control[Math.max(0, M_Master_Control.checkMaster())];
		if (M_Master_Control.loadMaster(old) != 0) old = new M_Master_Control[0];
		// The server's control rows hold the current version of each table.
		M_Master_Control[] now = (M_Master_Control[])parse(M_Master_Control.class, M_Master_Control.class, new JSONArray(request("master/m_master_control", null)));
		mDungeon = (M_Dungeon[])master(M_Dungeon.class, M_Dungeon.class, "m_dungeon", old, now);
		mEvent = (M_Event[])master(M_Event.class, M_Event.class, "m_event", old, now);
		mLevel = (M_Level[])master(M_Level.class, M_Level.class, "m_level", old, now);
		mObject = (M_Object[])master(M_Object.class, M_Object.class, "m_object", old, now);
		mObjectLevel = (M_Object_Level[])master(M_Object_Level.class, M_Object_Level.class, "m_object_level", old, now);
		mQuest = (M_Quest[])master(M_Quest.class, M_Quest.class, "m_quest", old, now);
		mSkill = (M_Skill[])master(M_Skill.class, M_Skill.class, "m_skill", old, now);
		mJob = (M_Job[])master(M_Job.class, M_Job.class, "m_job", old, now);
		mMap = (M_Map[])master(M_Map.class, M_Map.class, "m_map", old, now);
		// Items are parsed by M_Item but stored as Item[] in LichView.itemM.
		LichView.itemM = (Item[])master(M_Item.class, Item.class, "m_item", old, now);
		mMonster = (M_Monster[])master(M_Monster.class, M_Monster.class, "m_monster", old, now);
		mDungeonMonster = (M_Dungeon_Monster[])master(M_Dungeon_Monster.class, M_Dungeon_Monster.class, "m_dungeon_monster", old, now);
		mDungeonArrange = (M_Dungeon_Arrange[])master(M_Dungeon_Arrange.class, M_Dungeon_Arrange.class, "m_dungeon_arrange", old, now);
		mMapRoute = (M_Map_Route[])master(M_Map_Route.class, M_Map_Route.class, "m_map_route", old, now);
		mTrap = (M_Trap[])master(M_Trap.class, M_Trap.class, "m_trap", old, now);
		mJobProficiency = (M_Job_Proficiency[])master(M_Job_Proficiency.class, M_Job_Proficiency.class, "m_job_proficiency", old, now);
		mArtifact = (M_Artifact[])master(M_Artifact.class, M_Artifact.class, "m_artifact", old, now);
		mAchievement = (M_Achievement[])master(M_Achievement.class, M_Achievement.class, "m_achievement", old, now);
		mLoginBonus = (M_Login_Bonus[])master(M_Login_Bonus.class, M_Login_Bonus.class, "m_login_bonus", old, now);
		mLottery = (M_Lottery[])master(M_Lottery.class, M_Lottery.class, "m_lottery", old, now);
		// m_config is fetched on every login and is never read from the cache.
		mConfig = (M_Config[])parse(M_Config.class, M_Config.class, new JSONArray(request("master/m_config", null)));
		// Saving the control rows last means that an interrupted load leaves the old versions
		// stored, so the next login compares them again and downloads the tables that differ.
		M_Master_Control.saveMaster(now);
	}

	/**
	 * Returns the cached rows when the table appears in both control lists with equal versions and
	 * the local store loads without error; otherwise it downloads the table and saves it. For
	 * example, version 3 locally and 3 on the server reads the cache, while 3 against 4, or a
	 * table missing from the old list, downloads.
	 */
	static Object[] master(Class<?> m, Class<?> type, String table, M_Master_Control[] old, M_Master_Control[] now) throws Exception {
		M_Master_Control o = M_Master_Control.selectByPK(old, table), n = M_Master_Control.selectByPK(now, table);
		if (o != null && n != null && o.version == n.version) {
			int count = (Integer)m.getMethod("checkMaster").invoke(null);
			Object[] arr = (Object[])Array.newInstance(type, Math.max(0, count));
			// The (Object) cast passes the array as the single argument instead of spreading it as
			// varargs; the same applies to saveMaster below.
			if (count >= 0 && (Integer)m.getMethod("loadMaster", arr.getClass()).invoke(null, (Object)arr) == 0) return arr;
		}
		Object[] arr = parse(m, type, new JSONArray(request("master/" + table, null)));
		m.getMethod("saveMaster", arr.getClass()).invoke(null, (Object)arr);
		return arr;
	}

	/** 設定値 (M_Config) */
	public static String config(String key, String def) {
		// Returns def when masters are not loaded yet or the key is missing; values are strings,
		// and callers parse them with Integer.parseInt, which throws on non-numeric text.
		M_Config c = mConfig == null ? null : M_Config.selectByPK(mConfig, key);
		return c == null ? def : c.value;
	}

	/** 自分のデータ */
	static void loadUser() throws Exception {
		// Fills chr[0] first, since later steps read its fields. userQuest is loaded before
		// dailyQuest, which looks up and deletes rows in it, and equipValue runs last because it
		// needs chr[0]'s equipment ids and LichView.itemM.
		userData(LichView.chr[0], userId);
		String q = "user_id=" + userId;
		userObject = (User_Object[])user(User_Object.class, "user_object", q);
		userSkill = (User_Skill[])user(User_Skill.class, "user_skill", q);
		userJobProficiency = (User_Job_Proficiency[])user(User_Job_Proficiency.class, "user_job_proficiency", q);
		userOption = (User_Option[])user(User_Option.class, "user_option", q);
		userItem = (User_Item[])user(User_Item.class, "user_item", q);
		userQuest = (User_Quest[])user(User_Quest.class, "user_quest", q);
		dailyQuest((User_Daily_Quest[])user(User_Daily_Quest.class, "user_daily_quest", q));
		userMap = (User_Map[])user(User_Map.class, "user_map", q);
		userMapRoute = (User_Map_Route[])user(User_Map_Route.class, "user_map_route", q);
		userDungeon = (User_Dungeon[])user(User_Dungeon.class, "user_dungeon", q);
		userDungeonArrange = (User_Dungeon_Arrange[])user(User_Dungeon_Arrange.class, "user_dungeon_arrange", q);
		userMonsterHistory = (User_Monster_History[])user(User_Monster_History.class, "user_monster_history", q);
		userItemHistory = (User_Item_History[])user(User_Item_History.class, "user_item_history", q);
		userArtifactHistory = (User_Artifact_History[])user(User_Artifact_History.class, "user_artifact_history", q);
		// Only accepted friendships, those with status 1, are kept.
		friendList = (User_Friends[])user(User_Friends.class, "user_friends", q + "&status=1");
		loadParty();
		loadGifts();
		// A malformed config value throws here, so login returns 5.
		LichView.orb_pickup_interval = Integer.parseInt(config("orb_pickup_interval", "3600"));
		LichView.invite_item_id = config("invite_item_id", "");
		LichView.invite_num = Integer.parseInt(config("invite_num", "0"));
		LichView.invite_max = Integer.parseInt(config("invite_max", "0"));
		systemDialog = (System_Information[])user(System_Information.class, "system_information", "");
		LichView.chr0Skill = userSkill;
		// With no option row the LichView settings keep their current values.
		if (userOption.length > 0) {
			LichView.userSound = userOption[0].sound;
			LichView.userSoundSE = userOption[0].sound_se;
			LichView.userBattleConfirm = userOption[0].battle_confirm;
			LichView.userLang = userOption[0].lang;
		}
		equipValue();
	}

	/** 装備 (eqItem、無ければ空の Item) と装備込みの攻撃力・防御力 */
	static Item[] equipped(Character c) {
		// Slot order is weapon, helmet, armor, shield; an id with no item row becomes an empty
		// Item so later reads do not fail.
		String[] eq = {c.weapon_id, c.helmet_id, c.armor_id, c.shield_id};
		for (int i = 0; i < 4; i++) {
			c.eqItem[i] = M_Item.selectByPK(LichView.itemM, eq[i]);
			if (c.eqItem[i] == null) c.eqItem[i] = new Item();
		}
		// Attack adds only the weapon and defence the other three slots; for example attack 10
		// plus a weapon with attack 5 gives 15. The short casts wrap totals above 32767.
		c.addAttack = (short)(c.attack + c.eqItem[0].attack);
		c.addDefence = (short)(c.defence + c.eqItem[1].defence + c.eqItem[2].defence + c.eqItem[3].defence);
		return c.eqItem;
	}

	/** 自分の装備の攻撃力・防御力と画像 */
	public static void equipValue() {
		// Shares its slot order with equipped; index 0 is the weapon.
		Item[] e = equipped(LichView.chr[0]);
		LichView.equip_weapon_value = e[0].attack;
		LichView.equip_helmet_value = e[1].defence;
		LichView.equip_armor_value = e[2].defence;
		LichView.equip_shield_value = e[3].defence;
		android.graphics.Bitmap[] t = new android.graphics.Bitmap[4];
		// Slots whose item_id is empty get no thumbnail.
		for (int i = 0; i < 4; i++) t[i] = e[i].item_id.equals("") ? null : M_Item.getThumbnail_img(e[i]);
		LichView.thumbnailWeapon = t[0];
		LichView.thumbnailHelmet = t[1];
		LichView.thumbnailArmor = t[2];
		LichView.thumbnailShield = t[3];
	}

	/** 装備の変更 (kind 1 武器, 2 兜, 3 鎧, 4 盾) */
	public static boolean equip(int kind, String itemId) {
		// Any other kind changes no slot, but the stats are still recomputed and the character is
		// written.
		Character c = LichView.chr[0];
		if (kind == 1) c.weapon_id = itemId;
		else if (kind == 2) c.helmet_id = itemId;
		else if (kind == 3) c.armor_id = itemId;
		else if (kind == 4) c.shield_id = itemId;
		equipValue();
		try {
			// On a failed write the in-memory change stays and false is returned.
			put("user_data", c);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** アイテムの効果が point (1 HP, 2 SP) に及ぶか (effect_point 4 は両方) */
	public static boolean effect(Item m, int point) {
		// Point 1 means HP and 2 means SP; effect_point 4 matches both, and any other value
		// matches neither.
		return m.effect_point == point || m.effect_point == 4;
	}

	/** アイテムを使う: effect_point の HP・SP を effect_quantity 回復し、所持数を 1 減らす */
	public static boolean useItem(Item m, Character c) {
		try {
			// Recovery is capped at the maximum: HP 40 of 50 with quantity 20 gives 50.
			if (effect(m, 1)) c.hp = (short)Math.min(c.hp_max, c.hp + m.effect_quantity);
			if (effect(m, 2)) c.sp = (short)Math.min(c.sp_max, c.sp + m.effect_quantity);
			addItem(m.item_id, -1);
			// Only the player's own character is written; party members change only in memory.
			if (c == LichView.chr[0]) put("user_data", c);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** 購入: ゴールドを払って所持数を増やす */
	public static boolean buy(Item m, int num) {
		Character c = LichView.chr[0];
		// The total price is m.gold times num, checked before anything is changed.
		if (c.gold < m.gold * num) return false;
		try {
			addItem(m.item_id, num);
			c.gold -= m.gold * num;
			put("user_data", c);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** 売却: 値段の半分を受け取る */
	public static boolean sell(Item m, int num) {
		Character c = LichView.chr[0];
		try {
			addItem(m.item_id, -num);
			// Integer division: price 15 times 3 is 45, and 45 / 2 gives 22 gold.
			c.gold += m.gold * num / 2;
			put("user_data", c);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** 建物の拡張: 次のレベルのオーブを払う */
	public static boolean expand(User_Object o, M_Object_Level next) {
		Character c = LichView.chr[0];
		// All three colours must be affordable; the object's new level is written before the orbs
		// are deducted and the character is written.
		if (c.red_orb < next.red_orb || c.blue_orb < next.blue_orb || c.yellow_orb < next.yellow_orb) return false;
		try {
			o.level = next.level;
			o.update_time = now();
			put("user_object", o);
			c.red_orb -= next.red_orb;
			c.blue_orb -= next.blue_orb;
			c.yellow_orb -= next.yellow_orb;
			put("user_data", c);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** 今日のデイリークエスト: 日が変われば種類 3 のクエストを選び直し、その進み具合を消す */
	static void dailyQuest(User_Daily_Quest[] d) throws Exception {
		// The existing row is reused when present, so its other fields keep their values. Day
		// numbers come from dividing times by ACTION_INTERVAL; with an interval of 100, times 250
		// and 299 both fall on day 2 and nothing changes.
		userDailyQuest = d.length > 0 ? d[0] : new User_Daily_Quest();
		if (d.length > 0 && d[0].decision_time / LichConst.ACTION_INTERVAL == serverTime / LichConst.ACTION_INTERVAL) return;
		// Takes the first three type-3 quests in mQuest order; if there are fewer, the remaining
		// ids stay "".
		String[] id = {"", "", ""};
		int n = 0;
		for (M_Quest m : mQuest) {
			if (m.type != 3 || n >= 3) continue;
			id[n++] = m.quest_id;
			User_Quest u = User_Quest.selectByPK(userQuest, userId, m.quest_id);
			if (u != null) {
				// Old progress on a daily quest is deleted on the server, and userQuest is
				// reloaded so the deleted row disappears from memory.
				put("user_quest", row(u).put("_delete", true));
				userQuest = (User_Quest[])user(User_Quest.class, "user_quest", "user_id=" + userId);
			}
		}
		User_Daily_Quest u = userDailyQuest;
		u.user_id = userId;
		u.quest_id1 = id[0];
		u.quest_id2 = id[1];
		u.quest_id3 = id[2];
		u.decision_time = u.update_time = serverTime;
		put("user_daily_quest", u);
	}

	/** 受けられるか: レベルの範囲、前提クエストの達成、デイリーは今日の分 */
	public static boolean questOpen(M_Quest q) {
		// Levels are checked inclusively. A prerequisite counts only when the quest has no
		// pre_quest_id or the player's row for it has status 2, and a type-3 quest must be one of
		// today's three.
		Character c = LichView.chr[0];
		User_Quest pre = User_Quest.selectByPK(userQuest, userId, q.pre_quest_id);
		User_Daily_Quest d = userDailyQuest;
		return c.level >= q.pre_level_from && c.level <= q.pre_level_to && (q.pre_quest_id.equals("") || pre != null && pre.status == 2)
				&& (q.type != 3 || q.quest_id.equals(d.quest_id1) || q.quest_id.equals(d.quest_id2) || q.quest_id.equals(d.quest_id3));
	}

	/** 受注 (ストーリーなら進行中のクエストにする) */
	public static void acceptQuest(M_Quest q) {
		// Creates an in-progress row with status 1, writes it, and adds it to userQuest so
		// questProgress counts it straight away.
		try {
			User_Quest u = new User_Quest();
			u.user_id = userId;
			u.quest_id = q.quest_id;
			u.status = 1;
			u.create_time = u.update_time = now();
			put("user_quest", u);
			userQuest = append(userQuest, u);
			// Type 1 quests also become the character's current quest_id.
			if (q.type == 1) {
				LichView.chr[0].quest_id = q.quest_id;
				put("user_data", LichView.chr[0]);
			}
		} catch (Exception e) {
			error(e);
		}
	}

	/** 報告: 達成にして報酬 (アイテム、経験値、オーブ、ゴールド、遺物) を受け取る */
	public static void completeQuest(M_Quest q) {
		// The quest must have been accepted: without a row, u is null and the exception ends in
		// error.
		Character c = LichView.chr[0];
		try {
			User_Quest u = User_Quest.selectByPK(userQuest, userId, q.quest_id);
			u.status = 2;
			u.first_clear_time = u.update_time = now();
			put("user_quest", u);
			if (!q.reward_item_id.equals("")) addItem(q.reward_item_id, q.reward_item_num);
			if (!q.artifact_id.equals("")) {
				// own creates the artifact history row on first gain, then its count goes up by
				// one.
				User_Artifact_History a = own("userArtifactHistory", "artifact_id", q.artifact_id, u.update_time);
				a.get_num++;
				a.update_time = u.update_time;
				put("user_artifact_history", a);
			}
			if (q.quest_id.equals(c.quest_id)) c.quest_id = "";
			// Experience and orbs are added before user_data is written, so the level and orbs are
			// saved together with the gold.
			gainExp(q.reward_exp);
			addOrbs(q.reward_red_orb, q.reward_blue_orb, q.reward_yellow_orb);
			c.gold += q.reward_gold;
			put("user_data", c);
		} catch (Exception e) {
			error(e);
		}
	}

	/** クエストの進み: 種別 1 はオーブ 3 色の数、ほかは clear_id (ダンジョン・モンスター・アイテム) が一致すれば 1 つ目 */
	public static void questProgress(int kind, String id, int n1, int n2, int n3) throws Exception {
		// kind 1 counts orbs of all three colours, 2 a dungeon, 3 a monster and 4 an item; kinds
		// other than 1 must also match clear_id. Only rows with status 1 and a known master row
		// advance, and each one is written immediately.
		for (User_Quest u : userQuest) {
			M_Quest q = M_Quest.selectByPK(mQuest, u.quest_id);
			if (u.status != 1 || q == null || q.kind != kind || kind != 1 && !q.clear_id.equals(id)) continue;
			u.clear_num1 += n1;
			u.clear_num2 += n2;
			u.clear_num3 += n3;
			put("user_quest", u);
		}
	}

	/** オーブを得る (クエストの進みも) */
	public static void addOrbs(int red, int blue, int yellow) throws Exception {
		// Changes only memory; the caller writes user_data. Progress is recorded only when the sum
		// is positive, so a 0/0/0 reward skips questProgress.
		Character c = LichView.chr[0];
		c.red_orb += red;
		c.blue_orb += blue;
		c.yellow_orb += yellow;
		if (red + blue + yellow > 0) questProgress(1, "", red, blue, yellow);
	}

	/** 経験値とレベルアップ: M_Level.exp は累計、上がったレベルの差だけ最大値と能力値も上がる */
	public static boolean gainExp(int exp) {
		// c.level doubles as the index of the next level's row: at level 1, mLevel[1] is level 2.
		// Exp is cumulative, so with thresholds 100 for level 2 and 250 for level 3, gaining 300
		// from 0 raises two levels in one call. The loop stops at the last row.
		Character c = LichView.chr[0];
		boolean up = false;
		c.exp += exp;
		while (c.level < mLevel.length && c.exp >= mLevel[c.level].exp) {
			M_Level now = mLevel[c.level - 1], next = mLevel[c.level];
			// The stat increase is the difference between consecutive level rows.
			grow(c, next.hp_max - now.hp_max, next.sp_max - now.sp_max, next.atack - now.atack, next.defence - now.defence);
			c.brave_max += next.brave_max - now.brave_max;
			c.level = next.level;
			up = true;
		}
		// Base attack and defence changed, so the totals with equipment are recomputed.
		if (up) equipValue();
		return up;
	}

	/** 能力値が上がる (HP・SP は最大値と今の値の両方) */
	static void grow(Character c, int hp, int sp, int attack, int defence) {
		// Current HP and SP rise by the same amount as their maximums.
		c.hp_max += hp;
		c.hp += hp;
		c.sp_max += sp;
		c.sp += sp;
		c.attack += attack;
		c.defence += defence;
	}

	/** ダンジョンの報酬の一行 (選択と博物館) */
	public static String reward(M_Dungeon d) {
		return "exp +" + d.reward_exp + ", Gold +" + d.reward_gold + ", Orbs " + d.reward_red_orb + "/" + d.reward_blue_orb + "/" + d.reward_yellow_orb;
	}

	/** start_point (マップかダンジョン) から伸びる道を開く: 道、行き先のダンジョン、そのマップ */
	static void openRoutes(String from) throws Exception {
		// For every route starting at from that the player does not have yet, writes the route
		// with status 1, the map if missing, and the end_point dungeon if missing. The lookups use
		// the in-memory arrays, which are not updated inside the loop, so two routes into one map
		// each send the map row; put overwrites it by key.
		int now = now();
		for (M_Map_Route r : mMapRoute) {
			if (!r.start_point.equals(from) || User_Map_Route.selectByPK(userMapRoute, userId, r.map_id, r.map_route_id) != null) continue;
			put("user_map_route", new JSONObject().put("user_id", userId).put("map_id", r.map_id).put("map_route_id", r.map_route_id).put("status", 1).put("create_time", now).put("update_time", now));
			if (User_Map.selectByPK(userMap, userId, r.map_id) == null) put("user_map", new JSONObject().put("user_id", userId).put("map_id", r.map_id).put("clear_num", 0).put("first_clear_time", 0).put("last_clear_time", 0).put("status", 1).put("create_time", now).put("update_time", now));
			if (User_Dungeon.selectByPK(userDungeon, userId, r.end_point) == null) put("user_dungeon", new JSONObject().put("user_id", userId).put("dungeon_id", r.end_point).put("quest_id", "").put("dungeon_pos", 0).put("clear_num", 0).put("first_clear_time", 0).put("last_clear_time", 0).put("status", 1).put("create_time", now).put("update_time", now));
		}
		// The three arrays are reloaded so later lookups see the rows just written.
		String q = "user_id=" + userId;
		userMap = (User_Map[])user(User_Map.class, "user_map", q);
		userMapRoute = (User_Map_Route[])user(User_Map_Route.class, "user_map_route", q);
		userDungeon = (User_Dungeon[])user(User_Dungeon.class, "user_dungeon", q);
	}

	/** 宝箱・イベントは一度だけ (User_Dungeon_Arrange に記録) */
	public static void arranged(M_Dungeon_Arrange a) {
		// Records that this arranged spot was used, on the server and in userDungeonArrange.
		try {
			User_Dungeon_Arrange u = new User_Dungeon_Arrange();
			u.user_id = userId;
			u.dungeon_id = a.dungeon_id;
			u.quest_id = a.quest_id;
			u.position = a.position;
			u.status = 1;
			u.create_time = u.update_time = now();
			put("user_dungeon_arrange", u);
			userDungeonArrange = append(userDungeonArrange, u);
		} catch (Exception e) {
			error(e);
		}
	}

	/** ダイブ中の位置を保存 (キャラクターとダンジョンの進み) */
	public static void saveDive() {
		Character c = LichView.chr[0];
		try {
			// own creates the dungeon row when missing, using the time as create_time.
			User_Dungeon u = own("userDungeon", "dungeon_id", c.dungeon_id, now());
			u.dungeon_pos = c.dungeon_pos;
			u.update_time = now();
			put("user_dungeon", u);
			put("user_data", c);
		} catch (Exception e) {
			error(e);
		}
	}

	/** 踏破: M_Dungeon の報酬、User_Dungeon の回数、次のダンジョン (なければ次のマップ) を開く、クエストの進み */
	public static void clearDungeon(M_Dungeon d) {
		// d's dungeon row must already exist; openRoutes normally created it.
		Character c = LichView.chr[0];
		int now = now();
		try {
			dungeonClearRewardExp = d.reward_exp;
			dungeonClearRewardGold = d.reward_gold;
			dungeonClearRewardRedOrb = d.reward_red_orb;
			dungeonClearRewardBlueOrb = d.reward_blue_orb;
			dungeonClearRewardYellowOrb = d.reward_yellow_orb;
			// backExp keeps the exp from before the reward so the screen can show the gain.
			c.backExp = c.exp;
			gainExp(d.reward_exp);
			c.gold += d.reward_gold;
			addOrbs(d.reward_red_orb, d.reward_blue_orb, d.reward_yellow_orb);
			c.dungeon_pos = 0;
			// u is the same object that saveDive finds for c.dungeon_id when d is the current
			// dungeon, so saveDive writes these counts together with dungeon_pos 0.
			User_Dungeon u = User_Dungeon.selectByPK(userDungeon, userId, d.dungeon_id);
			u.clear_num++;
			if (u.first_clear_time == 0) u.first_clear_time = now;
			u.last_clear_time = u.update_time = now;
			u.status = 2;
			saveDive();
			boolean last = true;
			// The dungeon is the map's last one when no route starts from it; this is checked
			// before openRoutes opens the next routes.
			for (M_Map_Route r : mMapRoute) last &= !r.start_point.equals(d.dungeon_id);
			openRoutes(d.dungeon_id);
			M_Map map = M_Map.selectByPK(mMap, c.map_id);
			User_Map um = User_Map.selectByPK(userMap, userId, c.map_id);
			if (last && um != null) {
				um.clear_num++;
				if (um.first_clear_time == 0) um.first_clear_time = now;
				um.last_clear_time = um.update_time = now;
				put("user_map", um);
				// Clearing a map opens the routes from the map whose no is one higher.
				for (M_Map next : mMap) if (next.no == map.no + 1) openRoutes(next.map_id);
			}
			questProgress(2, d.dungeon_id, 1, 0, 0);
			// Each party member gets a reward row with status 0 that shareBonus later collects:
			// the full orbs, half the gold and no exp. The key is now % 100000000 * 10 + i, so now
			// = 1234567890 gives 345678900 and 345678901.
			for (int i = 0; i < LichView.partyCnt; i++) put("user_reward", new JSONObject().put("reward_id", now % 100000000 * 10 + i).put("user_id", LichView.chr[i + 1].user_id)
					.put("party_user_id", userId).put("dungeon_id", d.dungeon_id).put("reward_exp", 0).put("reward_red_orb", d.reward_red_orb).put("reward_blue_orb", d.reward_blue_orb)
					.put("reward_yellow_orb", d.reward_yellow_orb).put("reward_gold", d.reward_gold / 2).put("status", 0).put("create_time", now).put("update_time", now));
			put("user_data", c);
		} catch (Exception e) {
			error(e);
		}
	}

	/** 敵を倒した: 経験値・ゴールド・オーブ・ドロップ (drop_rate の後 drop_item_rate1/2 の比で 1 つ)、職業の熟練、図鑑の回数、クエストの進み */
	public static void defeat(M_Monster m, java.util.Random rnd) {
		// advDun is reset first so the item, level, rank and skill fields show only this fight.
		Character c = LichView.chr[0];
		try {
			advDun.init();
			advDun.exp = m.exp;
			advDun.gold = m.gold;
			int rates = m.drop_item_rate1 + m.drop_item_rate2;
			// drop_rate is a percentage, and the item is then chosen by the two weights: drop_rate
			// 30 with weights 1 and 3 drops in 30 of 100 draws, and a drop is item 1 one time in
			// four.
			if (rnd.nextInt(100) < m.drop_rate && rates > 0) advDun.item_id = rnd.nextInt(rates) < m.drop_item_rate1 ? m.drop_item_id1 : m.drop_item_id2;
			c.backExp = c.exp;
			// The skill count before jobExp lets the screen detect newly learned skills.
			c.backSkillCnt = userSkill.length;
			// advDun.level is set only on a level up.
			if (gainExp(m.exp)) advDun.level = c.level;
			c.gold += m.gold;
			addOrbs(m.red_orb, m.blue_orb, m.yellow_orb);
			if (!advDun.item_id.equals("")) addItem(advDun.item_id, 1);
			c.battle_win++;
			jobExp(m.exp);
			history(m.monster_id, 0, 1);
			questProgress(3, m.monster_id, 1, 0, 0);
			put("user_data", c);
		} catch (Exception e) {
			error(e);
		}
	}

	/** 職業の熟練: job_exp が M_Job_Proficiency の次の段に届けば rank が上がり、能力値が増え、その段のスキルを覚える */
	static void jobExp(int exp) throws Exception {
		// The player must have a proficiency row for the current job, and a master row for the
		// current rank must exist. Several ranks can be gained in one call; each gained rank adds
		// its stat difference, and a non-empty skill_id on that rank is learned, written and
		// appended to userSkill.
		Character c = LichView.chr[0];
		User_Job_Proficiency u = User_Job_Proficiency.selectByPK(userJobProficiency, userId, c.job_id);
		M_Job_Proficiency next;
		u.job_exp += exp;
		while ((next = M_Job_Proficiency.selectByPK(mJobProficiency, c.job_id, u.rank + 1)) != null && u.job_exp >= next.job_exp) {
			M_Job_Proficiency now = M_Job_Proficiency.selectByPK(mJobProficiency, c.job_id, u.rank);
			grow(c, next.hp_max - now.hp_max, next.sp_max - now.sp_max, next.atack - now.atack, next.defence - now.defence);
			u.rank = advDun.rank = next.rank;
			if (!next.skill_id.equals("")) {
				User_Skill s = new User_Skill();
				s.user_id = userId;
				s.skill_id = advDun.skill_id = next.skill_id;
				put("user_skill", s);
				userSkill = append(userSkill, s);
				LichView.chr0Skill = userSkill;
			}
		}
		// jobLv mirrors the rank, and the stats are recomputed because grow changed the base
		// values.
		c.jobLv = u.rank;
		equipValue();
		put("user_job_proficiency", u);
	}

	/** 図鑑: 出会った数と倒した数 */
	public static void history(String monsterId, int encount, int win) throws Exception {
		// own creates the monster's row on first contact; the counts are added and written.
		User_Monster_History h = own("userMonsterHistory", "monster_id", monsterId, now());
		h.encount_num += encount;
		h.win_num += win;
		put("user_monster_history", h);
	}

	/** BRAVE の回復: brave_recovery_interval 秒ごとに 1、満タンまでの秒数は recovery_time */
	public static void recoverBrave(long nowSec) {
		// Adds one brave point per full interval since last_recovery_time. With interval 180, last
		// 1000 and now 1500, n is 2, last becomes 1360 and the 140 s remainder carries over. When
		// brave is already full, the clock restarts at now, so recovery counts from the moment it
		// drops.
		Character c = LichView.chr[0];
		int interval = Integer.parseInt(config("brave_recovery_interval", "180"));
		int n = (int)((nowSec - c.last_recovery_time) / interval);
		if (c.brave >= c.brave_max) c.last_recovery_time = (int)nowSec;
		else if (n > 0) {
			c.brave = (short)Math.min(c.brave_max, c.brave + n);
			c.last_recovery_time += n * interval;
			try {
				put("user_data", c);
			} catch (Exception e) {
				error(e);
			}
		}
		// Seconds until full: the missing points times the interval, minus the time already
		// elapsed. Brave 3 of 5 with 140 s elapsed gives 2 * 180 - 140 = 220.
		c.recovery_time = c.brave >= c.brave_max ? 0 : (int)((c.brave_max - c.brave) * interval - (nowSec - c.last_recovery_time));
		// The same moment in milliseconds.
		LichView.braveMaxTime = (nowSec + c.recovery_time) * 1000;
	}

	/** user_data の行をキャラクターに (職業の番号と顔も) */
	static Character userData(Character c, long id) throws Exception {
		// Uses the first row of the response; an empty reply throws.
		fill(c, new JSONArray(request("user/user_data?user_id=" + id, null)).getJSONObject(0));
		// The last character of job_id gives a zero-based job number: an id ending in "3" gives 2.
		c.job = c.job_id.charAt(c.job_id.length() - 1) - '1';
		M_Job job = M_Job.selectByPK(mJob, c.job_id);
		// sex 0 selects the male image; any other value selects the female image.
		c.face = c.sex == 0 ? job.getImg_male() : job.getImg_female();
		return c;
	}

	/** 他のプレイヤー (user_data) をキャラクターに: 職業、顔、装備込みの攻撃力・防御力、職業の熟練 */
	public static Character player(long id) throws Exception {
		// Builds the character from the server, then adds equipment totals; jobLv is 1 when the
		// player has no proficiency row.
		Character c = userData(new Character(), id);
		equipped(c);
		User_Job_Proficiency[] p = (User_Job_Proficiency[])user(User_Job_Proficiency.class, "user_job_proficiency", "user_id=" + id);
		c.jobLv = p.length > 0 ? p[0].rank : 1;
		return c;
	}

	/** その日はじめてのログイン (ACTION_INTERVAL ごと): 連続日数 (前日の次なら +1、5 日で一巡)、M_Login_Bonus の抽選 (M_Lottery の rate の比) でアイテム・オーブ・ゴールド */
	public static boolean loginBonus(java.util.Random rnd) {
		// Runs once per day number. Consecutive days cycle 1 to 5: after day 2 comes 3, after 5
		// comes 1, and a gap resets to 1. The bonus row for that day must exist.
		Character c = LichView.chr[0];
		int day = serverTime / LichConst.ACTION_INTERVAL, last = c.lastlogin_time / LichConst.ACTION_INTERVAL;
		if (day == last) return false;
		try {
			c.consecutive_login_days = day == last + 1 ? c.consecutive_login_days % 5 + 1 : 1;
			c.login_num++;
			c.lastlogin_time = serverTime;
			M_Login_Bonus b = M_Login_Bonus.selectByPK(mLoginBonus, c.consecutive_login_days);
			// Weighted choice among the lottery rows of that day's lottery_id.
			M_Lottery l = pick(mLottery, x -> x.lottery_id.equals(b.lottery_id), x -> x.rate, rnd);
			if (l != null) {
				loginBonusItemId = l.item_id;
				loginBonusRedOrb = (short)l.red_orb;
				loginBonusBlueOrb = (short)l.blue_orb;
				loginBonusYellowOrb = (short)l.yellow_orb;
				if (!l.item_id.equals("")) addItem(l.item_id, 1);
				addOrbs(l.red_orb, l.blue_orb, l.yellow_orb);
				c.gold += l.gold;
			}
			// The character is written even when no lottery row was picked, so the login day and
			// count are saved.
			put("user_data", c);
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** パーティの報酬: 仲間のダイブで残された User_Reward (status 0) の合計。受け取れば status 1 */
	public static boolean shareBonus(boolean receive) {
		// With receive false it only computes the totals for display; with true it marks each row
		// with status 1, writes it, and credits the totals. It returns whether any unclaimed rows
		// existed.
		try {
			User_Reward[] r = (User_Reward[])user(User_Reward.class, "user_reward", "user_id=" + userId + "&status=0");
			shareBonusRedOrb = shareBonusBlueOrb = shareBonusYellowOrb = 0;
			shareBonusGold = 0;
			for (User_Reward u : r) {
				shareBonusRedOrb += u.reward_red_orb;
				shareBonusBlueOrb += u.reward_blue_orb;
				shareBonusYellowOrb += u.reward_yellow_orb;
				shareBonusGold += u.reward_gold;
				u.status = 1;
				if (receive) put("user_reward", u);
			}
			if (receive) {
				addOrbs(shareBonusRedOrb, shareBonusBlueOrb, shareBonusYellowOrb);
				LichView.chr[0].gold += shareBonusGold;
				put("user_data", LichView.chr[0]);
			}
			return r.length > 0;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** 実績: 条件 (1 クエスト達成、2 その敵を倒した数、3 踏破したダンジョンの数、4 手に入れたアイテムの数、5 その建物のレベル) を満たした最初のものを一度だけ (User_Information の kind 3 に記録) */
	public static M_Achievement achievement() {
		// An achievement is done when an information row of kind 3 carries its number in
		// info_user_id. Per kind it counts quest completion (0 or 1), wins against one monster,
		// cleared dungeons, items ever obtained, or an object's level. Only the first achievement
		// that is met and not done is recorded and returned per call; unknown kinds count 0.
		try {
			User_Information[] got = (User_Information[])user(User_Information.class, "user_information", "user_id=" + userId + "&kind=3");
			for (M_Achievement a : mAchievement) {
				boolean done = false;
				for (User_Information i : got) done |= i.info_user_id == a.achievement_no;
				int n = 0;
				if (a.kind == 1) {
					User_Quest q = User_Quest.selectByPK(userQuest, userId, a.clear_id);
					n = q != null && q.status == 2 ? 1 : 0;
				} else if (a.kind == 2) {
					User_Monster_History h = User_Monster_History.selectByPK(userMonsterHistory, userId, a.clear_id);
					n = h == null ? 0 : h.win_num;
				} else if (a.kind == 3) {
					for (User_Dungeon d : userDungeon) n += d.status == 2 ? 1 : 0;
				} else if (a.kind == 4) {
					for (User_Item_History h : userItemHistory) n += h.get_num;
				} else if (a.kind == 5) {
					User_Object o = User_Object.selectByPK(userObject, userId, a.clear_id);
					n = o == null ? 0 : o.level;
				}
				if (done || n < a.clear_num) continue;
				int now = now();
				// Key example: userId 12 and achievement 5 give 12 * 1000000000 + 300000000 + 5 =
				// 12300000005.
				put("user_information", new JSONObject().put("info_id", userId * 1000000000L + 300000000L + a.achievement_no).put("info_time", now).put("user_id", userId)
						.put("info_user_id", a.achievement_no).put("kind", 3).put("contents", a.name).put("contents_jp", a.name).put("create_time", now).put("update_time", now));
				return a;
			}
		} catch (Exception e) {
			error(e);
		}
		return null;
	}

	/** すべてのプレイヤーの user_id */
	public static long[] players() throws Exception {
		// Reads every user_data row without a filter and keeps only the ids.
		JSONArray ja = new JSONArray(request("user/user_data?", null));
		long[] ids = new long[ja.length()];
		for (int i = 0; i < ids.length; i++) ids[i] = ja.getJSONObject(i).getLong("user_id");
		return ids;
	}

	/** ゲームを遊んでいる Papaya の友達なら user_id (いなければ 0) */
	public static long relation(int socialUserId) throws Exception {
		// Returns the first row's user_id, or 0 when none exists.
		User_Relation[] r = (User_Relation[])user(User_Relation.class, "user_relation", "social_user_id=" + socialUserId);
		return r.length > 0 ? r[0].user_id : 0;
	}

	/** フレンドの行 (status 1 はフレンドで双方向、0 は申請中で申請した側から) */
	public static User_Friends[] friends(String query) throws Exception {
		// The query is passed through unchanged.
		return (User_Friends[])user(User_Friends.class, "user_friends", query);
	}

	/** フレンドの操作: 5 申請、6 承認、7 断る、8 取り消す、4 削除 (パーティからも)。0 成功、1 フレンドが上限 (M_Level.friend_limit) */
	public static int friendAction(int mode, long other) {
		// The limit comes from the player's level row and is checked only for requesting (5) and
		// accepting (6). Accepting writes status 1 in both directions, refusing deletes the other
		// player's request row, cancelling deletes one's own, and removing deletes both rows and
		// the party row. Unknown modes change nothing and still return 0.
		try {
			int limit = M_Level.selectByPK(mLevel, LichView.chr[0].level).friend_limit;
			if ((mode == 5 || mode == 6) && friendList.length >= limit) return 1;
			// JSONObject.put returns the same object, so each branch sends these objects with its
			// extra key added.
			JSONObject mine = new JSONObject().put("user_id", userId).put("friend_user_id", other), theirs = new JSONObject().put("user_id", other).put("friend_user_id", userId);
			if (mode == 5) put("user_friends", mine.put("status", 0));
			else if (mode == 6) put("user_friends", mine.put("status", 1), theirs.put("status", 1));
			else if (mode == 7) put("user_friends", theirs.put("_delete", true));
			else if (mode == 8) put("user_friends", mine.put("_delete", true));
			else if (mode == 4) {
				put("user_friends", mine.put("_delete", true), theirs.put("_delete", true));
				put("user_party", new JSONObject().put("user_id", userId).put("party_user_id", other).put("_delete", true));
				loadParty();
			}
			friendList = friends("user_id=" + userId + "&status=1");
			return 0;
		} catch (Exception e) {
			error(e);
			return -1;
		}
	}

	/** パーティ (User_Party) に入れる・外す */
	public static void party(Character f, boolean join) {
		// Joining stores a snapshot of the friend's stats, with the attack key spelled "atack";
		// leaving deletes the row. The party is reloaded either way.
		try {
			JSONObject j = new JSONObject().put("user_id", userId).put("party_user_id", f.user_id);
			if (join) j.put("party_social_user_id", f.social_user_id).put("hp", f.hp).put("hp_max", f.hp_max).put("sp", f.sp).put("sp_max", f.sp_max)
					.put("atack", f.attack).put("defence", f.defence).put("weapon_id", f.weapon_id).put("helmet_id", f.helmet_id).put("armor_id", f.armor_id)
					.put("shield_id", f.shield_id).put("skill_id", "").put("job_id", f.job_id).put("sex", f.sex).put("name", f.name).put("level", f.level)
					.put("create_time", serverTime).put("update_time", serverTime);
			else j.put("_delete", true);
			put("user_party", j);
			loadParty();
		} catch (Exception e) {
			error(e);
		}
	}

	/** パーティの仲間を chr[1], chr[2] に (今のデータで) */
	static void loadParty() throws Exception {
		// Only the first two party rows are used; chr[1] and chr[2] are rebuilt from current
		// server data, with their skills in chr1Skill and chr2Skill.
		userParty = (User_Party[])user(User_Party.class, "user_party", "user_id=" + userId);
		LichView.partyCnt = Math.min(2, userParty.length);
		for (int i = 0; i < LichView.partyCnt; i++) {
			Character c = LichView.chr[i + 1] = player(userParty[i].party_user_id);
			User_Skill[] s = (User_Skill[])user(User_Skill.class, "user_skill", "user_id=" + c.user_id);
			if (i == 0) LichView.chr1Skill = s;
			else LichView.chr2Skill = s;
		}
	}

	/** 届いた贈り物 (まだ受け取っていないもの) */
	public static void loadGifts() throws Exception {
		// Lists only unreceived gifts, those with receive_flag 0; each entry counts as one item.
		User_Gift[] g = (User_Gift[])user(User_Gift.class, "user_gift", "user_id=" + userId + "&receive_flag=0");
		LichView.giftList = new GiftList[g.length];
		for (int i = 0; i < g.length; i++) {
			GiftList l = LichView.giftList[i] = new GiftList();
			l.user_id = g[i].user_id;
			l.send_user_id = g[i].send_user_id;
			l.send_time = g[i].send_time;
			l.send_name = g[i].user_name;
			l.item_id = g[i].item_id;
			l.num = 1;
			l.receive_flag = g[i].receive_flag;
		}
		LichView.giftListAllCount = giftCount = g.length;
	}

	/** 贈る: アイテムが手元から減り、相手に User_Gift として届く */
	public static boolean sendGift(Item m, Character to) {
		// The item leaves the sender's stock before the gift row is written for the recipient.
		try {
			addItem(m.item_id, -1);
			int now = now();
			put("user_gift", new JSONObject().put("user_id", to.user_id).put("send_user_id", userId).put("send_time", now).put("item_id", m.item_id)
					.put("receive_flag", 0).put("user_name", LichView.chr[0].name).put("create_time", now).put("update_time", now));
			return true;
		} catch (Exception e) {
			error(e);
			return false;
		}
	}

	/** 受け取る: 持てる数 (item_num_max) を超えるなら送り主へ返して -20。受け取れば 0 (送れなければ -1) */
	public static int receiveGift(GiftList g) {
		// Takes the gift when the player's count plus the gift stays within item_num_max (default
		// 99): 98 + 1 is accepted, while 99 + 1 returns the item to the sender's stock and marks
		// the gift 2. With no row for the item yet, no limit is checked.
		try {
			User_Item u = User_Item.selectByPK(userItem, userId, g.item_id);
			// The key columns match the gift row, so the puts below overwrite its receive_flag.
			JSONObject row = new JSONObject().put("user_id", userId).put("send_user_id", g.send_user_id).put("send_time", g.send_time).put("item_id", g.item_id)
					.put("user_name", g.send_name).put("create_time", g.send_time).put("update_time", now());
			if (u != null && u.num + g.num > Integer.parseInt(config("item_num_max", "99"))) {
				User_Item[] s = (User_Item[])user(User_Item.class, "user_item", "user_id=" + g.send_user_id + "&item_id=" + g.item_id);
				put("user_item", new JSONObject().put("user_id", g.send_user_id).put("item_id", g.item_id).put("num", (s.length > 0 ? s[0].num : 0) + g.num).put("create_time", g.send_time).put("update_time", g.send_time));
				put("user_gift", row.put("receive_flag", 2));
				loadGifts();
				return -20;
			}
			addItem(g.item_id, g.num);
			put("user_gift", row.put("receive_flag", 1));
			loadGifts();
			return 0;
		} catch (Exception e) {
			error(e);
			return -1;
		}
	}

	/** フレンドの基地のオーブ: 前に拾ってから orb_pickup_interval 秒たてば 1 つ (色は乱数) */
	public static String pickupOrb(int color) {
		try {
			// Colour 0 is red, 1 blue and 2 yellow; the same index selects the returned name.
			addOrbs(color == 0 ? 1 : 0, color == 1 ? 1 : 0, color == 2 ? 1 : 0);
			user_pickup.lastpickup_time = user_pickup.update_time = now();
			put("user_pickup", user_pickup);
			put("user_data", LichView.chr[0]);
			return new String[] {"Red", "Blue", "Yellow"}[color];
		} catch (Exception e) {
			error(e);
			return null;
		}
	}

	/** 所持数の増減 (0 になった行は削除) */
	public static void addItem(String itemId, int add) throws Exception {
		// Gets or creates the item row and applies the change; a count of 0 or less is sent as a
		// deletion, while the row stays in userItem in memory. For example, num 1 with add -1
		// deletes it.
		User_Item u = own("userItem", "item_id", itemId, serverTime);
		u.num += add;
		u.update_time = now();
		put("user_item", u.num > 0 ? row(u) : row(u).put("_delete", true));
		// Only gains advance item quests and the item history.
		if (add <= 0) return;
		questProgress(4, itemId, add, 0, 0);
		User_Item_History h = own("userItemHistory", "item_id", itemId, u.update_time);
		h.get_num += add;
		h.update_time = u.update_time;
		put("user_item_history", h);
	}

	/** 設定の保存 (User_Option) */
	public static void saveOption() {
		// update_time comes from LichView.nowTime in milliseconds, divided down to seconds.
		try {
			put("user_option", new JSONObject().put("user_id", userId).put("sound", LichView.userSound).put("sound_se", LichView.userSoundSE)
					.put("battle_confirm", LichView.userBattleConfirm).put("image", 0).put("lang", LichView.userLang).put("create_time", serverTime).put("update_time", (int)(LichView.nowTime / 1000)));
		} catch (Exception e) {
			error(e);
		}
	}

	/** 情報バーの文章 */
	public static String infoText() {
		// Joins all notices in the player's language, turning each literal backslash-n into a
		// space and separating entries with three spaces; it returns "" when no notices are
		// loaded.
		String t = "";
		for (int i = 0; systemDialog != null && i < systemDialog.length; i++) {
			t += (LichView.userLang == 1 ? systemDialog[i].contents_jp : systemDialog[i].contents).replace("\\n", " ") + "   ";
		}
		return t;
	}

	/** キャラクター作成: レベル1の能力値、職業の初期装備、最初のマップ、建物レベル1 */
	public static int createUser(String jobId, byte sex) {
		// Builds chr[0] from the level 1 row and the job's equipment, then writes the character
		// and its starting rows. Failures return -1 after error.
		try {
			M_Job job = M_Job.selectByPK(mJob, jobId);
			M_Level lv = M_Level.selectByPK(mLevel, (short)1);
			Character c = LichView.chr[0];
			c.social_user_id = LichView.ppyId;
			c.name = LichView.ppyName;
			c.job_id = jobId;
			c.sex = sex;
			c.level = 1;
			c.hp = c.hp_max = lv.hp_max;
			c.sp = c.sp_max = lv.sp_max;
			c.brave = c.brave_max = lv.brave_max;
			c.attack = lv.atack;
			c.defence = lv.defence;
			c.weapon_id = job.weapon_id;
			c.helmet_id = job.helmet_id;
			c.armor_id = job.armor_id;
			c.shield_id = job.shield_id;
			c.gold = Integer.parseInt(config("start_gold", "0"));
			// Without config entries, the first master rows give the start map and dungeon.
			c.map_id = config("start_map_id", mMap[0].map_id);
			c.dungeon_id = config("start_dungeon_id", mDungeon[0].dungeon_id);
			c.comment = c.quest_id = "";
			c.create_time = c.update_time = c.last_recovery_time = c.lastlogin_time = serverTime;
			c.user_id = 0;
			// user_id 0 lets the server assign the key; it is read from the first row of the
			// reply, and every row below uses it.
			userId = put("user_data", c).getJSONObject(0).getLong("user_id");
			put("user_relation", new JSONObject().put("social_user_id", LichView.ppyId).put("user_id", userId).put("user_type", 0));
			String[] eq = {job.weapon_id, job.helmet_id, job.armor_id, job.shield_id};
			for (String id : eq) {
				// Each non-empty equipment slot gets one owned item.
				if (!"".equals(id)) put("user_item", new JSONObject().put("user_id", userId).put("item_id", id).put("num", 1).put("create_time", serverTime).put("update_time", serverTime));
			}
			String start = config("start_item_id", "");
			if (!"".equals(start)) put("user_item", new JSONObject().put("user_id", userId).put("item_id", start).put("num", Integer.parseInt(config("start_item_num", "1"))).put("create_time", serverTime).put("update_time", serverTime));
			for (M_Object o : mObject) put("user_object", new JSONObject().put("user_id", userId).put("obj_id", o.obj_id).put("level", 1).put("status", 1).put("create_time", serverTime).put("update_time", serverTime));
			put("user_job_proficiency", new JSONObject().put("user_id", userId).put("job_id", jobId).put("rank", 1).put("job_exp", 0).put("create_time", serverTime).put("update_time", serverTime));
			M_Job_Proficiency rank1 = M_Job_Proficiency.selectByPK(mJobProficiency, jobId, 1);
			if (rank1 != null && !rank1.skill_id.equals("")) put("user_skill", new JSONObject().put("user_id", userId).put("skill_id", rank1.skill_id).put("create_time", serverTime).put("update_time", serverTime));
			// Cleared so openRoutes treats every route from the start map as new.
			userMap = new User_Map[0];
			userMapRoute = new User_Map_Route[0];
			userDungeon = new User_Dungeon[0];
			openRoutes(c.map_id);
			put("user_option", new JSONObject().put("user_id", userId).put("sound", 0).put("sound_se", 0).put("battle_confirm", 0).put("image", 0).put("lang", LichView.userLang).put("create_time", serverTime).put("update_time", serverTime));
			// Reloads everything, including chr[0], from the server so memory matches what was
			// written.
			loadUser();
			return 0;
		} catch (Exception e) {
			error(e);
			return -1;
		}
	}
}
