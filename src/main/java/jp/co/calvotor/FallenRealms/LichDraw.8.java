package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

import jp.co.calvotor.FallenRealms.db_access.M_Item;

public class LichDraw {
    public Paint p;
    public Canvas c = null;
    public float scy;
    public int wakuHeight;
    public int wakuWidth;
    public Bitmap bg_main;
    public Bitmap clear_0;
    public Bitmap iconItem;
    public Bitmap iconItem_2;
    public Bitmap iconWeapon;
    public Bitmap iconWeapon_2;
    public Bitmap iconHelmet;
    public Bitmap iconHelmet_2;
    public Bitmap iconArmor;
    public Bitmap iconArmor_2;
    public Bitmap iconShield;
    public Bitmap iconShield_2;
    public Bitmap multiWindow;
    public Bitmap multiWinTab0;

    public Bitmap windowDitail;
    int ox;
    int oy;
    String[] strArray;
    public Bitmap new_0;
    public Bitmap chara12;
    private Bitmap icon_boss_2;
    private Bitmap icon_enemy_2;
    private Bitmap icon_boss_0;
    private Bitmap icon_enemy_0;
    public Bitmap fukidashi;
    public Bitmap mainBg;
    private Bitmap line_0;
    public Bitmap menuButton0;
    public Bitmap menuButton1;
    private Bitmap[] nl;
    public Bitmap questMap;
    public Bitmap[] questIcon;
    public Bitmap drumGradUp;
    public Bitmap drumGradDown;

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
                    String[][] tabLabels = {
                            {"Enemy", "Boss"},
                            {"敵", "ボス"},
                    };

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

}
