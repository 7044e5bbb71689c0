package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.graphics.Matrix;
import jp.co.calvotor.FallenRealms.db_access.M_Dungeon;
import java.util.Random;
import jp.co.calvotor.FallenRealms.db_access.M_Level;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.Region;
import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.SocialApi;
import jp.co.calvotor.FallenRealms.db_access.M_Quest;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;
import android.util.Log;
import android.graphics.Rect;
import android.graphics.Typeface;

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
	public static int goldUpCnt;
	public static int[] hpUpCnt = new int[3];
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
		if(LichView.verCode >= LichConst.VER_RELEASE){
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
	private Bitmap icon_friendList_0, icon_friendList_2;
	private Bitmap icon_friendApply_0, icon_friendAdd_0, member_0, orb_0000, line_0;
	private Bitmap icon_friendApply_2, icon_friendAdd_2, g_member_0;
	public Bitmap b_multi_2;
	private Bitmap iconMydata_2, iconMydata;
	private Bitmap win3Line,win3kado,winMultiBg2;
	private Bitmap quesst_complete_00;
	public Bitmap iconWeapon, iconHelmet, iconShield, iconArmor, iconItem, mainBg;
	private Bitmap icon_boss_0,icon_enemy_0;
	private Bitmap icon_boss_2,icon_enemy_2;
	private Bitmap iconMySkill,iconMySkill_2;
	private Bitmap icon_gift_0, g_member_1, icon_friendWait_2, icon_friendWait_0;
	public Bitmap cursol_g_1, skull_0, skull_1;
	public Bitmap loginBonusItem,moneyIcon;
	private Bitmap icon_gift_2;
	private Bitmap icon_frendpapaya_2 , icon_frendpapaya_0;
	private Bitmap iconNowEquip, iconNowEquip_2;
	private Bitmap icon_invite;
	public Bitmap yellowIcon;
	public Bitmap chara00, chara09, chara12;
	public Bitmap fukidashi, fukidashi_b;
	public Bitmap visitWin;
	public Bitmap menuButton0, menuButton1;

	public float scx, scy;
	float sw, sh;

	public Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.LINEAR_TEXT_FLAG);

	int ox = 0;
	int oy = 0;
	public float bx,by;
	int chrMode;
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

	Bitmap triLeft0, triLeft1, triRight0, triRight1;

	//設定画面
	public Bitmap bgPlate, bgPlate_r;
	private Bitmap equipped_0, cursol;
	public Bitmap new_0, clear_0;
	private Bitmap equipped_1;
	public Bitmap new_1, cursol_g_0, clear_1;
	private int equipFrameCount = 0;

	public int wakuWidth, wakuHeight;


/**
 * 画像のロードとか諸々.
 *
 */

	public void init(Activity con) {
		LichView.nowLoading = true;
		r = con.getResources();

		LichView.win1 = new Win(con, p ,true);
	    LichView.win2 = new Win(con, p ,true);
	    LichView.win3 = new Win(con, p ,true);
		//共通画像
	    tapImg = LichView.resLoad(R.drawable.effect_all_tap);
		segaLogo =	LichView.resLoad(R.drawable.logo_sega);							//画像ロード
		titlePlate = LichView.resLoad(R.drawable.plate_title);
		namePlate = LichView.resLoad(R.drawable.plate_name_p);
		faceFrame = LichView.resLoad(R.drawable.player_frame);
		lvFrame = LichView.resLoad(R.drawable.plate_lv);
		expBar = LichView.resLoad(R.drawable.exp_gauge);
		braveWin = LichView.resLoad(R.drawable.plate_status_brave);
		visitWin = LichView.resLoad(R.drawable.plate_visit);
		friendPlate = LichView.resLoad(R.drawable.plate_name_f);
		hpBar = LichView.resLoad(R.drawable.bar_hp);
		spBar = LichView.resLoad(R.drawable.bar_sp);
		triRight0 = LichView.resLoad(R.drawable.cursol_f_0);
		triRight1 = LichView.resLoad(R.drawable.cursol_f_1);
		Matrix flip = new Matrix();
		flip.preScale(-1, 1);//X方向のリサイズ率、負で反転
		triLeft0 = Bitmap.createBitmap(triRight0, 0, 0, triRight0.getWidth(), triRight0.getHeight(),flip, false);
		triLeft1 = Bitmap.createBitmap(triRight1, 0, 0, triRight1.getWidth(), triRight1.getHeight(),flip, false);
		multiWindow = LichView.resLoad(R.drawable.window_multi);
		multiWinTab0 = LichView.resLoad(R.drawable.window_multi_tab_0);
		multiWinTab1 = LichView.resLoad(R.drawable.window_multi_tab_1);
		drumCursol = LichView.resLoad(R.drawable.cursol_e_0);
		windowDitail = LichView.resLoad(R.drawable.window_detail_c);
		infoBar = LichView.resLoad(R.drawable.bar_info);
		key = LichView.resLoad(R.drawable.key);
		
		bgPlate = LichView.resLoad(R.drawable.player_bgplate);
		Matrix flip2 =new Matrix();
		flip2.preScale(-1, 1);
		bgPlate_r = Bitmap.createBitmap(bgPlate, 0, 0, bgPlate.getWidth(), bgPlate.getHeight(), flip2, false);
		bgMulti = LichView.resLoad(R.drawable.bg_multi);
		brave0 = LichView.resLoad(R.drawable.brave_0);
		drumGradUp = LichView.resLoad(R.drawable.window_grad);
		Matrix flip3 =new Matrix();
		flip3.preScale(1, -1);
		drumGradDown = Bitmap.createBitmap(drumGradUp, 0, 0, drumGradUp.getWidth(), drumGradUp.getHeight(), flip3, false);
		
		dungeonCursol = LichView.resLoad(R.drawable.cursol_c_0);
		
		moneyIcon = LichView.resLoad(R.drawable.icon_money);
		redIcon = LichView.resLoad(R.drawable.orb_r);
		yellowIcon = LichView.resLoad(R.drawable.orb_y);
		blueIcon = LichView.resLoad(R.drawable.orb_m);
		
		titleImg = LichView.resLoad(R.drawable.logo_main);
		titleBg = LichView.resLoad(R.drawable.bg_title);
		startImg = LichView.resLoad(R.drawable.start);
		segaLogoS = LichView.resLoad(R.drawable.logo_sega_m);
		mainBg = LichView.resLoad(R.drawable.bg_main);
		questSelWaku = LichView.resLoad(R.drawable.window_topmenu);
		
		menuButton0 = LichView.resLoad(R.drawable.b_menu_0);
		menuButton1 = LichView.resLoad(R.drawable.b_menu_1);

		fukidashi = LichView.resLoad(R.drawable.window_fukidasi);
		fukidashi_b = LichView.resLoad(R.drawable.window_fukidasi_b);
		chara00 = LichView.resLoad(R.drawable.charactors_00);
		questIcon[0] = LichView.resLoad(R.drawable.icon_quest_f0);
		questIcon[1] = LichView.resLoad(R.drawable.icon_quest_g0);
		questIcon[2] = LichView.resLoad(R.drawable.icon_quest_h0);
		questIcon[3] = LichView.resLoad(R.drawable.icon_quest_i0);
		skull_0 = LichView.resLoad(R.drawable.icon_skull_0);
		skull_1 = LichView.resLoad(R.drawable.icon_skull_1);
		new_0 = LichView.resLoad(R.drawable.icon_new_0);
		new_1 = LichView.resLoad(R.drawable.icon_new_1);
		clear_0 = LichView.resLoad(R.drawable.icon_clear_0);
		clear_1 = LichView.resLoad(R.drawable.icon_clear_1);
		member_0 = LichView.resLoad(R.drawable.member_0);
		icon_friendList_0 = LichView.resLoad(R.drawable.icon_frendlist_0);
		icon_friendList_2 = LichView.resLoad(R.drawable.icon_frendlist_2);
		icon_friendApply_0 = LichView.resLoad(R.drawable.icon_frendapplied_0);
		icon_friendApply_2 = LichView.resLoad(R.drawable.icon_frendapplied_2);
		icon_friendWait_0 = LichView.resLoad(R.drawable.icon_frendlwait_0);
		icon_friendWait_2 = LichView.resLoad(R.drawable.icon_frendlwait_2);
		icon_friendAdd_0 = LichView.resLoad(R.drawable.icon_addfrend_0);
		icon_friendAdd_2 = LichView.resLoad(R.drawable.icon_addfrend_2);
		icon_frendpapaya_0 = LichView.resLoad(R.drawable.icon_frendpapaya_0);
		icon_frendpapaya_2 = LichView.resLoad(R.drawable.icon_frendpapaya_2);
		icon_gift_0 = LichView.resLoad(R.drawable.icon_gift_0);
		icon_gift_2 = LichView.resLoad(R.drawable.icon_gift_2);
		g_member_0 = LichView.resLoad(R.drawable.g_member_0);
		g_member_1 = LichView.resLoad(R.drawable.g_member_1);
		icon_enemy_0 = LichView.resLoad(R.drawable.icon_enemy_0);
		icon_enemy_2 = LichView.resLoad(R.drawable.icon_enemy_2);
		icon_boss_0 = LichView.resLoad(R.drawable.icon_boss_0);
		icon_boss_2 = LichView.resLoad(R.drawable.icon_boss_2);
		line_0 = LichView.resLoad(R.drawable.line_0);
		
		faceImg[0][0] = LichView.resLoad(R.drawable.job_fighter_m4);// 0:ファイター,0:男性
		faceImg[0][1] = LichView.resLoad(R.drawable.job_fighter_f4);// 0:ファイター,1:女性
		faceImg[1][0] = LichView.resLoad(R.drawable.job_mage_m4);// 1:ＭＡ,0:男性
		faceImg[1][1] = LichView.resLoad(R.drawable.job_mage_f4);// 1:ＭＡ,1:女性
		faceImg[2][0] = LichView.resLoad(R.drawable.job_rogue_m4);// 2:ROG,0:男性
		faceImg[2][1] = LichView.resLoad(R.drawable.job_rogue_f4);// 2:ROG,1:女性

		iconWeapon = LichView.resLoad(R.drawable.icon_weapon_0); //武器のアイコン
		iconHelmet = LichView.resLoad(R.drawable.icon_helmet_0); //兜のアイコン
		iconArmor = LichView.resLoad(R.drawable.icon_armor_0); //鎧のアイコン
		iconShield = LichView.resLoad(R.drawable.icon_shild_0); //盾のアイコン
		iconItem = LichView.resLoad(R.drawable.icon_item_0); //アイテムのアイコン		
		
		iconWeapon_2 = LichView.resLoad(R.drawable.icon_weapon_2); //武器のアイコン
		iconHelmet_2 = LichView.resLoad(R.drawable.icon_helmet_2); //兜のアイコン
		iconArmor_2 = LichView.resLoad(R.drawable.icon_armor_2); //鎧のアイコン
		iconShield_2 = LichView.resLoad(R.drawable.icon_shild_2); //盾のアイコン
		iconItem_2 = LichView.resLoad(R.drawable.icon_item_2); //アイテムのアイコン

		iconSkill[0] = LichView.resLoad(R.drawable.icon_job_ft0);  	//自分の職業（ファイター）のアイコン
		iconSkill[1] = LichView.resLoad(R.drawable.icon_job_mg0); 		//自分の職業（マジックユーザー）のアイコン
		iconSkill[2] = LichView.resLoad(R.drawable.icon_job_rg0); 		//自分の職業（ローグ）のアイコン
		
		iconMydata = LichView.resLoad(R.drawable.icon_mydata_0);  //マイデータのアイコン
		iconNowEquip = LichView.resLoad(R.drawable.icon_nowequip_0); //装備中アイテムのアイコン
		iconMySkill = LichView.resLoad(R.drawable.icon_myskill_0); //習得スキルのアイコン
		
		iconMydata_2 = LichView.resLoad(R.drawable.icon_mydata_2);  //マイデータのアイコン
		iconNowEquip_2 = LichView.resLoad(R.drawable.icon_nowequip_2); //装備中アイテムのアイコン
		iconMySkill_2 = LichView.resLoad(R.drawable.icon_myskill_2); //習得スキルのアイコン
		
		iconAdd = LichView.resLoad(R.drawable.icon_add_0); //＋マーク
		pika_24[0] = LichView.resLoad(R.drawable.pika_000);
		pika_24[1] = LichView.resLoad(R.drawable.pika_001);
		pika_24[2] = LichView.resLoad(R.drawable.pika_002);
		pika_24[3] = LichView.resLoad(R.drawable.pika_003);
		pika_24[4] = LichView.resLoad(R.drawable.pika_004);
		pika_24[5] = LichView.resLoad(R.drawable.pika_005);
		pika_24[6] = LichView.resLoad(R.drawable.pika_006);
		pika_24[7] = LichView.resLoad(R.drawable.pika_007);
		pika_24[8] = LichView.resLoad(R.drawable.pika_008);
		pika_24[9] = LichView.resLoad(R.drawable.pika_009);
		pika_24[10] = LichView.resLoad(R.drawable.pika_010);
		pika_24[11] = LichView.resLoad(R.drawable.pika_011);
		pika_24[12] = LichView.resLoad(R.drawable.pika_012);
		pika_24[13] = LichView.resLoad(R.drawable.pika_013);
		pika_24[14] = LichView.resLoad(R.drawable.pika_014);
		pika_24[15] = LichView.resLoad(R.drawable.pika_015);
		pika_24[16] = LichView.resLoad(R.drawable.pika_016);
		pika_24[17] = LichView.resLoad(R.drawable.pika_017);
		pika_24[18] = LichView.resLoad(R.drawable.pika_018);
		pika_24[19] = LichView.resLoad(R.drawable.pika_019);
		pika_24[20] = LichView.resLoad(R.drawable.pika_020);
		pika_24[21] = LichView.resLoad(R.drawable.pika_021);
		pika_24[22] = LichView.resLoad(R.drawable.pika_022);
		pika_24[23] = LichView.resLoad(R.drawable.pika_023);
		
		nl[0] = LichView.resLoad(R.drawable.nl00);
		nl[1] = LichView.resLoad(R.drawable.nl01);
		nl[2] = LichView.resLoad(R.drawable.nl02);
		nl[3] = LichView.resLoad(R.drawable.nl03);
		nl[4] = LichView.resLoad(R.drawable.nl04);
		nl[5] = LichView.resLoad(R.drawable.nl05);
		nl[6] = LichView.resLoad(R.drawable.nl06);
		nl[7] = LichView.resLoad(R.drawable.nl07);
		nl[8] = LichView.resLoad(R.drawable.nl08);
		nl[9] = LichView.resLoad(R.drawable.nl09);
		nl[10] = LichView.resLoad(R.drawable.nl10);
		nl[11] = LichView.resLoad(R.drawable.nl11);
		nl[12] = LichView.resLoad(R.drawable.nl12);
		nl[13] = LichView.resLoad(R.drawable.nl13);
		nl[14] = LichView.resLoad(R.drawable.nl14);
		nl[15] = LichView.resLoad(R.drawable.nl15);
		nl[16] = LichView.resLoad(R.drawable.nl16);
		nl[17] = LichView.resLoad(R.drawable.nl17);
		nl[18] = LichView.resLoad(R.drawable.nl18);
		nl[19] = LichView.resLoad(R.drawable.nl19);
		
		b_multi_2 = LichView.resLoad(R.drawable.b_multi_2);
		icon_p = LichView.resLoad(R.drawable.icon_p);

		winMultiBg2 = LichView.resLoad(R.drawable.window_multi2_bg);
		win3kado =  LichView.resLoad(R.drawable.window_multi3_0);
		win3Line =  LichView.resLoad(R.drawable.window_multi3_1);
		chara09 =  LichView.resLoad(R.drawable.charactors_09);
		orb_0000 =  LichView.resLoad(R.drawable.orb_0000);
		orb_0001 =  LichView.resLoad(R.drawable.orb_0001);
		orb_0002 =  LichView.resLoad(R.drawable.orb_0002);
		chara12 =  LichView.resLoad(R.drawable.charactors_12);
		
		equipped_0 =  LichView.resLoad(R.drawable.equipped_0);
		equipped_1 =  LichView.resLoad(R.drawable.equipped_1);
		tutorial_touch = LichView.resLoad(R.drawable.tutorial_touch2);
		tutorial_attack = LichView.resLoad(R.drawable.tutorial_attack2);
		cursol_g_0 = LichView.resLoad(R.drawable.cursol_g_0);
		cursol_g_1 = LichView.resLoad(R.drawable.cursol_g_1);
		cursol = LichView.resLoad(R.drawable.cursol_a_0);
		bg_main = LichView.resLoad(R.drawable.bg_main);
		quesst_complete_00 = LichView.resLoad(R.drawable.quesst_complete_00);
		
		
		dungeonInResLoad();
		LichView.nowLoading = false;
	}

	//---------------------------------------------------------------

	public void delBitmap(){
		//共通画像																
		delImg(tapImg);
		delImg(segaLogo);
		delImg(titlePlate);
		delImg(namePlate);
		delImg(faceFrame);
		delImg(lvFrame);
		delImg(expBar);
		delImg(braveWin);
		delImg(visitWin);
		delImg(friendPlate);
		delImg(hpBar);
		delImg(spBar);
		delImg(triRight0);
		delImg(triRight1);
		delImg(triLeft0);
		delImg(triLeft1);
		delImg(multiWindow);
		delImg(multiWinTab0);
		delImg(multiWinTab1);
		delImg(drumCursol);
		delImg(windowDitail);
		delImg(infoBar);
		delImg(key);
		delImg(bgPlate);
		delImg(bgPlate_r);
		delImg(bgMulti);
		delImg(brave0);
		delImg(drumGradUp);
		delImg(drumGradDown);
		delImg(dungeonCursol);
		delImg(moneyIcon);
		delImg(redIcon);
		delImg(yellowIcon);
		delImg(blueIcon);
		delImg(titleImg);
		delImg(titleBg);
		delImg(startImg);
		delImg(segaLogoS);
		delImg(mainBg);
		delImg(questSelWaku);
		delImg(menuButton0);
		delImg(menuButton1);
		delImg(fukidashi);
		delImg(fukidashi_b);
		delImg(chara00);
		delImg(questIcon[0]);
		delImg(questIcon[1]);
		delImg(questIcon[2]);
		delImg(questIcon[3]);
		delImg(skull_0);
		delImg(skull_1);
		delImg(new_0);
		delImg(new_1);
		delImg(clear_0);
		delImg(clear_1);
		delImg(member_0);
		delImg(icon_friendList_0);
		delImg(icon_friendList_2);
		delImg(icon_friendApply_0);
		delImg(icon_friendApply_2);
		delImg(icon_friendWait_0);
		delImg(icon_friendWait_2);
		delImg(icon_friendAdd_0);
		delImg(icon_friendAdd_2);
		delImg(icon_frendpapaya_0);
		delImg(icon_frendpapaya_2);
		delImg(icon_gift_0);
		delImg(icon_gift_2);
		delImg(g_member_0);
		delImg(g_member_1);
		delImg(icon_enemy_0);
		delImg(icon_enemy_2);
		delImg(icon_boss_0);
		delImg(icon_boss_2);
		delImg(line_0);
		delImg(faceImg[0][0]);
		delImg(faceImg[0][1]);
		delImg(faceImg[1][0]);
		delImg(faceImg[1][1]);
		delImg(faceImg[2][0]);
		delImg(faceImg[2][1]);
		delImg(iconWeapon);
		delImg(iconHelmet);
		delImg(iconArmor);
		delImg(iconShield);
		delImg(iconItem);
		delImg(iconWeapon_2);
		delImg(iconHelmet_2);
		delImg(iconArmor_2);
		delImg(iconShield_2);
		delImg(iconItem_2);
		delImg(iconSkill[0]);
		delImg(iconSkill[1]);
		delImg(iconSkill[2]);
		delImg(iconMydata);
		delImg(iconNowEquip);
		delImg(iconMySkill);
		delImg(iconMydata_2);
		delImg(iconNowEquip_2);
		delImg(iconMySkill_2);
		delImg(iconAdd);
		delImg(pika_24[0]);
		delImg(pika_24[1]);
		delImg(pika_24[2]);
		delImg(pika_24[3]);
		delImg(pika_24[4]);
		delImg(pika_24[5]);
		delImg(pika_24[6]);
		delImg(pika_24[7]);
		delImg(pika_24[8]);
		delImg(pika_24[9]);
		delImg(pika_24[10]);
		delImg(pika_24[11]);
		delImg(pika_24[12]);
		delImg(pika_24[13]);
		delImg(pika_24[14]);
		delImg(pika_24[15]);
		delImg(pika_24[16]);
		delImg(pika_24[17]);
		delImg(pika_24[18]);
		delImg(pika_24[19]);
		delImg(pika_24[20]);
		delImg(pika_24[21]);
		delImg(pika_24[22]);
		delImg(pika_24[23]);
		delImg(nl[0]);
		delImg(nl[1]);
		delImg(nl[2]);
		delImg(nl[3]);
		delImg(nl[4]);
		delImg(nl[5]);
		delImg(nl[6]);
		delImg(nl[7]);
		delImg(nl[8]);
		delImg(nl[9]);
		delImg(nl[10]);
		delImg(nl[11]);
		delImg(nl[12]);
		delImg(nl[13]);
		delImg(nl[14]);	
		delImg(nl[15]);	
		delImg(nl[16]);	
		delImg(nl[17]);	
		delImg(nl[18]);	
		delImg(nl[19]);	
		delImg(b_multi_2);
		delImg(icon_p);
		delImg(winMultiBg2);
		delImg(win3kado);
		delImg(win3Line);
		delImg(chara09);
		delImg(orb_0000);
		delImg(orb_0001);
		delImg(orb_0002);
		delImg(chara12);
		delImg(equipped_0);
		delImg(equipped_1);
		delImg(tutorial_touch);
		delImg(tutorial_attack);
		delImg(cursol_g_0);
		delImg(cursol_g_1);
		delImg(cursol);
		delImg(bg_main);
		delImg(quesst_complete_00);
		
	}
	
	//---------------------------------------------------------------

	/* ロード画面 */

	public void dunLoad(Activity con,M_Dungeon mDun) {//ダンジョン画像セット
		int[] dFrame = new int[6];
		int i;

		for (i = 0; i < 6; i++) {//既存のダンジョン画像を解放
			if( dan[i] != null ){
				dan[i].recycle();dan[i]=null;
			}
		}

		if( mDun.bg_img1.equals("img/dungeon/dungeon_a_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_a_00;
			dFrame[1]=R.drawable.dungeon_a_01;
			dFrame[2]=R.drawable.dungeon_a_02;
			dFrame[3]=R.drawable.dungeon_a_03;
			dFrame[4]=R.drawable.dungeon_a_04;
			dFrame[5]=R.drawable.dungeon_a_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_b_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_b_00;
			dFrame[1]=R.drawable.dungeon_b_01;
			dFrame[2]=R.drawable.dungeon_b_02;
			dFrame[3]=R.drawable.dungeon_b_03;
			dFrame[4]=R.drawable.dungeon_b_04;
			dFrame[5]=R.drawable.dungeon_b_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_c_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_c_00;
			dFrame[1]=R.drawable.dungeon_c_01;
			dFrame[2]=R.drawable.dungeon_c_02;
			dFrame[3]=R.drawable.dungeon_c_03;
			dFrame[4]=R.drawable.dungeon_c_04;
			dFrame[5]=R.drawable.dungeon_c_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_d_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_d_00;
			dFrame[1]=R.drawable.dungeon_d_01;
			dFrame[2]=R.drawable.dungeon_d_02;
			dFrame[3]=R.drawable.dungeon_d_03;
			dFrame[4]=R.drawable.dungeon_d_04;
			dFrame[5]=R.drawable.dungeon_d_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_e_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_e_00;
			dFrame[1]=R.drawable.dungeon_e_01;
			dFrame[2]=R.drawable.dungeon_e_02;
			dFrame[3]=R.drawable.dungeon_e_03;
			dFrame[4]=R.drawable.dungeon_e_04;
			dFrame[5]=R.drawable.dungeon_e_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_f_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_f_00;
			dFrame[1]=R.drawable.dungeon_f_01;
			dFrame[2]=R.drawable.dungeon_f_02;
			dFrame[3]=R.drawable.dungeon_f_03;
			dFrame[4]=R.drawable.dungeon_f_04;
			dFrame[5]=R.drawable.dungeon_f_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_g_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_g_00;
			dFrame[1]=R.drawable.dungeon_g_01;
			dFrame[2]=R.drawable.dungeon_g_02;
			dFrame[3]=R.drawable.dungeon_g_03;
			dFrame[4]=R.drawable.dungeon_g_04;
			dFrame[5]=R.drawable.dungeon_g_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_l_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_l_00;
			dFrame[1]=R.drawable.dungeon_l_01;
			dFrame[2]=R.drawable.dungeon_l_02;
			dFrame[3]=R.drawable.dungeon_l_03;
			dFrame[4]=R.drawable.dungeon_l_04;
			dFrame[5]=R.drawable.dungeon_l_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_m_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_m_00;
			dFrame[1]=R.drawable.dungeon_m_01;
			dFrame[2]=R.drawable.dungeon_m_02;
			dFrame[3]=R.drawable.dungeon_m_03;
			dFrame[4]=R.drawable.dungeon_m_04;
			dFrame[5]=R.drawable.dungeon_m_05;
		}

		for (i = 0; i < 6; i++) {//ダンジョン画像セット
			dan[i] = LichView.resLoad(dFrame[i]);
		}

		return;
	}

	public void nowLoadingImgSet() {//ロード画像
		int selNo;

		selNo=(int)(LichView.nowTime % 8);

		if( loImg != null ){
			loImg.recycle();loImg=null;
		}

		switch (selNo) {
		case 0:
			loImg=LichView.resLoad(R.drawable.loading_img_as);break;
		case 1:
			loImg=LichView.resLoad(R.drawable.loading_img_bs);break;
		case 2:
			loImg=LichView.resLoad(R.drawable.loading_img_cs);break;
		case 3:
			loImg=LichView.resLoad(R.drawable.loading_img_ds);break;
		case 4:
			loImg=LichView.resLoad(R.drawable.loading_img_es);break;
		case 5:
			loImg=LichView.resLoad(R.drawable.loading_img_fs);break;
		case 6:
			loImg=LichView.resLoad(R.drawable.loading_img_gs);break;
		case 7:
			loImg=LichView.resLoad(R.drawable.loading_img_hs);break;
		default:
			break;
		}

		return;
	}

	public void nowLoadingImgDel() {//ロード画像解放
		if( loImg != null ){
			loImg.recycle();loImg=null;//ロード画像
		}

		return;
	}

	public void nowLoadingDraw() {//ロード画面

		p.setColor(0xFF000000);
		p.setShadowLayer(0,0,0,0);
		drawFillRect(0,0,800,480);

		try {
			if( loImg != null ){
				drawBitmapScaleCenter(loImg,400,240,2);//ロード画像
			}
		} catch (Exception e) {}

		p.setTextSize(24);
		p.setColor(0xFFFFFFFF);
		drawText("Now Loading..." .substring(0, 11 + LichView.mainCnt % 4), 620, 475);

		return;
	}

	public void nowLoadingDraw2() {//ロード画面

		LichView.mvx=0;
		LichView.mvy=0;

		p.setShadowLayer(0,0,0,0);

		p.setColor(0x80000000);
		drawFillRect(0,0,800,480);

		p.setTextSize(24);
		p.setColor(0xFFFFFFFF);
		drawText("Now Loading..." .substring(0, 11 + LichView.mainCnt % 4), 620, 475);

		return;
	}

	public void fadeInDraw() {

		if (fadeIn > LichView.nowTime) {//フェードイン中のとき
			int col = (int) (255 * (fadeIn - LichView.nowTime) / 500);
					p.setColor(col << 24);
					drawFillRect(0,0,800,480);
		}

		return;
	}

	public void drawLogin() {

		p.setColor(0xFF000000);
		drawFillRect(0,0,800,480);

		try {
			if( loImg != null ){
				drawBitmapScaleCenter(loImg,400,240,2);//ロード画像
			}
		} catch (Exception e) {}


		p.setTextSize(24);
		p.setColor(0xFFFFFFFF);
		drawText("Now Loading..." .substring(0, 11 + LichView.mainCnt % 4), 620, 475);

		return;
	}

	public void segalogoDraw() {

		int col;

		p.setColor(0xFFFFFFFF);//白

		col=255;
		drawFillRect(0,0,800,480);//デフォ
		p.setColor(0xFFFFFFFF);

		//ロゴは(400-segaLogo.getWidth()/2,240-segaLogo.getHeight()/2)
		drawBitmap(segaLogo, 400-segaLogo.getWidth()/2, 240-segaLogo.getHeight()/2);

		long dTime=LichView.nextTime-LichView.nowTime;

		if (dTime > 5999) {
			col = ((int)dTime-5999) * 255 / 1000;
			if( col > 255 ){col=255;}
			p.setColor(((col << 24) | 0x00000001));//黒
			drawFillRect(0,0,800,480);
		} else if (dTime < 3000 && dTime >= 0) {
			col = 255-(int)(255 * dTime / 2000);
			if( col < 0 ){col=0;}
			p.setColor(((col << 24) | 0x00000001));//黒
			drawFillRect(0,0,800,480);
		} else if (dTime < 0) {
			p.setColor(((col << 24) | 0x00000000));//黒
			drawFillRect(0,0,800,480);
		}

		return;
	}

	/* テスト表示 */
	public void testDraw() {

		p.setTextSize(24);
		p.setColor(0xFFFF5050);
		drawText("Name:" + LichView.ppyName, 5, 25);
		drawText("ID  :" + LichView.ppyId, 5, 55);

		return;
	}



    public void myFaceDraw() {
        int x;
        int y;
        int[] xp = {0,0,0};
        int[] yp = {0,0,0};
        int fure = 0;
        // shake the acting character's face while the hit animation plays
        if (LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 5) {
            if (battleAnimeCnt > 4) {
                fure = 10 - (battleAnimeCnt - 5);
                if (fure < 1) {
                    fure = 1;
                }
                Random rand = new Random();
                x = 0;
                y = 0;
                try{
                    x = rand.nextInt()%fure;
                    y = rand.nextInt()%fure;
                } catch(Exception e) {
                }
                xp[LichView.actNo] = x;
                yp[LichView.actNo] = y;
            }
        }

        if (xp[0] == 0 && yp[0] == 0) {
            x = 0; y = 0;
        } else {
            x = xp[0]; y = yp[0];
        }

        p.setColor(0xffffffff);
        drawBitmap(bgPlate, 0, 92);
        drawBitmap(bgPlate_r, 480f - 108f + 374f, 92f - 15f);
        drawBitmap(bgPlate_r, 480f - 108f + 374f, 206f - 15f);
        String[] actTxt = new String[]{"","Attack","Skill","Item","Guard","Escape","Unconsciousness","Escape","Escape"};

        p.setTextSize(18f);

        drawBitmap(namePlate, x + 0, y + 68);
        String txt = LichView.chr[0].name;
        if (txt.length() > 19) {
            txt = txt.substring(0, 20)+"･･･";
        }
        drawTextCenterX(txt, x + 149, y + 100);

        drawBitmapCenter(faceFrame, x + 61, y + 177);
        drawBitmapCenter(LichView.chr[0].face, x + 61, y + 177);

        if (LichView.monFlag < LichView.dunMonCnt) {
            if (battleOn) {
                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 0 && LichView.actNo == 0 || LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 2) {

                    // pulsing highlight brightness, rising and falling over time
                    int grade = (int)(LichView.nowTime%512)/2;
                    if (grade > 127) {
                        grade = 128-(grade-128);
                    }
                    p.setColor(0x80000000 | ((grade+50)<<16)
                    | (grade+50)<<8
                    | (grade+50));
                    Bitmap tmpFace = LichView.chr[0].face.copy(Bitmap.Config.ALPHA_8, true);
                    drawBitmapCenter(tmpFace, x + 61, y + 177);
                    tmpFace.recycle();
                    p.setColor(0xffffffff);
                    drawBitmapCenter(triLeft0, x + 61+214, 172+y);
                    p.setColor(0xffffff|(254-grade)<<24);
                    drawBitmapCenter(triLeft1, x + 61+214, 172+y);
                    p.setColor(0xffffffff);
                } else {
                    if (x != 0 || y != 0) {
                        p.setColor(0x80ff0000);

                        Bitmap tmpFace = LichView.chr[0].face.copy(Bitmap.Config.ALPHA_8, true);
                        drawBitmapCenter(tmpFace, x + 61, y + 177);
                        tmpFace.recycle();
                    }

                }

                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.actKind[0] != 0 && LichView.actKind[0] != 6) {
                    p.setTextSize(18f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2, 2, 2, 0xff000000);
                    drawTextCenterX(actTxt[LichView.actKind[0]],x+61,y+ 177+43);
                    p.setShadowLayer(0, 2, 2, 0xff000000);
                }
            }


        }
        if (LichView.townFaceMode != 0) {
            if (LichView.townFaceMode == 1) {

                drawBitmap(lvFrame, x + 123, y + 127);

                float barComp = 5.4f;
                int lv = LichView.chr[0].level;
                M_Level nowLv = null;
                int lvLength = HttpCommunication.mLevel.length;
                if (lv < lvLength - 1) {
                    nowLv = M_Level.selectByPK(HttpCommunication.mLevel, (short) (lv));
                    M_Level nextLv = M_Level.selectByPK(HttpCommunication.mLevel, (short) (lv + 1));
                    int nowExp = LichView.chr[0].exp;
                    int befoExp = nowLv.exp;
                    int nextExp = nextLv.exp;
                    nowExp = nowExp - befoExp;
                    nextExp = nextExp - befoExp;
                    float Comp = (float) nowExp / (float) nextExp;

                    barComp = ((108f) * Comp) / 20f;
                    if (barComp > 5.4f) {
                        barComp = 5.4f;
                    }
                }
                drawBitmapScale2(expBar, x + 133, y + 137, barComp, 1);
                p.setTextSize(18f);
                p.setColor(0xffffffff);
                p.setShadowLayer(2, 1, 1, 0xff000000);
                drawText("LV " + LichView.chr[0].level, x + 140, y + 156);
                p.setShadowLayer(0, 0, 0, 0xff000000);

                p.setColor(0xff000000);
                drawFillRect(120, 178, x + 124, y + 14);
                drawFillRect(120, 206, x + 124, y + 14);
                drawBitmapScale2(hpBar, x + 122, y + 180, LichView.chr[0].hp / (float) LichView.chr[0].hp_max, 1);
                drawBitmapScale2(spBar, x + 122, y + 208, LichView.chr[0].sp / (float) LichView.chr[0].sp_max, 1);

                p.setTextSize(18f);
                p.setColor(0xffffffff);
                p.setShadowLayer(2, 1, 1, 0xff000000);

                drawText("HP", x + 124, y + 184);
                drawText("SP", x + 124, y + 212);

                txt = ""+(int)LichView.chr[0].hp;
                drawText(txt, 236 - p.measureText(txt)+x, y + 184);
                txt = ""+(int)LichView.chr[0].sp;
                drawText(txt, 236 - p.measureText(txt)+x, y + 212);
                if (LichView.appStatN == LichView.ST_DUNGEON) {
                	if (LichView.pinchHp) {
                        if (Math.abs(LichView.nowTime%1500)<500) {
                        	drawBitmapScaleCenter(iconAlert,260,184,0.5f);
                        } else if (Math.abs(LichView.nowTime%1500)<1000) {
                        	drawBitmapScaleCenter(iconAlert2,260,184,0.5f);
                        	
                        }
                    }
                	if (LichView.pinchSp) {
                        if (Math.abs(LichView.nowTime%1500)<500) {
                        	drawBitmapScaleCenter(iconAlert,260,214,0.5f);
                        } else if (Math.abs(LichView.nowTime%1500)<1000) {
                        	drawBitmapScaleCenter(iconAlert2,260,214,0.5f);
                        	
                        }
                    }

                }

        //ブレイブ表示
                if (!battleOn && LichView.subStat != 12 && LichView.subStat != 67 && LichView.subStat != 31 && LichView.subStat != 29
                		 && LichView.subStat != 68 && LichView.subStat != 69 && LichView.subStat != 70 && LichView.subStat != 30 && LichView.subStat != 71) {
                    drawBitmap(braveWin, 5, 365);
                    p.setColor(0xffffffff);

                    long ms = ((LichView.braveMaxTime - LichView.nowTime)/1000);
                    long mt = ms/60;

                    String bsec = Long.toString(ms%60);
                    String bmin = Long.toString(mt);

                    if (LichView.braveMaxTime - LichView.nowTime > 0) {
                        if (ms%60 < 10) {
                            //ブレイブ:EOL
                        	bsec = "0"+bsec;
                        }
                        if (mt >= 1 && mt < 10) {
                            //ブレイブ:EOL
                        	bmin = "0"+bmin;
                        }
                    }
                    drawBitmapCenter(brave0,5+ 85,400-3);

                    p.setShadowLayer(2, 2, 2, 0xff000000);
                    drawTextCenterX(((int)LichView.chr[0].brave)+"/"+((int)LichView.chr[0].brave_max),90,432-8);
                    drawTextCenterX("Recover "+(LichView.chr[0].recovery_time/60)+"min",90,453-6);
                    p.setShadowLayer(0, 2, 2, 0xff000000);
                    if (LichView.appStatN == LichView.ST_DUNGEON) {
                    	if (LichView.pinchBrave) {
                            if (Math.abs(LichView.nowTime%1500)<500) {
                            	drawBitmapScaleCenter(iconAlert,50,370,0.5f);
                            } else if (Math.abs(LichView.nowTime%1500)<1000){
                            	drawBitmapScaleCenter(iconAlert2,50,370,0.5f);
                            	
                            }
                        }

                    }
                }

                p.setShadowLayer(0, 0, 0, 0xff000000);

                if (xp[1] == 0 && yp[1] == 0) {
                    x = 0; y = 0;
                } else {
                    x = xp[1]; y = yp[1];
                }

                if (LichView.partyCnt > 0) {
                    drawBitmapScale(LichView.chr[1].face, x + 730, y + 113, 0.8f);
                    if (LichView.chr[1].hp <= 0) {
                        p.setColor(0x80ff0000);
                        Bitmap tmpFace = LichView.chr[1].face.copy(Bitmap.Config.ALPHA_8, true);
                        drawBitmapScale(tmpFace, x + 730, y + 113, 0.8f);
                        tmpFace.recycle();

                        if (LichView.chr[1].hp <= 0) {
                            p.setColor(0xffff0000);
                            p.setShadowLayer(2, 2, 2, 0xff000000);
                            drawTextRightX("Unconsciousness",x + 798, 182+y);
                            p.setShadowLayer(0, 2, 2, 0xff000000);
                        }
                    } else {
                        if (LichView.monFlag < LichView.dunMonCnt) {
                            if (battleOn) {
                                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 0 && LichView.actNo == 1 || LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 3) {

                                    int grade = (int)(LichView.nowTime%512)/2;
                                    if (grade > 127) {
                                        grade = 128-(grade-128);
                                    }
                                    p.setColor(0x80000000 |((grade+50)<<16)
                                    | (grade+50)<<8
                                    | (grade+50));

                                    Bitmap tmpFace = LichView.chr[1].face.copy(Bitmap.Config.ALPHA_8, true);
                                    drawBitmapScale(tmpFace, x + 730, y + 113, 0.8f);
                                    tmpFace.recycle();

                                    p.setColor(0xffffffff);
                                    drawBitmapCenter(triRight0, x + 599, y + 120);
                                    p.setColor(0xffffff|(254-grade)<<24);
                                    drawBitmapCenter(triRight1, x + 599, y + 120);
                                    p.setColor(0xffffffff);
                                } else {
                                    if (x != 0 || y != 0) {
                                        p.setColor(0x80ff0000);
                                        Bitmap tmpFace = LichView.chr[1].face.copy(Bitmap.Config.ALPHA_8, true);
                                        drawBitmapScale(tmpFace, x + 730, y + 113, 0.8f);
                                        tmpFace.recycle();
                                    }

                                }

                                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.actKind[1] != 0 && LichView.actKind[1] != 6 && LichView.chr[1].hp > 0) {
                                    p.setTextSize(18f);
                                    p.setColor(0xffffffff);
                                    p.setShadowLayer(2, 2, 2, 0xff000000);
                                    drawTextCenterX(""+actTxt[LichView.actKind[1]],x+762,y+ 113+59);
                                    p.setShadowLayer(0, 2, 2, 0xff000000);
                                }
                            }
                        }
                    }
                    drawBitmap(friendPlate, x + 614, y + 64);

                    p.setColor(0xffffffff);
                    p.setTextSize(18f);

                    txt = LichView.chr[1].name;
                    if (txt.length() > 9) {
                        txt = txt.substring(0, 10)+"･･･";
                    }
                    drawTextCenterX(txt, x + 709, 98+y);

                    p.setColor(0xff000000);
                    drawFillRect(x+630, 124+y, 94, 14);
                    drawFillRect(x+630, 152+y, 94, 14);

                    p.setTextSize(18f);

                    drawBitmapScale2(hpBar, x + 632, 126 + y, ((LichView.chr[1].hp)/(float)LichView.chr[1].hp_max)*0.75f, 1);
                    drawBitmapScale2(spBar, x + 632, 154 + y, ((LichView.chr[1].sp)/(float)LichView.chr[1].sp_max)*0.75f, 1);

                    p.setColor(0xffffffff);
                    p.setShadowLayer(2, 1, 1, 0xff000000);

                    drawText("HP", x + 634, 130 + y);
                    drawText("SP", x + 634, 158 + y);
                    p.setShadowLayer(0, 1, 1, 0xff000000);
                }

                if (LichView.partyCnt > 1) {
                    if (xp[2] == 0 && yp[2] == 0) {
                        x = 0; y = 0;
                    } else {
                        x = xp[2]; y = yp[2];
                    }

                    drawBitmapScale(LichView.chr[2].face, x + 730, y + 227, 0.8f);
                    if (LichView.chr[2].hp <= 0) {

                        p.setColor(0x80ff0000);
                        Bitmap tmpFace = LichView.chr[2].face.copy(Bitmap.Config.ALPHA_8, true);
                        drawBitmapScale(tmpFace, x + 730, y + 227, 0.8f);
                        tmpFace.recycle();

                        p.setColor(0xffff0000);
                        p.setShadowLayer(2, 2, 2, 0xff000000);
                        drawTextRightX("Unconsciousness",x + 798,294+y);
                        p.setShadowLayer(0, 2, 2, 0xff000000);
                    } else {
                        if (LichView.monFlag < LichView.dunMonCnt) {
                            if (battleOn) {
                                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 0 && LichView.actNo == 2 || LichView.appStat == LichView.ST_DUNGEON && LichView.subStat == 4) {
                                    int grade = (int)(LichView.nowTime%512)/2;
                                    if (grade > 127) {
                                        grade = 128-(grade-128);
                                    }
                                    p.setColor(0x80000000 |((grade+50)<<16)
                                    | (grade+50)<<8
                                    | (grade+50));
                                    Bitmap tmpFace = LichView.chr[2].face.copy(Bitmap.Config.ALPHA_8, true);
                                    drawBitmapScale(tmpFace, x + 730, y + 227, 0.8f);
                                    tmpFace.recycle();
                                    p.setColor(0xffffffff);
                                    drawBitmapCenter(triRight0, x + 599, y + 227+3);
                                    p.setColor(0xffffff|(254-grade)<<24);
                                    drawBitmapCenter(triRight1, x + 599, y + 227+3);
                                    p.setColor(0xffffffff);
                                } else {
                                    if (x != 0 || y != 0) {
                                        p.setColor(0x80ff0000);
                                        Bitmap tmpFace = LichView.chr[2].face.copy(Bitmap.Config.ALPHA_8, true);
                                        drawBitmapScale(tmpFace, x + 730, y + 227, 0.8f);
                                        tmpFace.recycle();
                                    }
                                }

                                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.actKind[2] != 0 && LichView.actKind[2] != 6 && LichView.chr[2].hp > 0) {
                                    p.setTextSize(18f);
                                    p.setColor(0xffffffff);
                                    p.setShadowLayer(2, 2, 2, 0xff000000);
                                    drawTextCenterX(""+actTxt[LichView.actKind[2]],x+762,y+ 227+57);
                                    p.setShadowLayer(0, 2, 2, 0xff000000);
                                }
                            }
                        }
                    }
                    drawBitmap(friendPlate, x + 614, y + 178);

                    p.setColor(0xffffffff);
                    p.setTextSize(18f);
                    txt = LichView.chr[2].name;
                    if (txt.length() > 9) {
                        txt = txt.substring(0, 10)+"･･･";
                    }
                    drawTextCenterX(txt, x + 709, 210+y);

                    p.setColor(0xff000000);
                    drawFillRect(x+630, 238+y, 94, 14);
                    drawFillRect(x+630, 266+y, 94, 14);

                    p.setTextSize(18f);

                    drawBitmapScale2(hpBar, x + 632, 240 + y, ((LichView.chr[2].hp)/(float)LichView.chr[2].hp_max)*0.75f, 1);
                    drawBitmapScale2(spBar, x + 632, 268 + y, ((LichView.chr[2].sp)/(float)LichView.chr[2].sp_max)*0.75f, 1);

                    p.setColor(0xffffffff);
                    p.setShadowLayer(2, 1, 1, 0xff000000);
                    drawText("HP", x + 634, 244 + y);
                    drawText("SP", x + 634, 272 + y);
                    p.setShadowLayer(0, 1, 1, 0xff000000);
                }
            }
        }

    }

    public void friendFaceDraw() {
        int x;
        int y;
        int[] xp = {0,0,0};
        int[] yp = {0,0,0};
        int fure = 0;
        // shake the acting character's face while the hit animation plays
        if (LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 5) {
            if (battleAnimeCnt > 4) {
                fure = 10 - (battleAnimeCnt - 5);
                if (fure < 1) {
                    fure = 1;
                }
                Random rand = new Random();
                x = rand.nextInt()%fure;
                y = rand.nextInt()%fure;
                xp[LichView.actNo] = x;
                yp[LichView.actNo] = y;
            }
        }

        if (xp[0] == 0 && yp[0] == 0) {
            x = 0; y = 0;
        } else {
            x = xp[0]; y = yp[0];
        }

        drawBitmap(bgPlate, 0, 92);
        String[] actTxt = new String[]{"","Attack","Skill","Item","Guard","Escape","unconsciousness"};

        p.setTextSize(18f);
        p.setColor(0xffffffff);

        drawBitmap(namePlate, x + 0, y + 68);
        String txt = LichView.friend.name;
        if (txt.length() > 19) {
            txt = txt.substring(0, 20)+"･･･";
        }
        drawTextCenterX(txt, x + 149, y + 100);

        drawBitmapCenter(faceFrame, x + 61, y + 177);
        drawBitmapCenter(LichView.friend.face, x + 61, y + 177);

        if (LichView.monFlag < LichView.dunMonCnt) {
            if (battleOn) {
                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 0 && LichView.actNo == 0 || LichView.appStatN == LichView.ST_DUNGEON && LichView.subStat == 2) {

                    // pulsing highlight brightness, rising and falling over time
                    int grade = (int)(LichView.nowTime%512)/2;
                    if (grade > 127) {
                        grade = 128-(grade-128);
                    }
                    p.setColor(0x80000000 | ((grade+50)<<16)
                    | (grade+50)<<8
                    | (grade+50));
                    Bitmap tmpFace = LichView.friend.face.copy(Bitmap.Config.ALPHA_8, true);
                    drawBitmapCenter(tmpFace, x + 61, y + 177);
                    tmpFace.recycle();
                    p.setColor(0xffffffff);
                    drawBitmapScaleCenter(LichView.tb[27].getImage(), x + 61+204, 175+y, 0.5f);
                    p.setColor(0xffffff|(254-grade)<<24);
                    drawBitmapScaleCenter(LichView.tb[27].getImage2(), x + 61+204, 175+y, 0.5f);
                    p.setColor(0xffffffff);
                } else {
                    if (x != 0 || y != 0) {

                        p.setColor(0x80ff0000);

                        Bitmap tmpFace = LichView.friend.face.copy(Bitmap.Config.ALPHA_8, true);
                        drawBitmapCenter(tmpFace, x + 61, y + 177);
                        tmpFace.recycle();
                    }
                }
                if (LichView.appStatN == LichView.ST_DUNGEON && LichView.actKind[0] != 0) {
                    p.setTextSize(18f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2, 2, 2, 0xff000000);
                    drawTextCenterX(actTxt[LichView.actKind[0]],x+61,y+ 177+43);
                    p.setShadowLayer(0, 2, 2, 0xff000000);
                }
            }
        }
        if (LichView.townFaceMode != 0) {
            if (LichView.townFaceMode == 1) {
                drawBitmap(lvFrame, x + 123, y + 127);
                drawBitmap(expBar, x + 132, y + 137);
                drawBitmap(braveWin, 5, 365);
                p.setTextSize(18f);
                p.setColor(0xffffffff);
                p.setShadowLayer(2, 1, 1, 0xff000000);
                drawText("LV " + LichView.friend.level, x + 140, y + 156);
                p.setShadowLayer(0, 0, 0, 0xff000000);

                p.setColor(0xff000000);
                drawFillRect(120, 178, x + 124, y + 14);
                drawFillRect(120, 206, x + 124, y + 14);
                drawBitmapScale2(hpBar, x + 122, y + 180, LichView.friend.hp / (float) LichView.friend.hp_max, 1);
                drawBitmapScale2(spBar, x + 122, y + 208, LichView.friend.sp / (float) LichView.friend.sp_max, 1);

                p.setTextSize(18f);
                p.setColor(0xffffffff);
                p.setShadowLayer(2, 1, 1, 0xff000000);

                drawText("HP", x + 124, y + 184);
                drawText("SP", x + 124, y + 212);

                txt = ""+(int)LichView.friend.hp;
                drawText(txt, 236 - p.measureText(txt)+x, y + 184);
                txt = ""+(int)LichView.friend.sp;
                drawText(txt, 236 - p.measureText(txt)+x, y + 212);

        //ブレイブ表示
                p.setColor(0xffffffff);

                drawBitmapCenter(brave0,5+ 85,400);

                p.setShadowLayer(2, 2, 2, 0xff000000);

                drawTextCenterX(((int)LichView.friend.brave)+"/"+((int)LichView.friend.brave_max),90,432);
                p.setShadowLayer(0, 0, 0, 0xff000000);
            }
        }
    }

    public void drawDbg(String text, int x, int y) {
        p.setTextSize(24f);
        drawText(text,x,y);
    }

	//タップボタン表示
	public void drawTapButton() {
		p.setTextSize(18);
		for(int i=0;i<122;i++) {
			if(LichView.tb[i].use) {
				if((i==3 || i==4) && LichView.subStat==12) {
					LichView.tb[i].action=false;
				}

				if(LichView.tutorialMode!=0 && (i==18 || i==19 || i==20)) {
					LichView.tb[i].drawButton2(c, p);
					drawBitmapCenter(tutorial_attack, 610,255);
				}
				else if((LichView.appStatN==LichView.ST_GUILD || LichView.appStatN==LichView.ST_GIFT) && (i==27 || i==28)) {
					LichView.tb[i].drawButton3(c, p);
				}
				else if(LichView.verCode >= LichConst.VERUP_3 && LichView.appStatN==LichView.ST_SHOP && (i==35 || i==36)) {
					LichView.tb[i].drawButton3(c, p);
				}
				else {
					if(LichView.tutorialMode!=0 && (i!=18 && i!=19)) {

					}
					if((LichView.loginBonus || shareBonus) && !LichView.getPresent && i!=23) {

					}
					else {
						LichView.tb[i].drawButton(c, p);
					}
				}

				if(i==5 && LichView.subStat==12) {
					if((LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {
						drawBitmap(winMultiBg2, 0, 353-0);
						drawBitmap(winMultiBg2, winMultiBg2.getWidth(), 353-0);
					}
				}
			}
		}

		for(int i=0;i<122;i++) {
			if(i!=5) {
				if(LichView.tb[i].use && LichView.tb[i].action) {
					if((i==3 || i==4) && LichView.subStat==12) {
						LichView.tb[i].action=false;
					}
					else {
						if((LichView.appStatN==LichView.ST_GUILD || LichView.appStatN==LichView.ST_GIFT) && (i==27 || i==28)) {
							LichView.tb[i].drawButton3(c, p);
						}
						else if(LichView.verCode >= LichConst.VERUP_3 && LichView.appStatN==LichView.ST_SHOP && (i==35 || i==36)) {
							LichView.tb[i].drawButton3(c, p);
						}
						else {
							if((LichView.loginBonus || shareBonus) && !LichView.getPresent && i!=23) {

							}
							else {
								LichView.tb[i].drawButton(c, p);
							}
						}
					}
				}
				if(LichView.tb[i].use) {
					if(i==96 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Papaya",
								"Papaya",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==7 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {		//ステータスボタン
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Status",
								"ステータス",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==14 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {		//装備ボタン
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Equipment",
								"装備",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==10 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {		//アイテムボタン
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Items",
								"アイテム",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==86 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {		//クエストボタン
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Quests",
								"クエスト",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==30 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {		//設定ボタン
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Options",
								"設定",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==31 && (LichView.getPresent || LichView.loginBonus || shareBonus)!=true) {		//終了ボタン
						p.setColor(Color.WHITE);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						String[] str={
								"Quit",
								"終了",
						};
						drawTextCenterX(str[LichView.userLang], LichView.tb[i].cx, LichView.tb[i].ry+10);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==74 && LichView.userSound==0) {		//丸×ONボタン
						drawBitmapCenter(b_multi_2, 312,105);
						p.setColor(0xFF505050);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						drawTextCenterX("ON", 312.0f, 105+7);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==75 && LichView.userSound==1) {		//丸×OFFボタン
						drawBitmapCenter(b_multi_2, 518,105);
						p.setColor(0xFF505050);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						drawTextCenterX("OFF", 518.0f, 105+7);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==115 && LichView.userSoundSE==0) {		//丸×ONボタン（SEボタン）
						drawBitmapCenter(b_multi_2, 312,165);
						p.setColor(0xFF505050);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						drawTextCenterX("ON", 312.0f, 165+7);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==116 && LichView.userSoundSE==1) {		//丸×OFFボタン（SEボタン）
						drawBitmapCenter(b_multi_2, 518,165);
						p.setColor(0xFF505050);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						drawTextCenterX("OFF", 518.0f, 165+7);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==117 && LichView.userBattleConfirm==0) {		//丸×ONボタン（戦闘確認ボタン）
						drawBitmapCenter(b_multi_2, 312,225);
						p.setColor(0xFF505050);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						drawTextCenterX("ON", 312.0f, 225+7);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==118 && LichView.userBattleConfirm==1) {		//丸×OFFボタン（戦闘確認ボタン）
						drawBitmapCenter(b_multi_2, 518,225);
						p.setColor(0xFF505050);
						p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
						drawTextCenterX("OFF", 518.0f, 225+7);
						p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
					}
					if(i==82 && shareBonus!=true) {
						drawBitmapCenter(iconAdd, 766, 126);
					}
					if(i==83 && shareBonus!=true) {
						drawBitmapCenter(iconAdd, 766, 240);
					}
				}
			}
		}
	}

	//タップボタン表示
	public void drawTapButtonFriendPage() {
		p.setTextSize(18);

		for(int i=0;i<122;i++) {
			if((i==37 || i==63 || i==108 || i==109 || i==23 || i==92) && LichView.tb[i].use) {

				if((i==3 || i==4) && LichView.subStat==12) {
					LichView.tb[i].action=false;
				}
				if(i==108 && LichView.friendNo==0 || i==109 && LichView.friendNo==LichView.guildList.length-1) {
					LichView.tb[i].drawButton2(c, p);
					p.setColor(0xFFA0A0A0);
					drawTextCenterX(LichView.tb[i].bName, LichView.tb[i].cx, LichView.tb[i].cy+7);
				}
				else {
					LichView.tb[i].drawButton(c, p);
				}

				if(i==5 && LichView.subStat==12) {
					p.setColor(0x99000000);
					drawFillRect(0, 344, 800, 136);
					p.setColor(Color.WHITE);
				}
			}
		}

		for(int i=0;i<122;i++) {
			if((i==37 || i==63 || i==108 || i==109 || i==23 || i==92) && LichView.tb[i].use && LichView.tb[i].action) {
				if((i==3 || i==4) && LichView.subStat==12) {
					LichView.tb[i].drawButton(c, p);
				}
			}
		}
	}

	//Title
	public void titleDraw() {
		try {
			if(segaLogo != null){
				segaLogo.recycle();
				segaLogo=null;
			}
			p.setTextSize(24);
			p.setColor(0xFFFF5050);
			if(titleBg==null || titleImg==null || startImg==null || segaLogoS==null){

			}
			else{
				drawBitmap(titleBg, 0, 10);

				drawBitmap(titleImg, 400-titleImg.getWidth()/2, 50);
				if((LichView.nowTime/300)%2 == 0) {
					drawBitmap(startImg, 400-startImg.getWidth()/2, 352);
				}

				drawBitmap(segaLogoS, 400-segaLogoS.getWidth()/2, 450);

			}

			if(LichView.verCode==LichConst.VER_BETA) {
				p.setTextSize(18);
				p.setColor(0xFFA0A0A0);
				p.setStyle(Style.STROKE);
				p.setStrokeWidth(3f);
				drawTextCenterX("This game is currently in open beta test.", 400, 360+60);
				drawTextCenterX("Check the website for more information.", 400, 380+60);
				p.setStyle(Style.FILL);
				p.setStrokeWidth(5);
				p.setColor(Color.BLACK);
				drawTextCenterX("This game is currently in open beta test.", 400, 360+60);
				drawTextCenterX("Check the website for more information.", 400, 380+60);
			}

			//ウインドウを使用しているときの描画処理
			if(LichView.subStat==8) {
				LichView.win2.drawWindow2();

				p.setTextSize(24);
				p.setColor(0xFFFFFFFF);
				drawText("本日のニュース", 200, 100);
				drawText("Lich テスト版でございます。", 210, 150);
				drawText("お楽しみくださいませ。", 210, 180);
				drawText("Lich Trial Edition", 210, 220);
			}
			drawTapButton();

		} catch (Exception e) {
		}
	}

	//キャラクターの作成
	public void chrMakeDraw() {
		c.clipRect(ox, oy, ox+800, oy+480, Region.Op.REPLACE);

		if(titleBg!=null) {
			titleBg.recycle();
			titleBg=null;
		    titleImg.recycle();
		    titleImg=null;
		    segaLogoS.recycle();
		    segaLogoS=null;
			startImg.recycle();
			startImg=null;
		}
		p.setTextSize(24);
		p.setColor(0x80FF5050);

		//背景
		int tmpx = (int)LichView.nowTime/100%800;
		if(mainBg!=null) {
			drawBitmap(mainBg, tmpx, 0);
			drawBitmap(mainBg, tmpx-800, 0);
			drawBitmap(mainBg, tmpx+800, 0);
		}

		if(LichView.subStat==9) {
			LichView.win2.drawWindow2();

			p.setTextSize(24);
			p.setColor(0xFFFFFFFF);
			p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
			if(LichView.userLang==1) {
				drawText("< "+LichView.ppyName+" > さん", 200, 100);
				drawText("[Fallen Realms] にようこそ！", 210, 150);
				drawText(" ", 210, 180);
				drawText("", 210, 210);
				drawText("まずは、この世界の", 210, 240);
				drawText("あなたの分身を作成しましょう。", 210, 270);
				drawText("", 210, 300);
			}
			else {
				drawText(LichView.ppyName+" !", 200, 100);
				drawText("Welcome to \"Fallen Realms!\"", 210, 150);
				drawText(" ", 210, 180);
				drawText("", 210, 210);
				drawText("Your first task is to create", 210, 240);
				drawText("the character you will ", 210, 270);
				drawText("control in this world.", 210, 300);
			}
			p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
		}
		else if(LichView.subStat==10 || LichView.subStat==11) {
			p.setColor(0xFF000000);

			int jno=LichView.chr[0].job;
			float tscx = scx;
			drawBitmap(jobImg[(jno+1)%3][0][2], 300+tscx, 28);
			drawBitmap(jobImg[(jno+1)%3][1][2], 424+tscx, 28);
			drawBitmap(jobImg[(jno+2)%3][0][2], -300+tscx, 28);
			drawBitmap(jobImg[(jno+2)%3][1][2], -176+tscx, 28);

			if(LichView.chr[0].sex==0) {
				drawBitmap(jobImg[jno][1][0], 124+tscx, 28);
				drawBitmap(jobImg[jno][0][1], 0+tscx, 28);
				drawBitmap(jobImg[jno][0][0], 0+tscx, 28);
			}
			else {
				drawBitmap(jobImg[jno][0][0], 0+tscx, 28);
				drawBitmap(jobImg[jno][1][1], 124+tscx, 28);
				drawBitmap(jobImg[jno][1][0], 124+tscx, 28);
			}

			LichView.win2.drawWindow2();

			p.setTextSize(32);
			p.setColor(0xFFFFFFFF);
			String[][] job={
					{
							"Warrior",
							"Mage",
							"Rogue",

					},
					{
							"Fighter",
							"Mage",
							"Rogue",
					},
			};
			String[][] jobExplain={
					{
							"【Warrior】",
							"Specializes in attacking",
							"with weapons, ",
							"learning skills that make",
							"use of sword strikes.",
							"【Mage】",
							"Specializes in attacking",
							"using skills,",
							"learning powerful",
							" magic.",
							"【Rogue】",
							"",
							"Learns a variety of skills ",
							"useful when exploring",
							"dungeons.",
					},
					{
							"【戦士】",
							"",
							"武器による攻撃が得意｡ ",
							"剣技を活かしたスキル",
							"を覚える｡",
							"【魔法使い】",
							"",
							"スキルによる攻撃が得意。 ",
							"強力な魔法を覚える｡",
							"",
							"【盗賊】",
							"",
							"ダンジョン探索に ",
							"役立つ多彩なスキルを",
							"覚える｡",
					},
			};
			String jtmp=job[0][LichView.chr[0].job];
			drawText(jtmp, 609-p.measureText(jtmp)/2, 100);
			p.setTextSize(24);
			p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);

			String[] sstr={
					"Male",
					"Female",
			};

			drawTextCenterX("【"+sstr[LichView.chr[0].sex]+"】", 609, 150);

			drawTextCenterX(jobExplain[LichView.userLang][LichView.chr[0].job*5+1], 609, 200);
			drawTextCenterX(jobExplain[LichView.userLang][LichView.chr[0].job*5+2], 609, 230);
			drawTextCenterX(jobExplain[LichView.userLang][LichView.chr[0].job*5+3], 609, 260);
			drawTextCenterX(jobExplain[LichView.userLang][LichView.chr[0].job*5+4], 609, 290);
			p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);
			sceneTitleDraw("Job Select");

			if(LichView.subStat==11) {
				p.setColor(0x99000000);
				drawFillRect(0, 0, 800, 480);
				LichView.win1.drawWindow2();

				p.setTextSize(24);
				p.setColor(0xFFFFFFFF);
				p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
				if(LichView.userLang==1) {
					drawTextCenterX(job[1][LichView.chr[0].job]+"("+sstr[LichView.chr[0].sex]+")", 400, 190);
					drawTextCenterX("このキャラクターで宜しいですか？", 400, 250);
					drawTextCenterX("", 400, 330);
				}
				else {
					drawTextCenterX(job[0][LichView.chr[0].job]+" ("+sstr[LichView.chr[0].sex]+")", 400, 190);
					drawTextCenterX("Is this character okay?", 400, 250);
				}
				p.setShadowLayer(0.0f, 2.0f, 2.0f, Color.BLACK);

				drawBitmap(LichView.chr[0].face, 400-LichView.chr[0].face.getWidth()/2, 70);
			}
		}

		drawTapButton();
	}

	//***********************************************************
	//描画メソッド
	//***********************************************************
	
	//マイページ表示
	public void myPageDraw(){
		try{
		//背景描画
		LichView.lcDraw2.drawBase();
		
		p.setTextSize(24);
		p.setColor(0x80ff5050);
		
		p.setTextSize(12);
		p.setColor(0xff5050ff);
		drawText("ID  :" + SocialApi.ppyId, 5, 55);
		
		p.setTextSize(24);
		
		//マイフェイス表示
		p.setColor(0xffffffff);
		p.setShadowLayer(0.0f, 0.0f, 0.0f, 0xff505050);
		myFaceDraw();
		
		if(LichView.avatarImg != null){
			drawBitmap(LichView.avatarImg, 200, 63);
		}
		
		//インフォバーベース描画
		p.setShadowLayer(0.0f, 0.0f, 0.0f, 0xff505050);
		drawBitmapCenter(infoBar, 415, 25);
		
		//スクロールテキスト更新
		infoWid = (int)p.measureText(infoText);
		infoX += 3;
		infoX = (infoX % infoWid);
		p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
		p.setColor(0xFFffffff);
		c.clipRect(238+ox, 0+oy, 593+ox, 50+oy, Region.Op.REPLACE);
		drawText(infoText, 263 - infoX, 32);
		c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
		
		//ログインボーナスがある場合はログインボーナスを表示
		if(LichView.verCode >= LichConst.VERUP_2 && LichView.getPresent){
			drawPresent(true);
		} else if(LichView.loginBonus){
			if(LichView.verCode >= LichConst.VER_RELEASE){
				if(LichView.loginBonusMode == 1){ //通常ログインボーナス画面
					drawBitmapCenter(winSpecial, 400, 240);
					p.setColor(0xffffffff);
					p.setTextSize(32);
					
					strArray = HttpCommunication.systemDialog[0].contents.split("\\\\n");
					StringPlus[][] sp = new StringPlus[strArray.length][];
					StringPlus.replaceKakuKakko(sp, strArray, p);
					
					for(int i=0; i<sp.length; i++){
						int dX = 0;
						for(int j=0; j<sp[i].length; j++){
							float x = 400-p.measureText(strArray[i])/2 + dX;
							p.setColor(sp[i][j].color);
							drawText(sp[i][j].str, x, i*32+120);
							dX += sp[i][j].measure;
						}
					}
					
				} else if(LichView.loginBonusMode == 2){ //デイリーログインボーナス
					/* 
					 * LichView.openTreasureBoxNum
					 * が開いている宝箱の数を表す
					*/
					
					drawBitmapCenter(winSpecial, 400, 240);
					
					p.setTextSize(40);
					p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
					p.setColor(0xffffff00);
					
					if(LichView.userLang == 0){
						drawTextCenterX("Daily Login Bonus", 400, 125);
					}else{
						drawTextCenterX("デイリーログインボーナス", 400, 125);
					}
					p.setShadowLayer(0.0f, 0.0f, 0.0f, 0x00000000);
					drawBitmapScaleCenter(treasureBox, 200, 217, 0.5f);
					drawBitmapScaleCenter(treasureBox, 300, 217, 0.5f);
					drawBitmapScaleCenter(treasureBox, 400, 217, 0.5f);
					drawBitmapScaleCenter(treasureBox, 500, 217, 0.5f);
					drawBitmapScaleCenter(treasureBox, 600, 217, 0.5f);
					
					p.setTextSize(24);
					p.setShadowLayer(0.0f, 0.0f, 0.0f, 0x00000000);
					p.setColor(0xffffffff);
					drawTextCenterX("DAY 1", 200, 280);
					drawTextCenterX("DAY 2", 300, 280);
					drawTextCenterX("DAY 3", 400, 280);
					drawTextCenterX("DAY 4", 500, 280);
					drawTextCenterX("DAY 5", 600, 280);
					
					float bairitsu = 0;
					
					if(LichView.treasureBoxFrameCount == 0){
						bairitsu = 1.0f;
					}else if(LichView.treasureBoxFrameCount == 1){
						bairitsu = 0.9f;
					}else if(LichView.treasureBoxFrameCount == 2){
						bairitsu = 0.8f;
					}else if(LichView.treasureBoxFrameCount == 3){
						bairitsu = 0.7f;
					}else if(LichView.treasureBoxFrameCount == 4){
						bairitsu = 0.6f;
					}else if(LichView.treasureBoxFrameCount == 5){
						bairitsu = 0.5f;
					}else if(LichView.treasureBoxFrameCount == 6){
						bairitsu = 0.4f;
					}else if(LichView.treasureBoxFrameCount == 7){
						bairitsu = 0.3f;
					}else{
						if(bairitsu <= 0.3f){
							bairitsu = 0.3f;
						}
					}
					
					if(LichView.treasureBoxFrameCount < 15){
						LichView.treasureBoxFrameCount += 1;
					}
					
					if(LichView.openTreasureBoxNum == 1){
						drawBitmapScaleCenter(v_mark, 200, 217, bairitsu);
					}else if(LichView.openTreasureBoxNum == 2){
						drawBitmapScaleCenter(v_mark, 200, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 300, 217, bairitsu);
					}else if(LichView.openTreasureBoxNum == 3){
						drawBitmapScaleCenter(v_mark, 200, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 300, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 400, 217, bairitsu);
					}else if(LichView.openTreasureBoxNum == 4){
						drawBitmapScaleCenter(v_mark, 200, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 300, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 400, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 500, 217, bairitsu);
					}else{
						drawBitmapScaleCenter(v_mark, 200, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 300, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 400, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 500, 217, 0.3f);
						drawBitmapScaleCenter(v_mark, 600, 217, bairitsu);
					}
					
				} else if(LichView.loginBonusMode == 3){ //宝箱
					
					p.setShadowLayer(0.0f, 0.0f, 0.0f, 0x00000000);
					
					drawBitmapCenter(winSpecial, 400, 240);
					
					try{
						if(loginBonusItem != null){
							
							//アイテム用画像
							try{drawBitmap(loginBonusItem, 150, 130);}
							catch(Exception e){
								//アニメーション表示
								int temp = LichView.mainCnt%20;
								
								if(nl[temp] != null){
									drawBitmapScaleCenter(nl[temp], 241, 247, 1f); 
								}
							}
							
							p.setColor(0xffffffff);
							p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
							
							Bitmap itemIconBitmap = null;
							
							String[] str1 = {"Contained",""};
							String[] str2 = {"","が入っていた！"};
							
							//単品アイテム
							if(!HttpCommunication.loginBonusItemId.equals("")){
								str2[0] = M_Item.selectByPK(LichView.itemM, HttpCommunication.loginBonusItemId).name;
								str1[1] = M_Item.selectByPK(LichView.itemM, HttpCommunication.loginBonusItemId).name_jp;
								
								switch(M_Item.selectByPK(LichView.itemM, HttpCommunication.loginBonusItemId).kind){
								case 1: itemIconBitmap = iconWeapon; break;
								case 2: itemIconBitmap = iconHelmet; break;
								case 3: itemIconBitmap = iconArmor; break;
								case 4: itemIconBitmap = iconShield; break;
								default: itemIconBitmap = iconItem; break;
								}
							}else if(HttpCommunication.loginBonusRedOrb > 0){ //赤オーブ
								str2[0] = "Red Orb x " + (int)HttpCommunication.loginBonusRedOrb;
								str1[1] = "オーブ(赤) x " + (int)HttpCommunication.loginBonusRedOrb;
								itemIconBitmap = iconItem;
							}else if(HttpCommunication.loginBonusBlueOrb > 0){ //青オーブ
								str2[0] = "Blue Orb x " + (int)HttpCommunication.loginBonusBlueOrb;
								str1[1] = "オーブ(青) x " + (int)HttpCommunication.loginBonusBlueOrb;
								itemIconBitmap = iconItem;
							}else if(HttpCommunication.loginBonusYellowOrb > 0){ //黄オーブ
								str2[0] = "Yellow Orb x " + (int)HttpCommunication.loginBonusYellowOrb;
								str1[1] = "オーブ(黄) x " + (int)HttpCommunication.loginBonusYellowOrb;
								itemIconBitmap = iconItem;
							}
							
							drawTextCenterX(str1[LichView.userLang], 500, 215);
							drawTextCenterX(str2[LichView.userLang], 500, 240);
							
							try{
								drawBitmapCenter(itemIconBitmap, 500, 165);
							}catch(Exception e){
							}
							
							p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xff000000);
							
						}else{
							//アニメーション表示
							int temp = LichView.mainCnt%20;
							
							if(nl[temp] != null){
								drawBitmapScaleCenter(nl[temp], 241, 247, 1f); 
							}
						}
					 }catch(Exception e){
					 }
				}
				
			}else{ //原始的ログインボーナス画面
				LichView.win3.drawWindow2();
				
				p.setTextSize(24);
				p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
				p.setColor(0xffffffff);
				
				if(LichView.userLang == 0){					
					drawTextCenterX("Login Bonus!", 400, 170);
				}else{
					drawTextCenterX("ログインボーナス！", 400, 170);
				}
				
				p.setColor(0xffffffcc);
				drawLine(281, 180, 521, 180);
				
				p.setColor(0xffffffff);
				drawTextCenterX("x " + (int)HttpCommunication.loginBonusRedOrb, 411, 208);
				drawTextCenterX("x " + (int)HttpCommunication.loginBonusBlueOrb, 411, 233);
				drawTextCenterX("x " + (int)HttpCommunication.loginBonusYellowOrb, 411, 258);
				
				if(!HttpCommunication.loginBonusItemId.equals("")){
					Item item = M_Item.selectByPK(LichView.itemM, HttpCommunication.loginBonusItemId);
					
					if(LichView.userLang == 0){					
						drawTextCenterX("Item: " + item.name, 401, 308);
					}else{
						drawTextCenterX("Item: " + item.name_jp, 401, 308);
					}
				}
				
				p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xff000000);
				drawBitmapCenter(redIcon, 361, 200);
				drawBitmapCenter(blueIcon, 361, 225);
				drawBitmapCenter(yellowIcon, 361, 250);
				
				p.setColor(0xffffffcc);
				drawLine(281, 280, 521, 280);
			}
			
		}else if(shareBonus){ //ソーシャルボーナスを表示
			LichView.win3.drawWindow2();
			
			p.setTextSize(24);
			p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
			p.setColor(0xffffffff);
			
			if(LichView.userLang == 0){				
				drawTextCenterX("Party Rewards", 400, 170);
			}else{
				drawTextCenterX("パーティ報酬", 400, 170);
			}
			
			p.setColor(0xffffffcc);
			drawLine(281, 180, 521, 180);
			
			p.setColor(0xffffffff);
			drawTextCenterX("x " + (int)HttpCommunication.shareBonusRedOrb, 411, 208);
			drawTextCenterX("x " + (int)HttpCommunication.shareBonusBlueOrb, 411, 233);
			drawTextCenterX("x " + (int)HttpCommunication.shareBonusYellowOrb, 411, 258);
			drawTextCenterX("x " + HttpCommunication.shareBonusGold, 411, 308);
			
			p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xff000000);
			drawBitmapCenter(redIcon, 361, 200);
			drawBitmapCenter(blueIcon, 361, 225);
			drawBitmapCenter(yellowIcon, 361, 250);
			
			p.setColor(0xffffffcc);
			drawLine(281, 280, 521, 280);
			
			drawBitmapCenter(moneyIcon, 361, 300);
			
		}else if(diveBefore){ //冒険の再開を表示
			LichView.win1.setWindow2(195, 118, 410, 300, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			LichView.win1.drawWindow2();

			p.setColor(0xffffffff);
			p.setTextSize(18);
			
			if(LichView.userLang == 0){
				drawTextCenterX("There's a dungeon currently in-progress.", 400, 170);
				drawTextCenterX("Return to where you left off?", 400, 310);
				
				p.setTextSize(20);
				drawTextCenterX(LichView.dMap[LichView.mapNo].mapName, 400, 235);
				drawTextCenterX(">> " + LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400, 258);
				
				p.setTextSize(18);
			
			}else{
				drawTextCenterX("攻略中のダンジョンがあります", 400, 170);
				drawTextCenterX("攻略を続けますか？", 400, 310);
				
				p.setTextSize(20);
				drawTextCenterX(LichView.dMap[LichView.mapNo].mapName_jp, 400, 235);
				drawTextCenterX(">> " + LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo], 400, 258);
				
				p.setTextSize(18);
			}
			
		}else if(LichView.voteStars){ //評価の依頼を表示
			drawVoteStars();
		}
		
		if(LichView.getPresent){
			sceneTitleDraw("Gift");
		}else{
			sceneTitleDraw("My Base");
		}
		
		p.setTextSize(12);
		p.setShadowLayer(0.0f, 0.0f, 0.0f, 0xff505050);
		//クエストガイド点滅
		if(LichView.questgoyaMode == 1 && !LichView.getPresent && !LichView.loginBonus && ! shareBonus && !diveBefore
			&& !LichView.voteStars && !LichView.cannotDungeonDive && LichView.appStatN != LichView.ST_QUEST){
			int temp = LichView.lcDraw.tutorialFrameCount % 30;
			if(temp >= 0 && temp <= 14){
				drawBitmap(LichView.lcDraw.cursol_g_0, 485, 300);
			}else{
				drawBitmap(LichView.lcDraw.cursol_g_1, 485, 300);
			}
			LichView.lcDraw.tutorialFrameCount++;
			if(LichView.lcDraw.tutorialFrameCount == 1000){
				LichView.lcDraw.tutorialFrameCount = 0;
			}
		}
		
		if(LichView.cannotDungeonDive){
			LichView.win1.setWindow2(195, 118, 410, 300, 2, 0xffa35c28, 0xfff8b651, 0x99000000);
			LichView.win1.drawWindow2();
	
			p.setTextSize(18);
			p.setColor(0xffffffff);
	
			p.setShadowLayer(3.0f, 3.0f, 3.0f, 0xFF000000);
			if(LichView.userLang == 0){
				drawTextCenterX("You cannot continue any", 400, 220);
				drawTextCenterX("because you are unconscious.", 400, 245);
			}else{
				drawTextCenterX("戦闘不能になったため､", 400, 220);
				drawTextCenterX("マップを選択する事は出来ません。", 400, 245);
			}
			p.setShadowLayer(0.0f, 3.0f, 3.0f, 0xFF000000);
		}
		
		if(LichView.appStatN == LichView.ST_BASE){
			drawTapButton();
		}
		} catch(Exception e){
		}
	}

    public void drawVoteStars() {
        if (LichView.voteStarsMode == 1) {

            LichView.win1.setWindow2(80, 70, 640, 340, 2, 0xFFA35C28, 0xFFFB8B51, 0x99000000);
            LichView.win1.drawWindow2();

            p.setColor(0xFFFFFFFF);
            p.setTextSize(18f);

            if (LichView.userLang == 0) {
                drawTextCenterX("If you love the game, give us a good review on the Android Market!", 800f / 2f, 100f);
                drawLine(200, 120, 600, 120);
                String str = "Post your Invitation Code and a great review about the game\\n" +
                        "on the Android Market.\\n" +
                        "When a player enters your Invitation Code from the Options\\n" +
                        "\"Enter Invitation Code\", you will both receive a" +
                        " [" + M_Item.selectByPK(LichView.itemM, LichView.invite_item_id).name + "]" +
                        "x[" + LichView.invite_num + "].\\n" +
                        "Please note：(1) Up to [" + LichView.invite_max + "] of your referred players will receive a free reward\\n" +
                        "(2) You can also check your Invitation Code from the Options";

                String[] str_split = str.split("\\\\n");
                StringPlus[][] str_split_sp = new StringPlus[str_split.length][];
                StringPlus.replaceKakuKakko(str_split_sp, str_split, p);
                for (int j = 0; j < str_split_sp.length; j++) {
                    int measure = 0;
                    //描画
                    for (int m = 0; m < str_split_sp[j].length; m++) {
                        float x = (800f / 2f) - p.measureText(str_split[j]) / 2f + measure;
                        p.setColor(str_split_sp[j][m].color);
                        drawText(str_split_sp[j][m].str, x, j * 20 + 160);
                        measure += str_split_sp[j][m].measure;
                    }
                }

                drawTextCenterX("Your Invitation Code:", 800f / 2f, 290f);

                String id_s = "[" + Integer.toHexString(LichView.ppyId) + "]";

                str_split = id_s.split("\\\\n");
                str_split_sp = new StringPlus[str_split.length][];
                StringPlus.replaceKakuKakko(str_split_sp, str_split, p);
                for (int j = 0; j < str_split_sp.length; j++) {
                    int measure = 0;
                    //描画
                    for (int m = 0; m < str_split_sp[j].length; m++) {
                        p.setTextSize(40);
                        float x = (800f / 2f + 10f) - p.measureText(str_split[j]) / 2f + measure;
                        p.setColor(str_split_sp[j][m].color);
                        drawText(str_split_sp[j][m].str, x, 325);
                        measure += str_split_sp[j][m].measure;
                    }
                }

            } else {
                drawTextCenterX("このゲームの魅力を伝えて下さい！", 800f / 2f, 100f);
                drawLine(200, 120, 600, 120);
                String str = "Android Marketの評価ページに、あなたのIDを\\n" +
                        "記載してFallen Realmsの魅力を投稿しよう！\\n" +
                        "あなたのIDをオプション画面で入力してくれた人がいたら、\\n" +
                        "お互いに[" + M_Item.selectByPK(LichView.itemM, LichView.invite_item_id).name_jp + "]を" +
                        "[" + LichView.invite_num + "]個プレゼントします！\\n" +
                        "（紹介者へのプレゼントは最大[" + LichView.invite_max + "]人分までとなります。\\n" +
                        "また、あなたのIDはオプション画面でも確認できます。）";

                String[] str_split = str.split("\\\\n");
                StringPlus[][] str_split_sp = new StringPlus[str_split.length][];
                StringPlus.replaceKakuKakko(str_split_sp, str_split, p);
                for (int j = 0; j < str_split_sp.length; j++) {
                    int measure = 0;
                    //描画
                    for (int m = 0; m < str_split_sp[j].length; m++) {
                        float x = (800f / 2f) - p.measureText(str_split[j]) / 2f + measure;
                        p.setColor(str_split_sp[j][m].color);
                        drawText(str_split_sp[j][m].str, x, j * 20 + 160);
                        measure += str_split_sp[j][m].measure;
                    }
                }

                drawTextCenterX("あなたのID", 800f / 2f, 290f);

                String id_s = "[" + Integer.toHexString(LichView.ppyId) + "]";

                str_split = id_s.split("\\\\n");
                str_split_sp = new StringPlus[str_split.length][];
                StringPlus.replaceKakuKakko(str_split_sp, str_split, p);
                for (int j = 0; j < str_split_sp.length; j++) {
                    int measure = 0;
                    //描画
                    for (int m = 0; m < str_split_sp[j].length; m++) {
                        p.setTextSize(40);
                        float x = (800f / 2f + 10f) - p.measureText(str_split[j]) / 2f + measure;
                        p.setColor(str_split_sp[j][m].color);
                        drawText(str_split_sp[j][m].str, x, 325);
                        measure += str_split_sp[j][m].measure;
                    }
                }
            }
        }
    }

    public void friendPageDraw() {

        LichView.lcDraw2.drawBase();
        p.setTextSize(12);
        p.setColor(0xFF5050FF);
        drawText("ID  :" + SocialApi.ppyId, 5, 55);
        p.setTextSize(24);
        p.setColor(0xFFFFFFFF);
        friendFaceDraw();

        //フレンドアバター描画
        if (LichView.avatarImg != null) {
            drawBitmap(LichView.avatarImg, 200, 63);
        }

        p.setTextSize(12);
        p.setShadowLayer(0, 0, 0, 0xFF505050);
        sceneTitleDraw("Friend's Base");
        drawBitmap(braveWin, 621, 5);
        p.setColor(0xFFFFFFFF);

        //時間の描画
        int fTime = HttpCommunication.user_pickup.lastpickup_time + LichView.orb_pickup_interval;
        int nowTime = (int) (LichView.nowTime / 1000);
        int total = fTime - nowTime;
        if (total > 0) {
            int surplus = 60 - (total % 60);
            if (surplus != 60) {
                total += surplus;
            }
        }
        if (LichView.pickupOrbNow == 1) {
            total = 0;
        }
        String hour = "00";
        String min = "00";
        if (total > 0) {
            if (total / 60 / 60 >= 10) {
                hour = "" + total / 60 / 60;
            } else {
                hour = "0" + total / 60 / 60;
            }
            int m = (total % 3600) / 60;
            if (m >= 10) {
                min = "" + m;
            } else {
                min = "0" + m;
            }
        }
        drawTextCenterX("Until next", 649 + 57, 42);
        drawTextCenterX("Orb appears", 649 + 57, 62);
        drawTextCenterX(hour + ":" + min, 649 + 57, 82);

        if (!LichView.nowLoading2) {
            if (LichView.existOrb) {
                drawBitmap(pika_24[pikaCount], pikaX, pikaY);
                pikaCount++;
                if (pikaCount == 24) {
                    pikaCount = 0;
                }
            }

            if (LichView.pickupOrbNow == 1) {
                LichView.win1.drawWindow2();
                p.setColor(0xFFFFFFFF);
                p.setTextSize(18f);
                p.setShadowLayer(2f, 2f, 2f, 0xFF000000);
                String[] str_split = LichView.pickupOrbMessage.split("\\\\n");
                for (int j = 0; j < str_split.length; j++) {
                    drawTextCenterX(str_split[j], 800f / 2f, j * 20 + 200);
                }
                p.setShadowLayer(0, 0, 0, 0);
            } else if (LichView.pickupOrbNow == 2) {
                LichView.win1.drawWindow2();
                p.setColor(0xFFFFFFFF);
                p.setTextSize(18f);
                p.setShadowLayer(2f, 2f, 2f, 0xFF000000);
                if (LichView.userLang == 0) {
                    drawTextCenterX("Not Your Friend.", 800f / 2f, 200f);
                } else {
                    drawTextCenterX("フレンドではありません。", 800f / 2f, 200f);
                }
                p.setShadowLayer(0, 0, 0, 0);
            }
            drawTapButtonFriendPage();
        }
    }

    /**
     * オプション画面の書き込み
     */
    public void optionDraw() {

        //背景
        p.setColor(0x99000000);
        drawFillRect(0, 0, 800, 480);
        p.setColor(0xFF000000);
        drawBitmap(windowDitail, 0, 4);
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        Bitmap downImg = Bitmap.createBitmap(windowDitail, 0, 0,
                windowDitail.getWidth(), windowDitail.getHeight(), matrix, false);

        drawBitmap(downImg, 0, 240);
        p.setTextSize(18.0f);
        p.setColor(0xFFFFFFFF);
        //ＢＧＭ
        drawTextRightX("BGM", 130 + 80, 112);
        drawTextRightX("SE", 130 + 80, 172);
        drawTextRightX("Battle command", 130 + 80, 220);
        drawTextRightX("confirmation popup", 130 + 80, 238);
        drawTextRightX("Rate the game", 130 + 80, 312);
        sceneTitleDraw("Options");

        //バージョン表示
        p.setColor(0xFF505050);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(5.0f);
        p.setTextSize(18.0f);
        drawText("Ver." + LichView.verName, 3, 480 - 20);

        p.setColor(0xFFFFFFFF);
        p.setStyle(Paint.Style.FILL);
        drawText("Ver." + LichView.verName, 3, 480 - 20);

        if (LichView.voteStars) {
            drawVoteStars();
        }

        drawTapButton();
    }

    /**
     * マップ画面の描画
     */
    public void myMapDraw() {
        p.setTextSize(24);
        p.setColor(0xFFFF5050);
        drawBitmapScale(LichView.dMap[LichView.selMap].mapImg, 80f, 0, 2);
        drawText("MAP", 1, 25);

        p.setTextSize(12);
        p.setColor(0xFF5050FF);
        drawText("Name:" + LichView.ppyName, 5, 40);
        drawText("ID  :" + LichView.ppyId, 5, 55);
        p.setTextSize(12);
        if (chrMode == 0) {
            chr_x += 5;
            if (chr_x >= 100) {
                chrMode = 1;
                chr_x = 100;
            }
        } else if (chrMode == 1) {
            chr_y -= 5;
            if (chr_y <= 150) {
                chrMode = 2;
                chr_y = 150;
            }
        } else if (chrMode == 2) {
            chr_x += 5;
            if (chr_x >= 500) {
                chrMode = 3;
                chr_x = 500;
            }
        } else if (chrMode == 3) {
            chr_y += 5;
            if (chr_y >= 250) {
                chrMode = 4;
                chr_y = 250;
            }
        } else if (chrMode == 4) {
            chr_x += 5;
            if (chr_x >= 650) {
                chrMode = 5;
                chr_x = 650;
            }
        } else if (chrMode == 5) {
            chr_y += 5;
            if (chr_y >= 430) {
                chrMode = 6;
                chr_y = 430;
            }
        } else if (chrMode == 6) {
            chr_x -= 10;
            if (chr_x <= 100) {
                chrMode = 1;
                chr_x = 100;
            }
        }
        drawTapButton();
    }

    public void quitConfirmDraw() {
        p.setColor(0xFF000000);
        drawFillRect(0, 0, 800, 480);

        LichView.win2.drawWindow2();

        p.setTextSize(24);
        p.setColor(0xFFFFFFFF);

        if (LichView.userLang == 0) {
            drawTextCenterX("Exiting game.", 800 / 2, 200);
            drawTextCenterX("Proceed?", 800 / 2, 230);
        } else {
            drawTextCenterX("ゲーム（アプリ）を終了します。", 800 / 2, 200);
            drawTextCenterX("よろしいですか？", 800 / 2, 230);
        }

        drawTapButton();
    }

    // カーソル画像を矩形の大きさに合わせて拡大描画する
    void drawRect3(int x, int cy, int wid, int hei) {
        int mWid = drumCursol.getWidth();
        int mHei = drumCursol.getHeight();
        hei += 30;
        drawBitmapScale2(drumCursol, x - 10, cy - hei / 2, (wid + 20) / (float) mWid, hei / (float) mHei);
    }



	public void museumDraw(boolean tc) {

        try {
            String[] text = new String[]{"Maps", "Dungeons", "Quests", "Enemies", "Items", "Relics",};
            switch (LichView.subStat) {
                case 35: {
                    int yCenter = 180;
                    float wAnd = 1.7f;//上下に延びた値
                    int selMax = 6;
                    wakuHeight = 80;
                    wakuWidth = 306;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;

                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (selMax * hei) - hei) {
                        scy = (selMax * hei) - hei;
                    }
                    LichView.museumMenuNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xff000000);
                    drawFillRect(0, 0, 1000, 1000);

                    for (int i = 0; i < selMax; i++) {
                        if (tc && LichView.museumMenuNo == i) {
                            drawBitmapCenter(menuButton1, 400, mpy + hei / 2);
                        } else {
                            drawBitmapCenter(menuButton0, 400, mpy + hei / 2);
                        }
                        p.setColor(0xfffffebf);
                        p.setTextSize(18.0f);
                        p.setShadowLayer(1.0f, 1.0f, 1.0f, 0xff000000);
                        drawTextCenterX(text[i], 400, mpy + hei / 2 + 7.0f);
                        p.setShadowLayer(0f, 1.0f, 1.0f, 0xff000000);
                        mpy += hei;
                    }

                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
                    p.setTextSize(18.0f);
                    p.setColor(0x99000000);
                    drawFillRect(0, 0, 800, yCenter - (int) (hei * wAnd));
                    drawFillRect(0, (int) (hei * wAnd) + yCenter, 800, 800 - ((int) (hei * wAnd) + yCenter));
                    drawFillRect(0, yCenter - (int) (hei * wAnd), 399 - wid / 2, (int) (hei * wAnd * 2));
                    drawFillRect((wid) / 2 + 1 + 400, yCenter - (int) (hei * wAnd), 399 - wid / 2, (int) (hei * wAnd * 2));
                    p.setColor(0xff000000);
                    drawBitmap(chara12, 500, 0);
                    drawBitmap(fukidashi, 70, 302);
                    p.setColor(0xffffffff);
                    String[] str = new String[]{"Welcome to the Museum!\nHere you can view the collections you have gathered so far.", "ミュージアムへようこそ！\nここでは今まで集めたコレクションを一覧で確認できます"};
                    String[] strArray = str[LichView.userLang].split("\n");
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    for (int i = 0; i < strArray.length; i++) {
                        drawText(strArray[i], 100, 376 + i * 20);
                    }
                    p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);

                    //外枠
                    drawRect2((int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印

                    sceneTitleDraw(text[LichView.museumMenuNo]);
                    break;
                }
                case 36: {


                    int yCenter = 270;
                    float wAnd = 1.74f;//上下に延びた値
                    p.setTextSize(18.0f);
                    wakuHeight = 82;
                    wakuWidth = 580;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;
                    drawBitmap(mainBg, 0, 0);
                    //描画
                    drawBitmap(multiWindow, 13, 63);
                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (LichView.userMapAllCount * hei) - hei) {
                        scy = (LichView.userMapAllCount * hei) - hei;
                    }
                    LichView.museumSubNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0, 0, 1000, 1000);
                    LichView.err = 425;
                    try {
                        for (int i = 0; i < LichView.userMapList.length; i++) {
                            p.setColor(0xffa9a9a9);
                            drawLine((int) (mpx) + 30, (int) mpy, (int) (mpx) + 550, (int) (mpy));
                            drawLine((int) (mpx) + 30, (int) (mpy) + hei, (int) (mpx) + 550, (int) (mpy) + hei);

                            LichView.err = 4250;
                            if (LichView.userMapList[i].img != null) {
                                drawBitmap(LichView.userMapList[i].img, 25 + mpx, 1 + mpy);//サムネイル座標
                            } else {
                                if (nl[19] != null) {
                                    drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 25 + mpx + 50, hei / 2 + mpy, 0.33f);
                                }
                            }
                            if (LichView.userMapList[i].new_flg) {
                                drawBitmap(new_0, 451 + mpx, 1 + mpy);//NEW座標
                            }
                            LichView.err = 4251;
                            if (LichView.userLang == 0) {
                                drawText(LichView.userMapList[i].name, 165 + mpx, 35 + mpy);//文字座標
                            } else {
                                drawText(LichView.userMapList[i].name_jp, 165 + mpx, 35 + mpy);//文字座標
                            }

                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            LichView.err = 4253;

                            mpy += hei;
                        }
                    } catch (Exception ex) {
                    }
                    LichView.err = 43;
                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    if (tc) {
                        //選択
                        if (LichView.userMapList.length > 0) {
                            p.setColor(0x80969696);
                            drawFillRect((int) (mpx + 5), (int) (yCenter - ((scy + hei / 2) % hei)) + 1, wid - 10, hei - 2);
                        }
                    }


                    //当てはまるものがない
                    if (LichView.userMapList.length == 0) {
                        p.setColor(0xffffffff);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX("Empty", 400, yCenter + 8);
                        } else {
                            drawTextCenterX("ありません", 400, yCenter + 8);
                        }
                        p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(0xff000000);
                    drawFillRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));
                    p.setColor(0xffffffff);
                    drawRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);
                    int barHei;
                    if (LichView.userMapAllCount <= 0) {
                        barHei = (int) (hei * wAnd * 2);
                    } else {
                        barHei = (int) (hei * wAnd * 2 / LichView.userMapAllCount);
                    }
                    LichView.err = 44;
                    int barPos = (int) (2 + (hei * 2 * wAnd - barHei - 3) * scy / ((LichView.userMapAllCount * hei) - hei));

                    for (int i = 0; i < 4; i++) {
                        p.setColor((107 + 37 * i) << 16 | 0xff000000);
                        drawFillRect((int) ((mpx + wid + 10)) + 2 + i, (int) ((yCenter - (hei * wAnd)) + barPos), 6 - i, barHei);
                    }

                    p.setColor(0xff5a5a5a);
                    drawRect((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    p.setColor(0xffa0a0a0);
                    drawRect((int) (mpx + 1), (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);
                    //外枠
                    drawRect2((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0xff505050);
                    LichView.err = 45;
                    break;
                }
                case 37: {
                    p.setColor(0xff000000);
                    drawBitmap(bg_main, 0, 0);
                    p.setColor(0xff000000);
                    drawBitmap(windowDitail, 0, 4);
                    Matrix flip = new Matrix();
                    flip.preScale(1, -1);
                    Bitmap sea3_2 = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), flip, false);
                    drawBitmap(sea3_2, 0, 240);
                    drawBitmapCenter(LichView.userMapList[LichView.museumMode].bg_img, 420 - 210, 240);

                    //タイトル
                    p.setTextSize(18.0f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000cff);
                    if (LichView.userLang == 0) {
                        drawTextCenterX(LichView.userMapList[LichView.museumMode].name, 420 + 185, 80);//文字座標
                        drawTextCenterX(LichView.userMapList[LichView.museumMode].name, 420 + 185, 80);//文字座標
                    } else {
                        drawTextCenterX(LichView.userMapList[LichView.museumMode].name_jp, 420 + 185, 80);//文字座標
                        drawTextCenterX(LichView.userMapList[LichView.museumMode].name_jp, 420 + 185, 80);//文字座標
                    }
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0x0ff00cff);

                    int mpy = 123;


                    p.setColor(0xffb5b5b5);
                    p.setColor(0xffffffff);

                    p.setTextSize(18.0f);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    int i = mpy + 30;
                    String str;
                    if (LichView.userLang == 0) {
                        str = LichView.userMapList[LichView.museumMode].description;
                    } else {
                        str = LichView.userMapList[LichView.museumMode].description_jp;
                    }
                    strArray = str.split("\\\\n");
                    for (i = 0; i < strArray.length; i++) {
                        drawTextCenterX(strArray[i], 605, 153 + i * 20);
                    }


                    p.setShadowLayer(0f, 0f, 0f, 0);
                    break;
                }
                case 38: {
                    int yCenter = 270;
                    float wAnd = 1.4f;//上下に延びた値
                    p.setTextSize(18.0f);
                    wakuHeight = 100;
                    wakuWidth = 580;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;
                    drawBitmap(mainBg, 0, 0);
                    //描画
                    drawBitmap(multiWindow, 13, 63);
                    LichView.err = 42;
                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (LichView.userDungeonAllCount * hei) - hei) {
                        scy = (LichView.userDungeonAllCount * hei) - hei;
                    }
                    LichView.museumSubNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0, 0, 1000, 1000);
                    LichView.err = 425;
                    try {
                        for (int i = 0; i < LichView.userDungeonList.length; i++) {
                            p.setColor(0xffa9a9a9);
                            drawLine((int) (mpx) + 30, (int) mpy, (int) (mpx) + 550, (int) (mpy));
                            drawLine((int) (mpx) + 30, (int) (mpy) + hei, (int) (mpx) + 550, (int) (mpy) + hei);

                            LichView.err = 4250;
                            drawBitmap(LichView.userDungeonList[i].icon, 15 + mpx, 1 + mpy);
                            if (LichView.userDungeonList[i].new_flg) {
                                drawBitmap(new_0, 451 + mpx, 1 + mpy);//NEW座標
                            }
                            LichView.err = 4251;
                            if (LichView.userLang == 0) {
                                drawText(LichView.userDungeonList[i].name, 145 + mpx, 26 + mpy);//文字座標
                            } else {
                                drawText(LichView.userDungeonList[i].name_jp, 145 + mpx, 26 + mpy);//文字座標
                            }

                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            LichView.err = 4253;
                            p.setColor(0xffffffff);
                            drawText("Dungeon Length: " + LichView.userDungeonList[i].distance + "   BRAVE per step: " + (int) LichView.userDungeonList[i].brave, 145 + mpx, 46 + mpy);
                            drawText("Dungeon Reward:", 145 + mpx, 66 + mpy);
                            drawText(LichView.userDungeonList[i].reward, 145 + mpx, 86 + mpy);
                            mpy += hei;
                        }
                    } catch (Exception ex) {
                    }
                    LichView.err = 43;
                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    if (tc) {
                        //選択
                        if (LichView.userDungeonAllCount > 0) {
                            p.setColor(0x80969696);
                            drawFillRect((int) (mpx + 5), (int) (yCenter - ((scy + hei / 2) % hei)) + 1, wid - 10, hei - 2);
                        }
                    }

                    //当てはまるものがない
                    if (LichView.userDungeonAllCount == 0) {
                        p.setColor(0xffffffff);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX("Empty", 400, yCenter + 8);
                        } else {
                            drawTextCenterX("ありません", 400, yCenter + 8);
                        }
                        p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(0xff000000);
                    drawFillRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));
                    p.setColor(0xffffffff);
                    drawRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);
                    int barHei;
                    if (LichView.userDungeonAllCount <= 0) {
                        barHei = (int) (hei * wAnd * 2);
                    } else {
                        barHei = (int) (hei * wAnd * 2 / LichView.userDungeonAllCount);
                    }
                    LichView.err = 44;
                    int barPos = (int) (2 + (hei * 2 * wAnd - barHei - 3) * scy / ((LichView.userDungeonAllCount * hei) - hei));

                    for (int i = 0; i < 4; i++) {
                        p.setColor((107 + 37 * i) << 16 | 0xff000000);
                        drawFillRect((int) ((mpx + wid + 10)) + 2 + i, (int) ((yCenter - (hei * wAnd)) + barPos), 6 - i, barHei);
                    }

                    p.setColor(0xff5a5a5a);
                    drawRect((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    p.setColor(0xffa0a0a0);
                    drawRect((int) (mpx + 1), (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);
                    //外枠
                    drawRect2((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0xff505050);
                    LichView.err = 45;
                    break;
                }
                case 39: {
                    p.setColor(0xff000000);
                    drawBitmap(bg_main, 0, 0);
                    p.setColor(0xff000000);
                    drawBitmap(windowDitail, 0, 4);
                    Matrix flip = new Matrix();
                    flip.preScale(1, -1);
                    Bitmap sea3_2 = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), flip, false);
                    drawBitmap(sea3_2, 0, 240);
                    drawBitmapCenter(LichView.userDungeonList[LichView.museumMode].bg_img1, 420 - 210, 240);
                    //タイトル
                    p.setTextSize(18.0f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000cff);
                    if (LichView.userLang == 0) {
                        drawTextCenterX(LichView.userDungeonList[LichView.museumMode].name, 420 + 185, 80);//文字座標
                        drawTextCenterX(LichView.userDungeonList[LichView.museumMode].name, 420 + 185, 80);//文字座標
                    } else {
                        drawTextCenterX(LichView.userDungeonList[LichView.museumMode].name_jp, 420 + 185, 80);//文字座標
                        drawTextCenterX(LichView.userDungeonList[LichView.museumMode].name_jp, 420 + 185, 80);//文字座標
                    }

                    p.setShadowLayer(0f, 3.0f, 3.0f, 0x0ff00cff);
                    int mpy = 123;

                    p.setColor(0xffb5b5b5);
                    p.setColor(0xffffffff);

                    p.setTextSize(18.0f);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    int i = mpy + 30;
                    String str;
                    if (LichView.userLang == 0) {
                        str = LichView.userDungeonList[LichView.museumMode].description;
                    } else {
                        str = LichView.userDungeonList[LichView.museumMode].description_jp;
                    }
                    strArray = str.split("\\\\n");
                    StringPlus[][] strPlus = new StringPlus[strArray.length][];
                    StringPlus.replaceKakuKakko(strPlus, strArray, p);
                    int measure;
                    float x;
                    for (i = 0; i < strPlus.length; i++) {
                        measure = 0;
                        for (int j = 0; j < strPlus[i].length; j++) {

                            x = 605 - (p.measureText(strArray[i])) / 2 + (float) measure;
                            p.setColor(strPlus[i][j].color);
                            drawText(strPlus[i][j].str, x, 153 + i * 20);
                            measure += strPlus[i][j].measure;
                        }


                    }


                    p.setShadowLayer(0f, 0f, 0f, 0);
                    break;
                }
                case 40: {
                    int yCenter = 270;
                    float wAnd = 1.74f;//上下に延びた値
                    p.setTextSize(18.0f);
                    wakuHeight = 80;
                    wakuWidth = 580;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;
                    drawBitmap(mainBg, 0, 0);
                    //描画
                    drawBitmap(multiWindow, 13, 63);
                    LichView.err = 42;
                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (LichView.questCount * hei) - hei) {
                        scy = (LichView.questCount * hei) - hei;
                    }
                    LichView.questMenuNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0, 0, 1000, 1000);
                    LichView.err = 425;
                    try {
                        for (int i = 0; i < LichView.questCount; i++) {
                            p.setColor(0xffa9a9a9);
                            drawLine((int) (mpx) + 30, (int) mpy, (int) (mpx) + 550, (int) (mpy));
                            drawLine((int) (mpx) + 30, (int) (mpy) + hei, (int) (mpx) + 550, (int) (mpy) + hei);

                            LichView.err = 4250;
                            drawBitmap(questIcon[LichView.questList[i].icon], 15 + mpx, 12 + mpy);

                            p.setColor(0xffffffff);
                            drawTextRightX("Reward:", 670, 26 + mpy);
                            String reward = "";
                            if (!LichView.questMaster[LichView.questList[i].quest_no].reward_item_id.equals("")) {
                                if (LichView.userLang == 0) {
                                    reward = "\"" + M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[i].quest_no].reward_item_id).name + "\"x" + (int) LichView.questMaster[LichView.questList[i].quest_no].reward_item_num + ", ";
                                } else {
                                    reward = "\"" + M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[i].quest_no].reward_item_id).name_jp + "\"x" + (int) LichView.questMaster[LichView.questList[i].quest_no].reward_item_num + ", ";
                                }
                            }
                            if (LichView.questMaster[LichView.questList[i].quest_no].reward_exp > 0) {
                                reward += "exp +" + LichView.questMaster[LichView.questList[i].quest_no].reward_exp + ", ";
                            }
                            if (LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb > 0) {
                                reward += LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb + " Red Orb" + (LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb >= 2 ? "s" : "") + ", ";
                            }
                            if (LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb > 0) {
                                reward += LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb + " Blue Orb" + (LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb >= 2 ? "s" : "") + ", ";
                            }
                            if (LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb > 0) {
                                reward += LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb + " Yellow Orb" + (LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb >= 2 ? "s" : "") + ", ";
                            }
                            if (LichView.questMaster[LichView.questList[i].quest_no].reward_gold > 0) {
                                reward += "Gold +" + LichView.questMaster[LichView.questList[i].quest_no].reward_gold + ", ";
                            }
                            if (reward.endsWith(", ")) {
                                reward = reward.substring(0, reward.length() - 2);
                            }
                            drawTextRightX(reward, 670, 60 + mpy);

                            if (LichView.questList[i].new_flg) {
                                drawBitmap(new_0, 80 + mpx, 37 + mpy);//NEW座標
                            }
                            LichView.err = 4251;
                            if (LichView.userLang == 0) {
                                drawText(LichView.questList[i].name, 75 + mpx, 26 + mpy);//文字座標
                            } else {
                                drawText(LichView.questList[i].name_jp, 75 + mpx, 26 + mpy);//文字座標
                            }

                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            LichView.err = 4253;

                            mpy += hei;
                        }
                    } catch (Exception ex) {
                    }
                    LichView.err = 43;
                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    if (tc) {
                        //選択
                        if (LichView.questCount > 0) {
                            p.setColor(0x80969696);
                            drawFillRect((int) (mpx + 5), (int) (yCenter - ((scy + hei / 2) % hei)) + 1, wid - 10, hei - 2);
                        }
                    }


                    //当てはまるものがない
                    if (LichView.questCount == 0) {
                        p.setColor(0xffffffff);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX("Empty", 400, yCenter + 8);
                        } else {
                            drawTextCenterX("ありません", 400, yCenter + 8);
                        }
                        p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(0xff000000);
                    drawFillRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));
                    p.setColor(0xffffffff);
                    drawRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);
                    int barHei;
                    if (LichView.questCount <= 0) {
                        barHei = (int) (hei * wAnd * 2);
                    } else {
                        barHei = (int) (hei * wAnd * 2 / LichView.questCount);
                    }
                    LichView.err = 44;
                    int barPos = (int) (2 + (hei * 2 * wAnd - barHei - 3) * scy / ((LichView.questCount * hei) - hei));

                    for (int i = 0; i < 4; i++) {
                        p.setColor((107 + 37 * i) << 16 | 0xff000000);
                        drawFillRect((int) ((mpx + wid + 10)) + 2 + i, (int) ((yCenter - (hei * wAnd)) + barPos), 6 - i, barHei);
                    }

                    p.setColor(0xff5a5a5a);
                    drawRect((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    p.setColor(0xffa0a0a0);
                    drawRect((int) (mpx + 1), (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);
                    //外枠
                    drawRect2((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0xff505050);
                    LichView.err = 45;
                    break;
                }
                case 41: {

                    String[] title = new String[]{" ", " "};
                    if (LichView.questList[LichView.questSelect].type == 1) {
                        title[0] = "Story Quests";
                        title[1] = "ストーリー";
                    } else if (LichView.questList[LichView.questSelect].type == 2) {
                        title[0] = "Extra Quests";
                        title[1] = "エクストラ";
                    } else if (LichView.questList[LichView.questSelect].type == 3) {
                        title[0] = "Daily Quests";
                        title[1] = "デイリー";
                    } else if (LichView.questList[LichView.questSelect].type == 4) {
                        title[0] = "Event Quests";
                        title[1] = "イベント";
                    }

                    p.setColor(0x99000000);
                    drawFillRect(0, 0, 800, 480);
                    p.setColor(0xff000000);
                    drawBitmap(bg_main, 0, 0);
                    p.setColor(0xff000000);
                    drawBitmap(windowDitail, 0, 4);
                    Matrix flip = new Matrix();
                    flip.preScale(1, -1);
                    Bitmap sea3_2 = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), flip, false);
                    drawBitmap(sea3_2, 0, 240);
                    
                    //タイトル
                    p.setTextSize(18.0f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000cff);

                    float tretx = drawTextCenterX(title[LichView.userLang], 400, 85);//文字座標
                    drawTextCenterX(title[LichView.userLang], 400, 85);//文字座標
                    tretx = drawTextCenterX(title[LichView.userLang], 400, 85);//文字座標


                    float retx;
                    if (LichView.userLang == 0) {
                        drawTextCenterX(LichView.questList[LichView.questSelect].name, 800 - 800 / 2, 105);//文字座標
                        drawTextCenterX(LichView.questList[LichView.questSelect].name, 800 - 800 / 2, 105);//文字座標
                        retx = drawTextCenterX(LichView.questList[LichView.questSelect].name, 800 - 800 / 2, 105);//文字座標
                    } else {
                        drawTextCenterX(LichView.questList[LichView.questSelect].name_jp, 800 - 800 / 2, 105);//文字座標
                        drawTextCenterX(LichView.questList[LichView.questSelect].name_jp, 800 - 800 / 2, 105);//文字座標
                        retx = drawTextCenterX(LichView.questList[LichView.questSelect].name_jp, 800 - 800 / 2, 105);//文字座標
                    }

                    if (retx > tretx) {
                        retx = tretx;
                    }

                    p.setShadowLayer(0f, 3.0f, 3.0f, 0x0ff00cff);
                    p.setColor(0xfffceb67);
                    int mpx;
                    if (LichView.userLang == 0) {
                        mpx = (int) p.measureText(LichView.questList[LichView.questSelect].name) / 2 + 402 - 2;
                    } else {
                        mpx = (int) p.measureText(LichView.questList[LichView.questSelect].name_jp) / 2 + 402 - 2;
                    }


                    int mpy = 95;
                    switch (LichView.questList[LichView.questSelect].status) {
                        case 0:
                            drawBitmap(new_0, 780 - new_0.getWidth(), mpy - 23);
                            break;
                        case 1:
                            p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                            drawTextRightX("Accepted", 780, mpy);
                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            break;
                        case 2:
                            drawBitmap(clear_0, 780 - clear_0.getWidth(), mpy - 23);
                            break;
                    }
                    p.setColor(0xffffffff);
                    drawBitmap(questIcon[LichView.questList[LichView.questSelect].icon], retx - 65, 66);

                    mpy = 123;
                    if (LichView.questList[LichView.questSelect].type == 1) {
                        mpx = 410;
                        drawBitmapScale(questMap, 64, 153, 0.72f);
                        p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX(LichView.questList[LichView.questSelect].mapName, 66 + 140, 350);//地図名
                        } else {
                            drawTextCenterX(LichView.questList[LichView.questSelect].mapName_jp, 66 + 140, 350);//地図名
                        }

                        p.setShadowLayer(0f, 3.0f, 3.0f, 0xff000000);
                        drawBitmapScaleCenter(line_0, 580, mpy, 1.5f);//ライン
                        drawBitmapScaleCenter(line_0, 580, mpy + 175, 1.5f);//ライン
                    } else {
                        mpx = 230;
                        drawBitmapScaleCenter(line_0, 400, mpy, 1.5f);//ライン
                        drawBitmapScaleCenter(line_0, 400, mpy + 175, 1.5f);//ライン
                    }


                    p.setColor(0xffb5b5b5);
                    p.setColor(0xffffffff);

                    p.setTextSize(18.0f);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    int i = mpy + 30;
                    String str;
                    if (LichView.userLang == 0) {
                        str = LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].description;
                    } else {
                        str = LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].description_jp;
                    }
                    String[] strArray = str.split("\\\\n");
                    StringPlus[][] strPlus = new StringPlus[strArray.length][];
                    StringPlus.replaceKakuKakko(strPlus, strArray, p);
                    int measure;
                    float x;
                    for (i = 0; i < strPlus.length; i++) {
                        measure = 0;
                        for (int j = 0; j < strPlus[i].length; j++) {
                            if (LichView.questList[LichView.questSelect].type == 1) {
                                x = 575 - (p.measureText(strArray[i])) / 2 + (float) measure;
                            } else {
                                x = 400 - (p.measureText(strArray[i])) / 2 + (float) measure;
                            }
                            p.setColor(strPlus[i][j].color);
                            drawText(strPlus[i][j].str, x, 153 + i * 20);
                            measure += strPlus[i][j].measure;
                        }

                    }
                    if (LichView.userLang == 0) {
                        drawText("Reward", mpx - 8, 326);
                    } else {
                        drawText("報酬", mpx - 8, 326);
                    }
                    String dmes = "";
                    if (!LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id.equals("")) {
                        if (LichView.userLang == 0) {
                            dmes = "\"" + M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id).name + "\"x" + (int) LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num + ", ";
                        } else {
                            dmes = "\"" + M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id).name_jp + "\"x" + (int) LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num + ", ";
                        }
                    }
                    if (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp > 0) {
                        dmes += "exp +" + LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp + ", ";
                    }
                    if (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb > 0) {
                        dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb + " Red Orb" + (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb >= 2 ? "s" : "") + ", ";
                    }
                    if (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb > 0) {
                        dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb + " Blue Orb" + (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb >= 2 ? "s" : "") + ", ";
                    }
                    if (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb > 0) {
                        dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb + " Yellow Orb" + (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb >= 2 ? "s" : "") + ", ";
                    }
                    if (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold > 0) {
                        dmes += "Gold +" + LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold + ", ";
                    }
                    if (dmes.endsWith(", ")) {
                        dmes = dmes.substring(0, dmes.length() - 2);
                    }
                    drawText(dmes, mpx, 349);
                    p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    break;
                }
                case 42: {
                    int yCenter = 270;
                    float wAnd = 1.74f;//上下に延びた値
                    p.setTextSize(18.0f);
                    wakuHeight = 82;
                    wakuWidth = 580;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;
                    drawBitmap(mainBg, 0, 0);

                    //種類切り替え

                    //タブのボタン描画
                    //描画
                    drawBitmap(multiWindow, 13, 63);
                    //ボタンで選択されている背景描画
                    int tabNo = 0;
                    int[][] tabPos = new int[2][2];
                    for (int i = 0; i < tabPos.length; i++) {
                        tabPos[tabPos.length - 1 - i][0] = 680 + 56 - (i) * 76;
                        tabPos[tabPos.length - 1 - i][1] = 18;
                    }
                    drawBitmap(multiWinTab0, tabPos[tabNo][0] - 28 + 2, tabPos[tabNo][1] - 18);
                    //ボタンを並べる
                    drawBitmap(icon_enemy_2, tabPos[0][0], tabPos[0][1]);
                    drawBitmap(icon_boss_2, tabPos[1][0], tabPos[1][1]);

                    if (LichView.museumEnemyKind == 0) {
                        drawBitmap(icon_enemy_0, tabPos[0][0], tabPos[0][1]);
                    } else if (LichView.museumEnemyKind == 1) {
                        drawBitmap(icon_boss_0, tabPos[1][0], tabPos[1][1]);
                    }


                    LichView.err = 42;
                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (LichView.userMonsterAllCount * hei) - hei) {
                        scy = (LichView.userMonsterAllCount * hei) - hei;
                    }
                    LichView.museumSubNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0, 0, 1000, 1000);
                    LichView.err = 425;
                    try {
                        for (int i = 0; i < LichView.userMonsterList.length; i++) {
                            p.setColor(0xffa9a9a9);
                            drawLine((int) (mpx) + 30, (int) mpy, (int) (mpx) + 550, (int) (mpy));
                            drawLine((int) (mpx) + 30, (int) (mpy) + hei, (int) (mpx) + 550, (int) (mpy) + hei);

                            LichView.err = 4250;
                            if (LichView.userMonsterList[i].thumbnail_img != null) {
                                drawBitmap(LichView.userMonsterList[i].thumbnail_img, 51 + mpx, 1 + mpy);//サムネイル座標
                            } else {
                                if (nl[19] != null) {
                                    drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 51 + mpx + 40, hei / 2 + mpy, 0.33f);
                                }
                            }
                            if (LichView.userMonsterList[i].new_flg) {
                                drawBitmap(new_0, 451 + mpx, 1 + mpy);//NEW座標
                            }
                            LichView.err = 4251;
                            if (LichView.userLang == 0) {
                                drawText(LichView.userMonsterList[i].name, 165 + mpx, 35 + mpy);//文字座標
                            } else {
                                drawText(LichView.userMonsterList[i].name_jp, 165 + mpx, 35 + mpy);//文字座標
                            }

                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            LichView.err = 4253;

                            mpy += hei;
                        }
                    } catch (Exception ex) {
                    }
                    LichView.err = 43;
                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    if (tc) {
                        //選択
                        if (LichView.userMonsterList.length > 0) {
                            p.setColor(0x80969696);
                            drawFillRect((int) (mpx + 5), (int) (yCenter - ((scy + hei / 2) % hei)) + 1, wid - 10, hei - 2);
                        }
                    }


                    //当てはまるものがない
                    if (LichView.userMonsterList.length == 0) {
                        p.setColor(0xffffffff);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX("Empty", 400, yCenter + 8);
                        } else {
                            drawTextCenterX("ありません", 400, yCenter + 8);
                        }
                        p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(0xff000000);
                    drawFillRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));
                    p.setColor(0xffffffff);
                    drawRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);
                    int barHei;
                    if (LichView.userMonsterAllCount <= 0) {
                        barHei = (int) (hei * wAnd * 2);
                    } else {
                        barHei = (int) (hei * wAnd * 2 / LichView.userMonsterAllCount);
                    }
                    LichView.err = 44;
                    int barPos = (int) (2 + (hei * 2 * wAnd - barHei - 3) * scy / ((LichView.userMonsterAllCount * hei) - hei));

                    for (int i = 0; i < 4; i++) {
                        p.setColor((107 + 37 * i) << 16 | 0xff000000);
                        drawFillRect((int) ((mpx + wid + 10)) + 2 + i, (int) ((yCenter - (hei * wAnd)) + barPos), 6 - i, barHei);
                    }

                    p.setColor(0xff5a5a5a);
                    drawRect((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    p.setColor(0xffa0a0a0);
                    drawRect((int) (mpx + 1), (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);
                    //外枠
                    drawRect2((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0xff505050);
                    LichView.err = 45;
                    break;
                }
                case 43: {
                    p.setColor(0xff000000);
                    drawBitmap(bg_main, 0, 0);
                    p.setColor(0xff000000);
                    drawBitmap(windowDitail, 0, 4);
                    Matrix flip = new Matrix();
                    flip.preScale(1, -1);
                    Bitmap sea3_2 = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), flip, false);
                    drawBitmap(sea3_2, 0, 240);
                    drawBitmap(LichView.userMonsterList[LichView.museumMode].img, 172 - LichView.userMonsterList[LichView.museumMode].img.getWidth() / 2, 36);
                    //タイトル
                    p.setTextSize(18.0f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000cff);
                    if (LichView.userLang == 0) {
                        drawTextCenterX(LichView.userMonsterList[LichView.museumMode].name, 559, 80);//文字座標
                        drawTextCenterX(LichView.userMonsterList[LichView.museumMode].name, 559, 80);//文字座標
                    } else {
                        drawTextCenterX(LichView.userMonsterList[LichView.museumMode].name_jp, 559, 80);//文字座標
                        drawTextCenterX(LichView.userMonsterList[LichView.museumMode].name_jp, 559, 80);//文字座標
                    }
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0x0ff00cff);
                    int mpy = 123;

                    p.setColor(0xffffffff);

                    p.setTextSize(18.0f);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    int i = mpy + 30;
                    String str;
                    if (LichView.userLang == 0) {
                        str = LichView.userMonsterList[LichView.museumMode].description;
                    } else {
                        str = LichView.userMonsterList[LichView.museumMode].description_jp;
                    }
                    strArray = str.split("\\\\n");
                    for (i = 0; i < strArray.length; i++) {
                        drawTextCenterX(strArray[i], 559, 153+i*20);
                    }
                    if (LichView.userLang == 0) {
                        drawTextCenterX("Number Encountered: "+LichView.encountList[LichView.museumMode], 559, 280);
                        drawTextCenterX("Number Defeated: "+ LichView.defeatList[LichView.museumMode], 559, 300);
                    } else {
                        drawTextCenterX("遭遇数: "+LichView.encountList[LichView.museumMode], 559, 280);
                        drawTextCenterX("倒した数: "+ LichView.defeatList[LichView.museumMode], 559, 300);
                    }

                    p.setShadowLayer(0f, 0f, 0f, 0);
                    break;
                }
                case 44: {
                    int yCenter = 270;
                    float wAnd = 1.74f;//上下に延びた値
                    p.setTextSize(18.0f);
                    wakuHeight = 82;
                    wakuWidth = 580;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;
                    drawBitmap(mainBg, 0, 0);
                    //描画
                    drawBitmap(multiWindow, 13, 63);

                    int[][] tabPos = new int[5][2];
                    for (int i = 0; i < tabPos.length; i++) {
                        tabPos[tabPos.length - 1 - i][0] = 680 + 56 - (i) * 76;
                        tabPos[tabPos.length - 1 - i][1] = 18;
                    }
                    drawBitmap(multiWinTab0, tabPos[0][0] - 28 + 2, tabPos[0][1] - 18);
                    //ボタンを並べる
                    drawBitmap(iconWeapon_2, tabPos[0][0], tabPos[0][1]);
                    drawBitmap(iconHelmet_2, tabPos[1][0], tabPos[1][1]);
                    drawBitmap(iconArmor_2, tabPos[2][0], tabPos[2][1]);
                    drawBitmap(iconShield_2, tabPos[3][0], tabPos[3][1]);
                    drawBitmap(iconItem_2, tabPos[4][0], tabPos[4][1]);

                    if (LichView.museumItemKind == 0) {
                        drawBitmap(iconWeapon, tabPos[0][0], tabPos[0][1]);
                    } else if (LichView.museumItemKind == 1) {
                        drawBitmap(iconHelmet, tabPos[1][0], tabPos[1][1]);
                    } else if (LichView.museumItemKind == 2) {
                        drawBitmap(iconArmor, tabPos[2][0], tabPos[2][1]);
                    } else if (LichView.museumItemKind == 3) {
                        drawBitmap(iconShield, tabPos[3][0], tabPos[3][1]);
                    } else if (LichView.museumItemKind == 4) {
                        drawBitmap(iconItem, tabPos[4][0], tabPos[4][1]);
                    }


                    LichView.err = 42;
                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (LichView.userItemAllCount * hei) - hei) {
                        scy = (LichView.userItemAllCount * hei) - hei;
                    }
                    LichView.museumSubNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0, 0, 1000, 1000);
                    LichView.err = 425;
                    try {
                        for (int i = 0; i < LichView.userItemList.length; i++) {
                            p.setColor(0xffa9a9a9);
                            drawLine((int) (mpx) + 30, (int) mpy, (int) (mpx) + 550, (int) (mpy));
                            drawLine((int) (mpx) + 30, (int) (mpy) + hei, (int) (mpx) + 550, (int) (mpy) + hei);

                            LichView.err = 4250;
                            if (LichView.userItemList[i].thumbnail_img != null) {
                                drawBitmap(LichView.userItemList[i].thumbnail_img, 51 + mpx, 1 + mpy);//サムネイル座標
                            } else {
                                if (nl[19] != null) {
                                    drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 51 + mpx + 40, hei / 2 + mpy, 0.33f);
                                }
                            }
                            if (LichView.userItemList[i].new_flg) {
                                drawBitmap(new_0, 451 + mpx, 1 + mpy);//NEW座標
                            }
                            LichView.err = 4251;
                            if (LichView.userLang == 0) {
                                drawText(LichView.userItemList[i].name, 165 + mpx, 35 + mpy);//文字座標
                            } else {
                                drawText(LichView.userItemList[i].name_jp, 165 + mpx, 35 + mpy);//文字座標
                            }

                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            LichView.err = 4253;

                            mpy += hei;
                        }
                    } catch (Exception ex) {
                    }
                    LichView.err = 43;
                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    if (tc) {
                        //選択
                        if (LichView.userItemList.length > 0) {
                            p.setColor(0x80969696);
                            drawFillRect((int) (mpx + 5), (int) (yCenter - ((scy + hei / 2) % hei)) + 1, wid - 10, hei - 2);
                        }
                    }


                    //当てはまるものがない
                    if (LichView.userItemList.length == 0) {
                        p.setColor(0xffffffff);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX("Empty", 400, yCenter + 8);
                        } else {
                            drawTextCenterX("ありません", 400, yCenter + 8);
                        }
                        p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(0xff000000);
                    drawFillRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));
                    p.setColor(0xffffffff);
                    drawRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);
                    int barHei;
                    if (LichView.userItemAllCount <= 0) {
                        barHei = (int) (hei * wAnd * 2);
                    } else {
                        barHei = (int) (hei * wAnd * 2 / LichView.userItemAllCount);
                    }
                    LichView.err = 44;
                    int barPos = (int) (2 + (hei * 2 * wAnd - barHei - 3) * scy / ((LichView.userItemAllCount * hei) - hei));

                    for (int i = 0; i < 4; i++) {
                        p.setColor((107 + 37 * i) << 16 | 0xff000000);
                        drawFillRect((int) ((mpx + wid + 10)) + 2 + i, (int) ((yCenter - (hei * wAnd)) + barPos), 6 - i, barHei);
                    }

                    p.setColor(0xff5a5a5a);
                    drawRect((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    p.setColor(0xffa0a0a0);
                    drawRect((int) (mpx + 1), (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);
                    //外枠
                    drawRect2((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0xff505050);
                    LichView.err = 45;
                    p.setShadowLayer(0f, 0f, 0f, 0);
                    break;
                }
                case 45: {
                    p.setColor(0xff000000);
                    drawBitmap(bg_main, 0, 0);
                    p.setColor(0xff000000);
                    drawBitmap(windowDitail, 0, 4);
                    Matrix flip = new Matrix();
                    flip.preScale(1, -1);
                    Bitmap sea3_2 = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), flip, false);
                    drawBitmap(sea3_2, 0, 240);
                    drawBitmap(LichView.userItemList[LichView.museumMode].img, 88, (480 - LichView.userItemList[LichView.museumMode].img.getHeight()) / 2);
                    //タイトル
                    p.setTextSize(18.0f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000cff);
                    if (LichView.userLang == 0) {
                        drawTextCenterX(LichView.userItemList[LichView.museumMode].name, 559, 80);//文字座標
                        drawTextCenterX(LichView.userItemList[LichView.museumMode].name, 559, 80);//文字座標
                    } else {
                        drawTextCenterX(LichView.userItemList[LichView.museumMode].name_jp, 559, 80);//文字座標
                        drawTextCenterX(LichView.userItemList[LichView.museumMode].name_jp, 559, 80);//文字座標
                    }
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0x0ff00cff);
                    int mpy = 123;

                    p.setColor(0xffffffff);

                    p.setTextSize(18.0f);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    int i = mpy + 30;
                    String str;
                    if (LichView.userLang == 0) {
                        str = LichView.userItemList[LichView.museumMode].description;
                    } else {
                        str = LichView.userItemList[LichView.museumMode].description_jp;
                    }
                    strArray = str.split("\\\\n");
                    for (i = 0; i < strArray.length; i++) {
                        drawTextCenterX(strArray[i], 559, 153+i*20);
                    }
                    if (LichView.userItemList[LichView.museumMode].kind >= 1 && LichView.userItemList[LichView.museumMode].kind <= 4) {
                        if (LichView.userLang == 0) {
                            drawTextCenterX("ATK: " + (int) LichView.userItemList[LichView.museumMode].atack, 559, 280);
                            drawTextCenterX("DEF: " + (int) LichView.userItemList[LichView.museumMode].defence, 559, 300);
                        }else{
                            drawTextCenterX("攻撃力: " + (int) LichView.userItemList[LichView.museumMode].atack, 559, 280);
                            drawTextCenterX("防御力: " + (int) LichView.userItemList[LichView.museumMode].defence, 559, 300);

                        }

                    }
                    p.setShadowLayer(0f, 0f, 0f, 0);
                    break;
                }
                case 46: {


                    int yCenter = 270;
                    float wAnd = 1.74f;//上下に延びた値
                    p.setTextSize(18.0f);
                    wakuHeight = 82;
                    wakuWidth = 580;
                    //画面描画
                    int wid = wakuWidth;
                    int hei = wakuHeight;
                    drawBitmap(mainBg, 0, 0);
                    //描画
                    drawBitmap(multiWindow, 13, 63);
                    LichView.err = 42;
                    if (scy < 0) {
                        scy = 0;
                    }
                    if (scy > (LichView.userArtifactAllCount * hei) - hei) {
                        scy = (LichView.userArtifactAllCount * hei) - hei;
                    }
                    LichView.museumSubNo = (int) ((scy + hei / 2) / hei);
                    float mpx = 400 - wid / 2;
                    float mpy = yCenter - hei / 2 - scy;
                    c.clipRect(ox + 400 - wid / 2, oy + yCenter - (hei * wAnd), ox + 400 + wid / 2, oy + yCenter + (hei * wAnd), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0, 0, 1000, 1000);
                    LichView.err = 425;
                    try {
                        for (int i = 0; i < LichView.userArtifactList.length; i++) {
                            p.setColor(0xffa9a9a9);
                            drawLine((int) (mpx) + 30, (int) mpy, (int) (mpx) + 550, (int) (mpy));
                            drawLine((int) (mpx) + 30, (int) (mpy) + hei, (int) (mpx) + 550, (int) (mpy) + hei);

                            LichView.err = 4250;
                            if (LichView.userArtifactList[i].thumbnail_img != null) {
                                drawBitmapScale(LichView.userArtifactList[i].thumbnail_img, 51 + mpx, 1 + mpy, 0.65f);
                            } else {
                                if (nl[19] != null) {
                                    drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 51 + mpx + 40, hei / 2 + mpy, 0.33f);
                                }
                            }
                            if (LichView.userArtifactList[i].new_flg) {
                                drawBitmap(new_0, 451 + mpx, 1 + mpy);//NEW座標
                            }
                            LichView.err = 4251;
                            if (LichView.userLang == 0) {
                                drawText(LichView.userArtifactList[i].name, 165 + mpx, 35 + mpy);//文字座標
                            } else {
                                drawText(LichView.userArtifactList[i].name_jp, 165 + mpx, 35 + mpy);//文字座標
                            }
                            p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                            LichView.err = 4253;

                            mpy += hei;
                        }
                    } catch (Exception ex) {
                    }
                    LichView.err = 43;
                    drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float) wid / (float) drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float) wid / (float) drumGradDown.getWidth(), 1);
                    if (tc) {
                        //選択
                        if (LichView.userArtifactList.length > 0) {
                            p.setColor(0x80969696);
                            drawFillRect((int) (mpx + 5), (int) (yCenter - ((scy + hei / 2) % hei)) + 1, wid - 10, hei - 2);
                        }
                    }


                    //当てはまるものがない
                    if (LichView.userArtifactList.length == 0) {
                        p.setColor(0xffffffff);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                        if (LichView.userLang == 0) {
                            drawTextCenterX("Empty", 400, yCenter + 8);
                        } else {
                            drawTextCenterX("ありません", 400, yCenter + 8);
                        }
                        p.setShadowLayer(0f, 2.0f, 2.0f, 0xff000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(0xff000000);
                    drawFillRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));
                    p.setColor(0xffffffff);
                    drawRect((int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);
                    int barHei;
                    if (LichView.userArtifactAllCount <= 0) {
                        barHei = (int) (hei * wAnd * 2);
                    } else {
                        barHei = (int) (hei * wAnd * 2 / LichView.userArtifactAllCount);
                    }
                    LichView.err = 44;
                    int barPos = (int) (2 + (hei * 2 * wAnd - barHei - 3) * scy / ((LichView.userArtifactAllCount * hei) - hei));

                    for (int i = 0; i < 4; i++) {
                        p.setColor((107 + 37 * i) << 16 | 0xff000000);
                        drawFillRect((int) ((mpx + wid + 10)) + 2 + i, (int) ((yCenter - (hei * wAnd)) + barPos), 6 - i, barHei);
                    }

                    p.setColor(0xff5a5a5a);
                    drawRect((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    p.setColor(0xffa0a0a0);
                    drawRect((int) (mpx + 1), (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);
                    //外枠
                    drawRect2((int) (mpx), (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
                    drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
                    drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.50f);//左矢印
                    drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.50f);//右矢印
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0xff505050);
                    LichView.err = 45;
                    break;
                }
                case 47: {
                    p.setColor(0xff000000);
                    drawBitmap(bg_main, 0, 0);
                    p.setColor(0xff000000);
                    drawBitmap(windowDitail, 0, 4);
                    Matrix flip = new Matrix();
                    flip.preScale(1, -1);
                    Bitmap sea3_2 = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), flip, false);
                    drawBitmap(sea3_2, 0, 240);
                    drawBitmap(LichView.userArtifactList[LichView.museumMode].img, 88, (480 - LichView.userArtifactList[LichView.museumMode].img.getHeight()) / 2);
                    //タイトル
                    p.setTextSize(18.0f);
                    p.setColor(0xffffffff);
                    p.setShadowLayer(2.0f, 3.0f, 3.0f, 0xff000cff);
                    if (LichView.userLang == 0) {
                        drawTextCenterX(LichView.userArtifactList[LichView.museumMode].name, 559, 80);//文字座標
                        drawTextCenterX(LichView.userArtifactList[LichView.museumMode].name, 559, 80);//文字座標
                    } else {
                        drawTextCenterX(LichView.userArtifactList[LichView.museumMode].name_jp, 559, 80);//文字座標
                        drawTextCenterX(LichView.userArtifactList[LichView.museumMode].name_jp, 559, 80);//文字座標
                    }
                    p.setShadowLayer(0f, 3.0f, 3.0f, 0x0ff00cff);
                    int mpy = 123;

                    p.setColor(0xffffffff);

                    p.setTextSize(18.0f);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
                    int i = mpy + 30;
                    String str;
                    if (LichView.userLang == 0) {
                        str = LichView.userArtifactList[LichView.museumMode].description;
                    } else {
                        str = LichView.userArtifactList[LichView.museumMode].description_jp;
                    }
                    strArray = str.split("\\\\n");
                    for (i = 0; i < strArray.length; i++) {
                        drawTextCenterX(strArray[i], 559, 153+i*20);
                    }
                    p.setShadowLayer(0f, 0f, 0f, 0);
                    break;
                }

            }
            sceneTitleDraw("Museum");

            drawTapButton();
        } catch (Exception ex) {
        }
    }

	public void questDraw(boolean tc){
		int i,a;
		int y;
		String dmes;
		
		String [][]menuName = {
			{
				"Accepted Quests",
				"Quest List"
			},
			{
				"受注中",
				"受注可"
			}
		};

		// [0]:英語 [1]:日本語
		String []titlleName = {
			" ",
			" ",			
		};

		StringPlus s[][];
		
		String []s0;
		String []s1;
		float bairitsu;
				
		int menu_y = 180;
		int menu_w,menu_h,menu_no;
		float mpx,mpy;
		boolean okeyToReport;

		int color;
		switch(LichView.subStat)
		{
		default:
			break;

			case 16:
			//***** クエスト受注所画面 *****//
			menu_no = 2;
			wakuHeight = 80;
			wakuWidth = 306;
	        menu_w  = wakuWidth;
	        menu_h = wakuHeight;

			// スクロール範囲規制
			if( scy < 0 ){
				scy = 0;
			}
			if( scy > (menu_h*menu_no) - menu_h ){
				scy = (menu_h*menu_no) - menu_h;
			}
			
			if(LichView.questgoyaMode == 0) {
				scy = 1 * menu_h;
			}
			
			mpx = 400 - menu_w/2;
			mpy = menu_y - menu_h/2 - scy;
			
			c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
			p.setTextSize(18);

			p.setColor(0x99000000);
			drawFillRect( 0, 0, 800, 480);

			p.setColor(0xff000000);
			drawBitmap(chara00, 500, 0);

			drawBitmap(fukidashi, 70, 302);

			p.setColor(0xFFFFFFFF);
			String []mes = new String[2];
			
			if(LichView.questgoyaMode == 0) {
				mes[0] = "Elphine\nWelcome to the [Quest Bureau]!\nHere you can accept a host of different quests, but to begin with,\nselect [The Journey Begins] from the [Quest List]!";
				mes[1] = "エルフィン\n[Quest Bureau]へようこそ!\nここではいろいろなクエストが受けられるわ。\nまずは[Quest List]から、[The Journey Begins]を選んでみて！";
			}
			else if(LichView.questgoyaMode == 1) {
				mes[0] = "Elphine\nIn order to complete a Story Quest, you have to go to the\ncorrect dungeon. Select [Central Myst] -->\n[The Forests of Myst] from the [Map Select].";
				mes[1] = "エルフィン\nクエストをクリアするには､指定されたダンジョンに行きましょう。\n[Map Select]から[中央ミスト地方]-->[ミストの森]と選択してね｡";
			}
			else if(LichView.questgoyaMode == 2) {
				mes[0] = "Welcome back!\nYou can make a quest report for that quest from\nthe \"Accepted Quests\" and receive a reward.\nSo,Completing Quests!";
				mes[1] = "おかえりなさい！\n[受けているクエスト]から\nクエストの終了を報告すると報酬が貰えるわ｡\nそれで[クエストクリア]よ!";
			}
			else {
				mes[0] = "These are the current available quests.\nPick a quest that you think you can complete!";
				mes[1] = "今､受けられるクエストはこれだけよ\nできそうなクエストから挑戦してみてね。";
			}
			
			s1 = mes[LichView.userLang].split("\n");
			s = new StringPlus[s1.length][];
			StringPlus.replaceKakuKakko(s,s1,p);
			for(i=0;i<s.length;i++){
				a=0;
				for(int j=0;j<s[i].length;j++){
					p.setColor(s[i][j].color);
					p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
					drawText(s[i][j].str ,100+a ,376+i*20);
					a += s[i][j].measure;
				}
			}

			p.setShadowLayer(0, 2,2,Color.BLACK);
			
			if( (LichView.questgoyaMode == 0) || (LichView.questgoyaMode == 2) ){
				a = tutorialFrameCount % 30;
				if(a >= 0 && a <= 14){
					if(LichView.questgoyaMode == 0) {
						drawBitmap(LichView.lcDraw.cursol_g_0, 110, 151);
					}
					else {
						drawBitmap(LichView.lcDraw.cursol_g_0, 110, 70);
					}
				}
				else{
					if(LichView.questgoyaMode == 0) {
						drawBitmap(LichView.lcDraw.cursol_g_1, 110, 151);
					}
					else {
						drawBitmap(LichView.lcDraw.cursol_g_1, 110, 70);
					}
				}
				tutorialFrameCount++;
				if(tutorialFrameCount == 1000){
					tutorialFrameCount = 0;
				}
			}			
			
			titlleName[0] = "Quest Bureau";
			titlleName[1] = "クエスト受注所";
			break;
			
			case 17:
			p.setTextSize(18f);
			wakuHeight = 80;
			wakuWidth = 580;
	        menu_w = wakuWidth;
			menu_h = wakuHeight;
	        
			p.setColor(0x99000000);
			drawFillRect( 0, 0, 800, 480);
			
			p.setColor(0xff000000);
			drawBitmap(bg_main, 0, 0);

			switch( LichView.questMode )
			{
				case 0:
				titlleName[0] = "Accepted Quests";
				titlleName[1] = "受注中";
				break;

				case 1:
				titlleName[0] = "Story Quests";
				titlleName[1] = "ストーリー";
				break;

				case 2:
				titlleName[0] = "Extra Quests";
				titlleName[1] = "エクストラ";
				break;

				case 3:
				titlleName[0] = "Daily Quests";
				titlleName[1] = "デイリー";
				break;
			}
			drawBitmap(multiWindow, 14,63);

			// スクロール範囲規制
			if( scy < 0 ){
				scy = 0;
			}
			if( scy > (menu_h*LichView.questCount) - menu_h ){
				scy = (menu_h*LichView.questCount) - menu_h;
			}
			
			LichView.questMenuNo = (int)((scy + menu_h/2) / menu_h);

			mpx = 400 - menu_w/2;
			mpy = 270 - menu_h/2 - scy;
			
			c.clipRect(ox+400 - menu_w/2, oy+270-menu_h * 1.8f, ox+400 + menu_w/2, oy+270+menu_h * 1.8f, Region.Op.REPLACE);
			p.setColor(0xA0202020);
			drawFillRect( 0, 0, 1000, 1000);
			for( i=0;i<LichView.questCount;i++ ){
				p.setColor(0xFFA9A9A9);
				drawLine( (int)mpx+5,(int)mpy, (int)mpx+wakuWidth-10,(int)mpy );
				drawLine( (int)mpx+5,(int)mpy+menu_h, (int)mpx+wakuWidth-10,(int)mpy+menu_h );
				
				drawBitmap(questIcon[LichView.questList[i].icon], mpx + 15, mpy + 12);
				
				p.setColor(0xFFFFFFFF);
				
				// 報酬
				drawTextRightX("Reward:", 670, mpy+26);
				dmes = "";
				if(LichView.questMaster[LichView.questList[i].quest_no].reward_item_id.equals("")==false) {
					
					if(LichView.userLang == 0){
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[i].quest_no].reward_item_id ).name+"\"x"+(int)(LichView.questMaster[LichView.questList[i].quest_no].reward_item_num)+", ";
					}
					else {
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[i].quest_no].reward_item_id ).name_jp+"\"x"+(int)(LichView.questMaster[LichView.questList[i].quest_no].reward_item_num)+", ";
					}
				}
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_exp > 0) {
		        	dmes += "exp +"+LichView.questMaster[LichView.questList[i].quest_no].reward_exp+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb+" Red Orb"+(LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb+" Blue Orb"+(LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb+" Yellow Orb"+(LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_gold > 0) {
		        	dmes += "Gold +"+LichView.questMaster[LichView.questList[i].quest_no].reward_gold+", ";
		        }
		        if(dmes.endsWith(", ")) {
		        	dmes = dmes.substring(0, dmes.length() - 2);
		        }
				drawTextRightX(dmes, 670, mpy + 60);

				p.setColor(0xFFFCEB67);
				
				// クエスト完了かどうか
				switch(LichView.questList[i].status)
				{
					// 受注完了
					case 1:
					// 報告可
					okeyToReport = false;
					if(LichView.questList[i].type == 1) {
						if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
							okeyToReport = true;
						}
					}
					else {
						if(LichView.questList[i].kind == 1) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1 && LichView.questList[i].user_clear_num2 >= LichView.questList[i].clear_num2 && LichView.questList[i].user_clear_num3 >= LichView.questList[i].clear_num3) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 2) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 3) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 4) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 5) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 6) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
					}
					
					if(okeyToReport == true){
						drawText("Ready to report", mpx + 80, mpy + 60);
					} else{
						drawText("Accepted", mpx+80 ,mpy+60);
					}
					break;
					
					// COMPLETE
					case 2:
					drawBitmap(clear_0, mpx + 80, mpy + 37 - 0);
					break;
					
					// NEW
					case 0:
					drawBitmap(new_0, mpx + 80, mpy + 37 - 0);	// 頭
					break;
				}

				p.setColor(0xFFFFFEBF);
				p.setShadowLayer(1f, 1f, 1f, 0xFF000000);
				
				// タイトル
				if(LichView.userLang == 0) {
					drawText(""+LichView.questList[i].name, mpx+75 ,mpy+26);
				}
				else {
					drawText(""+LichView.questList[i].name_jp, mpx+75 ,mpy+26);
				}
				
				p.setShadowLayer(0f, 1f, 1f, 0xFF000000);

				mpy += menu_h;
			}	

			// スクロールドラム
			drawBitmapScale2(drumGradUp, mpx, 270 - menu_h * 1.8f, (float)menu_w / drumGradUp.getWidth(), 1f);
			drawBitmapScale2(drumGradDown, mpx, 270 + menu_h * 1.8f - drumGradDown.getHeight(), (float)menu_w / drumGradDown.getWidth(), 1f);

			if( (tc) && (LichView.questCount > 0) ){	// タッチ中
				p.setColor(0x80969696);
				drawFillRect( (int)(mpx + 10), 270 - menu_h/2 - 3, menu_w - 18, menu_h + 4);
			}

			if(LichView.questCount == 0){
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				
				if(LichView.userLang == 0) {
					drawTextCenterX("Empty", 400, 278);
				}
				else {
					drawTextCenterX("ありません", 400, 278);
				}	
				p.setShadowLayer(0, 2,2,Color.BLACK);
				
			}
			
			p.setColor(0xFFCCCCCC);
			p.setShadowLayer(0f, 2f, 2f, 0xFF000000);

			c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
			
			// スクロールバーのレーン
			p.setColor(0xFF000000);
			drawFillRect( (int)(menu_w + mpx + 10), (int)(270 - menu_h * 1.8f), 10, (int)(menu_h * 1.8f *2) );
			p.setColor(Color.WHITE);
			drawRect( (int)(menu_w + mpx + 10), (int)(270 - menu_h * 1.8f), 10, (int)(menu_h * 1.8f *2), 1 );
			// スクロールバー本体
			int barHei;
			if( LichView.questCount <= 0 ){
				barHei = (int)(menu_h * 1.8f * 2);
			}else{
				barHei = (int)(menu_h * 1.8f * 2 / LichView.questCount);
			}

			int barPos = (int)(((menu_h * 2 * 1.8f - barHei -3) * scy / (LichView.questCount*menu_h - menu_h))+2);
			for( i=0;i<4;i++ ){
				color = i * 37 + 0x6b;
				p.setColor(0xFF000000 | (color<<16));
				drawFillRect((int)(menu_w + mpx + 10) + 2+i, (int)(270 - menu_h * 1.8f) + barPos, 6-i, barHei);
			}
							
			
			p.setColor(0xFF5A5A5A);

			// 外枠
			drawRect( (int)mpx, (int)(270 - menu_h * 1.8f), menu_w, (int)(menu_h * 1.8f *2),2);
			p.setColor(0xFFA0A0A0);
			drawRect( (int)mpx+1, (int)(270 - menu_h * 1.8f) + 1, menu_w-2, (int)(menu_h * 1.8f *2) - 2,2);
			drawRect2( (int)mpx, (int)(270 - menu_h * 1.8f), menu_w, (int)(menu_h * 1.8f *2),2);

			drawRect3( (int)mpx, 270, wakuWidth, wakuHeight);

			drawBitmapScale(LichView.tb[28].getImage(), mpx-12, 249, 0.5f);
			drawBitmapScale(LichView.tb[27].getImage(), menu_w + mpx - 12, 249, 0.5f);

			if( (LichView.questgoyaMode == 0) || (LichView.questgoyaMode == 2) ){
				a = tutorialFrameCount % 30;
				if(a >= 0 && a <= 14){
					drawBitmap(LichView.lcDraw.cursol_g_0, -60, 150);
				}
				else{
					drawBitmap(LichView.lcDraw.cursol_g_1, -60, 150);
				}
				tutorialFrameCount++;
				if(tutorialFrameCount == 1000){
					tutorialFrameCount = 0;
				}
			}			

			p.setTextSize(18);
			p.setColor(Color.WHITE);
			p.setShadowLayer(2, 2,2,Color.BLACK);
			drawTextCenterX(menuName[LichView.userLang][LichView.questMode],400,112);
			if(LichView.userLang == 0) {
				drawText("Event: "+LichView.eventQuestNum + "   Story: "+LichView.storyQuestNum + "   Extra: "+LichView.extraQuestNum + "   Daily: "+LichView.dailyQuestNum, 80 ,436);
			}
			else {
				drawText("イベント: "+LichView.eventQuestNum + "   ストーリー: "+LichView.storyQuestNum + "   エクストラ: "+LichView.extraQuestNum + "   デイリー: "+LichView.dailyQuestNum, 80 ,436);
			}
			p.setShadowLayer(0, 3,3,0xFF505050);
				
			break;

			case 18:
			
			case 19:
			case 20:
			case 21:
			case 81:
	        try{
	        	
				if(LichView.questList[LichView.questSelect].type == 1){
					titlleName[0] = "Story Quests";
					titlleName[1] = "ストーリー";

				}
				else if(LichView.questList[LichView.questSelect].type == 2){
					titlleName[0] = "Extra Quests";
					titlleName[1] = "エクストラ";

				}
				else if(LichView.questList[LichView.questSelect].type == 3){
					titlleName[0] = "Daily Quests";
					titlleName[1] = "デイリー";

				}
		        else if(LichView.questList[LichView.questSelect].type == 4){
		        	titlleName[0] = "Event Quests";
		        	titlleName[1] = "イベント";
		        }
		        
				p.setColor(0x99000000);
				drawFillRect( 0, 0, 800, 480);
				
				p.setColor(0xff000000);
				drawBitmap(bg_main, 0, 0);
			
				p.setColor(Color.BLACK);
				drawBitmap(windowDitail,0, 4);

				// Y方向に-1をかけて上下反転
				Matrix m = new Matrix();
				m.preScale(1, -1);
				final Bitmap r = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), m, false);
				
				drawBitmap(r,0, 240);

				//--- テキスト描画 ---//
				float tretx,retx;
				int up_y = 85;
				int dw_y = 105;
				int tmpx;
				y = 95;

				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 3,3,0xFF000CFF);
				// タイトルテキスト
				tretx = drawTextCenterX(titlleName[LichView.userLang],400, up_y);
				drawTextCenterX(titlleName[LichView.userLang],400,up_y);
				tretx = drawTextCenterX(titlleName[LichView.userLang],400,up_y);

				if(LichView.userLang == 0) {
					drawTextCenterX((LichView.questList[LichView.questSelect].name),400, dw_y);
					drawTextCenterX((LichView.questList[LichView.questSelect].name),400,dw_y);
					retx = drawTextCenterX((LichView.questList[LichView.questSelect].name),400,dw_y);
				}
				else {
					drawTextCenterX((LichView.questList[LichView.questSelect].name_jp),400, dw_y);
					drawTextCenterX((LichView.questList[LichView.questSelect].name_jp),400,dw_y);
					retx = drawTextCenterX((LichView.questList[LichView.questSelect].name_jp),400,dw_y);
				}
				if(tretx < retx) retx = tretx;	
				
				p.setShadowLayer(0, 3,3,0x0FF00CFF);
				// クエストステータス テキスト
				p.setColor(0xFFFCEB67);
				if(LichView.userLang == 0) {
					tmpx = (int)p.measureText(LichView.questList[LichView.questSelect].name)/2 + 400;
				}
				else {
					tmpx = (int)p.measureText(LichView.questList[LichView.questSelect].name_jp)/2 + 400;
				}
				
				switch(LichView.questList[LichView.questSelect].status)
				{
					// 受注完了
					case 1:
					// 報告可
					okeyToReport = false;
					if(LichView.questList[LichView.questSelect].type == 1) {
						if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
							okeyToReport = true;
						}
					}
					else {
						if(LichView.questList[LichView.questSelect].kind == 1) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1 && LichView.questList[LichView.questSelect].user_clear_num2 >= LichView.questList[LichView.questSelect].clear_num2 && LichView.questList[LichView.questSelect].user_clear_num3 >= LichView.questList[LichView.questSelect].clear_num3) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 2) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 3) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 4) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 5) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 6) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
					}
					
					p.setShadowLayer(2f, 2f, 2f, 0xFF000000);
					if(okeyToReport == true){
						// 報告可
						drawTextRightX("Ready to report", 780, y);
					} else{
						// 受注中
						drawTextRightX("Accepted", 780, y);
					}
					p.setShadowLayer(0f, 2f, 2f, 0xFF000000);
					break;
					
					// COMPLETE
					case 2:
					drawBitmap(clear_0, 780 - clear_0.getWidth(), y - 23);
					break;
					
					// NEW
					case 0:
					drawBitmap(new_0, 780 - new_0.getWidth(), y - 23);	// 頭
					break;
				}
				
				p.setColor(Color.WHITE);
				drawBitmap(questIcon[LichView.questList[LichView.questSelect].icon], retx - 65, 66);
				
				y = 123;
				int tmp1;
				if(LichView.questList[LichView.questSelect].type == 1){
					tmp1 = 410;
					drawBitmapScale(questMap, 64, 153, 0.72f);
					
					p.setShadowLayer(2, 3,3,Color.BLACK);
					if(LichView.userLang == 0) {
						drawTextCenterX(LichView.questList[LichView.questSelect].mapName, 206, 350);
					}
					else {
						drawTextCenterX(LichView.questList[LichView.questSelect].mapName_jp, 206, 350);
					}
					p.setShadowLayer(0, 3,3,Color.BLACK);
					
					drawBitmapScaleCenter(line_0, 580, y, 1.5f);
					drawBitmapScaleCenter(line_0, 580, y+165, 1.5f);
					
				}
				else {
					tmp1 = 230;
					drawBitmapScaleCenter(line_0, 400, y, 1.5f);
					drawBitmapScaleCenter(line_0, 400, y+165, 1.5f);
				}
				
				// 説明文
				p.setColor(0xFFB5B5B5);
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				
				
				// クエスト説明文
				float tmpx1;
				if(LichView.userLang == 0){
					s0 = (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].description).split("\\\\n");
				}
				else {
					s0 = (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].description_jp).split("\\\\n");
				}
				
				
				s = new StringPlus[s0.length][];
				StringPlus.replaceKakuKakko(s,s0,p);
				
				for(i=0;i<s.length;i++){
					a=0;

					for(int j=0;j<s[i].length;j++){
						if(LichView.questList[LichView.questSelect].type == 1) {
							tmpx1 = 575-(p.measureText(s0[i])/2) + a;
						}
						else {
							tmpx1 = 400 -(p.measureText(s0[i])/2) + a;
						}
						p.setColor(s[i][j].color);
						drawText(s[i][j].str , tmpx1, 148 + i*20);
						a += s[i][j].measure;
					}
				}
				

				if((LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 1)) {

					if(LichView.userLang == 0) {
						drawText("Current Progress" , tmp1-8, 148 + 168);
					}
					else {
						drawText("進行度" , tmp1-8, 148 + 168);
					}
					
					if(LichView.questList[LichView.questSelect].kind == 1) {
						String progress;
						
						progress = " Red: "+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1+", Blue: "+LichView.questList[LichView.questSelect].user_clear_num2+"/"+LichView.questList[LichView.questSelect].clear_num2+", Yellow: "+LichView.questList[LichView.questSelect].user_clear_num3+"/"+LichView.questList[LichView.questSelect].clear_num3;
						drawText(progress, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 2) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 3) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 4) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 5) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 6) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
				}

				// 報酬
				if(LichView.userLang == 0){
					if((LichView.questList[LichView.questSelect].type == 1) || (LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 0)) {
						drawText("Reward" , tmp1-8, 148 + 168);
					}
					else {
						drawText("Reward" , tmp1-8, 148 + 214);
					}
				}
				else {
					if((LichView.questList[LichView.questSelect].type == 1) || (LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 0)) {
						drawText("報酬" , tmp1-8, 148 + 168);
					}
					else {
						drawText("報酬" , tmp1-8, 148 + 214);
					}
				}
	
				dmes = "";
				if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id.equals("")==false) {
					
					if(LichView.userLang == 0){
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
					else {
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name_jp+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
				}
				
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp > 0) {
		        	dmes += "exp +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb+" Red Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb+" Blue Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb+" Yellow Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold > 0) {
		        	dmes += "Gold +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold+", ";
		        }

		        
		        if(dmes.endsWith(", ")) {
		        	dmes = dmes.substring(0, dmes.length() - 2);
		        }
				
				if((LichView.questList[LichView.questSelect].type == 1) || (LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 0)) {
					drawText(dmes, tmp1, 148 + 191);
				}
				else {
					drawText(dmes, tmp1, 148 + 237);
				}

				p.setShadowLayer(0, 2,2,Color.BLACK);

				if( (LichView.subStat == 18) && ((LichView.questgoyaMode == 0) || (LichView.questgoyaMode == 2)) ){
					a = tutorialFrameCount % 30;
					if(a >= 0 && a <= 14){
						drawBitmap(LichView.lcDraw.cursol_g_0, -1, 278);
					}
					else{
						drawBitmap(LichView.lcDraw.cursol_g_1, -1, 278);
					}
					tutorialFrameCount++;
					if(tutorialFrameCount == 1000){
						tutorialFrameCount = 0;
					}
				}
			}
			catch(Exception e) {
			}
			
			// ウィンドウの上に乗るもの
			if( LichView.subStat == 19 ){
				LichView.win1.drawWindow2();

				p.setColor(0xFFFFFFFF);
				p.setTextSize(20f);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				
				if(LichView.userLang == 0) {
					drawTextCenterX("Accepted", 400, 100);
				}
				else {
					drawTextCenterX("受注", 400, 100);
				}
				
				p.setTextSize(20f);

				if(LichView.userLang == 0) {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name, 400, 268);
					drawTextCenterX("Accept Quest", 400, 218);
				}
				else {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 218);
					drawTextCenterX("を受注しました！", 400, 268);
				}
			}

			if( LichView.subStat == 20 ){
				p.setShadowLayer(0, 2,2,Color.BLACK);
				LichView.win1.drawWindow2();
				
				p.setColor(0xFFFFFFFF);
				p.setTextSize(18f);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				drawTextCenterX("Quest", 400, 168);
				
				if(LichView.userLang == 0) {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name, 400, 208);
					drawTextCenterX("Not complete!", 400, 268);
				}
				else {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 208);
					drawTextCenterX("まだ完了していません！", 400, 268);
				}
				p.setShadowLayer(0, 2,2,Color.BLACK);
			}

			if( LichView.subStat == 21 ){
				p.setShadowLayer(0, 2,2,Color.BLACK);

				LichView.win1.drawWindow2();
				
				bairitsu = 0.5f + 0.05f * questClearFrameCount * 3;
				color = questClearFrameCount * 17 * 3;
				if(color > 255) color = 255;
				color <<= 24;
				if(questClearFrameCount == 6) {
					bairitsu = 1.4f;
				}
				else if(questClearFrameCount == 7) {
					bairitsu = 1.25f;
				}
				else if(questClearFrameCount == 8) {
					bairitsu = 1.15f;
				}
				else if(questClearFrameCount == 9) {
					bairitsu = 1.25f;
				}
				else if(questClearFrameCount == 10) {
					bairitsu = 1.32f;
				}
				else if(bairitsu >= 1.25f) {
					bairitsu = 1.25f;
				}

				p.setColor(color);
				drawBitmapScaleCenter(quesst_complete_00, 402,176, bairitsu);

				if(questClearFrameCount < 15){
					questClearFrameCount++;
				}
				
				p.setColor(0xFFFFFFFF);
				p.setTextSize(18f);

				if(LichView.userLang == 0) {
					drawTextCenterX("Quest : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name, 400, 410);
					drawTextCenterX("Completed!", 400, 430);
				}
				else {
					drawTextCenterX("クエスト : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 410);
					drawTextCenterX("を、達成しました！", 400, 430);
				}
			}
			
			if( LichView.subStat == 81 ){
				
				LichView.win1.drawWindow2();

				p.setColor(0xFFFFFFFF);
				p.setTextSize(18);

				p.setColor(0xFFFFFFFF);
				drawBitmapCenter(questIcon[LichView.questList[LichView.questSelect].icon],400,127);
				
				if(LichView.userLang == 0) {
					drawTextCenterX("Quest : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name,400,170);
					drawTextCenterX("Complete!", 400,190);
					drawTextCenterX("Received reward of", 400, 270);
				}
				else {
					drawTextCenterX("クエスト : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 170);
					drawTextCenterX("をクリアしました！", 400, 190);
					drawTextCenterX("次の報酬を受け取りました。", 400, 270);
				}
				
				dmes = "";
				if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id.equals("")==false) {
					
					if(LichView.userLang == 0){
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
					else {
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name_jp+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
				}				
				
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += "exp +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp+", ";
		        	}
		        	else {
			            dmes += "経験値 +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp+", ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb+" Red Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb >= 2 ? "s" : "")+", ";
		        	}
		        	else {
					    dmes += " オーブ(赤) "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb+"個, ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb+" Blue Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb >= 2 ? "s" : "")+", ";
		        	}
		        	else {
					    dmes += " オーブ(青) "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb+"個, ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb+" Yellow Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb >= 2 ? "s" : "")+", ";
		        	}
		        	else {
					    dmes += " オーブ(黄) "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb+"個, ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold > 0) {
		        	dmes += "Gold +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold+", ";
		        }

		        
		        if(dmes.endsWith(", ")) {
		        	dmes = dmes.substring(0, dmes.length() - 2);
		        }
				drawTextCenterX(dmes, 400, 290);
			}

			break;
		}

        //--- タップボタン描画 ---//
		drawTapButton();		



		if(LichView.questMode == 0) {
			titlleName[0] = "Accepted Quests";
			titlleName[1] = "受注中";
		}
		else {
			titlleName[0] = "Quest List";
			titlleName[1] = "クエスト一覧";
		}

		if( (LichView.subStat != 21) && (LichView.subStat != 81) ){
        if( LichView.subStat == 16 ){
    		sceneTitleDraw("Quest Bureau");
        }else{
        	sceneTitleDraw(titlleName[LichView.userLang]);
        }
        }
	}
	
	/**
	 * 数値表示（上下に移動しながら消える）
	 * @param txt	表示文字
	 * @param x		X座標
	 * @param y		Y座標
	 * @param col	カラー
	 * @param Cnt	表示カウンタ
	 * @param up	trueなら上へ、falseなら下へ移動
	 */
	void drawTextUp( String txt,int x,int y,int col, int Cnt, boolean up)
	{
		int ud;

		if(up){
			ud = 1;
		}
		else{
			ud = -1;
		}
		
		if( (Cnt > 0) && (Cnt < 30)){
			p.setTextSize(24+Cnt/2);
			if( Cnt  < 5 ){
				p.setColor(0xff000000|(0xffffff-(0x333333*Cnt)));
			}else if(Cnt < 20){
				p.setColor(0xff000000);
			}else{									// だんだん消える
				p.setColor(((255-((Cnt-19)*0x11))<<24));
			}
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(5);
			LichView.lcDraw.drawTextCenterX(txt,x,y-ud*Cnt);

			// ステータス文字
			if( Cnt  < 20 ){
				p.setColor(col);
			}else{									// だんだん消える
				p.setColor(((255-((Cnt-19)*0x11))<<24)|(0xffffff&col));
			}
			p.setStyle(Paint.Style.FILL);
			LichView.lcDraw.drawTextCenterX(txt,x,y-ud*Cnt);
		}
	}
	
	// 戦闘時ダメージ表示
	void monHpDraw()
	{
		int x,y;

		for( int i=0;i<3;i++ ){
			if( monHpTxt[i].equals("") == true ){
				break;
			}

			x = 380+i*20;
			y = 240;

			drawTextUp(monHpTxt[i],x,y,0xffff0000,monHpCnt[i],true);
		}
	}
	
	void hpUpDraw()
	{
	}

	void spUpDraw()
	{
	}

	void expUpDraw()
	{
		int x,y;

		if( (LichView.chr[0].exp-LichView.chr[0].backExp) != 0 ){
			if( expUpCnt  < 3 ){		// 3未満ならセット
				expUpTxt =  "+"+(LichView.chr[0].exp-LichView.chr[0].backExp);
			}
			x = 240;
			y = 150;

			drawTextUp(expUpTxt,x,y,0xff0080FF,expUpCnt,true);
		}
	}

	void goldUpDraw()
	{
	}
	
	void braveDownDraw()
	{
		if( braveDownCnt < 3 ){
			int add = LichView.dMap[LichView.mapNo].brave[LichView.dunNo];

			if( add == 0 ){
				return;
			}
			if( add > 0 ){
				braveDownTxt =  "-"+add;
			}else{
				braveDownTxt =  "+"+(add*-1);
			}
		}

		int x = 40;
		int y = 380;

		drawTextUp(braveDownTxt,x,y,0xffff8000,braveDownCnt,false);
	}

	public void dungeonDraw(){
		try{
			p.setShadowLayer(0, 0, 0, 0);
			if(LichView.subStat != 32 && LichView.subStat != 82)
				LichView.win1.setWindow2(100, 370, 600, 110, 2, -6071256, -477615, -1728053248);
			
			LichView.err=98;
			int dungeonCnt = this.dungeonCnt;
			int fx=0;
			int fy=0;
			LichView.err=99;
			int mf = LichView.monFlag;
			if(mf < LichView.dunMonCnt && mf >= 0){
				fx = LichView.mon[mf].motion[Math.abs(((int)LichView.nowTime/100)%20)][0];
				fy = LichView.mon[mf].motion[Math.abs(((int)LichView.nowTime/100)%20)][1];
			} else {
				mf = 9;
			}
			
			LichView.err=10;
			LichView.err=11;
			LichView.err=12;
			
			if(dungeonCnt != stopNext){
				if(LichView.mainCnt % 10 == 0 && dungeonCnt != backDungeonCnt){
					drawBitmapScale(dan[backDungeonCnt], 0f, 0f, 2.0f);
				}
				else{
					drawBitmapScale(dan[dungeonCnt], 0f, 0f, 2.0f);
				}
			}
			
			drawBitmapScale(dan[dungeonCnt], 0f, 0f, 2.0f);
			
			//次の階（以前の階）が表示されている途中の場合
			if(LichView.mainCnt % frameParCnt >= frameParCnt/2){
				if(!(dungeonCnt == stopNext)){
					if(!battleOn){
						p.setColor(0x80FFFFFF);
						backDungeonCnt = (dungeonCnt+1)%6;
						drawBitmapScale(dan[backDungeonCnt], 0f, 0f, 2.0f);
					}
				}
			}
			
			p.setColor(Color.WHITE);
			
			//水色煙
			if(!battleOn && dunSmoke != null){
				drawBitmap(dunSmoke,0-((LichView.nowTime/30l)%800l),0);
				drawBitmap(dunSmoke,0-((LichView.nowTime/30l)%800l)+800,0);
			}
			
			
			int per = (int)(((float)LichView.chr[0].hp / (float)LichView.chr[0].hp_max) * 100);
			if(per < 26 && per >= 0){
				int bai = (25-per)/5;
				for(int i=0;i<bai + 5;i++){
					int color = 0xFF0000 | (i * 4)<<24;
					p.setColor(color);
					drawRect(0,0,800,480,(i+1) * 15);
				}
			}
			
			p.setColor(Color.WHITE);
			if(!battleOn  && LichView.subStat != 67 && LichView.subStat != 29 && LichView.subStat != 31 && LichView.subStat != 68 && LichView.subStat != 69 && LichView.subStat != 70){
				//InfoBar
				p.setColor(Color.WHITE);
				drawBitmapCenter(infoBar, 400f, 25f);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				p.setTextSize(18);
				if(LichView.userLang == 0)
					drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400, 33);
				else
					drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo], 400, 33);
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				
				LichView.err=13;
			}
		
			if(dungeonCnt == stopNext){
				LichView.err=14;
				if(mf < LichView.dunMonCnt && (LichView.subStat == 0 || LichView.subStat == 1 || LichView.subStat == 87
						|| LichView.actKind[LichView.actNo] == 4 || LichView.actKind[LichView.actNo] == 6
						|| LichView.actKind[LichView.actNo] == 5 || LichView.actKind[LichView.actNo] == 8
						|| LichView.actKind[LichView.actNo] == 7)){
					try{
						if(LichView.mon[mf].monImg != null){
							int wid = LichView.mon[mf].monImg.getWidth();
							int hei = LichView.mon[mf].monImg.getHeight();
							
							LichView.err=15;
							if(LichView.actKind[LichView.actNo] == 8 && LichView.subStat == 5){
								fx=0;
								fy=0;
							}
							
							if(LichView.mon[mf].monImg != null && battleOn && (LichView.actKind[LichView.actNo] != 4
									&& LichView.actKind[LichView.actNo] != 6 && LichView.actKind[LichView.actNo] != 8
									&& LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 5
									|| (LichView.actKind[LichView.actNo] == 4 || LichView.actKind[LichView.actNo] == 6
									|| LichView.actKind[LichView.actNo] == 5 || LichView.actKind[LichView.actNo] == 8
									|| LichView.actKind[LichView.actNo] == 7) && LichView.subStat != 5))
								drawBitmap(LichView.mon[mf].monImg, 400 - wid/2 + fx, 240 - hei/2 + fy);
						}
					}catch(Exception e){}
				}else{
					LichView.err=16;
					if(LichView.nowTime % 1000 < 500 && LichView.subStat == 0 && LichView.chr[0].hp > 0 && !LichView.nowLoading && !LichView.nowLoading2 && LichView.advanEnd && !LichView.nonBrave && dungeonWalk != 0)
						drawBitmapCenter(touchImg, 400f, 230f);
					
					if(LichView.tutorialMode != 0 && LichView.subStat == 0)
						drawBitmapCenter(tutorial_touch, 400f, 340f);
				}
			}
			
			LichView.err=17;
			
			switch(LichView.subStat){
			case 2:
			case 3:
			case 4:
				LichView.err=18;
				if(LichView.actKind[LichView.actNo] == 1 || LichView.actKind[LichView.actNo] == 2 && (LichView.useSkill[LichView.actNo].type == 4 || LichView.useSkill[LichView.actNo].type == 5 || LichView.useSkill[LichView.actNo].type == 6 || LichView.useSkill[LichView.actNo].type == 1)){
					
					if(battleAnimeCnt==3){
						p.setColor(Color.WHITE);
						drawFillRect(0, 0, 800, 480);
						if(LichView.subStat == 2)
							monHpCnt[0] = -1;
						if(LichView.subStat == 3)
							monHpCnt[1] = -1;
						if(LichView.subStat == 4)
							monHpCnt[2] = -1;
					}
					else {
						if(battleAnimeCnt>=5 && battleAnimeCnt < 10){
							LichView.err=19;
							
							try{
								if(LichView.mon[mf].monImg != null){
									int wid = LichView.mon[mf].monImg.getWidth();
									int hei = LichView.mon[mf].monImg.getHeight();
									
									int movx = 400 - wid/2;
									int movy = 240 - hei/2;
									
									// 被弾時に敵画像を揺らす
									Random rand = new Random();
									movx += rand.nextInt()%((10-battleAnimeCnt)*2);
									movy += rand.nextInt()%((10-battleAnimeCnt)*2);
									
									if(battleAnimeCnt==5 || battleAnimeCnt==7){
										LichView.err=20;
										p.setColor(Color.WHITE);
										drawBitmap(LichView.mon[mf].monImg, movx, movy);
										
										p.setColor(0x80FFFFFF);
										Bitmap tmpMon = LichView.mon[mf].monImg.copy(Bitmap.Config.ALPHA_8, true);
										drawBitmap(tmpMon, movx, movy);
										tmpMon.recycle();
									} else {
										LichView.err=21;
										drawBitmap(LichView.mon[mf].monImg, movx, movy);
									}
								}
							}catch(Exception e){}
							
						} else {
							LichView.err=22;
							try{
								if(LichView.mon[mf].monImg != null){
									int wid = LichView.mon[mf].monImg.getWidth();
									int hei = LichView.mon[mf].monImg.getHeight();
									
									int movx = 400 - wid/2;
									int movy = 240 - hei/2;
									
									drawBitmap(LichView.mon[mf].monImg, movx + fx, movy + fy);
								}
							}catch(Exception e){}
						}
					}
				} else if(LichView.actKind[LichView.actNo] == 2 && LichView.useSkill[LichView.actNo].type == 3){
					try{
						if(LichView.mon[mf].monImg != null){
							drawBitmapCenter(LichView.mon[mf].monImg, fx + 400, fy + 240);
							if(effectAnimeCnt == 6){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							} else if(effectAnimeCnt == 8){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							}
						}
					}catch(Exception e){}
				} else if(LichView.actKind[LichView.actNo] == 2 && LichView.useSkill[LichView.actNo].type == 2
						|| LichView.actKind[LichView.actNo] == 3
						&& LichView.useItem[LichView.actNo].effect_point != 5
						&& LichView.useItem[LichView.actNo].effect_point != 6){
					try{
						if(LichView.mon[mf].monImg != null){
							drawBitmapCenter(LichView.mon[mf].monImg, fx + 400, fy + 240);
							if(effectAnimeCnt == 6){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							} else if(effectAnimeCnt == 8){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							}
						}
					}catch(Exception e){}
				}
				break;
			case 5:
				{
					float bairitsu = 1;
					
					LichView.err=23;
					if(effectAnimeCnt >= 3 && effectAnimeCnt < 4){
						LichView.err=24;
						
						bairitsu += 0.05f*(effectAnimeCnt-2);
					} else if(effectAnimeCnt >= 4 && effectAnimeCnt < 5){
						LichView.err=25;
						
						bairitsu = 1.2f;
					} else if(effectAnimeCnt >= 5 && effectAnimeCnt < 6){
						LichView.err=25;
						
						bairitsu = 1.2f - 0.05f*(effectAnimeCnt-4);
					} else if(effectAnimeCnt >= 6){
						bairitsu = 1;
					}
					
					try{
						if(LichView.mon[mf].monImg != null){
							int wid = (int)((float)LichView.mon[mf].monImg.getWidth()*bairitsu);
							int hei = (int)((float)LichView.mon[mf].monImg.getHeight()*bairitsu);
							
							int movx = 400 - wid/2;
							int movy = 240 - hei/2;
							
							LichView.err=26;
							
							drawBitmapScale(LichView.mon[mf].monImg, movx, movy, bairitsu);
							if(battleAnimeCnt==5){
								LichView.err=27;
								
								p.setColor(0xA0FF0000);
								
								drawFillRect(0, 0, 800, 480);
							}
						}
					}catch(Exception e){}
				}
				break; 
			case 6:
				try{
					if(LichView.mon[mf].monImg != null){
						int wid = LichView.mon[mf].monImg.getWidth();
						int hei = LichView.mon[mf].monImg.getHeight();
						
						int movx = 400 - wid/2;
						int movy = 240 - hei/2;
						
						LichView.err=28;
						
						if(battleAnimeCnt > 10){
							LichView.win1.drawWindow2();
							
							p.setTextSize(18);
							p.setColor(Color.WHITE);
							
							p.setShadowLayer(3, 3, 3, Color.BLACK);
							
							if(LichView.userLang == 0){
								drawTextCenterX("You defeated the " + LichView.mon[mf].name + "!", 400f, 390);
								drawTextCenterX("You obtained " + HttpCommunication.advDun.gold + "G and "+HttpCommunication.advDun.exp+" experience! ", 400f, 410);
								if(!HttpCommunication.advDun.item_id.equals(""))
									drawTextCenterX("You obtained  \"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name+"\".", 400f, 430);
							}
							else{
								drawTextCenterX(LichView.mon[mf].name_jp + " を倒した！！", 400f, 390);
								drawTextCenterX(HttpCommunication.advDun.gold + "G と、経験値 "+HttpCommunication.advDun.exp+" 獲得！ ", 400f, 410);
								if(!HttpCommunication.advDun.item_id.equals(""))
									drawTextCenterX("\"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name_jp+"\" を、獲得！", 400f, 430);
							}
							
							p.setShadowLayer(0, 3, 3, Color.BLACK);
							
						}else{
							
							if(effectAnimeCnt >= 3){
								LichView.err=29;
								
								float scale = 1.0f-(float)(effectAnimeCnt - 3)/50.0f;
								int tm = 255-(effectAnimeCnt - 3)*17;
								if(tm < 17)
									tm = 0;
								p.setColor(0xFFFFFF | tm << 24);
								if(scale < 0.05f)
									scale = 0;
								drawBitmapScaleCenter(LichView.mon[mf].monImg,400f,240f,1.0f*scale);
							}else{
								LichView.err=30;
								
								drawBitmap(LichView.mon[mf].monImg, movx, movy);
							}
						}
					}
				}catch(Exception e){}
				break;
				
			case 30:
			case 71:
				LichView.win1.drawWindow2();
				if(battleOn){
					
					p.setTextSize(18);
					p.setColor(Color.WHITE);
					
					p.setShadowLayer(3, 3, 3, Color.BLACK);
					
					if(LichView.userLang == 0){
						drawTextCenterX("You defeated the " + LichView.mon[mf].name + "!", 400f, 390);
						drawTextCenterX("You obtained " + HttpCommunication.advDun.gold + "G and "+HttpCommunication.advDun.exp+" experience! ", 400f, 410);
						if(!HttpCommunication.advDun.item_id.equals(""))
							drawTextCenterX("You obtained  \"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name+"\".", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" has reached level "+HttpCommunication.advDun.level + "!", 400f, 450);
						else if(LichView.subStat == 71)
							drawTextCenterX(LichView.chr[0].name+" has reached level "+HttpCommunication.advDun.rank + "!", 400f, 450);
						if(!HttpCommunication.advDun.skill_id.equals("")){
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, HttpCommunication.advDun.skill_id).name;
							drawTextCenterX("You learned the skill \""+ skillName+"\".", 400f, 470);
						}
					}else{
						drawTextCenterX(LichView.mon[mf].name_jp + " を倒した！！", 400f, 390);
						drawTextCenterX(HttpCommunication.advDun.gold + "G と、経験値 "+HttpCommunication.advDun.exp+" 獲得！ ", 400f, 410);
						if(!HttpCommunication.advDun.item_id.equals(""))
							drawTextCenterX("\"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name_jp+"\" を、獲得！", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" は、LV"+HttpCommunication.advDun.level+"にアップした！！", 400f, 450);
						else if(LichView.subStat == 71)
							drawTextCenterX(LichView.chr[0].name+" は、LV"+HttpCommunication.advDun.rank+"にアップした！！", 400f, 450);
						if(!HttpCommunication.advDun.skill_id.equals("")){
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, HttpCommunication.advDun.skill_id).name_jp;
							drawTextCenterX("スキル「"+skillName +"」を覚えた", 400f, 470);
						}
					}
					
				}else{
					p.setTextSize(18);
					p.setColor(Color.WHITE);
					
					p.setShadowLayer(3, 3, 3, Color.BLACK);
					
					if(LichView.userLang == 0){
						drawTextCenterX("", 400f, 390);
						drawTextCenterX("", 400f, 410);
						drawTextCenterX("", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" has reached level "+LichView.chr[0].level+"!", 400f, 410);
						else
							drawTextCenterX(LichView.chr[0].name+" has reached level "+LichView.chr[0].jobLv+"!", 400f, 410);
						if(LichView.chr[0].backSkillCnt < HttpCommunication.userSkill.length && LichView.subStat == 71){
							String id = HttpCommunication.userSkill[HttpCommunication.userSkill.length-1].skill_id;
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, id).name;
							drawTextCenterX("You learned the skill \""+ skillName+"\".", 400f, 430);
						}
					}else{
						drawTextCenterX("", 400f, 390);
						drawTextCenterX("", 400f, 410);
						drawTextCenterX("", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" は、LV"+LichView.chr[0].level+"にアップした！！", 400f, 410);
						else
							drawTextCenterX(LichView.chr[0].name+" は、LV"+LichView.chr[0].jobLv+"にアップした！！", 400f, 410);
						if(LichView.chr[0].backSkillCnt < HttpCommunication.userSkill.length && LichView.subStat == 71){
							String id = HttpCommunication.userSkill[HttpCommunication.userSkill.length-1].skill_id;
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, id).name_jp;
							drawTextCenterX("スキル「"+skillName +"」を覚えた", 400f, 430);
						}
					}
				}
				
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				
				break;
			default:
				break;
			}
			
			LichView.err=31;
			if(LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4){
				LichView.err=32;
				if(effectAnimeCnt >= 0 && effe[LichView.effectNo[LichView.actNo]][effectAnimeCnt] != null)
				if(LichView.actKind[LichView.actNo] != 4 && LichView.actKind[LichView.actNo] != 6 && LichView.actKind[LichView.actNo] != 5 && LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 8)
				drawBitmapScaleCenter(effe[LichView.effectNo[LichView.actNo]][effectAnimeCnt],400f,240f,2.0f);
			}
			
			if(LichView.subStat == 69 && effectAnimeCnt >= 4){
				if(effectAnimeCnt == 4)
					LichView.sePlay(LichView.soundData[3]);
				if(effectAnimeCnt < 5){
					p.setColor(Color.RED);
					drawFillRect(0, 0, 800, 480);
				}
				if(effectAnimeCnt > 4 && effectAnimeCnt < 7){
					p.setColor(0xFF0000 | 255 - (effectAnimeCnt-5)*51 <<24);
					drawFillRect(0, 0, 800, 480);
				}
			}
			
			LichView.err=33;
			myFaceDraw();

			LichView.err=34;
			
			float bairitsu;
			if(LichView.subStat == 6 && !levelUp && !jobUp){
				if(effectAnimeCnt >= 3){
					bairitsu = 0.5f + 0.05f*(effectAnimeCnt-3)*3;
					int tm = (effectAnimeCnt-3)*17;
					if(tm > 0xFF)
						tm = 0xFF;
					if(effectAnimeCnt == 11)
						bairitsu = 1.7f;
					else if(effectAnimeCnt == 12)
						bairitsu = 1.55f;
					else if(effectAnimeCnt == 13)
						bairitsu = 1.45f;
					else if(effectAnimeCnt == 14)
						bairitsu = 1.55f;
					else if(effectAnimeCnt == 15)
						bairitsu = 1.62f;
					else if(bairitsu >= 1.55f)
						bairitsu = 1.55f;
					p.setColor(tm <<24);
					drawBitmapScaleCenter(effeWin,400f,240f,bairitsu);
				}
			}
				
			if(LichView.subStat == 30){
				bairitsu = 0.5f + 0.05f*effectAnimeCnt*3;
				int tm = effectAnimeCnt*17*3;
				if(tm > 0xFF)
					tm = 0xFF;
				
				if(effectAnimeCnt == 6)
					bairitsu = 1.4f;
				else if(effectAnimeCnt == 7)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 8)
					bairitsu = 1.15f;
				else if(effectAnimeCnt == 9)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 10)
					bairitsu = 1.32f;
				else if(bairitsu >= 1.25f)
					bairitsu = 1.25f;
				p.setColor(tm <<24);
				drawBitmapScaleCenter(effeLevelUp,400f,240f,bairitsu);
			}
				
			if(LichView.subStat == 71){
				bairitsu = 0.5f + 0.05f*effectAnimeCnt*3;
				int tm = effectAnimeCnt*17*3;
				if(tm > 0xFF)
					tm = 0xFF;
				if(effectAnimeCnt == 6)
					bairitsu = 1.4f;
				else if(effectAnimeCnt == 7)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 8)
					bairitsu = 1.15f;
				else if(effectAnimeCnt == 9)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 10)
					bairitsu = 1.32f;
				else if(bairitsu > 1.25f)
					bairitsu = 1.25f;
				p.setColor(tm <<24);
				drawBitmapScaleCenter(effeJobUp,400f,240f,bairitsu);
			}
				
			if(LichView.subStat == 29) {
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				if(LichView.nowTime % 1000 < 500)
					drawBitmapCenter(touchImg,400f, 200f);
				String[] text = {"There is a trap on the path!","通路に罠が仕掛けられている！"};
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				drawTextCenterX(text[LichView.userLang], 400f, 425f);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 68){
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				String[] text = {"There is a trap on the path!","通路に罠が仕掛けられている！"};
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				LichView.win2.setWindow(150, 23, 500, 434, 2);
				LichView.win2.drawWindow2();
				
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				text[0] = LichView.chr[LichView.trapSkillMem].name + " have  \"Disarm Trap\" skill.";
				text[1] = LichView.chr[LichView.trapSkillMem].name + "が、解除スキルを持っています。";
				drawTextCenterX(text[LichView.userLang], 400, 230);
				
				text[0] = "Disarm it?";
				text[1] = "解除しますか？";
				drawTextCenterX(text[LichView.userLang], 400, 260);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 69 && effectAnimeCnt > 3){
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				p.setColor(Color.WHITE);
				String[][] trapText = { 
						{"Poison gas was released!","毒ガスが吹き出てきた！"},
						{"There was a pit trap in the path.","通路に落とし穴が仕掛けられていた。"},
						{"Spears sprung out from the walls!","壁から槍が飛び出してきた！"}
				};
				drawTextCenterX(trapText[LichView.trap.kind-1][LichView.userLang], 400f, 400f);
				String txt = "";
				if(LichView.trap.effect_range == 1){
					if(LichView.userLang == 0){
						txt += LichView.chr[LichView.trapDamNo].name +" ";
					} else{
						txt += LichView.chr[LichView.trapDamNo].name +"の";
					}
				} else{
					if(LichView.userLang == 0)
						txt += "Everyone ";
					else
						txt += "全員の";
				}
				if(LichView.trap.effect_point == 1){
					if(LichView.userLang != 0)
						txt += "HP";
				} else if(LichView.trap.effect_point == 2){
					if(LichView.userLang != 0)
						txt += "SP";
				} else if(LichView.trap.effect_point == 4){
					if(LichView.userLang != 0)
						txt += "HPとSP";
				}
				if(LichView.userLang == 0)
					txt += "took ";
				else
					txt += "に、";
				if(LichView.trap.effect_point == 1)
					txt += LichView.chr[LichView.trapDamNo].subHp + " ";
				else
					txt += LichView.trap.effect_quantity + " ";
				if(LichView.trap.effect_point == 1){
					if(LichView.userLang == 0)
						txt += "HP ";
				} else if(LichView.trap.effect_point == 2){
					if(LichView.userLang == 0)
						txt += "SP ";
				} else if(LichView.trap.effect_point == 4){
					if(LichView.userLang == 0)
						txt += "HP&SP ";
				}
				if(LichView.userLang == 0)
					txt += "damage! ";
				else
					txt += "ダメージ！";
				if(LichView.trapSkillMem != -1){
					String[] text1 = new String[2];
					text1[0] = LichView.chr[LichView.trapSkillMem].name + " use \"Disarm Trap\" skill.  But...";
					text1[1] = LichView.chr[LichView.trapSkillMem].name + " が、「罠はずし」スキルを使った。 しかし...";
					drawTextCenterX(text1[LichView.userLang], 400, 420);
					drawTextCenterX(txt, 400, 440);
				} else {
					drawTextCenterX(txt, 400, 420);
				}
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 70){
				LichView.win1.drawWindow2();
				
				String[][] trapText = { 
						{"Poison gas was released!","毒ガスが吹き出てきた！"},
						{"There was a pit trap in the path.","通路に落とし穴が仕掛けられていた。"},
						{"Spears sprung out from the walls!","壁から槍が飛び出してきた！"}
				};
				
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				drawTextCenterX(trapText[LichView.trap.kind-1][LichView.userLang], 400, 400);
				
				if(LichView.trapSkillMem != -1){
					String[] text1 = new String[2];
					text1[0] = LichView.chr[LichView.trapSkillMem].name + " use \"Disarm Trap\" skill.";
					text1[1] = LichView.chr[LichView.trapSkillMem].name + " が、「罠はずし」スキルを使った。";
					drawTextCenterX(text1[LichView.userLang], 400, 420);
					String[] text = { "Evaded!", "回避した！" };
					drawTextCenterX(text[LichView.userLang], 400, 440);
				} else {
					String[] text = { "Evaded!", "回避した！" };
					drawTextCenterX(text[LichView.userLang], 400, 420);
				}
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 31){
				drawBitmap(treasureBox, 310, 220);
				LichView.win1.drawWindow2();
				
				if(LichView.nowTime % 1000 < 500)
					drawBitmapCenter(touchImg,400f, 200f);
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				String[] text = { "You found a treasure chest!","宝箱を発見した！" };
				drawTextCenterX(text[LichView.userLang], 400f, 425f);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}
			else if(LichView.subStat == 67){
				drawBitmapCenter(winSpecial, 400f, 240f);
				
				try{
					if(treItem != null){
						try{
							drawBitmap(treItem, 150f, 130f);
						}catch(Exception ex){
							int cnt = LichView.mainCnt % 20;
							if(nl[cnt] != null)
								drawBitmapScaleCenter(nl[cnt],241f,247f,1.0f);
						}
					} else {
						int cnt = LichView.mainCnt % 20;
						if(nl[cnt] != null)
							drawBitmapScaleCenter(nl[cnt],241f,247f,1.0f);
					}
				}catch(Exception e){}
				
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				String[] mes1 = {"Contained",""};
				String[] mes2 = {"","が入っていた！"};
				
				mes2[0] = M_Item.selectByPK(LichView.itemM,HttpCommunication.treasure).name;
				mes1[1] = M_Item.selectByPK(LichView.itemM,HttpCommunication.treasure).name_jp;
				Bitmap icon = iconItem;
				switch(M_Item.selectByPK(LichView.itemM,HttpCommunication.treasure).kind){
				case 1:
					icon = iconWeapon;
					break;
				case 2:
					icon = iconHelmet;
					break;
				case 3:
					icon = iconArmor;
					break;
				case 4:
					icon = iconShield;
					break;
				}
				
				drawTextCenterX(mes1[LichView.userLang], 500, 215);
				drawTextCenterX(mes2[LichView.userLang], 500, 240);
				try{
					drawBitmapCenter(icon, 500f, 165f);
				}catch(Exception e){}
				
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}
			else if(LichView.actKind[LichView.actNo] != 5 && LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 8 || LichView.subStat == 5){
				if(LichView.subStat == 80){
					p.setTextSize(18);
					LichView.win1.drawWindow2();
					
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					
					String[] escTxt = {"Escape successful.","逃走に成功した。"};
					drawTextCenterX(escTxt[LichView.userLang], 400, 420);
					
					p.setShadowLayer(0, 2, 2, Color.BLACK);
				} else if(LichView.actKind[LichView.actNo] == 4){
					LichView.win1.drawWindow2();
					
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					
					drawTextCenterX(dunMes, 400, 420);
					p.setShadowLayer(0, 2, 2, Color.BLACK);
					
				}else if(LichView.actKind[LichView.actNo] == 6){
					LichView.win1.drawWindow2();
					
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					if(LichView.userLang == 0)
						drawTextCenterX(LichView.chr[LichView.actNo].name+" had been knocked unconscious...", 400f, 420);
					else
						drawTextCenterX(LichView.chr[LichView.actNo].name+" は戦闘不能だった…。", 400f, 420);
					p.setShadowLayer(0, 2, 2, Color.BLACK);
					
				} else if(mf < LichView.dunMonCnt && battleOn){
					LichView.err=35;
					
					// 敵のHPバー
					if(LichView.subStat == 0 || LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4 || LichView.subStat == 5 || LichView.subStat == 87){
						p.setColor(Color.BLACK);
						drawFillRect(134, 32, 520, 14);
						p.setColor(0xFF5A5A5A);
						drawFillRect(136, 34, 516, 10);
						for(int i=0;i<10;i++){
							p.setColor(0xFF000000 | (i * 23 + 63) << 16 | (i * 9 + 1));
							drawFillRect(136, 34, LichView.mon[mf].hp * 516/LichView.mon[mf].maxHp, 10-i);
						}
						
						p.setColor(Color.WHITE);
						p.setShadowLayer(2, 2, 2, Color.BLACK);
						if(LichView.userLang == 0)
							drawText(""+LichView.mon[mf].name, 142, 35);
						else
							drawText(""+LichView.mon[mf].name_jp, 142, 35);
						p.setShadowLayer(0, 2, 2, Color.BLACK);
					}
					
					if(LichView.actKind[LichView.actNo] != 1 && LichView.actKind[LichView.actNo] != 8 && LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 5){
						if(LichView.actKind[LichView.actNo] == 2 || LichView.actKind[LichView.actNo] == 3){
							if(LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4){
								if(battleAnimeCnt >= 0 && (LichView.useSkill[LichView.actNo].type == 4 || LichView.useSkill[LichView.actNo].type == 5 || LichView.useSkill[LichView.actNo].type == 6 || LichView.useSkill[LichView.actNo].type == 1)){
									LichView.win1.drawWindow2();
									p.setTextSize(18);
									p.setColor(Color.WHITE);
									p.setShadowLayer(3, 3, 3, Color.BLACK);
									if(LichView.userLang == 0){
										drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " attacks!", 400f, 400f);
										drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " activated " + LichView.useSkill[LichView.actNo].name + "!", 400f, 420f);
									}else{
										drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " の攻撃。", 400f, 400f);
										drawTextCenterX(LichView.useSkill[LichView.actNo].name + "を唱え、", 400f, 420f);
									}
									drawTextCenterX(dunMes, 400f, 440f);
									p.setShadowLayer(0, 3, 3, Color.BLACK);
								}
								
								if(battleAnimeCnt > 2 && (LichView.useSkill[LichView.actNo].type == 3 || LichView.useSkill[LichView.actNo].type == 2 || LichView.actKind[LichView.actNo] == 3)){
									LichView.win1.drawWindow2();
									
									p.setTextSize(18);
									p.setColor(Color.WHITE);
									p.setShadowLayer(3, 3, 3, Color.BLACK);
									drawTextCenterX(dunMes, 400f, 420f);
									drawTextCenterX(dunMes2, 400f, 440f);
									
									p.setShadowLayer(0, 3, 3, Color.BLACK);
								}
							}
							if(LichView.subStat == 5){
								LichView.win1.drawWindow2();
								p.setTextSize(18);
								p.setColor(Color.WHITE);
								p.setShadowLayer(3, 3, 3, Color.BLACK);
								if(LichView.userLang == 0)
									drawTextCenterX(LichView.mon[LichView.monFlag].name + " attacks!", 400f, 400f);
								else
									drawTextCenterX(LichView.mon[LichView.monFlag].name_jp + " の攻撃", 400f, 400f);
								drawTextCenterX(dunMes, 400f, 420f);
								p.setColor(0xFFFFFF50);
								p.setShadowLayer(0, 3, 3, Color.BLACK);
							}
						}
					}else{
						if(LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4){
							LichView.win1.drawWindow2();
							p.setTextSize(18);
							p.setColor(Color.WHITE);
							p.setShadowLayer(3, 3, 3, Color.BLACK);
							if(LichView.userLang == 0)
								drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " attacks!", 400f, 400f);
							else
								drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " の攻撃", 400f, 400f);
							drawTextCenterX(dunMes, 400f, 420f);
							p.setShadowLayer(0, 3, 3, Color.BLACK);
						}
						if(LichView.subStat == 5){
							LichView.win1.drawWindow2();
							p.setTextSize(18);
							p.setColor(Color.WHITE);
							p.setShadowLayer(3, 3, 3, Color.BLACK);
							if(LichView.userLang == 0)
								drawTextCenterX(LichView.mon[LichView.monFlag].name + " attacks!", 400f, 400f);
							else
								drawTextCenterX(LichView.mon[LichView.monFlag].name_jp + " の攻撃", 400f, 400f);
							drawTextCenterX(dunMes, 400f, 420f);
							p.setColor(0xFFFFFF50);
							p.setShadowLayer(0, 3, 3, Color.BLACK);
						}
					}
				}
			} else {
				// 逃走の結果
				if(LichView.actKind[LichView.actNo] == 5){
					if(LichView.userLang == 0)
						dunMes = LichView.chr[0].name + " escaped from \"" + LichView.mon[mf].name + "\".";
					else
						dunMes = LichView.chr[0].name + " は、\"" + LichView.mon[mf].name_jp + "\" から逃走した。";
				}
				if(LichView.actKind[LichView.actNo] == 8){
					if(LichView.userLang == 0)
						dunMes = LichView.chr[0].name + " failed to escape.";
					else
						dunMes = LichView.chr[0].name + " は、逃走に失敗した。";
				}
				if(LichView.actKind[LichView.actNo] == 7){
					String[] escTxt = {"Escape successful.","逃走に成功した。"};
					dunMes = escTxt[LichView.userLang];
				}
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				drawTextCenterX(dunMes, 400f, 420f);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
			}
			
			//ダンジョンクリア
			if(LichView.subStat == 32 || LichView.subStat == 82){
				p.setColor(0xA0000000);
				p.setTextSize(18);
				drawFillRect(0, 0, 800, 480);
				p.setColor(Color.WHITE);
				drawBitmapCenter(dunClear, 400f, 240f);
				p.setColor(0xFFB43C00);
				p.setShadowLayer(2, 3, 3, Color.WHITE);
				drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400f, 256);
				if(LichView.userLang == 0)
					drawTextCenterX("Search completed!", 400f, 276);
				else
					drawTextCenterX("探索完了しました！", 400f, 276);
				p.setShadowLayer(2, -1, -1, Color.WHITE);
				drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400f, 256);
				if(LichView.userLang == 0)
					drawTextCenterX("Search completed!", 400f, 276);
				else
					drawTextCenterX("探索完了しました！", 400f, 276);
				
				if(LichView.subStat == 82){
					LichView.win1.drawWindow2();
					p.setShadowLayer(0, 0, 0, 0);
					p.setColor(Color.YELLOW);
					p.setTextSize(20);
					drawTextCenterX("Congratulations!", 400f, 170f);
					p.setColor(Color.WHITE);
					p.setTextSize(18);
					drawTextCenterX(LichView.userLang==0?"Dungeon Reward":"ダンジョン報酬", 400f, 230f);
					
					String dmes = "";
					
					if(HttpCommunication.dungeonClearRewardExp > 0){
						if(LichView.userLang == 0)
							dmes += "exp +"+HttpCommunication.dungeonClearRewardExp + ", ";
						else
							dmes += "経験値 +"+HttpCommunication.dungeonClearRewardExp + ", ";
					}
					if(HttpCommunication.dungeonClearRewardRedOrb > 0){
						if(LichView.userLang == 0)
							dmes += HttpCommunication.dungeonClearRewardRedOrb +" Red Orb" + (HttpCommunication.dungeonClearRewardRedOrb >= 2 ? "s":"")+ ", ";
						else
							dmes += " オーブ(赤) " + HttpCommunication.dungeonClearRewardRedOrb +"個"+ ", ";
					}
					if(HttpCommunication.dungeonClearRewardBlueOrb > 0){
						if(LichView.userLang == 0)
							dmes += HttpCommunication.dungeonClearRewardBlueOrb +" Blue Orb" + (HttpCommunication.dungeonClearRewardBlueOrb >= 2 ? "s":"")+ ", ";
						else
							dmes += " オーブ(青) " + HttpCommunication.dungeonClearRewardBlueOrb +"個"+ ", ";
					}
					if(HttpCommunication.dungeonClearRewardYellowOrb > 0){
						if(LichView.userLang == 0)
							dmes += HttpCommunication.dungeonClearRewardYellowOrb +" Yellow Orb" + (HttpCommunication.dungeonClearRewardYellowOrb >= 2 ? "s":"")+ ", ";
						else
							dmes += " オーブ(黄) " + HttpCommunication.dungeonClearRewardYellowOrb +"個"+ ", ";
					}
					if(HttpCommunication.dungeonClearRewardGold > 0){
						dmes += "Gold +"+HttpCommunication.dungeonClearRewardGold+ ", ";
					}
					if(dmes.endsWith(", ")){
						dmes = dmes.substring(0,dmes.length()-2);
					}
					drawTextCenterX(dmes, 400f, 250f);
					drawTextCenterX(LichView.userLang==0?"Return to base.":"本拠地へ帰還します。", 400f, 290f);
				}
			}
			
			if(LichView.subStat == 87){
				LichView.win1.drawWindow2();
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0)
					drawTextCenterX("Are you sure?", 400f, 400);
				else
					drawTextCenterX("宜しいですか?", 400f, 400);
				p.setShadowLayer(0, 3, 3, Color.BLACK);
			}			
			if(LichView.subStat == 6 && battleAnimeCnt > 4){
				LichView.win1.drawWindow2();
				
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				
				if(LichView.userLang == 0){
					drawTextCenterX("You defeated the " + LichView.mon[mf].name + "!", 400f, 390);
					drawTextCenterX("You obtained " + HttpCommunication.advDun.gold + "G and "+HttpCommunication.advDun.exp+" experience! ", 400f, 410);
					if(!HttpCommunication.advDun.item_id.equals(""))
						drawTextCenterX("You obtained  \"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name+"\".", 400f, 430);
					if(LichView.chr[0].level < HttpCommunication.advDun.level)
						drawTextCenterX(LichView.chr[0].name+" has reached level "+HttpCommunication.advDun.level + "!", 400f, 450);
				}
				else{
					drawTextCenterX(LichView.mon[mf].name_jp + " を倒した！！", 400f, 390);
					drawTextCenterX(HttpCommunication.advDun.gold + "G と、経験値 "+HttpCommunication.advDun.exp+" 獲得！ ", 400f, 410);
					if(!HttpCommunication.advDun.item_id.equals(""))
						drawTextCenterX("\"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name_jp+"\" を、獲得！", 400f, 430);
					if(LichView.chr[0].level < HttpCommunication.advDun.level)
						drawTextCenterX(LichView.chr[0].name+" レベルアップした！！", 400f, 450);
				}
				
				p.setShadowLayer(0, 3, 3, Color.BLACK);
			}
			
			// BRAVE切れの案内
			if(LichView.nonBrave && LichView.subStat != 12 && !LichView.dungeonExitConfirm){
				LichView.win1.setWindow2(120, 180, 560, 250, 2, -6071256, -477615, -1728053248);
				LichView.win1.drawWindow2();
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0){
					drawTextCenterX("You cannot continue any farther", 400f, 205f);
					drawTextCenterX("because you have run out of BRAVE.", 400f, 225f);
					drawTextCenterX("", 400f, 245f);
					drawTextCenterX("Use a Brave Potion to recover BRAVE.", 400f, 263f);
					drawTextCenterX("", 400f, 285f);
					drawTextCenterX("Touch \"!\" below left to purchase a Brave Potion.", 400f, 301f);
					drawTextCenterX("", 400f, 325f);
					drawTextCenterX("Touch EXIT to return to base.", 400f, 339f);
				}else{
					drawTextCenterX("「BRAVE」が無くなったため、これ以上行動できません。", 400f, 210f);
					drawTextCenterX("", 400f, 230f);
					drawTextCenterX("BRAVEは「BRAVE回復薬」で回復できます。", 400f, 250f);
					drawTextCenterX("", 400f, 270f);
					drawTextCenterX("「BRAVE回復薬」は、左下の「！」より購入できます。", 400f, 290f);
					drawTextCenterX("", 400f, 310f);
					drawTextCenterX("「EXIT」で本拠地に戻ります。", 400f, 330f);
					drawTextCenterX("", 400f, 345f);
				}
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				LichView.win1.setWindow2(100, 370, 600, 100, 2, -6071256, -477615, -1728053248);
			}
			
			// 進行距離
			p.setShadowLayer(0, 3, 3, Color.BLACK);
			p.setColor(0x80909090);
			p.setTextSize(18);
			int distance = M_Dungeon.selectByPK(HttpCommunication.mDungeon, LichView.chr[0].dungeon_id).distance;
			int pos = LichView.chr[0].dungeon_pos;
			if(pos > 0 && LichView.subStat == 0 && !battleOn && !LichView.nonBrave){
				String[] dis = {"Distance: ", "距離: "};
				if(pos > distance)
					pos = distance;
				try{
					if(LichView.tutorialMode == 0 && LichView.chr[0].quest_id != null && !LichView.chr[0].quest_id.equals("")){
						String str = "[\"" + M_Quest.selectByPK(HttpCommunication.mQuest, LichView.chr[0].quest_id).name + "\"] in progress";
						this.strArray = str.split("\\\\n");
						StringPlus[][] strPlus = new StringPlus[this.strArray.length][];
						StringPlus.replaceKakuKakko(strPlus, this.strArray, p);
						for(int i=0;i<strPlus.length;i++){
							int measure = 0;
							for(int j=0;j<strPlus[i].length;j++){
								float x = 400f - p.measureText(this.strArray[i])/2f + measure;
								p.setStrokeWidth(3);
								p.setStyle(Paint.Style.STROKE);
								p.setColor(Color.BLACK);
								drawText(strPlus[i][j].str, x, 380f);
								p.setStrokeWidth(2);
								p.setStyle(Paint.Style.FILL);
								p.setColor(strPlus[i][j].color);
								drawText(strPlus[i][j].str, x, 380f);
								measure = (int)(measure + strPlus[i][j].measure);
							}
						}
					}
					p.setStrokeWidth(3);
					p.setStyle(Paint.Style.STROKE);
					p.setColor(Color.BLACK);
					drawTextCenterX(dis[LichView.userLang] + pos + "/" + distance, 400f, 405f);
					p.setStrokeWidth(2);
					p.setStyle(Paint.Style.FILL);
					p.setColor(Color.WHITE);
					drawTextCenterX(dis[LichView.userLang] + pos + "/" + distance, 400f, 405f);
				}catch(Exception e){}
				try{
					p.setColor(0xFFA0A0A0);
					drawFillRect(193, 407, 414, 16);
					p.setColor(Color.BLACK);
					drawFillRect(194, 408, 412, 14);
					drawBitmapScale2(dBar, 196f, 410f, 3.4f * pos / distance, 1.0f);
				}catch(Exception e){}
			}
			
			// 戦闘不能
			if(LichView.chr[0].hp < 1){
				p.setColor(0x80FF0000);
				drawFillRect(0, 0, 800, 480);
				p.setColor(Color.WHITE);
				if(LichView.subStat == 72){
					LichView.win1.drawWindow2();
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					if(LichView.userLang == 0)
						drawTextCenterX(LichView.chr[0].name + " has been knocked unconscious...", 400f, 420f);
					else
						drawTextCenterX(LichView.chr[0].name + " は戦闘不能になった・・・。", 400f, 420f);
					p.setShadowLayer(0, 2, 2, Color.BLACK);
					if(effectAnimeCnt >= 3){
						float bairitsu1 = 0.5f + 0.05f*(effectAnimeCnt-2)*3;
						int tm = (effectAnimeCnt-2)*17*3;
						if(tm > 0xFF)
							tm = 0xFF;
						if(bairitsu1 > 1.5f)
							bairitsu1 = 1.5f;
						p.setColor(tm << 24);
						drawBitmapScaleCenter(effeLose, 400f, 240f, bairitsu1);
					}
				} else if(LichView.subStat != 12){
					if(LichView.appStatN == LichView.ST_DUNGEON){
						if(LichView.pinchHp){
							if(Math.abs(LichView.nowTime % 1500) < 500)
								drawBitmapScaleCenter(iconAlert, 260f, 184f, 0.5f);
							else if(Math.abs(LichView.nowTime % 1500) < 1000)
								drawBitmapScaleCenter(iconAlert2, 260f, 184f, 0.5f);
						}
						if(LichView.pinchSp){
							if(Math.abs(LichView.nowTime % 1500) < 500)
								drawBitmapScaleCenter(iconAlert, 260f, 214f, 0.5f);
							else if(Math.abs(LichView.nowTime % 1500) < 1000)
								drawBitmapScaleCenter(iconAlert2, 260f, 214f, 0.5f);
						}
						if(LichView.pinchBrave){
							if(Math.abs(LichView.nowTime % 1500) < 500)
								drawBitmapScaleCenter(iconAlert, 50f, 370f, 0.5f);
							else if(Math.abs(LichView.nowTime % 1500) < 1000)
								drawBitmapScaleCenter(iconAlert2, 50f, 370f, 0.5f);
						}
					}
					if(!LichView.dungeonExitConfirm && LichView.subStat == 0){
						LichView.win1.setWindow2(120, 150, 560, 280, 2, -6071256, -477615, -1728053248);
						LichView.win1.drawWindow2();
						p.setTextSize(18);
						p.setColor(Color.WHITE);
						p.setShadowLayer(3, 3, 3, Color.BLACK);
						if(LichView.userLang == 0){
							drawTextCenterX("Unconscious", 400f, 185f);
							drawTextCenterX("", 400f, 205f);
							drawTextCenterX("Begin the game from the last checkpoint.", 400f, 225f);
							drawTextCenterX("", 400f, 245f);
							drawTextCenterX("Hint", 400f, 265f);
							drawTextCenterX(" Feeling overwhelmed by foes?", 400f, 285f);
							String str = " Seek equipment suited to your job at the [Shop]!";
							String[] strArray = {str};
							StringPlus[][] strPlus = new StringPlus[strArray.length][];
							StringPlus.replaceKakuKakko(strPlus, strArray, p);
							for(int i=0;i<strPlus.length;i++){
								int measure = 0;
								for(int j=0;j<strPlus[i].length;j++){
									float x = 400f - p.measureText(strArray[i])/2f + measure;
									p.setColor(strPlus[i][j].color);
									drawText(strPlus[i][j].str, x, 305f);
									measure = (int)(measure + strPlus[i][j].measure);
								}
							}
							p.setColor(Color.WHITE);
							drawTextCenterX(" Find and befriend powerful allies!", 400f, 325f);
							drawTextCenterX(" Raise your level!", 400f, 345f);
						}else{
							drawTextCenterX("--戦闘不能--", 400f, 185f);
							drawTextCenterX("", 400f, 205f);
							drawTextCenterX("最後のチェックポイントからゲームを", 400f, 225f);
							drawTextCenterX("再開します。", 400f, 245f);
							drawTextCenterX("", 400f, 265f);
							drawTextCenterX("", 400f, 285f);
							drawTextCenterX("", 400f, 305f);
							drawTextCenterX("", 400f, 325f);
							drawTextCenterX("", 400f, 345f);
						}
						p.setShadowLayer(0, 3, 3, Color.BLACK);
						LichView.win1.setWindow2(100, 370, 600, 100, 2, -6071256, -477615, -1728053248);
					}
				}
			}
			
			// 帰還確認
			if(LichView.dungeonExitConfirm){
				LichView.win1.setWindow2(170, 100, 460, 330, 2, -6071256, -477615, -1728053248);
				LichView.win1.drawWindow2();
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0){
					drawTextCenterX("", 400f, 275f);
					drawTextCenterX("Return to base.", 400f, 200f);
					drawTextCenterX("", 400f, 320f);
					drawTextCenterX("Proceed?", 400f, 240f);
					drawTextCenterX("", 400f, 355f);
					drawTextCenterX("", 400f, 371f);
					drawTextCenterX("", 400f, 395f);
					drawTextCenterX("", 400f, 409f);
				}else{
					drawTextCenterX("", 400f, 280f);
					drawTextCenterX("本拠地に戻ります。", 400f, 200f);
					drawTextCenterX("", 400f, 320f);
					drawTextCenterX("よろしいですか？", 400f, 240f);
					drawTextCenterX("", 400f, 360f);
					drawTextCenterX("", 400f, 380f);
					drawTextCenterX("", 400f, 400f);
					drawTextCenterX("", 400f, 415f);
				}
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				LichView.win1.setWindow2(100, 370, 600, 100, 2, -6071256, -477615, -1728053248);
			}
			
			if(LichView.subStat != 7){
				p.setColor(Color.WHITE);
				LichView.err=36;
				drawTapButton();
			}
			
			LichView.err=37;
			if(LichView.subStat == 1){
				LichView.win1.drawWindow2();
				
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0)
					drawTextCenterX(LichView.mon[mf].name + " appeared!", 400f, 420);
				else
					drawTextCenterX(LichView.mon[mf].name_jp + " が現れた！！", 400f, 420);
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				
				eventTelop("BATTLE", "START", 1.5f, 10027264, 16377069, 10253392, 5701632);
			}
			
			//ダンジョンの名前を表示
			if(LichView.diveCount < 60){
				String mapName;
				String dunName;
				if(LichView.userLang == 0){
					mapName = LichView.dMap[LichView.mapNo].mapName;
					dunName = LichView.dMap[LichView.mapNo].dunName[LichView.dunNo];
				} else {
					mapName = LichView.dMap[LichView.mapNo].mapName_jp;
					dunName = LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo];
				}
				
				p.setTextSize(24);
				
				int mapBarX;
				int dunBarX;
				int barY;
				int color;
				
				if(LichView.diveCount < 5){
					mapBarX = -1800;
					dunBarX = -1800;
					barY = -150;
					color = 0;
				} else if(LichView.diveCount < 15){
					int baix = LichView.diveCount - 5;
					mapBarX = baix * 80 - 800;
					dunBarX = 800 - baix * 80;
					barY = 150;
					color = 0xFF000000;
				} else if(LichView.diveCount < 50){
					mapBarX = 0;
					dunBarX = 0;
					barY = 150;
					color = 0xFF000000;
				} else{
					int baix = LichView.diveCount - 49;
					mapBarX = 0;
					dunBarX = 0;
					barY = 150;
					color = (255-baix*25)<<24;
				}
				p.setColor(color);
				drawFillRect(mapBarX, barY, 800, 75);
				p.setColor(0xFFFFFF | color);
				drawLine(mapBarX, barY, mapBarX+800, barY);
				
				p.setShadowLayer(5, -5, -5, 0xC10E00 | color);
				drawTextCenterX(mapName, mapBarX+400, barY + 44);
				p.setShadowLayer(5, -5, 5, 0xC10E00 | color);
				drawTextCenterX(mapName, mapBarX+400, barY + 44);
				p.setShadowLayer(5, 5, -5, 0xC10E00 | color);
				drawTextCenterX(mapName, mapBarX+400, barY + 44);
				p.setShadowLayer(5, 5, 5, 0xC10E00 | color);
				drawTextCenterX(mapName, mapBarX+400, barY + 44);
				p.setShadowLayer(5, 0, 0, 0xC10E00 | color);
				drawTextCenterX(mapName, mapBarX+400, barY + 44);
				p.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
				
				p.setColor(color);
				drawFillRect(dunBarX, barY + 150 - 75, 800, 75);
				p.setColor(0xFFFFFF | color);
				drawLine(dunBarX, barY+150, dunBarX+800, barY+150);
				p.setShadowLayer(5, -5, -5, color | 0xEC1);
				drawTextCenterX(dunName, dunBarX+400, barY - 39 + 150);
				p.setShadowLayer(5, -5, 5, color | 0xEC1);
				drawTextCenterX(dunName, dunBarX+400, barY - 39 + 150);
				p.setShadowLayer(5, 5, -5, color | 0xEC1);
				drawTextCenterX(dunName, dunBarX+400, barY - 39 + 150);
				p.setShadowLayer(5, 5, 5, color | 0xEC1);
				drawTextCenterX(dunName, dunBarX+400, barY - 39 + 150);
				p.setShadowLayer(5, 0, 0, color | 0xEC1);
				drawTextCenterX(dunName, dunBarX+400, barY - 39 + 150);
				p.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
			}//diveCount
			
			expUpCnt++;
			if(expUpCnt > 50)
				expUpCnt = 50;
			goldUpCnt++;
			if(goldUpCnt > 50)
				goldUpCnt = 50;
			hpUpCnt[0]++;
			if(hpUpCnt[0] > 50)
				hpUpCnt[0] = 50;
			spUpCnt[0]++;
			if(spUpCnt[0] > 50)
				spUpCnt[0] = 50;
			hpUpCnt[1]++;
			if(hpUpCnt[1] > 50)
				hpUpCnt[1] = 50;
			spUpCnt[1]++;
			if(spUpCnt[1] > 50)
				spUpCnt[1] = 50;
			hpUpCnt[2]++;
			if(hpUpCnt[2] > 50)
				hpUpCnt[2] = 50;
			spUpCnt[2]++;
			if(spUpCnt[2] > 50)
				spUpCnt[2] = 50;
			
			monHpCnt[0]++;
			if(monHpCnt[0] > 50)
				monHpCnt[0] = 50;
			monHpCnt[1]++;
			if(monHpCnt[1] > 50)
				monHpCnt[1] = 50;
			monHpCnt[2]++;
			if(monHpCnt[2] > 50)
				monHpCnt[2] = 50;
			
			braveDownCnt ++;
			if(braveDownCnt > 50)
				braveDownCnt = 50;
			if(LichView.subStat != 32 && LichView.subStat != 82)
			if(distance != LichView.chr[0].dungeon_pos){
				expUpDraw();
				braveDownDraw();
			}
			
			achievemntDraw();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	
	// テロップ表示
	private void eventTelop(String top, String botom, float mAnim, int baseColor, int txtColor, int kageColor, int lineColor) {
		int x , x2 , y , wid , color;
		if( this.effectAnimeCnt < 5 ) {
			this.effectAnimeCnt = 5;
		}
			
		int setAnime = (int) (this.effectAnimeCnt* mAnim);
		if( setAnime < 50 ) {
			// 背景
			p.setTextSize(40);
			if( setAnime < 5 ) {
				x = -1800;
				y = -150;
				color = baseColor;
				x2 = x;
			} else if( setAnime < 15 ) {
				int c = setAnime - 5;
				x = -800 + c *80;
				x2 = 800 - c *80;
				y = 150;
				color = baseColor| 0xFF000000;
			} else if( setAnime < 40 ) {
				x = 0;
				x2 = 0;
				y = 150;
				color = baseColor| 0xFF000000;
			} else {
				x = 0;
				x2 = 0;
				y = 150;
				int c = setAnime - 39;
				color = baseColor| ((255-c*25)<<24);
			}
			wid = 800;
			p.setColor( color );
			this.drawFillRect( x , y  , wid, 75 );
			p.setColor( color );
			this.drawFillRect( x2 , y +150-75  , wid, 75 );
			p.setColor( lineColor | (color & 0xFF000000));
			p.setStrokeWidth(3);
			this.drawLine(x, y , x+ wid , y  );
			this.drawLine(x2, y+150 , x2 + wid ,y+150  );
			
			// 文字（縁取り → 本体）
			p.setStyle(Paint.Style.STROKE);
			color= kageColor | (color& 0xFF000000);
			p.setColor( color );
			p.setStrokeWidth(8);
			this.drawTextCenterX(top, x+400, y+66);
			this.drawTextCenterX(botom, x2+400, y+113);
			p.setStyle(Paint.Style.FILL);
			p.setStrokeWidth(2);
			color=txtColor | (color & 0xFF000000);
			p.setColor( color );
			this.drawTextCenterX(top, x+400, y+66);
			this.drawTextCenterX(botom, x2+400, y+113);
		}
	}
	// --------------------------------------------------
	// アチーブ表示
	// --------------------------------------------------
	private void achievemntDraw() {
		if( LichView.unlockAchievement )
		{
			if( LichView.unlockImage != null)
			{
				int  time =255;
				if( LichView.unlockFrameCount < 44 )
					time =255;
				else
					time =255 -(LichView.unlockFrameCount -44)*255/15;
				
				
				p.setColor(time<<24 | 0xFFFFFF );
				
				LichView.win2.drawWindow3();
				
				p.setTextSize( 18 );
				p.setShadowLayer(0, 0, 0, 0 );
				this.drawBitmap( LichView.unlockImage , 402+23 , 23 );
				this.drawText( LichView.unlockMessage  , 400+25+90 , 43 );
				this.drawText( LichView.unlockMessage2 , 400+25+90, 63 );
				this.drawText( LichView.unlockMessage3 , 400+25+90 ,83 );
				if( LichView.unlockFrameCount < 59 )
				{
					LichView.unlockFrameCount++;
				}
				else
				{
					LichView.unlockAchievement = false;
					LichView.unlockImage.recycle();
					LichView.unlockImage=null;
				}
			}
		}
	}	
	
	// --------------------------------------------------
	// スキルのターゲット選択画面描画
	// --------------------------------------------------
	public void skillTargetSelect() {
		// BG描画
		if( mainBg!=null )
			this.drawBitmap( mainBg , 0 ,0 );
	
		int[] faceX = new int[3];
		faceX[2] = 630;
		
		if( LichView.partyCnt == 2 ) {
			faceX[0] = 170;
			faceX[1] = 400;
		} else if( LichView.partyCnt == 1 ) {
			faceX[1] = 400+110;
			faceX[0] = 290;
		} else {
			faceX[0] = 400;
		}

		LichView.win2.drawWindow2();

		p.setTextSize(18);
		p.setColor(0xFFFFFFDD);
		String skillName = "" ;
		try{
			skillName = LichView.useSkill[LichView.actNo].name;
			this.drawTextCenterX( skillName , 400 , 42+25 );
		}catch(Exception e)
		{}
		// 説明文
		String detail = "";
		try {
			detail = LichView.useSkill[LichView.actNo].description;
			String[] des = detail.split("\\\\n");
			p.setColor(0xFFFFFFFF);
			for( int l = 0; l < des.length; l++ ) {
				this.drawTextCenterX( des[l] , 400 , 96 +l*20 );
			}
			if( LichView.userLang == 0 ) {
				this.drawTextCenterX( "Use on whom?", 400 ,110 +58);
			} else {
				this.drawTextCenterX( "誰に使用しますか？", 400 ,110 +58);
			}
		}catch (Exception e) {}
		
		// パーティーのレベル等
		for(int i = 0; i< LichView.partyCnt+1; i++ ) {
			if( LichView.chr[LichView.actNo].sex < 2 ) {
				this.drawBitmapCenter( this.faceFrame , faceX[i] , 240 );
				this.drawBitmapCenter( this.faceImg[ LichView.chr[i].job][ LichView.chr[i].sex ] , faceX[i] , 240 );
			}
			p.setColor(Color.WHITE);
			p.setShadowLayer(2, 2, 2, 0xFF000000);
			this.drawTextCenterX( LichView.chr[i].name , faceX[i] , 312 );
			this.drawTextCenterX( "LV: " + (int) LichView.chr[i].level , faceX[i] , 338 );
			this.drawTextCenterX( "HP: " + (int) LichView.chr[i].hp + "/" + (int) LichView.chr[i].hp_max , faceX[i] , 365 );
			this.drawTextCenterX( "SP: " + (int) LichView.chr[i].sp + "/" + (int) LichView.chr[i].sp_max , faceX[i] , 395 );
			p.setShadowLayer(0 , 2, 2, 0xFF000000);
		}
		
		this.sceneTitleDraw( "Skill" );
		
		this.drawTapButton();
	}

	// --------------------------------------------------
	// スキル選択画面描画
	// --------------------------------------------------
	public void skillSelectDraw( boolean tc ) {
		this.p.setTextSize(18);
		
		
		wakuHeight = 82;		// 項目一個の高さ
		wakuWidth = 500;
		final float wAnd = 1.45f;	// 表示領域の大きさ x
		int wid = wakuWidth;			// 項目一個の幅
		int hei = wakuHeight;	// 項目一個の高さ
		int init_y = 245;		// スクロール領域の中心Y
		final int scrlX = (400 + 63);
		final int faceX = 81;

		this.p.setShadowLayer(0, 3, 3, 0xFF505050);
		this.p.setColor(Color.WHITE);
		this.c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE );
		
		// BG描画
		if( mainBg!=null )
			this.drawBitmap( mainBg , 0 ,0 );
		this.drawBitmap( multiWindow , 13, 38);
		
		// 選択されたキャラ名
		p.setTextSize(18);
		p.setColor(0xFFFEFEB4);
		this.drawTextCenterX( LichView.chr[ LichView.actNo ].name , 400 , 100);

		// フェイスマーク
		if( LichView.chr[ LichView.actNo ].sex < 2 ) {
			this.drawBitmap( this.faceImg[LichView.chr[LichView.actNo].job][LichView.chr[LichView.actNo].sex] , faceX , 107);
		}
		
		int bairitsu = 3;
		p.setColor(0xFFFEFEFE);
		p.setShadowLayer(bairitsu, bairitsu, bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(bairitsu, -bairitsu, bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(bairitsu, -bairitsu, -bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(bairitsu, bairitsu, -bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(2, 2, 2, 0xFF000000);
		p.setColor(Color.WHITE);

	
		this.drawTextCenterX( "HP: " + (int) LichView.chr[LichView.actNo].hp + "/" + (int) LichView.chr[LichView.actNo].hp_max , 122, 275 );
		this.drawTextCenterX( "SP: " + (int) LichView.chr[LichView.actNo].sp + "/" + (int) LichView.chr[LichView.actNo].sp_max , 122, 299 );

		p.setTextSize(18);
		p.setColor(0xFFFFFFFF);
		
		int slNum = 0;
		// スキルの数を取得
		LichView.err = 42 ;
		if( LichView.actNo == 0 )
			slNum = LichView.chr0Skill.length;
		if( LichView.actNo == 1 )
			slNum = LichView.chr1Skill.length;
		if( LichView.actNo == 2 )
			slNum = LichView.chr2Skill.length;
		LichView.skillCnt = slNum;
		
		if( scy < 0 )
			scy = 0;
		if( scy > slNum * hei - hei )
			scy = slNum * hei - hei;
		
		LichView.selectSkill = (int) ((scy +(hei/2)) / hei);
		
		float mpx , mpy;
		mpx = scrlX- wid/2;
		mpy = init_y -hei/2 - scy;

		this.c.clipRect( ox + (scrlX-wid/2), oy +init_y - hei*wAnd, ox+ (scrlX+wid/2), oy+init_y + hei * wAnd, Region.Op.REPLACE );	
		this.p.setColor( 0xA0202020);
		this.drawFillRect(0, 0, 1000, 1000 );
		LichView.err = 425 ;
		for(int i = 0; i<slNum; i++ ) {
			try {
				this.p.setShadowLayer(0, 2, 2, 0xFF000000);
				String skillId = "";
				if( LichView.actNo == 0 )
					skillId = LichView.chr0Skill[i].skill_id;
				if( LichView.actNo == 1 )
					skillId = LichView.chr1Skill[i].skill_id;
				if( LichView.actNo == 2 )
					skillId = LichView.chr2Skill[i].skill_id;
				
				M_Skill m_sl = M_Skill.selectByPK(HttpCommunication.mSkill	, skillId );
				// 項目一個表示
				
				this.p.setColor(0xFFA9A9A9);
	
				this.drawLine( (int)mpx+5	, (int)mpy, (int)mpx+wid-10 , (int)mpy  );
				this.drawLine( (int)mpx+5	, (int)mpy + hei, (int)mpx+wid-10 , (int)mpy +hei );
				LichView.err = 4250 ;
				int kind=0;
				if( m_sl.available_job.equals("JB0001") )
					kind = 0;
				if( m_sl.available_job.equals("JB0002") )
					kind = 1;
				if( m_sl.available_job.equals("JB0003") )
					kind = 2;
				// アイコン
				this.drawBitmap( this.iconSkill[ kind ] , 28+ mpx , 11 + mpy);
				
				// 名前và説明
				LichView.err = 4251 ;
				if( m_sl.kind == 1 || m_sl.kind == 3 )
					this.p.setColor( 0xFFFFFFFF );
				else
					this.p.setColor( 0xFF646464 );
				this.p.setShadowLayer(2, 2, 2, 0xFF000000);
				if(  LichView.userLang == 0 ) {
					this.drawText( m_sl.name , 90 +mpx , 13+ 3 + mpy   );
					String detail = m_sl.description;
					strArray = detail.split("\\\\n");
					for( int l = 0; l < strArray.length; l++ ) {
						this.drawText(  strArray[l] , 73 +27 + mpx , 10+26 + mpy + l*20   );
					}
				} else {
					this.drawText( m_sl.name_jp , 90 +mpx , 13+ 3 + mpy   );
					String detail = m_sl.description_jp;
					strArray = detail.split("\\\\n");
					for( int l = 0; l < strArray.length; l++ ) {
						this.drawText( strArray[l] , 73 +27 + mpx , 10+26 + mpy + l*20   );
					}
				}
				this.drawTextRightX( "SP : " + (int) m_sl.skill_point , 475 + mpx , 76 + mpy  );
				this.p.setShadowLayer(0, 2, 2, 0xFF000000);
				
				LichView.err = 4253 ;
				mpy += hei;
			} catch (Exception e) {}
		}
		
		LichView.err = 43 ;
		// 上下のグラデーション
		this.drawBitmapScale2( (drumGradUp), mpx, init_y -hei*wAnd, (float)wid/drumGradUp.getWidth(), 1.0f);
		this.drawBitmapScale2( (drumGradDown), mpx, init_y +hei*wAnd -drumGradDown.getHeight(), (float)wid/drumGradDown.getWidth(), 1.0f);
		
		// カーソル
		if( tc ) {
			if( slNum > 0 ) {
				p.setColor( 0x80969696 );
				this.drawFillRect( (int) (5+mpx) , (int)(init_y - ((scy +(hei/2)) % hei))+1 , wid-10 ,hei -2);
			}
		}
		
		// スキルが無い場合
		if( slNum == 0 ) {
			p.setColor(Color.WHITE);
			this.p.setShadowLayer(2, 2, 2, 0xFF000000);
			if(  LichView.userLang == 0 ) {
				this.drawTextCenterX( "Empty", 400 ,init_y+8);
			} else {
				this.drawTextCenterX(   "ありません", 400 ,init_y+8);
			}
			this.p.setShadowLayer(0, 2, 2, 0xFF000000);
		}
		
		this.c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE );
		
		// スクロールバー +-
		this.p.setColor(0xFF000000);
		drawFillRect((int) (wid + mpx + 10), (int) (init_y - hei*wAnd), 10, (int) (hei*wAnd *2) );
		this.p.setColor(0xFFFFFFFF);
		this.drawRect((int) (wid + mpx + 10), (int) (init_y - hei*wAnd), 10, (int) (hei*wAnd *2) , 1);
		
		int scrlY;
		if( slNum <= 0 ) {
			scrlY = (int) (hei*wAnd *2);
		} else {
			scrlY = (int) (hei*wAnd *2 / slNum);
		}
		
		LichView.err = 44 ;
		
		int scrlPtY = (int) ((hei * 2 * wAnd - scrlY - 3) * scy / (slNum * hei - hei) + 2);
		
		for( int i = 0; i < 4; i++ ) {
			this.p.setColor( 0xFF000000 | (0x6B + i*0x25)<<16 );
			drawFillRect( (int)(wid + mpx + 10)+2+i, (int)(init_y - hei*wAnd)+ scrlPtY , 6-i , scrlY );
		}

		this.p.setColor( 0xFF5A5A5A );
		this.drawRect( (int)mpx , (int)( init_y - hei*wAnd ) , wid ,  (int) (hei*wAnd *2) , 2 );
		this.p.setColor( 0xFFA0A0A0 );
		this.drawRect( (int) mpx +1 , (int)( init_y - hei*wAnd ) +1 , wid - 2 ,  (int) (hei*wAnd *2) - 2 , 2 );
		this.drawRect2( (int) mpx , (int)( init_y - hei*wAnd ) , wid ,  (int) (hei*wAnd *2) , 2 );
		
		this.drawRect3( (int)mpx , init_y , wakuWidth , wakuHeight);
		// 矢印
		drawBitmapScale( LichView.tb[28].getImage() , mpx-12 , init_y-21 , 0.5f );
		drawBitmapScale( LichView.tb[27].getImage() , wid+mpx-12 , init_y-21 , 0.5f );
		
		this.p.setShadowLayer(0, 3, 3, 0xFF505050);
		LichView.err = 45 ;
		if( this.enoughBrave > 0 ) {
			LichView.win2.drawWindow2();
			if( this.enoughBrave < 25 ) {
				p.setColor( Color.WHITE );
				this.enoughBrave++;
			} else {
				p.setColor( Color.TRANSPARENT );
				this.enoughBrave = 0;
			}
			this.p.setShadowLayer(2, 2, 2, 0xFF000000);
			if( LichView.userLang == 0 ) {
				this.drawTextCenterX( "Not enough SP." , 505 , 128+277 );
			} else {
				this.drawTextCenterX( "SP 不足" , 505 , 128+277 );
			}
			this.p.setShadowLayer(0, 3, 3, 0xFF505050);
		}
		
		this.sceneTitleDraw( "Skill" );
		
		this.drawTapButton();
	}

	public void equipDraw(boolean tc){
		switch(LichView.subStat){
		case 64:
		case 65:
		case 66:
		{
			float yw = 1.74f;
			int xc = 400;
			int yc = 245;
			p.setTextSize(18.0f);

			wakuHeight = 82;
			wakuWidth = 580;
			int wid = wakuWidth;
			int hei = wakuHeight;
			p.setColor(0xff000000);
			if(mainBg==null)mainBg = LichView.resLoad(R.drawable.bg_main);
			else drawBitmap(mainBg, 0,0);
			drawBitmap(multiWindow, 13, 63);

			int [][] tabPos = new int[4][2];

			//タブの位置割り出し
			for(int i = 0; i < tabPos.length; i++){
				tabPos[tabPos.length-1-i][0] = 736-(i*76);
				tabPos[tabPos.length-1-i][1] = 18;
			}
			
			//タブの背景描画
			drawBitmap(multiWinTab0, tabPos[0][0]-26, 0);	//アクティブのみ後ろ
			
			//アイコンの描画
			drawBitmap(iconWeapon_2, tabPos[0][0], tabPos[0][1]);
			drawBitmap(iconHelmet_2, tabPos[1][0], tabPos[1][1]);
			drawBitmap(iconArmor_2, tabPos[2][0], tabPos[2][1]);
			drawBitmap(iconShield_2, tabPos[3][0], tabPos[3][1]);
			if(LichView.equipItemKind==0){
				drawBitmap(iconWeapon, tabPos[0][0], tabPos[0][1]);
			}else if(LichView.equipItemKind==1){
				drawBitmap(iconHelmet, tabPos[1][0], tabPos[1][1]);
			}
			else if(LichView.equipItemKind==2){
				drawBitmap(iconArmor, tabPos[2][0], tabPos[2][1]);
			}else if(LichView.equipItemKind==3){
				drawBitmap(iconShield, tabPos[3][0], tabPos[3][1]);
			}

			LichView.err = 42;

			if(scy<0)scy = 0;
			if (scy > (hei * LichView.userItemAllCount) - hei)
				scy = (hei * (LichView.userItemAllCount)) - hei;
			//現在のmodeを割り出し
			LichView.equipSubNo = (int) ((scy + (hei/2)) / hei);


			float mpx = xc-(wid/2);
			float mpy = yc-(hei/2)-scy;
			
			//一度Canvasクリップ貼って
			c.clipRect(
					ox+xc-(wid/2),
					oy+yc-(hei*(yw)),
					ox+xc+(wid/2),
					oy+yc+(hei*(yw)), Region.Op.REPLACE);

			//Clip領域内を薄暗く
			p.setColor(0xa0202020);
			drawFillRect(0,0,1000,1000);


			LichView.err = 425;


			try{
				//各項目描画
				for(int i = 0; i < LichView.userItemList.length; i++){
					//項目区切りライン
					p.setColor(0xffa9a9a9);
					drawLine((int)mpx+30, (int)mpy, (int)mpx+550, (int)mpy);
					drawLine((int)mpx+30, (int)mpy+hei, (int)mpx+550, (int)mpy+hei);

					//縮小画像
					LichView.err = 4250;
					if(LichView.userItemList[i].thumbnail_img!=null){
						drawBitmap(LichView.userItemList[i].thumbnail_img,  
								mpx+51, mpy+1);
					}else{
						if(nl[19]!=null){
							drawBitmapScaleCenter(nl[LichView.mainCnt%20], 
								mpx+51+40, 
								mpy+(hei/2), 0.33f);
						}
					}
					
					
					//名称
					LichView.err = 4251;
					String text = "";
					if (LichView.userLang == 0) {
						text = LichView.userItemList[i].name;
					} else {
						text = LichView.userItemList[i].name_jp;
					}
					drawText(text, mpx+165, mpy+25);

					String sta = "";
					if (LichView.userLang == 0) {
						sta = "";
						if (LichView.userItemList[i].kind == 1) {
							sta += "Attack: " + LichView.userItemList[i].atack;
						} else if (LichView.userItemList[i].kind == 2 || LichView.userItemList[i].kind == 3
								|| LichView.userItemList[i].kind == 4) {
							sta += "Defense: " + LichView.userItemList[i].defence;
						}
						sta += "    Num: "+LichView.userItemList[i].num;
					} else {
						sta = "";
						if (LichView.userItemList[i].kind == 1) {
							sta += "攻撃力:" + LichView.userItemList[i].atack;
						} else if (LichView.userItemList[i].kind == 2 || LichView.userItemList[i].kind == 3
								|| LichView.userItemList[i].kind == 4) {
							sta += "防御力:" + LichView.userItemList[i].defence;
						}
						sta += " 所持数:"+LichView.userItemList[i].num;
					}
					drawText(sta, mpx+165, mpy+45);

					if(LichView.userItemList[i].equipped){
						drawBitmap(equipped_0, mpx+165-0,mpy+52);
						int ja = equipFrameCount % 30;
						if(ja >=0 && ja<=14){
							drawBitmap(equipped_1, mpx+165, mpy+52);
						}
						equipFrameCount++;
						if(equipFrameCount==1000){
							equipFrameCount = 0;
						}
					}
					
					String [] skills = LichView.userItemList[i].equip_job_id.split(",");
					for(int s=0;s<skills.length;s++){
						if(skills[s].equals("JB0001")){
							if(skills.length==1)
								drawBitmap(iconSkill[0], mpx+500, mpy+28);
							else
								drawBitmap(iconSkill[0], mpx+400, mpy+28);
						}else if(skills[s].equals("JB0002")){
							if(skills.length==1)
								drawBitmap(iconSkill[1], mpx+500, mpy+28);
							else
								drawBitmap(iconSkill[1], mpx+450, mpy+28);
						}else if(skills[s].equals("JB0003")){
							drawBitmap(iconSkill[2], mpx+500, mpy+28);
						}
						p.setShadowLayer(0, 2, 2, 0xff000000);
					}
					LichView.err = 4253;
					mpy+=hei;
				}
			}catch(Exception e){
				
			}
			LichView.err = 43;
			
			//上下のもや＝グラデーション
			drawBitmapScale2(drumGradUp, mpx, yc-(hei*yw), ((float)wid)/drumGradUp.getWidth(), 1.0f);
			drawBitmapScale2(drumGradDown, mpx, yc+(hei*yw)-drumGradDown.getHeight(), ((float)wid)/drumGradDown.getWidth(), 1.0f);
			
			//選択項目はテーマカラーに塗りつぶし
			if(tc&&LichView.userItemList.length>0){
				p.setColor(0x80969696);
				drawFillRect((int)(mpx+5), (int)(yc-((scy+(hei/2))%(hei)))+1, wid-10, hei-2);
			}
			if(LichView.userItemList.length==0){
				p.setColor(0xffffffff);
				p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
				if(LichView.userLang==0){
					drawTextCenterX("Empty", 400, yc+8);
				}
				else{
					drawTextCenterX("ありません", 400, yc+8);
				}
				p.setShadowLayer(0, 2, 2, 0xff000000);
			}

			
			c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

			//スクロールバー
			p.setColor(0xff000000);
			drawFillRect((int)(wid+mpx+10), (int)(yc-(hei*yw)), 10, (int)(hei*yw*2));
			p.setColor(0xffffffff);
			drawRect((int)(wid+mpx+10), (int)(yc-(hei*yw)), 10, (int)(hei*yw*2), 1);
			int len = 0;
			if(LichView.userItemAllCount<=0)
				len = (int)(hei*yw*2);
			else
				len = (int)(hei*yw*2/(LichView.userItemAllCount));
			int pos = 0;
			
			//スクロール位置
			LichView.err = 44;
			pos = (int)((((hei*2)*yw)-len-3)*(scy)/((hei * (LichView.userItemAllCount)) - hei)+2);
			for(int i = 0; i < 4; i++){
				int col = 0xff000000|((i*0x25+0x6b)<<16);
				p.setColor(col);
				drawFillRect((int)(wid+mpx+10)+2+i, (int)(yc-(hei*yw))+pos, 6-i, len);
			}

			//縁
			p.setColor(0xff5a5a5a);
			drawRect((int)mpx, (int)(yc-hei*(yw)), wid, (int)(hei*(yw)*2), 2);
			p.setColor(0xffa0a0a0);
			drawRect((int)mpx+1, (int)(yc-hei*(yw))+1, wid-2, (int)(hei*(yw)*2)-2, 2);
			drawRect2((int)mpx, (int)(yc-hei*(yw)), wid, (int)(hei*(yw)*2), 2);
			drawRect3((int)mpx,yc,wakuWidth,wakuHeight);	//中心枠


			drawBitmapScale(LichView.tb[28].getImage(), mpx-12, yc-21, 0.5f);
			drawBitmapScale(LichView.tb[27].getImage(), wid+mpx-12, yc-21, 0.5f);
			p.setShadowLayer(0, 3, 3, 0xff505050);

			//サブウィンドウ
			LichView.err = 45;
			if(LichView.subStat==65){
				LichView.win1.drawWindow2();
				p.setColor(0xffffffff);
				p.setTextSize(18.0f);
				StringPlus me=null, you=null;
				boolean bRet = LichView.checkAvailableEquip(LichView.chr[0].job_id,LichView.userItemList[LichView.equipMode].equip_job_id);
				if(bRet){
					if(LichView.userItemList[LichView.equipSubNo].kind==1){
						int now = LichView.chr[0].attack+LichView.equip_weapon_value;
						int taget = LichView.chr[0].attack+LichView.userItemList[LichView.equipSubNo].atack;
						me = new StringPlus((LichView.userLang==0?"Attack:":"攻撃力:")+now+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+taget, col, p);
					}else
					if(LichView.userItemList[LichView.equipSubNo].kind==2){
						int now = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.equip_shield_value;
						int taget = LichView.chr[0].defence+LichView.userItemList[LichView.equipSubNo].defence+LichView.equip_armor_value+LichView.equip_shield_value;
						me = new StringPlus((LichView.userLang==0?"Defense:":"防御力:")+now+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+taget, col, p);
					}else
					if(LichView.userItemList[LichView.equipSubNo].kind==3){
						int now = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.equip_shield_value;
						int taget = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.userItemList[LichView.equipSubNo].defence+LichView.equip_shield_value;
						me = new StringPlus(((LichView.userLang==0)?"Defense:":"防御力:")+(now)+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+(taget), col, p);
					}else
					if(LichView.userItemList[LichView.equipSubNo].kind==4){
						int now = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.equip_shield_value;
						int taget = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.userItemList[LichView.equipSubNo].defence;
						me = new StringPlus(((LichView.userLang==0)?"Defense:":"防御力:")+now+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+(taget), col, p);
					}
					
					int mmx = 0;
					float mmx1 = 592-(p.measureText(me.str+you.str)/2.0f)+mmx;
					p.setColor(me.color);
					drawText(me.str, mmx1, 320);
					mmx += me.measure;
					mmx1 = 592-(p.measureText(me.str+you.str)/2.0f)+mmx;
					p.setColor(you.color);
					drawText(you.str, mmx1, 320);

					p.setColor(0xffffffff);
					if(LichView.userLang==0){
						drawTextCenterX("Change equipment.", 592, 340);
						drawTextCenterX("Proceed?", 592, 360);
					}
					else{
						drawTextCenterX("装備を変更します。", 592, 340);
						drawTextCenterX("よろしいですか？", 592, 360);
					}
				}else{
					p.setColor(0xffffffff);
					if(LichView.userLang==0){
						drawTextCenterX("It is not possible to equip this", 592, 340);
						drawTextCenterX("item with your job.", 592, 360);
					}
					else{
						drawTextCenterX("あなたの職業ではこのアイテムを", 592, 340);
						drawTextCenterX("装備する事は出来ません。", 592, 360);
					}
				}
				p.setShadowLayer(0, 2, 2, 0xff000000);
			}else
			if(LichView.subStat==66){
				resultEquipDraw();
			}
			break;
		}
		default:
			break;
		}
		sceneTitleDraw("Equipment");
		drawTapButton();
	
	}

	public void resultEquipDraw() {
		LichView.win1.drawWindow2();
		p.setColor(0xffffffff);
		p.setTextSize(18.0f);
		if (LichView.isEquipItem) {
			if (LichView.userLang == 0) {
				drawTextCenterX("Changed equipment.", 592, 340);
			} else {
				drawTextCenterX("装備を変更しました。", 592, 340);
			}
		} else {
			if (LichView.userLang == 0) {
				drawTextCenterX("It is not possible to equip this", 592, 340);
				drawTextCenterX("item with your job.", 592, 360);
			} else {
				drawTextCenterX("あなたの職業ではこのアイテムを", 592, 340);
				drawTextCenterX("装備する事は出来ません。", 592, 360);
			}
		}
		p.setShadowLayer(0, 2, 2, 0xff000000);
		return;
	}

	public void itemDraw() {
		//何か背景を描く
		p.setColor(0x80FF5050);
		p.setColor(0x80FF5050);

		//単色ベタ
		p.setColor(0xA0000000);

		drawFillRect(40, 20, 720, 440);
		p.setColor(0xFF500050);
		drawRect(40, 20, 720, 440,5);

		drawTapButton();

		drawText("ITEM",108,55);

		p.setTextSize(50.0f);
		drawText("Coming soon!!", 100, 240);
	}

	public void soukoDraw(boolean tc) {
		switch(LichView.subStat) {
		case 60:
		case 61:
		case 63:
			try {
				float wAnd = 1.74f;

				int cy = 245;

				p.setTextSize(18.0f);

				wakuHeight = 82;
				wakuWidth = 580;

				int wid = wakuWidth;
				int hei = wakuHeight;

				float mpx = (400 - wid/2);
				float mpy;

				p.setColor(0xff000000);

			    //画像通常背景
			    if (mainBg == null) {
			    	mainBg = LichView.resLoad(R.drawable.bg_main);
			    } else {
					drawBitmap(mainBg, 0, 0);
			    }

				drawBitmap(multiWindow, 13, 63);

				LichView.err = 42;

				int j, tempNo = 0;

				if (scy < 0) {
					scy = 0;
				}

				if (LichView.beforeItem == 0 || LichView.beforeItem == 1) {
					if (scy > LichView.userItemAllCount*hei- hei) {
						scy = LichView.userItemAllCount*hei- hei;
					}
				} else {
					if (scy > LichView.userItemList_temp.length*hei- hei) {
						scy = LichView.userItemList_temp.length*hei- hei;
					}
				}

				LichView.soukoSubNo = (int)((scy+hei/2)/hei);

				if(LichView.beforeItem==2) {
					// soukoSubNo is an index into the filtered list here; map it back to the full list
					tempNo = LichView.soukoSubNo;
					LichView.soukoSubNo = LichView.userItemList_temp[LichView.soukoSubNo].index;
				}

				mpy = cy - hei/2 - scy;

				c.clipRect(ox+400-wid/2, oy+cy-hei*wAnd, ox+400+wid/2, oy+cy+hei*wAnd, Region.Op.REPLACE);

				p.setColor(0xA0202020);
				drawFillRect(0, 0, 1000, 1000);

				LichView.err = 425;

				if (LichView.beforeItem != 0 && LichView.beforeItem != 1) {
					for (j = 0; j < LichView.userItemList_temp.length; j++) {
						try {
							p.setColor(0xffa9a9a9);
							drawLine((int)mpx + 30, (int)mpy, (int)mpx + 550, (int)mpy);
							drawLine((int)mpx + 30, (int)mpy + hei, (int)mpx + 550, (int)mpy + hei);

							LichView.err = 4250;
							if(LichView.userItemList_temp[j].thumbnail_img!=null) {
								drawBitmap(LichView.userItemList_temp[j].thumbnail_img, 51 + mpx, 1 + mpy);
							} else if(nl[19]!=null) {
								drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 51 + mpx + 40, hei / 2 + mpy, 0.33f);
							}

							LichView.err = 4251;

							if (LichView.userLang == 0) {
								drawText(LichView.userItemList_temp[j].name, 150 + 15 + mpx, 38 + mpy);
							} else {
								drawText(LichView.userItemList_temp[j].name_jp, 150 + 15 + mpx, 38 + mpy);
							}

							if (LichView.userLang == 0) {
								drawText("Num: " + (LichView.userItemList_temp[j].num-LichView.pre_use_num_temp[j] - LichView.use_num_temp[j]), 150 + 15 + mpx, 58 + mpy);
							} else {
								drawText("所持数: " + (LichView.userItemList_temp[j].num-LichView.pre_use_num_temp[j] - LichView.use_num_temp[j]), 150 + 15 + mpx, 58 + mpy);
							}

							p.setShadowLayer(0, 2, 2, 0xff000000);

							LichView.err = 4253;
							if(!LichView.userItemList_temp[j].validate) {
								p.setColor(0x99505050);
								drawFillRect((int)mpx, (int)mpy, wid - 10, hei - 2);
								p.setShadowLayer(0, 0, 0, 0);
							}

							mpy += hei;
						} catch (Exception e) {
						}
					}
				} else {
					for (j = 0; j < LichView.userItemList.length; j++) {
						try {
							p.setColor(0xffa9a9a9);
							drawLine((int)mpx + 30, (int)mpy, (int)mpx + 550, (int)mpy);
							drawLine((int)mpx + 30, (int)mpy + hei, (int)mpx + 550, (int)mpy + hei);

							LichView.err = 4250;
							if(LichView.userItemList[j].thumbnail_img!=null) {
								drawBitmap(LichView.userItemList[j].thumbnail_img, 51 + mpx, 1 + mpy);
							} else if(nl[19]!=null) {
								drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 51 + mpx + 40, hei / 2 + mpy, 0.33f);
							}

							LichView.err = 4251;

							if (LichView.userLang == 0) {
								drawText(LichView.userItemList[j].name, 150 + 15 + mpx, 38 + mpy);
							} else {
								drawText(LichView.userItemList[j].name_jp, 150 + 15 + mpx, 38 + mpy);
							}

							if (LichView.userLang == 0) {
								drawText("Num: " + (int)LichView.userItemList[j].num, 150 + 15 + mpx, 58 + mpy);
							} else {
								drawText("所持数: " + (int)LichView.userItemList[j].num, 150 + 15 + mpx, 58 + mpy);
							}

							p.setShadowLayer(0, 2, 2, 0xff000000);

							LichView.err = 4253;
							if(!LichView.userItemList[j].validate) {
								p.setColor(0x99505050);
								drawFillRect((int)mpx, (int)mpy, wid - 10, hei - 2);
								p.setShadowLayer(0, 0, 0, 0);
							}

							mpy += hei;
						} catch (Exception e) {
						}
					}
				}

				LichView.err = 43;

				//drumgrad
				drawBitmapScale2(drumGradUp, mpx, cy - hei*wAnd, (float)wid / drumGradUp.getWidth(), 1);
				drawBitmapScale2(drumGradDown, mpx, cy + hei*wAnd - drumGradDown.getHeight(), (float)wid / drumGradDown.getWidth(), 1);

				if (tc && (LichView.beforeItem != 0 && LichView.beforeItem != 1 ? LichView.userItemList_temp.length : LichView.userItemList.length) > 0) {
					p.setColor(0x80969696);
					drawFillRect((int)(5+mpx), (int)((cy - ((scy+hei/2)%hei)) + 1), wid-10, hei-2);
				}

				if((LichView.beforeItem != 0 && LichView.beforeItem != 1 ? LichView.userItemList_temp.length : LichView.userItemList.length) == 0) {
					p.setColor(0xffFFFFFF);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					if (LichView.userLang == 0) {
						drawTextCenterX("Empty", 400, cy+8);
					} else {
						drawTextCenterX("ありません", 400, cy+8);
					}
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

				p.setColor(0xff000000);
				drawFillRect((int)(mpx+wid+10), (int)(cy - hei*wAnd), 10, (int)(hei*wAnd*2));
				p.setColor(0xffffffff);
				drawRect((int)(mpx+wid+10), (int)(cy - hei*wAnd), 10, (int)(hei*wAnd*2), 1);

				int barHei;
				int barPos;
				if (LichView.beforeItem == 0 || LichView.beforeItem == 1) {
					if (LichView.userItemAllCount <= 0) {
						barHei = (int)(hei * wAnd * 2);
					} else {
						barHei = (int) ((hei * wAnd * 2) / (float) LichView.userItemAllCount);
					}

					LichView.err = 44;
					barPos = (int) (((hei * 2 * wAnd) - barHei - 3) * scy / (float) ((LichView.userItemAllCount * hei) - hei) + 2);
				} else {
					if (LichView.userItemList_temp.length <= 0) {
						barHei = (int)(hei * wAnd * 2);
					} else {
						barHei = (int) ((hei * wAnd * 2) / (float) LichView.userItemList_temp.length);
					}

					LichView.err = 44;
					barPos = (int) (((hei * 2 * wAnd) - barHei - 3) * scy / (float) ((LichView.userItemList_temp.length * hei) - hei) + 2);
				}

				for (j = 0; j < 4; j++) {
					p.setColor(0xff000000 | ((107 + j * 37) << 16));//fill
					drawFillRect((int)(mpx + wid+10)+2+j, (int)(cy - hei*wAnd) + barPos, 6-j, barHei);
				}

				//バックの枠
				p.setColor(0xff5a5a5a);

				drawRect((int)mpx, (int)(cy - hei*wAnd), wid, (int)(hei*wAnd*2), 2);
				p.setColor(0xffa0a0a0);
				drawRect((int)mpx+1, (int)(cy - hei*wAnd)+1, wid-2, (int)(hei*wAnd*2)-2, 2);

				drawRect2((int)mpx, (int)(cy - hei*wAnd), wid, (int)(hei*wAnd*2), 2);

				drawRect3((int)mpx, cy, wakuWidth, wakuHeight);

				drawBitmapScale(LichView.tb[28].getImage(), mpx-12, cy-21, 0.5f);
				drawBitmapScale(LichView.tb[27].getImage(), mpx + wid-12, cy-21, 0.5f);

				p.setShadowLayer(0, 3, 3, 0xff505050);

				LichView.err = 45;

				if (LichView.subStat == 61) {
					LichView.win1.drawWindow2();
					p.setColor(0xFFFFFFFF);
					p.setTextSize(18.0f);

					if (LichView.userLang == 0) {
						if (LichView.beforeItem == 0 || LichView.beforeItem == 1) {
							drawTextCenterX("Use " + LichView.userItemList[LichView.soukoSubNo].name + ".", 400 + 192, 340);
						} else {
							drawTextCenterX("Use " + LichView.userItemList_temp[tempNo].name + ".", 400 + 192, 340);
						}
					} else {
						drawTextCenterX("このアイテムを使用します。", 400 + 192, 340);
						drawTextCenterX("よろしいですか？", 400 + 192, 360);
					}

					p.setShadowLayer(0, 2, 2, 0xff000000);
				} else if (LichView.subStat == 63) {
					LichView.win1.drawWindow2();
					p.setColor(0xFFFFFFFF);
					p.setTextSize(18.0f);
					if (LichView.isUseItem) {
						if (LichView.userLang == 0) {
							drawTextCenterX("Used " + LichView.useItemName + ".", 400 + 192, 340);
						} else {
							drawTextCenterX("アイテムを使用しました。", 400 + 192, 340);
						}
					} else {
						if (LichView.userLang == 0) {
							drawTextCenterX("Could not used " + LichView.useItemName + ".", 400 + 192, 340);
						} else {
							drawTextCenterX("アイテムの使用に失敗しました。", 400 + 192, 340);
						}
					}
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

			} catch (Exception e) {}

			break;

		case 62:
			try {
				if(mainBg!=null) {
					drawBitmap(mainBg, 0, 0);
				}

				int[] mx = new int[3];
				mx[2] = 400 + 230;

				if (LichView.partyCnt==2) {
					mx[0] =170;
					mx[1] =400;
				} else if(LichView.partyCnt==1) {
					mx[0] =290;
					mx[1] =510;
				} else {
					mx[0] =400; //single
				}

				LichView.win2.drawWindow2();

				p.setTextSize(18.0f);
				p.setColor(0xFFFFFFFF);
				p.setShadowLayer(2, 3, 3, 0xff000cff);

				try {
					if (LichView.userLang == 0) {
						drawTextCenterX(LichView.userItemList[LichView.soukoMode].name, 400, 92 - 52);
						drawTextCenterX(LichView.userItemList[LichView.soukoMode].name, 400, 92 - 52);
						drawTextCenterX(LichView.userItemList[LichView.soukoMode].name, 400, 92 - 52);
					} else {
						drawTextCenterX(LichView.userItemList[LichView.soukoMode].name_jp, 400, 92 - 52);
						drawTextCenterX(LichView.userItemList[LichView.soukoMode].name_jp, 400, 92 - 52);
						drawTextCenterX(LichView.userItemList[LichView.soukoMode].name_jp, 400, 92 - 52);
					}
				} catch (Exception e) {}

				p.setShadowLayer(0, 3, 3, 0x0FF00CFF);

				p.setColor(0xFFFFFFFF);
				p.setTextSize(18.0f);
				p.setShadowLayer(2, 2, 2, 0xff000000);

				String str = "";

				try {
					if (LichView.userLang == 0) {
						str = LichView.userItemList[LichView.soukoMode].description;
					} else {
						str = LichView.userItemList[LichView.soukoMode].description_jp;
					}
				} catch (Exception e) {}

				strArray = str.split("\\\\n");

				int i;
				for (i=0; i < strArray.length; i++) {
					drawTextCenterX(strArray[i], 400, i*20 + 92 - 12);
				}

				p.setShadowLayer(0, 0, 0, 0);

				if (LichView.userLang == 0) {
					drawTextCenterX("Use on whom?", 400, 220-12);
				} else {
					drawTextCenterX("誰に使用しますか？", 400, 220-12);
				}

				for(i=0;i<LichView.partyCnt+1;i++) {
					if (LichView.chr[LichView.actNo].sex<2) {
						drawBitmapCenter(faceFrame, mx[i], 280);
						drawBitmapCenter(faceImg[LichView.chr[i].job][LichView.chr[i].sex], mx[i], 280);

						if (LichView.targetUse[i] == false) {
							p.setColor(0x99505050);

							Bitmap tmpButton = faceImg[LichView.chr[i].job][LichView.chr[i].sex].copy(Bitmap.Config.ALPHA_8, true);

							drawBitmapCenter(tmpButton, mx[i], 280);

							tmpButton.recycle();
						}
					}

					p.setColor(0xFFFFFFFF);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					drawTextCenterX(LichView.chr[i].name, mx[i], 352);
					drawTextCenterX("LV: " + (int)LichView.chr[i].level, mx[i], 378);
					drawTextCenterX("HP: " + (int)LichView.chr[i].hp + "/" + (int)LichView.chr[i].hp_max, mx[i], 405);
					drawTextCenterX("SP: " + (int)LichView.chr[i].sp + "/" + (int)LichView.chr[i].sp_max, mx[i], 435);
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

			} catch (Exception e) {}

			break;
		}

		sceneTitleDraw("Items");
		drawTapButton();
	}

	public void statusDraw(boolean tc) {

		if (LichView.subStat == 83 || LichView.subStat == 84) {

			// ステータス詳細表示
			p.setColor(0x99000000);
			drawFillRect(0, 0, 800, 480);

			p.setColor(0xff000000);
			// 上下反転画像
			drawBitmap(windowDitail, 0, 4);
			Matrix m = new Matrix();
			m.preScale(1.0f, -1.0f);
			drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0,
					windowDitail.getWidth(), windowDitail.getHeight(), m, false), 0, 240);
			p.setColor(0x99000000);
			drawFillRect(344, 54, 430, 370);
			p.setColor(0xff000000);

			// アイテム画像
			if (LichView.equipDetail.img != null) {
				drawBitmap(LichView.equipDetail.img, 88, (480 - LichView.equipDetail.img
						.getHeight()) / 2);
			}

			// Name
			p.setTextSize(18);
			p.setColor(0xffffffff);
			p.setShadowLayer(2, 3, 3, 0xff000cff);
			if (LichView.userLang == 0) {
				drawTextCenterX(LichView.equipDetail.name, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name, 344 + 430 / 2, 80);
			} else {
				drawTextCenterX(LichView.equipDetail.name_jp, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name_jp, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name_jp, 344 + 430 / 2, 80);
			}

			// Description
			p.setShadowLayer(0, 3, 3, 0x0ff00cff);
			p.setColor(0xffffffff);
			p.setTextSize(18);
			p.setShadowLayer(2, 2, 2, 0xff000000);
			String disptext;
			if (LichView.userLang == 0) {
				disptext = LichView.equipDetail.description;
			} else {
				disptext = LichView.equipDetail.description_jp;
			}
			strArray = disptext.split("\\\\n");
			for (int i = 0; i < strArray.length; i++) {
				drawTextCenterX(strArray[i], 344 + 430 / 2, 50 + 100 + 3 + i * 20);
			}

			StringPlus str, str1, str2;
			if (LichView.equipDetail.kind == 1) {
				// 武器(attack)
				int attackP = (LichView.chr[0].attack + LichView.equip_weapon_value);
				int attackW = (LichView.chr[0].attack + LichView.equip_weapon_value);
				str1 = new StringPlus(((LichView.userLang == 0) ? "Attack: " : "攻撃力: ")
						+ LichView.equipDetail.atack + " (" + attackP + " > ", 0xffffffff,
						p);
				str2 = new StringPlus(attackW + "", (attackP == attackW) ? 0xffffffff
						: ((attackP > attackW) ? 0xffff0000 : 0xff00ff00), p);
				str = new StringPlus(")", 0xffffffff, p);
			} else {
				// 防具(defence)
				int defenceP = (LichView.chr[0].defence + LichView.equip_helmet_value
						+ LichView.equip_armor_value + LichView.equip_shield_value);
				int defenceW = (LichView.chr[0].defence + LichView.equip_helmet_value
						+ LichView.equip_armor_value + LichView.equip_shield_value);
				str1 = new StringPlus(((LichView.userLang == 0) ? "Defense: " : "防御力: ")
						+ LichView.equipDetail.defence + " (" + defenceP + " > ", 0xffffffff,
						p);
				str2 = new StringPlus(defenceW + "",
						(defenceP == defenceW) ? 0xffffffff
								: ((defenceP > defenceW) ? 0xffff0000 : 0xff00ff00), p);
				str = new StringPlus(")", 0xffffffff, p);
			}

			// 描画文字数比べ
			int fx = 0;
			float measureMojiStart = 344 + 430 / 2
					- p.measureText(str1.str + str2.str + str.str) / 2 + fx;
			p.setColor(str1.color);
			drawText(str1.str, measureMojiStart, 50 + 210);
			fx += str1.measure;

			measureMojiStart = 344 + 430 / 2 - p.measureText(str1.str + str2.str + str.str) / 2 + fx;
			p.setColor(str2.color);
			drawText(str2.str, measureMojiStart, 50 + 210);
			fx += str2.measure;

			measureMojiStart = 344 + 430 / 2 - p.measureText(str1.str + str2.str + str.str) / 2 + fx;
			p.setColor(str.color);
			drawText(str.str, measureMojiStart, 50 + 210);

			p.setShadowLayer(0, 0, 0, 0);

		} else {

			// ステータス画面表示
			drawBitmap(bg_main, 0, 0);

			int[][] tabPos;
			tabPos = new int[3][2];
			int i;
			for (i = 0; i < tabPos.length; i++) {
				tabPos[tabPos.length - 1 - i][0] = 800 - 64 - i * (64 + 12);
				tabPos[tabPos.length - 1 - i][1] = 18;
			}

			p.setShadowLayer(0, 3, 3, 0xff505050);
			drawBitmap(multiWinTab0, tabPos[0][0] - 26, 0);
			drawBitmap(iconMydata_2, tabPos[0][0], tabPos[0][1]);
			drawBitmap(iconNowEquip_2, tabPos[1][0], tabPos[1][1]);
			drawBitmap(iconMySkill_2, tabPos[2][0], tabPos[2][1]);

			// 現在選択している画面は前面に表示
			switch (LichView.subStat) {
			case 13:
			case 73:
				drawBitmap(iconMydata, tabPos[0][0], tabPos[0][1]);
				break;
			case 14:
			case 74:
				drawBitmap(iconNowEquip, tabPos[1][0], tabPos[1][1]);
				break;
			case 15:
			case 75:
				drawBitmap(iconMySkill, tabPos[2][0], tabPos[2][1]);
				break;
			}

			// main window
			drawBitmap(multiWindow, 14, 64);

			// 画面切り替え
			switch (LichView.subStat) {
			case 13:
			case 73:
				// マイデータ
				drawBitmap(LichView.chr[0].face, 127, 111);

				p.setShadowLayer(2, 2, 2, 0xff000000);
				p.setColor(0xffebeba8);
				String[][] job = { { "Warrior", "Mage", "Rogue" }, { "Fighter", "Mage", "Rogue" } };
				String[] sstr = { "Male", "Female" };
				drawTextCenterX(job[0][LichView.chr[0].job] + "/" + sstr[LichView.chr[0].sex], 268, 214);
				drawTextCenterX("Job skill level : " + HttpCommunication.userJobProficiency[0].rank,
						268, 240);
				p.setColor(0xffffffff);
				p.setShadowLayer(2, 2, 2, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);
				p.setShadowLayer(2, -2, -1, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);
				p.setShadowLayer(2, 2, -2, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);
				p.setShadowLayer(2, -2, 2, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);

				p.setShadowLayer(2, 2, 2, 0xff000000);
				drawTextCenterX(LichView.chr[0].name, 400, 140);
				
				drawTextRightX("HP: ", 250, 286);
				drawText((int) LichView.chr[0].hp + "/" + (int) LichView.chr[0].hp_max, 251, 286);
				drawTextRightX("SP: ", 250, 311);
				drawText((int) LichView.chr[0].sp + "/" + (int) LichView.chr[0].sp_max, 251, 311);
				drawTextRightX("BRAVE: ", 250, 336);
				drawText((int) LichView.chr[0].brave + "/" + (int) LichView.chr[0].brave_max, 251, 336);

				drawTextRightX("EXP: ", 505, 214);
				drawText(LichView.chr[0].exp + "", 506, 214);
				drawTextRightX("Next: ", 505, 240);
				drawText((HttpCommunication.mLevel[LichView.chr[0].level].exp - LichView.chr[0].exp)
						+ "", 506, 240);
				drawText(LichView.chr[0].red_orb + "", 498, 285);
				drawText(LichView.chr[0].blue_orb + "", 498, 312);
				drawText(LichView.chr[0].yellow_orb + "", 498, 338);
				drawText(LichView.chr[0].gold + "", 498, 388);
				drawTextRightX("ATK: ", 250, 388);
				drawText(((int) LichView.chr[0].addAttack + ""), 251, 388);
				drawTextRightX("DEF: ", 251, 410);
				drawText(((int) LichView.chr[0].addDefence + ""), 251, 410);

				p.setShadowLayer(0, 2, 2, 0xff000000);
				drawBitmap(moneyIcon, 470, 372);
				drawBitmap(redIcon, 470, 268);
				drawBitmap(blueIcon, 470, 295);
				drawBitmap(yellowIcon, 470, 322);

				drawBitmap(line_0, 144, 252);
				drawBitmap(line_0, 144, 356);
				drawBitmap(line_0, 415, 252);
				drawBitmap(line_0, 415, 356);

				break;
			case 14:
			case 74:
				// 装備
				if (LichView.thumbnailWeapon != null) {
					drawBitmap(LichView.thumbnailWeapon, 135, 170);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 175, 210, 0.33f);
				}
				if (LichView.thumbnailHelmet != null) {
					drawBitmap(LichView.thumbnailHelmet, 435, 170);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 475, 210, 0.33f);
				}
				if (LichView.thumbnailArmor != null) {
					drawBitmap(LichView.thumbnailArmor, 135, 300);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 175, 340, 0.33f);
				}
				if (LichView.thumbnailShield != null) {
					drawBitmap(LichView.thumbnailShield, 435, 300);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 475, 340, 0.33f);
				}

				p.setTextSize(20);

				p.setColor(0xffffffff);
				p.setShadowLayer(2, 2, 2, 0xff000000);
				if (LichView.userLang == 0) {
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].weapon_id).name, 220, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].helmet_id).name, 520, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].armor_id).name, 220, 344);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].shield_id).name, 520, 344);
				} else {
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].weapon_id).name_jp, 220, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].helmet_id).name_jp, 520, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].armor_id).name_jp, 220, 344);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].shield_id).name_jp, 520, 344);
				}

				break;
			case 15:
			case 75:
				// スキル
				final float wAnd = 1.85f;
				int wid, hei, yCenter;// 切り取り範囲用

				yCenter = 270;

				p.setTextSize(18);

				wakuHeight = 82;
				wakuWidth = 500;

				wid = wakuWidth;
				hei = wakuHeight;

				p.setShadowLayer(0, 3, 3, 0xff505050);
				int cnt;
				float mpx, mpy;
				p.setColor(0xffffffff);
				c.clipRect(0, 0, 1000 * 1, 1000 * 1, Region.Op.REPLACE);

				// リスト一覧

				p.setTextSize(18);
				p.setColor(0xffffffff);

				LichView.err = 42;
				cnt = LichView.chr0Skill.length;
				LichView.skillCnt = cnt;
				if (scy < 0) {
					scy = 0;
				}
				if (scy > (cnt * hei) - (hei)) {
					scy = (cnt * hei) - (hei);
				}

				LichView.selectSkill = (int) ((scy + hei / 2) / hei);

				mpx = 400 - wid / 2;
				mpy = yCenter - hei / 2 - scy;

				c.clipRect(ox + (400 - wid / 2), oy + yCenter - hei * wAnd, ox
						+ (400 + wid / 2), oy + yCenter + hei * wAnd, Region.Op.REPLACE);

				p.setColor(0xa0202020);
				drawFillRect(0, 0, 1000, 1000);

				LichView.err = 425;
				for (i = 0; i < cnt; i++) {
					p.setShadowLayer(0, 2, 2, 0xff000000);
					String skill = LichView.chr0Skill[i].skill_id;
					M_Skill m_skill = M_Skill.selectByPK(HttpCommunication.mSkill, skill);

					p.setColor(0xffa9a9a9);
					// 枠
					drawLine((int) mpx + 5, (int) mpy, 490 + (int) mpx, (int) mpy);
					drawLine((int) mpx + 5, (int) mpy + hei, 490 + (int) mpx, (int) mpy + hei);

					// アイコン
					LichView.err = 4250;
					int skillJob = 0;
					if (m_skill.available_job.equals("JB0001")) {
						skillJob = 0;
					}
					if (m_skill.available_job.equals("JB0002")) {
						skillJob = 1;
					}
					if (m_skill.available_job.equals("JB0003")) {
						skillJob = 2;
					}
					drawBitmap(iconSkill[skillJob], mpx + 28, mpy + 11);

					// skill各種データ
					LichView.err = 4251;
					p.setColor(0xffffffff);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					if (LichView.userLang == 0) {
						drawText(m_skill.name, mpx + 90, mpy + 15 + 1);
						String disptext = m_skill.description;
						strArray = disptext.split("\\\\n");
						for (int j = 0; j < strArray.length; j++) {
							drawText(strArray[j], mpx + 100, mpy + 20 * 1 + 16 + j * 20);
						}
					} else {
						drawText(m_skill.name_jp, mpx + 90, mpy + 15 + 1);
						String disptext = m_skill.description_jp;
						strArray = disptext.split("\\\\n");
						for (int j = 0; j < strArray.length; j++) {
							drawText(strArray[j], mpx + 100, mpy + 20 * 1 + 16 + j * 20);
						}
					}
					int dispSP = (int) m_skill.skill_point;
					drawTextRightX("SP : " + dispSP, mpx + 480, mpy + 61 + 15);

					p.setShadowLayer(0, 2, 2, 0xff000000);
					LichView.err = 4253;
					mpy += hei;
				}

				// ドラムロール
				LichView.err = 43;
				drawBitmapScale2(drumGradUp, mpx, yCenter - hei * wAnd, wid / (float) drumGradUp.getWidth(),
						1);
				drawBitmapScale2(drumGradDown, mpx, yCenter + hei * wAnd - drumGradDown.getHeight(),
						wid / (float) drumGradDown.getWidth(), 1);

				// 指位置選択
				if (tc && cnt > 0) {
					p.setColor(0x80969696);
					drawFillRect((int) (5 + mpx), (int) (yCenter
							- (scy + (hei / 2)) % hei) + 1, wid - 10, hei - 2);
				}

				// スキルの数がゼロの場合。
				if (cnt == 0) {
					p.setColor(0xffffffff);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					if (LichView.userLang == 0) {
						drawTextCenterX("Empty", 400, yCenter + 8);
					} else {
						drawTextCenterX("ありません", 400, yCenter + 8);
					}
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

				// スクロールゲージ
				c.clipRect(0, 0, 1000 * 1, 1000 * 1, Region.Op.REPLACE);

				p.setColor(0xff000000);
				drawFillRect((int) (wid + mpx + 10), (int) (yCenter - (hei * wAnd)), 10,
						(int) (hei * wAnd * 2));
				p.setColor(0xffffffff);
				drawRect((int) (wid + mpx + 10), (int) (yCenter - (hei * wAnd)), 10,
						(int) (hei * wAnd * 2), 1);

				int barHei;// バーの高さ。
				int barPos;// バーの位置。
				if (cnt <= 0) {
					barHei = (int) (hei * wAnd * 2);
				} else {
					barHei = (int) (hei * wAnd * 2 / cnt);
				}

				LichView.err = 44;
				barPos = (int) ((hei * 2 * wAnd - barHei - 3) * scy / ((cnt * hei) - (hei)) + 2);
				for (i = 0; i < 4; i++) {
					p.setColor(((i * 37 + 107) << 16) | 0xff000000);
					drawFillRect((int) (wid + mpx + 10) + 2 + i, (int) (yCenter - (hei * wAnd))
							+ barPos, 6 - i, barHei);
				}

				p.setColor(0xff5a5a5a);
				drawRect((int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
				p.setColor(0xffa0a0a0);
				drawRect((int) mpx + 1, (int) (yCenter - (hei * wAnd)) + 1, wid - 2,
						(int) (hei * wAnd * 2) - 2, 2);

				drawRect2((int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
				drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
				drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.5f);
				drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.5f);
				LichView.err = 45;

				break;

			default:
				break;
			}

			p.setShadowLayer(0, 3, 3, 0xff505050);
		}
		drawTapButton();
		sceneTitleDraw("Status");
	}

	public void nowEquipDraw() {
		// window
		drawBitmap(multiWindow, 13, 63);
		drawBitmap(multiWinTab0, 400, 0);
		p.setShadowLayer(2, 2, 2, 0xff000000);
		p.setColor(0xffffffff);
		drawTextCenterX("Now equip", 560, 53);
		p.setColor(0xff646464);
		drawTextCenterX("My data", 410, 53);
		drawTextCenterX("My skill", 710, 53);
		p.setShadowLayer(0, 2, 2, 0xff000000);
	}

	public void mySkillDraw() {
		drawBitmap(multiWindow, 13, 63);
		drawBitmap(multiWinTab0, 400, 0);
		p.setShadowLayer(2, 2, 2, 0xff000000);
		p.setColor(0xffffffff);
		drawTextCenterX("My skill", 710, 53);
		p.setColor(0xff646464);
		drawTextCenterX("Now equip", 560, 53);
		drawTextCenterX("My data", 410, 53);
		p.setShadowLayer(0, 2, 2, 0xff000000);
	}

	public void friendListDraw() {
		p.setTextSize(24);
		p.setColor(0xffff5050);
		drawText("Friend List", 5, 30);

		p.setTextSize(20);
		p.setColor(0xff5050ff);
		for (int i = 0; i < SocialApi.ppyFriendSize; i++) {
			drawText("ID : " + SocialApi.ppyFriendId[i] + "    Name : " + SocialApi.ppyFriendName[i], 5, 80 + i * 20);
		}
		myFaceDraw();
		drawTapButton();
	}

	/**
	 * ループさせるアニメーションのフレーム画像.
	 */

	//マップ選択
	public void mapSelectDraw(boolean tc){
		wakuWidth = 580;
		wakuHeight = 80;
		
		int wid = wakuWidth;
		int hei = wakuHeight;
		
		if( mainBg != null )		drawBitmap(mainBg, 0, 0);
		if(LichView.userLang==0)	sceneTitleDraw("Map Select");
		else	sceneTitleDraw("マップ選択");
		
		drawBitmap(multiWindow, 13, 63);
		
		if(scy<0) scy=0;
		int mapLineCount=LichView.MAP_MAX;
		if(scy>mapLineCount*hei-hei) scy=mapLineCount*hei-hei;
		
		LichView.selMap=(int)((scy+hei/2)/hei);
		Log.d("mapSelectDraw", "LichView.selMap="+LichView.selMap);
		
		float mpx=400-wid/2;
		float mpy=270-hei/2-scy;
		
		
		//clipRect描画範囲指定
		c.clipRect(ox + 400-wid/2,  oy+270 - hei*1.8f,    ox + 400+wid/2,  oy+270 + hei*1.8f, Region.Op.REPLACE);
		p.setColor(0xA0202020);	//
		drawFillRect(0,  0, 1000, 1000);

		for(int i=0;i<LichView.MAP_MAX;i++){
			try{

				if( LichView.dMap[i].map_id.equals(LichView.chr[0].map_id) ){
					p.setColor(0xFF000080);	//

					drawFillRect((int)mpx, (int)mpy, wid-10, hei-2);
					p.setShadowLayer(0, 0, 0, 0);
				}
				
		    	p.setColor(0xFFA9A9A9);	//
		       	drawLine((int)mpx+5,  (int)mpy, (int)mpx+wakuWidth-10,  (int)mpy);
		       	drawLine((int)mpx+5,  (int)mpy+hei, (int)mpx+wakuWidth-10,  (int)mpy+hei);
		       	
		       	//アイコン
				p.setColor(0xFF0000FF);
				try{
					if( LichView.dMap[i].thumImg != null ){
						drawBitmap(LichView.dMap[i].thumImg,mpx+15,mpy+4);
					}else{
						if( nl[19] != null )		drawBitmapScaleCenter(nl[LichView.mainCnt%20], mpx+15+50, hei/2+mpy, 0.33f);

					}
				}catch(Exception e){
					
				}
				
			       	
				p.setColor(0xFFFFFEBF);	//
				p.setTextSize(16);
				p.setShadowLayer(1,1,1,0xFF000000);
				if(LichView.userLang==0)	drawText(LichView.dMap[i].mapName+"    "+"Dungeon count : "+LichView.dMap[i].dunCntMax,mpx+145,mpy+21);
				else    drawText(LichView.dMap[i].mapName_jp+"    "+"ダンジョン数 : "+LichView.dMap[i].dunCntMax,mpx+145,mpy+21);
				for(int j=0;j<LichView.dMap[i].dunName.length;j++){
					if(LichView.userLang==0){
						drawText("-    "+LichView.dMap[i].dunName[j],mpx+145,mpy+21+16+j*16);
					}else{
						drawText("-    "+LichView.dMap[i].dunName_jp[j],mpx+145,mpy+21+16+j*16);
					}
				}

			       	p.setShadowLayer(0, 1,1,0xFF000000);
			}catch(Exception e){

			}
			
			mpy=mpy+hei;
		}
        
	     // 上下のグラデーションバー
	     drawBitmapScale2( drumGradUp, mpx, 270-hei*1.8f, (float)wid/drumGradUp.getWidth() , 1.0f );
	     drawBitmapScale2( drumGradDown, mpx, 270+hei*1.8f-drumGradDown.getHeight(),  (float)wid/drumGradDown.getWidth() , 1.0f );



		//--------＞選択枠
	    if(tc){
	    if( LichView.MAP_MAX>0){
	    	//文字枠
	    	p.setColor(0x80969696);
	    	drawFillRect((int)(mpx+10), 270-hei/2-3, wid-20, hei+6);
				p.setShadowLayer( 2.0f, 2,2,0xFF000000);
		}
	    }
	    
	    if(LichView.MAP_MAX==0){
			p.setColor(0xFFFFFFFF);	//白
			p.setShadowLayer(2,2,2,0xFF000000);
			if(LichView.userLang==0)	drawTextCenterX("Empty",400,278);
			else	drawTextCenterX("ありません",400,278);
			p.setShadowLayer(0,2,2,0xFF000000);
	    }
	    
	    p.setColor(0xFFCCCCCC);
	    p.setShadowLayer(0,2,2,0xFF000000);
	    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
	    
       	//スクロールバー
        p.setColor(0xFF000000);
       	drawFillRect((int)mpx+wid+10, (int)(270-hei*1.8f), 10, (int)(hei*1.8f*2.0f));
        p.setColor(0xFFFFFFFF);
        drawRect((int)mpx+wid+10, (int)(270-hei*1.8f), 10, (int)(hei*1.8f*2.0f), 1);

        int bar_hei;
    	if( LichView.MAP_MAX <= 0 ){
    		bar_hei=(int)(hei*1.8f*2.0f);
    	}else{
    		bar_hei=(int)(hei*1.8f*2.0f/LichView.MAP_MAX);
    	}
       	
       	int barPos=(int)( ((hei*2*1.8f-bar_hei-3)*scy/(LichView.MAP_MAX*hei-hei))+2);
       	for( int i=0; i<4; i++ ){
	        p.setColor((107+i*37)<<16 | 0xFF000000);
	       	drawFillRect((int)mpx+wid+10+2+i, (int)(270-hei*1.8f)+barPos, 6-i, bar_hei);
       	}
        
        
		//--------選択枠
      	p.setColor(0xFF5A5A5A);
       	drawRect((int)mpx, (int)(270-hei*1.8f), wid, (int)(hei*1.8f*2.0f),2);
      	p.setColor(0xFFA0A0A0);
       	drawRect((int)mpx+1, (int)(270-hei*1.8f)+1, wid-2, (int)(hei*1.8f*2.0f)-2,2);
       	drawRect2((int)mpx, (int)(270-hei*1.8f), wid, (int)(hei*1.8f*2.0f),2);

		
		drawRect3((int)mpx,270,wakuWidth,wakuHeight);
		
       	drawBitmapScale(LichView.tb[28].getImage(), mpx-24/2, 249, 0.5f);
       	drawBitmapScale(LichView.tb[27].getImage(), mpx+wid-24/2, 249, 0.5f);	//右
       	
		if( LichView.questgoyaMode == 1 ){
			//カーソル
			int modCnt = tutorialFrameCount % 30;
			if( modCnt >= 0 && modCnt <= 14 ){
				drawBitmap(LichView.lcDraw.cursol_g_0, -60, 150);
			}else{
				drawBitmap(LichView.lcDraw.cursol_g_1, -60, 150);
			}
			tutorialFrameCount++;
			if( tutorialFrameCount == 1000 ) tutorialFrameCount = 0;
		}
		
		p.setTextSize(18);
		
		
		p.setColor(0xFFFFFFFF);	//白
		p.setShadowLayer(2,2,2,0xFF000000);
		if(LichView.userLang==0)	drawTextCenterX("Story Map List",400,115);
		else drawTextCenterX("ストーリーマップ一覧",400,115);
		
		if(LichView.userLang==0){
			drawText( "Recently visited regions are marked in blue in the Maps.",110,435 );
		}else{
			drawText( "最近行った事のあるＭＡＰは青色で表記しています。",110,435 );
		}
		
		p.setShadowLayer(0,3,3,0xFF505050);
		p.setColor(0xFFFFFFFF);	//白
		p.setColor(0xFF0000FF);		
		drawTapButton();
	}

	public void dungeonSelectDraw(boolean tc){
		
		try{
			wakuWidth = 580;
			wakuHeight = 100;
			int wid=wakuWidth;
			int hei=wakuHeight;
			
			drawBitmapScale(LichView.dMap[LichView.mapNo].mapImg, 0, 0,2f);
			
			if(LichView.userLang==0)	sceneTitleDraw("Dungeon Select");
			else	sceneTitleDraw("ダンジョン選択");
			
			drawBitmap(multiWindow, 13, 63);
			
			if(scy<0) scy=0;
			if(scy>LichView.mapRouteCnt*hei-hei) scy=LichView.mapRouteCnt*hei-hei;		
			LichView.selDun=(int)((scy+hei/2)/hei);	//センタリングの処理
			
			float mpx=400-wid/2;
			float mpy=270-hei/2-scy;

			//clipRect描画範囲指定
			c.clipRect(ox + 400-wid/2,  oy+270 - hei*1.44f,    ox + 400+wid/2,  oy+270 + hei*1.44f, Region.Op.REPLACE);
			p.setColor(0xA0202020);	//
			drawFillRect(0,  0, 1000, 1000);
			
			for(int i=0;i<LichView.mapRouteCnt;i++){
				try{
					if( LichView.dMap[LichView.mapNo].dunId[i].equals(LichView.chr[0].dungeon_id) ){
						p.setColor(0xFF000080);	//
						
						drawFillRect((int)mpx, (int)mpy, wid-10, hei-2);
						p.setShadowLayer(0, 0, 0, 0);
					}
					p.setColor(0xFF0000FF);
					drawBitmap(LichView.dMap[LichView.mapNo].dunIcon[i],mpx+15,mpy+4);
					
					p.setColor(0xFFA9A9A9);
	    	       	drawLine((int)mpx+5,  (int)mpy, (int)mpx+wakuWidth-10,  (int)mpy);
	    	       	drawLine((int)mpx+5,  (int)mpy+hei, (int)mpx+wakuWidth-10,  (int)mpy+hei);
	    	       	
					p.setColor(0xFFFFFEBF);	//
					p.setTextSize(16);
					p.setShadowLayer(1,1,1,0xFF000000);

					
					if(LichView.userLang==0){
						drawText(LichView.dMap[LichView.mapNo].dunName[i],mpx+145,mpy+26);
					}else{
						drawText(LichView.dMap[LichView.mapNo].dunName_jp[i],mpx+145,mpy+26);
					}
					
					
			       	p.setShadowLayer(0, 1,1,0xFF000000);

			    	p.setColor(0xFFFFFFFF);
					drawText("Dungeon Distance: "+((int)LichView.dMap[LichView.mapNo].dunNowPos[i])+"/"+LichView.dMap[LichView.mapNo].distance[i] +"   BRAVE per step: "+((int)LichView.dMap[LichView.mapNo].brave[i]),mpx+145,mpy+46);	
					drawText("Dungeon Reward:",mpx+145,mpy+66);	
					drawText(LichView.dMap[LichView.mapNo].reward[i],mpx+145,mpy+86);	
					mpy=mpy+hei;
				}catch(Exception e){
					
				}
			}

			drawBitmapScale2( drumGradUp, mpx, 270-hei*1.44f, (float)wid/drumGradUp.getWidth() , 1.0f );
			drawBitmapScale2( drumGradDown, mpx, 270+hei*1.44f-drumGradDown.getHeight(),  (float)wid/drumGradDown.getWidth() , 1.0f );
		    //--------＞選択枠
			if(tc){
		    if( LichView.mapRouteCnt>0){
		    	//文字枠
		    	p.setColor(0x80969696);
		    	drawFillRect((int)(mpx+10), 270-hei/2-3, wid-20, hei+6);
					p.setShadowLayer( 2.0f, 2,2,0xFF000000);
			}
		    }
		    
		    if(LichView.mapRouteCnt==0){
				p.setColor(0xFFFFFFFF);	//白
				p.setShadowLayer(2,2,2,0xFF000000);
				if(LichView.userLang==0)	drawTextCenterX("Empty",400,278);
				else	drawTextCenterX("ありません",400,278);
				p.setShadowLayer(0,2,2,0xFF000000);
		    }
		    
		    p.setColor(0xFFCCCCCC);
		    p.setShadowLayer(0,2,2,0xFF000000);
		    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
		    
	       	//スクロールバー
	        p.setColor(0xFF000000);
	       	drawFillRect((int)mpx+wid+10, (int)(270-hei*1.44f), 10, (int)(hei*1.44f*2.0f));
	        p.setColor(0xFFFFFFFF);
	        drawRect((int)mpx+wid+10, (int)(270-hei*1.44f), 10, (int)(hei*1.44f*2.0f), 1);

	       	int bar_hei=(int)(hei*1.44f*2.0f/LichView.mapRouteCnt);
	       	
	       	int barPos=(int)( ((hei*2*1.44f-bar_hei-3)*scy/(LichView.mapRouteCnt*hei-hei))+2);
	       	for( int i=0; i<4; i++ ){
		        p.setColor((107+i*37)<<16 | 0xFF000000);
		       	drawFillRect((int)mpx+wid+10+2+i, (int)(270-hei*1.44f)+barPos, 6-i, bar_hei);
	       	}
	        
	        
			//--------選択枠
	      	p.setColor(0xFF5A5A5A);
	       	drawRect((int)mpx, (int)(270-hei*1.44f), wid, (int)(hei*1.44f*2.0f),2);
	      	p.setColor(0xFFA0A0A0);
	       	drawRect((int)mpx+1, (int)(270-hei*1.44f)+1, wid-2, (int)(hei*1.44f*2.0f)-2,2);
	       	drawRect2((int)mpx, (int)(270-hei*1.44f), wid, (int)(hei*1.44f*2.0f),2);
			
			drawRect3((int)mpx,270,wakuWidth,wakuHeight);
			
	       	drawBitmapScale(LichView.tb[28].getImage(), mpx-24/2, 249, 0.5f);
	       	drawBitmapScale(LichView.tb[27].getImage(), mpx+wid-24/2, 249, 0.5f);	//右
	       	
			if( LichView.questgoyaMode == 1 ){
				//カーソル
				int modCnt = tutorialFrameCount % 30;
				if( modCnt >= 0 && modCnt <= 14 ){
					drawBitmap(LichView.lcDraw.cursol_g_0, -60, 150);
				}else{
					drawBitmap(LichView.lcDraw.cursol_g_1, -60, 150);
				}
				tutorialFrameCount++;
				if( tutorialFrameCount == 1000 ) tutorialFrameCount = 0;
			}
	       	
			
			
			p.setTextSize(18);
			
			p.setColor(0xFFFFFFFF);	//白
			p.setShadowLayer(2,2,2,0xFF000000);
			
			if(LichView.userLang==0)	drawTextCenterX(LichView.dMap[LichView.mapNo].mapName+" >> Dungeon List", 400, 115);
			else	drawTextCenterX(LichView.dMap[LichView.mapNo].mapName_jp+" >> ダンジョン一覧", 400, 115);
			
			if(LichView.userLang==0){
				drawText( "Recently visited dungeons are marked in blue in the Dungeons.",110,435 );
			}else{
				drawText( "最近行った事のあるダンジョンは青色で表記しています。",110,435 );
			}
			
			p.setShadowLayer(0,2,2,0xFF000000);
			
			p.setColor(0xFFFFFFFF);	//白
			p.setColor(0xFF0000FF);		
			drawTapButton();
			
		}catch(Exception e){
			
		}
	}

	
	
	//ダンジョン選択
	public void dungeonConfirmDraw(){
		
		drawBitmapScale(LichView.dMap[LichView.mapNo].mapImg, bx, by,2f);
		if(LichView.userLang==0)	sceneTitleDraw("Dungeon Select");
		else	sceneTitleDraw("ダンジョン選択");
		LichView.win1.drawWindow2();
		
		p.setTextSize(20);
		
		p.setShadowLayer( 2.0f, 2,2,0xFF000000);
		p.setColor(0xFFFFFFFF);	//白
		if(LichView.userLang==0)	{
			drawTextCenterX(LichView.dMap[LichView.mapNo].mapName,239,190);
			drawTextCenterX(">> "+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo],239,210);
		}else{
			drawTextCenterX(LichView.dMap[LichView.mapNo].mapName_jp,239,190);
			drawTextCenterX(">> "+LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo],239,210);
		}

		p.setColor(0xFFFFFFCC);
		drawLine(120,220,360,220);
		
		p.setColor(0xFFFFFFFF);	//白
		p.setTextSize(18);
		String dmes;
		if(LichView.userLang==0){
			dmes=LichView.dMap[LichView.mapNo].dunExplain[LichView.dunNo];
		}else{
			dmes=LichView.dMap[LichView.mapNo].dunExplain_jp[LichView.dunNo];
		}
		
		String[] strArray=dmes.split("\\\\n");
		StringPlus[][] strPlus = new StringPlus[strArray.length][];
		StringPlus.replaceKakuKakko(strPlus, strArray, p);
		for(int i=0; i<strPlus.length; i++){
			int measure=0;
			for(int j=0; j<strPlus[i].length; j++){
				float x = 239 - p.measureText(strArray[i])/2 + measure;
				p.setColor(strPlus[i][j].color);
				drawText(strPlus[i][j].str, x, 245 + i*20);

				measure += strPlus[i][j].measure;
			}
		}
		
		p.setShadowLayer(0,2,2,0xFF000000);
		        
        
		
		if( LichView.bdx == 0 && LichView.bdy == 0 ){
	        drawBitmap(dungeonCursol, 580 + (LichView.nowTime/50)%20, 64 - (LichView.nowTime/50)%20 );
		}else{
	        drawBitmap(dungeonCursol, 580, 64 );
		}
        
		drawTapButton();
		
		
		
	}
	
	

	//マップストーリー
	public void mapStoryTitleDraw(){
		p.setTextSize(80);
		p.setColor(0xFF000001);
		drawFillRect(0, 0, 800, 480);
		p.setColor(0xFFA0A0A0);
		p.setStyle(Paint.Style.FILL);
		drawText("episode.1",30,110);
		p.setColor(0xFFFFFFFF);
		p.setStyle(Paint.Style.STROKE);
		drawText("episode.1",30,110);
		p.setColor(0xFFA0A0A0);
		p.setStyle(Paint.Style.FILL);
		drawText("復讐の夜明け",110,220);
		p.setColor(0xFFFFFFFF);
		p.setStyle(Paint.Style.STROKE);
		drawText("復讐の夜明け",110,220);
		p.setColor(0xFFA0A0A0);
		p.setStyle(Paint.Style.FILL);
		drawText("～ミッドガルド大陸～",10,330);
		p.setColor(0xFFFFFFFF);
		p.setStyle(Paint.Style.STROKE);
		drawText("～ミッドガルド大陸～",10,330);
	}

	public void mapStoryDraw(){
		p.setTextSize(24);
		p.setColor(0xFFFF5050);
		p.setColor(0xA0000000);
		drawFillRect(20, 40, 400, 400);
		p.setColor(0xFF500050);
		drawRect(20, 40, 400, 400,5);
		p.setTextSize(36);
		p.setColor(0xFFFFFFFF);
		p.setShadowLayer( 2.0f, 3,3,0xFFA0A0A0);
		drawText("< STORY >",110,75);
		p.setTextSize(20);
		p.setShadowLayer(0,3,3,0xFF505050);
		
		drawTapButton();
		
		drawText("STORY",1,25);
	}

	public void mapEventDraw(){
		p.setTextSize(24);
		p.setColor(0xFFFF5050);
			
		drawBitmapScale(LichView.dMap[LichView.selMap].mapImg,0,0,2f);
		
		drawText("EVENT",1,25);
		
		chr_x=50;
		chr_y=430;
		chrMode=0;
		
		p.setColor(0x8050FF50);
		drawFillRect(20, 345, 760, 125);
		p.setColor(0xFF50FF50);
		drawRect(20, 345, 760, 125,5);
		p.setTextSize(40);
		p.setColor(0xFF5050FF);
		p.setShadowLayer( 3.0f, 3,3,0xFF505050);
		drawText("イベント会話　その"+LichView.tapCnt,50,400);
		p.setShadowLayer(0,3,3,0xFF505050);
		
		drawTapButton();
	}

	// -----------------------------------------------------------------------
	//             -SHOPウィンドウ表示-
	// -----------------------------------------------------------------------
	public void shopDraw( boolean tc){

		try{
		int wid, hei;
		float mpx,mpy;

		String[] titleText = {"Sell","Buy","Expansion"};
		int dy;

		switch( LichView.subStat){

			// ========================================================================================
			// shop　メニュー選択
			case 49:
				dy = 180;
				float rate = 1.7f;
				wid = 306; hei = 80; wakuHeight = hei; wakuWidth = wid;
				int selMax = 3;

				if( scy < 0){
					scy = 0;
				}
				if( scy > (selMax*hei - hei)){
					scy = (selMax*hei - hei);
				}

				LichView.shopMenuNo = (int)((scy + hei/2) /hei);


				mpx = (800-wid)/2;
				mpy = dy-hei/2;
				mpy -= scy;

				c.clipRect(ox+(800-wid)/2,oy+dy-hei*rate, ox+(800+wid)/2,oy+dy+hei*rate, Region.Op.REPLACE);
				p.setColor(0xff000000);
				drawFillRect( 0, 0, 1000, 1000);

				drawBitmapScale2( drumGradUp, mpx, dy-hei*rate, (float)wid/(float)drumGradUp.getWidth(), 1);
				drawBitmapScale2( drumGradDown, mpx, dy+hei*rate-drumGradDown.getHeight(), (float)wid/(float)drumGradDown.getWidth(), 1);

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
				p.setTextSize( 18);


				// 半透明の黒でドラムの外側を覆う
				p.setColor(0x99000000);
				drawFillRect(0, 0, 800, dy-(int)(hei*rate));
				drawFillRect(0, dy+(int)(hei*rate), 800, 800-(dy+(int)(hei*rate)));

				drawFillRect(0, dy-(int)(hei*rate), (800-wid)/2-1, (int)(hei*rate*2));
				drawFillRect((800+wid)/2+1, dy-(int)(hei*rate), (800-wid)/2-1, (int)(hei*rate*2));


				p.setColor(0xff000000);
				drawBitmap( chara09, 500, 0);
				drawBitmap( fukidashi, 70, 302);

				p.setColor(0xffffffff);
				String masterText[] = {"",""};
				masterText[0] = LichView.shopMasterComment[0];
				masterText[1] = LichView.shopMasterComment[1];
				String[] strArray =  masterText[LichView.userLang].split("\\\\n");
				p.setShadowLayer( 2,2,2, 0xff000000);
				for( int i = 0; i < strArray.length; i++){
					drawText( strArray[i], 100, 376 +i*20);
				}
				p.setShadowLayer( 0,2,2, 0xff000000);


				drawRect2( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);


				sceneTitleDraw( titleText[LichView.shopMenuNo]);
				break;

			// ========================================================================================
			// shop　アイテム選択
			case 50:
				dy = 285;
				rate = 1.74f;

				p.setTextSize( 18);
				wakuHeight = 82; wakuWidth = 580;
				wid = wakuWidth; hei = wakuHeight;
				drawBitmap( mainBg, 0, 0);
				drawBitmap( multiWindow, 13, 63);
				if( LichView.chr[0].current != 2){
					int[][] pos = new int[5][2];
					for( int i = 0; i < pos.length; i++){
						pos[pos.length-1-i][0] = 736-i*76;
						pos[pos.length-1-i][1] = 18;
					}

					drawBitmap( multiWinTab0, pos[0][0]-26, 0);
					drawBitmap( iconWeapon_2, pos[0][0], pos[0][1]);
					drawBitmap( iconHelmet_2, pos[1][0], pos[1][1]);
					drawBitmap( iconArmor_2, pos[2][0], pos[2][1]);
					drawBitmap( iconShield_2, pos[3][0], pos[3][1]);
					drawBitmap( iconItem_2, pos[4][0], pos[4][1]);
					if( LichView.shopItemKind == 0){
						drawBitmap( iconWeapon, pos[0][0], pos[0][1]);
					} else if( LichView.shopItemKind == 1){
						drawBitmap( iconHelmet, pos[1][0], pos[1][1]);
					} else if( LichView.shopItemKind == 2){
						drawBitmap( iconArmor, pos[2][0], pos[2][1]);
					} else if( LichView.shopItemKind == 3){
						drawBitmap( iconShield, pos[3][0], pos[3][1]);
					} else if( LichView.shopItemKind == 4){
						drawBitmap( iconItem, pos[4][0], pos[4][1]);
					}
				}
				LichView.err = 42;
				if( scy < 0){
					scy = 0;
				}
				if( scy > (LichView.userItemAllCount*hei-hei)){
					scy = LichView.userItemAllCount*hei-hei;
				}
				LichView.shopSubNo = (int)((scy + hei/2) /hei);

				mpx = (800-wid)/2;
				mpy = dy-hei/2;
				mpy -= scy;

				c.clipRect(ox+(800-wid)/2,oy+dy-hei*rate, ox+(800+wid)/2,oy+dy+hei*rate, Region.Op.REPLACE);

				p.setColor( 0xa0202020);
				drawFillRect( 0, 0, 1000, 1000);


				LichView.err = 425;
				try{
					for( int i = 0; i < LichView.userItemList.length; i++){
						p.setColor(0xffa9a9a9);
						drawLine( (int)mpx+30,(int)mpy, (int)mpx+550, (int)mpy);
						drawLine( (int)mpx+30,(int)mpy+hei, (int)mpx+550, (int)mpy+hei);
						LichView.err = 4250;
						try{
							if( LichView.userItemList[i].thumbnail_img != null){
								drawBitmap( LichView.userItemList[i].thumbnail_img, mpx+51, mpy+1);
							} else if( nl[19] != null){
								drawBitmapScaleCenter( nl[LichView.mainCnt%20], mpx+51+40, mpy+hei/2, 0.33f);
							}
						} catch( Exception e){
						}
						if( LichView.userItemList[i].new_flg){
							drawBitmap( new_0, mpx+451, mpy+1);
						}
						LichView.err = 4251;
						if( LichView.userLang == 0){
							drawText( LichView.userItemList[i].name, 165+mpx, 25+mpy);
							if( LichView.userItemList[i].payment_price > 0){
								drawBitmap( icon_p, 130+mpx, 1+mpy);
								drawText( "Payment price: "+LichView.userItemList[i].payment_price, 165+mpx, 45+mpy);
							} else {
								drawText( "Price: "+LichView.userItemList[i].gold, 165+mpx, 45+mpy);
							}
							
							if( LichView.userItemList[i].kind == 1){// 武器
								drawText( "Attack: "+(int)LichView.userItemList[i].atack + "    Num: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else if( LichView.userItemList[i].kind == 2
									|| LichView.userItemList[i].kind == 3
											|| LichView.userItemList[i].kind == 4){	// 防具
								drawText( "Defense: "+(int)LichView.userItemList[i].defence + "    Num: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else {
								drawText( "Num: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							}
						} else {
							drawText( LichView.userItemList[i].name_jp, 165+mpx, 25+mpy);
							if( LichView.userItemList[i].payment_price > 0){
								drawBitmap( icon_p, 130+mpx, 1+mpy);
								drawText( "課金価格: "+LichView.userItemList[i].payment_price, 165+mpx, 45+mpy);
							} else {
								drawText( "価格: "+LichView.userItemList[i].gold, 165+mpx, 45+mpy);
							}
							
							if( LichView.userItemList[i].kind == 1){// 武器
								drawText( "攻撃力: "+(int)LichView.userItemList[i].atack+ " 所持数: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else if( LichView.userItemList[i].kind == 2
									|| LichView.userItemList[i].kind == 3
											|| LichView.userItemList[i].kind == 4){	// 防具
								drawText( "防御力: "+(int)LichView.userItemList[i].defence + " 所持数: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else {
								drawText( "所持数: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							}
						}
						// 装備可能な職業のアイコン
						String equip_job_id[] = LichView.userItemList[i].equip_job_id.split(",");
						for( int j = 0; j < equip_job_id.length; j++){
							if( equip_job_id[j].equals("JB0001")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[0], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[0], 400+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0002")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[1], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[1], 450+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0003")){
								drawBitmap( iconSkill[2], 500+mpx, 28+mpy);
							}
							p.setShadowLayer(0, 2, 2, 0xff000000);
						}
						p.setShadowLayer(0, 2, 2, 0xff000000);

						LichView.err = 4253;
						mpy += hei;
					}
				} catch (Exception e){
				}

				LichView.err = 43;
				drawBitmapScale2( drumGradUp, mpx, dy-hei*rate, (float)wid/(float)drumGradUp.getWidth(), 1);
				drawBitmapScale2( drumGradDown, mpx, dy+hei*rate-drumGradDown.getHeight(), (float)wid/(float)drumGradDown.getWidth(), 1);

				if( tc){
					if( LichView.userItemList.length > 0){
						p.setColor(0x80969696);
						drawFillRect( (int)(mpx+5), (int)(dy-(scy + hei/2) % hei)+1, wid-10, hei-2);
					}
				}
				if( LichView.userItemList.length == 0){
					p.setColor(0xffffffff);
					p.setShadowLayer( 2,2,2, 0xff000000);
					if( LichView.userLang == 0){
						drawTextCenterX( "Empty", 400, dy+8);
					} else {
						drawTextCenterX( "ありません", 400, dy+8);
					}
					p.setShadowLayer( 0,2,2, 0xff000000);
				}

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
				p.setColor(0xff000000);
				drawFillRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2));
				p.setColor( 0xffffffff);
				drawRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2), 1);

				// スクロールバー
				int barHei;
				if( LichView.userItemAllCount <= 0){
					barHei = (int)(hei*rate*2);
				} else {
					barHei = (int)(hei*rate*2 / LichView.userItemAllCount);
				}
				LichView.err = 44;
				int barPos = (int)( (hei*2*rate-barHei-3)*scy/(LichView.userItemAllCount*hei-hei)+2);
				for( int i = 0; i < 4; i++){
					p.setColor(0xff000000 | ((107+i*37)<<16));
					drawFillRect( (int)(mpx+wid+10)+2+i, (int)(dy-hei*rate) + barPos, 6-i, barHei);
				}



				p.setColor( 0xff5a5a5a);
				drawRect( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);
				p.setColor( 0xffa0a0a0);
				drawRect( (int)mpx+1, (int)(dy-hei*rate)+1, wid-2, (int)(hei*rate*2)-2, 2);

				drawRect2( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);
				drawRect3( (int)mpx, dy, wakuWidth, wakuHeight);
				drawBitmapScale( LichView.tb[28].getImage(), mpx-12, dy-21, 0.5f);
				drawBitmapScale( LichView.tb[27].getImage(), wid+mpx-12, dy-21, 0.5f);

				p.setShadowLayer(0, 3, 3, 0xff505050);
				LichView.err = 45;
				p.setColor(0xffffffff);
				p.setTextSize(24f);
				drawTextCenterX("Buy", 400, 125);
				drawBitmap( moneyIcon, 610, 109);
				p.setTextSize( 18);
				drawText(""+LichView.chr[0].gold, 640, 126);
				break;

			// ========================================================================================
			// shop　項目　詳細
			case 51:
			case 52:
			case 53:
            case 85:
				p.setColor( 0x99000000);// 背景
				drawFillRect( 0, 0, 800, 480);
				p.setColor( 0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				// 下半分は上下反転して描く
				Matrix matrix = new Matrix();
				matrix.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix, false), 0, 240);
				p.setColor( 0x99000000);// 背景
				drawFillRect( 344, 54, 430, 370);

				p.setColor( 0xff000000 | 0x00000000);
				try{
					drawBitmap( LichView.userItemList[LichView.shopMode].img, 88, (480-LichView.userItemList[LichView.shopMode].img.getHeight())/2);
				} catch( Exception e){
				}

				p.setTextSize(18);
				p.setColor(0xffffffff);
				p.setShadowLayer(2,3,3, 0xff000cff);
				int add = 0;
				if( LichView.verCode >= LichConst.VERUP_3){
					add = -20;
				}
				if( LichView.userLang == 0){
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
				} else {
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
				}
				p.setShadowLayer(0,3,3, 0x0ff00cff);


				mpy = 123;
				p.setColor( 0xff000000 | 0x00ffffff);
				p.setTextSize( 18);
				p.setShadowLayer( 2,2,2, 0xff000000);
				mpy+= 30;
				String str = "";
				if( LichView.userLang == 0){
					str = LichView.userItemList[LichView.shopMode].description;
				} else {
					str = LichView.userItemList[LichView.shopMode].description_jp;
				}
				this.strArray =  str.split("\\\\n");
				for( int i = 0; i < this.strArray.length; i++){
					drawTextCenterX( this.strArray[i], 559, 153+i*20+add);
				}


				if( LichView.verCode >= LichConst.VERUP_3){
					add = 20;

					p.setTextSize( 48);
					drawTextCenterX( ""+LichView.tradeNum, 452, 225);
					p.setTextSize( 18);
				}

				int after_gold = LichView.chr[0].gold - LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum;
				if( LichView.userItemList[LichView.shopMode].payment_price > 0){
					if( LichView.userLang == 0){
						drawTextCenterX( "Payment price: " + LichView.userItemList[LichView.shopMode].payment_price*LichView.tradeNum, 559, 240+add);
					} else {
						drawTextCenterX( "課金価格: " + LichView.userItemList[LichView.shopMode].payment_price*LichView.tradeNum, 559, 240+add);
					}
				} else {
					
					if( LichView.userLang == 0){
						drawTextCenterX( "Price: " + LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum + " ("+LichView.chr[0].gold+" > "+after_gold + ")", 559, 240+add);
					} else {
						drawTextCenterX( "価格: " + LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum + " ("+LichView.chr[0].gold+" > "+after_gold + ")", 559, 240+add);
					}
				}


				// 攻防
				StringPlus sp, sp2;
				if( LichView.userItemList[LichView.shopMode].kind != 5){
					StringPlus sp3 = null;
					sp = null;
					sp2 = null;

					boolean availableEquip = LichView.checkAvailableEquip( LichView.chr[0].job_id, LichView.userItemList[LichView.shopMode].equip_job_id);
					if( LichView.userItemList[LichView.shopMode].kind == 1){
						int before = (LichView.chr[0].attack + LichView.equip_weapon_value);
						int after = (LichView.chr[0].attack + LichView.userItemList[LichView.shopMode].atack);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Attack: ":"攻撃力: ")+LichView.userItemList[LichView.shopMode].atack+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Attack: ":"攻撃力: ")+LichView.userItemList[LichView.shopMode].atack, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					} else if( LichView.userItemList[LichView.shopMode].kind == 2){
						int before = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.equip_shield_value);
						int after = (LichView.chr[0].defence + LichView.userItemList[LichView.shopMode].defence + LichView.equip_armor_value + LichView.equip_shield_value);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					} else if( LichView.userItemList[LichView.shopMode].kind == 3){
						int before = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.equip_shield_value);
						int after = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.userItemList[LichView.shopMode].defence + LichView.equip_shield_value);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					} else if( LichView.userItemList[LichView.shopMode].kind == 4){
						int before = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.equip_shield_value);
						int after = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.userItemList[LichView.shopMode].defence);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					}

					if( availableEquip){
						sp3 = new StringPlus( ")", 0xffffffff, p);
					} else {
						sp3 = new StringPlus( "", 0x00000000, p);
					}



					// 三つの部分を色分けして中央揃えで続けて描く
					int measure = 0;
					float sx = 559 - p.measureText(sp.str+sp2.str+sp3.str)/2 + measure;
					p.setColor(sp.color);
					drawText( sp.str, sx, 260+add);
					measure = (int)(measure + sp.measure);
					sx = 559 - p.measureText(sp.str+sp2.str+sp3.str)/2 + measure;
					p.setColor(sp2.color);
					drawText( sp2.str, sx, 260+add);
					measure = (int)(measure + sp2.measure);
					sx = 559 - p.measureText(sp.str+sp2.str+sp3.str)/2 + measure;
					p.setColor(sp3.color);
					drawText( sp3.str, sx, 260+add);

					if( !availableEquip){
						p.setColor(0xffff0000);
						if( LichView.userLang == 0){
							drawTextCenterX( "Your job cannot equip", 559, 285+add);
							drawTextCenterX( "this item.", 559, 305+add);
						} else {
							drawTextCenterX( "あなたの職業ではこのアイテムを", 559, 285+add);
							drawTextCenterX( "装備する事は出来ません。", 559, 305+add);
						}
					}
				}
				p.setColor(0xffffffff);


				if( LichView.subStat == 51){
					if( LichView.userItemList[LichView.shopMode].payment_price == 0){
					

						if( after_gold >= 0){
								if( LichView.userLang == 0){
									drawTextCenterX( "Purchase this item?", 559, 340+add);
								} else {
									drawTextCenterX( "購入しますか?", 559, 340+add);
								}
							} else {

								if( LichView.userLang == 0){
									drawTextCenterX( "Not enough gold.", 559, 340+add);
								} else {
									drawTextCenterX( "ゴールドが足りません。", 559, 340+add);
								}
							}
						} else {
							if( LichView.userLang == 0){
								drawTextCenterX( "Purchase this item?", 559, 340+add);
							} else {
								drawTextCenterX( "購入しますか?", 559, 340+add);
							}
						}

						p.setShadowLayer(0, 0, 0, 0);
				} else if( LichView.verCode >= LichConst.VERUP_3 && LichView.subStat == 85){
					LichView.win1.drawWindow2();
					p.setColor(0xffffffff);
					p.setTextSize(18f);
					drawTextCenterX( "Are you sure?", 592, 340);
					p.setShadowLayer(0, 0, 0, 0);
				} else if( LichView.subStat == 52){
					if( !LichView.shopBuyMessage.equals("")){
						LichView.win1.drawWindow2();
						p.setColor(0xffffffff);
						p.setTextSize(18f);
						drawTextCenterX( LichView.shopBuyMessage, 592, 340);
						if( (LichView.isBuyItem && LichView.userItemList[LichView.shopMode].kind != 5
								) || !LichView.isBuyItem){
							drawTextCenterX( LichView.shopBuyMessage2, 592, 360);
						}
						p.setShadowLayer(0, 0, 0, 0);
					}
				} else {
					resultEquipDraw();
				}


				drawBitmap( moneyIcon, 50, 404);
				drawText(""+LichView.chr[0].gold, 80, 421);

				break;

			// ========================================================================================
			// shop　売る　アイテム選択
			case 54:
				dy = 285;
				rate = 1.74f;
				p.setTextSize( 18);
				wakuHeight = 82; wakuWidth = 580;
				wid = wakuWidth; hei = wakuHeight;

				drawBitmap( mainBg, 0, 0);
				drawBitmap( multiWindow, 13, 63);
				int[][] pos = new int[5][2];
				for( int i = 0; i < pos.length; i++){
					pos[pos.length-1-i][0] = 736-i*76;
					pos[pos.length-1-i][1] = 18;
				}

				drawBitmap( multiWinTab0, pos[0][0]-26, 0);
				drawBitmap( iconWeapon_2, pos[0][0], pos[0][1]);
				drawBitmap( iconHelmet_2, pos[1][0], pos[1][1]);
				drawBitmap( iconArmor_2, pos[2][0], pos[2][1]);
				drawBitmap( iconShield_2, pos[3][0], pos[3][1]);
				drawBitmap( iconItem_2, pos[4][0], pos[4][1]);
				if( LichView.shopItemKind == 0){
					drawBitmap( iconWeapon, pos[0][0], pos[0][1]);
				} else if( LichView.shopItemKind == 1){
					drawBitmap( iconHelmet, pos[1][0], pos[1][1]);
				} else if( LichView.shopItemKind == 2){
					drawBitmap( iconArmor, pos[2][0], pos[2][1]);
				} else if( LichView.shopItemKind == 3){
					drawBitmap( iconShield, pos[3][0], pos[3][1]);
				} else if( LichView.shopItemKind == 4){
					drawBitmap( iconItem, pos[4][0], pos[4][1]);
				}
				LichView.err = 42;

				if( scy < 0){
					scy = 0;
				}
				if( scy > (LichView.userItemAllCount*hei-hei)){
					scy = LichView.userItemAllCount*hei-hei;
				}
				LichView.shopSubNo = (int)((scy + hei/2) /hei);

				mpx = (800-wid)/2;
				mpy = dy-hei/2;

				mpy -= scy;

				c.clipRect(ox+(800-wid)/2,oy+dy-hei*rate, ox+(800+wid)/2,oy+dy+hei*rate, Region.Op.REPLACE);

				p.setColor(0xa0202020);
				drawFillRect( 0, 0, 1000, 1000);


				LichView.err = 425;
				try{
					for( int i = 0; i < LichView.userItemList.length; i++){
						p.setColor(0xffa9a9a9);
						drawLine( (int)mpx+30,(int)mpy, (int)mpx+550, (int)mpy);
						drawLine( (int)mpx+30,(int)mpy+hei, (int)mpx+550, (int)mpy+hei);
						LichView.err = 4250;
						if( LichView.userItemList[i].thumbnail_img != null){
							drawBitmap( LichView.userItemList[i].thumbnail_img, mpx+51, mpy+1);
						} else if( nl[19] != null){
							drawBitmapScaleCenter( nl[LichView.mainCnt%20], mpx+51+40, mpy+hei/2, 0.33f);
						}
						LichView.err = 4251;
						if( LichView.userLang == 0){
							drawText( LichView.userItemList[i].name, 165+mpx, 25+mpy);
						} else {
							drawText( LichView.userItemList[i].name_jp, 165+mpx, 25+mpy);
						}
						int sell_price = LichView.userItemList[i].gold/2;
						if( LichView.userLang == 0){
							drawText( "Sell price: "+sell_price + "    " + "Num: "+LichView.userItemList[i].num, 165+mpx, 45+mpy);
						} else {
							drawText( "売値: "+sell_price + " " + "所持数: "+LichView.userItemList[i].num, 165+mpx, 45+mpy);
						}
						
						// 装備中の表示を点滅させる
						if( LichView.userItemList[i].equipped){
							drawBitmap( equipped_0, 165+mpx, 52+mpy);
							int cnt = equipFrameCount  % 30;
							if( cnt >= 0 && cnt <= 14){
								drawBitmap( equipped_1, 165+mpx, 52+mpy);
							}
							equipFrameCount++;
							if( equipFrameCount == 1000){
								equipFrameCount = 0;
							}
						}
						String equip_job_id[] = LichView.userItemList[i].equip_job_id.split(",");
						for( int j = 0; j < equip_job_id.length; j++){
							if( equip_job_id[j].equals("JB0001")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[0], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[0], 400+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0002")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[1], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[1], 450+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0003")){
								drawBitmap( iconSkill[2], 500+mpx, 28+mpy);
							}
							p.setShadowLayer(0, 2, 2, 0xff000000);
						}

						p.setShadowLayer(0, 2, 2, 0xff000000);

						LichView.err = 4253;
						mpy += hei;
					}
				} catch (Exception e){
				}
				LichView.err = 43;

				drawBitmapScale2( drumGradUp, mpx, dy-hei*rate, (float)wid/(float)drumGradUp.getWidth(), 1);
				drawBitmapScale2( drumGradDown, mpx, dy+hei*rate-drumGradDown.getHeight(), (float)wid/(float)drumGradDown.getWidth(), 1);

				if( tc){
					if( LichView.userItemList.length > 0){
						p.setColor(0x80969696);
						drawFillRect( (int)(mpx+5), (int)(dy-(scy + hei/2) % hei)+1, wid-10, hei-2);
					}
				}
				if( LichView.userItemList.length == 0){
					p.setColor(0xffffffff);
					p.setShadowLayer( 2,2,2, 0xff000000);
					if( LichView.userLang == 0){
						drawTextCenterX( "Empty", 400, dy+8);
					} else {
						drawTextCenterX( "ありません", 400, dy+8);
					}
					p.setShadowLayer( 0,2,2, 0xff000000);
				}

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
				p.setColor(0xff000000);
				drawFillRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2));
				p.setColor( 0xffffffff);
				drawRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2), 1);

				if( LichView.userItemAllCount <= 0){
					barHei = (int)(hei*rate*2);
				} else {
					barHei = (int)(hei*rate*2/LichView.userItemAllCount);
				}
				LichView.err = 44;
				barPos = (int)( (hei*2*rate-barHei-3)*scy/(LichView.userItemAllCount*hei-hei)+2);
				for( int i = 0; i < 4; i++){
					p.setColor(0xff000000 | ((107+i*37)<<16));
					drawFillRect( (int)(mpx+wid+10)+2+i, (int)(dy-hei*rate) + barPos, 6-i, barHei);
				}

				p.setColor( 0xff5a5a5a);
				drawRect( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);
				p.setColor( 0xffa0a0a0);
				drawRect( (int)mpx+1, (int)(dy-hei*rate)+1, wid-2, (int)(hei*rate*2)-2, 2);

				drawRect2( (int)mpx+1, (int)(dy-hei*rate)+1, wid-2, (int)(hei*rate*2)-2, 2);
				drawRect3( (int)mpx, dy, wakuWidth, wakuHeight);
				drawBitmapScale( LichView.tb[28].getImage(), mpx-12, dy-21, 0.5f);
				drawBitmapScale( LichView.tb[27].getImage(), wid+mpx-12, dy-21, 0.5f);
				p.setShadowLayer(0, 3, 3, 0xff505050);

				LichView.err = 45;
				p.setColor(0xffffffff);
				p.setTextSize(24f);
				drawTextCenterX("Sell", 400, 125);
				drawBitmap( moneyIcon, 610, 109);
				p.setTextSize( 18);
				drawText(""+LichView.chr[0].gold, 640, 126);
				break;

			// ========================================================================================
			// shop　売る　アイテム　詳細
			case 55:
			case 56:
            case 86:
				p.setColor( 0x99000000);// 背景
				drawFillRect( 0, 0, 800, 480);
				p.setColor( 0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				Matrix matrix2 = new Matrix();
				matrix2.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix2, false), 0, 240);

				p.setColor( 0x99000000);// 背景
				drawFillRect( 344, 54, 430, 370);
				p.setColor( 0xff000000 | 0x00000000);
				try{
					drawBitmap( LichView.userItemList[LichView.shopMode].img, 88, (480-LichView.userItemList[LichView.shopMode].img.getHeight())/2);
				} catch( Exception e){
				}

				p.setTextSize(18);
				p.setColor(0xffffffff);
				p.setShadowLayer(2,3,3, 0xff000cff);
				add = 0;
				if( LichView.verCode >= LichConst.VERUP_3){
					add = -20;
				}
				if( LichView.userLang == 0){
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
				} else {
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
				}

				p.setShadowLayer(0,3,3, 0x0ff00cff);


				mpy = 123;
				p.setColor( 0xff000000 | 0x00ffffff);
				p.setTextSize( 18);
				p.setShadowLayer( 2,2,2, 0xff000000);

				mpy+= 30;


				str = "";
				if( LichView.userLang == 0){
					str = LichView.userItemList[LichView.shopMode].description;
				} else {
					str = LichView.userItemList[LichView.shopMode].description_jp;
				}
				this.strArray =  str.split("\\\\n");
				for( int i = 0; i < this.strArray.length; i++){
					drawTextCenterX( this.strArray[i], 559, 153+i*20+add);
				}

				if( LichView.verCode >= LichConst.VERUP_3){
					p.setTextSize( 48);
					drawTextCenterX( ""+LichView.tradeNum, 452, 225);
					p.setTextSize( 18);
				}

				if( LichView.userLang == 0){
					if( LichView.userItemList[LichView.shopMode].kind == 1){// 武器
						drawTextCenterX( "Attack: "+(int)LichView.userItemList[LichView.shopMode].atack, 559, 280);
					} else if( LichView.userItemList[LichView.shopMode].kind == 2
								|| LichView.userItemList[LichView.shopMode].kind == 3
									|| LichView.userItemList[LichView.shopMode].kind == 4){	// 防具
						drawTextCenterX( "Defense: "+(int)LichView.userItemList[LichView.shopMode].defence, 559, 280);
					}
				} else {
					if( LichView.userItemList[LichView.shopMode].kind == 1){// 武器
						drawTextCenterX( "攻撃力: "+(int)LichView.userItemList[LichView.shopMode].atack, 559, 280);
					} else if( LichView.userItemList[LichView.shopMode].kind == 2
							|| LichView.userItemList[LichView.shopMode].kind == 3
									|| LichView.userItemList[LichView.shopMode].kind == 4){	// 防具
						drawTextCenterX( "防御力: "+(int)LichView.userItemList[LichView.shopMode].defence, 559, 280);
					}
				}
				int sell_price = LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum/2;
				if( LichView.userLang == 0){
					drawTextCenterX( "Sell price: "+sell_price, 559, 300);
				} else {
					drawTextCenterX( "売値: "+sell_price, 559, 300);
				}

				if( LichView.userLang == 0){
					drawTextCenterX( "Sell this item?", 559, 340);
				} else {
					drawTextCenterX( "売却しますか?", 559, 340);
				}

				p.setShadowLayer(0, 0, 0, 0);
				if( LichView.verCode >= LichConst.VERUP_3 && LichView.subStat == 86){
					LichView.win1.drawWindow2();
					p.setColor(0xffffffff);
					p.setTextSize(18f);
					drawTextCenterX( "Are you sure?", 592, 340);
					p.setShadowLayer(0, 0, 0, 0);
				} else if( LichView.subStat == 56 && !LichView.shopSellMessage.equals("")){
					LichView.win1.drawWindow2();
					p.setColor(0xffffffff);
					p.setTextSize(18f);
					drawTextCenterX( LichView.shopSellMessage, 592, 340);
					p.setShadowLayer(0, 0, 0, 0);
				}
				drawBitmap( moneyIcon, 50, 404);
				drawText(""+LichView.chr[0].gold, 80, 421);

				break;

			// ========================================================================================
			// shop　expansion
			case 57:
				p.setColor( 0x99000000);// 背景
				drawFillRect( 0, 0, 800, 480);
				p.setColor( 0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				Matrix matrix3 = new Matrix();
				matrix3.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix3, false), 0, 240);

				p.setColor( 0xffffffff);
				p.setTextSize( 18f);
				if( LichView.afterLevelUp_mObjectLevel == null){// 最大
					if( LichView.userLang == 0){
							drawTextCenterX( "You cannot expand the shop.", 400, 88);
					} else {
						drawTextCenterX( "これ以上SHOPを拡張出来ません。", 400, 88);
						
					}
				} else {
					drawBitmap( orb_0000, 63, 80);
					drawBitmap( orb_0002, 308, 80);
					drawBitmap( orb_0001, 553, 80);
					if( LichView.userLang == 0){
						drawTextCenterX( "Required for next level:", 154, 330);
						drawTextCenterX( "Required for next level:", 399, 330);
						drawTextCenterX( "Required for next level:", 644, 330);
						
					} else {
						drawTextCenterX( "必要数:", 154, 330);
						drawTextCenterX( "必要数:", 399, 330);
						drawTextCenterX( "必要数:", 644, 330);
					}
					drawTextCenterX( LichView.chr[0].red_orb + " / " + LichView.needLevelUpRedOrb, 154, 350);
					drawTextCenterX( LichView.chr[0].blue_orb + " / " + LichView.needLevelUpBlueOrb, 399, 350);
					drawTextCenterX( LichView.chr[0].yellow_orb + " / " + LichView.needLevelUpYellowOrb, 644, 350);
				}
				break;

			// ========================================================================================
			// shop 拡張　拡張しますか？
            case 58:
            case 59:
                p.setColor(0x99000000);// 背景
				drawFillRect(0, 0, 800, 480);
				p.setColor(0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				Matrix matrix4 = new Matrix();
				matrix4.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix4, false), 0, 240);

				p.setColor(0xffffffff);
				p.setTextSize(18f);

				drawBitmap( orb_0000, 63, 80);
				drawBitmap( orb_0002, 308, 80);
				drawBitmap( orb_0001, 553, 80);
				if( LichView.userLang == 0){
					drawTextCenterX( "Required for next level:", 154, 330);
					drawTextCenterX( "Required for next level:", 399, 330);
					drawTextCenterX( "Required for next level:", 644, 330);
				} else {
					drawTextCenterX( "必要数:", 154, 330);
					drawTextCenterX( "必要数:", 399, 330);
					drawTextCenterX( "必要数:", 644, 330);
				}
				drawTextCenterX( LichView.chr[0].red_orb + " / " + LichView.needLevelUpRedOrb, 154, 350);
				drawTextCenterX( LichView.chr[0].blue_orb + " / " + LichView.needLevelUpBlueOrb, 399, 350);
				drawTextCenterX( LichView.chr[0].yellow_orb + " / " + LichView.needLevelUpYellowOrb, 644, 350);
				p.setShadowLayer(0, 0, 0, 0);

				if( LichView.subStat == 58){
					
					LichView.win1.drawWindow2();
					p.setColor( 0xffffffff);
					p.setTextSize( 18f);

					
					if( LichView.userLang == 0){
						drawTextCenterX( "Expand shop to level " + (int)LichView.afterLevelUp_mObjectLevel.level + ".", 592, 340);
						drawTextCenterX( "Proceed?", 592, 360);
						
					} else {
						drawTextCenterX( "SHOPをレベル" + (int)LichView.afterLevelUp_mObjectLevel.level + "に拡張します。", 592, 340);
						drawTextCenterX( "よろしいですか？", 592, 360);
					}

					p.setShadowLayer(0, 0, 0, 0x00);
				} else {
					if( !LichView.shopExpansionMessage.equals("")){
						LichView.win1.drawWindow2();
						p.setColor( 0xffffffff);
						p.setTextSize( 18f);
						drawTextCenterX( LichView.shopExpansionMessage, 592, 340);
						p.setShadowLayer(0, 0, 0, 0x00);
					}
				}

				break;

		}

		if( LichView.subStat == 57
				|| LichView.subStat == 58
					|| LichView.subStat == 59){
			sceneTitleDraw( "Shop Expansion");
		} else {
			sceneTitleDraw( "Shop");
		}
		drawTapButton();

		} catch (Exception e){
		}
	}

	public void giftDraw(boolean tc) {
	 
		// 贈り物画面
			if ( LichView.subStat == 76) {
				int yCenter = 245;
				float wAnd = 1.74f;

				p.setTextSize( 18 );

				wakuHeight = 82;
				wakuWidth = 580;
				int wid = wakuWidth;
				int hei = wakuHeight;

				drawBitmap( mainBg, 0, 0);
				drawBitmap( multiWindow, 13, 63);

				int[][] tabPos = new int[5][2];
				int i;

				for (i = 0; i < tabPos.length; i++) {
					tabPos[tabPos.length - 1 - i][0] = 736 - (i * 76);
					tabPos[tabPos.length - 1 - i][1] = 18;
				}

				drawBitmap( multiWinTab0, tabPos[0][0] - 26, 0);
				drawBitmap( iconWeapon_2, tabPos[0][0], tabPos[0][1]);
				drawBitmap( iconHelmet_2, tabPos[1][0], tabPos[1][1]);
				drawBitmap( iconArmor_2, tabPos[2][0], tabPos[2][1]);
				drawBitmap( iconShield_2, tabPos[3][0], tabPos[3][1]);
				drawBitmap( iconItem_2, tabPos[4][0], tabPos[4][1]);

				if ( LichView.giftItemKind == 0) {
					drawBitmap( iconWeapon, tabPos[0][0], tabPos[0][1]);
				} else if ( LichView.giftItemKind == 1) {
					drawBitmap( iconHelmet, tabPos[1][0], tabPos[1][1]);
				} else if ( LichView.giftItemKind == 2) {
					drawBitmap( iconArmor, tabPos[2][0], tabPos[2][1]);
				} else if ( LichView.giftItemKind == 3) {
					drawBitmap( iconShield, tabPos[3][0], tabPos[3][1]);
				} else if ( LichView.giftItemKind == 4) {
					drawBitmap( iconItem, tabPos[4][0], tabPos[4][1]);
				}

				LichView.err = 42;
				if ( scy < 0) scy = 0;
				if ( scy > hei * LichView.userItemAllCount - hei) scy = hei * LichView.userItemAllCount - hei;

				LichView.giftSubNo = (int) ((scy + (hei / 2)) / hei);

				float mpx = 400 - (wid / 2);
				float mpy = yCenter - (hei / 2) - scy;

				c.clipRect(  ox + 400 - (wid / 2), oy + yCenter - (hei * wAnd), ox + 400 + (wid / 2), oy + yCenter + (hei * wAnd), Region.Op.REPLACE);

				p.setColor( 0xA0202020);
				drawFillRect( 0, 0, 1000, 1000);

				LichView.err = 425;

				
					try {
						for (i = 0; i < LichView.userItemList.length; i++) {
							// 線
							p.setColor( 0xFFA9A9A9);
							drawLine( (int) mpx + 30, (int) mpy, (int) mpx + 550, (int) mpy);
							drawLine( (int) mpx + 30, (int) mpy + hei, (int) mpx + 550, (int) mpy + hei);

							LichView.err = 4250;
							// サムネイル
							if (LichView.userItemList[i].thumbnail_img != null) {
								drawBitmap( LichView.userItemList[i].thumbnail_img, 51 + mpx, 1 + mpy);
							} else {
								if (nl[19] != null) {
									drawBitmapScaleCenter(nl[LichView.mainCnt % 20], 51 + mpx + 40, (hei / 2) + mpy, 0.330f);
								}
							}

							LichView.err = 4251;
							// 文字
							if (LichView.userLang == 0) {
								drawText(LichView.userItemList[i].name, 165 + mpx, 25 + mpy);
								if (LichView.userItemList[i].kind == 1) {
									drawText("Attack: " + (int)LichView.userItemList[i].atack + "    Num: " + (int)LichView.numList[i], 165 + mpx, 45 + mpy);
								} else if (LichView.userItemList[i].kind == 2 || LichView.userItemList[i].kind == 3 || LichView.userItemList[i].kind == 4) {
									drawText("Defense: " + (int)LichView.userItemList[i].defence + "    Num: " + (int)LichView.numList[i], 165 + mpx, 45 + mpy);
								} else {
									drawText("Num: " + (int)LichView.numList[i], 165 + mpx, 45 + mpy);
								}
							} else {
								drawText(LichView.userItemList[i].name_jp, 165 + mpx, 25 + mpy);
								if (LichView.userItemList[i].kind == 1) {
									drawText("攻撃力: " + (int)LichView.userItemList[i].atack + " 所持数: " + (int)LichView.numList[i], 165 + mpx, 45 + mpy);									
								} else if (LichView.userItemList[i].kind == 2 || LichView.userItemList[i].kind == 3 || LichView.userItemList[i].kind == 4) {
									drawText("防御力: " + (int)LichView.userItemList[i].defence + " 所持数: " + (int)LichView.numList[i], 165 + mpx, 45 + mpy);
								} else {
									drawText("所持数: " + (int)LichView.numList[i], 165 + mpx, 45 + mpy);
								}
							}
							if (LichView.userItemList[i].equipped) {
								drawBitmap(equipped_0, 165 + mpx, 52 + mpy);
								int surplus = equipFrameCount % 30;
								if (surplus >= 0 && surplus <= 14) {
									drawBitmap(equipped_1, 165 + mpx, 52 + mpy);
								}
								equipFrameCount++;
								if (equipFrameCount == 1000) {
									equipFrameCount = 0;
								}
							}
							
							
							String[] equip_job_id;
							equip_job_id = LichView.userItemList[i].equip_job_id.split(",");
							for (int k = 0; k < equip_job_id.length; k++) {
								if (equip_job_id[k].equals("JB0001")) {
									if(equip_job_id.length==1){
										drawBitmap( iconSkill[0], mpx + 500, 28 + mpy);										
									}else{
										drawBitmap( iconSkill[0], mpx + 400, 28 + mpy);
									}
								} else if (equip_job_id[k].equals("JB0002")) {
									if(equip_job_id.length==1){
										drawBitmap( iconSkill[1], mpx + 500, 28 + mpy);										
									}else{
										drawBitmap( iconSkill[1], mpx + 450, 28 + mpy);
									}
								} else if (equip_job_id[k].equals("JB0003")) {
									drawBitmap( iconSkill[2], mpx + 500, 28 + mpy);
								}
								p.setShadowLayer( 0, 2, 2, 0xFF000000);
							}
							
							
							
							p.setShadowLayer( 0, 2, 2, 0xFF000000);

							LichView.err = 4253;

							mpy += hei;
						}
					}
					catch ( Exception e) {
						
					}
				

				LichView.err = 43;
				
				drawBitmapScale2(drumGradUp, mpx, yCenter - (hei * wAnd), (float)wid / (float)drumGradUp.getWidth(), 1);
				drawBitmapScale2(drumGradDown, mpx, yCenter + (hei * wAnd) - drumGradDown.getHeight(), (float)wid / (float)drumGradDown.getWidth(), 1);

				
				if (tc && LichView.userItemList.length > 0) {
					p.setColor( 0x80969696);
					drawFillRect( (int) (mpx + 5), (int) (yCenter - ((scy + (hei / 2)) % hei)) + 1, wid - 10, hei - 2);
				}

				if (LichView.userItemList.length == 0) {
					p.setColor( 0xFFFFFFFF);
					p.setShadowLayer( 2, 2, 2, 0xFF000000);
					if (LichView.userLang == 0) {
						drawTextCenterX( "Empty", 400, yCenter + 8);
					} else {
						drawTextCenterX( "ありません", 400, yCenter + 8);
					}
					p.setShadowLayer( 0, 2, 2, 0xFF000000);
				}

				// スクロールバー
				c.clipRect( 0, 0, 1000, 1000, Region.Op.REPLACE);

				p.setColor( 0xFF000000);
				drawFillRect( (int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2));

				p.setColor( 0xFFFFFFFF);
				drawRect(  (int) (mpx + wid + 10), (int) (yCenter - (hei * wAnd)), 10, (int) (hei * wAnd * 2), 1);

				int barHei;
				if (LichView.userItemAllCount <= 0) {
					barHei = (int) (hei * wAnd * 2);
				} else {
					barHei = (int) (hei * wAnd * 2 / LichView.userItemAllCount);
				}

				LichView.err = 44;

				int barPos = (int) (2 + ((hei * 2 * wAnd - barHei - 3.0f) * scy / (LichView.userItemAllCount * hei - hei)));

				for (i = 0; i < 4; i++) {
					p.setColor( 0xFF000000 | ((107 + (37 * i)) << 16));
					drawFillRect( (int) (mpx + wid + 10) + 2 + i, (int) (yCenter - (hei * wAnd)) + barPos, 6 - i, barHei);
				}

				p.setColor( 0xFF5A5A5A);
				drawRect( (int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);

				p.setColor( 0xFFA0A0A0);
				drawRect( (int) mpx + 1, (int) (yCenter - (hei * wAnd)) + 1, wid - 2, (int) (hei * wAnd * 2) - 2, 2);

				drawRect2( (int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
				
				drawRect3( (int) mpx, yCenter, wakuWidth, wakuHeight);
				
				drawBitmapScale( LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.5f);
				drawBitmapScale( LichView.tb[27].getImage(), mpx + wid - 12, yCenter - 21, 0.5f);

				p.setShadowLayer( 0, 3, 3, 0xFF505050);
				
				LichView.err = 45;

				if (LichView.userLang == 0) {
					drawText( "Select the item you wish to send as a gift.", 80, 421);
				} else {
					drawText( "プレゼントしたいアイテムを選択してください。", 80, 421);
				}
				
			} else if ( LichView.subStat == 77 || LichView.subStat == 78) {
				p.setColor( 0x99000000);
				drawFillRect( 0, 0, 800, 480);
				
				p.setColor( 0xFF000000);
				
				drawBitmap( windowDitail, 0, 4);
	            Matrix m = new Matrix();
	            m.preScale(1, -1);
	            Bitmap tempb = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), m, false);
	            drawBitmap( tempb, 0, 240);
				
				p.setColor( 0x99000000);
				drawFillRect( 26, 54, 748, 370);
				
				p.setColor( 0xFF000000);
				drawBitmapCenter( LichView.userItemList[LichView.giftMode].img, 208, 200);

				p.setTextSize( 18);
				p.setColor( 0xFFFFFFFF);

				p.setShadowLayer( 2, 3, 3, 0xFF000CFF);
				if (LichView.userLang == 0) {
					drawTextCenterX( LichView.userItemList[LichView.giftMode].name, 400, 80);
					drawTextCenterX( LichView.userItemList[LichView.giftMode].name, 400, 80);
					drawTextCenterX( LichView.userItemList[LichView.giftMode].name, 400, 80);
				} else {
					drawTextCenterX( LichView.userItemList[LichView.giftMode].name_jp, 400, 80);
					drawTextCenterX( LichView.userItemList[LichView.giftMode].name_jp, 400, 80);
					drawTextCenterX( LichView.userItemList[LichView.giftMode].name_jp, 400, 80);
				}
				p.setShadowLayer( 0, 3, 3, 0x0FF00CFF);

				drawBitmapCenter( cursol, 400, 240);
				drawBitmap( faceImg[LichView.guildList[LichView.friendNo].job][LichView.guildList[LichView.friendNo].sex], 531, 112);

				p.setTextSize( 18);
				p.setColor( 0xFFFEFEB4);
				drawTextCenterX( LichView.guildList[LichView.friendNo].name, 570, 104);
				// パラメータ

				if ( LichView.guildList[LichView.friendNo].sex < 2) {
					drawBitmap( faceImg[LichView.guildList[LichView.friendNo].job][LichView.guildList[LichView.friendNo].sex], 531, 112);
				}
				p.setColor( 0xFFFEFEFE);
				p.setShadowLayer( 3, 3, 3, 0xFFD87720);
				drawTextCenterX( "LV: " + (int) LichView.guildList[LichView.friendNo].level, 570, 215);
				p.setShadowLayer( 3, -3, 3, 0xFFD87720);
				drawTextCenterX( "LV: " + (int) LichView.guildList[LichView.friendNo].level, 570, 215);
				p.setShadowLayer( 3, -3, -3, 0xFFD87720);
				drawTextCenterX( "LV: " + (int) LichView.guildList[LichView.friendNo].level, 570, 215);
				p.setShadowLayer( 3, 3, -3, 0xFFD87720);
				drawTextCenterX( "LV: " + (int) LichView.guildList[LichView.friendNo].level, 570, 215);

				p.setColor( 0xFFEBEAAA);
				p.setShadowLayer( 2, 2, 2, 0xFF000000);

				// 職業レベル
				String job[][] = { {
						"Warrior", "Mage", "Rogue"
				}, {
						"Fighter", "Mage", "Rogue"
				}};
				String sex[] = {
						"Male", "Female"
				};
				
				drawTextCenterX( job[0][LichView.guildList[LichView.friendNo].job] + "/" + sex[LichView.guildList[LichView.friendNo].sex], 572, 247);
				drawTextCenterX( "Job level: " + LichView.friendUserData.jobLv, 572, 269);

				if ( LichView.subStat == 77) {
					if (LichView.userLang == 0) {
						drawText( "Num: " + (int) LichView.numList[LichView.giftMode] + " > " + (LichView.numList[LichView.giftMode] - 1), 50, 421);
						drawTextCenterX("Send the gift?", 400, 340);
					} else {
						drawText( "所持数:" + (int) LichView.numList[LichView.giftMode] + " > " + (LichView.numList[LichView.giftMode] - 1), 50, 421);
						drawTextCenterX("このアイテムを送りますか？", 400, 340);
					}

					p.setShadowLayer( 0, 0, 0, 0);
					
				} else {
					if ( LichView.giftMessage.equals( "") == false) {
						LichView.win1.drawWindow2();
						p.setColor( 0xFFFFFFFF);
						p.setTextSize( 18);
						drawTextCenterX( LichView.giftMessage, 592, 340);
						p.setShadowLayer( 0, 0, 0, 0);
					}
				}
			}
			
			sceneTitleDraw("Gift");
			drawTapButton();

		
	}

	public void drawPresent(boolean tc) {
		int BASE_Y = 285;
		int wid;
		int hei;
		float wAnd = 1.74f;

		p.setTextSize(18f);
		hei = wakuHeight = 82;
		wid = wakuWidth = 580;
		
	
		p.setShadowLayer(0,0,0, 0);
		if(LichView.gotoGiftListFromGuild) {
			drawBitmap(mainBg, 0, 0);
		}
		else {
			drawBitmap(bgMulti, 0, 0);
		}
		drawBitmap(multiWindow, 13, 63);

		if (scy < 0) {
			scy = 0;
		}
		if (scy > LichView.giftListAllCount * hei - hei) {
			scy = LichView.giftListAllCount * hei - hei;
		}
		// row nearest to the centre of the drum is the selected gift
		LichView.presentSubNo = (int) ((scy + hei / 2) / hei);

		float mpx = 400 - wid / 2;
		float mpy = BASE_Y - hei / 2 - scy;

		c.clipRect(ox + 400 - wid / 2, oy + BASE_Y - hei * wAnd,
						ox + 400 + wid / 2, oy + BASE_Y + hei * wAnd,
						Region.Op.REPLACE);

		//背景
		p.setColor(0xa0202020);
		drawFillRect(0, 0, 1000, 1000);

		LichView.err = 425;
		try {
			for (int i = 0; i < LichView.giftList.length; i++) {
				p.setColor(0xffa9a9a9);
				drawLine((int)mpx + 30, (int)mpy,
						(int)mpx + 550, (int)mpy);
				drawLine((int)mpx + 30, (int)(mpy) + hei,
						(int)mpx + 550, (int)(mpy) + hei);

				LichView.err = 4250;
				LichView.err = 4251;
				drawText(LichView.giftList[i].send_name + ":    " + M_Item.selectByPK(LichView.itemM, LichView.giftList[i].item_id).name, mpx + 65, mpy + 35);
				p.setShadowLayer(0,2, 2, 0xff000000);
				LichView.err = 4253;

				mpy += (float) hei;
			}
		}catch(Exception e){}

		LichView.err = 43;
		drawBitmapScale2(drumGradUp, mpx, BASE_Y - hei * wAnd, (float) wid / drumGradUp.getWidth(), 1f);
		drawBitmapScale2(drumGradDown, mpx, BASE_Y  + hei * wAnd - drumGradDown.getHeight(), (float) wid / drumGradDown.getWidth(), 1f);
		if(LichView.giftList.length==0) {
			p.setColor(0xffffffff);
			p.setShadowLayer(2,2, 2, 0xff000000);
			if(LichView.userLang == 0) {
				drawTextCenterX("Empty", 400, BASE_Y + 8);
			}
			else {
				drawTextCenterX("ありません", 400, BASE_Y + 8);
			}
			p.setShadowLayer(0,2, 2, 0xff000000);
		}

		//スクロールバー
		c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
		p.setColor(0xff000000);
		drawFillRect((int)(wid + mpx + 10), (int)(BASE_Y - hei * wAnd), 10, (int)(hei * wAnd * 2));
		p.setColor(0xffffffff);
		drawRect((int)(wid + mpx + 10), (int)(BASE_Y - hei * wAnd), 10, (int)(hei * wAnd * 2), 1);

		int barHei;
		if (LichView.giftListAllCount <= 0) {
			barHei = (int) (hei * wAnd * 2);
		} else {
			barHei = (int) (hei * wAnd * 2 / LichView.giftListAllCount);
		}

		LichView.err = 44;

		int barPos = (int) (((hei * 2 * wAnd - barHei - 3) * scy) /
					 (LichView.giftListAllCount * hei - hei) + 2);

		for(int i = 0; i < 4; i++) {
			p.setColor(0xff000000 | (i * 37 + 107) << 16);
			drawFillRect((int)(wid + mpx + 10) + 2 + i, (int)(BASE_Y - hei * wAnd) + barPos, 6 - i, barHei);
		}

		p.setColor(0xff5a5a5a);
		drawRect((int)(mpx), (int)(BASE_Y - hei * wAnd), wid, (int)(hei * wAnd * 2), 2);
		p.setColor(0xffa0a0a0);
		drawRect((int)(mpx) + 1, (int)(BASE_Y - hei * wAnd) + 1, wid - 2, (int)(hei * wAnd * 2) - 2, 2);

		drawRect2((int)mpx, (int)(BASE_Y - hei * wAnd), wid, (int)(hei * wAnd * 2), 2);

		drawRect3((int)mpx, BASE_Y, wakuWidth, wakuHeight);

		drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, BASE_Y - 21, 0.5f);
		drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, BASE_Y - 21, 0.5f);

		p.setShadowLayer(0,3, 3, 0xff505050);
		LichView.err = 45;


		p.setShadowLayer(0,0, 0, 0);
		p.setColor(0xffffffff);
		p.setTextSize(18f);
		drawText("You have been sent a gift!", 110, 125);
		drawTextRightX("Number of gifts received: " + HttpCommunication.giftCount, 690, 125);
		switch (LichView.getPresentMode){
		case 2:
		case 3:
		case 4:
			LichView.win1.drawWindow2();
			p.setColor(0xffffffff);
			p.setTextSize(18f);
			drawTextCenterX("You have been sent a gift", 500, 150);
			String str=     "[" + M_Item.selectByPK(LichView.itemM,
					LichView.giftList[LichView.presentSubNo].item_id).name +
							"] x " + (int) LichView.giftList[LichView.presentSubNo].num +
							"\\n" +
							"from [" + LichView.giftList[LichView.presentSubNo].send_name +"]";
			strArray = str.split("\\\\n");

			StringPlus strPlus[][] = new StringPlus[strArray.length][];
			StringPlus.replaceKakuKakko(strPlus, strArray, p);

			for(int i=0;i<strPlus.length;i++) {
				int measure=0;
				for(int j=0;j<strPlus[i].length;j++) {
					float x = 500 - p.measureText(strArray[i]) / 2 + measure;
					p.setColor(strPlus[i][j].color);
					drawText(strPlus[i][j].str, x, i*20+240);
					measure+=strPlus[i][j].measure;
				}
			}

			drawBitmap(LichView.giftItemDetail, 150, 130);
			break;
		default:
			break;
		}

		if(LichView.getPresentMode == 2) {
			drawTextCenterX("Would you like to accept the gift?", 500, 350);
		} else if (LichView.getPresentMode == 3) {
			drawTextCenterX("The gift has been returned.", 500, 330);
			if (LichView.retReceiveGift == -20) {
				drawTextCenterX("Error: You can\u2019t carry any more.", 500, 350);
			} else {
				drawTextCenterX("Error: Server connection timed out.", 500, 350);
			}
		} else if (LichView.getPresentMode == 4) {
			drawTextCenterX("The gift has been received.", 500, 350);
		}

		drawTapButton();
	}

    /**
     * ギルド画面の描画。フレンドリスト、フレンド詳細、スキル一覧
     */
    public void drawGuild(boolean tc){
        int center1 = 295;

        drawBitmap(mainBg,0,0);

        LichView.err=41;
        try{
            if(LichView.subStat == 22 || LichView.subStat == 23 || LichView.subStat == 24 || LichView.subStat == 25 || LichView.subStat == 26){
                float fX1 = 1.6F;

                p.setTextSize(18);

                int waku_H = wakuHeight = 82;
                int waku_W = wakuWidth  = 580;
                int wakuH = waku_H;

                drawBitmap(mainBg,0,0);

                p.setColor(-1);
                drawBitmap(multiWindow,13,63);

                drawGuildTab();

                LichView.err=42;

                if(scy < 0)
                    scy = 0;
                if(scy > wakuH * LichView.friendListCnt - wakuH)
                    scy = wakuH * LichView.friendListCnt - wakuH;

                LichView.guildMenuNo = (int) ((scy + wakuH/2) / wakuH);

                float mpx = 400 - wakuWidth / 2;
                float mpy = center1 - waku_H / 2 - scy;

                c.clipRect(ox + 400 - waku_W /2, oy + center1 - waku_H * (fX1), ox + 400 + waku_W /2, oy + center1 + waku_H * (fX1), Region.Op.REPLACE);
                p.setColor(0xa0202020);
                drawFillRect(0,0,1000,1000);

                LichView.err=425;


                String faceY[][] = {{"Papaya Friend List", "Friend List", "Awaiting Approval List", "Sent Request List", "Potential Allies"}, {"Papayaフレンドリスト","フレンドリスト", "申請中リスト", "承認待ちリスト","フレンドを増やす"}};

                for(int i = 0; i < LichView.friendListCnt; i++) {
                    p.setColor(0xffa9a9a9);
                    drawLine((int) mpx + 30,(int) mpy  , (int) mpx + 550, (int) mpy);
                    drawLine((int) mpx + 30,(int) mpy+ wakuH, (int) mpx + 550, (int) mpy+ wakuH);

                    LichView.err=4250;

                    if (LichView.subStat == 22){
                        if (LichView.guildList[i].level == 0) {
                            drawBitmap(icon_invite, mpx + 51, 1 + mpy);
                        } else if (LichView.guildList[i].sex < 2) {
                            drawBitmap(faceImg[LichView.guildList[i].job][LichView.guildList[i].sex], mpx + 51, 1 + mpy);
                        }

                        if (LichView.guildList[i].level != 0) {
                            if (LichView.guildList[i].hp == 0)
                                drawBitmapScale(skull_0, mpx+51, 1+mpy, 1.0f);
                        }

                        LichView.err=4251;

                        if(LichView.guildList[i].friend){
                            drawBitmap(g_member_0, mpx + 170, 45+mpy);
                        }

                        LichView.err=4252;
                        p.setColor(0xfffffebf);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);
                        drawText(LichView.guildList[i].name, mpx + 165, 35+mpy);
                        p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xFF000000);

                        LichView.err=4253;
                        p.setColor(-1);
                        if (LichView.guildList[i].level == 0){

                            if (LichView.userLang==0) {
                                drawText("Why not invite this Papaya friend to join the game?", mpx + 160, (65 + mpy));
                            } else {
                                drawText("このpapaya友達をゲームに誘おう！", mpx + 160, (65 + mpy));
                            }

                        } else {
                            drawText("LV" + (int) LichView.guildList[i].level, mpx + 406, (65 + mpy));
                        }

                        LichView.err=4254;

                        if (LichView.guildList[i].level != 0){

                            String job[][] = {{"Warrior", "Mage", "Rogue"}, {"Fighter", "Mage", "Rogue"}};

                            drawTextRightX(job[0][LichView.guildList[i].job], mpx + 526, (65 + mpy));
                        }


                        if (LichView.guildList[i].social_user_id == LichView.ppyId) {
                            p.setColor(0x99505050);
                            drawFillRect((int) mpx, (int) mpy, waku_W -10, waku_H -2);
                            p.setShadowLayer(0f, 0f, 0f, 0);
                        }

                        LichView.err=4255;

                    } else {
                        if(LichView.guildList[i].sex < 2) {
                            drawBitmap(faceImg[LichView.guildList[i].job][LichView.guildList[i].sex], mpx + 51, 1+mpy);
                        }


                        if(LichView.guildList[i].hp == 0)
                            drawBitmapScale(skull_0, mpx+51, 1+mpy, 1.0f);

                        LichView.err=4251;


                        if(LichView.subStat == 23){
                            if (LichView.guildList[i].partyMember){
                                drawBitmap(member_0, mpx + 170, 45+mpy);
                            }
                        }

                        LichView.err=4252;
                        p.setColor(0xfffffebf);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);
                        drawText(LichView.guildList[i].name, mpx + 165, 35+mpy);
                        p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xFF000000);

                        LichView.err=4253;
                        p.setColor(-1);
                        drawText("LV" + (int) LichView.guildList[i].level, mpx + 406, (65 + mpy));

                        LichView.err=4254;

                        String job[][] = {{"Warrior", "Mage", "Rogue"}, {"Fighter", "Mage", "Rogue"}};

                        drawTextRightX(job[0][LichView.guildList[i].job] ,mpx+526,(65+mpy));

                        LichView.err=4255;
                    }
                    mpy += wakuH;
                }

                LichView.err=43;
                drawBitmapScale2(drumGradUp, mpx, center1 - waku_H *(fX1), (float) waku_W / drumGradUp.getWidth(), 1);
                drawBitmapScale2(drumGradDown, mpx, center1 + waku_H *(fX1) - drumGradDown.getHeight(), (float) waku_W / drumGradDown.getWidth(), 1);

                if(tc){ //TouchOn
                    if(LichView.friendListCnt > 0){
                        p.setColor(0x80969696);
                        drawFillRect((int) (5+mpx),(int) (center1 - (scy + waku_H/2) % waku_H) +1,waku_W -10, waku_H -2);
                    }
                }

                if(LichView.friendListCnt == 0){
                    p.setColor(0xFFFFFFFF);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);

                    if (LichView.userLang==0) {
                        drawTextCenterX("Empty", 400, center1+8);
                    } else {
                        drawTextCenterX("ありません", 400, center1+8);
                    }
                    p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xFF000000);
                }

                c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                p.setColor(-16777216);
                drawFillRect((int) (mpx + waku_W + 10), (int) (center1 - waku_H * (fX1)), 10, (int) (waku_H * (fX1) * 2));
                p.setColor(-1);
                drawRect((int) (mpx + waku_W + 10), (int) (center1 - waku_H * (fX1)), 10, (int) (waku_H * (fX1) * 2), 1);

                int stickSize;
                if(LichView.friendListCnt <= 0){
                    stickSize = (int) (waku_H * (fX1) * 2);
                } else {
                    stickSize = (int) (waku_H * (fX1) * 2 / LichView.friendListCnt);
                }

                LichView.err=44;
                int stickPos = (int) ((waku_H*2 * (fX1) - stickSize - 3) * scy / (LichView.friendListCnt * waku_H - waku_H) + 2);
                for(int i=0;i<4;i++){
                    p.setColor((107+37*i)<<16 | 0xff000000);
                    drawFillRect((int) (mpx + waku_W + 10) + 2 + i, (int) (center1 - waku_H * (fX1)) + stickPos, 6 - i, stickSize);
                }


                p.setColor(-10855846);
                drawRect((int) mpx, (int) (center1 - waku_H * (fX1)), waku_W, (int) (waku_H * (fX1) * 2), 2);

                p.setColor(-6250336);
                drawRect((int) mpx + 1, (int) (center1 - waku_H * (fX1)) + 1, waku_W - 2, (int) (waku_H * (fX1) * 2) - 2, 2);

                drawRect2((int) mpx, (int) (center1 - waku_H * (fX1)), waku_W, (int) (waku_H * (fX1) * 2), 2);
                drawRect3((int) (mpx), center1, waku_W, waku_H);

                drawBitmapScale(LichView.tb[28].getImage(), mpx-12, center1 - 21, 0.5F);
                drawBitmapScale(LichView.tb[27].getImage(), mpx+waku_W-12, center1 - 21, 0.5F);

                p.setShadowLayer(0f, 3f, 3f, 0xFF505050);

                String title = "";
                if(LichView.subStat == 22)
                    title = faceY[LichView.userLang][0];
                else if(LichView.subStat == 23)
                    title = faceY[LichView.userLang][1];
                else if(LichView.subStat == 24)
                    title = faceY[LichView.userLang][2];
                else if(LichView.subStat == 26)
                    title = faceY[LichView.userLang][3];
                else
                    title = faceY[LichView.userLang][4];

                p.setTextSize(20);
                p.setColor(0xFFFFFFFF);
                drawTextCenterX(title, 400, 135);

                drawTextRightX(HttpCommunication.friendList.length + "/" + (int) HttpCommunication.mLevel[LichView.chr[0].level - 1].friend_limit , 730, 135);

                p.setShadowLayer(0f, 2f, 2f, 0xFF000000);

                LichView.err=45;
                p.setColor(-1);

                if (LichView.inviteMode == 1 || LichView.inviteMode == 2) {

                    LichView.win1.drawWindow2();
                    p.setTextSize(18f);
                    p.setColor(-1);

                    if (LichView.inviteMode == 1) {

                        if (LichView.userLang==0) {
                            drawTextCenterX("Invite " + LichView.guildList[LichView.guildMenuNo].name + " to join Fallen Realms.", 400, 235);
                            drawTextCenterX("Ok?", 400, 255);
                        } else {
                            drawTextCenterX(LichView.guildList[LichView.guildMenuNo].name + "に、Fallen Realms を紹介します。", 400, 235);
                            drawTextCenterX("よろしいですか？", 400, 255);
                        }

                    } else {
                        if (LichView.userLang==0) {
                            drawTextCenterX("An invitation was sent to " + LichView.guildList[LichView.guildMenuNo].name + ".", 400, 235);
                        } else {
                            drawTextCenterX(LichView.guildList[LichView.guildMenuNo].name + "にメッセージを送りました。", 400, 235);
                        }
                    }

                    p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xFF000000);
                }

            } else if (LichView.subStat == 88) {
                drawPresent(true);
                drawGuildTab();

            } else if (LichView.subStat == 27 || LichView.subStat == 28) {
                p.setShadowLayer(0f, 3f, 3f, 0xFF505050);
                p.setColor(0xFFFFFFFF);
                c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                if (mainBg != null)drawBitmap(mainBg,0,0);

                p.setColor(-1);
                drawBitmap(multiWindow,13,13);


                p.setTextSize(18);
                p.setColor(0xFFFEFEB4);
                drawTextCenterX(LichView.guildList[LichView.friendNo].name, 400, 74);

                if(LichView.guildList[LichView.friendNo].sex < 2)
                    drawBitmap(faceImg[LichView.guildList[LichView.friendNo].job][LichView.guildList[LichView.friendNo].sex] ,81,82);

                p.setColor(0xFFFEFEFE);
                p.setShadowLayer(3f, 3f, 3f, 0xFFD87720);
                drawTextCenterX("LV: " + (int) LichView.guildList[LichView.friendNo].level,120,185);
                p.setShadowLayer(3f, -3f, 3f, 0xFFD87720);
                drawTextCenterX("LV: " + (int) LichView.guildList[LichView.friendNo].level,120,185);
                p.setShadowLayer(3f, -3f, -3f, 0xFFD87720);
                drawTextCenterX("LV: " + (int) LichView.guildList[LichView.friendNo].level,120,185);
                p.setShadowLayer(3f, 3f, -3f, 0xFFD87720);
                drawTextCenterX("LV: " + (int) LichView.guildList[LichView.friendNo].level,120,185);

                p.setColor(0xFFEBEAAA);
                p.setShadowLayer(2f, 2f, 2f, 0xFF000000);

                String job[][] = {{"Warrior", "Mage", "Rogue"}, {"Fighter", "Mage", "Rogue"}};
                String sex[]   = {"Male", "Female"};

                drawTextCenterX(job[0][LichView.guildList[LichView.friendNo].job] + "/" + sex[LichView.guildList[LichView.friendNo].sex], 122, 217);

                drawTextCenterX("Job level: " + LichView.friendUserData.jobLv, 122, 239);

                p.setColor(-1);
                drawTextCenterX("HP: " + (int) LichView.friendUserData.hp + "/" + (int) LichView.friendUserData.hp_max, 122, 275);
                drawTextCenterX("SP: " + (int) LichView.friendUserData.sp + "/" + (int) LichView.friendUserData.sp_max, 122, 299);

                drawTextCenterX("ATK: " + (LichView.friendUserData.attack + LichView.friendUserWeapon.attack + LichView.friendUserArmor.attack + LichView.friendUserShield.attack + LichView.friendUserHelmet.attack), 122, 330);
                drawTextCenterX("DEF: " + (LichView.friendUserData.defence + LichView.friendUserWeapon.defence + LichView.friendUserArmor.defence + LichView.friendUserShield.defence + LichView.friendUserHelmet.defence), 122, 354);


                if (LichView.subStat == 27){
                    p.setShadowLayer(0f, 0f, 0f, 0);

                    if(LichView.friendUserWeaponBitmap != null)
                        drawBitmap(LichView.friendUserWeaponBitmap,196,166);
                    else if(nl[19] != null)
                        drawBitmapScaleCenter(nl[LichView.mainCnt % 20] ,236,206, 0.33f);

                    if (LichView.userLang==0)
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.weapon_id).name,281,210);
                    else
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.weapon_id).name_jp,281,210);

                    if(LichView.friendUserHelmetBitmap != null)
                        drawBitmap(LichView.friendUserHelmetBitmap,476,166);
                    else if(nl[19] != null)
                        drawBitmapScaleCenter(nl[LichView.mainCnt % 20] ,516,206, 0.33f);

                    if (LichView.userLang==0)
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.helmet_id).name,561,210);
                    else
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.helmet_id).name_jp,561,210);

                    if(LichView.friendUserArmorBitmap != null)
                        drawBitmap(LichView.friendUserArmorBitmap,196,270);
                    else if(nl[19] != null)
                        drawBitmapScaleCenter(nl[LichView.mainCnt % 20] ,236,310, 0.33f);

                    if (LichView.userLang==0)
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.armor_id).name,281,314);
                    else
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.armor_id).name_jp,281,314);

                    if(LichView.friendUserShieldBitmap != null)
                        drawBitmap(LichView.friendUserShieldBitmap,476,270);
                    else if(nl[19] != null)
                        drawBitmapScaleCenter(nl[LichView.mainCnt % 20] ,516,310, 0.33f);

                    if (LichView.userLang==0)
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.shield_id).name,561,314);
                    else
                        drawText(M_Item.selectByPK(LichView.itemM,LichView.friendUserData.shield_id).name_jp,561,314);
                } else if(LichView.subStat == 28) {

                    float fX1 = 1.25f;

                    p.setTextSize(18);

                    int waku_H = wakuHeight = 82;
                    int waku_W = wakuWidth  = 500;

                    int wakuH = waku_H;
                    int center3 = 240;


                    p.setColor(-1);

                    LichView.err=42;

                    if(scy < 0)
                        scy = 0;
                    if(scy > wakuH * LichView.skillCnt - wakuH)
                        scy = wakuH * LichView.skillCnt - wakuH;

                    LichView.guildMenuNo = (int) ((scy + wakuH/2) / wakuH);

                    float mpx = 463 - wakuWidth / 2;
                    float mpy = center3 - waku_H / 2 - scy;

                    c.clipRect(ox + 463 - waku_W /2, oy + center3 - waku_H * (fX1), ox + 463 + waku_W /2, oy + center3 + waku_H * (fX1), Region.Op.REPLACE);
                    p.setColor(0xa0202020);
                    drawFillRect(0,0,1000,1000);

                    LichView.err=425;

                    for(int i=0;i<LichView.skillCnt;i++){

                        p.setShadowLayer(0f, 2f, 2f, 0xFF000000);

                        String mSkill_id = HttpCommunication.userSkill[i].skill_id;

                        M_Skill m = M_Skill.selectByPK(HttpCommunication.mSkill, mSkill_id);

                        p.setColor(0xffa9a9a9);
                        drawLine((int) mpx + 5,(int) mpy  , (int) mpx + 490, (int) mpy);
                        drawLine((int) mpx + 5,(int) mpy + wakuH, (int) mpx + 490, (int) mpy + wakuH);

                        LichView.err=4250;

                        int skillNo=0;

                        // Job IDを元にスキルの振り分け
                        if(m.available_job.equals("JB0001")){
                            skillNo=0;
                        }

                        if(m.available_job.equals("JB0002")){
                            skillNo=1;
                        }

                        if(m.available_job.equals("JB0003")){
                            skillNo=2;
                        }

                        drawBitmap(iconSkill[skillNo],mpx+28,11+mpy);

                        LichView.err=4251;
                        p.setColor(-1);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);

                        if (LichView.userLang==0) {

                            drawText(m.name,mpx+90,16+mpy);

                            String strEx = m.description;
                            strArray = strEx.split("\\\\n");
                            for (int d=0; d<strArray.length; d++) {
                                drawText(strArray[d],mpx+100,36+mpy + d * 20);
                            }

                        } else {

                            drawText(m.name_jp,mpx+90,16+mpy);

                            String strEx = m.description_jp;
                            strArray = strEx.split("\\\\n");
                            for (int d=0; d<strArray.length; d++) {
                                drawText(strArray[d],mpx+100,36+mpy + d * 20);
                            }
                        }

                        drawTextRightX("SP : " + (int)m.skill_point,mpx+475,76+mpy);

                        p.setShadowLayer(0f, 2f, 2f, 0xFF000000);
                        LichView.err=4253;


                        mpy += wakuH;

                    }

                    LichView.err=43;
                    drawBitmapScale2(drumGradUp, mpx, center3 - waku_H *(fX1), (float) waku_W / drumGradUp.getWidth(), 1);
                    drawBitmapScale2(drumGradDown, mpx, center3 + waku_H *(fX1) - drumGradDown.getHeight(), (float) waku_W / drumGradDown.getWidth(), 1);

                    if(tc){ //TouchOn
                        if(LichView.skillCnt > 0){
                            p.setColor(0x80969696);
                            drawFillRect((int) (5+mpx),(int) (center3 - (scy + waku_H/2) % waku_H) +1,waku_W -10, waku_H -2);
                        }
                    }

                    if(LichView.skillCnt == 0){
                        p.setColor(0xFFFFFFFF);
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);

                        if (LichView.userLang==0) {
                            drawTextCenterX("Empty", 400, center3+8);
                        } else {
                            drawTextCenterX("ありません", 400, center3+8);
                        }
                        p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xFF000000);
                    }

                    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

                    p.setColor(-16777216);
                    drawFillRect((int) (mpx + waku_W + 10), (int) (center3 - waku_H * (fX1)), 10, (int) (waku_H * (fX1) * 2));
                    p.setColor(-1);
                    drawRect((int) (mpx + waku_W + 10), (int) (center3 - waku_H * (fX1)), 10, (int) (waku_H * (fX1) * 2), 1);

                    int stickSize;
                    if(LichView.skillCnt <= 0){
                        stickSize = (int) (waku_H * (fX1) * 2);
                    } else {
                        stickSize = (int) (waku_H * (fX1) * 2 / LichView.skillCnt);
                    }

                    LichView.err=44;
                    int stickPos = (int) ((waku_H*2 * (fX1) - stickSize - 3) * scy / (LichView.skillCnt * waku_H - waku_H) + 2);
                    for(int i=0;i<4;i++){
                        p.setColor((107+37*i)<<16 | 0xff000000);
                        drawFillRect((int) (mpx + waku_W + 10) + 2 + i, (int) (center3 - waku_H * (fX1)) + stickPos, 6 - i, stickSize);
                    }

                    p.setColor(-10855846);
                    drawRect((int) mpx, (int) (center3 - waku_H * (fX1)), waku_W, (int) (waku_H * (fX1) * 2), 2);

                    p.setColor(-6250336);
                    drawRect((int) mpx + 1, (int) (center3 - waku_H * (fX1)) + 1, waku_W - 2, (int) (waku_H * (fX1) * 2) - 2, 2);

                    drawRect2((int) mpx, (int) (center3 - waku_H * (fX1)), waku_W, (int) (waku_H * (fX1) * 2), 2);
                    drawRect3((int) (mpx), center3, waku_W, waku_H);

                    drawBitmapScale(LichView.tb[28].getImage(), mpx-12, center3 - 21, 0.5F);
                    drawBitmapScale(LichView.tb[27].getImage(), mpx+waku_W-12, center3 - 21, 0.5F);

                    p.setShadowLayer(0f, 3f, 3f, 0xFF505050);

                    LichView.err=45;

                }
                if (LichView.guildConfirmMode != 0) {
                    p.setShadowLayer(0f, 3f, 3f, 0);
                    LichView.win1.drawWindow2();

                    if(LichView.guildList[LichView.friendNo].sex < 2)
                        drawBitmapCenter(faceImg[LichView.guildList[LichView.friendNo].job][LichView.guildList[LichView.friendNo].sex] ,400,100);

                    p.setTextSize(18);
                    p.setColor(0xFFFEFEB4);
                    drawTextCenterX(LichView.guildList[LichView.friendNo].name, 400, 165);

                    p.setColor(-1);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);
                    drawTextCenterX("LV: " + (int) LichView.guildList[LichView.friendNo].level,400,185);

                    p.setColor(-1);
                    p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);
                    drawTextCenterX(job[0][LichView.guildList[LichView.friendNo].job] + "(" + sex[LichView.guildList[LichView.friendNo].sex] + ") LV" + LichView.friendUserData.jobLv,400,205);

                    if (LichView.guildConfirmMode < 9) {

                        String cText[][] = {{"Visit friend's Base.", "Add to your party.", "Remove from your party.", "Delete friend.", "Add to Friends.", "Authorize friend request.", "Decline friend request.", "Cancel your friend request."}, {"BaseTownに訪問します","パーティーに追加します", "パーティーから外します", "フレンドから外します","を、フレンドに誘います","と、フレンドになります","フレンド申請を拒否します","フレンド申請を取り消します"}};

                        drawTextCenterX(cText[LichView.userLang][LichView.guildConfirmMode - 1],400,275);

                        if (LichView.userLang==0) {
                            drawTextCenterX("Proceed?",400,295);
                        } else {
                            drawTextCenterX("よろしいですか？",400,295);
                        }

                    } else if (LichView.guildConfirmMode == 9) {
                        p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xFF000000);
                        drawTextCenterX(LichView.dLogText[LichView.userLang][0],400,250);
                        drawTextCenterX(LichView.dLogText[LichView.userLang][1],400,275);
                        drawTextCenterX(LichView.dLogText[LichView.userLang][2],400,295);
                        p.setShadowLayer(0.0f, 2.0f, 2.0f, 0xFF000000);
                    }
                }
            }
        } catch (Exception e) {

        }

        sceneTitleDraw("Guild");
        drawTapButton();
    }

	void drawGuildTab(){
		int[][] tabPos = new int[6][2];
		for(int i=0; i< tabPos.length;i++){
			tabPos[tabPos.length-1 - i][0] = 800-64-i*76;
			tabPos[tabPos.length-1 - i][1] = 10+8;
		}		
		drawBitmap(multiWinTab1,tabPos[0][0]-26,0);
		drawBitmap(icon_gift_2,tabPos[0][0],tabPos[0][1]);
		drawBitmap(icon_frendpapaya_2,tabPos[1][0],tabPos[1][1]);
		drawBitmap(icon_friendAdd_2,tabPos[2][0],tabPos[2][1]);
		drawBitmap(icon_friendList_2,tabPos[3][0],tabPos[3][1]);
		drawBitmap(icon_friendApply_2,tabPos[4][0],tabPos[4][1]);
		drawBitmap(icon_friendWait_2,tabPos[5][0],tabPos[5][1]);

		if( LichView.subStat == 88) {
			drawBitmap(icon_gift_0,tabPos[0][0],tabPos[0][1]);
		}else if(LichView.subStat == 22) {
			drawBitmap(icon_frendpapaya_0,tabPos[1][0],tabPos[1][1]);
		}else if(LichView.subStat == 25) {
			drawBitmap(icon_friendAdd_0,tabPos[2][0],tabPos[2][1]);
		}else if(LichView.subStat == 23) {
			drawBitmap(icon_friendList_0,tabPos[3][0],tabPos[3][1]);
		}else if(LichView.subStat == 24) {
			drawBitmap(icon_friendApply_0,tabPos[4][0],tabPos[4][1]);
		}else if(LichView.subStat == 26) {
			drawBitmap(icon_friendWait_0,tabPos[5][0],tabPos[5][1]);
		}
	}

	public void sceneTitleDraw(String mes){
		drawBitmap(titlePlate, 0,0);
		p.setColor(0xFFFEE47C);
		p.setTextSize(20.0f);
		drawTextCenterX(mes, 100, 47);
	}

	public float lock(SurfaceHolder h) {
		this.holder = h;
		if(this.holder == null){
			return 0.0f;
		} else {

			c = this.holder.lockCanvas();
			c.drawColor(0xFF000000);

			p.setColor(0xFF503000);

			if (LichView.suspend == false) {
				if (sw == 0) {
					sw = c.getWidth();
					if (sh != 0 && sw < sh) {
						float tmpsh = sw;
						sw = sh;
						sh = tmpsh;
					}
				}

				if (sh == 0) {
					sh = c.getHeight();
					if (sw != 0 && sw < sh) {
						float tmpsh = sw;
						sw = sh;
						sh = tmpsh;
					}
				}
				wCmp = sw / 800f;
				hCmp = sh / 480f;

				// Keep the 800x480 aspect ratio and center it with an offset
				if (wCmp > hCmp) {
					ox = (int) ((sw - (800f * hCmp)) / (hCmp * 2f));
					oy = 0;
					wCmp = hCmp;
				} else {
					ox = 0;
					oy = (int) ((sh - (480f * wCmp)) / (wCmp * 2f));
					hCmp = wCmp;
				}
			}
			c.scale(wCmp, hCmp);
			p.setAntiAlias(true);
			fFlg = true;
			if(false == fFlg){
				Log.d(TAG, "FontSet");
				Typeface tf = Typeface.createFromAsset(LichView.r.getAssets(),
						"SEGA_KakuGothicRoman.TTF");
				Log.d(TAG, "FontSet"+"---------" + tf.getStyle() + "   "
						+ tf.hashCode() + "   " + tf.toString());
				p.setTypeface(tf);

				fFlg=true;
				Log.d(TAG, "FontSet"+"  END");
			}
		}
		return wCmp;
	}
	public void unlock(SurfaceHolder h) {

		this.holder = h;
		
		if(errorBack){
			long dTime = errorBackTime - LichView.nowTime;
			if(dTime < 0)errorBack = false;
			else{
				LichView.win3.setWindow2(180, 180, 400+40, 100+20, 2, 0, 0, 0);
				if(dTime < 1000){
					int col = (int)((dTime)*255/1000f) << 24;
					p.setColor(0x00ffffff | col);
					Log.d("Color","col="+col);
				}else p.setColor(0xFFffffff);
				LichView.win3.drawWindow3();
				p.setTextSize(18);
				if(LichView.chr[0].current != 2){
					drawTextCenterX("Server connection timed out" 
							, 800/2, 215);
					drawTextCenterX("Server connection disconnected to save data." 
							, 800/2, 245);
					drawTextCenterX("You have returned to base." 
							, 800/2, 265);
				}else{
					drawTextCenterX("Server connection timed out"
							, 800/2, 215);
					drawTextCenterX("Server connection disconnected to save data." 
							, 800/2, 255);
				}
			}
		}

		Runtime runtime = Runtime.getRuntime();
	    int use = (int)((runtime.totalMemory() - runtime.freeMemory()) / 1024);
	    if(LichView.mlh[LichView.appStatN][LichView.subStat] < use)LichView.mlh[LichView.appStatN][LichView.subStat] = use;
	    
		if(LichView.nowLoading2)nowLoadingDraw2();
		if(LichView.nowLoading)nowLoadingDraw();
		if(fadeIn > 0)fadeInDraw();

		p.setColor(0xFF909090);
		if((vfpsTime+1000) <= LichView.nowTime){
			vfps = vfpsCnt;
			vfpsCnt=0;
			vfpsTime=LichView.nowTime;
		}
		vfpsCnt++;


		p.setTextSize(18);
		p.setColor(0xFF000000);
		
		// Black out the margins around the 800x480 area
		drawFillRect(-400,-100,400,580+100);
		drawFillRect(800,-100,400,580+100);
		drawFillRect(-100,-400,800+200,400);
		drawFillRect(-100,480,800+200,400);
		this.holder.unlockCanvasAndPost(c);
	}
	
	public void errorDraw(){
		if((LichView.errorMode == 4 && LichView.tutorialMode == 0 && LichView.appStatN >= LichView.ST_BASE)||LichView.errorMode<1)return;
		LichView.win2.drawWindow2();
		p.setColor(0xFFFFFFFF);
		p.setTextSize(18);
		p.setShadowLayer(0.0F, 3.0F, 3.0F, 0xffff0000);
		
		if( LichView.errorMode == 1 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Under Maintenance",800/2,100);
				drawTextCenterX("Fallen Realms is currently under maintenance.",800/2,140);
				drawTextCenterX("Please wait.",800/2,160);
				drawTextCenterX("Check the website for maintenance information.",800/2,200);
			}else{
				drawTextCenterX("メンテナンス中",800/2,100);
				drawTextCenterX("「Fallen Realms」は、現在メンテナンス中です。",800/2,140);
				drawTextCenterX("しばらくお待ちください。",800/2,160);
				drawTextCenterX("WEBサイトには、メンテナンスの情報を記載してあります。",800/2,200);
			}
		}else if( LichView.errorMode == 2 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Error",800/2,100);
				drawTextCenterX("Please upgrade to the latest version then restart the application.",800/2,140);
				drawTextCenterX("We apologize for the inconveniences.",800/2,160);
			}else{
				drawTextCenterX("バージョンエラー",800/2,100);
				drawTextCenterX("アプリケーションが",800/2,140);
				drawTextCenterX("最新ではありません。",800/2,160);
				drawTextCenterX("申し訳ございませんが",800/2,200);
				drawTextCenterX("最新のバージョンに",800/2,220);
				drawTextCenterX("バージョンアップしてから",800/2,240);
				drawTextCenterX("起動してください。",800/2,260);
			}
		}else if( LichView.errorMode == 3 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Error",800/2,100);
				drawTextCenterX("This Papaya account has changed.",800/2,140);
				drawTextCenterX("Please re-start the game.",800/2,160);
			}else{
				drawTextCenterX("アカウントエラー",800/2,100);
				drawTextCenterX("Papaya accountが変更されました。",800/2,140);
				drawTextCenterX("ゲームを再起動してください。",800/2,160);
			}
		}else if( LichView.errorMode == 5 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Unable to load user data from Papaya",800/2,140);
				drawTextCenterX("Please restart Fallen Realms",800/2,160);
			}else{
				drawTextCenterX("Papaya ログイン",800/2,100);
				drawTextCenterX("Papaya ログインが失敗しました。",800/2,140);
				drawTextCenterX("ゲームを再起動してください。",800/2,160);
			}
		}else{
			if( LichView.userLang == 0 ){
				drawTextCenterX("Error",800/2,100);
				drawTextCenterX("A communication error occurred.",800/2,140);
			}else{
				drawTextCenterX("エラー",800/2,100);
				drawTextCenterX("通信処理中に、エラーが発生しました。",800/2,140);
			}
		}
		
		drawTextRightX("Status="+LichView.error+","+LichView.appStatN+","+LichView.appStat+","+LichView.subStat+","+HttpCommunication.ste[0].getLineNumber(),800/2+300,425);
		drawTapButton();
	}

	public final void drawLine(int sx,int sy, int ex,int ey) {
		int lx1 = sx + ox;
		int ly1 = sy + oy;
		int lx2 = ex + ox;
		int ly2 = ey + oy;
		c.drawLine(lx1, ly1, lx2, ly2, p);
	}
	
	public final void drawRect2(int sx,int sy, int wid,int hei,int stw) {
		Bitmap Tmp;

		Rect rect = new Rect();
		
		rect.left 		= ox + sx;
		rect.top 		= oy + sy;
		rect.right 		= wid+sx + ox;
		rect.bottom = hei+sy + oy;

		if(wid > 400+66){
			final int bwid = win3Line.getWidth();
			drawBitmap(win3Line, sx,sy-11);
			drawBitmapRect(win3Line, sx+bwid,sy-11,wid-bwid,win3Line.getHeight());

			Matrix m = new Matrix();
			m.preScale(1, -1);
			Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m, false);
			drawBitmap(Tmp, sx,sy-11+hei);
			drawBitmapRect(Tmp, sx+bwid,sy-11+hei,wid-bwid,Tmp.getHeight());
			Tmp.recycle();
		}else{
			drawBitmapRect(win3Line, sx,sy-11,wid,win3Line.getHeight());
			
			Matrix m = new Matrix();
			m.preScale(1, -1);
			Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m, false);
			drawBitmapRect(Tmp, sx,sy-11+hei,wid,Tmp.getHeight());
			Tmp.recycle();
		}
		
		Matrix m = new Matrix();
		m.postRotate(-90);
		Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m, false);
		drawBitmapRect(Tmp, sx-11,sy,Tmp.getWidth(),hei);
		Tmp.recycle();
		
		Matrix m1 = new Matrix();
		m1.postRotate(90);
		Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m1, false);
		drawBitmapRect(Tmp, sx-11+wid,sy,Tmp.getWidth(),hei);
		Tmp.recycle();
		
		drawBitmapCenter(win3kado, sx+1,sy+1);
		
		Matrix m2 = new Matrix();
		m2.preScale(-1, -1);
		Tmp = Bitmap.createBitmap(win3kado, 0, 0, win3kado.getWidth(), win3kado.getHeight(), m2, false);
		drawBitmapCenter(Tmp, sx+wid-1,sy+hei-1);
		Tmp.recycle();
		
		Matrix m3 = new Matrix();
		m3.preScale(-1, 1);
		Tmp = Bitmap.createBitmap(win3kado, 0, 0, win3kado.getWidth(), win3kado.getHeight(), m3, false);
		drawBitmapCenter(Tmp, sx+wid-1,sy+1);
		Tmp.recycle();
		
		Matrix m4 = new Matrix();
		m4.preScale(1, -1);
		Tmp = Bitmap.createBitmap(win3kado, 0, 0, win3kado.getWidth(), win3kado.getHeight(), m4, false);
		drawBitmapCenter(Tmp, sx+1,sy+hei-1);
		Tmp.recycle();
	}

	public final void drawRect(int sx,int sy, int wid,int hei,int stw) {
		Rect rect = new Rect();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(stw);
		rect.left 		= ox + sx;
		rect.top 		= oy + sy;
		rect.right 		= wid+sx + ox;
		rect.bottom 	= hei+sy + oy;
		c.drawRect(rect, p);
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(1);
	}
	
	public final void drawFillRect(int sx,int sy, int wid,int hei) {
		p.setStyle(Paint.Style.FILL);
		Rect rect = new Rect();
		rect.left 		= ox + sx;
		rect.top 		= oy + sy;
		rect.right 		= wid+sx + ox;
		rect.bottom 	= hei+sy + oy;
		c.drawRect(rect, p);
		p.setStyle(Paint.Style.FILL);
	}

	public final void drawBitmap(Bitmap bimg, float px, float py) {
		if(bimg == null){
			return;
		}
		float x = (ox + px);
		float y = (oy + py);
		try {
			c.drawBitmap(bimg, x, y, p);
		}catch(Exception e) {
			// drawing failures are ignored
		}
	}
	
	public final void drawBitmapCenter(Bitmap bimg, float cx, float cy) {
		if(bimg == null){
			return;
		}
		
		drawBitmap(bimg, cx-(bimg.getWidth()/2), cy-(bimg.getHeight()/2));
	}
	
	public final void drawBitmapScale2(Bitmap bimg, float px, float py, float wsc, float hsc) {
		if(bimg == null){
			return;
		}
		
		float x = (ox + px);
		float y = (oy + py);

		Rect src = new Rect();
		Rect dst = new Rect();
		
		src.left = 0;
		src.top = 0;
		src.right = bimg.getWidth();
		src.bottom = bimg.getHeight();
		
		dst.left = (int)x;
		dst.top = (int)y;
		dst.right = (int)((bimg.getWidth()*wsc)+x);
		dst.bottom = (int)((bimg.getHeight()*hsc)+y);
		
		try {
			c.drawBitmap(bimg, src, dst, p);
		}catch(Exception e) {
			// drawing failures are ignored
		}
		
	}
	
	public final void drawBitmapRect(Bitmap bimg, float px, float py, float wid, float hei) {
		if(bimg == null){
			return;
		}
		
		float x = (ox + px);
		float y = (oy + py);

		int w = (int)wid;
		int h = (int)hei;
		
		Rect src = new Rect();
		Rect dst = new Rect();
		
		src.left = 0;
		src.top = 0;
		src.right = w;
		src.bottom = h;
		
		dst.left = (int)x;
		dst.top = (int)y;
		dst.right = (int)(wid+x);
		dst.bottom = (int)(hei+y);
		
		try {
			c.drawBitmap(bimg, src, dst, p);
		}catch(Exception e) {
			// drawing failures are ignored
		}
		
	}
	
	public final void drawBitmapScaleCenter(Bitmap bimg, float px, float py, float scale) {
		drawBitmapScale2(bimg, px-((bimg.getWidth()*scale)/2), py-((bimg.getHeight()*scale)/2), scale, scale);
	}
	
	public final void drawBitmapScale(Bitmap bimg, float px, float py, float scale) {
		if(bimg == null){
			return;
		}
		
		drawBitmapScale2(bimg, px, py, scale, scale);
	}
	
	public final void drawText(String mes, float tx, float ty) {
		float x = (ox + tx);
		float y = (oy + ty);
		c.drawText(mes, x, y, p);
	}

	public final float drawTextCenterX(String mes, float tx, float ty) {
		float x = (ox + tx - (p.measureText(mes)/2f));
		float y = (oy + ty);
		
		c.drawText(mes, x, y, p);
		return x-ox;
	}

	public final void drawTextRightX(String mes, float tx, float ty) {
		float x = (ox + tx - (p.measureText(mes)));
		float y = (oy + ty);
		
		c.drawText(mes, x, y, p);
	}

	void delImg(Bitmap img){
		if(img != null)img.recycle();
	}
	
	public void delTitleImg1(){
		delImg(titleImg );
		delImg(titleBg );
		delImg(startImg );
		delImg(segaLogoS );
		delImg(segaLogo );
	}
	
	public void delTitleImg2(){
		int i,j,k;
		for(k=0;k<3;k++){
			for(j=0;j<2;j++){
				for(i=0;i<3;i++){
					delImg(jobImg[k][j][i] );
				}
			}
		}
	}

}
