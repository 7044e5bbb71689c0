package jp.co.calvotor.FallenRealms;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.Log;

public class LichDraw {
	
	public float bx,by;
	public int tutorialFrameCount;	
	int ox;	//Canvas座標のオフセット
	int oy;
	
	int chrMode;
	float chr_x;
	float chr_y;
	String[] strArray;
	
	public Bitmap dungeonCursol;
	
	
	public Bitmap mainBg, drumGradUp, drumGradDown;	//メインウィンドウ背景画像関係
	public Bitmap multiWindow;	//汎用ウィンドウ
	
	public float scy;
	public Canvas c=null;
	
	/**
	 * ループさせるアニメーションのフレーム画像.
	 */
	private Bitmap[] nl;

	
	
	public Paint p;
	public int wakuHeight;
	public int wakuWidth;
	
	
	//マップ選択
	public void mapSelectDraw(boolean tc){
		wakuWidth = 580;
		wakuHeight = 80;
		
		int wid = wakuWidth;
		int hei = wakuHeight;
		
		if( mainBg != null )		drawBitmap(mainBg, 0, 0);
		if(LichView.userLang==0)	sceneTitleDraw("Map Select");
		else	sceneTitleDraw("マップ選択");
		
		drawBitmap(multiWindow, 13, 63);
		
		if(scy<0) scy=0;
		int mapLineCount=LichView.MAP_MAX;
		if(scy>mapLineCount*hei-hei) scy=mapLineCount*hei-hei;
		
		LichView.selMap=(int)((scy+hei/2)/hei);
		Log.d("mapSelectDraw", "LichView.selMap="+LichView.selMap);
		
		float mpx=400-wid/2;
		float mpy=270-hei/2-scy;
		
		
		//clipRect描画範囲指定
		c.clipRect(ox + 400-wid/2,  oy+270 - hei*1.8f,    ox + 400+wid/2,  oy+270 + hei*1.8f, Region.Op.REPLACE);
		p.setColor(0xA0202020);	//
		drawFillRect(0,  0, 1000, 1000);

		for(int i=0;i<LichView.MAP_MAX;i++){
			try{

				if( LichView.dMap[i].map_id.equals(LichView.chr[0].map_id) ){
					p.setColor(0xFF000080);	//

					drawFillRect((int)mpx, (int)mpy, wid-10, hei-2);
					p.setShadowLayer(0, 0, 0, 0);
				}
				
		    	p.setColor(0xFFA9A9A9);	//
		       	drawLine((int)mpx+5,  (int)(int)mpy, (int)mpx+wakuWidth-10,  (int)(int)mpy);
		       	drawLine((int)mpx+5,  (int)mpy+hei, (int)mpx+wakuWidth-10,  (int)mpy+hei);
		       	
		       	//アイコン
				p.setColor(0xFF0000FF);
				try{
					if( LichView.dMap[i].thumImg != null ){
						drawBitmap(LichView.dMap[i].thumImg,mpx+15,mpy+4);
					}else{
						if( nl[19] != null )		drawBitmapScaleCenter(nl[LichView.mainCnt%20], mpx+15+50, hei/2+mpy, 0.33f);

					}
				}catch(Exception e){
					
				}
				
			       	
				p.setColor(0xFFFFFEBF);	//
				p.setTextSize(16);
				p.setShadowLayer(1,1,1,0xFF000000);
				if(LichView.userLang==0)	drawText(LichView.dMap[i].mapName+"    "+"Dungeon count : "+LichView.dMap[i].dunCntMax,mpx+145,mpy+21);
				else    drawText(LichView.dMap[i].mapName_jp+"    "+"ダンジョン数 : "+LichView.dMap[i].dunCntMax,mpx+145,mpy+21);
				for(int j=0;j<LichView.dMap[i].dunName.length;j++){
					if(LichView.userLang==0){
						drawText("-    "+LichView.dMap[i].dunName[j],mpx+145,mpy+21+16+j*16);
					}else{
						drawText("-    "+LichView.dMap[i].dunName_jp[j],mpx+145,mpy+21+16+j*16);
					}
				}

			       	p.setShadowLayer(0, 1,1,0xFF000000);
			}catch(Exception e){

			}
			
			mpy=mpy+hei;
		}
        
	     // 上下のグラデーションバー
	     drawBitmapScale2( drumGradUp, mpx, 270-hei*1.8f, (float)wid/drumGradUp.getWidth() , 1.0f );
	     drawBitmapScale2( drumGradDown, mpx, 270+hei*1.8f-drumGradDown.getHeight(),  (float)wid/drumGradDown.getWidth() , 1.0f );



		//--------＞選択枠
	    if(tc){
	    if( LichView.MAP_MAX>0){
	    	//文字枠
	    	p.setColor(0x80969696);
	    	drawFillRect((int)(mpx+10), 270-hei/2-3, wid-20, hei+6);
				p.setShadowLayer( 2.0f, 2,2,0xFF000000);
		}
	    }
	    
	    if(LichView.MAP_MAX==0){
			p.setColor(0xFFFFFFFF);	//白
			p.setShadowLayer(2,2,2,0xFF000000);
			if(LichView.userLang==0)	drawTextCenterX("Empty",400,278);
			else	drawTextCenterX("ありません",400,278);
			p.setShadowLayer(0,2,2,0xFF000000);
	    }
	    
	    p.setColor(0xFFCCCCCC);
	    p.setShadowLayer(0,2,2,0xFF000000);
	    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
	    
       	//スクロールバー
        p.setColor(0xFF000000);
       	drawFillRect((int)mpx+wid+10, (int)(270-hei*1.8f), 10, (int)(hei*1.8f*2.0f));
        p.setColor(0xFFFFFFFF);
        drawRect((int)mpx+wid+10, (int)(270-hei*1.8f), 10, (int)(hei*1.8f*2.0f), 1);

        int bar_hei;
    	if( LichView.MAP_MAX <= 0 ){
    		bar_hei=(int)(hei*1.8f*2.0f);
    	}else{
    		bar_hei=(int)(hei*1.8f*2.0f/LichView.MAP_MAX);
    	}
       	
       	int barPos=(int)( ((hei*2*1.8f-bar_hei-3)*scy/(LichView.MAP_MAX*hei-hei))+2);
       	for( int i=0; i<4; i++ ){
	        p.setColor((107+i*37)<<16 | 0xFF000000);
	       	drawFillRect((int)mpx+wid+10+2+i, (int)(270-hei*1.8f)+barPos, 6-i, bar_hei);
       	}
        
        
		//--------選択枠
      	p.setColor(0xFF5A5A5A);
       	drawRect((int)mpx, (int)(270-hei*1.8f), wid, (int)(hei*1.8f*2.0f),2);
      	p.setColor(0xFFA0A0A0);
       	drawRect((int)mpx+1, (int)(270-hei*1.8f)+1, wid-2, (int)(hei*1.8f*2.0f)-2,2);
       	drawRect2((int)mpx, (int)(270-hei*1.8f), wid, (int)(hei*1.8f*2.0f),2);

		
		drawRect3((int)mpx,270,wakuWidth,wakuHeight);
		
       	drawBitmapScale(LichView.tb[28].getImage(), mpx-24/2, 249, 0.5f);
       	drawBitmapScale(LichView.tb[27].getImage(), mpx+wid-24/2, 249, 0.5f);	//右
       	
		if( LichView.questgoyaMode == 1 ){
			//カーソル
			int modCnt = tutorialFrameCount % 30;
			if( modCnt >= 0 && modCnt <= 14 ){
				drawBitmap(LichView.lcDraw.cursol_g_0, -60, 150);
			}else{
				drawBitmap(LichView.lcDraw.cursol_g_1, -60, 150);
			}
			tutorialFrameCount++;
			if( tutorialFrameCount == 1000 ) tutorialFrameCount = 0;
		}
		
		p.setTextSize(18);
		
		
		p.setColor(0xFFFFFFFF);	//白
		p.setShadowLayer(2,2,2,0xFF000000);
		if(LichView.userLang==0)	drawTextCenterX("Story Map List",400,115);
		else drawTextCenterX("ストーリーマップ一覧",400,115);
		
		if(LichView.userLang==0){
			drawText( "Recently visited regions are marked in blue in the Maps.",110,435 );
		}else{
			drawText( "最近行った事のあるＭＡＰは青色で表記しています。",110,435 );
		}
		
		p.setShadowLayer(0,3,3,0xFF505050);
		p.setColor(0xFFFFFFFF);	//白
		p.setColor(0xFF0000FF);		
		drawTapButton();
	}

	public void dungeonSelectDraw(boolean tc){
		
		try{
			wakuWidth = 580;
			wakuHeight = 100;
			int wid=wakuWidth;
			int hei=wakuHeight;
			
			drawBitmapScale(LichView.dMap[LichView.mapNo].mapImg, 0, 0,2f);
			
			if(LichView.userLang==0)	sceneTitleDraw("Dungeon Select");
			else	sceneTitleDraw("ダンジョン選択");
			
			drawBitmap(multiWindow, 13, 63);
			
			if(scy<0) scy=0;
			if(scy>LichView.mapRouteCnt*hei-hei) scy=LichView.mapRouteCnt*hei-hei;		
			LichView.selDun=(int)((scy+hei/2)/hei);	//センタリングの処理
			
			float mpx=400-wid/2;
			float mpy=270-hei/2-scy;

			//clipRect描画範囲指定
			c.clipRect(ox + 400-wid/2,  oy+270 - hei*1.44f,    ox + 400+wid/2,  oy+270 + hei*1.44f, Region.Op.REPLACE);
			p.setColor(0xA0202020);	//
			drawFillRect(0,  0, 1000, 1000);
			
			for(int i=0;i<LichView.mapRouteCnt;i++){
				try{
					if( LichView.dMap[LichView.mapNo].dunId[i].equals(LichView.chr[0].dungeon_id) ){
						p.setColor(0xFF000080);	//
						
						drawFillRect((int)mpx, (int)mpy, wid-10, hei-2);
						p.setShadowLayer(0, 0, 0, 0);
					}
					p.setColor(0xFF0000FF);
					drawBitmap(LichView.dMap[LichView.mapNo].dunIcon[i],mpx+15,mpy+4);
					
					p.setColor(0xFFA9A9A9);
	    	       	drawLine((int)mpx+5,  (int)(int)mpy, (int)mpx+wakuWidth-10,  (int)(int)mpy);
	    	       	drawLine((int)mpx+5,  (int)mpy+hei, (int)mpx+wakuWidth-10,  (int)mpy+hei);
	    	       	
					p.setColor(0xFFFFFEBF);	//
					p.setTextSize(16);
					p.setShadowLayer(1,1,1,0xFF000000);

					
					if(LichView.userLang==0){
						drawText(LichView.dMap[LichView.mapNo].dunName[i],mpx+145,mpy+26);
					}else{
						drawText(LichView.dMap[LichView.mapNo].dunName_jp[i],mpx+145,mpy+26);
					}
					
					
			       	p.setShadowLayer(0, 1,1,0xFF000000);

			    	p.setColor(0xFFFFFFFF);
					drawText("Dungeon Distance: "+((int)LichView.dMap[LichView.mapNo].dunNowPos[i])+"/"+LichView.dMap[LichView.mapNo].distance[i] +"   BRAVE per step: "+((int)LichView.dMap[LichView.mapNo].brave[i]),mpx+145,mpy+46);	
					drawText("Dungeon Reward:",mpx+145,mpy+66);	
					drawText(LichView.dMap[LichView.mapNo].reward[i],mpx+145,mpy+86);	
					mpy=mpy+hei;
				}catch(Exception e){
					
				}
			}

			drawBitmapScale2( drumGradUp, mpx, 270-hei*1.44f, (float)wid/drumGradUp.getWidth() , 1.0f );
			drawBitmapScale2( drumGradDown, mpx, 270+hei*1.44f-drumGradDown.getHeight(),  (float)wid/drumGradDown.getWidth() , 1.0f );
		    //--------＞選択枠
			if(tc){
		    if( LichView.mapRouteCnt>0){
		    	//文字枠
		    	p.setColor(0x80969696);
		    	drawFillRect((int)(mpx+10), 270-hei/2-3, wid-20, hei+6);
					p.setShadowLayer( 2.0f, 2,2,0xFF000000);
			}
		    }
		    
		    if(LichView.mapRouteCnt==0){
				p.setColor(0xFFFFFFFF);	//白
				p.setShadowLayer(2,2,2,0xFF000000);
				if(LichView.userLang==0)	drawTextCenterX("Empty",400,278);
				else	drawTextCenterX("ありません",400,278);
				p.setShadowLayer(0,2,2,0xFF000000);
		    }
		    
		    p.setColor(0xFFCCCCCC);
		    p.setShadowLayer(0,2,2,0xFF000000);
		    c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE);
		    
	       	//スクロールバー
	        p.setColor(0xFF000000);
	       	drawFillRect((int)mpx+wid+10, (int)(270-hei*1.44f), 10, (int)(hei*1.44f*2.0f));
	        p.setColor(0xFFFFFFFF);
	        drawRect((int)mpx+wid+10, (int)(270-hei*1.44f), 10, (int)(hei*1.44f*2.0f), 1);

	       	int bar_hei=(int)(hei*1.44f*2.0f/LichView.mapRouteCnt);
	       	
	       	int barPos=(int)( ((hei*2*1.44f-bar_hei-3)*scy/(LichView.mapRouteCnt*hei-hei))+2);
	       	for( int i=0; i<4; i++ ){
		        p.setColor((107+i*37)<<16 | 0xFF000000);
		       	drawFillRect((int)mpx+wid+10+2+i, (int)(270-hei*1.44f)+barPos, 6-i, bar_hei);
	       	}
	        
	        
			//--------選択枠
	      	p.setColor(0xFF5A5A5A);
	       	drawRect((int)mpx, (int)(270-hei*1.44f), wid, (int)(hei*1.44f*2.0f),2);
	      	p.setColor(0xFFA0A0A0);
	       	drawRect((int)mpx+1, (int)(270-hei*1.44f)+1, wid-2, (int)(hei*1.44f*2.0f)-2,2);
	       	drawRect2((int)mpx, (int)(270-hei*1.44f), wid, (int)(hei*1.44f*2.0f),2);
			
			drawRect3((int)mpx,270,wakuWidth,wakuHeight);
			
	       	drawBitmapScale(LichView.tb[28].getImage(), mpx-24/2, 249, 0.5f);
	       	drawBitmapScale(LichView.tb[27].getImage(), mpx+wid-24/2, 249, 0.5f);	//右
	       	
			if( LichView.questgoyaMode == 1 ){
				//カーソル
				int modCnt = tutorialFrameCount % 30;
				if( modCnt >= 0 && modCnt <= 14 ){
					drawBitmap(LichView.lcDraw.cursol_g_0, -60, 150);
				}else{
					drawBitmap(LichView.lcDraw.cursol_g_1, -60, 150);
				}
				tutorialFrameCount++;
				if( tutorialFrameCount == 1000 ) tutorialFrameCount = 0;
			}
	       	
			
			
			p.setTextSize(18);
			
			p.setColor(0xFFFFFFFF);	//白
			p.setShadowLayer(2,2,2,0xFF000000);
			
			if(LichView.userLang==0)	drawTextCenterX(LichView.dMap[LichView.mapNo].mapName+" >> Dungeon List", 400, 115);
			else	drawTextCenterX(LichView.dMap[LichView.mapNo].mapName_jp+" >> ダンジョン一覧", 400, 115);
			
			if(LichView.userLang==0){
				drawText( "Recently visited dungeons are marked in blue in the Dungeons.",110,435 );
			}else{
				drawText( "最近行った事のあるダンジョンは青色で表記しています。",110,435 );
			}
			
			p.setShadowLayer(0,2,2,0xFF000000);
			
			p.setColor(0xFFFFFFFF);	//白
			p.setColor(0xFF0000FF);		
			drawTapButton();
			
		}catch(Exception e){
			
		}
	}

	
	
	//ダンジョン選択
	public void dungeonConfirmDraw(){
		
		drawBitmapScale(LichView.dMap[LichView.mapNo].mapImg, bx, by,2f);
		if(LichView.userLang==0)	sceneTitleDraw("Dungeon Select");
		else	sceneTitleDraw("ダンジョン選択");
		LichView.win1.drawWindow2();
		
		p.setTextSize(20);
		
		p.setShadowLayer( 2.0f, 2,2,0xFF000000);
		p.setColor(0xFFFFFFFF);	//白
		if(LichView.userLang==0)	{
			drawTextCenterX(LichView.dMap[LichView.mapNo].mapName,239,190);
			drawTextCenterX(">> "+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo],239,210);
		}else{
			drawTextCenterX(LichView.dMap[LichView.mapNo].mapName_jp,239,190);
			drawTextCenterX(">> "+LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo],239,210);
		}

		p.setColor(0xFFFFFFCC);
		drawLine(120,220,360,220);
		
		p.setColor(0xFFFFFFFF);	//白
		p.setTextSize(18);
		String dmes;
		if(LichView.userLang==0){
			dmes=LichView.dMap[LichView.mapNo].dunExplain[LichView.dunNo];
		}else{
			dmes=LichView.dMap[LichView.mapNo].dunExplain_jp[LichView.dunNo];
		}
		
		String[] strArray=dmes.split("\\\\n");
		StringPlus[][] strPlus = new StringPlus[strArray.length][];
		StringPlus.replaceKakuKakko(strPlus, strArray, p);
		for(int i=0; i<strPlus.length; i++){
			int measure=0;
			for(int j=0; j<strPlus[i].length; j++){
				float x = (float)(239 - p.measureText(strArray[i])/2 + measure);
				p.setColor(strPlus[i][j].color);
				drawText(strPlus[i][j].str, x, 245 + i*20);

				measure += strPlus[i][j].measure;
			}
		}
		
		p.setShadowLayer(0,2,2,0xFF000000);
		        
        
		
		if( LichView.bdx == 0 && LichView.bdy == 0 ){
	        drawBitmap(dungeonCursol, 580 + (LichView.nowTime/50)%20, 64 - (LichView.nowTime/50)%20 );
		}else{
	        drawBitmap(dungeonCursol, 580, 64 );
		}
        
		drawTapButton();
		
		
		
	}
	
	

	//マップストーリー
	public void mapStoryTitleDraw(){
		p.setTextSize(80);
		p.setColor(0xFF000001);
		drawFillRect(0, 0, 800, 480);
		p.setColor(0xFFA0A0A0);
		p.setStyle(Paint.Style.FILL);
		drawText("episode.1",30,110);
		p.setColor(0xFFFFFFFF);
		p.setStyle(Paint.Style.STROKE);
		drawText("episode.1",30,110);
		p.setColor(0xFFA0A0A0);
		p.setStyle(Paint.Style.FILL);
		drawText("復讐の夜明け",110,220);
		p.setColor(0xFFFFFFFF);
		p.setStyle(Paint.Style.STROKE);
		drawText("復讐の夜明け",110,220);
		p.setColor(0xFFA0A0A0);
		p.setStyle(Paint.Style.FILL);
		drawText("～ミッドガルド大陸～",10,330);
		p.setColor(0xFFFFFFFF);
		p.setStyle(Paint.Style.STROKE);
		drawText("～ミッドガルド大陸～",10,330);
	}

	public void mapStoryDraw(){
		p.setTextSize(24);
		p.setColor(0xFFFF5050);
		p.setColor(0xA0000000);
		drawFillRect(20, 40, 400, 400);
		p.setColor(0xFF500050);
		drawRect(20, 40, 400, 400,5);
		p.setTextSize(36);
		p.setColor(0xFFFFFFFF);
		p.setShadowLayer( 2.0f, 3,3,0xFFA0A0A0);
		drawText("< STORY >",110,75);
		p.setTextSize(20);
		p.setShadowLayer(0,3,3,0xFF505050);
		
		drawTapButton();
		
		drawText("STORY",1,25);
	}

	public void mapEventDraw(){
		p.setTextSize(24);
		p.setColor(0xFFFF5050);
			
		drawBitmapScale(LichView.dMap[LichView.selMap].mapImg,0,0,2f);
		
		drawText("EVENT",1,25);
		
		chr_x=50;
		chr_y=430;
		chrMode=0;
		
		p.setColor(0x8050FF50);
		drawFillRect(20, 345, 760, 125);
		p.setColor(0xFF50FF50);
		drawRect(20, 345, 760, 125,5);
		p.setTextSize(40);
		p.setColor(0xFF5050FF);
		p.setShadowLayer( 3.0f, 3,3,0xFF505050);
		drawText("イベント会話　その"+LichView.tapCnt,50,400);
		p.setShadowLayer(0,3,3,0xFF505050);
		
		drawTapButton();
	}

}
