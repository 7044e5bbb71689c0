package jp.co.calvotor.FallenRealms;

import jp.co.calvotor.FallenRealms.db_access.*;

/**
* ゲームサーバとの通信
**/
public class HttpCommunication {
	private static final String TAG = "HttpCommunication";

	public static AdvanceDungeon advDun = new AdvanceDungeon();
	public static int dungeonClearRewardExp, dungeonClearRewardGold;
	public static short dungeonClearRewardRedOrb, dungeonClearRewardBlueOrb, dungeonClearRewardYellowOrb;
	public static User_Friends[] friendList = new User_Friends[0];
	public static int giftCount;
	public static String loginBonusItemId = "";
	public static short loginBonusRedOrb, loginBonusBlueOrb, loginBonusYellowOrb;
	public static short shareBonusRedOrb, shareBonusBlueOrb, shareBonusYellowOrb;
	public static int shareBonusGold;
	public static M_Dungeon[] mDungeon;
	public static M_Event[] mEvent;
	public static M_Level[] mLevel;
	public static M_Object[] mObject;
	public static M_Object_Level[] mObjectLevel;
	public static M_Quest[] mQuest;
	public static M_Skill[] mSkill;
	public static StackTraceElement[] ste = new Throwable().getStackTrace();
	public static System_Information[] systemDialog;
	public static String treasure = "";
	public static User_Job_Proficiency[] userJobProficiency;
	public static User_Object[] userObject;
	public static User_Skill[] userSkill;
	public static User_Pickup user_pickup = new User_Pickup();

	public HttpCommunication() {
	}
}
