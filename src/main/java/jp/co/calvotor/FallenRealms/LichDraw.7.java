package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.SocialApi;

public class LichDraw {

    public Paint p;

    int chrMode;
    float chr_x;
    float chr_y;
    String[] strArray;

    public Bitmap windowDitail;
    public Bitmap[] pika_24;
    public int pikaCount;
    public int pikaY;
    public int pikaX;

    public Bitmap braveWin;

    private Bitmap drumCursol;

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
            if ((int) total / 60 / 60 >= 10) {
                hour = "" + (int) total / 60 / 60;
            } else {
                hour = "0" + (int) total / 60 / 60;
            }
            int m = (int) (total % 3600) / 60;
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
}
