/*
 * Runs the game as one surface view: a loop thread repeats a frame about every 33 ms, and each
 * frame takes the last tap, advances a scene state machine and has the draw helpers render that
 * scene. All game state lives in static fields. appStatN picks the scene and subStat the step
 * inside it, and the "to..." methods switch scenes by clearing every tap button and laying out new
 * ones in 800x480 layout coordinates. Touch events arrive on the UI thread and pass a scaled tap
 * point to the loop under a lock. A press is resolved to an index into the shared tb array, and
 * the per-scene handlers branch on that index. Handlers read and change HttpCommunication's tables
 * and calls as the player shops, takes quests, dives into dungeons, fights and visits friends, and
 * they play sound through SoundPool and MediaPlayer.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.co.calvotor.SocialApi;
import jp.co.calvotor.FallenRealms.db_access.M_Event;
import jp.co.calvotor.FallenRealms.db_access.M_Achievement;
import jp.co.calvotor.FallenRealms.db_access.User_Pickup;
import jp.co.calvotor.FallenRealms.db_access.User_Party;
import jp.co.calvotor.FallenRealms.db_access.User_Friends;
import jp.co.calvotor.FallenRealms.db_access.User_Monster_History;
import jp.co.calvotor.FallenRealms.db_access.User_Item_History;
import jp.co.calvotor.FallenRealms.db_access.User_Artifact_History;
import jp.co.calvotor.FallenRealms.db_access.M_Artifact;
import jp.co.calvotor.FallenRealms.db_access.User_Map_Route;
import jp.co.calvotor.FallenRealms.db_access.User_Map;
import jp.co.calvotor.FallenRealms.db_access.User_Dungeon_Arrange;
import jp.co.calvotor.FallenRealms.db_access.User_Dungeon;
import jp.co.calvotor.FallenRealms.db_access.M_Monster;
import jp.co.calvotor.FallenRealms.db_access.M_Map_Route;
import jp.co.calvotor.FallenRealms.db_access.M_Dungeon_Monster;
import jp.co.calvotor.FallenRealms.db_access.M_Dungeon_Arrange;
import jp.co.calvotor.FallenRealms.db_access.M_Dungeon;
import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.FallenRealms.db_access.M_Job;
import jp.co.calvotor.FallenRealms.db_access.M_Map;
import jp.co.calvotor.FallenRealms.db_access.M_Object;

import jp.co.calvotor.FallenRealms.db_access.M_Object_Level;
import jp.co.calvotor.FallenRealms.db_access.M_Quest;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;
import jp.co.calvotor.FallenRealms.db_access.M_Trap;
import jp.co.calvotor.FallenRealms.db_access.User_Item;
import jp.co.calvotor.FallenRealms.db_access.User_Object;
import jp.co.calvotor.FallenRealms.db_access.User_Quest;
import jp.co.calvotor.FallenRealms.db_access.User_Skill;

/**
* ゲーム本体（シーン状態・タッチ・サウンド）
**/
public class LichView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	//シーン番号 (appStatN)
	public static final int ST_LOGO = 0, ST_TITLE = 1, ST_LOGIN = 2, ST_CHRMAKE = 3, ST_BASE = 10, ST_SHOP = 11, ST_STATUS = 13, ST_ITEM = 14, ST_EQUIP = 15, ST_QUEST = 16, ST_STORY = 17, ST_MAP = 18, ST_DUNSEL = 20, ST_DUNCONF = 21, ST_DUNGEON = 35, ST_SKILL = 36, ST_TARGET = 37, ST_MUSEUM = 40, ST_GUILD = 19, ST_GIFT = 41, ST_FRIEND = 42, ST_OPTION = 30, ST_QUIT = 31;
	//効果音 (soundData の並び)
	private static final int[] SE_RES = {
		R.raw.se02_itemuse, R.raw.se03_error, R.raw.se04_news, R.raw.se12_damage, R.raw.se06_discover,
		R.raw.se01_buttontap, R.raw.se07_open_treasure, R.raw.se08_off_trap, R.raw.se09_attack_sword, R.raw.se10_attack_magic,
		R.raw.se11_recover, R.raw.se13_dying_alarm, R.raw.se14_koin, R.raw.se05_walk_lp, R.raw.starbell,
	};
	//職業画像 [職業][性別][コマ]
	private static final int[][][] JOB_RES = {
		{{R.drawable.job_fighter_m1, R.drawable.job_fighter_m2, R.drawable.job_fighter_m3}, {R.drawable.job_fighter_f1, R.drawable.job_fighter_f2, R.drawable.job_fighter_f3}},
		{{R.drawable.job_mage_m1, R.drawable.job_mage_m2, R.drawable.job_mage_m3}, {R.drawable.job_mage_f1, R.drawable.job_mage_f2, R.drawable.job_mage_f3}},
		{{R.drawable.job_rogue_m1, R.drawable.job_rogue_m2, R.drawable.job_rogue_m3}, {R.drawable.job_rogue_f1, R.drawable.job_rogue_f2, R.drawable.job_rogue_f3}},
	};
	//マイベースの建物ボタン (M_Object.kind 1..4 -> tb)
	public static final int TB_SHOP = 40, TB_MUSEUM = 41, TB_GUILD = 42, TB_QUEST_HOUSE = 43;
	//ドラムの中央行 / タブ (45..50) / 選択肢 (装備欄・使う相手・ギルドの操作 51..54)
	public static final int TB_DRUM = 44, TB_TAB = 45, TB_PICK = 51;
	//ギルドのタブ (左から) の subStat
	private static final int[] GUILD_TABS = {88, 22, 25, 23, 24, 26};

	public SurfaceHolder holder;
	private Thread thread;
	/**
	 * Volatile because surfaceDestroyed clears it on the UI thread while run() polls it on the
	 * loop thread; without it the loop might not see the stop and join could wait forever.
	 */
	private volatile boolean running;
	/**
	 * Position of the last released touch in layout coordinates, -1 meaning no pending tap.
	 * frame() reads and resets both under tapLock, so each tap is handled by exactly one frame; a
	 * second release before that frame overwrites the first.
	 */
	private int tapX = -1, tapY = -1;
	private final Object tapLock = new Object();	//タップの受け渡し (フレームの間も UI スレッドを待たせない)
	/**
	 * True from a press until its release. It is written on the UI thread and passed to the list
	 * draw methods each frame.
	 */
	private boolean touching;
	/**
	 * Callback that story() stores and the ST_STORY branch of logic() runs after the last page.
	 */
	private static Runnable afterStory;
	public static java.util.Random rnd = new java.util.Random();
	/**
	 * Index into chr of the member chosen to receive a skill or item in battle; act() reads it
	 * when the turn is carried out.
	 */
	private static int targetNo;	//スキル・アイテムを使う相手
	/**
	 * base() sets it from the museum building's update_time before stamping that field with the
	 * current time, so museumList marks entries whose create_time is later than the previous
	 * visit.
	 */
	private static int museumSeen;	//前に博物館を見た時刻 (これより後に出会ったものが NEW)
	private static int guildTab;	//フレンドの詳細から戻るタブ
	/**
	 * Filled by toFriend; button TB_PICK + i stands for the action code guildActs[i], and guild()
	 * looks the code up by that offset.
	 */
	private static int[] guildActs = {};	//詳細の操作ボタンの guildConfirmMode (10 は贈り物)
	/**
	 * Non-null only while HttpCommunication.userSkill holds a friend's skills; toGuild puts the
	 * player's own table back and clears this.
	 */
	private static User_Skill[] mySkill;	//フレンドのスキルを見ている間の自分のスキル
	/**
	 * Non-null only while HttpCommunication.userObject holds a friend's buildings; toBase and
	 * friendPage restore it.
	 */
	private static User_Object[] myObject;	//フレンドの基地を見ている間の自分の建物
	private static Runnable giftBack;
	public static MediaPlayer bgm;
	/**
	 * Last track passed to playBgm, so turning music back on in option() can restart the current
	 * scene's track.
	 */
	private static int bgmRes;

	//一覧表示用の行データ (名前と説明は Row)
	public static class Row {
		public String name, name_jp, description, description_jp;
		public boolean new_flg;
		/**
		 * Sets all four texts at once; museumList first fills "???" into every field and
		 * overwrites them only for entries the player has met.
		 */
		void text(String n, String nJp, String d, String dJp) { name = n; name_jp = nJp; description = d; description_jp = dJp; }
	}
	/**
	 * status 0, 1 and 2 control which rows questList keeps and which button toQuest shows, and
	 * questReady compares each clear_num with the user_clear_num of the same number.
	 */
	public static class QuestRow { public int icon, quest_no, status, type, kind; public short clear_num1, clear_num2, clear_num3, user_clear_num1, user_clear_num2, user_clear_num3; public String name, name_jp, mapName, mapName_jp; public boolean new_flg; }
	/**
	 * index is the row's position in the list built by itemList. num is the held count, or 0 in
	 * museum rows and in shop rows for items not held.
	 */
	public static class ItemRow extends Row { public Bitmap thumbnail_img, img; public String item_id, equip_job_id; public int kind, gold, payment_price, index; public short atack, defence, num; public boolean equipped, validate; }
	public static class MapRow extends Row { public Bitmap img, bg_img; }
	public static class DungeonRow extends Row { public Bitmap icon, bg_img1; public String reward; public int distance; public short brave; }
	public static class MonsterRow extends Row { public Bitmap thumbnail_img, img; }
	public static class ArtifactRow extends Row { public Bitmap thumbnail_img, img; }

	//システム
	public static Activity aCon;
	public static Resources r;
	public static LichDraw lcDraw;
	public static LichDraw2 lcDraw2;
	public static Win win1, win2, win3;
	/**
	 * Button identity is its index. Handlers compare the index returned by pushed() against fixed
	 * numbers (23 OK, 37 back or cancel, TB_DRUM, TB_TAB, TB_PICK) that every scene reuses, so
	 * each scene must disable all buttons through changeScene or tapButtonUse before laying out
	 * its own.
	 */
	public static TapButton[] tb = new TapButton[122];
	/**
	 * appStatN is the scene to run and draw; frame() copies it into appStat at the start of each
	 * frame. subStat is the step inside the scene, and its numbers are only meaningful together
	 * with appStatN.
	 */
	public static int appStat, appStatN, subStat;
	public static long nowTime, nextTime;
	public static int mainCnt;
	public static int err, error, errorMode;
	public static int verCode;
	public static String verName;
	public static int maxHeap;
	public static boolean suspend, nowLoading, nowLoading2;
	public static int[][] mlh = new int[64][128];
	/**
	 * Scale returned by lcDraw.lock each frame; onTouchEvent divides raw touch coordinates by it.
	 * For example, with cmp 2 a release at raw x 800 becomes layout x 400.
	 */
	public static float cmp = 1;
	public static int btdx, btdy, bdx, bdy, mvx, mvy, action, tapCnt;
	public static SoundPool soundPool;
	/**
	 * SoundPool sound ids stored in SE_RES order, so soundData[n] is the n-th entry of SE_RES;
	 * there are more slots than sounds, and the extra slot stays 0.
	 */
	public static int[] soundData = new int[16];
	/**
	 * The three options use 0 for ON and 1 for OFF; playBgm, sePlay and confirmCommand each test
	 * for 0.
	 */
	public static int userLang, userSound, userSoundSE, userBattleConfirm;
	public static int ppyId;
	public static String ppyName;
	public static Bitmap avatarImg;
	/**
	 * questgoyaMode is the tutorial stage that questList derives from the first story quest: -1
	 * when no such quest exists, then 0 to 3.
	 */
	public static int tutorialMode, questgoyaMode, townFaceMode;
	//パーティ・戦闘
	public static Character[] chr = new Character[3];
	/**
	 * chr[0] is the player and chr[1], chr[2] are companions. partyCnt is the number of
	 * companions, so loops run i <= partyCnt and 0 means the player fights alone.
	 */
	public static int partyCnt;
	public static Character friend;
	public static int actNo;
	/**
	 * Per-member action for the current round: 1 attack, 2 skill, 3 item, 4 guard, 5 flee. act()
	 * sets 8 when nothing happens, for example after a failed flee, and enemy() sets 6 for a
	 * companion knocked out.
	 */
	public static int[] actKind = new int[3];
	public static int[] effectNo = new int[3];
	public static M_Skill[] useSkill = new M_Skill[3];
	public static Item[] useItem = new Item[3];
	/**
	 * In this code only mon[0] (the current enemy) and mon[9] (the placeholder dive() creates) are
	 * filled; monFlag points at which one is in use.
	 */
	public static Monster[] mon = new Monster[10];
	public static int monFlag, dunMonCnt;
	public static M_Trap trap;
	public static int trapDamNo, trapSkillMem;
	public static int diveCount;
	public static boolean advanEnd, nonBrave, dungeonExitConfirm, pinchHp, pinchSp, pinchBrave;
	public static long braveMaxTime;
	public static User_Skill[] chr0Skill, chr1Skill, chr2Skill;
	public static int skillCnt, selectSkill;
	public static boolean[] targetUse = new boolean[3];
	//マップ
	public static int MAP_MAX;
	/**
	 * One entry per unlocked map, rebuilt by dunMap; mapNo and dunNo index into it and into its
	 * per-dungeon arrays.
	 */
	public static Map[] dMap;
	public static int mapNo, dunNo, selMap, selDun, mapRouteCnt;
	//アイテム・装備・倉庫
	public static Item[] itemM;
	/**
	 * userItemList is rebuilt by itemList, shopList and museumList depending on the scene, and the
	 * drum's selected index (soukoSubNo, shopSubNo, equipSubNo, giftSubNo, museumSubNo) points
	 * into whichever list was built last.
	 */
	public static ItemRow[] userItemList, userItemList_temp;
	public static int userItemAllCount;
	public static ItemRow equipDetail;
	public static int equip_weapon_value, equip_helmet_value, equip_armor_value, equip_shield_value;
	public static Bitmap thumbnailWeapon, thumbnailHelmet, thumbnailArmor, thumbnailShield;
	public static int equipItemKind, equipMode, equipSubNo;
	public static boolean isEquipItem;
	public static int soukoMode, soukoSubNo, beforeItem;
	public static boolean isUseItem;
	public static String useItemName;
	public static int[] pre_use_num_temp, use_num_temp;
	//ショップ
	public static int shopMode, shopItemKind, shopMenuNo, shopSubNo, tradeNum;
	public static String[] shopMasterComment = {"", ""};
	public static String shopBuyMessage = "", shopBuyMessage2 = "", shopSellMessage = "", shopExpansionMessage = "";
	public static boolean isBuyItem;
	public static int needLevelUpRedOrb, needLevelUpBlueOrb, needLevelUpYellowOrb;
	public static M_Object_Level afterLevelUp_mObjectLevel;
	//クエスト
	public static QuestRow[] questList;
	public static M_Quest[] questMaster;
	public static int questCount, questSelect, questMode, questMenuNo;
	public static int eventQuestNum, storyQuestNum, extraQuestNum, dailyQuestNum;
	//博物館
	public static int museumMode, museumMenuNo, museumSubNo, museumItemKind, museumEnemyKind;
	public static MapRow[] userMapList;
	public static int userMapAllCount;
	public static DungeonRow[] userDungeonList;
	public static int userDungeonAllCount;
	public static MonsterRow[] userMonsterList;
	public static int userMonsterAllCount;
	public static int[] encountList, defeatList;
	public static ArtifactRow[] userArtifactList;
	public static int userArtifactAllCount;
	//ギフト
	public static int giftMode, giftItemKind, giftSubNo;
	public static String giftMessage = "";
	public static short[] numList;
	public static GiftList[] giftList;
	public static int giftListAllCount, presentSubNo, getPresentMode, retReceiveGift;
	public static Bitmap giftItemDetail;
	public static boolean getPresent, gotoGiftListFromGuild;
	//ギルド・フレンド
	public static Character[] guildList;
	public static int friendNo, friendListCnt, guildMenuNo, guildConfirmMode, inviteMode;
	public static String[][] dLogText = new String[2][3];
	public static Character friendUserData;
	public static Item friendUserWeapon, friendUserHelmet, friendUserArmor, friendUserShield;
	public static Bitmap friendUserWeaponBitmap, friendUserHelmetBitmap, friendUserArmorBitmap, friendUserShieldBitmap;
	public static boolean existOrb;
	public static int pickupOrbNow, orb_pickup_interval;
	public static String pickupOrbMessage = "";
	//マイベースのウィンドウ
	public static boolean loginBonus;
	public static int loginBonusMode, openTreasureBoxNum, treasureBoxFrameCount;
	public static boolean voteStars;
	public static int voteStarsMode;
	public static String invite_item_id;
	public static int invite_num, invite_max;
	public static boolean cannotDungeonDive;
	public static boolean unlockAchievement;
	public static Bitmap unlockImage;
	public static int unlockFrameCount;
	public static String unlockMessage, unlockMessage2, unlockMessage3;

	/**
	 * Builds the global objects once. It reads the version and the server URL from the package,
	 * takes the player's social id and nickname, creates every tap button, loads the job images
	 * and sound effects, and starts at the logo scene with a 7 second timer.
	 */
	public LichView(Activity con) {
		super(con);
		aCon = con;
		r = con.getResources();
		holder = getHolder();
		holder.addCallback(this);
		setFocusable(true);
		try {
			PackageInfo pi = con.getPackageManager().getPackageInfo(con.getPackageName(), 0);
			verCode = pi.versionCode;
			verName = pi.versionName;
			ApplicationInfo ai = con.getPackageManager().getApplicationInfo(con.getPackageName(), PackageManager.GET_META_DATA);
			// The URL comes from manifest meta-data; any failure here is only logged, so
			// construction continues and the URL keeps whatever value it had.
			HttpCommunication.serverUrl = ai.metaData.getString("server_url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Maximum heap size in kilobytes.
		maxHeap = (int)(Runtime.getRuntime().maxMemory() / 1024);
		SocialApi.init(con);
		ppyId = SocialApi.getId();
		ppyName = SocialApi.getNickname();

		lcDraw = new LichDraw(con);
		lcDraw.init(con);
		lcDraw.infoText = "";
		// Buttons are created once and reused by every scene; each one stores its own index.
		for (int i = 0; i < tb.length; i++) {
			tb[i] = new TapButton();
			tb[i].setIndex(i);
			tb[i].setText("");
			tb[i].setTextJp("");
		}
		for (int i = 0; i < 3; i++) {
			chr[i] = new Character();
			// JOB_RES is indexed [job][sex][frame], so this fills 3 jobs x 2 sexes x 3 frames, and
			// the same i also creates chr[i].
			for (int j = 0; j < 2; j++) for (int k = 0; k < 3; k++) lcDraw.jobImg[i][j][k] = resLoad(JOB_RES[i][j][k]);
		}
		// At most 4 effects can sound at once; load returns an id at once while decoding finishes
		// in the background.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (int i = 0; i < SE_RES.length; i++) soundData[i] = soundPool.load(con, SE_RES[i], 1);

		appStatN = ST_LOGO;
		cannotDungeonDive = false;
		errorMode = 0;
		// The logo scene waits until nowTime passes this, 7000 ms after construction.
		nextTime = System.currentTimeMillis() + 7000;
	}

	public void surfaceCreated(SurfaceHolder h) {
		// A new loop thread starts each time the surface is created, because surfaceDestroyed
		// stops and joins the previous one.
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder h) {
		// Clearing the flag and then joining makes sure no frame is still drawing when the surface
		// goes away; exceptions from join are ignored.
		running = false;
		try {
			thread.join();
		} catch (Exception e) {
		}
	}

	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			frame();
			// Each frame gets a 33 ms budget: a 20 ms frame sleeps 13 ms, and a frame over 33 ms
			// makes wait negative, so the next frame starts at once.
			long wait = 33 - (System.currentTimeMillis() - start);
			try {
				if (wait > 0) Thread.sleep(wait);
			} catch (InterruptedException e) {
			}
		}
	}

	/** 1フレーム: 時刻、シーンの処理、描画 */
	public synchronized void frame() {
		// nowTime is taken once per frame so every handler in this frame compares against the same
		// clock.
		nowTime = System.currentTimeMillis();
		mainCnt++;
		appStat = appStatN;
		int x, y;
		// The tap is read and cleared under the same lock that onTouchEvent writes with, so the x
		// and y always come from one release and the tap is consumed only once.
		synchronized (tapLock) {
			x = tapX;
			y = tapY;
			tapX = tapY = -1;
		}
		// Logic runs before drawing, so a tap's effect appears in the same frame.
		logic(x, y);
		// lock returns the current scale, which onTouchEvent uses to convert touches.
		cmp = lcDraw.lock(holder);
		switch (appStatN) {
		case ST_LOGO: lcDraw.segalogoDraw(); break;
		case ST_TITLE: lcDraw.titleDraw(); break;
		case ST_LOGIN: lcDraw.drawLogin(); break;
		case ST_CHRMAKE: lcDraw.chrMakeDraw(); break;
		case ST_BASE: lcDraw.myPageDraw(); break;
		case ST_SHOP:
			// Shop menu step 49, like quest reception step 16 below, is drawn on top of the base
			// picture.
			if (subStat == 49) lcDraw2.drawBase();
			lcDraw.shopDraw(touching);
			break;
		case ST_STATUS: lcDraw.statusDraw(touching); break;
		case ST_QUEST:
			if (subStat == 16) lcDraw2.drawBase();
			lcDraw.questDraw(touching);
			break;
		case ST_STORY: lcDraw2.drawStory(); break;
		case ST_MAP: lcDraw.mapSelectDraw(touching); break;
		case ST_DUNSEL: lcDraw.dungeonSelectDraw(touching); break;
		case ST_DUNCONF: lcDraw.dungeonConfirmDraw(); break;
		case ST_DUNGEON: lcDraw.dungeonDraw(); break;
		case ST_SKILL: lcDraw.skillSelectDraw(touching); break;
		case ST_MUSEUM: lcDraw.museumDraw(touching); break;
		case ST_GUILD: lcDraw.drawGuild(touching); break;
		case ST_GIFT: lcDraw.giftDraw(touching); break;
		case ST_FRIEND: lcDraw.friendPageDraw(); break;
		case ST_TARGET: lcDraw.skillTargetSelect(); break;
		case ST_ITEM: lcDraw.soukoDraw(touching); break;
		case ST_EQUIP: lcDraw.equipDraw(touching); break;
		case ST_OPTION: lcDraw.optionDraw(); break;
		// The quit dialog is drawn over the base screen.
		case ST_QUIT: lcDraw.myPageDraw(); lcDraw.quitConfirmDraw(); break;
		}
		// The error overlay is drawn last, on top of any scene.
		if (errorMode > 0) lcDraw.errorDraw();
		lcDraw.unlock(holder);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The action is kept in a static field; onTouchEvent is the only writer.
		action = e.getAction();
		int x = (int)e.getX(), y = (int)e.getY();
		touching = action != MotionEvent.ACTION_UP;
		if (action == MotionEvent.ACTION_DOWN) {
			btdx = bdx = x;
			btdy = bdy = y;
			// On press every button only updates its highlighted look at the scaled point; whether
			// a button was actually pressed is decided on release by pushed().
			for (int i = 0; i < tb.length; i++) tb[i].actionButton((int)(x / cmp), (int)(y / cmp), true);
		} else if (action == MotionEvent.ACTION_MOVE) {
			// Dragging scrolls lists: scy moves by the finger's movement since the previous move
			// event, scaled down by cmp. For example, with btdy 100, mvy 10 and y 130 at cmp 1,
			// scy changes by -(130 - 100 - 10) = -20, and mvy becomes 30.
			lcDraw.scy -= (y - btdy - mvy) / cmp;
			mvx = x - btdx;
			mvy = y - btdy;
		} else if (action == MotionEvent.ACTION_UP) {
			synchronized (tapLock) {
				// The release point is stored in layout coordinates for the loop thread to pick
				// up.
				tapX = (int)(x / cmp);
				tapY = (int)(y / cmp);
			}
			// Drag offsets are reset so the next gesture starts from zero.
			bdx = bdy = mvx = mvy = 0;
		}
		// Returning true keeps this view receiving the move and up events of the gesture; Android
		// sends no more of them to a view that returns false on the down event.
		return true;
	}

	/** ボタン配置 (800x480 座標) */
	public static void setButton(int index, int x1, int y1, int x2, int y2, int img, int img2, String name, String nameJp) {
		// The hit area is padded by 5 on each side and shifted by lcDraw's current ox/oy offset.
		// An image id of 0 means no image; any other id is decoded from resources again on every
		// call.
		tb[index].setButtonDrawCoord(x1, y1, x2, y2, 5, 5, lcDraw.ox, lcDraw.oy);
		tb[index].setImage(img == 0 ? null : resLoad(img), false);
		tb[index].setImage2(img2 == 0 ? null : resLoad(img2), false);
		tb[index].setText(name);
		tb[index].setTextJp(nameJp);
		tb[index].use = true;
	}

	/** 左向きの矢印ボタン (右矢印 cursol_f を左右反転した画像) */
	private static void leftArrow(int index) {
		// Uses the left-pointing images that lcDraw already holds instead of loading a resource.
		tb[index].setImage(lcDraw.triLeft0, false);
		tb[index].setImage2(lcDraw.triLeft1, false);
	}

	/** 押されたボタン (無ければ -1) */
	private static int pushed(int x, int y) {
		// x below 0 means no tap this frame. Otherwise the lowest index whose pushButton reports a
		// hit wins, so overlapping active buttons resolve to the smaller index.
		if (x < 0) return -1;
		for (int i = 0; i < tb.length; i++) {
			if (tb[i].pushButton(x, y)) return i;
		}
		return -1;
	}

	/**
	 * Disables every button before switching, so the caller only needs to set up the buttons the
	 * new step uses; scroll offsets return to 0.
	 */
	private static void changeScene(int stat, int sub) {
		tapButtonUse(-1, false);
		appStatN = stat;
		subStat = sub;
		lcDraw.scy = 0;
		lcDraw.scx = 0;
	}

	/** シーンごとの処理 */
	private void logic(int x, int y) {
		// Computed once per frame; -1 when there was no tap or no active button was hit.
		int b = pushed(x, y);
		// While an error is shown, only OK (23) does anything: it clears the error and returns to
		// the title. Every other scene is frozen.
		if (errorMode > 0) {
			if (b == 23) {
				errorMode = 0;
				changeScene(ST_TITLE, 0);
			}
			return;
		}
		// Scene numbers from ST_BASE upward are the in-game scenes, so a network timeout is only
		// handled after login. It shows the error-back notice for 3000 ms and returns to base.
		if (HttpCommunication.timedOut && appStatN >= ST_BASE) {
			HttpCommunication.timedOut = false;
			lcDraw.errorBack = true;
			lcDraw.errorBackTime = nowTime + 3000;
			toBase();
			return;
		}
		// Brave recovery is driven from here every in-game frame with the current time in seconds.
		if (appStatN >= ST_BASE) HttpCommunication.recoverBrave(nowTime / 1000);
		switch (appStatN) {
		case ST_LOGO:
			if (nowTime > nextTime) {
				changeScene(ST_TITLE, 0);
				playBgm(R.raw.s_bgm01_title);
			}
			break;
		case ST_TITLE:
			// Any tap on the title screen, even one that misses all buttons, starts login.
			if (x >= 0) changeScene(ST_LOGIN, 0);
			break;
		case ST_LOGIN:
			// subStat counts frames in this scene: frame one sees 0 and only draws the login
			// screen, frame two sees 1 and calls login(), and later frames see larger numbers, so
			// login runs only once.
			if (subStat++ == 1) login();
			break;
		case ST_CHRMAKE:
			chrMake(b);
			break;
		case ST_BASE:
			base(b);
			break;
		case ST_SHOP:
			shop(b);
			break;
		case ST_QUEST:
			quest(b);
			break;
		case ST_STORY:
			// Button 84 turns the page. When nowPage reaches pageNum, the images are freed and the
			// stored callback decides where to go next.
			if (b == 84 && ++lcDraw2.nowPage >= lcDraw2.pageNum) {
				lcDraw2.finishStory = true;
				lcDraw2.freeStoryImage();
				afterStory.run();
			}
			break;
		case ST_MAP:
		case ST_DUNSEL:
		case ST_DUNCONF:
			mapSelect(b);
			break;
		case ST_DUNGEON:
			dungeon(b);
			break;
		case ST_SKILL:
		case ST_TARGET:
			skill(b);
			break;
		case ST_MUSEUM:
			museum(b);
			break;
		case ST_GUILD:
			guild(b);
			break;
		case ST_GIFT:
			gift(b);
			break;
		case ST_FRIEND:
			friendPage(b);
			break;
		case ST_STATUS:
			status(b);
			break;
		case ST_ITEM:
			item(b);
			break;
		case ST_EQUIP:
			equip(b);
			break;
		case ST_OPTION:
			option(b);
			break;
		case ST_QUIT:
			// On the quit dialog, OK closes the activity and cancel goes back to base.
			if (b == 23) aCon.finish();
			else if (b == 37) toBase();
			break;
		}
	}

	/** ログイン: 未登録ならキャラクター作成へ */
	private void login() {
		// The social id is read again because it may have changed since construction.
		ppyId = SocialApi.getId();
		ppyName = SocialApi.getNickname();
		SharedPreferences pref = aCon.getSharedPreferences("FallenRealms", Activity.MODE_PRIVATE);
		// The previously saved id is read before the current one is stored, so the comparison
		// below is with the last launch. Because the new id is written first, the next launch with
		// the same account no longer sees a mismatch.
		int saved = pref.getInt("ppy_id", 0);
		pref.edit().putInt("ppy_id", ppyId).apply();
		// Error 5 when there is no social id, 3 when a different id was saved before, otherwise
		// the server login's result, where 0 means success.
		int ret = ppyId == 0 ? 5 : saved != 0 && saved != ppyId ? 3 : HttpCommunication.login();
		// Any failure shows the error window with a single OK, which logic() handles.
		if (ret != 0) {
			errorMode = ret;
			win2.setWindow2(80, 60, 640, 380, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			okButtons(340, 300, 0);
			return;
		}
		// A non-zero user id after login means an account exists; 0 sends the player to character
		// creation.
		if (HttpCommunication.userId != 0) {
			dunMap();
			// A saved position above 0 means the last dive was left unfinished, which toBase turns
			// into the resume popup.
			lcDraw.diveBefore = chr[0].dungeon_pos > 0;
			// Gifts are only offered when the app version code is at least VERUP_2.
			getPresent = HttpCommunication.giftCount > 0 && verCode >= LichConst.VERUP_2;
			loginBonus = HttpCommunication.loginBonus(rnd);
			// The bonus window starts at mode 1 when the server sent system dialogs, otherwise at
			// 2; base() steps it to 3 before closing.
			loginBonusMode = HttpCommunication.systemDialog.length > 0 ? 1 : 2;
			openTreasureBoxNum = chr[0].consecutive_login_days;
			// An empty bonus item id shows the orb image; otherwise the item's own image.
			lcDraw.loginBonusItem = HttpCommunication.loginBonusItemId.equals("") ? resLoad(R.drawable.orb_m) : M_Item.getImg(M_Item.selectByPK(itemM, HttpCommunication.loginBonusItemId));
			lcDraw.shareBonus = HttpCommunication.shareBonus(false);
			toBase();
		} else {
			// Step 9 is the welcome screen, whose only button is OK.
			changeScene(ST_CHRMAKE, 9);
			okButtons(340, 380, 0);
		}
	}

	/** キャラクター作成 (9 ようこそ / 10 職業選択 / 11 確認) */
	private void chrMake(int b) {
		Character c = chr[0];
		if (subStat == 9 && b == 23) {
			subStat = 10;
			// Arrows 27 and 28 cycle the job, and buttons 24 and 25 choose the sex.
			setButton(27, 250, 200, 300, 260, R.drawable.cursol_f_0, R.drawable.cursol_f_1, "", "");
			setButton(28, 0, 200, 50, 260, 0, 0, "", "");
			leftArrow(28);
			setButton(24, 500, 320, 600, 370, R.drawable.b_male_0, R.drawable.b_male_1, "", "");
			setButton(25, 620, 320, 720, 370, R.drawable.b_female_0, R.drawable.b_female_1, "", "");
			okButtons(550, 400, 0);
		} else if (subStat == 10) {
			// Adding 2 modulo 3 steps back without going negative: job 0 becomes 2. Button 24 sets
			// sex 0 and 25 sets 1.
			if (b == 27) c.job = (c.job + 1) % 3;
			else if (b == 28) c.job = (c.job + 2) % 3;
			else if (b == 24 || b == 25) c.sex = (byte)(b - 24);
			else if (b == 23) {
				// The chosen job's face image for the chosen sex is looked up before the
				// confirmation step shows it.
				M_Job job = M_Job.selectByPK(HttpCommunication.mJob, jobId(c.job));
				c.face = c.sex == 0 ? job.getImg_male() : job.getImg_female();
				tapButtonUse(-1, false);
				subStat = 11;
				okButtons(250, 300, 430);
			}
		} else if (subStat == 11) {
			if (b == 37) {
				subStat = 9;
				// Cancel returns to the welcome step and calls itself with OK, which rebuilds the
				// job selection while keeping the chosen job and sex.
				chrMake(23);
			} else if (b == 23) {
				// Any non-zero result from account creation shows error 4.
				if (HttpCommunication.createUser(jobId(c.job), c.sex) == 0) toBase();
				else errorMode = 4;
			}
		}
	}

	/**
	 * Maps job index 0..2 to ids "JB0001".."JB0003"; the zeros are fixed, so only single-digit
	 * numbers fit the pattern.
	 */
	public static String jobId(int job) {
		return "JB000" + (job + 1);
	}

	/** マイベースへ */
	public static void toBase() {
		// Enters the base scene. It restores the player's own buildings if a friend's were loaded,
		// rebuilds the quest list (which also sets the tutorial stage), lays out the buttons, and
		// then opens at most one popup, first match in this order: gifts, login or share bonus,
		// resume or cannot-dive.
		changeScene(ST_BASE, 0);
		townFaceMode = 1;
		// lcDraw2 is created on the first arrival at base, so scenes that draw with it only run
		// after this.
		if (lcDraw2 == null) lcDraw2 = new LichDraw2();
		if (myObject != null) HttpCommunication.userObject = myObject;
		myObject = null;
		lcDraw2.initBase();
		lcDraw.infoText = HttpCommunication.infoText();
		questList();
		setButton(5, 10, 400, 80, 470, R.drawable.b_menu_0, R.drawable.b_menu_1, "", "");
		setButton(96, 700, 60, 760, 110, R.drawable.b_papaya, 0, "", "");
		setButton(4, 520, 360, 620, 430, R.drawable.b_map_0, R.drawable.b_map_1, "", "");
		int[] bx = {lcDraw2.shopX, lcDraw2.museX, lcDraw2.guildX, lcDraw2.wareHouseX};
		int[] by = {lcDraw2.shopY, lcDraw2.museY, lcDraw2.guildY, lcDraw2.wareHouseY};
		String[] name = {"Shop", "Museum", "Guild", "Quest Bureau"};
		// One 160x120 button per building, from TB_SHOP to TB_QUEST_HOUSE, at positions that
		// lcDraw2.initBase computed.
		for (int i = 0; i < 4; i++) setButton(TB_SHOP + i, bx[i], by[i], bx[i] + 160, by[i] + 120, 0, 0, name[i], name[i]);
		// Buttons 82 and 83 cover empty party slots and lead to the guild.
		if (partyCnt < 1) setButton(82, 746, 106, 786, 146, 0, 0, "", "");
		if (partyCnt < 2) setButton(83, 746, 220, 786, 260, 0, 0, "", "");
		playBgm(R.raw.s_bgm02_base);
		gotoGiftListFromGuild = false;
		if (getPresent) presentButtons();
		else if (loginBonus || lcDraw.shareBonus) {
			tapButtonUse(-1, false);
			win3.setWindow2(240, 140, 320, 220, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			okButtons(340, 370, 0);
		} else if (lcDraw.diveBefore || cannotDungeonDive) popup(lcDraw.diveBefore);
	}

	/** マイベースの処理 (5 でメニュー開閉 = subStat 12) */
	private void base(int b) {
		// The popups are handled in the same priority order toBase uses, and each consumes all
		// input while it is open.
		if (getPresent) {
			present(b);
			return;
		}
		if (loginBonus || lcDraw.shareBonus) {
			if (b != 23) return;
			// OK on the login bonus first steps the mode up to 3 and restarts the chest animation;
			// only OK at mode 3 closes it. From mode 1 that takes three presses.
			if (loginBonus && loginBonusMode < 3) {
				loginBonusMode++;
				treasureBoxFrameCount = 0;
				return;
			}
			// When both bonuses are pending, the login bonus closes first and toBase then shows
			// the share bonus window.
			if (loginBonus) loginBonus = false;
			else {
				// The share bonus is claimed only when its window is dismissed.
				HttpCommunication.shareBonus(true);
				lcDraw.shareBonus = false;
			}
			toBase();
			return;
		}
		if (lcDraw.diveBefore || cannotDungeonDive) {
			// resume is worked out before the flags are cleared, because toBase reads those flags.
			// dive() then runs after toBase so the dungeon scene replaces the base scene.
			boolean resume = b == 23 && lcDraw.diveBefore;
			if (b == 23 || b == 37) {
				lcDraw.diveBefore = cannotDungeonDive = false;
				toBase();
			}
			if (resume) dive();
			return;
		}
		if (b == 4) {
			// Diving needs at least 1 HP and 1 brave; otherwise the cannot-dive popup appears.
			if (chr[0].hp < 1 || chr[0].brave < 1) {
				cannotDungeonDive = true;
				popup(false);
			} else toMap();
		} else if (b == 7) toStatus(13);
		else if (b == 10) toItem();
		else if (b == 14) toEquip(0);
		else if (b == TB_SHOP) toShop(49);
		else if (b == 86 || b == TB_QUEST_HOUSE) toQuest(16);
		else if (b == TB_GUILD || b == 82 || b == 83) toGuild(23);
		else if (b == TB_MUSEUM) {
			// The previous visit time goes into museumSeen before the building is stamped with the
			// current time and saved, so NEW marks compare against the prior visit. A failed save
			// is only logged.
			User_Object o = userObject(2);
			museumSeen = o.update_time;
			o.update_time = HttpCommunication.now();
			try {
				HttpCommunication.put("user_object", o);
			} catch (Exception e) {
				e.printStackTrace();
			}
			toMuseum(35);
		}
		else if (b == 30) toOption();
		else if (b == 31) {
			changeScene(ST_QUIT, 0);
			okButtons(250, 300, 430);
		}
		// Button 5 toggles the menu, which is open at step 12. Its six buttons sit 110 apart from
		// x 100, and the map button is hidden while the menu is open.
		if (b == 5) {
			subStat = subStat == 12 ? 0 : 12;
			int[] menu = {7, 10, 14, 86, 30, 31};
			int[] img = {R.drawable.b_multi2_0, R.drawable.icon_item_0, R.drawable.icon_nowequip_0, R.drawable.icon_quest_f0, R.drawable.b_multi2_0, R.drawable.b_exit_0};
			for (int i = 0; i < menu.length; i++) {
				if (subStat == 12) setButton(menu[i], 100 + i * 110, 370, 180 + i * 110, 440, img[i], 0, "", "");
				else tb[menu[i]].use = false;
			}
			tb[4].use = subStat != 12;
		}
	}

	/** 戻るボタン (右下) */
	private static void back() {
		setButton(37, 680, 420, 780, 470, R.drawable.b_back_0, R.drawable.b_back_1, "", "");
	}

	/** OK (23) を x, y に、cancelX が 0 でなければキャンセル (37) をその横に */
	private static void okButtons(int x, int y, int cancelX) {
		setButton(23, x, y, x + 120, y + 50, R.drawable.b_ok_0, R.drawable.b_ok_1, "", "");
		if (cancelX > 0) setButton(37, cancelX, y, cancelX + 120, y + 50, R.drawable.b_cancel_0, R.drawable.b_cancel_1, "", "");
	}

	/** 右上のタブ n 個 (TB_TAB から、右端に寄せる) */
	private static void tabs(int n) {
		// Tabs are 64 wide on a 76 step and aligned to the right edge. With n = 3 they span x
		// 584..648, 660..724 and 736..800.
		for (int i = 0; i < n; i++) setButton(TB_TAB + i, 736 - (n - 1 - i) * 76, 18, 800 - (n - 1 - i) * 76, 82, 0, 0, "", "");
	}

	/** 戻るボタンとドラムの中央行 (中心 y、幅、行の高さ) */
	private static void listButtons(int yc, int wid, int hei) {
		back();
		// The drum row is centred on x 400. For example listButtons(245, 580, 82) gives x 110..690
		// and y 204..286.
		setButton(TB_DRUM, 400 - wid / 2, yc - hei / 2, 400 + wid / 2, yc + hei / 2, 0, 0, "", "");
	}

	/** 確認ウィンドウ (右下) と OK / キャンセル */
	private static void confirm(boolean cancel) {
		tapButtonUse(-1, false);
		// OK sits at x 440 and cancel at x 620, inside the window at 400,280.
		win1.setWindow2(400, 280, 384, 190, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
		okButtons(440, 385, cancel ? 620 : 0);
	}

	/** ステータス: 13 マイデータ / 14 装備中 / 15 スキル、83 装備の詳細 */
	private static void toStatus(int tab) {
		// The three tabs map to steps 13, 14 and 15.
		changeScene(ST_STATUS, tab);
		tabs(3);
		back();
		// Only tab 14 gets four equipment slots in a 2x2 grid, with column i % 2 and row i / 2.
		// For example, slot 3 spans x 435..515 and y 300..380.
		for (int i = 0; tab == 14 && i < 4; i++) setButton(TB_PICK + i, 135 + i % 2 * 300, 170 + i / 2 * 130, 215 + i % 2 * 300, 250 + i / 2 * 130, 0, 0, "", "");
	}

	/**
	 * Back from the equipment detail (83) returns to tab 14; from any tab it returns to base.
	 */
	private static void status(int b) {
		Character c = chr[0];
		if (b >= TB_TAB && b < TB_TAB + 3) toStatus(13 + b - TB_TAB);
		else if (b >= TB_PICK && b < TB_PICK + 4) {
			// Slot order is weapon, helmet, armor, shield. An empty slot has no master item and
			// does nothing.
			String[] id = {c.weapon_id, c.helmet_id, c.armor_id, c.shield_id};
			Item m = M_Item.selectByPK(itemM, id[b - TB_PICK]);
			if (m == null) return;
			equipDetail = itemRow(m, 1);
			equipDetail.img = M_Item.getImg(m);
			subStat = 83;
			tapButtonUse(-1, false);
			back();
		} else if (b == 37) {
			if (subStat == 83) toStatus(14);
			else toBase();
		}
	}

	/** 所持アイテムの一覧 (kind 0 = すべて) */
	public static void itemList(int kind) {
		// Skips items without a master record, with a count below 1, or of another kind when kind
		// is not 0. index equals the row's position, which matches the drum's selected index.
		java.util.ArrayList<ItemRow> list = new java.util.ArrayList<ItemRow>();
		for (User_Item u : HttpCommunication.userItem) {
			Item m = M_Item.selectByPK(itemM, u.item_id);
			if (m == null || u.num < 1 || (kind != 0 && m.kind != kind)) continue;
			ItemRow row = itemRow(m, u.num);
			row.index = list.size();
			list.add(row);
		}
		userItemList = list.toArray(new ItemRow[0]);
		userItemAllCount = userItemList.length;
	}

	/**
	 * Copies the master fields into a row for list drawing. Equipped compares the id with the
	 * player's four slots. validate is true only for kind 5 items that someone in the party can
	 * use now.
	 */
	static ItemRow itemRow(Item m, int num) {
		Character c = chr[0];
		ItemRow row = new ItemRow();
		row.item_id = m.item_id;
		row.text(m.name, m.name_jp, m.description, m.description_jp);
		row.equip_job_id = m.equip_job_id;
		row.kind = m.kind;
		row.gold = m.gold;
		row.payment_price = m.payment_price;
		row.atack = m.attack;
		row.defence = m.defence;
		row.num = (short)num;
		row.equipped = m.item_id.equals(c.weapon_id) || m.item_id.equals(c.helmet_id) || m.item_id.equals(c.armor_id) || m.item_id.equals(c.shield_id);
		row.validate = m.kind == 5 && useTargets(m);
		row.thumbnail_img = M_Item.getThumbnail_img(m);
		return row;
	}

	/** 使える相手 (targetUse) を決め、誰かに使えるか */
	static boolean useTargets(Item m) {
		// Also records the eligible members in targetUse, which the target buttons later check.
		boolean any = false;
		for (int i = 0; i < 3; i++) {
			// A member qualifies when it is in the party and either effect 1 applies with HP below
			// max or effect 2 applies with SP below max. With partyCnt 1, chr[2] is always false.
			targetUse[i] = i <= partyCnt && (HttpCommunication.effect(m, 1) && chr[i].hp < chr[i].hp_max || HttpCommunication.effect(m, 2) && chr[i].sp < chr[i].sp_max);
			any |= targetUse[i];
		}
		return any;
	}

	/** アイテム: 60 一覧 / 61 使用確認 / 62 使う相手 / 63 結果 */
	private static void toItem() {
		// beforeItem 0 marks the item screen as opened from base; command() sets 2 when it opens
		// the screen from battle.
		changeScene(ST_ITEM, 60);
		beforeItem = 0;
		itemList(0);
		listButtons(245, 580, 82);
	}

	private static void item(int b) {
		// From battle, back returns to the acting member's commands at any step.
		if (b == 37 && beforeItem == 2) commands(actNo);
		else if (subStat == 60) {
			if (b == 37) toBase();
			else if (b == TB_DRUM && userItemList.length > 0 && userItemList[soukoSubNo].validate) {
				soukoMode = soukoSubNo;
				subStat = 61;
				confirm(true);
			}
		} else if (subStat == 61) {
			if (b == 37) toItem();
			else if (b == 23) {
				Item m = M_Item.selectByPK(itemM, userItemList[soukoMode].item_id);
				useTargets(m);
				subStat = 62;
				tapButtonUse(-1, false);
				win2.setWindow2(60, 15, 680, 450, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
				// Target buttons are centred by party size: one at x 400, two at x 290 and 510,
				// three at x 170, 400 and 630.
				int[] mx = partyCnt == 2 ? new int[] {170, 400, 630} : partyCnt == 1 ? new int[] {290, 510} : new int[] {400};
				for (int i = 0; i < mx.length; i++) setButton(TB_PICK + i, mx[i] - 50, 230, mx[i] + 50, 330, 0, 0, "", "");
				back();
			}
		} else if (subStat == 62) {
			if (b == 37) toItem();
			else if (b >= TB_PICK && targetUse[b - TB_PICK]) {
				Item m = M_Item.selectByPK(itemM, userItemList[soukoMode].item_id);
				// In battle the item is only recorded with actKind 3; act() applies it when that
				// member's turn comes.
				if (beforeItem == 2) {
					useItem[actNo] = m;
					targetNo = b - TB_PICK;
					actKind[actNo] = 3;
					confirmCommand();
					return;
				}
				useItemName = userLang == 0 ? m.name : m.name_jp;
				// Outside battle the item is applied now. Sound 0 plays on success and 1 on
				// failure, and the list is rebuilt because the counts changed.
				isUseItem = HttpCommunication.useItem(m, chr[b - TB_PICK]);
				sePlay(soundData[isUseItem ? 0 : 1]);
				changeScene(ST_ITEM, 63);
				itemList(0);
				confirm(false);
			}
		} else if (subStat == 63 && b == 23) {
			toItem();
		}
	}

	/** ショップ: 49 メニュー / 50 買う一覧 / 54 売る一覧 / 57 拡張 */
	private static void toShop(int sub) {
		// Steps: 49 menu, 50/54 buy and sell lists, 51/55 quantity, 85/86 second confirmation,
		// 52/53/56 results, 57/58/59 expansion.
		changeScene(ST_SHOP, sub);
		back();
		if (sub == 49) {
			setButton(TB_DRUM, 247, 140, 553, 220, 0, 0, "", "");
		} else if (sub == 57) {
			// Looks up the next level of the player's shop building; when there is none, no OK
			// button appears and expansion cannot start.
			afterLevelUp_mObjectLevel = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel, userObject(1).obj_id, (short)(userObject(1).level + 1));
			if (afterLevelUp_mObjectLevel != null) {
				needLevelUpRedOrb = afterLevelUp_mObjectLevel.red_orb;
				needLevelUpBlueOrb = afterLevelUp_mObjectLevel.blue_orb;
				needLevelUpYellowOrb = afterLevelUp_mObjectLevel.yellow_orb;
				setButton(23, 560, 420, 660, 470, R.drawable.b_ok_0, R.drawable.b_ok_1, "", "");
			}
		} else {
			// Both list steps rebuild their rows and get five kind tabs.
			shopList();
			setButton(TB_DRUM, 110, 244, 690, 326, 0, 0, "", "");
			tabs(5);
		}
	}

	/** 建物 (M_Object.kind 1 ショップ, 2 博物館 ...) のユーザデータ */
	static User_Object userObject(int kind) {
		for (M_Object o : HttpCommunication.mObject) {
			if (o.kind == kind) return User_Object.selectByPK(HttpCommunication.userObject, HttpCommunication.userId, o.obj_id);
		}
		return null;
	}

	/** 買う一覧: 店のレベルで並ぶ品 (shop_disp, obj_need_level)、売る一覧: 所持品。どちらも種類のタブごと */
	static void shopList() {
		// The sell list is simply the held items of the tab's kind (tab 0 is kind 1).
		if (subStat == 54) {
			itemList(shopItemKind + 1);
			return;
		}
		User_Object shop = userObject(1);
		java.util.ArrayList<ItemRow> list = new java.util.ArrayList<ItemRow>();
		for (Item m : itemM) {
			// The buy list keeps items flagged shop_disp 1 that belong to the player's shop
			// building, are unlocked at its level, and match the tab's kind.
			if (m.shop_disp != 1 || !m.obj_id.equals(shop.obj_id) || m.obj_need_level > shop.level || m.kind != shopItemKind + 1) continue;
			User_Item u = User_Item.selectByPK(HttpCommunication.userItem, HttpCommunication.userId, m.item_id);
			ItemRow row = itemRow(m, u == null ? 0 : u.num);
			// NEW marks items unlocked exactly at the current level above 1; at level 3, items
			// needing level 3 are NEW.
			row.new_flg = m.obj_need_level == shop.level && shop.level > 1;
			list.add(row);
		}
		userItemList = list.toArray(new ItemRow[0]);
		userItemAllCount = userItemList.length;
	}

	private static void shop(int b) {
		M_Object o = M_Object.selectByPK(HttpCommunication.mObject, userObject(1).obj_id);
		// True on the steps where a row has been chosen, so m is the chosen item; it is null
		// elsewhere.
		boolean detail = subStat >= 51 && subStat <= 56 && subStat != 54 || subStat == 85 || subStat == 86;
		Item m = detail ? M_Item.selectByPK(itemM, userItemList[shopMode].item_id) : null;
		// Buying (steps below 54) is capped by the item_num_max setting, 99 by default, minus the
		// held count; selling is capped by the held count. Holding 95 leaves a buy cap of 4.
		int max = m == null ? 0 : subStat < 54 ? Integer.parseInt(HttpCommunication.config("item_num_max", "99")) - userItemList[shopMode].num : userItemList[shopMode].num;
		boolean jp = userLang == 1;
		// The -/+ buttons are tested first and keep tradeNum within 1..max; with no row chosen,
		// max is 0 and + does nothing.
		if (b == 36 && tradeNum > 1) tradeNum--;
		else if (b == 35 && tradeNum < max) tradeNum++;
		else if (b >= TB_TAB && b < TB_TAB + 5 && (subStat == 50 || subStat == 54)) {
			// A tab switch rebuilds the same list with the new kind.
			shopItemKind = b - TB_TAB;
			toShop(subStat);
		} else if (subStat == 49) {
			// The shop keeper's line depends on the highlighted menu entry: the expand comment on
			// entry 2, the new-stock comment when the shop level is above 1, otherwise the normal
			// one. It is refreshed every frame on the menu.
			shopMasterComment[0] = shopMenuNo == 2 ? o.expand_comment : lcDraw2.shopLevel > 1 ? o.new_comment : o.normal_comment;
			shopMasterComment[1] = shopMenuNo == 2 ? o.expand_comment_jp : lcDraw2.shopLevel > 1 ? o.new_comment_jp : o.normal_comment_jp;
			// Menu entries 0, 1 and 2 lead to sell (54), buy (50) and expand (57).
			if (b == 37) toBase();
			else if (b == TB_DRUM) toShop(new int[] {54, 50, 57}[shopMenuNo]);
		} else if (subStat == 50 || subStat == 54) {
			if (b == 37) toShop(49);
			else if (b == TB_DRUM && userItemList.length > 0) {
				shopMode = shopSubNo;
				tradeNum = 1;
				userItemList[shopMode].img = M_Item.getImg(M_Item.selectByPK(itemM, userItemList[shopMode].item_id));
				subStat = subStat == 50 ? 51 : 55;
				confirm(true);
				setButton(36, 360, 190, 410, 240, 0, 0, "-", "-");
				leftArrow(36);
				setButton(35, 494, 190, 544, 240, R.drawable.cursol_f_0, R.drawable.cursol_f_1, "+", "+");
			}
		} else if (b == 37) {
			// Back goes from 57 to the menu, from 58 to 57, from 85 or any step below 54 to the
			// buy list, and from the rest to the sell list.
			toShop(subStat == 57 ? 49 : subStat == 58 ? 57 : subStat == 85 || subStat < 54 ? 50 : 54);
		} else if (b == 23 && (subStat == 51 || subStat == 55 || subStat == 57)) {
			// OK on a quantity or expansion screen moves to the second confirmation: 51 to 85, 55
			// to 86, 57 to 58.
			subStat = subStat == 51 ? 85 : subStat == 55 ? 86 : 58;
			confirm(true);
		} else if (b == 23 && subStat == 85) {
			// Buys tradeNum items. On success, anything other than kind 5 gets a cancel button,
			// because the result window also asks whether to equip it.
			isBuyItem = HttpCommunication.buy(m, tradeNum);
			shopBuyMessage = isBuyItem ? (jp ? m.name_jp + "を購入しました。" : "Purchased " + m.name + ".") : (jp ? "購入できませんでした。" : "Could not purchase.");
			shopBuyMessage2 = isBuyItem ? (jp ? "装備しますか？" : "Equip it now?") : (jp ? "ゴールドが足りません。" : "Not enough gold.");
			subStat = 52;
			confirm(isBuyItem && m.kind != 5);
		} else if (b == 23 && subStat == 52 && isBuyItem && m.kind != 5) {
			// The short-circuit skips the equip call when the job cannot use the item.
			isEquipItem = checkAvailableEquip(chr[0].job_id, m.equip_job_id) && HttpCommunication.equip(m.kind, m.item_id);
			subStat = 53;
			confirm(false);
		} else if (b == 23 && subStat == 86) {
			boolean sold = HttpCommunication.sell(m, tradeNum);
			shopSellMessage = sold ? (jp ? m.name_jp + "を売却しました。" : "Sold " + m.name + ".") : (jp ? "売却できませんでした。" : "Could not sell.");
			subStat = 56;
			confirm(false);
		} else if (b == 23 && subStat == 58) {
			// The level is read before the call for the message.
			short level = afterLevelUp_mObjectLevel.level;
			boolean done = HttpCommunication.expand(userObject(1), afterLevelUp_mObjectLevel);
			shopExpansionMessage = done ? (jp ? "SHOPをレベル" + level + "に拡張しました。" : "Expanded the shop to level " + level + ".") : (jp ? "オーブが足りません。" : "Not enough orbs.");
			// A successful expansion reloads the base layout so the new building level appears.
			if (done) lcDraw2.initBase();
			subStat = 59;
			confirm(false);
		} else if (b == 23) {
			// OK on a result returns to the expansion screen after 59, otherwise to the buy or
			// sell list.
			toShop(subStat == 59 ? 57 : subStat < 54 ? 50 : 54);
		}
		// Runs after the input each frame, so OK on the buy quantity step follows tradeNum: with
		// 250 gold and a price of 100, quantity 3 disables OK.
		if (subStat == 51) tb[23].use = chr[0].gold >= userItemList[shopMode].gold * tradeNum;
	}

	/** クエスト受注所: 16 受付 / 17 一覧 (questMode 0 受注中, 1 受けられるもの) / 18 詳細 (19 受注, 20 未完了, 21 達成, 81 報酬) */
	private static void toQuest(int sub) {
		changeScene(ST_QUEST, sub);
		// The quest rows are rebuilt on every entry, so counts and statuses reflect the latest
		// server data.
		questList();
		back();
		if (sub == 16) {
			// The two reception buttons set questMode 0 (accepted) or 1 (available) through their
			// offset from TB_PICK.
			setButton(TB_PICK, 160, 70, 460, 120, R.drawable.b_multi2_0, 0, "Accepted Quests", "受注中");
			setButton(TB_PICK + 1, 160, 150, 460, 200, R.drawable.b_multi2_0, 0, "Quest List", "受注可");
		} else if (sub == 17) {
			setButton(TB_DRUM, 110, 230, 690, 310, 0, 0, "", "");
		} else {
			QuestRow row = questList[questSelect];
			M_Map map = M_Map.selectByPK(HttpCommunication.mMap, questMaster[row.quest_no].map_id);
			if (map != null) lcDraw.questMap = M_Map.getImg(map);
			// Only quests with status below 2 get the Accept or Report button.
			if (row.status < 2) setButton(23, 40, 300, 160, 350, R.drawable.b_multi_0, 0, row.status == 0 ? "Accept" : "Report", row.status == 0 ? "受注" : "報告");
		}
	}

	/** 受付で見せるクエストの行と件数、チュートリアルの段階 (最初のストーリークエストの進み) */
	static void questList() {
		// For each master quest it builds a row from the user's record and counts the shown rows
		// by type. The first story quest without a prerequisite sets the tutorial stage: 0 not
		// accepted, 3 at status 2, 2 ready to report, otherwise 1.
		M_Quest[] m = questMaster = HttpCommunication.mQuest;
		java.util.ArrayList<QuestRow> list = new java.util.ArrayList<QuestRow>();
		eventQuestNum = storyQuestNum = extraQuestNum = dailyQuestNum = 0;
		questgoyaMode = -1;
		for (int i = 0; i < m.length; i++) {
			User_Quest u = User_Quest.selectByPK(HttpCommunication.userQuest, HttpCommunication.userId, m[i].quest_id);
			QuestRow row = new QuestRow();
			row.quest_no = i;
			// Type is clamped to icons 0..3: type 1 gives 0, and type 5 or above gives 3.
			row.icon = Math.max(0, Math.min(3, m[i].type - 1));
			row.status = u == null ? 0 : u.status;
			row.type = m[i].type;
			row.kind = m[i].kind;
			row.clear_num1 = m[i].clear_num1;
			row.clear_num2 = m[i].clear_num2;
			row.clear_num3 = m[i].clear_num3;
			row.user_clear_num1 = u == null ? 0 : u.clear_num1;
			row.user_clear_num2 = u == null ? 0 : u.clear_num2;
			row.user_clear_num3 = u == null ? 0 : u.clear_num3;
			row.name = m[i].name;
			row.name_jp = m[i].name_jp;
			M_Map map = M_Map.selectByPK(HttpCommunication.mMap, m[i].map_id);
			row.mapName = map == null ? "" : map.name;
			row.mapName_jp = map == null ? "" : map.name_jp;
			row.new_flg = row.status == 0;
			// The stage is set only once, by the first matching quest in master order.
			if (questgoyaMode < 0 && m[i].type == 1 && m[i].pre_quest_id.equals("")) questgoyaMode = row.status == 0 ? 0 : row.status == 2 ? 3 : questReady(row) ? 2 : 1;
			// Modes 0 and 1 drop rows at status 2 and quests not yet open, and mode 0 also drops
			// everything not accepted. Mode 2, used by the museum, keeps every row and masks the
			// names of quests not yet accepted.
			if (questMode < 2 && (row.status == 2 || !HttpCommunication.questOpen(m[i]) || questMode == 0 && row.status != 1)) continue;
			if (questMode == 2 && row.status == 0) row.name = row.name_jp = "???";
			// Types other than 1, 2 and 3 are counted as event quests.
			if (row.type == 1) storyQuestNum++;
			else if (row.type == 2) extraQuestNum++;
			else if (row.type == 3) dailyQuestNum++;
			else eventQuestNum++;
			list.add(row);
		}
		questList = list.toArray(new QuestRow[0]);
		questCount = questList.length;
	}

	/** 報告できるか (ストーリーと単数の条件は 1 つ目、オーブ 3 色は全部) */
	static boolean questReady(QuestRow q) {
		// The first condition is always required. Only a quest that is not a story quest and has
		// kind 1 also needs the second and third counts.
		return q.user_clear_num1 >= q.clear_num1 && (q.type == 1 || q.kind != 1 || q.user_clear_num2 >= q.clear_num2 && q.user_clear_num3 >= q.clear_num3);
	}

	private static void quest(int b) {
		// q is null when the list is empty or the saved selection is past its end.
		M_Quest q = questCount > questSelect ? questMaster[questList[questSelect].quest_no] : null;
		if (subStat == 16) {
			if (b == 37) toBase();
			else if (b == TB_PICK || b == TB_PICK + 1) {
				questMode = b - TB_PICK;
				toQuest(17);
			}
		} else if (subStat == 17) {
			if (b == 37) toQuest(16);
			else if (b == TB_DRUM && questCount > 0) {
				questSelect = questMenuNo;
				toQuest(18);
			}
		} else if (subStat == 18) {
			if (b == 37) toQuest(17);
			else if (b == 23) {
				QuestRow row = questList[questSelect];
				// Status 0 accepts the quest (19). A ready quest is completed (21), which restarts
				// the clear animation. Anything else shows the not-finished message (20).
				if (row.status == 0) {
					HttpCommunication.acceptQuest(q);
					subStat = 19;
				} else if (questReady(row)) {
					HttpCommunication.completeQuest(q);
					lcDraw.questClearFrameCount = 0;
					subStat = 21;
				} else {
					subStat = 20;
				}
				tapButtonUse(-1, false);
				win1.setWindow2(150, 50, 500, 330, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
				okButtons(340, 320, 0);
			}
		} else if (b == 23) {
			// After completion, OK shows the reward step 81 first and then the ending story. After
			// acceptance it shows the opening story. Both return to the quest list; the
			// not-finished message returns to the detail.
			if (subStat == 21) subStat = 81;
			else if (subStat == 19) story(q, q.opening_story_id, () -> toQuest(17));
			else if (subStat == 81) story(q, q.ending_story_id, () -> toQuest(17));
			else toQuest(18);
		}
	}

	/** ストーリー: 全画面のボタン 84 でページを送り、終われば back へ */
	static void story(M_Quest q, String eventId, Runnable back) {
		// When no event matches the id, the callback runs at once and no story scene is shown.
		if (M_Event.selectByEvent_id(HttpCommunication.mEvent, eventId, HttpCommunication.mQuest) == null) {
			back.run();
			return;
		}
		changeScene(ST_STORY, 0);
		afterStory = back;
		lcDraw2.initStory(q, eventId);
	}

	/** マイベースの窓 (再開の確認 / ダイブできない) の OK・キャンセル */
	private static void popup(boolean cancel) {
		tapButtonUse(-1, false);
		// The resume popup gets OK and cancel; the cannot-dive popup gets only a centred OK.
		okButtons(cancel ? 250 : 340, 340, cancel ? 430 : 0);
	}

	/** 開いたマップ (User_Map) とその中の開いたダンジョン (User_Map_Route の行き先) を dMap に、今のダンジョンを mapNo/dunNo に */
	static void dunMap() {
		// Each unlocked map becomes one Map entry. Its dungeons are the end points of the player's
		// unlocked routes on that map, in route master order, and every per-dungeon array is sized
		// by their count. mapNo and dunNo follow the player's saved dungeon and keep their old
		// values when it is not found.
		java.util.ArrayList<Map> maps = new java.util.ArrayList<Map>();
		for (M_Map mm : HttpCommunication.mMap) {
			if (User_Map.selectByPK(HttpCommunication.userMap, HttpCommunication.userId, mm.map_id) == null) continue;
			Map m = new Map(mm);
			java.util.ArrayList<M_Dungeon> dun = new java.util.ArrayList<M_Dungeon>();
			for (M_Map_Route r : HttpCommunication.mMapRoute) {
				if (r.map_id.equals(mm.map_id) && User_Map_Route.selectByPK(HttpCommunication.userMapRoute, HttpCommunication.userId, r.map_id, r.map_route_id) != null) dun.add(M_Dungeon.selectByPK(HttpCommunication.mDungeon, r.end_point));
			}
			// Also becomes the map's dungeon count, which mapSelect copies into mapRouteCnt.
			int n = m.dunCntMax = dun.size();
			m.map_id = mm.map_id;
			m.mapName = mm.name;
			m.mapName_jp = mm.name_jp;
			m.mapExplain = mm.description;
			m.mapExplain_jp = mm.description_jp;
			m.thumImg = M_Map.getImg(mm);
			m.mapImg = M_Map.getBg_img(mm);
			m.dunObj = dun.toArray(new M_Dungeon[0]);
			m.dunId = new String[n];
			m.dunName = new String[n];
			m.dunName_jp = new String[n];
			m.dunExplain = new String[n];
			m.dunExplain_jp = new String[n];
			m.dunNowPos = new short[n];
			m.brave = new short[n];
			m.distance = new int[n];
			m.reward = new String[n];
			m.dunIcon = new Bitmap[n];
			m.dunPos = new int[n][2];
			for (int i = 0; i < n; i++) {
				M_Dungeon d = m.dunObj[i];
				User_Dungeon u = User_Dungeon.selectByPK(HttpCommunication.userDungeon, HttpCommunication.userId, d.dungeon_id);
				m.dunId[i] = d.dungeon_id;
				m.dunName[i] = d.name;
				m.dunName_jp[i] = d.name_jp;
				m.dunExplain[i] = d.description;
				m.dunExplain_jp[i] = d.description_jp;
				// A dungeon never entered has no user record and starts at position 0.
				m.dunNowPos[i] = u == null ? 0 : u.dungeon_pos;
				m.brave[i] = d.brave;
				m.distance[i] = d.distance;
				m.reward[i] = HttpCommunication.reward(d);
				m.dunIcon[i] = d.getIcon();
				m.dunPos[i][0] = d.x;
				m.dunPos[i][1] = d.y;
				if (d.dungeon_id.equals(chr[0].dungeon_id)) {
					mapNo = maps.size();
					dunNo = i;
				}
			}
			maps.add(m);
		}
		dMap = maps.toArray(new Map[0]);
		MAP_MAX = dMap.length;
	}

	/** マップ選択 (ST_MAP) → ダンジョン選択 (ST_DUNSEL) → 確認 (ST_DUNCONF) */
	private static void toMap() {
		changeScene(ST_MAP, 0);
		dunMap();
		back();
		setButton(TB_DRUM, 110, 230, 690, 310, 0, 0, "", "");
		playBgm(R.raw.s_bgm03_mapselect);
	}

	private static void mapSelect(int b) {
		// Back on the map list goes to base and on the dungeon list goes to the map list. On the
		// confirmation it is treated as a drum press, which sets the scene back to ST_MAP and
		// falls through to reopen the dungeon list for the same map.
		if (b == 37) {
			if (appStatN == ST_MAP) toBase();
			else if (appStatN == ST_DUNSEL) toMap();
			else b = TB_DRUM;
		}
		// Apart from the drum, only OK does anything here, and OK starts the dive.
		if (b != TB_DRUM) {
			if (b == 23) dive();
			return;
		}
		// The map drum records the chosen map; the dungeon drum records the dungeon and opens the
		// confirmation window. Both check that the list is not empty.
		if (appStatN == ST_MAP && MAP_MAX > 0) mapNo = selMap;
		else if (appStatN == ST_DUNCONF) appStatN = ST_MAP;
		else if (appStatN == ST_DUNSEL && mapRouteCnt > 0) {
			dunNo = selDun;
			changeScene(ST_DUNCONF, 0);
			win1.setWindow2(30, 150, 418, 220, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			okButtons(90, 380, 270);
			return;
		} else return;
		changeScene(ST_DUNSEL, 0);
		// The dungeon list length comes from the map that dunMap built.
		mapRouteCnt = dMap[mapNo].dunCntMax;
		back();
		setButton(TB_DRUM, 110, 220, 690, 320, 0, 0, "", "");
	}

	/** ダイブ: dMap[mapNo] のダンジョン dunNo へ、前回の位置から。画像と曲を読み込む */
	static void dive() {
		// Resumes from the saved position in the chosen dungeon, saves that choice, loads the
		// dungeon's images and resets the walk counters. mon[9] is a one-HP nameless placeholder,
		// and endBattle lays out the exploring buttons and starts the dungeon's music.
		Character c = chr[0];
		M_Dungeon d = dMap[mapNo].dunObj[dunNo];
		User_Dungeon u = User_Dungeon.selectByPK(HttpCommunication.userDungeon, HttpCommunication.userId, d.dungeon_id);
		c.map_id = dMap[mapNo].map_id;
		c.dungeon_id = d.dungeon_id;
		c.dungeon_pos = u == null ? 0 : u.dungeon_pos;
		HttpCommunication.saveDive();
		lcDraw.dunLoad(aCon, d);
		changeScene(ST_DUNGEON, 0);
		diveCount = 0;
		nonBrave = dungeonExitConfirm = false;
		lcDraw.dungeonCnt = lcDraw.stopNext = 0;
		lcDraw.dungeonWalk = 1;
		advanEnd = true;
		mon[9] = new Monster();
		mon[9].name = mon[9].name_jp = "";
		mon[9].maxHp = 1;
		endBattle();
	}

	/** 実績のトースト (ダンジョンの画面で一度だけ) */
	private static void achievement() {
		// Once unlockAchievement is set, this method fetches no further achievement.
		M_Achievement a = unlockAchievement ? null : HttpCommunication.achievement();
		if (a == null) return;
		unlockAchievement = true;
		unlockFrameCount = 0;
		unlockImage = ImageUtil.getImage(a.thumbnail_img);
		unlockMessage = userLang == 0 ? "Achievement unlocked!" : "実績を達成しました！";
		unlockMessage2 = a.name;
		// Square brackets are removed from the description before it is shown.
		unlockMessage3 = a.description.replace("[", "").replace("]", "");
		win2.setWindow2(410, 10, 385, 90, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
		sePlay(soundData[2]);
	}

	/** 探索に戻る: 戦闘の後始末と、歩く (画面) / EXIT のボタン */
	private static void endBattle() {
		lcDraw.battleOn = false;
		// monFlag 9 points the drawing at the placeholder enemy, and attack and defence buffs from
		// skills end with the battle.
		monFlag = 9;
		dunMonCnt = 0;
		for (int i = 0; i < 3; i++) {
			actKind[i] = 0;
			chr[i].atack_up_num = chr[i].defence_up_num = 0;
		}
		actNo = 0;
		changeScene(ST_DUNGEON, 0);
		// The drum covers the middle of the screen, so a tap there takes a step; button 3 exits.
		setButton(TB_DRUM, 0, 60, 800, 360, 0, 0, "", "");
		setButton(3, 690, 400, 790, 470, R.drawable.b_exit_0, R.drawable.b_exit_1, "", "");
		String bgm = M_Dungeon.selectByPK(HttpCommunication.mDungeon, chr[0].dungeon_id).bgm;
		// The track is looked up by the raw resource name stored on the dungeon.
		playBgm(r.getIdentifier(bgm, "raw", aCon.getPackageName()));
		achievement();
	}

	/** 画面全体をタップで次へ (ボタン 23) */
	private static void tapOn() {
		tapButtonUse(-1, false);
		// A single button over the whole screen, so any tap counts as OK.
		setButton(23, 0, 0, 800, 480, 0, 0, "", "");
	}

	/** ダンジョン (appStatN 35) の処理 */
	private static void dungeon(int b) {
		Character c = chr[0];
		M_Dungeon d = M_Dungeon.selectByPK(HttpCommunication.mDungeon, c.dungeon_id);
		// Frame counters: diveCount stops at 1000 and the effect animation stops at frame 19.
		if (diveCount < 1000) diveCount++;
		lcDraw.battleAnimeCnt++;
		if (lcDraw.effectAnimeCnt < 19) lcDraw.effectAnimeCnt++;
		// Integer quarters, so with hp_max 100 the pinch warning starts below 25.
		pinchHp = c.hp < c.hp_max / 4;
		pinchSp = c.sp < c.sp_max / 4;
		// Set when there is not enough brave for the next step.
		pinchBrave = c.brave < d.brave;
		// The exit confirmation takes all input until it is answered.
		if (dungeonExitConfirm) {
			if (b == 23) toBase();
			else if (b == 37) {
				dungeonExitConfirm = false;
				endBattle();
			}
			return;
		}
		switch (subStat) {
		case 0:
			if (lcDraw.battleOn) {
				// During a battle only the four commands and flee (3) respond.
				if (b >= 18 && b <= 21 || b == 3) command(b);
			} else if (c.hp < 1) {
				// With no HP left outside battle, OK returns to base.
				if (b == 23) toBase();
			} else if (b == 3) {
				dungeonExitConfirm = true;
				tapButtonUse(-1, false);
				okButtons(250, 330, 430);
			} else if (b == TB_DRUM) step(d);
			break;
		case 2: case 3: case 4: case 5:
			// The action and enemy steps advance on their own after 20 animation frames.
			if (lcDraw.battleAnimeCnt >= 20) nextPhase();
			break;
		case 87:
			// Step 87 is the battle confirmation: OK runs the round and cancel returns to the
			// acting member's commands.
			if (b == 23) nextPhase();
			else if (b == 37) commands(actNo);
			break;
		default:
			// Every other step advances on OK; cancel only matters when declining the trap skill
			// (68).
			if (b == 23) next(d);
			else if (b == 37 && subStat == 68) trap(false);
		}
	}

	/** タップで進む場面の続き */
	private static void next(M_Dungeon d) {
		switch (subStat) {
		// Step 1, the encounter message, leads to the player's commands.
		case 1: commands(0); break;
		case 6: case 30:
			// After a victory, step 30 shows a level up if there was one, then step 71 shows a
			// rank up if there was one, then the battle ends.
			if (subStat == 6 && HttpCommunication.advDun.level > 0) subStat = 30;
			else if (HttpCommunication.advDun.rank > 0) subStat = 71;
			else endBattle();
			lcDraw.effectAnimeCnt = 0;
			break;
		case 29:
			// With no member holding the trap skill the trap goes off at once; otherwise the
			// player is asked whether to use it.
			if (trapSkillMem < 0) trap(false);
			else {
				subStat = 68;
				okButtons(250, 330, 430);
			}
			break;
		// Using the skill disarms the trap with a 70% chance.
		case 68: trap(rnd.nextInt(100) < 70); break;
		case 31:
			subStat = 67;
			// The treasure is shown as step 67 and added to the inventory; a failure goes to
			// HttpCommunication.error.
			lcDraw.treItem = M_Item.getImg(M_Item.selectByPK(itemM, HttpCommunication.treasure));
			try {
				HttpCommunication.addItem(HttpCommunication.treasure, 1);
			} catch (Exception e) {
				HttpCommunication.error(e);
			}
			sePlay(soundData[6]);
			break;
		case 32:
			// Reaching the end records the clear, may show an achievement and opens the result
			// window; OK on 82 returns to base.
			subStat = 82;
			HttpCommunication.clearDungeon(d);
			achievement();
			win1.setWindow2(150, 140, 500, 180, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			break;
		case 82: toBase(); break;
		case 72:
			// After a loss the scene is reset with a full-screen OK; subStat is 0 and HP is below
			// 1, so the next tap goes to base.
			endBattle();
			tapOn();
			break;
		default: endBattle();
		}
	}

	/** 一歩進む: BRAVE を使い、道の仕掛け (M_Dungeon_Arrange) か、encounter_rate で敵に出会う。最後まで行けば踏破 */
	private static void step(M_Dungeon d) {
		Character c = chr[0];
		// With too little brave the player does not move and only the warning flag is set.
		if (c.brave < d.brave) {
			nonBrave = true;
			return;
		}
		c.brave -= d.brave;
		// A step that costs brave restarts the brave-decrease animation.
		if (d.brave != 0) LichDraw.braveDownCnt = 0;
		c.dungeon_pos++;
		// The walk frame cycles 0..5, and stopNext gets the same value.
		lcDraw.dungeonCnt = lcDraw.stopNext = (lcDraw.dungeonCnt + 1) % 6;
		sePlay(soundData[13]);
		HttpCommunication.saveDive();
		// Clearing is checked before any placement, so in a dungeon of distance 10 the tenth step
		// always ends the dive.
		if (c.dungeon_pos >= d.distance) {
			subStat = 32;
			tapOn();
			return;
		}
		for (M_Dungeon_Arrange a : HttpCommunication.mDungeonArrange) {
			User_Quest q = User_Quest.selectByPK(HttpCommunication.userQuest, HttpCommunication.userId, a.quest_id);
			// A placement applies at this dungeon and position when it has no quest or its quest
			// has status 1.
			if (!a.dungeon_id.equals(d.dungeon_id) || a.position != c.dungeon_pos || !a.quest_id.equals("") && (q == null || q.status != 1)) continue;
			// Traps (kind 1) fire on every visit; other placements fire once and are recorded
			// through arranged.
			if (a.kind != 1 && User_Dungeon_Arrange.selectByPK(HttpCommunication.userDungeonArrange, HttpCommunication.userId, a.dungeon_id, a.quest_id, a.position) != null) continue;
			if (a.kind != 1) HttpCommunication.arranged(a);
			if (a.kind == 1) {
				trap = M_Trap.selectByPK(HttpCommunication.mTrap, a.target_id);
				trapSkillMem = -1;
				String skill = HttpCommunication.config("trap_skill_id", "");
				User_Skill[][] skills = {chr0Skill, chr1Skill, chr2Skill};
				// The loop counts down, so the lowest-index member holding the trap skill is
				// chosen: if members 0 and 2 both have it, member 0 is picked.
				for (int i = partyCnt; i >= 0; i--) if (skills[i] != null && User_Skill.selectByPK(skills[i], chr[i].user_id, skill) != null) trapSkillMem = i;
				subStat = 29;
				sePlay(soundData[4]);
			} else if (a.kind == 2) {
				HttpCommunication.treasure = a.target_id;
				subStat = 31;
				sePlay(soundData[4]);
			} else {
				M_Quest mq = M_Quest.selectByPK(HttpCommunication.mQuest, a.quest_id);
				// Any other kind plays the quest's event before and after, then returns to
				// exploring; returning here skips tapOn because the story scene takes over.
				story(mq, a.pre_event_id, () -> story(mq, a.after_event_id, LichView::endBattle));
				return;
			}
			tapOn();
			return;
		}
		// encounter_rate is a percentage: with 15, a draw of 0..14 starts a battle.
		if (rnd.nextInt(100) < d.encounter_rate) battle(d);
	}

	/** 罠: 解除できれば 70、できなければ 69 で M_Trap の効果 (effect_range 1 は 1 人、2 は全員。effect_point 1 HP、2 SP、4 両方。1 は残る) */
	private static void trap(boolean disarmed) {
		// Whatever the outcome, the result screen waits for a full-screen tap.
		tapOn();
		lcDraw.effectAnimeCnt = 0;
		if (disarmed) {
			subStat = 70;
			sePlay(soundData[7]);
			return;
		}
		subStat = 69;
		// A random party member is chosen even for traps that hit everyone, because the drawing
		// uses trapDamNo.
		trapDamNo = rnd.nextInt(partyCnt + 1);
		for (int i = 0; i <= partyCnt; i++) {
			Character c = chr[i];
			if (trap.effect_range == 1 && i != trapDamNo) continue;
			int q = trap.effect_quantity;
			// HP loss is capped at hp - 1, so a trap never knocks anyone out: with hp 5 and
			// quantity 10, subHp is 4 and hp becomes 1. SP loss stops at 0.
			c.subHp = Math.max(0, Math.min(q, c.hp - 1));
			if (trap.effect_point != 2) c.hp -= c.subHp;
			if (trap.effect_point != 1) c.sp = (short)Math.max(0, c.sp - q);
		}
		HttpCommunication.saveDive();
	}

	/** 敵に出会う: M_Dungeon_Monster の appearance_rate の比で 1 体 */
	private static void battle(M_Dungeon d) {
		// Picks one monster for this dungeon, weighted by appearance_rate; null means none is
		// listed, and the step stays quiet.
		M_Dungeon_Monster m = HttpCommunication.pick(HttpCommunication.mDungeonMonster, x -> x.dungeon_id.equals(d.dungeon_id), x -> x.appearance_rate, rnd);
		if (m == null) return;
		M_Monster mm = M_Monster.selectByPK(HttpCommunication.mMonster, m.monster_id);
		Monster e = mon[0] = new Monster();
		e.monId = mm.monster_id;
		e.name = mm.name;
		e.name_jp = mm.name_jp;
		e.hp = e.maxHp = mm.hp_max;
		e.attack = mm.atack;
		e.defence = mm.defence;
		e.setImage(M_Monster.getImg(mm));
		e.setMotion(mm.move_type);
		try {
			// The encounter is recorded in the monster history; a failure is only logged.
			HttpCommunication.history(mm.monster_id, 1, 0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		dunMonCnt = 1;
		monFlag = 0;
		lcDraw.battleOn = true;
		lcDraw.effectAnimeCnt = 0;
		// Step 1 shows the encounter and waits for a tap.
		subStat = 1;
		tapOn();
		playBgm(R.raw.s_bgm08_battle1);
	}

	/** コマンド待ち: 18 攻撃、19 スキル、20 アイテム、21 防御、3 逃げる */
	private static void commands(int member) {
		changeScene(ST_DUNGEON, 0);
		actNo = member;
		// The member's earlier choice is cleared so a cancelled command leaves no action behind.
		actKind[member] = 0;
		int[] img = {R.drawable.b_com_a0, R.drawable.b_com_b0, R.drawable.b_com_c0, R.drawable.b_com_d0};
		// Four command buttons 120 apart from x 220, plus the flee button in the exit's place.
		for (int i = 0; i < 4; i++) setButton(18 + i, 220 + i * 120, 290, 330 + i * 120, 350, img[i], img[i] + 1, "", "");
		setButton(3, 690, 400, 790, 470, R.drawable.b_esc_0, R.drawable.b_esc_1, "", "");
	}

	private static void command(int b) {
		if (b == 19) {
			changeScene(ST_SKILL, 0);
			win2.setWindow2(300, 370, 410, 70, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			setButton(TB_DRUM, 213, 204, 713, 286, 0, 0, "", "");
			back();
			return;
		}
		if (b == 20) {
			changeScene(ST_ITEM, 60);
			beforeItem = 2;
			// The battle item list is filtered to kind 5 rows in the temp arrays, and the use
			// counters are sized to match.
			itemList(0);
			java.util.ArrayList<ItemRow> use = new java.util.ArrayList<ItemRow>();
			for (ItemRow row : userItemList) if (row.kind == 5) use.add(row);
			userItemList_temp = use.toArray(new ItemRow[0]);
			pre_use_num_temp = new int[userItemList_temp.length];
			use_num_temp = new int[userItemList_temp.length];
			listButtons(245, 580, 82);
			return;
		}
		// 18 is attack (1), 21 guard (4), and the only other button here, 3, is flee (5).
		actKind[actNo] = b == 18 ? 1 : b == 21 ? 4 : 5;
		confirmCommand();
	}

	/** 戦闘確認が ON (0) なら 87 で「よろしいですか？」、OFF ならすぐ実行 */
	static void confirmCommand() {
		changeScene(ST_DUNGEON, 87);
		// With confirmation on (0), OK and cancel appear at step 87. With it off, nextPhase runs
		// at once from step 87, which is not 2..4, so the first living member acts first.
		if (userBattleConfirm == 0) {
			setButton(23, 250, 425, 370, 470, R.drawable.b_ok_0, R.drawable.b_ok_1, "", "");
			setButton(37, 430, 425, 550, 470, R.drawable.b_cancel_0, R.drawable.b_cancel_1, "", "");
		} else nextPhase();
	}

	/** スキル選択 (ST_SKILL) と使う相手 (ST_TARGET) */
	private static void skill(int b) {
		// Back from the skill list or the target list returns to the commands.
		if (b == 37) commands(actNo);
		else if (appStatN == ST_SKILL && b == TB_DRUM && skillCnt > 0) {
			// The skill list belongs to the player even when a companion is acting, while the SP
			// check uses the acting member.
			M_Skill s = M_Skill.selectByPK(HttpCommunication.mSkill, chr0Skill[selectSkill].skill_id);
			// Only skills of kind 1 and 3 can be picked in battle.
			if (s.kind != 1 && s.kind != 3) return;
			// Too little SP only raises the draw warning; nothing is chosen.
			if (chr[actNo].sp < s.skill_point) {
				lcDraw.enoughBrave = 1;
				return;
			}
			useSkill[actNo] = s;
			actKind[actNo] = 2;
			// Type 2 skills, the healing ones in act(), need a target; all others go straight to
			// confirmation.
			if (s.type != 2) {
				confirmCommand();
				return;
			}
			changeScene(ST_TARGET, 0);
			win2.setWindow2(60, 20, 680, 420, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			int[] mx = partyCnt == 2 ? new int[] {170, 400, 630} : partyCnt == 1 ? new int[] {290, 510} : new int[] {400};
			for (int i = 0; i < mx.length; i++) setButton(TB_PICK + i, mx[i] - 50, 190, mx[i] + 50, 290, 0, 0, "", "");
			back();
		} else if (appStatN == ST_TARGET && b >= TB_PICK && b <= TB_PICK + 2) {
			targetNo = b - TB_PICK;
			confirmCommand();
		}
	}

	/** 戦闘の次の場面: 味方 (2..4) を順に、敵が倒れれば 6、次に敵 (5)、そしてコマンド待ち。倒れれば 72 */
	private static void nextPhase() {
		// Each phase restarts both animations and clears the buttons; the branches below put back
		// only what the next step needs.
		lcDraw.battleAnimeCnt = lcDraw.effectAnimeCnt = 0;
		tapButtonUse(-1, false);
		// A defeated enemy ends the round at once with step 6 and gives the rewards, even in the
		// middle of the party's turns.
		if (mon[0].hp <= 0) {
			subStat = 6;
			HttpCommunication.defeat(M_Monster.selectByPK(HttpCommunication.mMonster, mon[0].monId), rnd);
			LichDraw.expUpCnt = 0;
			tapOn();
			return;
		}
		// After the enemy acts, the battle is lost only when the player's HP is below 1; otherwise
		// a new round starts with the player's commands.
		if (subStat == 5) {
			if (chr[0].hp < 1) {
				subStat = 72;
				chr[0].battle_lose++;
				HttpCommunication.saveDive();
				tapOn();
			} else commands(0);
			return;
		}
		// Searches for the next living member after the current step, starting from step 2 when
		// coming from elsewhere. With partyCnt 1, step 2 leads to step 3 (chr[1]), and step 4 is
		// skipped because 4 - 2 > 1, so the enemy acts next.
		for (int s = subStat >= 2 && subStat <= 4 ? subStat + 1 : 2; s <= 4; s++) {
			if (s - 2 <= partyCnt && chr[s - 2].hp > 0) {
				subStat = s;
				actNo = s - 2;
				act(actNo);
				return;
			}
		}
		subStat = 5;
		enemy();
	}

	/** 戦闘の計算: ダメージは攻撃力から防御力の半分を引いたもの (最低 1) */
	public static int damage(int attack, int defence) {
		// For example, attack 30 against defence 20 deals 20, and attack 5 against defence 20
		// still deals 1.
		return Math.max(1, attack - defence / 2);
	}

	/** 味方の行動 (味方 1, 2 は攻撃): 1 攻撃、2 スキル (SP を使う)、3 アイテム、4 防御、5 逃げる (6 割) */
	private static void act(int i) {
		Character c = chr[i];
		Monster m = mon[0];
		boolean jp = userLang == 1;
		// Companions always attack; only the player's choice is used.
		if (i > 0) actKind[i] = 1;
		lcDraw.dunMes2 = "";
		effectNo[i] = 0;
		// Attacks and skills that are neither type 2 nor 3 add the skill's attack to the member's
		// attack and buff. With attack 20, buff 5, skill 10 and enemy defence 10, that is 35 - 5 =
		// 30.
		if (actKind[i] == 1 || actKind[i] == 2 && useSkill[i].type != 2 && useSkill[i].type != 3) {
			int add = actKind[i] == 2 ? useSkill[i].atack : 0;
			int dmg = damage(c.addAttack + c.atack_up_num + add, m.defence);
			if (actKind[i] == 2) {
				c.sp -= useSkill[i].skill_point;
				effectNo[i] = useSkill[i].type;
			}
			m.hp = Math.max(0, m.hp - dmg);
			lcDraw.dunMes = jp ? m.name_jp + "に" + dmg + "のダメージ！" : m.name + " took " + dmg + " damage!";
			sePlay(soundData[actKind[i] == 2 ? 9 : 8]);
		} else if (actKind[i] == 2) {
			M_Skill s = useSkill[i];
			c.sp -= s.skill_point;
			effectNo[i] = s.type;
			// Type 2 heals the chosen member up to hp_max; any other non-damaging skill raises the
			// whole party's attack and defence until endBattle clears them.
			if (s.type == 2) {
				Character t = chr[targetNo];
				t.hp = (short)Math.min(t.hp_max, t.hp + s.effect_quantity);
				lcDraw.dunMes = jp ? t.name + "のHPが回復した。" : t.name + " recovered HP.";
			} else {
				for (int k = 0; k <= partyCnt; k++) {
					chr[k].atack_up_num += s.atack;
					chr[k].defence_up_num += s.defence;
				}
				lcDraw.dunMes = jp ? "パーティの力が上がった！" : "The party grew stronger!";
			}
			sePlay(soundData[10]);
		} else if (actKind[i] == 3) {
			Character t = chr[targetNo];
			useSkill[i] = new M_Skill();
			// The item is applied to the target at this point, not when it was chosen.
			HttpCommunication.useItem(useItem[i], t);
			lcDraw.dunMes = jp ? t.name + "は" + useItem[i].name_jp + "を使った。" : t.name + " used " + useItem[i].name + ".";
			sePlay(soundData[0]);
		} else if (actKind[i] == 4) {
			lcDraw.dunMes = jp ? c.name + "は身を守っている。" : c.name + " is guarding.";
		} else if (actKind[i] == 5 && rnd.nextInt(100) < 60) {
			// A successful flee (60%) shows step 80 behind a full-screen tap.
			subStat = 80;
			tapOn();
		} else {
			// A failed flee and any other value leave the member idle, marked 8.
			actKind[i] = 8;
		}
	}

	/** 敵の行動: 立っている味方の 1 人を攻撃 (防御中なら半分) */
	private static void enemy() {
		Monster m = mon[0];
		boolean jp = userLang == 1;
		int[] up = new int[3];
		int n = 0;
		// Only members with HP left can be targeted.
		for (int i = 0; i <= partyCnt; i++) if (chr[i].hp > 0) up[n++] = i;
		actNo = up[rnd.nextInt(n)];
		Character t = chr[actNo];
		int dmg = damage(m.attack, t.addDefence + t.defence_up_num);
		// Guarding halves the damage, still at least 1: 9 becomes 4.
		if (actKind[actNo] == 4) dmg = Math.max(1, dmg / 2);
		t.hp = (short)Math.max(0, t.hp - dmg);
		lcDraw.dunMes = jp ? t.name + "は" + dmg + "のダメージを受けた！" : t.name + " took " + dmg + " damage!";
		// A companion knocked out is marked 6.
		if (t.hp == 0 && actNo > 0) actKind[actNo] = 6;
		sePlay(soundData[3]);
	}

	/** 博物館: 35 目録の一覧、36 マップ / 38 ダンジョン / 40 クエスト / 42 敵 / 44 アイテム / 46 遺物、その次の番号が詳細 */
	private static void toMuseum(int sub) {
		changeScene(ST_MUSEUM, sub);
		back();
		// Step 35 is the catalog menu, even steps from 36 are lists, and the odd step after each
		// list is its detail.
		if (sub == 35) setButton(TB_DRUM, 247, 140, 553, 220, 0, 0, "", "");
		else if (sub % 2 == 0) {
			// Row height depends on the list: 100 for dungeons, 80 for quests, 82 otherwise.
			int hei = sub == 38 ? 100 : sub == 40 ? 80 : 82;
			setButton(TB_DRUM, 110, 270 - hei / 2, 690, 270 + hei / 2, 0, 0, "", "");
			// Monsters get two tabs (normal and rare), items five kind tabs, and the other lists
			// none.
			tabs(sub == 42 ? 2 : sub == 44 ? 5 : 0);
			museumList(sub);
		}
	}

	/** 目録の行: まだ出会っていないものは名前も説明も "???" で画像なし (開けない)、前に見た後に出会ったものは NEW */
	static void museumList(int sub) {
		int n = 0;
		String q = "???";
		// Maps, dungeons and artifacts keep every master row and show the unmet ones as "???".
		// Monsters are filtered by the rare tab and items by kind.
		if (sub == 36) {
			userMapList = new MapRow[HttpCommunication.mMap.length];
			for (M_Map m : HttpCommunication.mMap) {
				User_Map u = User_Map.selectByPK(HttpCommunication.userMap, HttpCommunication.userId, m.map_id);
				MapRow row = userMapList[n++] = new MapRow();
				row.text(q, q, q, q);
				if (u == null) continue;
				row.text(m.name, m.name_jp, m.description, m.description_jp);
				row.img = M_Map.getImg(m);
				row.bg_img = M_Map.getBg_img(m);
				row.new_flg = u.create_time > museumSeen;
			}
			userMapAllCount = n;
		} else if (sub == 38) {
			userDungeonList = new DungeonRow[HttpCommunication.mDungeon.length];
			for (M_Dungeon d : HttpCommunication.mDungeon) {
				User_Dungeon u = User_Dungeon.selectByPK(HttpCommunication.userDungeon, HttpCommunication.userId, d.dungeon_id);
				DungeonRow row = userDungeonList[n++] = new DungeonRow();
				row.text(q, q, q, q);
				row.reward = q;
				if (u == null) continue;
				row.text(d.name, d.name_jp, d.description, d.description_jp);
				row.reward = HttpCommunication.reward(d);
				row.distance = d.distance;
				row.brave = d.brave;
				row.icon = d.getIcon();
				row.bg_img1 = M_Dungeon.getBg_img1(d);
				row.new_flg = u.create_time > museumSeen;
			}
			userDungeonAllCount = n;
		} else if (sub == 40) {
			// Mode 2 makes questList keep every quest.
			questMode = 2;
			questList();
		} else if (sub == 42) {
			java.util.ArrayList<MonsterRow> list = new java.util.ArrayList<MonsterRow>();
			encountList = new int[HttpCommunication.mMonster.length];
			defeatList = new int[HttpCommunication.mMonster.length];
			for (M_Monster m : HttpCommunication.mMonster) {
				// Monsters with rare 2 or more belong to the second tab.
				if ((m.rare >= 2 ? 1 : 0) != museumEnemyKind) continue;
				User_Monster_History u = User_Monster_History.selectByPK(HttpCommunication.userMonsterHistory, HttpCommunication.userId, m.monster_id);
				MonsterRow row = new MonsterRow();
				row.text(q, q, q, q);
				if (u != null) {
					row.text(m.name, m.name_jp, m.description, m.description_jp);
					row.thumbnail_img = M_Monster.getThumbnail_img(m);
					row.img = M_Monster.getImg(m);
					row.new_flg = u.create_time > museumSeen;
					// Counts are stored at the row's position in the filtered list.
					encountList[list.size()] = u.encount_num;
					defeatList[list.size()] = u.win_num;
				}
				list.add(row);
			}
			userMonsterList = list.toArray(new MonsterRow[0]);
			userMonsterAllCount = userMonsterList.length;
		} else if (sub == 44) {
			java.util.ArrayList<ItemRow> list = new java.util.ArrayList<ItemRow>();
			for (Item m : itemM) {
				if (m.kind != museumItemKind + 1) continue;
				User_Item_History h = User_Item_History.selectByPK(HttpCommunication.userItemHistory, HttpCommunication.userId, m.item_id);
				ItemRow row = itemRow(m, 0);
				// An item counts as known if it has a history record or is held now; otherwise its
				// thumbnail is removed along with its text.
				if (h == null && User_Item.selectByPK(HttpCommunication.userItem, HttpCommunication.userId, m.item_id) == null) {
					row.text(q, q, q, q);
					row.thumbnail_img = null;
				} else {
					row.img = M_Item.getImg(m);
					row.new_flg = h != null && h.create_time > museumSeen;
				}
				list.add(row);
			}
			userItemList = list.toArray(new ItemRow[0]);
			userItemAllCount = userItemList.length;
		} else if (sub == 46) {
			userArtifactList = new ArtifactRow[HttpCommunication.mArtifact.length];
			for (M_Artifact a : HttpCommunication.mArtifact) {
				User_Artifact_History u = User_Artifact_History.selectByPK(HttpCommunication.userArtifactHistory, HttpCommunication.userId, a.artifact_id);
				ArtifactRow row = userArtifactList[n++] = new ArtifactRow();
				row.text(q, q, q, q);
				if (u == null) continue;
				row.text(a.name, a.name_jp, a.description, a.description_jp);
				row.thumbnail_img = ImageUtil.getImage(a.thumbnail_img);
				row.img = ImageUtil.getImage(a.img);
				row.new_flg = u.create_time > museumSeen;
			}
			userArtifactAllCount = n;
		}
	}

	private static void museum(int b) {
		if (b == 37) {
			// Back from a detail (odd step) returns to its list, and from a list (even step) to
			// the catalog.
			if (subStat == 35) toBase();
			else toMuseum(subStat % 2 == 0 ? 35 : subStat - 1);
		} else if (b >= TB_TAB && b < TB_TAB + 5) {
			// The same tab buttons set the rare filter on the monster list and the kind on the
			// others.
			if (subStat == 42) museumEnemyKind = b - TB_TAB;
			else museumItemKind = b - TB_TAB;
			toMuseum(subStat);
		} else if (b == TB_DRUM) {
			if (subStat == 35) {
				// Catalog entry n opens list 36 + 2n: entry 0 maps, entry 5 artifacts.
				toMuseum(36 + museumMenuNo * 2);
				return;
			}
			museumMode = museumSubNo;
			// Quest rows come from questList, so questSelect is updated for the detail's map
			// image.
			String name = subStat == 36 ? userMapList[museumMode].name : subStat == 38 ? userDungeonList[museumMode].name : subStat == 40 ? questList[questSelect = questMenuNo].name
					: subStat == 42 ? userMonsterList[museumMode].name : subStat == 44 ? userItemList[museumMode].name : userArtifactList[museumMode].name;
			// Entries shown as "???" cannot be opened.
			if (name.equals("???")) return;
			int sub = subStat + 1;
			changeScene(ST_MUSEUM, sub);
			back();
			if (sub == 41) {
				M_Map map = M_Map.selectByPK(HttpCommunication.mMap, questMaster[questList[questSelect].quest_no].map_id);
				if (map != null) lcDraw.questMap = M_Map.getImg(map);
			}
		}
	}

	/** ギルド: タブ 88 贈り物 / 22 Papaya の友達 / 25 仲間候補 / 23 フレンド / 24 承認待ち / 26 申請中、27/28 フレンドの詳細 (装備 / スキル) */
	private static void toGuild(int tab) {
		changeScene(ST_GUILD, tab);
		guildTab = tab;
		// Leaving a friend's detail puts the player's own skills back and clears any open popup
		// modes.
		inviteMode = guildConfirmMode = getPresentMode = 0;
		if (mySkill != null) HttpCommunication.userSkill = mySkill;
		mySkill = null;
		tabs(6);
		back();
		// The gift tab reuses the present list and sets the flag that keeps the tabs visible
		// there.
		if (tab == 88) {
			gotoGiftListFromGuild = true;
			setButton(TB_DRUM, 110, 244, 690, 326, 0, 0, "", "");
			return;
		}
		setButton(TB_DRUM, 110, 254, 690, 336, 0, 0, "", "");
		// A network failure leaves the tab empty instead of leaving the scene.
		try {
			guildList(tab);
		} catch (Exception e) {
			e.printStackTrace();
			guildList = new Character[0];
		}
		friendListCnt = guildList.length;
	}

	/** タブごとの相手: Papaya の友達 (遊んでいなければ level 0)、フレンド、承認待ち (相手からの申請)、申請中、それ以外のプレイヤー */
	static void guildList(int tab) throws Exception {
		java.util.ArrayList<Character> list = new java.util.ArrayList<Character>();
		long me = HttpCommunication.userId;
		java.util.HashSet<Long> known = new java.util.HashSet<Long>();
		// Social friends: a relation id of 0 means the friend has no game account, so a blank
		// Character carries only the name and social id, and guild() treats rows at level 0 as
		// invite targets.
		if (tab == 22) {
			SocialApi.getFriendList();
			for (int i = 0; i < SocialApi.ppyFriendSize; i++) {
				long id = HttpCommunication.relation(SocialApi.ppyFriendId[i]);
				Character c = id == 0 ? new Character() : HttpCommunication.player(id);
				if (id == 0) {
					c.name = SocialApi.ppyFriendName[i];
					c.social_user_id = SocialApi.ppyFriendId[i];
				}
				c.friend = User_Friends.selectByPK(HttpCommunication.friendList, me, id) != null;
				list.add(c);
			}
		} else if (tab == 25) {
			// Candidates are all other players with no friend record in either direction; the set
			// removes duplicates.
			for (User_Friends f : HttpCommunication.friends("user_id=" + me)) known.add(f.friend_user_id);
			for (User_Friends f : HttpCommunication.friends("friend_user_id=" + me)) known.add(f.user_id);
			for (long id : HttpCommunication.players()) if (id != me && !known.contains(id)) list.add(HttpCommunication.player(id));
		} else {
			// Tab 24 asks for requests sent to the player with status 0; tab 23 for the player's
			// records with status 1; any other tab (26) for the player's records with status 0.
			for (User_Friends f : HttpCommunication.friends(tab == 24 ? "friend_user_id=" + me + "&status=0" : "user_id=" + me + "&status=" + (tab == 23 ? 1 : 0))) {
				Character c = HttpCommunication.player(tab == 24 ? f.user_id : f.friend_user_id);
				c.friend = tab == 23;
				c.partyMember = User_Party.selectByPK(HttpCommunication.userParty, me, c.user_id) != null;
				list.add(c);
			}
		}
		guildList = list.toArray(new Character[0]);
	}

	private static void guild(int b) {
		if (subStat == 88) {
			// On the gift tab, tabs work only while no gift popup is open; every other press goes
			// to present().
			if (getPresentMode == 0 && b >= TB_TAB && b < TB_TAB + 6) toGuild(GUILD_TABS[b - TB_TAB]);
			else present(b);
			return;
		}
		// f is null when friendNo is past the end of the current list.
		Character f = guildList.length > friendNo ? guildList[friendNo] : null;
		if (inviteMode > 0) {
			// OK on an invite sends a notification and a recommendation, then leaves only OK; the
			// next OK or cancel reloads the tab.
			if (b == 23 && inviteMode == 1) {
				SocialApi.sendNotification((int)guildList[guildMenuNo].social_user_id, "Let's play Fallen Realms!");
				SocialApi.RecommendApp();
				inviteMode = 2;
				tb[37].use = false;
			} else if (b == 23 || b == 37) toGuild(subStat);
		} else if (guildConfirmMode > 0) {
			// Cancel on an action's confirmation returns to the detail, and OK on the result (9)
			// reloads the tab the detail was opened from.
			if (b == 37 && guildConfirmMode < 9) toFriend(subStat);
			else if (b == 23 && guildConfirmMode == 9) toGuild(guildTab);
			else if (b == 23 && guildConfirmMode == 1) visit(f);
			else if (b == 23) {
				int mode = guildConfirmMode, ret = 0;
				// Modes 2 and 3 add to or remove from the party; the others go to friendAction,
				// whose non-zero result shows the full-list message.
				if (mode == 2 || mode == 3) HttpCommunication.party(f, mode == 2);
				else ret = HttpCommunication.friendAction(mode, f.user_id);
				String[][] done = {{"", "Added " + f.name + " to your party.", f.name + " left your party.", f.name + " was removed from your friends.", "Sent a friend request to " + f.name + ".",
						f.name + " is now your friend.", "Declined the request from " + f.name + ".", "Cancelled the request to " + f.name + "."},
						{"", f.name + "をパーティに入れました。", f.name + "がパーティから外れました。", f.name + "をフレンドから外しました。", f.name + "にフレンド申請しました。",
						f.name + "とフレンドになりました。", f.name + "の申請を断りました。", f.name + "への申請を取り消しました。"}};
				for (int l = 0; l < 2; l++) {
					// Messages are indexed by mode - 1, so mode 2 gives "Added ... to your party".
					dLogText[l][0] = ret == 0 ? done[l][mode - 1] : l == 0 ? "Your friend list is full." : "フレンドがいっぱいです。";
					dLogText[l][1] = dLogText[l][2] = "";
				}
				guildConfirmMode = 9;
				tb[37].use = false;
			}
		} else if (b >= TB_TAB && b < TB_TAB + 6 && subStat < 27) toGuild(GUILD_TABS[b - TB_TAB]);
		else if (b == 37) {
			if (subStat >= 27) toGuild(guildTab);
			else toBase();
		} else if (b == TB_DRUM && subStat < 27 && friendListCnt > 0) {
			// Rows at level 0 open the invite popup instead of the detail.
			if (guildList[guildMenuNo].level == 0) {
				inviteMode = 1;
				win1.setWindow2(200, 190, 400, 180, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
				okButtons(260, 290, 420);
			} else {
				friendNo = guildMenuNo;
				toFriend(27);
			}
		} else if ((b == 27 || b == 28) && subStat >= 27) toFriend(subStat == 27 ? 28 : 27);
		else if (b >= TB_PICK && b < TB_PICK + guildActs.length) {
			// Code 10 opens the gift picker, which returns to detail page 27.
			if (guildActs[b - TB_PICK] == 10) {
				toGift(() -> toFriend(27));
				return;
			}
			guildConfirmMode = guildActs[b - TB_PICK];
			tapButtonUse(-1, false);
			win1.setWindow2(200, 40, 400, 340, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			okButtons(260, 310, 420);
		}
	}

	/** フレンドの詳細 (27 装備 / 28 スキル) と、関係に応じた操作: フレンドなら 1 訪問・2/3 パーティ・4 削除・贈り物、相手の申請なら 6 承認・7 断る、自分の申請なら 8 取り消し、ほかは 5 申請 */
	private static void toFriend(int sub) {
		changeScene(ST_GUILD, sub);
		guildConfirmMode = 0;
		// Caches the friend's equipment and thumbnails for drawing. The four eqItem slots follow
		// the weapon, helmet, armor, shield order.
		Character f = friendUserData = guildList[friendNo];
		friendUserWeapon = f.eqItem[0];
		friendUserHelmet = f.eqItem[1];
		friendUserArmor = f.eqItem[2];
		friendUserShield = f.eqItem[3];
		friendUserWeaponBitmap = M_Item.getThumbnail_img(f.eqItem[0]);
		friendUserHelmetBitmap = M_Item.getThumbnail_img(f.eqItem[1]);
		friendUserArmorBitmap = M_Item.getThumbnail_img(f.eqItem[2]);
		friendUserShieldBitmap = M_Item.getThumbnail_img(f.eqItem[3]);
		long me = HttpCommunication.userId;
		try {
			// The first visit to the skill page stores the player's skills and loads the friend's;
			// the null check stops the stored table from being overwritten.
			if (sub == 28 && mySkill == null) {
				mySkill = HttpCommunication.userSkill;
				HttpCommunication.userSkill = (User_Skill[])HttpCommunication.user(User_Skill.class, "user_skill", "user_id=" + f.user_id);
			}
			// Counts whichever table is current: the friend's on page 28, otherwise the player's.
			skillCnt = HttpCommunication.userSkill.length;
			// Actions depend on the relationship. A friend gets visit, party join or leave (join
			// only while partyCnt is below 2), remove and gift; a request from them gets approve
			// and decline; a request from the player gets cancel; anyone else gets the request
			// action.
			if (User_Friends.selectByPK(HttpCommunication.friendList, me, f.user_id) != null) guildActs = f.partyMember ? new int[] {1, 3, 4, 10} : partyCnt < 2 ? new int[] {1, 2, 4, 10} : new int[] {1, 4, 10};
			else if (HttpCommunication.friends("user_id=" + f.user_id + "&friend_user_id=" + me).length > 0) guildActs = new int[] {6, 7};
			else if (HttpCommunication.friends("user_id=" + me + "&friend_user_id=" + f.user_id).length > 0) guildActs = new int[] {8};
			else guildActs = new int[] {5};
		} catch (Exception e) {
			e.printStackTrace();
			guildActs = new int[0];
		}
		String[] label = {"", "Visit", "Party", "Leave party", "Remove", "Add friend", "Approve", "Decline", "Cancel", "", "Gift"};
		String[] labelJp = {"", "訪問", "パーティ", "外す", "削除", "申請", "承認", "断る", "取消", "", "贈る"};
		// Action buttons sit 130 apart from x 20, and their labels are indexed by the action code.
		for (int i = 0; i < guildActs.length; i++) setButton(TB_PICK + i, 20 + i * 130, 425, 140 + i * 130, 470, R.drawable.b_multi_0, 0, label[guildActs[i]], labelJp[guildActs[i]]);
		setButton(28, 560, 425, 610, 470, 0, 0, "", "");
		leftArrow(28);
		setButton(27, 620, 425, 670, 470, R.drawable.cursol_f_0, R.drawable.cursol_f_1, "", "");
		back();
	}

	/** 届いた贈り物 (マイベースとギルドのタブ 88): 選んで受け取るか (2)、返した (3)、受け取った (4) */
	private static void presentButtons() {
		// Step 0 of the gift list; the tabs appear only when it was entered from the guild.
		tapButtonUse(-1, false);
		getPresentMode = 0;
		setButton(TB_DRUM, 110, 244, 690, 326, 0, 0, "", "");
		back();
		if (gotoGiftListFromGuild) tabs(6);
	}

	private static void present(int b) {
		// OK on a chosen gift receives it: result 0 gives mode 4, anything else mode 3.
		if (getPresentMode == 2 && b == 23) {
			retReceiveGift = HttpCommunication.receiveGift(giftList[presentSubNo]);
			getPresentMode = retReceiveGift == 0 ? 4 : 3;
			tb[37].use = false;
		} else if (getPresentMode >= 2 && (b == 23 || b == 37)) {
			// The list stays open only while gifts remain or when it was entered from the guild;
			// otherwise base comes back.
			getPresent = getPresent && giftList.length > 0;
			if (getPresent || gotoGiftListFromGuild) presentButtons();
			else toBase();
		} else if (getPresentMode == 0 && b == TB_DRUM && giftList.length > 0) {
			getPresentMode = 2;
			giftItemDetail = M_Item.getImg(M_Item.selectByPK(itemM, giftList[presentSubNo].item_id));
			tapButtonUse(-1, false);
			win1.setWindow2(280, 110, 440, 330, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			okButtons(380, 380, 520);
		} else if (getPresentMode == 0 && b == 37) {
			// Leaving the list without picking drops the gift prompt until it is set again.
			getPresent = false;
			toBase();
		}
	}

	/** 贈り物を選ぶ: 76 種類ごとの所持品、77 確認、78 結果 */
	private static void toGift(Runnable back) {
		changeScene(ST_GIFT, 76);
		giftBack = back;
		// Tab 0 shows kind 1; numList copies the held counts for the drawing.
		itemList(giftItemKind + 1);
		numList = new short[userItemList.length];
		for (int i = 0; i < numList.length; i++) numList[i] = userItemList[i].num;
		setButton(TB_DRUM, 110, 204, 690, 286, 0, 0, "", "");
		tabs(5);
		back();
	}

	private static void gift(int b) {
		if (subStat == 76) {
			// Back runs the callback of the screen that opened the picker.
			if (b == 37) giftBack.run();
			else if (b >= TB_TAB && b < TB_TAB + 5) {
				giftItemKind = b - TB_TAB;
				toGift(giftBack);
			} else if (b == TB_DRUM && userItemList.length > 0) {
				giftMode = giftSubNo;
				userItemList[giftMode].img = M_Item.getImg(M_Item.selectByPK(itemM, userItemList[giftMode].item_id));
				subStat = 77;
				tapButtonUse(-1, false);
				okButtons(280, 380, 420);
			}
		} else if (subStat == 77 && b == 37) toGift(giftBack);
		else if (subStat == 77 && b == 23) {
			Item m = M_Item.selectByPK(itemM, userItemList[giftMode].item_id);
			// The recipient is the friend at friendNo in the current guild list.
			Character f = guildList[friendNo];
			boolean sent = HttpCommunication.sendGift(m, f);
			giftMessage = !sent ? (userLang == 0 ? "Could not send the gift." : "贈れませんでした。") : userLang == 0 ? "Sent " + m.name + " to " + f.name + "." : f.name + "に" + m.name_jp + "を贈りました。";
			subStat = 78;
			confirm(false);
		} else if (subStat == 78 && b == 23) toGift(giftBack);
	}

	/** フレンドの基地: 建物と顔、前後のフレンド (108/109)、オーブ (63、orb_pickup_interval ごと)、贈り物 (92) */
	private static void visit(Character f) {
		try {
			// Reloads the friend list and finds the friend again by user id, so prev and next step
			// through the current list.
			guildList(23);
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < guildList.length; i++) if (guildList[i].user_id == f.user_id) friendNo = i;
		friend = guildList[friendNo];
		changeScene(ST_FRIEND, 0);
		// The player's own buildings are saved once, then replaced by the friend's so initBase
		// lays out the friend's base.
		if (myObject == null) myObject = HttpCommunication.userObject;
		try {
			HttpCommunication.userObject = (User_Object[])HttpCommunication.user(User_Object.class, "user_object", "user_id=" + friend.user_id);
			User_Pickup[] p = (User_Pickup[])HttpCommunication.user(User_Pickup.class, "user_pickup", "user_id=" + HttpCommunication.userId + "&pickup_user_id=" + friend.user_id);
			// Without a pickup record a new one is used, filled with both user ids.
			HttpCommunication.user_pickup = p.length > 0 ? p[0] : new User_Pickup();
			HttpCommunication.user_pickup.user_id = HttpCommunication.userId;
			HttpCommunication.user_pickup.pickup_user_id = friend.user_id;
		} catch (Exception e) {
			HttpCommunication.error(e);
		}
		lcDraw2.initBase();
		// The orb appears once the interval has passed since the last pickup: last 1000 with
		// interval 600 allows it from second 1600.
		existOrb = nowTime / 1000 >= HttpCommunication.user_pickup.lastpickup_time + orb_pickup_interval;
		pickupOrbNow = 0;
		lcDraw.pikaX = 380;
		lcDraw.pikaY = 300;
		back();
		setButton(108, 240, 425, 340, 470, R.drawable.b_multi_0, 0, "Prev", "前へ");
		setButton(109, 350, 425, 450, 470, R.drawable.b_multi_0, 0, "Next", "次へ");
		setButton(92, 460, 425, 560, 470, R.drawable.b_multi_0, 0, "Gift", "贈る");
		if (existOrb) setButton(63, 360, 280, 440, 360, 0, 0, "", "");
	}

	private static void friendPage(int b) {
		if (pickupOrbNow > 0) {
			// After a pickup, OK reloads the visit.
			if (b == 23) visit(friend);
		} else if (b == 63 && existOrb) {
			// A random colour index 0..2; the message shows the interval in whole minutes, so 1800
			// seconds reads as 30.
			String color = HttpCommunication.pickupOrb(rnd.nextInt(3));
			pickupOrbMessage = userLang == 0 ? "You picked up a " + color + " Orb!\\nAnother appears in " + orb_pickup_interval / 60 + " min." : color + "のオーブを拾いました！\\n次は" + orb_pickup_interval / 60 + "分後に現れます。";
			pickupOrbNow = 1;
			existOrb = false;
			tapButtonUse(-1, false);
			win1.setWindow2(200, 160, 400, 160, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			okButtons(340, 260, 0);
		} else if (b == 108 && friendNo > 0) visit(guildList[friendNo - 1]);
		else if (b == 109 && friendNo < guildList.length - 1) visit(guildList[friendNo + 1]);
		else if (b == 92) toGift(() -> visit(friend));
		else if (b == 37) {
			// The player's own buildings come back before the guild reloads.
			HttpCommunication.userObject = myObject;
			myObject = null;
			toGuild(23);
		}
	}

	/** 装備: 64 種類ごとの一覧 / 65 確認 / 66 結果 */
	private static void toEquip(int kind) {
		changeScene(ST_EQUIP, 64);
		equipItemKind = kind;
		// Equip tab k lists item kind k + 1.
		itemList(kind + 1);
		listButtons(245, 580, 82);
		tabs(4);
	}

	private static void equip(int b) {
		if (subStat == 64) {
			if (b == 37) toBase();
			else if (b >= TB_TAB && b < TB_TAB + 4) toEquip(b - TB_TAB);
			else if (b == TB_DRUM && userItemList.length > 0) {
				// The highlighted row becomes the one to equip.
				equipMode = equipSubNo;
				subStat = 65;
				confirm(true);
			}
		} else if (subStat == 65) {
			if (b == 37) toEquip(equipItemKind);
			else if (b == 23) {
				ItemRow row = userItemList[equipMode];
				// The job check runs first and skips the server call when the job cannot use the
				// item.
				isEquipItem = checkAvailableEquip(chr[0].job_id, row.equip_job_id) && HttpCommunication.equip(row.kind, row.item_id);
				subStat = 66;
				confirm(false);
			}
		} else if (subStat == 66 && b == 23) {
			// The scroll position is kept across the rebuild, because changeScene resets it.
			float y = lcDraw.scy;
			toEquip(equipItemKind);
			lcDraw.scy = y;
		}
	}

	/** 設定画面のボタン (ON/OFF の組と戻る) */
	private static void toOption() {
		changeScene(ST_OPTION, 0);
		// Each row has ON at the listed id and OFF at id + 1, 60 apart; option() decodes both by
		// subtraction.
		int[] on = {74, 115, 117};
		for (int i = 0; i < on.length; i++) {
			setButton(on[i], 262, 85 + i * 60, 362, 125 + i * 60, R.drawable.b_multi_0, 0, "ON", "ON");
			setButton(on[i] + 1, 468, 85 + i * 60, 568, 125 + i * 60, R.drawable.b_multi_0, 0, "OFF", "OFF");
		}
		back();
		setButton(TB_PICK, 262, 290, 362, 330, R.drawable.b_multi_0, 0, "Review", "評価");
	}

	/** 設定: BGM・SE・戦闘確認の ON(0)/OFF(1) を User_Option に保存。評価 (レビューの依頼と招待コード) */
	private static void option(int b) {
		// The review popup takes all input until OK.
		if (voteStars) {
			if (b == 23) {
				voteStars = false;
				toOption();
			}
			return;
		}
		if (b == TB_PICK) {
			voteStars = true;
			voteStarsMode = 1;
			tapButtonUse(-1, false);
			okButtons(340, 350, 0);
			return;
		}
		if (b == 74 || b == 75) {
			// 74 gives 0 (ON) and 75 gives 1; replaying the stored track starts or stops the
			// music.
			userSound = b - 74;
			playBgm(bgmRes);
		} else if (b == 115 || b == 116) {
			userSoundSE = b - 115;
		} else if (b == 117 || b == 118) {
			userBattleConfirm = b - 117;
		} else if (b == 37) {
			toBase();
			return;
		}
		// Every button press that reaches here is saved, including one that changed nothing.
		if (b >= 0) HttpCommunication.saveOption();
	}

	/** BGM (userSound 0 = ON) */
	public static void playBgm(int res) {
		// The old player is released first, so only one track plays. With sound off, bgm stays
		// null and nothing starts.
		if (bgm != null) {
			bgm.release();
			bgm = null;
		}
		bgmRes = res;
		if (userSound == 0) bgm = MediaPlayer.create(aCon, res);
		if (bgm != null) {
			bgm.setLooping(true);
			bgm.start();
		}
	}

	/** リソース画像の読み込み */
	public static Bitmap resLoad(int resId) {
		// Decodes a new bitmap on every call.
		return BitmapFactory.decodeResource(aCon.getResources(), resId);
	}

	/** タップボタンの使用設定（index=-1で全ボタン） */
	public static void tapButtonUse(int index, boolean use) {
		if (index == -1) {
			for (int i = 0; i < tb.length; i++) tb[i].use = use;
		} else {
			tb[index].use = use;
		}
	}

	/** 効果音（SE OFF のときは鳴らさない） */
	public static void sePlay(int se) {
		// se is a SoundPool id from soundData; it plays once at normal rate and full volume.
		if (userSoundSE == 0 && soundPool != null) soundPool.play(se, 1f, 1f, 0, 0, 1f);
	}

	/** 職業がその装備を使えるか（equip_job_id はカンマ区切りの職業ID） */
	public static boolean checkAvailableEquip(String jobId, String equipJobIds) {
		if (jobId == null || equipJobIds == null) return false;
		// Ids are compared after trimming: "JB0001, JB0003" allows "JB0003". A null id or list
		// allows nothing.
		for (String id : equipJobIds.split(",")) {
			if (id.trim().equals(jobId)) return true;
		}
		return false;
	}
}
