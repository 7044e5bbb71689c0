package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.SocialApi;

// This file shows one part of the LichDraw class. This part draws the player's base page,
// including the login bonus, share bonus, dive-resume and cannot-dive windows.
// Members used here and declared elsewhere in the class:
//   public void myFaceDraw()
//   public void drawTapButton()
//   public void drawVoteStars()
//   public void drawPresent(boolean tc)
//   public void sceneTitleDraw(String mes)
//   public final void drawLine(int sx, int sy, int ex, int ey)
//   public final void drawBitmap(Bitmap bimg, float f, float g)
//   public final void drawBitmapCenter(Bitmap bimg, float cx, float cy)
//   public final void drawBitmapScaleCenter(Bitmap bimg, float f, float g, float sc)
//   public final void drawText(String mes, float tx, float ty)
//   public final float drawTextCenterX(String mes, float tx, float ty)
public class LichDraw {
	
	//***********************************************************
	//定数・変数宣言
	//***********************************************************
	
	public Bitmap yellowIcon;
	public Bitmap redIcon;
	public Bitmap blueIcon;
	public Bitmap treasureBox;
	public Bitmap infoBar;
	public Bitmap moneyIcon;
	public Bitmap winSpecial;
	public Bitmap loginBonusItem;
	public Bitmap v_mark;
	public Bitmap iconWeapon;
	public Bitmap iconHelmet;
	public Bitmap iconArmor;
	public Bitmap iconShield;
	public Bitmap iconItem;
	public Boolean shareBonus;
	private Bitmap[] nl;
	
	//描画用Canvas
	public Canvas c = null;
	public Paint p;
	public Boolean diveBefore;
	
	//インフォバー関連
	public int infoX;
	public int infoWid;
	public String infoText;
	
	//描画原点
	int ox;
	int oy;
	
	//***********************************************************
	//描画メソッド
	//***********************************************************
	
	//マイページ表示
	String[] strArray;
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
		if(LichView.verCode >= 9 && LichView.getPresent){
			drawPresent(true);
		} else if(LichView.loginBonus){
			if(LichView.verCode >= 7){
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
			&& !LichView.voteStars && !LichView.cannotDungeonDive && LichView.appStatN != 16){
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
		
		if(LichView.appStatN == 10){
			drawTapButton();
		}
		} catch(Exception e){
		}
	}
	
}
