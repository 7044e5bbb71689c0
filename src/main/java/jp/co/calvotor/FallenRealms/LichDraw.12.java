package jp.co.calvotor.FallenRealms;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

public class LichDraw {

	public float scy;
	private int equipFrameCount;
	private Bitmap equipped_0;
	private Bitmap equipped_1;
	public void equipDraw(boolean tc){
		switch(LichView.subStat){
		case 64:
		case 65:
		case 66:
		{
			float yw = 1.74f;
			int xc = 400;
			int yc = 245;
			p.setTextSize(18.0f);

			wakuHeight = 82;
			wakuWidth = 580;
			int wid = wakuWidth;
			int hei = wakuHeight;
			p.setColor(0xff000000);
			int bx = (int)LichView.nowTime/100;
			bx %= 800;
			if(mainBg==null)mainBg = LichView.resLoad(R.drawable.bg_main);
			else drawBitmap(mainBg, 0,0);
			drawBitmap(multiWindow, 13, 63);

			int [][] tabPos = new int[4][2];

			//タブの位置割り出し
			for(int i = 0; i < tabPos.length; i++){
				tabPos[tabPos.length-1-i][0] = 736-(i*76);
				tabPos[tabPos.length-1-i][1] = 18;
			}
			
			//タブの背景描画
			drawBitmap(multiWinTab0, tabPos[0][0]-26, 0);	//アクティブのみ後ろ
			
			//アイコンの描画
			drawBitmap(iconWeapon_2, tabPos[0][0], tabPos[0][1]);
			drawBitmap(iconHelmet_2, tabPos[1][0], tabPos[1][1]);
			drawBitmap(iconArmor_2, tabPos[2][0], tabPos[2][1]);
			drawBitmap(iconShield_2, tabPos[3][0], tabPos[3][1]);
			if(LichView.equipItemKind==0){
				drawBitmap(iconWeapon, tabPos[0][0], tabPos[0][1]);
			}else if(LichView.equipItemKind==1){
				drawBitmap(iconHelmet, tabPos[1][0], tabPos[1][1]);
			}
			else if(LichView.equipItemKind==2){
				drawBitmap(iconArmor, tabPos[2][0], tabPos[2][1]);
			}else if(LichView.equipItemKind==3){
				drawBitmap(iconShield, tabPos[3][0], tabPos[3][1]);
			}

			LichView.err = 42;

			if(scy<0)scy = 0;
			if (scy > (hei * LichView.userItemAllCount) - hei)
				scy = (hei * (LichView.userItemAllCount)) - hei;
			//現在のmodeを割り出し
			LichView.equipSubNo = (int) ((scy + (hei/2)) / hei);


			float mpx = xc-(wid/2);
			float mpy = yc-(hei/2)-scy;
			
			//一度Canvasクリップ貼って
			c.clipRect(
					ox+xc-(wid/2),
					oy+yc-(hei*(yw)),
					ox+xc+(wid/2),
					oy+yc+(hei*(yw)), Region.Op.REPLACE);

			//Clip領域内を薄暗く
			p.setColor(0xa0202020);
			drawFillRect(0,0,1000,1000);


			LichView.err = 425;


			try{
				//各項目描画
				for(int i = 0; i < LichView.userItemList.length; i++){
					//項目区切りライン
					p.setColor(0xffa9a9a9);
					drawLine((int)mpx+30, (int)mpy, (int)mpx+550, (int)mpy);
					drawLine((int)mpx+30, (int)mpy+hei, (int)mpx+550, (int)mpy+hei);

					//縮小画像
					LichView.err = 4250;
					if(LichView.userItemList[i].thumbnail_img!=null){
						drawBitmap(LichView.userItemList[i].thumbnail_img,  
								mpx+51, mpy+1);
					}else{
						if(nl[19]!=null){
							drawBitmapScaleCenter(nl[(int)(LichView.mainCnt%20)], 
								mpx+51+40, 
								mpy+(hei/2), 0.33f);
						}
					}
					
					
					//名称
					LichView.err = 4251;
					String text = "";
					if (LichView.userLang == 0) {
						text = LichView.userItemList[i].name;
					} else {
						text = LichView.userItemList[i].name_jp;
					}
					drawText(text, mpx+165, mpy+25);

					String sta = "";
					if (LichView.userLang == 0) {
						sta = "";
						if (LichView.userItemList[i].kind == 1) {
							sta += "Attack: " + LichView.userItemList[i].atack;
						} else if (LichView.userItemList[i].kind == 2 || LichView.userItemList[i].kind == 3
								|| LichView.userItemList[i].kind == 4) {
							sta += "Defense: " + LichView.userItemList[i].defence;
						}
						sta += "    Num: "+LichView.userItemList[i].num;
					} else {
						sta = "";
						if (LichView.userItemList[i].kind == 1) {
							sta += "攻撃力:" + LichView.userItemList[i].atack;
						} else if (LichView.userItemList[i].kind == 2 || LichView.userItemList[i].kind == 3
								|| LichView.userItemList[i].kind == 4) {
							sta += "防御力:" + LichView.userItemList[i].defence;
						}
						sta += " 所持数:"+LichView.userItemList[i].num;
					}
					drawText(sta, mpx+165, mpy+45);

					if(LichView.userItemList[i].equipped){
						drawBitmap(equipped_0, mpx+165-0,mpy+52);
						int ja = equipFrameCount % 30;
						if(ja >=0 && ja<=14){
							drawBitmap(equipped_1, mpx+165, mpy+52);
						}
						equipFrameCount++;
						if(equipFrameCount==1000){
							equipFrameCount = 0;
						}
					}
					
					String [] skills = LichView.userItemList[i].equip_job_id.split(",");
					for(int s=0;s<skills.length;s++){
						if(skills[s].equals("JB0001")){
							if(skills.length==1)
								drawBitmap(iconSkill[0], mpx+500, mpy+28);
							else
								drawBitmap(iconSkill[0], mpx+400, mpy+28);
						}else if(skills[s].equals("JB0002")){
							if(skills.length==1)
								drawBitmap(iconSkill[1], mpx+500, mpy+28);
							else
								drawBitmap(iconSkill[1], mpx+450, mpy+28);
						}else if(skills[s].equals("JB0003")){
							drawBitmap(iconSkill[2], mpx+500, mpy+28);
						}
						p.setShadowLayer(0, 2, 2, 0xff000000);
					}
					LichView.err = 4253;
					mpy+=hei;
				}
			}catch(Exception e){
				
			}
			LichView.err = 43;
			
			//上下のもや＝グラデーション
			drawBitmapScale2(drumGradUp, mpx, yc-(hei*yw), ((float)wid)/drumGradUp.getWidth(), 1.0f);
			drawBitmapScale2(drumGradDown, mpx, yc+(hei*yw)-drumGradDown.getHeight(), ((float)wid)/drumGradDown.getWidth(), 1.0f);
			
			//選択項目はテーマカラーに塗りつぶし
			if(tc&&LichView.userItemList.length>0){
				p.setColor(0x80969696);
				drawFillRect((int)(mpx+5), (int)(yc-((scy+(hei/2))%(hei)))+1, wid-10, hei-2);
			}
			if(LichView.userItemList.length==0){
				p.setColor(0xffffffff);
				p.setShadowLayer(2.0f, 2.0f, 2.0f, 0xff000000);
				if(LichView.userLang==0){
					drawTextCenterX("Empty", 400, yc+8);
				}
				else{
					drawTextCenterX("ありません", 400, yc+8);
				}
				p.setShadowLayer(0, 2, 2, 0xff000000);
			}

			
			c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);

			//スクロールバー
			p.setColor(0xff000000);
			drawFillRect((int)(wid+mpx+10), (int)(yc-(hei*yw)), 10, (int)(hei*yw*2));
			p.setColor(0xffffffff);
			drawRect((int)(wid+mpx+10), (int)(yc-(hei*yw)), 10, (int)(hei*yw*2), 1);
			int len = 0;
			if(LichView.userItemAllCount<=0)
				len = (int)(hei*yw*2);
			else
				len = (int)(hei*yw*2/(LichView.userItemAllCount));
			int pos = 0;
			
			//スクロール位置
			LichView.err = 44;
			pos = (int)((((hei*2)*yw)-len-3)*(scy)/((hei * (LichView.userItemAllCount)) - hei)+2);
			for(int i = 0; i < 4; i++){
				int col = (int)(0xff000000|((i*0x25+0x6b)<<16));
				p.setColor(col);
				drawFillRect((int)(wid+mpx+10)+2+i, (int)(yc-(hei*yw))+pos, 6-i, len);
			}

			//縁
			p.setColor(0xff5a5a5a);
			drawRect((int)mpx, (int)(yc-hei*(yw)), wid, (int)(hei*(yw)*2), 2);
			p.setColor(0xffa0a0a0);
			drawRect((int)mpx+1, (int)(yc-hei*(yw))+1, wid-2, (int)(hei*(yw)*2)-2, 2);
			drawRect2((int)mpx, (int)(yc-hei*(yw)), wid, (int)(hei*(yw)*2), 2);
			drawRect3((int)mpx,yc,wakuWidth,wakuHeight);	//中心枠


			drawBitmapScale(LichView.tb[28].getImage(), mpx-12, yc-21, 0.5f);
			drawBitmapScale(LichView.tb[27].getImage(), wid+mpx-12, yc-21, 0.5f);
			p.setShadowLayer(0, 3, 3, 0xff505050);

			//サブウィンドウ
			LichView.err = 45;
			if(LichView.subStat==65){
				LichView.win1.drawWindow2();
				p.setColor(0xffffffff);
				p.setTextSize(18.0f);
				StringPlus me=null, you=null;
				boolean bRet = LichView.checkAvailableEquip(LichView.chr[0].job_id,LichView.userItemList[LichView.equipMode].equip_job_id);
				if(bRet){
					if(LichView.userItemList[LichView.equipSubNo].kind==1){
						int now = LichView.chr[0].attack+LichView.equip_weapon_value;
						int taget = LichView.chr[0].attack+LichView.userItemList[LichView.equipSubNo].atack;
						me = new StringPlus((LichView.userLang==0?"Attack:":"攻撃力:")+now+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+taget, col, p);
					}else
					if(LichView.userItemList[LichView.equipSubNo].kind==2){
						int now = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.equip_shield_value;
						int taget = LichView.chr[0].defence+LichView.userItemList[LichView.equipSubNo].defence+LichView.equip_armor_value+LichView.equip_shield_value;
						me = new StringPlus((LichView.userLang==0?"Defense:":"防御力:")+now+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+taget, col, p);
					}else
					if(LichView.userItemList[LichView.equipSubNo].kind==3){
						int now = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.equip_shield_value;
						int taget = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.userItemList[LichView.equipSubNo].defence+LichView.equip_shield_value;
						me = new StringPlus(((LichView.userLang==0)?"Defense:":"防御力:")+(now)+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+(taget), col, p);
					}else
					if(LichView.userItemList[LichView.equipSubNo].kind==4){
						int now = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.equip_shield_value;
						int taget = LichView.chr[0].defence+LichView.equip_helmet_value+LichView.equip_armor_value+LichView.userItemList[LichView.equipSubNo].defence;
						me = new StringPlus(((LichView.userLang==0)?"Defense:":"防御力:")+now+" > ", 0xffffffff, p);
						int col = 0;
						if(now==taget)	col = 0xffffffff;
						else if(now>taget)	col = 0xffff0000;
						else	col = 0xff00ff00;
						you = new StringPlus(""+(taget), col, p);
					}
					
					int mmx = 0;
					float mmx1 = 592-(p.measureText(me.str+you.str)/2.0f)+mmx;
					p.setColor(me.color);
					drawText(me.str, mmx1, 320);
					mmx += me.measure;
					mmx1 = 592-(p.measureText(me.str+you.str)/2.0f)+mmx;
					p.setColor(you.color);
					drawText(you.str, mmx1, 320);

					p.setColor(0xffffffff);
					if(LichView.userLang==0){
						drawTextCenterX("Change equipment.", 592, 340);
						drawTextCenterX("Proceed?", 592, 360);
					}
					else{
						drawTextCenterX("装備を変更します。", 592, 340);
						drawTextCenterX("よろしいですか？", 592, 360);
					}
				}else{
					p.setColor(0xffffffff);
					if(LichView.userLang==0){
						drawTextCenterX("It is not possible to equip this", 592, 340);
						drawTextCenterX("item with your job.", 592, 360);
					}
					else{
						drawTextCenterX("あなたの職業ではこのアイテムを", 592, 340);
						drawTextCenterX("装備する事は出来ません。", 592, 360);
					}
				}
				p.setShadowLayer(0, 2, 2, 0xff000000);
			}else
			if(LichView.subStat==66){
				resultEquipDraw();
			}
			break;
		}
		default:
			break;
		}
		sceneTitleDraw("Equipment");
		drawTapButton();
	
	}

	public void resultEquipDraw() {
		LichView.win1.drawWindow2();
		p.setColor(0xffffffff);
		p.setTextSize(18.0f);
		if (LichView.isEquipItem) {
			if (LichView.userLang == 0) {
				drawTextCenterX("Changed equipment.", 592, 340);
			} else {
				drawTextCenterX("装備を変更しました。", 592, 340);
			}
		} else {
			if (LichView.userLang == 0) {
				drawTextCenterX("It is not possible to equip this", 592, 340);
				drawTextCenterX("item with your job.", 592, 360);
			} else {
				drawTextCenterX("あなたの職業ではこのアイテムを", 592, 340);
				drawTextCenterX("装備する事は出来ません。", 592, 360);
			}
		}
		p.setShadowLayer(0, 2, 2, 0xff000000);
		return;
	}

	public int wakuHeight;
	public int wakuWidth;
	private Bitmap[] nl;
	
	
public Bitmap multiWindow;
public Bitmap multiWinTab0;

public Bitmap [] iconSkill;
public Bitmap iconWeapon;
public Bitmap iconHelmet;
public Bitmap iconShield;
public Bitmap iconArmor;
public Bitmap iconWeapon_2;
public Bitmap iconHelmet_2;
public Bitmap iconShield_2;
public Bitmap iconArmor_2;

public Bitmap drumGradUp;
public Bitmap drumGradDown;
public Bitmap mainBg;
	
	public Canvas c = null;
	public Paint p;
	int ox,oy;

}
