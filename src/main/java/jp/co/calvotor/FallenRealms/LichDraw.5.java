package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Region;

public class LichDraw {

	public Bitmap titleImg;
	public Bitmap startImg;
	public Bitmap titleBg;
	public Bitmap segaLogo;
	public Bitmap segaLogoS;
	public Bitmap mainBg;
	private Bitmap winMultiBg2;
	public Bitmap b_multi_2;

	private Bitmap iconAdd;

	private Bitmap tutorial_attack;

	public Paint p;
	public Canvas c=null;

	public Bitmap[][][] jobImg;


	public Boolean shareBonus;

	int ox,oy;	//原点(X,Y)
	public float scx;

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
				else if((LichView.appStatN==19 || LichView.appStatN==41) && (i==27 || i==28)) {
					LichView.tb[i].drawButton3(c, p);
				}
				else if(LichView.verCode >= 10 && LichView.appStatN==11 && (i==35 || i==36)) {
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
						if((LichView.appStatN==19 || LichView.appStatN==41) && (i==27 || i==28)) {
							LichView.tb[i].drawButton3(c, p);
						}
						else if(LichView.verCode >= 10 && LichView.appStatN==11 && (i==35 || i==36)) {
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

			if(LichView.verCode==6) {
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
}
