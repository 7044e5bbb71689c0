package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;

public class LichDraw {

    public Canvas c = null;
    public Paint p;

    // bitmaps for guild
    public Bitmap multiWindow;
    public Bitmap mainBg;
    public Bitmap drumGradUp;
    public Bitmap drumGradDown;
    public Bitmap skull_0;

    private Bitmap g_member_0;
    private Bitmap member_0;
    private Bitmap icon_invite;

    int ox;
    int oy;

    public Bitmap[][] faceImg;
    public Bitmap[] iconSkill;
    private Bitmap[] nl;

    String[] strArray;

    public float scy;
    public int wakuHeight;
    public int wakuWidth;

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
                drawRect((int) mpx, (int) (center1 - waku_H * (fX1)), (int) waku_W, (int) (waku_H * (fX1) * 2), 2);

                p.setColor(-6250336);
                drawRect((int) mpx + 1, (int) (center1 - waku_H * (fX1)) + 1, (int) waku_W - 2, (int) (waku_H * (fX1) * 2) - 2, 2);

                drawRect2((int) mpx, (int) (center1 - waku_H * (fX1)), (int) waku_W, (int) (waku_H * (fX1) * 2), 2);
                drawRect3((int) (mpx), (int) center1, (int) (waku_W), (int) (waku_H));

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
                    drawRect((int) mpx, (int) (center3 - waku_H * (fX1)), (int) waku_W, (int) (waku_H * (fX1) * 2), 2);

                    p.setColor(-6250336);
                    drawRect((int) mpx + 1, (int) (center3 - waku_H * (fX1)) + 1, (int) waku_W - 2, (int) (waku_H * (fX1) * 2) - 2, 2);

                    drawRect2((int) mpx, (int) (center3 - waku_H * (fX1)), (int) waku_W, (int) (waku_H * (fX1) * 2), 2);
                    drawRect3((int) (mpx), (int) center3, (int) (waku_W), (int) (waku_H));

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



}
