/*
 * Builds a window made of several screens, each with its own tap buttons and drawable objects. It
 * shows one screen at a time and switches screens when a button is pressed. The constructor
 * creates one WindowClass per screen, fills screens 0 and 1 with fixed contents in init(), and
 * then activates screen 0's buttons. exec() passes the touch point to the current screen, whose
 * ButtonClass entries test the shared LichView.tb buttons and call buttonExec(), which sets
 * nextScreenMode or destroyWindow. When screenMode changes, the new screen's init() runs so that
 * only its buttons respond.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

/**
 * 汎用ウィンドウ基底クラス
 *
 */
public class PublicWindow {

	HttpCommunication httpCom = new HttpCommunication();

	Activity aCon;
	private Canvas c;
	Paint p;
	public boolean destroyWindow = false;
	private int screenNum;	//画面数
	private int tabNum;
	private int screenMode = 0;
	/**
	 * Target screen written by buttonExec(); it starts at 0, so a press that sets nothing leaves
	 * screenMode unchanged and causes no re-init.
	 */
	private int nextScreenMode;

	public WindowClass[] windowClass;


	/**
	 * Each array is read per screen and needs at least screenNum entries; init() also needs
	 * screenNum >= 2, screen 0 with at least 2 buttons and 3 objects, and screen 1 with at least 1
	 * button and 2 objects, or it throws ArrayIndexOutOfBoundsException.
	 */
	public PublicWindow(int screenNum, int[] windowType, int[] buttonNum, int[] objectNum, int tabNum) {
		// The activity, paint and canvas are taken from LichView, so LichView.lcDraw must already
		// exist; any text settings made through p are shared with other drawing.
		aCon = LichView.aCon;
		p = LichView.lcDraw.p;
		c = LichView.lcDraw.c;

		//窓を生成
		this.screenNum = screenNum;
		this.tabNum = tabNum;
		windowClass = new WindowClass[this.screenNum];
		for( int i = 0; i < windowClass.length; i++ ) {
			windowClass[i] = new WindowClass(windowType[i], buttonNum[i], objectNum[i]);
		}

		// Contents must be filled before windowClass[0].init(), because that call registers each
		// button at its x, y and index, which stay 0 until init() sets them.
		init();

		windowClass[0].init();
	}




	public void exec(int ctcx, int ctcy) {
		windowClass[screenMode].exec(ctcx, ctcy);
	}


	public void draw() {
		windowClass[screenMode].draw();


	}


	public final void drawBitmap(Bitmap bimg, float x, float y) {
		LichView.lcDraw.drawBitmap(bimg, x, y);
	}

	public final void drawBitmapCenter(Bitmap bimg, float cx, float cy) {
		LichView.lcDraw.drawBitmapCenter(bimg, cx, cy);
	}

	public final void drawText(String mes, float tx, float ty) {
		LichView.lcDraw.drawText(mes, tx, ty);
	}

	public final float drawTextCenterX(String mes, float tx, float ty) {
		return LichView.lcDraw.drawTextCenterX(mes, tx, ty);
	}

	public final void drawLine(int sx ,int sy ,int ex ,int ey) {
		LichView.lcDraw.drawLine(sx, sy, ex, ey);
	}

	public final void drawRect(int sx,int sy,int wid,int hei,int stw) {
		LichView.lcDraw.drawRect(sx, sy, wid, hei, stw);
	}

	public final void drawFillRect(int sx,int sy,int wid,int hei) {
		LichView.lcDraw.drawFillRect(sx, sy, wid, hei);
	}



	private void init() {

		windowClass[0].buttonClass[0].x = 300;
		windowClass[0].buttonClass[0].y = 300;
		windowClass[0].buttonClass[0].index = 23;
		windowClass[0].buttonClass[1].x = 500;
		windowClass[0].buttonClass[1].y = 300;
		windowClass[0].buttonClass[1].index = 37;

		windowClass[0].objectClass[0].objectType = 0;
		windowClass[0].objectClass[0].posType = 1;
		windowClass[0].objectClass[0].x = 100;
		windowClass[0].objectClass[0].y = 100;
		windowClass[0].objectClass[0].bmp = LichView.resLoad(R.drawable.treature_box_0);
		windowClass[0].objectClass[1].objectType = 1;
		windowClass[0].objectClass[1].posType = 0;
		windowClass[0].objectClass[1].x = 500;
		windowClass[0].objectClass[1].y = 200;
		windowClass[0].objectClass[1].str = "mojiretu1";
		windowClass[0].objectClass[1].size = 18;
		windowClass[0].objectClass[1].color = 0xFFFFFFFF;
		windowClass[0].objectClass[1].turnString = false;
		windowClass[0].objectClass[2].objectType = 1;
		windowClass[0].objectClass[2].posType = 0;
		windowClass[0].objectClass[2].x = 500;
		windowClass[0].objectClass[2].y = 300;
		windowClass[0].objectClass[2].str = "str2";
		windowClass[0].objectClass[2].size = 18;
		windowClass[0].objectClass[2].color = 0xFFFFFFFF;
		windowClass[0].objectClass[2].turnString = false;

		windowClass[1].buttonClass[0].x = 500;
		windowClass[1].buttonClass[0].y = 300;
		windowClass[1].buttonClass[0].index = 37;

		windowClass[1].objectClass[0].objectType = 0;
		windowClass[1].objectClass[0].posType = 1;
		windowClass[1].objectClass[0].x = 100;
		windowClass[1].objectClass[0].y = 100;
		windowClass[1].objectClass[0].bmp = LichView.resLoad(R.drawable.treature_box_0);
		windowClass[1].objectClass[1].objectType = 1;
		windowClass[1].objectClass[1].posType = 1;
		windowClass[1].objectClass[1].x = 500;
		windowClass[1].objectClass[1].y = 100;
		windowClass[1].objectClass[1].str = "strstrstr3";
		windowClass[1].objectClass[1].size = 18;
		windowClass[1].objectClass[1].color = 0xFF0000FF;
		windowClass[1].objectClass[1].turnString = false;

		Log.d("PublicWindow", "init()");
	}


	/**
	 * Maps a pressed button's index to an action for the current screen: index 37 closes on screen
	 * 0 but returns to screen 0 on screen 1, and other indexes do nothing.
	 */
	private void buttonExec(int index, int ctcx, int ctcy) {

		if( this.screenMode == 0 ) {		//画面1

			if( index == 23 ) {
				nextScreenMode = 1;
			}
			if( index == 37 ) {
				destroyWindow = true;
			}

		}
		else if( this.screenMode == 1 ) {		//画面2

			if( index == 37 ) {
				nextScreenMode = 0;
			}

		}

	}


	//--------------------------------------------------------------------------------------------------------------------------------
	// ウィンドウクラス
	//--------------------------------------------------------------------------------------------------------------------------------
	private class WindowClass {

		private Win window = new Win(aCon, p, true);

		private int windowType;		//窓の種類
		int window_x;		//窓の左の座標
		int window_y;		//窓の上の座標
		int window_width;	//窓の横幅
		int window_height;	//窓の縦幅

		private ButtonClass[] buttonClass;
		public ObjectClass[] objectClass;


		WindowClass(int windowType, int buttonNum, int objectNum) {
			this.windowType = windowType;

			buttonClass = new ButtonClass[buttonNum];
			for( int i = 0; i < buttonClass.length; i++ ) {
				buttonClass[i] = new ButtonClass();
			}
			objectClass = new ObjectClass[objectNum];
			for( int i = 0; i < objectClass.length; i++ ) {
				objectClass[i] = new ObjectClass();
			}
		}

		/**
		 * Runs when this screen becomes current; it switches off every shared tap button and then
		 * re-enables only this screen's, so the previous screen's buttons stop reacting.
		 */
		public void init(){

			//タップボタン設定
			LichView.tapButtonUse(-1, false);	//tb[]の（見えてようが)見えているボタンをすべて使用しない（消さないけどタップしても反応しない状態にする）
			for( int i = 0; i < buttonClass.length; i++ ) {
				buttonClass[i].setButton();
			}
		}


		public void exec(int ctcx, int ctcy) {
			for( int i = 0; i < buttonClass.length; i++ ) {
				// Stops at the first pressed button, which keeps one action per touch and avoids
				// testing the old screen's remaining buttons after a press has switched screens.
				if( buttonClass[i].exec(ctcx, ctcy) ) {
					break;
				}
			}
		}


		public void draw() {

			//オブジェクト描画
			for( int i = 0; i < objectClass.length; i++ ) {
				objectClass[i].draw();
			}
			LichView.lcDraw.drawTapButton();

		}
	}


	//--------------------------------------------------------------------------------------------------------------------------------
	// ボタンクラス
	//--------------------------------------------------------------------------------------------------------------------------------
	private class ButtonClass {

		int x, y;
		int index;	//ボタン機能種類

		private void setButton() {
			// Centers the button at x, y with a 1x1 size, which applies only when it has no image,
			// adds a 5-pixel hit margin on each side, and uses lcDraw's offset.
			LichView.tb[index].setButtonDrawCenter(x, y, 1, 1, 5, 5, LichView.lcDraw.ox, LichView.lcDraw.oy);
			LichView.tapButtonUse(index, true);
		}

		private boolean exec(int ctcx, int ctcy) {
			if( LichView.tb[index].pushButton(ctcx, ctcy) ) {

				buttonExec(index, ctcx, ctcy);

				// Example: on screen 0, pressing index 23 sets nextScreenMode to 1, so screenMode
				// becomes 1 and screen 1's init() enables only button 37.
				if( screenMode != nextScreenMode ) {
					screenMode = nextScreenMode;
					windowClass[screenMode].init();
				}
				return true;
			}
			return false;
		}


	}


	//--------------------------------------------------------------------------------------------------------------------------------
	// オブジェクトクラス
	//--------------------------------------------------------------------------------------------------------------------------------
	private class ObjectClass {
		int objectType;		//オブジェクトの種類（０・・・画像、１・・・文字列）
		int posType;		//オブジェクトの座標の定め方
		int x, y;
		Bitmap bmp;
		String str;
		int color;
		int size;
		boolean turnString;

		/**
		 * Type 0 draws bmp with its top-left corner at x, y; any other type draws str at x, y
		 * after setting the shared paint's size and color, which stay set afterwards.
		 */
		private void draw() {
			if( objectType == 0 ) {	//画像
				drawBitmap(bmp, x, y);
			}
			else {	//文字列
				p.setTextSize(size);
				p.setColor(color);
				drawText(str, x, y);
			}
			Log.d("PublicWindow", "draw()");
		}
	}


}
