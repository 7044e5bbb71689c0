package jp.co.calvotor.FallenRealms;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;

public class LichDraw {
	public Canvas c=null;		// キャンバス
	public Paint p;
	int ox;
	int oy;
	public float scy;
	public int wakuWidth;			// windowのwidth
	public int wakuHeight;			// windowのheight
	public Bitmap faceFrame;			// 顔のフレーム
	public Bitmap mainBg;			// main bg
	public Bitmap multiWindow;
	public int enoughBrave;
	public Bitmap	drumGradUp , drumGradDown;
	public Bitmap[] iconSkill;		// skillのアイコン用配列
	public Bitmap[][] faceImg;		// 顔画像
	public int effectAnimeCnt;	// effect再生用カウンタ
	
	String[] strArray;	// 文字列
	// テロップ表示
	private void eventTelop(String top, String botom, float mAnim, int baseColor, int txtColor, int kageColor, int lineColor) {
		int x , x2 , y , wid , color;
		if( this.effectAnimeCnt < 5 ) {
			this.effectAnimeCnt = 5;
		}
			
		int setAnime = (int) (this.effectAnimeCnt* mAnim);
		if( setAnime < 50 ) {
			// 背景
			p.setTextSize(40);
			if( setAnime < 5 ) {
				x = -1800;
				y = -150;
				color = baseColor;
				x2 = x;
			} else if( setAnime < 15 ) {
				int c = setAnime - 5;
				x = -800 + c *80;
				x2 = 800 - c *80;
				y = 150;
				color = baseColor| 0xFF000000;
			} else if( setAnime < 40 ) {
				x = 0;
				x2 = 0;
				y = 150;
				color = baseColor| 0xFF000000;
			} else {
				x = 0;
				x2 = 0;
				y = 150;
				int c = setAnime - 39;
				color = baseColor| ((255-c*25)<<24);
			}
			wid = 800;
			p.setColor( color );
			this.drawFillRect( x , y  , wid, 75 );
			p.setColor( color );
			this.drawFillRect( x2 , y +150-75  , wid, 75 );
			p.setColor( lineColor | ((int) color & 0xFF000000));
			p.setStrokeWidth(3);
			this.drawLine(x, y , x+ wid , y  );
			this.drawLine(x2, y+150 , x2 + wid ,y+150  );
			
			// 文字（縁取り → 本体）
			p.setStyle(Paint.Style.STROKE);
			color= kageColor | ((int) color& 0xFF000000);
			p.setColor( color );
			p.setStrokeWidth(8);
			this.drawTextCenterX(top, x+400, y+66);
			this.drawTextCenterX(botom, x2+400, y+113);
			p.setStyle(Paint.Style.FILL);
			p.setStrokeWidth(2);
			color=txtColor | ((int) color & 0xFF000000);
			p.setColor( color );
			this.drawTextCenterX(top, x+400, y+66);
			this.drawTextCenterX(botom, x2+400, y+113);
		}
	}
	// --------------------------------------------------
	// アチーブ表示
	// --------------------------------------------------
	private void achievemntDraw() {
		if( LichView.unlockAchievement )
		{
			if( LichView.unlockImage != null)
			{
				int  time =255;
				if( LichView.unlockFrameCount < 44 )
					time =255;
				else
					time =255 -(LichView.unlockFrameCount -44)*255/15;
				
				
				p.setColor(time<<24 | 0xFFFFFF );
				
				LichView.win2.drawWindow3();
				
				p.setTextSize( 18 );
				p.setShadowLayer(0, 0, 0, 0 );
				this.drawBitmap( LichView.unlockImage , 402+23 , 23 );
				this.drawText( LichView.unlockMessage  , 400+25+90 , 43 );
				this.drawText( LichView.unlockMessage2 , 400+25+90, 63 );
				this.drawText( LichView.unlockMessage3 , 400+25+90 ,83 );
				if( LichView.unlockFrameCount < 59 )
				{
					LichView.unlockFrameCount++;
				}
				else
				{
					LichView.unlockAchievement = false;
					LichView.unlockImage.recycle();
					LichView.unlockImage=null;
				}
			}
		}
	}	
	
	// --------------------------------------------------
	// スキルのターゲット選択画面描画
	// --------------------------------------------------
	public void skillTargetSelect() {
		// BG描画
		if( mainBg!=null )
			this.drawBitmap( mainBg , 0 ,0 );
	
		int[] chrkizoukaX = new int[3];
		chrkizoukaX[2] = 630;
		
		if( LichView.partyCnt == 2 ) {
			chrkizoukaX[0] = 170;
			chrkizoukaX[1] = 400;
		} else if( LichView.partyCnt == 1 ) {
			chrkizoukaX[1] = 400+110;
			chrkizoukaX[0] = 290;
		} else {
			chrkizoukaX[0] = 400;
		}

		LichView.win2.drawWindow2();

		p.setTextSize(18);
		p.setColor(0xFFFFFFDD);
		String skillName = "" ;
		try{
			skillName = LichView.useSkill[LichView.actNo].name;
			this.drawTextCenterX( skillName , 400 , 42+25 );
		}catch(Exception e)
		{}
		// 説明文
		String detail = "";
		try {
			detail = LichView.useSkill[LichView.actNo].description;
			String[] des = detail.split("\\\\n");
			p.setColor(0xFFFFFFFF);
			for( int l = 0; l < des.length; l++ ) {
				this.drawTextCenterX( des[l] , 400 , 96 +l*20 );
			}
			if( LichView.userLang == 0 ) {
				this.drawTextCenterX( "Use on whom?", 400 ,110 +58);
			} else {
				this.drawTextCenterX( "誰に使用しますか？", 400 ,110 +58);
			}
		}catch (Exception e) {}
		
		// パーティーのレベル等
		for(int i = 0; i< LichView.partyCnt+1; i++ ) {
			if( LichView.chr[LichView.actNo].sex < 2 ) {
				this.drawBitmapCenter( this.faceFrame , chrkizoukaX[i] , 240 );
				this.drawBitmapCenter( this.faceImg[ LichView.chr[i].job][ LichView.chr[i].sex ] , chrkizoukaX[i] , 240 );
			}
			p.setColor(Color.WHITE);
			p.setShadowLayer(2, 2, 2, 0xFF000000);
			this.drawTextCenterX( LichView.chr[i].name , chrkizoukaX[i] , 312 );
			this.drawTextCenterX( "LV: " + (int) LichView.chr[i].level , chrkizoukaX[i] , 338 );
			this.drawTextCenterX( "HP: " + (int) LichView.chr[i].hp + "/" + (int) LichView.chr[i].hp_max , chrkizoukaX[i] , 365 );
			this.drawTextCenterX( "SP: " + (int) LichView.chr[i].sp + "/" + (int) LichView.chr[i].sp_max , chrkizoukaX[i] , 395 );
			p.setShadowLayer(0 , 2, 2, 0xFF000000);
		}
		
		this.sceneTitleDraw( "Skill" );
		
		this.drawTapButton();
	}

	
	
	
	
	
	// --------------------------------------------------
	// スキル選択画面描画
	// --------------------------------------------------
	public void skillSelectDraw( boolean tc ) {
		this.p.setTextSize(18);
		
		
		wakuHeight = 82;		// 項目一個の高さ
		wakuWidth = 500;
		final float wAnd = 1.45f;	// 表示領域の大きさ x
		int wid = wakuWidth;			// 項目一個の幅
		int hei = wakuHeight;	// 項目一個の高さ
		int init_y = 245;		// スクロール領域の中心Y
		final int scrlX = (400 + 63);
		final int faceX = 81;

		this.p.setShadowLayer(0, 3, 3, 0xFF505050);
		this.p.setColor(Color.WHITE);
		this.c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE );
		
		// BG描画
		if( mainBg!=null )
			this.drawBitmap( mainBg , 0 ,0 );
		this.drawBitmap( multiWindow , 13, 38);
		
		// 選択されたキャラ名
		p.setTextSize(18);
		p.setColor(0xFFFEFEB4);
		this.drawTextCenterX( LichView.chr[ LichView.actNo ].name , 400 , 100);

		// フェイスマーク
		if( LichView.chr[ LichView.actNo ].sex < 2 ) {
			this.drawBitmap( this.faceImg[LichView.chr[LichView.actNo].job][LichView.chr[LichView.actNo].sex] , faceX , 107);
		}
		
		int bairitsu = 3;
		p.setColor(0xFFFEFEFE);
		p.setShadowLayer(bairitsu, bairitsu, bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(bairitsu, -bairitsu, bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(bairitsu, -bairitsu, -bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(bairitsu, bairitsu, -bairitsu, 0xFFD87720);
		this.drawTextCenterX( "LV: " + (int) LichView.chr[LichView.actNo].level  , 120 , 210 );
		p.setShadowLayer(2, 2, 2, 0xFF000000);
		p.setColor(Color.WHITE);

	
		this.drawTextCenterX( "HP: " + (int) LichView.chr[LichView.actNo].hp + "/" + (int) LichView.chr[LichView.actNo].hp_max , 122, 275 );
		this.drawTextCenterX( "SP: " + (int) LichView.chr[LichView.actNo].sp + "/" + (int) LichView.chr[LichView.actNo].sp_max , 122, 299 );

		p.setTextSize(18);
		p.setColor(0xFFFFFFFF);
		
		int slNum = 0;
		// スキルの数を取得
		LichView.err = 42 ;
		if( LichView.actNo == 0 )
			slNum = LichView.chr0Skill.length;
		if( LichView.actNo == 1 )
			slNum = LichView.chr1Skill.length;
		if( LichView.actNo == 2 )
			slNum = LichView.chr2Skill.length;
		LichView.skillCnt = slNum;
		
		if( scy < 0 )
			scy = 0;
		if( scy > slNum * hei - hei )
			scy = slNum * hei - hei;
		
		LichView.selectSkill = (int) ((scy +(hei/2)) / hei);
		
		float mpx , mpy;
		mpx = scrlX- wid/2;
		mpy = init_y -hei/2 - scy;

		this.c.clipRect( ox + (scrlX-wid/2), oy +init_y - hei*wAnd, ox+ (scrlX+wid/2), oy+init_y + hei * wAnd, Region.Op.REPLACE );	
		this.p.setColor( 0xA0202020);
		this.drawFillRect(0, 0, 1000, 1000 );
		LichView.err = 425 ;
		for(int i = 0; i<slNum; i++ ) {
			try {
				this.p.setShadowLayer(0, 2, 2, 0xFF000000);
				String skillId = "";
				if( LichView.actNo == 0 )
					skillId = LichView.chr0Skill[i].skill_id;
				if( LichView.actNo == 1 )
					skillId = LichView.chr1Skill[i].skill_id;
				if( LichView.actNo == 2 )
					skillId = LichView.chr2Skill[i].skill_id;
				
				M_Skill m_sl = M_Skill.selectByPK(HttpCommunication.mSkill	, skillId );
				// 項目一個表示
				
				this.p.setColor(0xFFA9A9A9);
	
				this.drawLine( (int)mpx+5	, (int)mpy, (int)mpx+wid-10 , (int)mpy  );
				this.drawLine( (int)mpx+5	, (int)mpy + hei, (int)mpx+wid-10 , (int)mpy +hei );
				LichView.err = 4250 ;
				int kind=0;
				if( m_sl.available_job.equals("JB0001") )
					kind = 0;
				if( m_sl.available_job.equals("JB0002") )
					kind = 1;
				if( m_sl.available_job.equals("JB0003") )
					kind = 2;
				// アイコン
				this.drawBitmap( this.iconSkill[ kind ] , 28+ mpx , 11 + mpy);
				
				// 名前và説明
				LichView.err = 4251 ;
				if( m_sl.kind == 1 || m_sl.kind == 3 )
					this.p.setColor( 0xFFFFFFFF );
				else
					this.p.setColor( 0xFF646464 );
				this.p.setShadowLayer(2, 2, 2, 0xFF000000);
				if(  LichView.userLang == 0 ) {
					this.drawText( m_sl.name , 90 +mpx , 13+ 3 + mpy   );
					String detail = m_sl.description;
					strArray = detail.split("\\\\n");
					for( int l = 0; l < strArray.length; l++ ) {
						this.drawText(  strArray[l] , 73 +27 + mpx , 10+26 + mpy + l*20   );
					}
				} else {
					this.drawText( m_sl.name_jp , 90 +mpx , 13+ 3 + mpy   );
					String detail = m_sl.description_jp;
					strArray = detail.split("\\\\n");
					for( int l = 0; l < strArray.length; l++ ) {
						this.drawText( strArray[l] , 73 +27 + mpx , 10+26 + mpy + l*20   );
					}
				}
				this.drawTextRightX( "SP : " + (int) m_sl.skill_point , 475 + mpx , 76 + mpy  );
				this.p.setShadowLayer(0, 2, 2, 0xFF000000);
				
				LichView.err = 4253 ;
				mpy += hei;
			} catch (Exception e) {}
		}
		
		LichView.err = 43 ;
		// 上下のグラデーション
		this.drawBitmapScale2( (drumGradUp), mpx, init_y -hei*wAnd, (float)wid/drumGradUp.getWidth(), 1.0f);
		this.drawBitmapScale2( (drumGradDown), mpx, init_y +hei*wAnd -drumGradDown.getHeight(), (float)wid/drumGradDown.getWidth(), 1.0f);
		
		// カーソル
		if( tc ) {
			if( slNum > 0 ) {
				p.setColor( 0x80969696 );
				this.drawFillRect( (int) (5+mpx) , (int)(init_y - ((scy +(hei/2)) % hei))+1 , wid-10 ,hei -2);
			}
		}
		
		// スキルが無い場合
		if( slNum == 0 ) {
			p.setColor(Color.WHITE);
			this.p.setShadowLayer(2, 2, 2, 0xFF000000);
			if(  LichView.userLang == 0 ) {
				this.drawTextCenterX( "Empty", 400 ,init_y+8);
			} else {
				this.drawTextCenterX(   "ありません", 400 ,init_y+8);
			}
			this.p.setShadowLayer(0, 2, 2, 0xFF000000);
		}
		
		this.c.clipRect(0, 0, 1000, 1000, Region.Op.REPLACE );
		
		// スクロールバー +-
		this.p.setColor(0xFF000000);
		drawFillRect((int) (wid + mpx + 10), (int) (init_y - hei*wAnd), 10, (int) (hei*wAnd *2) );
		this.p.setColor(0xFFFFFFFF);
		this.drawRect((int) (wid + mpx + 10), (int) (init_y - hei*wAnd), 10, (int) (hei*wAnd *2) , 1);
		
		int scrlY;
		if( slNum <= 0 ) {
			scrlY = (int) (hei*wAnd *2);
		} else {
			scrlY = (int) (hei*wAnd *2 / slNum);
		}
		
		LichView.err = 44 ;
		
		int scrlPtY = (int) ((hei * 2 * wAnd - scrlY - 3) * scy / (slNum * hei - hei) + 2);
		
		for( int i = 0; i < 4; i++ ) {
			this.p.setColor( 0xFF000000 | (0x6B + i*0x25)<<16 );
			drawFillRect( (int)(wid + mpx + 10)+2+i, (int)(init_y - hei*wAnd)+ scrlPtY , 6-i , scrlY );
		}

		this.p.setColor( 0xFF5A5A5A );
		this.drawRect( (int)mpx , (int)( init_y - hei*wAnd ) , wid ,  (int) (hei*wAnd *2) , 2 );
		this.p.setColor( 0xFFA0A0A0 );
		this.drawRect( (int) mpx +1 , (int)( init_y - hei*wAnd ) +1 , wid - 2 ,  (int) (hei*wAnd *2) - 2 , 2 );
		this.drawRect2( (int) mpx , (int)( init_y - hei*wAnd ) , wid ,  (int) (hei*wAnd *2) , 2 );
		
		this.drawRect3( (int)mpx , (int)init_y , wakuWidth , wakuHeight);
		// 矢印
		drawBitmapScale( LichView.tb[28].getImage() , mpx-12 , init_y-21 , 0.5f );
		drawBitmapScale( LichView.tb[27].getImage() , wid+mpx-12 , init_y-21 , 0.5f );
		
		this.p.setShadowLayer(0, 3, 3, 0xFF505050);
		LichView.err = 45 ;
		if( this.enoughBrave > 0 ) {
			LichView.win2.drawWindow2();
			if( this.enoughBrave < 25 ) {
				p.setColor( Color.WHITE );
				this.enoughBrave++;
			} else {
				p.setColor( Color.TRANSPARENT );
				this.enoughBrave = 0;
			}
			this.p.setShadowLayer(2, 2, 2, 0xFF000000);
			if( LichView.userLang == 0 ) {
				this.drawTextCenterX( "Not enough SP." , 505 , 128+277 );
			} else {
				this.drawTextCenterX( "SP 不足" , 505 , 128+277 );
			}
			this.p.setShadowLayer(0, 3, 3, 0xFF505050);
		}
		
		this.sceneTitleDraw( "Skill" );
		
		this.drawTapButton();
	}
	
	
	
}
