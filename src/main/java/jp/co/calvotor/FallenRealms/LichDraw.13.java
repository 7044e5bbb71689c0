package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

public class LichDraw {
	public Canvas c = null;
	public Paint p;

	public Bitmap faceFrame;
	public Bitmap[][] faceImg;

	public Bitmap drumGradUp, drumGradDown;
	public Bitmap mainBg;
	public Bitmap multiWindow;
	public int wakuWidth;
	public int wakuHeight;
	public float scy;

	String[] strArray;

	// frames shown in place of a missing item thumbnail
	private Bitmap[] nl;

	// drawing origin offset
	int ox;
	int oy;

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

				int wid = (int)(wakuWidth);
				int hei = (int)(wakuHeight);

				float mpx = (400 - wid/2);
				float mpy;

				p.setColor(0xff000000);

				int cnt2 = ((int)LichView.nowTime/100)%800;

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
								drawFillRect((int)mpx, (int)mpy, (int)wid - 10, hei - 2);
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
								drawFillRect((int)mpx, (int)mpy, (int)wid - 10, hei - 2);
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
					drawFillRect((int)(5+mpx), (int)((cy - ((scy+hei/2)%hei)) + 1), (int)(wid-10), hei-2);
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

}
