package jp.co.calvotor.FallenRealms;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import jp.co.calvotor.FallenRealms.db_access.M_Item;

public class LichDraw {

	public float scy;
	public int wakuWidth;
	public int wakuHeight;

	public Paint p;
	public Canvas c = null;

	int ox;
	int oy;
	public Bitmap mainBg;

	public Bitmap bgMulti;
	public Bitmap multiWindow;
	public Bitmap drumGradDown;
	public Bitmap drumGradUp;

	String strArray[];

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

}
