package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;
import jp.co.calvotor.FallenRealms.db_access.M_Item;

public class LichDraw {

	// グローバル変数・定数
	public Paint p;				// 描画用Paint
	public Canvas c = null;		// 描画用Canvas
	private Bitmap line_0;
	private Bitmap quesst_complete_00;
	public Bitmap windowDitail;
	public Bitmap new_0;
	public Bitmap clear_0;
	String []strArray;
	public Bitmap bg_main;
	public Bitmap multiWindow;
	public Bitmap drumGradUp;
	public Bitmap drumGradDown;
	public Bitmap chara00;
	public Bitmap fukidashi;
	public float scy;
	
	public int wakuWidth;
	public int wakuHeight;
	int ox;
	int oy;
	
	public int questClearFrameCount;
	public int tutorialFrameCount;
	public Bitmap questMap;
	public Bitmap questIcon[];

	
	public void questDraw(boolean tc){
		int i,a;
		int y;
		String dmes;
		
		String [][]menuName = {
			{
				"Accepted Quests",
				"Quest List"
			},
			{
				"受注中",
				"受注可"
			}
		};

		// [0]:英語 [1]:日本語
		String []titlleName = {
			" ",
			" ",			
		};

		StringPlus s[][];
		
		String []s0;
		String []s1;
		float bairitsu;
				
		int menu_y = 180;
		int menu_w,menu_h,menu_no;
		float mpx,mpy;
		boolean okeyToReport;

		int color;
		switch(LichView.subStat)
		{
		default:
			break;

			case 16:
			//***** クエスト受注所画面 *****//
			menu_no = 2;
			wakuHeight = 80;
			wakuWidth = 306;
	        menu_w  = wakuWidth;
	        menu_h = wakuHeight;

			// スクロール範囲規制
			if( scy < 0 ){
				scy = 0;
			}
			if( scy > (menu_h*menu_no) - menu_h ){
				scy = (menu_h*menu_no) - menu_h;
			}
			
			if(LichView.questgoyaMode == 0) {
				scy = 1 * menu_h;
			}
			
			mpx = 400 - menu_w/2;
			mpy = menu_y - menu_h/2 - scy;
			
			c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
			p.setTextSize(18);

			p.setColor(0x99000000);
			drawFillRect( 0, 0, 800, 480);

			p.setColor(0xff000000);
			drawBitmap(chara00, 500, 0);

			drawBitmap(fukidashi, 70, 302);

			p.setColor(0xFFFFFFFF);
			String []mes = new String[2];
			
			if(LichView.questgoyaMode == 0) {
				mes[0] = "Elphine\nWelcome to the [Quest Bureau]!\nHere you can accept a host of different quests, but to begin with,\nselect [The Journey Begins] from the [Quest List]!";
				mes[1] = "エルフィン\n[Quest Bureau]へようこそ!\nここではいろいろなクエストが受けられるわ。\nまずは[Quest List]から、[The Journey Begins]を選んでみて！";
			}
			else if(LichView.questgoyaMode == 1) {
				mes[0] = "Elphine\nIn order to complete a Story Quest, you have to go to the\ncorrect dungeon. Select [Central Myst] -->\n[The Forests of Myst] from the [Map Select].";
				mes[1] = "エルフィン\nクエストをクリアするには､指定されたダンジョンに行きましょう。\n[Map Select]から[中央ミスト地方]-->[ミストの森]と選択してね｡";
			}
			else if(LichView.questgoyaMode == 2) {
				mes[0] = "Welcome back!\nYou can make a quest report for that quest from\nthe \"Accepted Quests\" and receive a reward.\nSo,Completing Quests!";
				mes[1] = "おかえりなさい！\n[受けているクエスト]から\nクエストの終了を報告すると報酬が貰えるわ｡\nそれで[クエストクリア]よ!";
			}
			else {
				mes[0] = "These are the current available quests.\nPick a quest that you think you can complete!";
				mes[1] = "今､受けられるクエストはこれだけよ\nできそうなクエストから挑戦してみてね。";
			}
			
			s1 = mes[LichView.userLang].split("\n");
			s = new StringPlus[s1.length][];
			StringPlus.replaceKakuKakko(s,s1,p);
			for(i=0;i<s.length;i++){
				a=0;
				for(int j=0;j<s[i].length;j++){
					p.setColor(s[i][j].color);
					p.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
					drawText(s[i][j].str ,100+a ,376+i*20);
					a += s[i][j].measure;
				}
			}

			p.setShadowLayer(0, 2,2,Color.BLACK);
			
			if( (LichView.questgoyaMode == 0) || (LichView.questgoyaMode == 2) ){
				a = tutorialFrameCount % 30;
				if(a >= 0 && a <= 14){
					if(LichView.questgoyaMode == 0) {
						drawBitmap(LichView.lcDraw.cursol_g_0, 110, 151);
					}
					else {
						drawBitmap(LichView.lcDraw.cursol_g_0, 110, 70);
					}
				}
				else{
					if(LichView.questgoyaMode == 0) {
						drawBitmap(LichView.lcDraw.cursol_g_1, 110, 151);
					}
					else {
						drawBitmap(LichView.lcDraw.cursol_g_1, 110, 70);
					}
				}
				tutorialFrameCount++;
				if(tutorialFrameCount == 1000){
					tutorialFrameCount = 0;
				}
			}			
			
			titlleName[0] = "Quest Bureau";
			titlleName[1] = "クエスト受注所";
			break;
			
			case 17:
			p.setTextSize(18f);
			wakuHeight = 80;
			wakuWidth = 580;
	        menu_w = wakuWidth;
			menu_h = wakuHeight;
	        
			p.setColor(0x99000000);
			drawFillRect( 0, 0, 800, 480);
			
			p.setColor(0xff000000);
			drawBitmap(bg_main, 0, 0);

			switch( LichView.questMode )
			{
				case 0:
				titlleName[0] = "Accepted Quests";
				titlleName[1] = "受注中";
				break;

				case 1:
				titlleName[0] = "Story Quests";
				titlleName[1] = "ストーリー";
				break;

				case 2:
				titlleName[0] = "Extra Quests";
				titlleName[1] = "エクストラ";
				break;

				case 3:
				titlleName[0] = "Daily Quests";
				titlleName[1] = "デイリー";
				break;
			}
			drawBitmap(multiWindow, 14,63);

			// スクロール範囲規制
			if( scy < 0 ){
				scy = 0;
			}
			if( scy > (menu_h*LichView.questCount) - menu_h ){
				scy = (menu_h*LichView.questCount) - menu_h;
			}
			
			LichView.questMenuNo = (int)((scy + menu_h/2) / menu_h);

			mpx = 400 - menu_w/2;
			mpy = 270 - menu_h/2 - scy;
			
			c.clipRect(ox+400 - menu_w/2, oy+270-menu_h * 1.8f, ox+400 + menu_w/2, oy+270+menu_h * 1.8f, Region.Op.REPLACE);
			p.setColor(0xA0202020);
			drawFillRect( 0, 0, 1000, 1000);
			for( i=0;i<LichView.questCount;i++ ){
				p.setColor(0xFFA9A9A9);
				drawLine( (int)mpx+5,(int)mpy, (int)mpx+wakuWidth-10,(int)mpy );
				drawLine( (int)mpx+5,(int)mpy+menu_h, (int)mpx+wakuWidth-10,(int)mpy+menu_h );
				
				drawBitmap(questIcon[LichView.questList[i].icon], mpx + 15, mpy + 12);
				
				p.setColor(0xFFFFFFFF);
				
				// 報酬
				drawTextRightX("Reward:", 670, mpy+26);
				dmes = "";
				if(LichView.questMaster[LichView.questList[i].quest_no].reward_item_id.equals("")==false) {
					
					if(LichView.userLang == 0){
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[i].quest_no].reward_item_id ).name+"\"x"+(int)(LichView.questMaster[LichView.questList[i].quest_no].reward_item_num)+", ";
					}
					else {
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[i].quest_no].reward_item_id ).name_jp+"\"x"+(int)(LichView.questMaster[LichView.questList[i].quest_no].reward_item_num)+", ";
					}
				}
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_exp > 0) {
		        	dmes += "exp +"+LichView.questMaster[LichView.questList[i].quest_no].reward_exp+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb+" Red Orb"+(LichView.questMaster[LichView.questList[i].quest_no].reward_red_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb+" Blue Orb"+(LichView.questMaster[LichView.questList[i].quest_no].reward_blue_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb+" Yellow Orb"+(LichView.questMaster[LichView.questList[i].quest_no].reward_yellow_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[i].quest_no].reward_gold > 0) {
		        	dmes += "Gold +"+LichView.questMaster[LichView.questList[i].quest_no].reward_gold+", ";
		        }
		        if(dmes.endsWith(", ")) {
		        	dmes = dmes.substring(0, dmes.length() - 2);
		        }
				drawTextRightX(dmes, 670, mpy + 60);

				p.setColor(0xFFFCEB67);
				
				// クエスト完了かどうか
				switch(LichView.questList[i].status)
				{
					// 受注完了
					case 1:
					// 報告可
					okeyToReport = false;
					if(LichView.questList[i].type == 1) {
						if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
							okeyToReport = true;
						}
					}
					else {
						if(LichView.questList[i].kind == 1) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1 && LichView.questList[i].user_clear_num2 >= LichView.questList[i].clear_num2 && LichView.questList[i].user_clear_num3 >= LichView.questList[i].clear_num3) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 2) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 3) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 4) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 5) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[i].kind == 6) {
							if(LichView.questList[i].user_clear_num1 >= LichView.questList[i].clear_num1) {
								okeyToReport = true;
							}
						}
					}
					
					if(okeyToReport == true){
						drawText("Ready to report", mpx + 80, mpy + 60);
					} else{
						drawText("Accepted", mpx+80 ,mpy+60);
					}
					break;
					
					// COMPLETE
					case 2:
					drawBitmap(clear_0, mpx + 80, mpy + 37 - 0);
					break;
					
					// NEW
					case 0:
					drawBitmap(new_0, mpx + 80, mpy + 37 - 0);	// 頭
					break;
				}

				p.setColor(0xFFFFFEBF);
				p.setShadowLayer(1f, 1f, 1f, 0xFF000000);
				
				// タイトル
				if(LichView.userLang == 0) {
					drawText(""+LichView.questList[i].name, mpx+75 ,mpy+26);
				}
				else {
					drawText(""+LichView.questList[i].name_jp, mpx+75 ,mpy+26);
				}
				
				p.setShadowLayer(0f, 1f, 1f, 0xFF000000);

				mpy += menu_h;
			}	

			// スクロールドラム
			drawBitmapScale2(drumGradUp, mpx, 270 - menu_h * 1.8f, (float)menu_w / drumGradUp.getWidth(), 1f);
			drawBitmapScale2(drumGradDown, mpx, 270 + menu_h * 1.8f - drumGradDown.getHeight(), (float)menu_w / drumGradDown.getWidth(), 1f);

			if( (tc) && (LichView.questCount > 0) ){	// タッチ中
				p.setColor(0x80969696);
				drawFillRect( (int)(mpx + 10), 270 - menu_h/2 - 3, menu_w - 18, menu_h + 4);
			}

			if(LichView.questCount == 0){
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				
				if(LichView.userLang == 0) {
					drawTextCenterX("Empty", 400, 278);
				}
				else {
					drawTextCenterX("ありません", 400, 278);
				}	
				p.setShadowLayer(0, 2,2,Color.BLACK);
				
			}
			
			p.setColor(0xFFCCCCCC);
			p.setShadowLayer(0f, 2f, 2f, 0xFF000000);

			c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
			
			// スクロールバーのレーン
			p.setColor(0xFF000000);
			drawFillRect( (int)(menu_w + mpx + 10), (int)(270 - menu_h * 1.8f), 10, (int)(menu_h * 1.8f *2) );
			p.setColor(Color.WHITE);
			drawRect( (int)(menu_w + mpx + 10), (int)(270 - menu_h * 1.8f), 10, (int)(menu_h * 1.8f *2), 1 );
			// スクロールバー本体
			int barHei;
			if( LichView.questCount <= 0 ){
				barHei = (int)(menu_h * 1.8f * 2);
			}else{
				barHei = (int)(menu_h * 1.8f * 2 / LichView.questCount);
			}

			int barPos = (int)(((menu_h * 2 * 1.8f - barHei -3) * scy / (LichView.questCount*menu_h - menu_h))+2);
			for( i=0;i<4;i++ ){
				color = i * 37 + 0x6b;
				p.setColor(0xFF000000 | (color<<16));
				drawFillRect((int)(menu_w + mpx + 10) + 2+i, (int)(270 - menu_h * 1.8f) + barPos, 6-i, barHei);
			}
							
			
			p.setColor(0xFF5A5A5A);

			// 外枠
			drawRect( (int)mpx, (int)(270 - menu_h * 1.8f), menu_w, (int)(menu_h * 1.8f *2),2);
			p.setColor(0xFFA0A0A0);
			drawRect( (int)mpx+1, (int)(270 - menu_h * 1.8f) + 1, menu_w-2, (int)(menu_h * 1.8f *2) - 2,2);
			drawRect2( (int)mpx, (int)(270 - menu_h * 1.8f), menu_w, (int)(menu_h * 1.8f *2),2);

			drawRect3( (int)mpx, 270, wakuWidth, wakuHeight);

			drawBitmapScale(LichView.tb[28].getImage(), mpx-12, 249, 0.5f);
			drawBitmapScale(LichView.tb[27].getImage(), menu_w + mpx - 12, 249, 0.5f);

			if( (LichView.questgoyaMode == 0) || (LichView.questgoyaMode == 2) ){
				a = tutorialFrameCount % 30;
				if(a >= 0 && a <= 14){
					drawBitmap(LichView.lcDraw.cursol_g_0, -60, 150);
				}
				else{
					drawBitmap(LichView.lcDraw.cursol_g_1, -60, 150);
				}
				tutorialFrameCount++;
				if(tutorialFrameCount == 1000){
					tutorialFrameCount = 0;
				}
			}			

			p.setTextSize(18);
			p.setColor(Color.WHITE);
			p.setShadowLayer(2, 2,2,Color.BLACK);
			drawTextCenterX(menuName[LichView.userLang][LichView.questMode],400,112);
			if(LichView.userLang == 0) {
				drawText("Event: "+LichView.eventQuestNum + "   Story: "+LichView.storyQuestNum + "   Extra: "+LichView.extraQuestNum + "   Daily: "+LichView.dailyQuestNum, 80 ,436);
			}
			else {
				drawText("イベント: "+LichView.eventQuestNum + "   ストーリー: "+LichView.storyQuestNum + "   エクストラ: "+LichView.extraQuestNum + "   デイリー: "+LichView.dailyQuestNum, 80 ,436);
			}
			p.setShadowLayer(0, 3,3,0xFF505050);
				
			break;

			case 18:
			
			case 19:
			case 20:
			case 21:
			case 81:
	        try{
	        	
				if(LichView.questList[LichView.questSelect].type == 1){
					titlleName[0] = "Story Quests";
					titlleName[1] = "ストーリー";

				}
				else if(LichView.questList[LichView.questSelect].type == 2){
					titlleName[0] = "Extra Quests";
					titlleName[1] = "エクストラ";

				}
				else if(LichView.questList[LichView.questSelect].type == 3){
					titlleName[0] = "Daily Quests";
					titlleName[1] = "デイリー";

				}
		        else if(LichView.questList[LichView.questSelect].type == 4){
		        	titlleName[0] = "Event Quests";
		        	titlleName[1] = "イベント";
		        }
		        
				p.setColor(0x99000000);
				drawFillRect( 0, 0, 800, 480);
				
				p.setColor(0xff000000);
				drawBitmap(bg_main, 0, 0);
			
				p.setColor(Color.BLACK);
				drawBitmap(windowDitail,0, 4);

				// Y方向に-1をかけて上下反転
				Matrix m = new Matrix();
				m.preScale(1, -1);
				final Bitmap r = Bitmap.createBitmap(windowDitail, 0, 0, windowDitail.getWidth(), windowDitail.getHeight(), m, false);
				
				drawBitmap(r,0, 240);

				//--- テキスト描画 ---//
				float tretx,retx;
				int up_y = 85;
				int dw_y = 105;
				int tmpx;
				y = 95;

				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 3,3,0xFF000CFF);
				// タイトルテキスト
				tretx = drawTextCenterX(titlleName[LichView.userLang],400, up_y);
				drawTextCenterX(titlleName[LichView.userLang],400,up_y);
				tretx = drawTextCenterX(titlleName[LichView.userLang],400,up_y);

				if(LichView.userLang == 0) {
					drawTextCenterX((LichView.questList[LichView.questSelect].name),400, dw_y);
					drawTextCenterX((LichView.questList[LichView.questSelect].name),400,dw_y);
					retx = drawTextCenterX((LichView.questList[LichView.questSelect].name),400,dw_y);
				}
				else {
					drawTextCenterX((LichView.questList[LichView.questSelect].name_jp),400, dw_y);
					drawTextCenterX((LichView.questList[LichView.questSelect].name_jp),400,dw_y);
					retx = drawTextCenterX((LichView.questList[LichView.questSelect].name_jp),400,dw_y);
				}
				if(tretx < retx) retx = tretx;	
				
				p.setShadowLayer(0, 3,3,0x0FF00CFF);
				// クエストステータス テキスト
				p.setColor(0xFFFCEB67);
				if(LichView.userLang == 0) {
					tmpx = (int)p.measureText(LichView.questList[LichView.questSelect].name)/2 + 400;
				}
				else {
					tmpx = (int)p.measureText(LichView.questList[LichView.questSelect].name_jp)/2 + 400;
				}
				
				switch(LichView.questList[LichView.questSelect].status)
				{
					// 受注完了
					case 1:
					// 報告可
					okeyToReport = false;
					if(LichView.questList[LichView.questSelect].type == 1) {
						if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
							okeyToReport = true;
						}
					}
					else {
						if(LichView.questList[LichView.questSelect].kind == 1) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1 && LichView.questList[LichView.questSelect].user_clear_num2 >= LichView.questList[LichView.questSelect].clear_num2 && LichView.questList[LichView.questSelect].user_clear_num3 >= LichView.questList[LichView.questSelect].clear_num3) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 2) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 3) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 4) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 5) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
						else if(LichView.questList[LichView.questSelect].kind == 6) {
							if(LichView.questList[LichView.questSelect].user_clear_num1 >= LichView.questList[LichView.questSelect].clear_num1) {
								okeyToReport = true;
							}
						}
					}
					
					p.setShadowLayer(2f, 2f, 2f, 0xFF000000);
					if(okeyToReport == true){
						// 報告可
						drawTextRightX("Ready to report", 780, y);
					} else{
						// 受注中
						drawTextRightX("Accepted", 780, y);
					}
					p.setShadowLayer(0f, 2f, 2f, 0xFF000000);
					break;
					
					// COMPLETE
					case 2:
					drawBitmap(clear_0, 780 - clear_0.getWidth(), y - 23);
					break;
					
					// NEW
					case 0:
					drawBitmap(new_0, 780 - new_0.getWidth(), y - 23);	// 頭
					break;
				}
				
				p.setColor(Color.WHITE);
				drawBitmap(questIcon[LichView.questList[LichView.questSelect].icon], retx - 65, 66);
				
				y = 123;
				int tmp1;
				if(LichView.questList[LichView.questSelect].type == 1){
					tmp1 = 410;
					drawBitmapScale(questMap, 64, 153, 0.72f);
					
					p.setShadowLayer(2, 3,3,Color.BLACK);
					if(LichView.userLang == 0) {
						drawTextCenterX(LichView.questList[LichView.questSelect].mapName, 206, 350);
					}
					else {
						drawTextCenterX(LichView.questList[LichView.questSelect].mapName_jp, 206, 350);
					}
					p.setShadowLayer(0, 3,3,Color.BLACK);
					
					drawBitmapScaleCenter(line_0, 580, y, 1.5f);
					drawBitmapScaleCenter(line_0, 580, y+165, 1.5f);
					
				}
				else {
					tmp1 = 230;
					drawBitmapScaleCenter(line_0, 400, y, 1.5f);
					drawBitmapScaleCenter(line_0, 400, y+165, 1.5f);
				}
				
				// 説明文
				p.setColor(0xFFB5B5B5);
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				
				
				// クエスト説明文
				float tmpx1;
				if(LichView.userLang == 0){
					s0 = (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].description).split("\\\\n");
				}
				else {
					s0 = (LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].description_jp).split("\\\\n");
				}
				
				
				s = new StringPlus[s0.length][];
				StringPlus.replaceKakuKakko(s,s0,p);
				
				for(i=0;i<s.length;i++){
					a=0;

					for(int j=0;j<s[i].length;j++){
						if(LichView.questList[LichView.questSelect].type == 1) {
							tmpx1 = 575-(p.measureText(s0[i])/2) + a;
						}
						else {
							tmpx1 = 400 -(p.measureText(s0[i])/2) + a;
						}
						p.setColor(s[i][j].color);
						drawText(s[i][j].str , tmpx1, 148 + i*20);
						a += s[i][j].measure;
					}
				}
				

				if((LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 1)) {

					if(LichView.userLang == 0) {
						drawText("Current Progress" , tmp1-8, 148 + 168);
					}
					else {
						drawText("進行度" , tmp1-8, 148 + 168);
					}
					
					if(LichView.questList[LichView.questSelect].kind == 1) {
						String progress;
						
						progress = " Red: "+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1+", Blue: "+LichView.questList[LichView.questSelect].user_clear_num2+"/"+LichView.questList[LichView.questSelect].clear_num2+", Yellow: "+LichView.questList[LichView.questSelect].user_clear_num3+"/"+LichView.questList[LichView.questSelect].clear_num3;
						drawText(progress, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 2) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 3) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 4) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 5) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
					else if(LichView.questList[LichView.questSelect].kind == 6) {
						drawText(""+LichView.questList[LichView.questSelect].user_clear_num1+"/"+LichView.questList[LichView.questSelect].clear_num1, tmp1, 148 + 191);
					}
				}

				// 報酬
				if(LichView.userLang == 0){
					if((LichView.questList[LichView.questSelect].type == 1) || (LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 0)) {
						drawText("Reward" , tmp1-8, 148 + 168);
					}
					else {
						drawText("Reward" , tmp1-8, 148 + 214);
					}
				}
				else {
					if((LichView.questList[LichView.questSelect].type == 1) || (LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 0)) {
						drawText("報酬" , tmp1-8, 148 + 168);
					}
					else {
						drawText("報酬" , tmp1-8, 148 + 214);
					}
				}
	
				dmes = "";
				if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id.equals("")==false) {
					
					if(LichView.userLang == 0){
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
					else {
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name_jp+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
				}
				
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp > 0) {
		        	dmes += "exp +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb+" Red Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb+" Blue Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb > 0) {
		        	dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb+" Yellow Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb >= 2 ? "s" : "")+", ";
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold > 0) {
		        	dmes += "Gold +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold+", ";
		        }

		        
		        if(dmes.endsWith(", ")) {
		        	dmes = dmes.substring(0, dmes.length() - 2);
		        }
				
				if((LichView.questList[LichView.questSelect].type == 1) || (LichView.questList[LichView.questSelect].type != 1) && (LichView.questList[LichView.questSelect].status == 0)) {
					drawText(dmes, tmp1, 148 + 191);
				}
				else {
					drawText(dmes, tmp1, 148 + 237);
				}

				p.setShadowLayer(0, 2,2,Color.BLACK);

				if( (LichView.subStat == 18) && ((LichView.questgoyaMode == 0) || (LichView.questgoyaMode == 2)) ){
					a = tutorialFrameCount % 30;
					if(a >= 0 && a <= 14){
						drawBitmap(LichView.lcDraw.cursol_g_0, -1, 278);
					}
					else{
						drawBitmap(LichView.lcDraw.cursol_g_1, -1, 278);
					}
					tutorialFrameCount++;
					if(tutorialFrameCount == 1000){
						tutorialFrameCount = 0;
					}
				}
			}
			catch(Exception e) {
			}
			
			// ウィンドウの上に乗るもの
			if( LichView.subStat == 19 ){
				LichView.win1.drawWindow2();

				p.setColor(0xFFFFFFFF);
				p.setTextSize(20f);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				
				if(LichView.userLang == 0) {
					drawTextCenterX("Accepted", 400, 100);
				}
				else {
					drawTextCenterX("受注", 400, 100);
				}
				
				p.setTextSize(20f);

				if(LichView.userLang == 0) {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name, 400, 268);
					drawTextCenterX("Accept Quest", 400, 218);
				}
				else {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 218);
					drawTextCenterX("を受注しました！", 400, 268);
				}
			}

			if( LichView.subStat == 20 ){
				p.setShadowLayer(0, 2,2,Color.BLACK);
				LichView.win1.drawWindow2();
				
				p.setColor(0xFFFFFFFF);
				p.setTextSize(18f);
				p.setShadowLayer(2, 2,2,Color.BLACK);
				drawTextCenterX("Quest", 400, 168);
				
				if(LichView.userLang == 0) {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name, 400, 208);
					drawTextCenterX("Not complete!", 400, 268);
				}
				else {
					drawTextCenterX(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 208);
					drawTextCenterX("まだ完了していません！", 400, 268);
				}
				p.setShadowLayer(0, 2,2,Color.BLACK);
			}

			if( LichView.subStat == 21 ){
				p.setShadowLayer(0, 2,2,Color.BLACK);

				LichView.win1.drawWindow2();
				
				bairitsu = 0.5f + 0.05f * questClearFrameCount * 3;
				color = questClearFrameCount * 17 * 3;
				if(color > 255) color = 255;
				color <<= 24;
				if(questClearFrameCount == 6) {
					bairitsu = 1.4f;
				}
				else if(questClearFrameCount == 7) {
					bairitsu = 1.25f;
				}
				else if(questClearFrameCount == 8) {
					bairitsu = 1.15f;
				}
				else if(questClearFrameCount == 9) {
					bairitsu = 1.25f;
				}
				else if(questClearFrameCount == 10) {
					bairitsu = 1.32f;
				}
				else if(bairitsu >= 1.25f) {
					bairitsu = 1.25f;
				}

				p.setColor(color);
				drawBitmapScaleCenter(quesst_complete_00, 402,176, bairitsu);

				if(questClearFrameCount < 15){
					questClearFrameCount++;
				}
				
				p.setColor(0xFFFFFFFF);
				p.setTextSize(18f);

				if(LichView.userLang == 0) {
					drawTextCenterX("Quest : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name, 400, 410);
					drawTextCenterX("Completed!", 400, 430);
				}
				else {
					drawTextCenterX("クエスト : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 410);
					drawTextCenterX("を、達成しました！", 400, 430);
				}
			}
			
			if( LichView.subStat == 81 ){
				
				LichView.win1.drawWindow2();

				p.setColor(0xFFFFFFFF);
				p.setTextSize(18);

				p.setColor(0xFFFFFFFF);
				drawBitmapCenter(questIcon[LichView.questList[LichView.questSelect].icon],400,127);
				
				if(LichView.userLang == 0) {
					drawTextCenterX("Quest : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name,400,170);
					drawTextCenterX("Complete!", 400,190);
					drawTextCenterX("Received reward of", 400, 270);
				}
				else {
					drawTextCenterX("クエスト : "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].name_jp, 400, 170);
					drawTextCenterX("をクリアしました！", 400, 190);
					drawTextCenterX("次の報酬を受け取りました。", 400, 270);
				}
				
				dmes = "";
				if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id.equals("")==false) {
					
					if(LichView.userLang == 0){
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
					else {
						dmes = "\""+M_Item.selectByPK(LichView.itemM, LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_id ).name_jp+"\"x"+(int)(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_item_num)+", ";
					}
				}				
				
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += "exp +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp+", ";
		        	}
		        	else {
			            dmes += "経験値 +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_exp+", ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb+" Red Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb >= 2 ? "s" : "")+", ";
		        	}
		        	else {
					    dmes += " オーブ(赤) "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_red_orb+"個, ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb+" Blue Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb >= 2 ? "s" : "")+", ";
		        	}
		        	else {
					    dmes += " オーブ(青) "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_blue_orb+"個, ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb > 0) {
		        	if(LichView.userLang == 0) {
		        		dmes += LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb+" Yellow Orb"+(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb >= 2 ? "s" : "")+", ";
		        	}
		        	else {
					    dmes += " オーブ(黄) "+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_yellow_orb+"個, ";
		        	}
		        }
		        if(LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold > 0) {
		        	dmes += "Gold +"+LichView.questMaster[LichView.questList[LichView.questSelect].quest_no].reward_gold+", ";
		        }

		        
		        if(dmes.endsWith(", ")) {
		        	dmes = dmes.substring(0, dmes.length() - 2);
		        }
				drawTextCenterX(dmes, 400, 290);
			}

			break;
		}

        //--- タップボタン描画 ---//
		drawTapButton();		



		if(LichView.questMode == 0) {
			titlleName[0] = "Accepted Quests";
			titlleName[1] = "受注中";
		}
		else {
			titlleName[0] = "Quest List";
			titlleName[1] = "クエスト一覧";
		}

		if( (LichView.subStat != 21) && (LichView.subStat != 81) ){
        if( LichView.subStat == 16 ){
    		sceneTitleDraw("Quest Bureau");
        }else{
        	sceneTitleDraw(titlleName[LichView.userLang]);
        }
        }
	}
	
	/**
	 * 数値表示（上下に移動しながら消える）
	 * @param txt	表示文字
	 * @param x		X座標
	 * @param y		Y座標
	 * @param col	カラー
	 * @param Cnt	表示カウンタ
	 * @param up	trueなら上へ、falseなら下へ移動
	 */
	void drawTextUp( String txt,int x,int y,int col, int Cnt, boolean up)
	{
		int ud;

		if(up){
			ud = 1;
		}
		else{
			ud = -1;
		}
		
		if( (Cnt > 0) && (Cnt < 30)){
			p.setTextSize(24+Cnt/2);
			if( Cnt  < 5 ){
				p.setColor(0xff000000|(0xffffff-(0x333333*Cnt)));
			}else if(Cnt < 20){
				p.setColor(0xff000000);
			}else{									// だんだん消える
				p.setColor(((255-((Cnt-19)*0x11))<<24));
			}
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(5);
			LichView.lcDraw.drawTextCenterX(txt,x,y-ud*Cnt);

			// ステータス文字
			if( Cnt  < 20 ){
				p.setColor(col);
			}else{									// だんだん消える
				p.setColor(((255-((Cnt-19)*0x11))<<24)|(0xffffff&col));
			}
			p.setStyle(Paint.Style.FILL);
			LichView.lcDraw.drawTextCenterX(txt,x,y-ud*Cnt);
		}
	}
	
	// 戦闘時ダメージ表示
	public static int monHpCnt[] = new int[3];
	public static String monHpTxt[] = new String[3];
	public static int expUpCnt;
	public static String expUpTxt;
	public static int braveDownCnt;
	public static String braveDownTxt;
	void monHpDraw()
	{
		int x,y;

		for( int i=0;i<3;i++ ){
			if( monHpTxt[i].equals("") == true ){
				break;
			}

			x = 380+i*20;
			y = 240;

			drawTextUp(monHpTxt[i],x,y,0xffff0000,monHpCnt[i],true);
		}
	}
	
	void hpUpDraw()
	{
	}

	void spUpDraw()
	{
	}

	void expUpDraw()
	{
		int x,y;

		if( (LichView.chr[0].exp-LichView.chr[0].backExp) != 0 ){
			if( expUpCnt  < 3 ){		// 3未満ならセット
				expUpTxt =  "+"+(LichView.chr[0].exp-LichView.chr[0].backExp);
			}
			x = 240;
			y = 150;

			drawTextUp(expUpTxt,x,y,0xff0080FF,expUpCnt,true);
		}
	}

	void goldUpDraw()
	{
	}
	
	void braveDownDraw()
	{
		if( braveDownCnt < 3 ){
			int add = LichView.dMap[LichView.mapNo].brave[LichView.dunNo];

			if( add == 0 ){
				return;
			}
			if( add > 0 ){
				braveDownTxt =  "-"+add;
			}else{
				braveDownTxt =  "+"+(add*-1);
			}
		}

		int x = 40;
		int y = 380;

		drawTextUp(braveDownTxt,x,y,0xffff8000,braveDownCnt,false);
	}

}
