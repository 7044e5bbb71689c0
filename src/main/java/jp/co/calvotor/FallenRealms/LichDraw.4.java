package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Paint;
import java.util.Random;
import jp.co.calvotor.FallenRealms.db_access.M_Level;

public class LichDraw {
    private Bitmap triLeft0;
    private Bitmap triLeft1;
    private Bitmap triRight0;
    private Bitmap triRight1;
    public int battleAnimeCnt;
    public boolean battleOn;
    private Bitmap brave0;
    public Bitmap braveWin;
    public Bitmap lvFrame;
    public Bitmap expBar;
    public Bitmap namePlate;
    public Bitmap bgPlate;
    public Paint p;
    public Bitmap bgPlate_r;
    public Bitmap friendPlate;
    public Bitmap hpBar;
    public Bitmap spBar;
    public Bitmap faceFrame;
    private Bitmap iconAlert;
    private Bitmap iconAlert2;

    public void myFaceDraw() {
        int x;
        int y;
        int[] xp = {0,0,0};
        int[] yp = {0,0,0};
        int fure = 0;
        // shake the acting character's face while the hit animation plays
        if (LichView.appStatN == 35 && LichView.subStat == 5) {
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
                if (LichView.appStatN == 35 && LichView.subStat == 0 && LichView.actNo == 0 || LichView.appStatN == 35 && LichView.subStat == 2) {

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

                if (LichView.appStatN == 35 && LichView.actKind[0] != 0 && LichView.actKind[0] != 6) {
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
                if (LichView.appStatN == 35) {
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
                    if (LichView.appStatN == 35) {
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
                                if (LichView.appStatN == 35 && LichView.subStat == 0 && LichView.actNo == 1 || LichView.appStatN == 35 && LichView.subStat == 3) {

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

                                if (LichView.appStatN == 35 && LichView.actKind[1] != 0 && LichView.actKind[1] != 6 && LichView.chr[1].hp > 0) {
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
                                if (LichView.appStatN == 35 && LichView.subStat == 0 && LichView.actNo == 2 || LichView.appStat == 35 && LichView.subStat == 4) {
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

                                if (LichView.appStatN == 35 && LichView.actKind[2] != 0 && LichView.actKind[2] != 6 && LichView.chr[2].hp > 0) {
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
        if (LichView.appStatN == 35 && LichView.subStat == 5) {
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
                if (LichView.appStatN == 35 && LichView.subStat == 0 && LichView.actNo == 0 || LichView.appStatN == 35 && LichView.subStat == 2) {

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
                if (LichView.appStatN == 35 && LichView.actKind[0] != 0) {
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

}
