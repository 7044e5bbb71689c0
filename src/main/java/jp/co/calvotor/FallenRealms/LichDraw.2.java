package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 画像のロードとか諸々.
 *
 */
public class LichDraw {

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
	
	public  Bitmap tapImg;

	public  Bitmap segaLogo;

	public  Bitmap titlePlate;

	public  Bitmap namePlate;

	public  Bitmap faceFrame;

	public  Bitmap lvFrame;

	public  Bitmap expBar;

	public  Bitmap braveWin;

	public  Bitmap visitWin;

	public  Bitmap friendPlate;

	public  Bitmap hpBar;

	public  Bitmap spBar;

	private Bitmap triRight0;

	private Bitmap triRight1;

	private Bitmap triLeft0;

	private Bitmap triLeft1;

	public  Bitmap multiWindow;

	public  Bitmap multiWinTab0;

	public  Bitmap multiWinTab1;

	private Bitmap drumCursol;

	public  Bitmap windowDitail;

	public  Bitmap infoBar;

	public  Bitmap key;

	public  Bitmap bgPlate;

	public  Bitmap bgPlate_r;

	public  Bitmap bgMulti;

	private Bitmap brave0;

	public  Bitmap drumGradUp;

	public  Bitmap drumGradDown;

	public  Bitmap dungeonCursol;

	public  Bitmap moneyIcon;

	public  Bitmap redIcon;

	public  Bitmap yellowIcon;

	public  Bitmap blueIcon;

	public  Bitmap titleImg;

	public  Bitmap titleBg;

	public  Bitmap startImg;
	public  Bitmap segaLogoS;

	public  Bitmap mainBg;

	public  Bitmap questSelWaku;

	public  Bitmap menuButton0;

	public  Bitmap menuButton1;

	public  Bitmap fukidashi;

	public  Bitmap fukidashi_b;
	public  Bitmap chara00;
	public  Bitmap questIcon[];
	public  Bitmap skull_0;
	public  Bitmap skull_1;
	public  Bitmap new_0;
	public  Bitmap new_1;
	public  Bitmap clear_0;
	public  Bitmap clear_1;
	private Bitmap member_0;
	private Bitmap icon_friendList_0;
	private Bitmap icon_friendList_2;
	private Bitmap icon_friendApply_0;
	private Bitmap icon_friendApply_2;
	private Bitmap icon_friendWait_0;
	private Bitmap icon_friendWait_2;
	private Bitmap icon_friendAdd_0;
	private Bitmap icon_friendAdd_2;
	private Bitmap icon_frendpapaya_0;
	private Bitmap icon_frendpapaya_2;
	private Bitmap icon_gift_0;
	private Bitmap icon_gift_2;
	private Bitmap g_member_0;
	private Bitmap g_member_1;
	private Bitmap icon_enemy_0;
	private Bitmap icon_enemy_2;
	private Bitmap icon_boss_0;
	private Bitmap icon_boss_2;
	private Bitmap line_0;
    public Bitmap[][] faceImg;
    
	public  Bitmap iconWeapon;   //武器
	public  Bitmap iconHelmet;   //兜
	public  Bitmap iconArmor;   //鎧
	public  Bitmap iconShield;   //盾
	public  Bitmap iconItem;   //アイテム
	
	public  Bitmap iconWeapon_2;   //武器
	public  Bitmap iconHelmet_2;   //兜
	public  Bitmap iconArmor_2;   //鎧
	public  Bitmap iconShield_2;   //盾
	public  Bitmap iconItem_2;   //アイテム
	
	//自分の職業アイコン
	public  Bitmap iconSkill[];
	//マイデータアイコン
	private Bitmap iconMydata;   //マイデータ
	//装備中アイテムアイコン
	private Bitmap iconNowEquip;   //装備中アイテム
	//習得スキルアイコン
	private Bitmap iconMySkill;   //習得スキル
	//マイデータアイコン
	private Bitmap iconMydata_2;   //マイデータ
	//装備中アイテムアイコン
	private Bitmap iconNowEquip_2;   //装備中アイテム
	//習得スキルアイコン
	private Bitmap iconMySkill_2;   //習得スキル
	private Bitmap iconAdd;   //＋マーク
	public  Bitmap[] pika_24;
	private Bitmap[] nl;
	public  Bitmap b_multi_2;
	public  Bitmap icon_p;
	private Bitmap winMultiBg2;
	private Bitmap win3kado;
	private Bitmap win3Line;
	public  Bitmap chara09;
	private Bitmap orb_0000;
	private Bitmap orb_0001;
	private Bitmap orb_0002;
	public  Bitmap chara12;
	private Bitmap equipped_0;
	private Bitmap equipped_1;
	
	private Bitmap tutorial_touch;
	private Bitmap tutorial_attack;
	public  Bitmap cursol_g_0;
	public  Bitmap cursol_g_1;
	private Bitmap cursol;
	private Bitmap quesst_complete_00;
	public  Bitmap bg_main;
	
	Resources r;
	public Paint p;

}
