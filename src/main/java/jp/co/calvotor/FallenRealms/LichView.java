package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;

import jp.co.calvotor.FallenRealms.db_access.M_Object_Level;
import jp.co.calvotor.FallenRealms.db_access.M_Quest;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;
import jp.co.calvotor.FallenRealms.db_access.M_Trap;
import jp.co.calvotor.FallenRealms.db_access.User_Skill;

/**
* ゲーム本体（シーン状態・タッチ・サウンド）
**/
public class LichView {
	private static final String TAG = "LichView";

	//一覧表示用の行データ
	public static class QuestRow { public int icon, quest_no, status, type, kind; public short clear_num1, clear_num2, clear_num3, user_clear_num1, user_clear_num2, user_clear_num3; public String name, name_jp, mapName, mapName_jp; public boolean new_flg; }
	public static class ItemRow { public Bitmap thumbnail_img, img; public String item_id, name, name_jp, description, description_jp, equip_job_id; public int kind, gold, payment_price, index; public short atack, defence, num; public boolean equipped, new_flg, validate; }
	public static class MapRow { public Bitmap img, bg_img; public String name, name_jp, description, description_jp; public boolean new_flg; }
	public static class DungeonRow { public Bitmap icon, bg_img1; public String name, name_jp, description, description_jp, reward; public int distance; public short brave; public boolean new_flg; }
	public static class MonsterRow { public Bitmap thumbnail_img, img; public String name, name_jp, description, description_jp; public boolean new_flg; }
	public static class ArtifactRow { public Bitmap thumbnail_img, img; public String name, name_jp, description, description_jp; public boolean new_flg; }

	//システム
	public static Activity aCon;
	public static Resources r;
	public static LichDraw lcDraw;
	public static LichDraw2 lcDraw2;
	public static Win win1, win2, win3;
	public static TapButton[] tb = new TapButton[122];
	public static int appStat, appStatN, subStat;
	public static long nowTime, nextTime;
	public static int mainCnt;
	public static int err, error, errorMode;
	public static int verCode;
	public static String verName;
	public static int maxHeap;
	public static boolean suspend, nowLoading, nowLoading2;
	public static int[][] mlh = new int[64][128];
	public static float cmp = 1;
	public static int btdx, btdy, bdx, bdy, mvx, mvy, action, tapCnt;
	public static SoundPool soundPool;
	public static int[] soundData = new int[16];
	public static int userLang, userSound, userSoundSE, userBattleConfirm;
	public static int ppyId;
	public static String ppyName;
	public static Bitmap avatarImg;
	public static int tutorialMode, questgoyaMode, townFaceMode;
	//パーティ・戦闘
	public static Character[] chr = new Character[3];
	public static int partyCnt;
	public static Character friend;
	public static int actNo;
	public static int[] actKind = new int[3];
	public static int[] effectNo = new int[3];
	public static M_Skill[] useSkill = new M_Skill[3];
	public static Item[] useItem = new Item[3];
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
	public static Map[] dMap;
	public static int mapNo, dunNo, selMap, selDun, mapRouteCnt;
	//アイテム・装備・倉庫
	public static Item[] itemM;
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

	/** リソース画像の読み込み */
	public static Bitmap resLoad(int resId) {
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
		if (userSoundSE == 0 && soundPool != null) soundPool.play(se, 1f, 1f, 0, 0, 1f);
	}

	/** 職業がその装備を使えるか（equip_job_id はカンマ区切りの職業ID） */
	public static boolean checkAvailableEquip(String jobId, String equipJobIds) {
		if (jobId == null || equipJobIds == null) return false;
		for (String id : equipJobIds.split(",")) {
			if (id.trim().equals(jobId)) return true;
		}
		return false;
	}
}
