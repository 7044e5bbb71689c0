package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

public class LichDraw {

	public Paint p;
	public Canvas c = null;
	int ox, oy;
	public float scy;
    public Bitmap moneyIcon;

	private Bitmap orb_0000, orb_0001, orb_0002;
	public Bitmap chara09;
	public Bitmap new_0;
	public Bitmap icon_p;
	public Bitmap fukidashi;
	private Bitmap equipped_0, equipped_1;
	public Bitmap mainBg;
	public Bitmap multiWindow, multiWinTab0, iconWeapon, iconShield, iconHelmet, iconArmor, iconItem, iconWeapon_2, iconShield_2,
				iconHelmet_2, iconArmor_2, iconItem_2;
	public Bitmap drumGradUp, drumGradDown;
	public Bitmap iconSkill[];
	private Bitmap[] nl;
    public Bitmap windowDitail;
	public int wakuHeight, wakuWidth;
	String[] strArray;
	private int equipFrameCount;


	// -----------------------------------------------------------------------
	//             -SHOPウィンドウ表示-
	// -----------------------------------------------------------------------
	public void shopDraw( boolean tc){

		try{
		int wid, hei;
		float mpx,mpy;

		String[] titleText = {"Sell","Buy","Expansion"};
		int dy;

		switch( LichView.subStat){

			// ========================================================================================
			// shop　メニュー選択
			case 49:
				dy = 180;
				float rate = 1.7f;
				wid = 306; hei = 80; wakuHeight = hei; wakuWidth = wid;
				int selMax = 3;

				if( scy < 0){
					scy = 0;
				}
				if( scy > (selMax*hei - hei)){
					scy = (selMax*hei - hei);
				}

				LichView.shopMenuNo = (int)((scy + hei/2) /hei);


				mpx = (800-wid)/2;
				mpy = dy-hei/2;
				mpy -= scy;

				c.clipRect(ox+(800-wid)/2,oy+dy-hei*rate, ox+(800+wid)/2,oy+dy+hei*rate, Region.Op.REPLACE);
				p.setColor(0xff000000);
				drawFillRect( 0, 0, 1000, 1000);

				drawBitmapScale2( drumGradUp, mpx, dy-hei*rate, (float)wid/(float)drumGradUp.getWidth(), 1);
				drawBitmapScale2( drumGradDown, mpx, dy+hei*rate-drumGradDown.getHeight(), (float)wid/(float)drumGradDown.getWidth(), 1);

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
				p.setTextSize( 18);


				// 半透明の黒でドラムの外側を覆う
				p.setColor(0x99000000);
				drawFillRect(0, 0, 800, dy-(int)(hei*rate));
				drawFillRect(0, dy+(int)(hei*rate), 800, 800-(dy+(int)(hei*rate)));

				drawFillRect(0, dy-(int)(hei*rate), (800-wid)/2-1, (int)(hei*rate*2));
				drawFillRect((800+wid)/2+1, dy-(int)(hei*rate), (800-wid)/2-1, (int)(hei*rate*2));


				p.setColor(0xff000000);
				drawBitmap( chara09, 500, 0);
				drawBitmap( fukidashi, 70, 302);

				p.setColor(0xffffffff);
				String masterText[] = {"",""};
				masterText[0] = LichView.shopMasterComment[0];
				masterText[1] = LichView.shopMasterComment[1];
				String[] strArray =  masterText[LichView.userLang].split("\\\\n");
				p.setShadowLayer( 2,2,2, 0xff000000);
				for( int i = 0; i < strArray.length; i++){
					drawText( strArray[i], 100, 376 +i*20);
				}
				p.setShadowLayer( 0,2,2, 0xff000000);


				drawRect2( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);


				sceneTitleDraw( titleText[LichView.shopMenuNo]);
				break;

			// ========================================================================================
			// shop　アイテム選択
			case 50:
				dy = 285;
				rate = 1.74f;

				p.setTextSize( 18);
				wakuHeight = 82; wakuWidth = 580;
				wid = wakuWidth; hei = wakuHeight;
				drawBitmap( mainBg, 0, 0);
				drawBitmap( multiWindow, 13, 63);
				if( LichView.chr[0].current != 2){
					int[][] pos = new int[5][2];
					for( int i = 0; i < pos.length; i++){
						pos[pos.length-1-i][0] = 736-i*76;
						pos[pos.length-1-i][1] = 18;
					}

					drawBitmap( multiWinTab0, pos[0][0]-26, 0);
					drawBitmap( iconWeapon_2, pos[0][0], pos[0][1]);
					drawBitmap( iconHelmet_2, pos[1][0], pos[1][1]);
					drawBitmap( iconArmor_2, pos[2][0], pos[2][1]);
					drawBitmap( iconShield_2, pos[3][0], pos[3][1]);
					drawBitmap( iconItem_2, pos[4][0], pos[4][1]);
					if( LichView.shopItemKind == 0){
						drawBitmap( iconWeapon, pos[0][0], pos[0][1]);
					} else if( LichView.shopItemKind == 1){
						drawBitmap( iconHelmet, pos[1][0], pos[1][1]);
					} else if( LichView.shopItemKind == 2){
						drawBitmap( iconArmor, pos[2][0], pos[2][1]);
					} else if( LichView.shopItemKind == 3){
						drawBitmap( iconShield, pos[3][0], pos[3][1]);
					} else if( LichView.shopItemKind == 4){
						drawBitmap( iconItem, pos[4][0], pos[4][1]);
					}
				}
				LichView.err = 42;
				if( scy < 0){
					scy = 0;
				}
				if( scy > (LichView.userItemAllCount*hei-hei)){
					scy = LichView.userItemAllCount*hei-hei;
				}
				LichView.shopSubNo = (int)((scy + hei/2) /hei);

				mpx = (800-wid)/2;
				mpy = dy-hei/2;
				mpy -= scy;

				c.clipRect(ox+(800-wid)/2,oy+dy-hei*rate, ox+(800+wid)/2,oy+dy+hei*rate, Region.Op.REPLACE);

				p.setColor( 0xa0202020);
				drawFillRect( 0, 0, 1000, 1000);


				LichView.err = 425;
				try{
					for( int i = 0; i < LichView.userItemList.length; i++){
						p.setColor(0xffa9a9a9);
						drawLine( (int)mpx+30,(int)mpy, (int)mpx+550, (int)mpy);
						drawLine( (int)mpx+30,(int)mpy+hei, (int)mpx+550, (int)mpy+hei);
						LichView.err = 4250;
						try{
							if( LichView.userItemList[i].thumbnail_img != null){
								drawBitmap( LichView.userItemList[i].thumbnail_img, mpx+51, mpy+1);
							} else if( nl[19] != null){
								drawBitmapScaleCenter( nl[LichView.mainCnt%20], mpx+51+40, mpy+hei/2, 0.33f);
							}
						} catch( Exception e){
						}
						if( LichView.userItemList[i].new_flg){
							drawBitmap( new_0, mpx+451, mpy+1);
						}
						LichView.err = 4251;
						if( LichView.userLang == 0){
							drawText( LichView.userItemList[i].name, 165+mpx, 25+mpy);
							if( LichView.userItemList[i].payment_price > 0){
								drawBitmap( icon_p, 130+mpx, 1+mpy);
								drawText( "Payment price: "+LichView.userItemList[i].payment_price, 165+mpx, 45+mpy);
							} else {
								drawText( "Price: "+LichView.userItemList[i].gold, 165+mpx, 45+mpy);
							}
							
							if( LichView.userItemList[i].kind == 1){// 武器
								drawText( "Attack: "+(int)LichView.userItemList[i].atack + "    Num: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else if( LichView.userItemList[i].kind == 2
									|| LichView.userItemList[i].kind == 3
											|| LichView.userItemList[i].kind == 4){	// 防具
								drawText( "Defense: "+(int)LichView.userItemList[i].defence + "    Num: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else {
								drawText( "Num: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							}
						} else {
							drawText( LichView.userItemList[i].name_jp, 165+mpx, 25+mpy);
							if( LichView.userItemList[i].payment_price > 0){
								drawBitmap( icon_p, 130+mpx, 1+mpy);
								drawText( "課金価格: "+LichView.userItemList[i].payment_price, 165+mpx, 45+mpy);
							} else {
								drawText( "価格: "+LichView.userItemList[i].gold, 165+mpx, 45+mpy);
							}
							
							if( LichView.userItemList[i].kind == 1){// 武器
								drawText( "攻撃力: "+(int)LichView.userItemList[i].atack+ " 所持数: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else if( LichView.userItemList[i].kind == 2
									|| LichView.userItemList[i].kind == 3
											|| LichView.userItemList[i].kind == 4){	// 防具
								drawText( "防御力: "+(int)LichView.userItemList[i].defence + " 所持数: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							} else {
								drawText( "所持数: "+(int)LichView.userItemList[i].num, 165+mpx, 65+mpy);
							}
						}
						// 装備可能な職業のアイコン
						String equip_job_id[] = LichView.userItemList[i].equip_job_id.split(",");
						for( int j = 0; j < equip_job_id.length; j++){
							if( equip_job_id[j].equals("JB0001")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[0], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[0], 400+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0002")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[1], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[1], 450+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0003")){
								drawBitmap( iconSkill[2], 500+mpx, 28+mpy);
							}
							p.setShadowLayer(0, 2, 2, 0xff000000);
						}
						p.setShadowLayer(0, 2, 2, 0xff000000);

						LichView.err = 4253;
						mpy += hei;
					}
				} catch (Exception e){
				}

				LichView.err = 43;
				drawBitmapScale2( drumGradUp, mpx, dy-hei*rate, (float)wid/(float)drumGradUp.getWidth(), 1);
				drawBitmapScale2( drumGradDown, mpx, dy+hei*rate-drumGradDown.getHeight(), (float)wid/(float)drumGradDown.getWidth(), 1);

				if( tc){
					if( LichView.userItemList.length > 0){
						p.setColor(0x80969696);
						drawFillRect( (int)(mpx+5), (int)(dy-(scy + hei/2) % hei)+1, wid-10, hei-2);
					}
				}
				if( LichView.userItemList.length == 0){
					p.setColor(0xffffffff);
					p.setShadowLayer( 2,2,2, 0xff000000);
					if( LichView.userLang == 0){
						drawTextCenterX( "Empty", 400, dy+8);
					} else {
						drawTextCenterX( "ありません", 400, dy+8);
					}
					p.setShadowLayer( 0,2,2, 0xff000000);
				}

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
				p.setColor(0xff000000);
				drawFillRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2));
				p.setColor( 0xffffffff);
				drawRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2), 1);

				// スクロールバー
				int barHei;
				if( LichView.userItemAllCount <= 0){
					barHei = (int)(hei*rate*2);
				} else {
					barHei = (int)(hei*rate*2 / LichView.userItemAllCount);
				}
				LichView.err = 44;
				int barPos = (int)( (hei*2*rate-barHei-3)*scy/(LichView.userItemAllCount*hei-hei)+2);
				for( int i = 0; i < 4; i++){
					p.setColor(0xff000000 | ((107+i*37)<<16));
					drawFillRect( (int)(mpx+wid+10)+2+i, (int)(dy-hei*rate) + barPos, 6-i, barHei);
				}



				p.setColor( 0xff5a5a5a);
				drawRect( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);
				p.setColor( 0xffa0a0a0);
				drawRect( (int)mpx+1, (int)(dy-hei*rate)+1, wid-2, (int)(hei*rate*2)-2, 2);

				drawRect2( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);
				drawRect3( (int)mpx, dy, wakuWidth, wakuHeight);
				drawBitmapScale( LichView.tb[28].getImage(), mpx-12, dy-21, 0.5f);
				drawBitmapScale( LichView.tb[27].getImage(), wid+mpx-12, dy-21, 0.5f);

				p.setShadowLayer(0, 3, 3, 0xff505050);
				LichView.err = 45;
				p.setColor(0xffffffff);
				p.setTextSize(24f);
				drawTextCenterX("Buy", 400, 125);
				drawBitmap( moneyIcon, 610, 109);
				p.setTextSize( 18);
				drawText(""+LichView.chr[0].gold, 640, 126);
				break;

			// ========================================================================================
			// shop　項目　詳細
			case 51:
			case 52:
			case 53:
            case 85:
				p.setColor( 0x99000000);// 背景
				drawFillRect( 0, 0, 800, 480);
				p.setColor( 0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				// 下半分は上下反転して描く
				Matrix matrix = new Matrix();
				matrix.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix, false), 0, 240);
				p.setColor( 0x99000000);// 背景
				drawFillRect( 344, 54, 430, 370);

				p.setColor( 0xff000000 | 0x00000000);
				try{
					drawBitmap( LichView.userItemList[LichView.shopMode].img, 88, (480-LichView.userItemList[LichView.shopMode].img.getHeight())/2);
				} catch( Exception e){
				}

				p.setTextSize(18);
				p.setColor(0xffffffff);
				p.setShadowLayer(2,3,3, 0xff000cff);
				int add = 0;
				if( LichView.verCode >= 10){
					add = -20;
				}
				if( LichView.userLang == 0){
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
				} else {
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
				}
				p.setShadowLayer(0,3,3, 0x0ff00cff);


				mpy = 123;
				p.setColor( 0xff000000 | 0x00ffffff);
				p.setTextSize( 18);
				p.setShadowLayer( 2,2,2, 0xff000000);
				mpy+= 30;
				String str = "";
				if( LichView.userLang == 0){
					str = LichView.userItemList[LichView.shopMode].description;
				} else {
					str = LichView.userItemList[LichView.shopMode].description_jp;
				}
				this.strArray =  str.split("\\\\n");
				for( int i = 0; i < this.strArray.length; i++){
					drawTextCenterX( this.strArray[i], 559, 153+i*20+add);
				}


				if( LichView.verCode >= 10){
					add = 20;

					p.setTextSize( 48);
					drawTextCenterX( ""+LichView.tradeNum, 452, 225);
					p.setTextSize( 18);
				}

				int after_gold = LichView.chr[0].gold - LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum;
				if( LichView.userItemList[LichView.shopMode].payment_price > 0){
					if( LichView.userLang == 0){
						drawTextCenterX( "Payment price: " + LichView.userItemList[LichView.shopMode].payment_price*LichView.tradeNum, 559, 240+add);
					} else {
						drawTextCenterX( "課金価格: " + LichView.userItemList[LichView.shopMode].payment_price*LichView.tradeNum, 559, 240+add);
					}
				} else {
					
					if( LichView.userLang == 0){
						drawTextCenterX( "Price: " + LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum + " ("+LichView.chr[0].gold+" > "+after_gold + ")", 559, 240+add);
					} else {
						drawTextCenterX( "価格: " + LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum + " ("+LichView.chr[0].gold+" > "+after_gold + ")", 559, 240+add);
					}
				}


				// 攻防
				StringPlus sp, sp2;
				if( LichView.userItemList[LichView.shopMode].kind != 5){
					StringPlus sp3 = null;
					sp = null;
					sp2 = null;

					boolean availableEquip = LichView.checkAvailableEquip( LichView.chr[0].job_id, LichView.userItemList[LichView.shopMode].equip_job_id);
					if( LichView.userItemList[LichView.shopMode].kind == 1){
						int before = (LichView.chr[0].attack + LichView.equip_weapon_value);
						int after = (LichView.chr[0].attack + LichView.userItemList[LichView.shopMode].atack);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Attack: ":"攻撃力: ")+LichView.userItemList[LichView.shopMode].atack+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Attack: ":"攻撃力: ")+LichView.userItemList[LichView.shopMode].atack, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					} else if( LichView.userItemList[LichView.shopMode].kind == 2){
						int before = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.equip_shield_value);
						int after = (LichView.chr[0].defence + LichView.userItemList[LichView.shopMode].defence + LichView.equip_armor_value + LichView.equip_shield_value);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					} else if( LichView.userItemList[LichView.shopMode].kind == 3){
						int before = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.equip_shield_value);
						int after = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.userItemList[LichView.shopMode].defence + LichView.equip_shield_value);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					} else if( LichView.userItemList[LichView.shopMode].kind == 4){
						int before = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.equip_shield_value);
						int after = (LichView.chr[0].defence + LichView.equip_helmet_value + LichView.equip_armor_value + LichView.userItemList[LichView.shopMode].defence);
						int color = 0xffffffff;

						if( availableEquip){
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence+" ("+before+" > ", 0xffffffff, p);
							if( before == after){
								color = 0xffffffff;
							} else if( before > after){
								color = 0xffff0000;
							} else {
								color = 0xff00ff00;
							}
							sp2 = new StringPlus( ""+(after), color, p);
						} else {
							sp = new StringPlus( (LichView.userLang==0?"Defense: ":"防御力: ")+LichView.userItemList[LichView.shopMode].defence, 0xffffffff, p);
							sp2 = new StringPlus( ""+("" ), 0x00000000, p);
						}
					}

					if( availableEquip){
						sp3 = new StringPlus( ")", 0xffffffff, p);
					} else {
						sp3 = new StringPlus( "", 0x00000000, p);
					}



					// 三つの部分を色分けして中央揃えで続けて描く
					int measure = 0;
					float sx = 559 - p.measureText(sp.str+sp2.str+sp3.str)/2 + measure;
					p.setColor(sp.color);
					drawText( sp.str, sx, 260+add);
					measure = (int)(measure + sp.measure);
					sx = 559 - p.measureText(sp.str+sp2.str+sp3.str)/2 + measure;
					p.setColor(sp2.color);
					drawText( sp2.str, sx, 260+add);
					measure = (int)(measure + sp2.measure);
					sx = 559 - p.measureText(sp.str+sp2.str+sp3.str)/2 + measure;
					p.setColor(sp3.color);
					drawText( sp3.str, sx, 260+add);

					if( !availableEquip){
						p.setColor(0xffff0000);
						if( LichView.userLang == 0){
							drawTextCenterX( "Your job cannot equip", 559, 285+add);
							drawTextCenterX( "this item.", 559, 305+add);
						} else {
							drawTextCenterX( "あなたの職業ではこのアイテムを", 559, 285+add);
							drawTextCenterX( "装備する事は出来ません。", 559, 305+add);
						}
					}
				}
				p.setColor(0xffffffff);


				if( LichView.subStat == 51){
					if( LichView.userItemList[LichView.shopMode].payment_price == 0){
					

						if( after_gold >= 0){
								if( LichView.userLang == 0){
									drawTextCenterX( "Purchase this item?", 559, 340+add);
								} else {
									drawTextCenterX( "購入しますか?", 559, 340+add);
								}
							} else {

								if( LichView.userLang == 0){
									drawTextCenterX( "Not enough gold.", 559, 340+add);
								} else {
									drawTextCenterX( "ゴールドが足りません。", 559, 340+add);
								}
							}
						} else {
							if( LichView.userLang == 0){
								drawTextCenterX( "Purchase this item?", 559, 340+add);
							} else {
								drawTextCenterX( "購入しますか?", 559, 340+add);
							}
						}

						p.setShadowLayer(0, 0, 0, 0);
				} else if( LichView.verCode >= 10 && LichView.subStat == 85){
					LichView.win1.drawWindow2();
					p.setColor(0xffffffff);
					p.setTextSize(18f);
					drawTextCenterX( "Are you sure?", 592, 340);
					p.setShadowLayer(0, 0, 0, 0);
				} else if( LichView.subStat == 52){
					if( !LichView.shopBuyMessage.equals("")){
						LichView.win1.drawWindow2();
						p.setColor(0xffffffff);
						p.setTextSize(18f);
						drawTextCenterX( LichView.shopBuyMessage, 592, 340);
						if( (LichView.isBuyItem && LichView.userItemList[LichView.shopMode].kind != 5
								) || !LichView.isBuyItem){
							drawTextCenterX( LichView.shopBuyMessage2, 592, 360);
						}
						p.setShadowLayer(0, 0, 0, 0);
					}
				} else {
					resultEquipDraw();
				}


				drawBitmap( moneyIcon, 50, 404);
				drawText(""+LichView.chr[0].gold, 80, 421);

				break;

			// ========================================================================================
			// shop　売る　アイテム選択
			case 54:
				dy = 285;
				rate = 1.74f;
				p.setTextSize( 18);
				wakuHeight = 82; wakuWidth = 580;
				wid = wakuWidth; hei = wakuHeight;

				drawBitmap( mainBg, 0, 0);
				drawBitmap( multiWindow, 13, 63);
				int[][] pos = new int[5][2];
				for( int i = 0; i < pos.length; i++){
					pos[pos.length-1-i][0] = 736-i*76;
					pos[pos.length-1-i][1] = 18;
				}

				drawBitmap( multiWinTab0, pos[0][0]-26, 0);
				drawBitmap( iconWeapon_2, pos[0][0], pos[0][1]);
				drawBitmap( iconHelmet_2, pos[1][0], pos[1][1]);
				drawBitmap( iconArmor_2, pos[2][0], pos[2][1]);
				drawBitmap( iconShield_2, pos[3][0], pos[3][1]);
				drawBitmap( iconItem_2, pos[4][0], pos[4][1]);
				if( LichView.shopItemKind == 0){
					drawBitmap( iconWeapon, pos[0][0], pos[0][1]);
				} else if( LichView.shopItemKind == 1){
					drawBitmap( iconHelmet, pos[1][0], pos[1][1]);
				} else if( LichView.shopItemKind == 2){
					drawBitmap( iconArmor, pos[2][0], pos[2][1]);
				} else if( LichView.shopItemKind == 3){
					drawBitmap( iconShield, pos[3][0], pos[3][1]);
				} else if( LichView.shopItemKind == 4){
					drawBitmap( iconItem, pos[4][0], pos[4][1]);
				}
				LichView.err = 42;

				if( scy < 0){
					scy = 0;
				}
				if( scy > (LichView.userItemAllCount*hei-hei)){
					scy = LichView.userItemAllCount*hei-hei;
				}
				LichView.shopSubNo = (int)((scy + hei/2) /hei);

				mpx = (800-wid)/2;
				mpy = dy-hei/2;

				mpy -= scy;

				c.clipRect(ox+(800-wid)/2,oy+dy-hei*rate, ox+(800+wid)/2,oy+dy+hei*rate, Region.Op.REPLACE);

				p.setColor(0xa0202020);
				drawFillRect( 0, 0, 1000, 1000);


				LichView.err = 425;
				try{
					for( int i = 0; i < LichView.userItemList.length; i++){
						p.setColor(0xffa9a9a9);
						drawLine( (int)mpx+30,(int)mpy, (int)mpx+550, (int)mpy);
						drawLine( (int)mpx+30,(int)mpy+hei, (int)mpx+550, (int)mpy+hei);
						LichView.err = 4250;
						if( LichView.userItemList[i].thumbnail_img != null){
							drawBitmap( LichView.userItemList[i].thumbnail_img, mpx+51, mpy+1);
						} else if( nl[19] != null){
							drawBitmapScaleCenter( nl[LichView.mainCnt%20], mpx+51+40, mpy+hei/2, 0.33f);
						}
						LichView.err = 4251;
						if( LichView.userLang == 0){
							drawText( LichView.userItemList[i].name, 165+mpx, 25+mpy);
						} else {
							drawText( LichView.userItemList[i].name_jp, 165+mpx, 25+mpy);
						}
						int sell_price = LichView.userItemList[i].gold/2;
						if( LichView.userLang == 0){
							drawText( "Sell price: "+sell_price + "    " + "Num: "+LichView.userItemList[i].num, 165+mpx, 45+mpy);
						} else {
							drawText( "売値: "+sell_price + " " + "所持数: "+LichView.userItemList[i].num, 165+mpx, 45+mpy);
						}
						
						// 装備中の表示を点滅させる
						if( LichView.userItemList[i].equipped){
							drawBitmap( equipped_0, 165+mpx, 52+mpy);
							int cnt = equipFrameCount  % 30;
							if( cnt >= 0 && cnt <= 14){
								drawBitmap( equipped_1, 165+mpx, 52+mpy);
							}
							equipFrameCount++;
							if( equipFrameCount == 1000){
								equipFrameCount = 0;
							}
						}
						String equip_job_id[] = LichView.userItemList[i].equip_job_id.split(",");
						for( int j = 0; j < equip_job_id.length; j++){
							if( equip_job_id[j].equals("JB0001")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[0], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[0], 400+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0002")){
								if( equip_job_id.length == 1){
									drawBitmap( iconSkill[1], 500+mpx, 28+mpy);
								} else {
									drawBitmap( iconSkill[1], 450+mpx, 28+mpy);
								}
							} else if( equip_job_id[j].equals("JB0003")){
								drawBitmap( iconSkill[2], 500+mpx, 28+mpy);
							}
							p.setShadowLayer(0, 2, 2, 0xff000000);
						}

						p.setShadowLayer(0, 2, 2, 0xff000000);

						LichView.err = 4253;
						mpy += hei;
					}
				} catch (Exception e){
				}
				LichView.err = 43;

				drawBitmapScale2( drumGradUp, mpx, dy-hei*rate, (float)wid/(float)drumGradUp.getWidth(), 1);
				drawBitmapScale2( drumGradDown, mpx, dy+hei*rate-drumGradDown.getHeight(), (float)wid/(float)drumGradDown.getWidth(), 1);

				if( tc){
					if( LichView.userItemList.length > 0){
						p.setColor(0x80969696);
						drawFillRect( (int)(mpx+5), (int)(dy-(scy + hei/2) % hei)+1, wid-10, hei-2);
					}
				}
				if( LichView.userItemList.length == 0){
					p.setColor(0xffffffff);
					p.setShadowLayer( 2,2,2, 0xff000000);
					if( LichView.userLang == 0){
						drawTextCenterX( "Empty", 400, dy+8);
					} else {
						drawTextCenterX( "ありません", 400, dy+8);
					}
					p.setShadowLayer( 0,2,2, 0xff000000);
				}

				c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
				p.setColor(0xff000000);
				drawFillRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2));
				p.setColor( 0xffffffff);
				drawRect( (int)(mpx+wid+10), (int)(dy-hei*rate), 10, (int)(hei*rate*2), 1);

				if( LichView.userItemAllCount <= 0){
					barHei = (int)(hei*rate*2);
				} else {
					barHei = (int)(hei*rate*2/LichView.userItemAllCount);
				}
				LichView.err = 44;
				barPos = (int)( (hei*2*rate-barHei-3)*scy/(LichView.userItemAllCount*hei-hei)+2);
				for( int i = 0; i < 4; i++){
					p.setColor(0xff000000 | ((107+i*37)<<16));
					drawFillRect( (int)(mpx+wid+10)+2+i, (int)(dy-hei*rate) + barPos, 6-i, barHei);
				}

				p.setColor( 0xff5a5a5a);
				drawRect( (int)mpx, (int)(dy-hei*rate), wid, (int)(hei*rate*2), 2);
				p.setColor( 0xffa0a0a0);
				drawRect( (int)mpx+1, (int)(dy-hei*rate)+1, wid-2, (int)(hei*rate*2)-2, 2);

				drawRect2( (int)mpx+1, (int)(dy-hei*rate)+1, wid-2, (int)(hei*rate*2)-2, 2);
				drawRect3( (int)mpx, dy, wakuWidth, wakuHeight);
				drawBitmapScale( LichView.tb[28].getImage(), mpx-12, dy-21, 0.5f);
				drawBitmapScale( LichView.tb[27].getImage(), wid+mpx-12, dy-21, 0.5f);
				p.setShadowLayer(0, 3, 3, 0xff505050);

				LichView.err = 45;
				p.setColor(0xffffffff);
				p.setTextSize(24f);
				drawTextCenterX("Sell", 400, 125);
				drawBitmap( moneyIcon, 610, 109);
				p.setTextSize( 18);
				drawText(""+LichView.chr[0].gold, 640, 126);
				break;

			// ========================================================================================
			// shop　売る　アイテム　詳細
			case 55:
			case 56:
            case 86:
				p.setColor( 0x99000000);// 背景
				drawFillRect( 0, 0, 800, 480);
				p.setColor( 0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				Matrix matrix2 = new Matrix();
				matrix2.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix2, false), 0, 240);

				p.setColor( 0x99000000);// 背景
				drawFillRect( 344, 54, 430, 370);
				p.setColor( 0xff000000 | 0x00000000);
				try{
					drawBitmap( LichView.userItemList[LichView.shopMode].img, 88, (480-LichView.userItemList[LichView.shopMode].img.getHeight())/2);
				} catch( Exception e){
				}

				p.setTextSize(18);
				p.setColor(0xffffffff);
				p.setShadowLayer(2,3,3, 0xff000cff);
				add = 0;
				if( LichView.verCode >= 10){
					add = -20;
				}
				if( LichView.userLang == 0){
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name, 559, 110+add);
				} else {
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
					drawTextCenterX( LichView.userItemList[LichView.shopMode].name_jp, 559, 110+add);
				}

				p.setShadowLayer(0,3,3, 0x0ff00cff);


				mpy = 123;
				p.setColor( 0xff000000 | 0x00ffffff);
				p.setTextSize( 18);
				p.setShadowLayer( 2,2,2, 0xff000000);

				mpy+= 30;


				str = "";
				if( LichView.userLang == 0){
					str = LichView.userItemList[LichView.shopMode].description;
				} else {
					str = LichView.userItemList[LichView.shopMode].description_jp;
				}
				this.strArray =  str.split("\\\\n");
				for( int i = 0; i < this.strArray.length; i++){
					drawTextCenterX( this.strArray[i], 559, 153+i*20+add);
				}

				if( LichView.verCode >= 10){
					p.setTextSize( 48);
					drawTextCenterX( ""+LichView.tradeNum, 452, 225);
					p.setTextSize( 18);
				}

				if( LichView.userLang == 0){
					if( LichView.userItemList[LichView.shopMode].kind == 1){// 武器
						drawTextCenterX( "Attack: "+(int)LichView.userItemList[LichView.shopMode].atack, 559, 280);
					} else if( LichView.userItemList[LichView.shopMode].kind == 2
								|| LichView.userItemList[LichView.shopMode].kind == 3
									|| LichView.userItemList[LichView.shopMode].kind == 4){	// 防具
						drawTextCenterX( "Defense: "+(int)LichView.userItemList[LichView.shopMode].defence, 559, 280);
					}
				} else {
					if( LichView.userItemList[LichView.shopMode].kind == 1){// 武器
						drawTextCenterX( "攻撃力: "+(int)LichView.userItemList[LichView.shopMode].atack, 559, 280);
					} else if( LichView.userItemList[LichView.shopMode].kind == 2
							|| LichView.userItemList[LichView.shopMode].kind == 3
									|| LichView.userItemList[LichView.shopMode].kind == 4){	// 防具
						drawTextCenterX( "防御力: "+(int)LichView.userItemList[LichView.shopMode].defence, 559, 280);
					}
				}
				int sell_price = (int)(LichView.userItemList[LichView.shopMode].gold*LichView.tradeNum/2);
				if( LichView.userLang == 0){
					drawTextCenterX( "Sell price: "+sell_price, 559, 300);
				} else {
					drawTextCenterX( "売値: "+sell_price, 559, 300);
				}

				if( LichView.userLang == 0){
					drawTextCenterX( "Sell this item?", 559, 340);
				} else {
					drawTextCenterX( "売却しますか?", 559, 340);
				}

				p.setShadowLayer(0, 0, 0, 0);
				if( LichView.verCode >= 10 && LichView.subStat == 86){
					LichView.win1.drawWindow2();
					p.setColor(0xffffffff);
					p.setTextSize(18f);
					drawTextCenterX( "Are you sure?", 592, 340);
					p.setShadowLayer(0, 0, 0, 0);
				} else if( LichView.subStat == 56 && !LichView.shopSellMessage.equals("")){
					LichView.win1.drawWindow2();
					p.setColor(0xffffffff);
					p.setTextSize(18f);
					drawTextCenterX( LichView.shopSellMessage, 592, 340);
					p.setShadowLayer(0, 0, 0, 0);
				}
				drawBitmap( moneyIcon, 50, 404);
				drawText(""+LichView.chr[0].gold, 80, 421);

				break;

			// ========================================================================================
			// shop　expansion
			case 57:
				p.setColor( 0x99000000);// 背景
				drawFillRect( 0, 0, 800, 480);
				p.setColor( 0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				Matrix matrix3 = new Matrix();
				matrix3.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix3, false), 0, 240);

				p.setColor( 0xffffffff);
				p.setTextSize( 18f);
				if( LichView.afterLevelUp_mObjectLevel == null){// 最大
					if( LichView.userLang == 0){
							drawTextCenterX( "You cannot expand the shop.", 400, 88);
					} else {
						drawTextCenterX( "これ以上SHOPを拡張出来ません。", 400, 88);
						
					}
				} else {
					drawBitmap( orb_0000, 63, 80);
					drawBitmap( orb_0002, 308, 80);
					drawBitmap( orb_0001, 553, 80);
					if( LichView.userLang == 0){
						drawTextCenterX( "Required for next level:", 154, 330);
						drawTextCenterX( "Required for next level:", 399, 330);
						drawTextCenterX( "Required for next level:", 644, 330);
						
					} else {
						drawTextCenterX( "必要数:", 154, 330);
						drawTextCenterX( "必要数:", 399, 330);
						drawTextCenterX( "必要数:", 644, 330);
					}
					drawTextCenterX( LichView.chr[0].red_orb + " / " + LichView.needLevelUpRedOrb, 154, 350);
					drawTextCenterX( LichView.chr[0].blue_orb + " / " + LichView.needLevelUpBlueOrb, 399, 350);
					drawTextCenterX( LichView.chr[0].yellow_orb + " / " + LichView.needLevelUpYellowOrb, 644, 350);
				}
				break;

			// ========================================================================================
			// shop 拡張　拡張しますか？
            case 58:
            case 59:
                p.setColor(0x99000000);// 背景
				drawFillRect(0, 0, 800, 480);
				p.setColor(0xff000000 | 0x00000000);
				drawBitmap(windowDitail, 0, 4);
				Matrix matrix4 = new Matrix();
				matrix4.preScale(1.0f, -1.0f);
				drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), matrix4, false), 0, 240);

				p.setColor(0xffffffff);
				p.setTextSize(18f);

				drawBitmap( orb_0000, 63, 80);
				drawBitmap( orb_0002, 308, 80);
				drawBitmap( orb_0001, 553, 80);
				if( LichView.userLang == 0){
					drawTextCenterX( "Required for next level:", 154, 330);
					drawTextCenterX( "Required for next level:", 399, 330);
					drawTextCenterX( "Required for next level:", 644, 330);
				} else {
					drawTextCenterX( "必要数:", 154, 330);
					drawTextCenterX( "必要数:", 399, 330);
					drawTextCenterX( "必要数:", 644, 330);
				}
				drawTextCenterX( LichView.chr[0].red_orb + " / " + LichView.needLevelUpRedOrb, 154, 350);
				drawTextCenterX( LichView.chr[0].blue_orb + " / " + LichView.needLevelUpBlueOrb, 399, 350);
				drawTextCenterX( LichView.chr[0].yellow_orb + " / " + LichView.needLevelUpYellowOrb, 644, 350);
				p.setShadowLayer(0, 0, 0, 0);

				if( LichView.subStat == 58){
					
					LichView.win1.drawWindow2();
					p.setColor( 0xffffffff);
					p.setTextSize( 18f);

					
					if( LichView.userLang == 0){
						drawTextCenterX( "Expand shop to level " + (int)LichView.afterLevelUp_mObjectLevel.level + ".", 592, 340);
						drawTextCenterX( "Proceed?", 592, 360);
						
					} else {
						drawTextCenterX( "SHOPをレベル" + (int)LichView.afterLevelUp_mObjectLevel.level + "に拡張します。", 592, 340);
						drawTextCenterX( "よろしいですか？", 592, 360);
					}

					p.setShadowLayer(0, 0, 0, 0x00);
				} else {
					if( !LichView.shopExpansionMessage.equals("")){
						LichView.win1.drawWindow2();
						p.setColor( 0xffffffff);
						p.setTextSize( 18f);
						drawTextCenterX( LichView.shopExpansionMessage, 592, 340);
						p.setShadowLayer(0, 0, 0, 0x00);
					}
				}

				break;

		}

		if( LichView.subStat == 57
				|| LichView.subStat == 58
					|| LichView.subStat == 59){
			sceneTitleDraw( "Shop Expansion");
		} else {
			sceneTitleDraw( "Shop");
		}
		drawTapButton();

		} catch (Exception e){
		}
	}
}
