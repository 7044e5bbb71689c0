package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

public class LichDraw {

	//デバッグ用
	private String TAG = "LichDraw.java";

	public Boolean shareBonus = false;

	private static boolean fFlg;

	public int dungeonCnt = 0;

	private SurfaceHolder holder = null;
	public Canvas c = null;

	public int stopNext;

	public String dunMes = "";		//ダンジョンの階層を表すメッセージ
	public String dunMes2 = "";
	//コンストラクタ
	public LichDraw(Activity context)  {
		fFlg = false;

		expUpCnt = 50;
		goldUpCnt = 50;

		hpUpCnt[0] = 50;  spUpCnt[0] = 50;
		hpUpCnt[1] = 50;  spUpCnt[1] = 50;
		hpUpCnt[2] = 50;  spUpCnt[2] = 50;
		monHpCnt[0] = 50;
		monHpCnt[1] = 50;
		monHpCnt[2] = 50;
		braveDownCnt = 50;
	}

	//***************************************************************************************************
	//ダンジョンタブ時
	//***************************************************************************************************

	//ダンジョンタブ関連
	public Bitmap[] dan = new Bitmap[10];
	public Bitmap[][] effe = new Bitmap[11][20];

	public Bitmap treasureBox;

	public Bitmap[][][] jobImg = new Bitmap[3][2][3];
	public Bitmap[][] faceImg = new Bitmap[3][2];
	public Bitmap v_mark;
	public Bitmap touchImg;

	//ダンジョンタブの行動関連
	public int dungeonFlag = 0;
	int backDungeonCnt = 0;
	public int frameParCnt = 8;
	public int effectAnimeCnt;
	public int dungeonWalk;

	public Boolean diveBefore = false;

	public boolean errorBack = false;
	public long errorBackTime = 0;
	float wCmp, hCmp;
	//デバッグ用
	public int vfps = 0;
	public int vfpsCnt = 0;
	public long vfpsTime = 0;

	public Bitmap touchGoImg;
	public Bitmap winSpecial;
	public Bitmap dunSmoke;
	public Bitmap dungeonCursol;
	public Bitmap[] dungeonIcon = new Bitmap[10];

	//エフェクト関連
	private Bitmap effeWin, effeLose, effeLevelUp, effeJobUp;
	private Bitmap iconAlert, iconAlert2, iconAdd;
	private Bitmap dBar;

	//レベルアップ関連
	public int enoughBrave = 0;
	public boolean levelUp, jobUp;

	//バトル関連
	public boolean battleOn;
	public int battleAnimeCnt;
	private Bitmap brave0;
	public Bitmap braveWin;

	//****************************************************************************************
	//ダンジョン終了後画面
	//****************************************************************************************
	public static String expUpTxt;
	public static int expUpCnt;
	public static String goldUpTxt;
	public static int goldUpCnt;
	public static String[] hpUpTxt = new String[3];
	public static int[] hpUpCnt = new int[3];
	public static String[] spUpTxt = new String[3];
	public static int[] spUpCnt = new int[3];

	public static String[] monHpTxt = new String[3];
	public static int[] monHpCnt= new int[3];
	public static String braveDownTxt;
	public static int braveDownCnt;

	public void countInit(){
		expUpCnt = 50;
		goldUpCnt = 50;

		hpUpCnt[0] = 50;  spUpCnt[0] = 50;
		hpUpCnt[1] = 50;  spUpCnt[1] = 50;
		hpUpCnt[2] = 50;  spUpCnt[2] = 50;
		monHpCnt[0] = 50;
		monHpCnt[1] = 50;
		monHpCnt[2] = 50;
		braveDownCnt = 50;
	}


	public Bitmap dunClear;

	public Bitmap loImg;


	/*
	 * ダンジョン用のリソースを読み込みます
	 */
	public void dungeonInResLoad(){
		//エフェクトリソースを読み込み
		effe[0][0] = LichView.resLoad(R.drawable.effect_00_00);
		effe[0][1] = LichView.resLoad(R.drawable.effect_00_01);
		effe[0][2] = LichView.resLoad(R.drawable.effect_00_02);
		effe[0][3] = LichView.resLoad(R.drawable.effect_00_03);
		effe[0][4] = LichView.resLoad(R.drawable.effect_00_04);
		effe[0][5] = LichView.resLoad(R.drawable.effect_00_05);
		effe[0][6] = LichView.resLoad(R.drawable.effect_00_06);
		effe[1][0] = LichView.resLoad(R.drawable.effect_01_00);
		effe[1][1] = LichView.resLoad(R.drawable.effect_01_01);
		effe[1][2] = LichView.resLoad(R.drawable.effect_01_02);
		effe[1][3] = LichView.resLoad(R.drawable.effect_01_03);
		effe[1][4] = LichView.resLoad(R.drawable.effect_01_04);
		effe[1][5] = LichView.resLoad(R.drawable.effect_01_05);
		effe[1][6] = LichView.resLoad(R.drawable.effect_01_06);
		effe[2][0] = LichView.resLoad(R.drawable.effect_02_00);
		effe[2][1] = LichView.resLoad(R.drawable.effect_02_01);
		effe[2][2] = LichView.resLoad(R.drawable.effect_02_02);
		effe[2][3] = LichView.resLoad(R.drawable.effect_02_03);
		effe[2][4] = LichView.resLoad(R.drawable.effect_02_04);
		effe[2][5] = LichView.resLoad(R.drawable.effect_02_05);
		effe[2][6] = LichView.resLoad(R.drawable.effect_02_06);
		effe[3][0] = LichView.resLoad(R.drawable.effect_03_00);
		effe[3][1] = LichView.resLoad(R.drawable.effect_03_01);
		effe[3][2] = LichView.resLoad(R.drawable.effect_03_02);
		effe[3][3] = LichView.resLoad(R.drawable.effect_03_03);
		effe[3][4] = LichView.resLoad(R.drawable.effect_03_04);
		effe[3][5] = LichView.resLoad(R.drawable.effect_03_05);
		effe[3][6] = LichView.resLoad(R.drawable.effect_03_06);
		effe[4][0] = LichView.resLoad(R.drawable.effect_04_00);
		effe[4][1] = LichView.resLoad(R.drawable.effect_04_01);
		effe[4][2] = LichView.resLoad(R.drawable.effect_04_02);
		effe[4][3] = LichView.resLoad(R.drawable.effect_04_03);
		effe[4][4] = LichView.resLoad(R.drawable.effect_04_04);
		effe[4][5] = LichView.resLoad(R.drawable.effect_04_05);
		effe[4][6] = LichView.resLoad(R.drawable.effect_04_06);
		effe[4][7] = LichView.resLoad(R.drawable.effect_04_07);
		effe[4][8] = LichView.resLoad(R.drawable.effect_04_08);
		effe[4][9] = LichView.resLoad(R.drawable.effect_04_09);
		effe[4][10] = LichView.resLoad(R.drawable.effect_04_10);
		effe[4][11] = LichView.resLoad(R.drawable.effect_04_11);
		effe[4][12] = LichView.resLoad(R.drawable.effect_04_12);
		effe[4][13] = LichView.resLoad(R.drawable.effect_04_13);
		effe[5][0] = LichView.resLoad(R.drawable.effect_05_00);
		effe[5][1] = LichView.resLoad(R.drawable.effect_05_01);
		effe[5][2] = LichView.resLoad(R.drawable.effect_05_02);
		effe[5][3] = LichView.resLoad(R.drawable.effect_05_03);
		effe[5][4] = LichView.resLoad(R.drawable.effect_05_04);
		effe[5][5] = LichView.resLoad(R.drawable.effect_05_05);
		effe[5][6] = LichView.resLoad(R.drawable.effect_05_06);
		effe[5][7] = LichView.resLoad(R.drawable.effect_05_07);
		effe[5][8] = LichView.resLoad(R.drawable.effect_05_08);
		effe[5][9] = LichView.resLoad(R.drawable.effect_05_09);
		effe[5][10] = LichView.resLoad(R.drawable.effect_05_10);
		effe[5][11] = LichView.resLoad(R.drawable.effect_05_11);
		effe[5][12] = LichView.resLoad(R.drawable.effect_05_12);
		effe[5][13] = LichView.resLoad(R.drawable.effect_05_13);
		effe[5][14] = LichView.resLoad(R.drawable.effect_05_14);
		effe[6][0] = LichView.resLoad(R.drawable.effect_06_00);
		effe[6][1] = LichView.resLoad(R.drawable.effect_06_01);
		effe[6][2] = LichView.resLoad(R.drawable.effect_06_02);
		effe[6][3] = LichView.resLoad(R.drawable.effect_06_03);
		effe[6][4] = LichView.resLoad(R.drawable.effect_06_04);
		effe[6][5] = LichView.resLoad(R.drawable.effect_06_05);
		effe[6][6] = LichView.resLoad(R.drawable.effect_06_06);
		effe[6][7] = LichView.resLoad(R.drawable.effect_06_07);
		effe[6][8] = LichView.resLoad(R.drawable.effect_06_08);
		effe[6][9] = LichView.resLoad(R.drawable.effect_06_09);
		effe[6][10] = LichView.resLoad(R.drawable.effect_06_10);
		effe[6][11] = LichView.resLoad(R.drawable.effect_06_11);
		effe[6][12] = LichView.resLoad(R.drawable.effect_06_12);
		effe[6][13] = LichView.resLoad(R.drawable.effect_06_13);
		effe[7][0] = LichView.resLoad(R.drawable.effect_07_00);
		effe[7][1] = LichView.resLoad(R.drawable.effect_07_01);
		effe[7][2] = LichView.resLoad(R.drawable.effect_07_02);
		effe[7][3] = LichView.resLoad(R.drawable.effect_07_03);
		effe[7][4] = LichView.resLoad(R.drawable.effect_07_04);
		effe[7][5] = LichView.resLoad(R.drawable.effect_07_05);
		effe[7][6] = LichView.resLoad(R.drawable.effect_07_06);
		effe[7][7] = LichView.resLoad(R.drawable.effect_07_07);
		effe[7][8] = LichView.resLoad(R.drawable.effect_07_08);
		effe[7][9] = LichView.resLoad(R.drawable.effect_07_09);
		effe[8][0] = LichView.resLoad(R.drawable.effect_08_00);
		effe[8][1] = LichView.resLoad(R.drawable.effect_08_01);
		effe[8][2] = LichView.resLoad(R.drawable.effect_08_02);
		effe[8][3] = LichView.resLoad(R.drawable.effect_08_03);
		effe[8][4] = LichView.resLoad(R.drawable.effect_08_04);
		effe[8][5] = LichView.resLoad(R.drawable.effect_08_05);
		effe[8][6] = LichView.resLoad(R.drawable.effect_08_06);
		effe[9][0] = LichView.resLoad(R.drawable.effect_09_00);
		effe[9][1] = LichView.resLoad(R.drawable.effect_09_01);
		effe[9][2] = LichView.resLoad(R.drawable.effect_09_02);
		effe[9][3] = LichView.resLoad(R.drawable.effect_09_03);
		effe[9][4] = LichView.resLoad(R.drawable.effect_09_04);
		effe[9][5] = LichView.resLoad(R.drawable.effect_09_05);
		effe[9][6] = LichView.resLoad(R.drawable.effect_09_06);
		effe[9][7] = LichView.resLoad(R.drawable.effect_09_07);
		effe[9][8] = LichView.resLoad(R.drawable.effect_09_08);
		effe[9][9] = LichView.resLoad(R.drawable.effect_09_09);
		effe[9][10] = LichView.resLoad(R.drawable.effect_09_10);

		dunClear = LichView.resLoad(R.drawable.img_dclear);
		winSpecial = LichView.resLoad(R.drawable.window_special);

		//ヒープに余裕がある時のみ
		if(LichView.maxHeap > 19999){
			dunSmoke = LichView.resLoad(R.drawable.dungion_smoke);
		}

		treasureBox = LichView.resLoad(R.drawable.treature_box_0);

		//verCode 7以上のみ
		if(LichView.verCode >= 7){
			v_mark = LichView.resLoad(R.drawable.v_mark);}

		touchImg = LichView.resLoad(R.drawable.touch_0);
		touchGoImg = LichView.resLoad(R.drawable.cursol_d_0);
		effeWin = LichView.resLoad(R.drawable.win_00);
		effeLose = LichView.resLoad(R.drawable.lose_00);
		effeLevelUp = LichView.resLoad(R.drawable.levelup_00);
		effeJobUp = LichView.resLoad(R.drawable.job_skill_levelup_00);

		iconAlert = LichView.resLoad(R.drawable.icon_alert_0);
		iconAlert2 = LichView.resLoad(R.drawable.icon_alert_1);

		icon_invite = LichView.resLoad(R.drawable.invite);

		dBar = LichView.resLoad(R.drawable.bar_d);
	}

	/*
	 * ダンジョン用のリソースを破棄します
	 */
	public void dungeonOutResLoad(){

		for(int i = 0; i < 11; i++){
			for(int ii = 0; ii < 20; ii++){
				if(effe[i][ii] != null){effe[i][ii].recycle();effe[i][ii] = null;}
			}
		}

		if(dunClear != null){dunClear.recycle();dunClear = null;}
		if(winSpecial != null){winSpecial.recycle();winSpecial = null;}
		if(dunSmoke != null){dunSmoke.recycle();dunSmoke = null;}
		if(treasureBox != null){treasureBox.recycle();treasureBox = null;}
		if(touchImg != null){touchImg.recycle();touchImg = null;}
		if(touchGoImg != null){touchGoImg.recycle();touchGoImg = null;}

		for(int i = 0; i < 6; i++){
			if(dan[i] != null){dan[i].recycle();dan[i] = null;}
		}

		if(effeWin != null){effeWin.recycle();effeWin = null;}
		if(effeLose != null){effeLose.recycle();effeLose = null;}
		if(effeLevelUp != null){effeLevelUp.recycle();effeLevelUp = null;}
		if(effeJobUp != null){effeJobUp.recycle();effeJobUp = null;}

		if(iconAlert != null){iconAlert.recycle();iconAlert = null;}
		if(iconAlert2 != null){iconAlert2.recycle();iconAlert2 = null;}


		if(dBar != null){dBar.recycle();dBar = null;}

	}


	//*****************************************************************************************************************************
	//マルチ関連リソース
	//*****************************************************************************************************************************
	public Bitmap multiWinTab0, multiWinTab1, multiWindow, friendPlate, namePlate, icon_p, bgMulti;
	private Bitmap icon_friendList_0, icon_friendList_2, icon_nowequip;
	private Bitmap icon_friendApply_0, icon_friendAdd_0, member_0, orb_0000, line_0;
	private Bitmap icon_friendApply_2, icon_friendAdd_2, g_member_0;
	public Bitmap b_multi_2;
	private Bitmap icon_mystatus, iconMydata_2, iconMydata;
	private Bitmap win3Line,win3kado,winMultiBg2;
	private Bitmap quesst_complete_00;
	public Bitmap iconWeapon, iconHelmet, iconShield, iconArmor, iconItem, mainBg;
	private Bitmap icon_boss_0,icon_enemy_0;
	private Bitmap icon_boss_2,icon_enemy_2;
	private Bitmap icon_mysskill,iconMySkill,iconMySkill_2;
	private Bitmap icon_gift_0, g_member_1, icon_friendWait_2, icon_friendWait_0;
	public Bitmap cursol_g_1, skull_0, skull_1;
	public Bitmap loginBonusItem,moneyIcon;
	private Bitmap icon_gift_2;
	private Bitmap icon_frendpapaya_2 , icon_frendpapaya_0;
	private Bitmap iconNowEquip, iconNowEquip_2;
	private Bitmap icon_invite;
	public Bitmap yellowIcon;
	public Bitmap dungeonWaku;
	public Bitmap chara00, chara09, chara12;
	public Bitmap fukidashi, fukidashi_b;
	public Bitmap visitWin;
	public Bitmap menuButton0, menuButton1;

	public float scx, scy;
	public float scy_temp, scy_temp2;
	float sw, sh;

	public Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.LINEAR_TEXT_FLAG);

	int ox = 0;
	int oy = 0;
	public float bx,by;
	int chrMode,chrCnt;
	float chr_x,chr_y;

	Resources r;
	String[] strArray;

	//*****************************************************************************************************************************
	//ショップ画面
	//*****************************************************************************************************************************
	public Bitmap bg_main;
	public Bitmap treItem;

	//****************
	//その他
	//****************
	private Bitmap orb_0001;
	private Bitmap orb_0002;
	public Bitmap[] questIcon = new Bitmap[4];
	public Bitmap questMap, questSelWaku;
	public int questClearFrameCount;

	//****************************
	//トランジション関連
	//****************************
	public Bitmap segaLogo,segaLogoS;
	private Bitmap[] nl = new Bitmap[20];
	public Bitmap key;
	public long changeTime;
	public long fadeIn;

	//****************************
	//ログイン関連
	//****************************
	public Bitmap blueIcon,redIcon, startImg, tapImg;

	//****************************
	//タイトル画面
	//****************************
	public int tutorialFrameCount;
	private Bitmap tutorial_attack, tutorial_touch;
	public Bitmap titleBg;
	public Bitmap  titleImg;
	public Bitmap titlePlate;

	public Bitmap[] iconSkill = new Bitmap[3];
	public Bitmap[] pika_24 =new Bitmap[24];	//衝突エフェクト
	public int pikaCount = 0;
	public int pikaX = 0, pikaY = 0;

	public Bitmap	infoBar,expBar,spBar,hpBar, windowDitail, iconItem_2, iconWeapon_2, iconHelmet_2,
	iconShield_2, iconArmor_2, lvFrame, faceFrame;

	//インフォメーションバー
	public String infoText;
	public int infoX, infoWid;

	private Bitmap drumCursol;
	public Bitmap drumGradUp, drumGradDown;

	private Bitmap triLeft0, triLeft1, triRight0, triRight1;

	//設定画面
	public Bitmap bgPlate, bgPlate_r;
	private Bitmap equipped_0, cursol;
	public Bitmap new_0, clear_0;
	private Bitmap equipped_1;
	public Bitmap new_1, cursol_g_0, clear_1;
	private int equipFrameCount = 0;

	public int wakuWidth, wakuHeight;

}
