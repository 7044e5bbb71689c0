package jp.co.calvotor.FallenRealms;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

public class LichDraw {
	public Canvas c = null;
	public Paint p;

	public Bitmap iconWeapon_2, iconHelmet_2, iconArmor_2, iconShield_2, iconItem_2;

	public Bitmap iconWeapon, iconHelmet, iconArmor, iconShield, iconItem;

	public Bitmap[] iconSkill;

	public Bitmap windowDitail;

	public Bitmap drumGradUp, drumGradDown;

	public float scy;
	
	private int equipFrameCount;
	
	public int wakuWidth, wakuHeight;

	public Bitmap[][] faceImg;

	public Bitmap mainBg;

	public Bitmap multiWindow, multiWinTab0;

	private Bitmap cursol;
	
	private Bitmap equipped_0, equipped_1;
	
	// loading animation frames shown while an item thumbnail is missing
	private Bitmap[] nl;

	int ox;
	int oy;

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
	
}
