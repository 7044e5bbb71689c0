package jp.co.calvotor.FallenRealms;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;

public class LichDraw {
	private String TAG = "LichDraw.java";
	
	private SurfaceHolder holder = null;
	public Canvas c = null;
	
	public long fadeIn;

	public Bitmap titlePlate;
	public Bitmap multiWinTab1;
	private Bitmap win3Line;
	private Bitmap win3kado;

	private Bitmap icon_gift_0;
	private Bitmap icon_gift_2;
	private Bitmap icon_frendpapaya_0;
	private Bitmap icon_frendpapaya_2;
	private Bitmap icon_friendAdd_0;
	private Bitmap icon_friendAdd_2;
	private Bitmap icon_friendList_0;
	private Bitmap icon_friendList_2;
	private Bitmap icon_friendApply_0;
	private Bitmap icon_friendApply_2;
	private Bitmap icon_friendWait_0;
	private Bitmap icon_friendWait_2;

	public Bitmap[][][] jobImg;

	public Bitmap titleBg;
	public Bitmap segaLogo;
	public Bitmap segaLogoS;
	public Bitmap titleImg;
	public Bitmap startImg;

	float wCmp,hCmp;
	float sw,sh;
	int ox, oy;
	
	public Paint p;
	
	public int vfps = 0;
	public int vfpsCnt = 0;
	public long vfpsTime;

	public boolean errorBack = false;
	public long errorBackTime = 0;

	void drawGuildTab(){
		int[][] tabPos = new int[6][2];
		for(int i=0; i< tabPos.length;i++){
			tabPos[tabPos.length-1 - i][0] = 800-64-i*76;
			tabPos[tabPos.length-1 - i][1] = 10+8;
		}		
		drawBitmap(multiWinTab1,tabPos[0][0]-26,0);
		drawBitmap(icon_gift_2,tabPos[0][0],tabPos[0][1]);
		drawBitmap(icon_frendpapaya_2,tabPos[1][0],tabPos[1][1]);
		drawBitmap(icon_friendAdd_2,tabPos[2][0],tabPos[2][1]);
		drawBitmap(icon_friendList_2,tabPos[3][0],tabPos[3][1]);
		drawBitmap(icon_friendApply_2,tabPos[4][0],tabPos[4][1]);
		drawBitmap(icon_friendWait_2,tabPos[5][0],tabPos[5][1]);

		if( LichView.subStat == 88) {
			drawBitmap(icon_gift_0,tabPos[0][0],tabPos[0][1]);
		}else if(LichView.subStat == 22) {
			drawBitmap(icon_frendpapaya_0,tabPos[1][0],tabPos[1][1]);
		}else if(LichView.subStat == 25) {
			drawBitmap(icon_friendAdd_0,tabPos[2][0],tabPos[2][1]);
		}else if(LichView.subStat == 23) {
			drawBitmap(icon_friendList_0,tabPos[3][0],tabPos[3][1]);
		}else if(LichView.subStat == 24) {
			drawBitmap(icon_friendApply_0,tabPos[4][0],tabPos[4][1]);
		}else if(LichView.subStat == 26) {
			drawBitmap(icon_friendWait_0,tabPos[5][0],tabPos[5][1]);
		}
	}

	public void sceneTitleDraw(String mes){
		drawBitmap(titlePlate, 0,0);
		p.setColor(0xFFFEE47C);
		p.setTextSize(20.0f);
		drawTextCenterX(mes, 100, 47);
	}

	public float lock(SurfaceHolder h) {
		this.holder = h;
		if(this.holder == null){
			return 0.0f;
		} else {

			c = this.holder.lockCanvas();
			c.drawColor(0xFF000000);

			p.setColor(0xFF503000);

			if (LichView.suspend == false) {
				if (sw == 0) {
					sw = c.getWidth();
					if (sh != 0 && sw < sh) {
						float tmpsh = sw;
						sw = sh;
						sh = tmpsh;
					}
				}

				if (sh == 0) {
					sh = c.getHeight();
					if (sw != 0 && sw < sh) {
						float tmpsh = sw;
						sw = sh;
						sh = tmpsh;
					}
				}
				wCmp = sw / 800f;
				hCmp = sh / 480f;

				// Keep the 800x480 aspect ratio and center it with an offset
				if (wCmp > hCmp) {
					ox = (int) (((float) sw - (800f * hCmp)) / (hCmp * 2f));
					oy = 0;
					wCmp = hCmp;
				} else {
					ox = 0;
					oy = (int) (((float) sh - (480f * wCmp)) / (wCmp * 2f));
					hCmp = wCmp;
				}
			}
			c.scale(wCmp, hCmp);
			p.setAntiAlias(true);
			fFlg = true;
			if(false == fFlg){
				Log.d(TAG, "FontSet");
				Typeface tf = Typeface.createFromAsset(LichView.r.getAssets(),
						"SEGA_KakuGothicRoman.TTF");
				Log.d(TAG, "FontSet"+"---------" + tf.getStyle() + "   "
						+ tf.hashCode() + "   " + tf.toString());
				p.setTypeface(tf);

				fFlg=true;
				Log.d(TAG, "FontSet"+"  END");
			}
		}
		return wCmp;
	}
	private static boolean fFlg;
	public void unlock(SurfaceHolder h) {

		this.holder = h;
		
		if(errorBack){
			long dTime = errorBackTime - LichView.nowTime;
			if(dTime < 0)errorBack = false;
			else{
				LichView.win3.setWindow2(180, 180, 400+40, 100+20, 2, 0, 0, 0);
				if(dTime < 1000){
					int col = (int)((dTime)*255/1000f) << 24;
					p.setColor(0x00ffffff | col);
					Log.d("Color","col="+col);
				}else p.setColor(0xFFffffff);
				LichView.win3.drawWindow3();
				p.setTextSize(18);
				if(LichView.chr[0].current != 2){
					drawTextCenterX("Server connection timed out" 
							, 800/2, 215);
					drawTextCenterX("Server connection disconnected to save data." 
							, 800/2, 245);
					drawTextCenterX("You have returned to base." 
							, 800/2, 265);
				}else{
					drawTextCenterX("Server connection timed out"
							, 800/2, 215);
					drawTextCenterX("Server connection disconnected to save data." 
							, 800/2, 255);
				}
			}
		}

		Runtime runtime = Runtime.getRuntime();
	    int total = (int)(runtime.totalMemory() / 1024);
	    int free = (int)(runtime.freeMemory() / 1024);
	    int use = (int)((runtime.totalMemory() - runtime.freeMemory()) / 1024);
	    long nativeHeapSize=Debug.getNativeHeapAllocatedSize()/1024;
	    if(LichView.mlh[LichView.appStatN][LichView.subStat] < use)LichView.mlh[LichView.appStatN][LichView.subStat] = use;
	    
		if(LichView.nowLoading2)nowLoadingDraw2();
		if(LichView.nowLoading)nowLoadingDraw();
		if(fadeIn > 0)fadeInDraw();

		p.setColor(0xFF909090);
		if((vfpsTime+1000) <= LichView.nowTime){
			vfps = vfpsCnt;
			vfpsCnt=0;
			vfpsTime=LichView.nowTime;
		}
		vfpsCnt++;


		p.setTextSize(18);
		p.setColor(0xFF000000);
		
		// Black out the margins around the 800x480 area
		drawFillRect(-400,-100,400,580+100);
		drawFillRect(800,-100,400,580+100);
		drawFillRect(-100,-400,800+200,400);
		drawFillRect(-100,480,800+200,400);
		this.holder.unlockCanvasAndPost(c);
	}
	
	public void errorDraw(){
		if((LichView.errorMode == 4 && LichView.tutorialMode == 0 && LichView.appStatN >= 10)||LichView.errorMode<1)return;
		LichView.win2.drawWindow2();
		p.setColor(0xFFFFFFFF);
		p.setTextSize(18);
		p.setShadowLayer(0.0F, 3.0F, 3.0F, 0xffff0000);
		
		if( LichView.errorMode == 1 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Under Maintenance",800/2,100);
				drawTextCenterX("Fallen Realms is currently under maintenance.",800/2,140);
				drawTextCenterX("Please wait.",800/2,160);
				drawTextCenterX("Check the website for maintenance information.",800/2,200);
			}else{
				drawTextCenterX("メンテナンス中",800/2,100);
				drawTextCenterX("「Fallen Realms」は、現在メンテナンス中です。",800/2,140);
				drawTextCenterX("しばらくお待ちください。",800/2,160);
				drawTextCenterX("WEBサイトには、メンテナンスの情報を記載してあります。",800/2,200);
			}
		}else if( LichView.errorMode == 2 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Error",800/2,100);
				drawTextCenterX("Please upgrade to the latest version then restart the application.",800/2,140);
				drawTextCenterX("We apologize for the inconveniences.",800/2,160);
			}else{
				drawTextCenterX("バージョンエラー",800/2,100);
				drawTextCenterX("アプリケーションが",800/2,140);
				drawTextCenterX("最新ではありません。",800/2,160);
				drawTextCenterX("申し訳ございませんが",800/2,200);
				drawTextCenterX("最新のバージョンに",800/2,220);
				drawTextCenterX("バージョンアップしてから",800/2,240);
				drawTextCenterX("起動してください。",800/2,260);
			}
		}else if( LichView.errorMode == 3 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Error",800/2,100);
				drawTextCenterX("This Papaya account has changed.",800/2,140);
				drawTextCenterX("Please re-start the game.",800/2,160);
			}else{
				drawTextCenterX("アカウントエラー",800/2,100);
				drawTextCenterX("Papaya accountが変更されました。",800/2,140);
				drawTextCenterX("ゲームを再起動してください。",800/2,160);
			}
		}else if( LichView.errorMode == 5 ){
			if( LichView.userLang == 0 ){
				drawTextCenterX("Unable to load user data from Papaya",800/2,140);
				drawTextCenterX("Please restart Fallen Realms",800/2,160);
			}else{
				drawTextCenterX("Papaya ログイン",800/2,100);
				drawTextCenterX("Papaya ログインが失敗しました。",800/2,140);
				drawTextCenterX("ゲームを再起動してください。",800/2,160);
			}
		}else{
			if( LichView.userLang == 0 ){
				drawTextCenterX("Error",800/2,100);
				drawTextCenterX("A communication error occurred.",800/2,140);
			}else{
				drawTextCenterX("エラー",800/2,100);
				drawTextCenterX("通信処理中に、エラーが発生しました。",800/2,140);
			}
		}
		
		drawTextRightX("Status="+LichView.error+","+LichView.appStatN+","+LichView.appStat+","+LichView.subStat+","+HttpCommunication.ste[0].getLineNumber(),800/2+300,425);
		drawTapButton();
	}

	public final void drawLine(int sx,int sy, int ex,int ey) {
		int lx1 = sx + ox;
		int ly1 = sy + oy;
		int lx2 = ex + ox;
		int ly2 = ey + oy;
		c.drawLine(lx1, ly1, lx2, ly2, p);
	}
	
	public final void drawRect2(int sx,int sy, int wid,int hei,int stw) {
		Bitmap Tmp;

		Rect rect = new Rect();
		
		rect.left 		= ox + sx;
		rect.top 		= oy + sy;
		rect.right 		= wid+sx + ox;
		rect.bottom = hei+sy + oy;

		if(wid > 400+66){
			final int bwid = win3Line.getWidth();
			drawBitmap(win3Line, sx,sy-11);
			drawBitmapRect(win3Line, sx+bwid,sy-11,wid-bwid,win3Line.getHeight());

			Matrix m = new Matrix();
			m.preScale(1, -1);
			Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m, false);
			drawBitmap(Tmp, sx,sy-11+hei);
			drawBitmapRect(Tmp, sx+bwid,sy-11+hei,wid-bwid,Tmp.getHeight());
			Tmp.recycle();
		}else{
			drawBitmapRect(win3Line, sx,sy-11,wid,win3Line.getHeight());
			
			Matrix m = new Matrix();
			m.preScale(1, -1);
			Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m, false);
			drawBitmapRect(Tmp, sx,sy-11+hei,wid,Tmp.getHeight());
			Tmp.recycle();
		}
		
		Matrix m = new Matrix();
		m.postRotate(-90);
		Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m, false);
		drawBitmapRect(Tmp, sx-11,sy,Tmp.getWidth(),hei);
		Tmp.recycle();
		
		Matrix m1 = new Matrix();
		m1.postRotate(90);
		Tmp = Bitmap.createBitmap(win3Line, 0, 0, win3Line.getWidth(), win3Line.getHeight(), m1, false);
		drawBitmapRect(Tmp, sx-11+wid,sy,Tmp.getWidth(),hei);
		Tmp.recycle();
		
		drawBitmapCenter(win3kado, sx+1,sy+1);
		
		Matrix m2 = new Matrix();
		m2.preScale(-1, -1);
		Tmp = Bitmap.createBitmap(win3kado, 0, 0, win3kado.getWidth(), win3kado.getHeight(), m2, false);
		drawBitmapCenter(Tmp, sx+wid-1,sy+hei-1);
		Tmp.recycle();
		
		Matrix m3 = new Matrix();
		m3.preScale(-1, 1);
		Tmp = Bitmap.createBitmap(win3kado, 0, 0, win3kado.getWidth(), win3kado.getHeight(), m3, false);
		drawBitmapCenter(Tmp, sx+wid-1,sy+1);
		Tmp.recycle();
		
		Matrix m4 = new Matrix();
		m4.preScale(1, -1);
		Tmp = Bitmap.createBitmap(win3kado, 0, 0, win3kado.getWidth(), win3kado.getHeight(), m4, false);
		drawBitmapCenter(Tmp, sx+1,sy+hei-1);
		Tmp.recycle();
	}

	public final void drawRect(int sx,int sy, int wid,int hei,int stw) {
		Rect rect = new Rect();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(stw);
		rect.left 		= ox + sx;
		rect.top 		= oy + sy;
		rect.right 		= wid+sx + ox;
		rect.bottom 	= hei+sy + oy;
		c.drawRect(rect, p);
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(1);
	}
	
	public final void drawFillRect(int sx,int sy, int wid,int hei) {
		p.setStyle(Paint.Style.FILL);
		Rect rect = new Rect();
		rect.left 		= ox + sx;
		rect.top 		= oy + sy;
		rect.right 		= wid+sx + ox;
		rect.bottom 	= hei+sy + oy;
		c.drawRect(rect, p);
		p.setStyle(Paint.Style.FILL);
	}

	public final void drawBitmap(Bitmap bimg, float px, float py) {
		if(bimg == null){
			return;
		}
		float x = (ox + px);
		float y = (oy + py);
		try {
			c.drawBitmap(bimg, x, y, p);
		}catch(Exception e) {
			// drawing failures are ignored
		}
	}
	
	public final void drawBitmapCenter(Bitmap bimg, float cx, float cy) {
		if(bimg == null){
			return;
		}
		
		drawBitmap(bimg, cx-(bimg.getWidth()/2), cy-(bimg.getHeight()/2));
	}
	
	public final void drawBitmapScale2(Bitmap bimg, float px, float py, float wsc, float hsc) {
		if(bimg == null){
			return;
		}
		
		float x = (ox + px);
		float y = (oy + py);

		Rect src = new Rect();
		Rect dst = new Rect();
		
		src.left = 0;
		src.top = 0;
		src.right = bimg.getWidth();
		src.bottom = bimg.getHeight();
		
		dst.left = (int)x;
		dst.top = (int)y;
		dst.right = (int)((bimg.getWidth()*wsc)+x);
		dst.bottom = (int)((bimg.getHeight()*hsc)+y);
		
		try {
			c.drawBitmap(bimg, src, dst, p);
		}catch(Exception e) {
			// drawing failures are ignored
		}
		
	}
	
	public final void drawBitmapRect(Bitmap bimg, float px, float py, float wid, float hei) {
		if(bimg == null){
			return;
		}
		
		float x = (ox + px);
		float y = (oy + py);

		int w = (int)wid;
		int h = (int)hei;
		
		Rect src = new Rect();
		Rect dst = new Rect();
		
		src.left = 0;
		src.top = 0;
		src.right = w;
		src.bottom = h;
		
		dst.left = (int)x;
		dst.top = (int)y;
		dst.right = (int)(wid+x);
		dst.bottom = (int)(hei+y);
		
		try {
			c.drawBitmap(bimg, src, dst, p);
		}catch(Exception e) {
			// drawing failures are ignored
		}
		
	}
	
	public final void drawBitmapScaleCenter(Bitmap bimg, float px, float py, float scale) {
		drawBitmapScale2(bimg, px-((bimg.getWidth()*scale)/2), py-((bimg.getHeight()*scale)/2), scale, scale);
	}
	
	public final void drawBitmapScale(Bitmap bimg, float px, float py, float scale) {
		if(bimg == null){
			return;
		}
		
		drawBitmapScale2(bimg, px, py, scale, scale);
	}
	
	public final void drawText(String mes, float tx, float ty) {
		float x = (ox + tx);
		float y = (oy + ty);
		c.drawText(mes, x, y, p);
	}

	public final float drawTextCenterX(String mes, float tx, float ty) {
		float x = (ox + tx - (p.measureText(mes)/2f));
		float y = (oy + ty);
		
		c.drawText(mes, x, y, p);
		return x-ox;
	}

	public final void drawTextRightX(String mes, float tx, float ty) {
		float x = (ox + tx - (p.measureText(mes)));
		float y = (oy + ty);
		
		c.drawText(mes, x, y, p);
	}

	void delImg(Bitmap img){
		if(img != null)img.recycle();
	}
	
	public void delTitleImg1(){
		delImg(titleImg );
		delImg(titleBg );
		delImg(startImg );
		delImg(segaLogoS );
		delImg(segaLogo );
	}
	
	public void delTitleImg2(){
		int i,j,k;
		for(k=0;k<3;k++){
			for(j=0;j<2;j++){
				for(i=0;i<3;i++){
					delImg(jobImg[k][j][i] );
				}
			}
		}
	}

}
