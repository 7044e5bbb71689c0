/*
 * Holds one on-screen button: its images, its label, the rectangle it is drawn in, a larger
 * rectangle for hit testing, whether it is enabled, and whether it is being held.
 * setButtonDrawCenter() or setButtonDrawCoord() computes the drawn rectangle, and setButton() then
 * widens it by a margin into the hit rectangle; one of them must run before a touch can hit. Touch
 * points are shifted by ox, oy before testing. actionButton() sets the held state that
 * drawButton() uses to show img2 enlarged.
 */
package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
* タップボタンのクラス
**/
public class TapButton {



	private Bitmap img,simg;
	private Bitmap img2;
	boolean action = false;
	public int cx, cy;
	public int width, width2;
	public int height, height2;
	public int lx, ly, rx, ry;	//タップボタンの左上と右下の座標（相対座標）
	public int lx2, ly2, rx2, ry2;	//タップボタンの種類が変形するときのサイズ
	public int bcx, bcy;//判定領域の中心
	public int bwidth, bheight;//判定領域の幅・高さ
	public int bdx, bdy;
	public int blx, bly, brx, bry;	//判定ボタンの領域（相対座標）
	public boolean use;
	public int index;	//タップボタンの種類を参照するための変数
	public String bName;	//タップボタンの表示名
	public String bNameJp;	//タップボタンの表示名（日本語表記）
	private Bitmap stockImg1, stockImg2;

	int ox = 0, oy = 0;


	/**
	 * wid and hei apply only when img is null. Example: center (300, 300), size 1x1 and margin 5
	 * give a draw box of 300..301 and a hit box of 295..306 on both axes.
	 */
	public void setButtonDrawCenter(int x, int y, int wid, int hei, int dx, int dy, int lox, int loy) {

		ox = lox;
		oy = loy;
		cx = x;
		cy = y;


		if (img == null) {
			width  = wid;
			height = hei;

		} else {
			width = img.getWidth();
			height = img.getHeight();
		}
		// Integer halving puts the extra pixel of an odd size on the right or bottom: width 5 at
		// cx 100 gives lx 98 and rx 103.
		lx = cx - (width / 2);
		ly = cy - (height / 2);
		rx = lx + width;
		ry = ly + height;

		action = false;
		if(img2!=null) setButtonDrawCenter2();

		setButton(dx, dy);
	}
	public void setButtonDrawCenter2()
	{
		width2 = img2.getWidth();
		height2 = img2.getHeight();
		lx2 = cx - (width2 / 2);
		ly2 = cy - (height2 / 2);
		rx2 = lx2 + width2;
		ry2 = ly2 + height2;
	}

	public void setButtonDrawCoord(int x1, int y1, int x2, int y2, int dx, int dy, int lox, int loy) {

		ox = lox;
		oy = loy;

		cx = ((x2 - x1) / 2) + x1;
		cy = ((y2 - y1) / 2) + y1;

		width =  x2 - x1;
		height = y2 - y1;

		lx = x1;
		ly = y1;
		rx = x2;
		ry = y2;

		action = false;

		setButton(dx, dy);
	}

	/**
	 * The hit box is the draw box grown by dx and dy on each side, so each dimension grows by
	 * twice the margin.
	 */
	private void setButton(int dx, int dy) {


		bdx = dx;
		bdy = dy;
		bcx = cx;
		bcy = cy;
		bwidth  = width  + (dx * 2);
		bheight = height + (dy * 2);
		blx = lx - dx;
		bly = ly - dy;
		brx = rx + dx;
		bry = ry + dy;
	}

	public void changeButtonArea(int dx, int dy) {
		setButton(dx, dy);
	}

	public void drawButton(Canvas c, Paint p) {
		if (img != null) {
			// For index 4 while lcDraw.diveBefore is set, the pressed image is skipped and the
			// normal image is drawn.
			if (action == true && img2!=null && !(LichView.lcDraw.diveBefore && this.index == 4)) {
				LichView.lcDraw.drawBitmapScaleCenter(img2, cx, cy, 1.2f);
			} else {
				LichView.lcDraw.drawBitmap(img, lx, ly);

				if(simg!=null) LichView.lcDraw.drawBitmap(simg,cx-simg.getWidth()/2,cy-simg.getHeight()/2);
			}
		}

		// In these modes the label is hidden unless LichView.error is nonzero.
		if (LichView.lcDraw.shareBonus || LichView.lcDraw.diveBefore || LichView.cannotDungeonDive) {

			if (LichView.error == 0) {
				return;
			}

		}

		// userLang 0 selects bName and any other value selects bNameJp; the chosen label must be
		// non-null or equals() throws.
		if (LichView.userLang == 0) {
			// Four names get an outlined label, drawn as a black stroke of width 5 with white fill
			// over it; afterwards the paint is left in FILL style with stroke width 5.
			if(bName.equals("Shop") || bName.equals("Museum") || bName.equals("Quest Bureau") || bName.equals("Guild")) {
				if (bName.equals("Shop")) {
					String bName_temp = "Shop" + "(LV" + LichView.lcDraw2.shopLevel + ")";
					p.setColor(0xff000000);
	//------------------------------------------------------------------------------
					p.setStyle(Paint.Style.STROKE);
					p.setStrokeWidth(5);
					LichView.lcDraw.drawTextCenterX(bName_temp, cx, cy+7);
					p.setStyle(Paint.Style.FILL);
					p.setColor(0xffffffff);
					LichView.lcDraw.drawTextCenterX(bName_temp, cx, cy+7);
	//------------------------------------------------------------------------------

				}else{

					p.setColor(0xff000000);
	//------------------------------------------------------------------------------
					p.setStyle(Paint.Style.STROKE);
					p.setStrokeWidth(5);
					LichView.lcDraw.drawTextCenterX(bName, cx, cy+7);
					p.setStyle(Paint.Style.FILL);
					p.setColor(0xffffffff);
					LichView.lcDraw.drawTextCenterX(bName, cx, cy+7);
	//------------------------------------------------------------------------------
				}
			}else {

				if (!bName.equalsIgnoreCase("")) {
					p.setColor(0xffffffff);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					LichView.lcDraw.drawTextCenterX(bName, cx, cy+7);
					// Radius 0 removes the shadow again, so later text drawn with the shared paint
					// has none.
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

			}
		} else {

			if(bNameJp.equals("Shop") || bNameJp.equals("Museum") || bNameJp.equals("Quest Bureau") || bNameJp.equals("Guild")) {
				if (bNameJp.equals("Shop")) {
					String bNameJp_temp = "Shop" + "(LV" + LichView.lcDraw2.shopLevel + ")";
					p.setColor(0xff000000);
	//------------------------------------------------------------------------------
					p.setStyle(Paint.Style.STROKE);
					p.setStrokeWidth(5);
					LichView.lcDraw.drawTextCenterX(bNameJp_temp, cx, cy+7);
					p.setStyle(Paint.Style.FILL);
					p.setColor(0xffffffff);
					LichView.lcDraw.drawTextCenterX(bNameJp_temp, cx, cy+7);
	//------------------------------------------------------------------------------

				}else{

					p.setColor(0xff000000);
	//------------------------------------------------------------------------------
					p.setStyle(Paint.Style.STROKE);
					p.setStrokeWidth(5);
					LichView.lcDraw.drawTextCenterX(bNameJp, cx, cy+7);
					p.setStyle(Paint.Style.FILL);
					p.setColor(0xffffffff);
					LichView.lcDraw.drawTextCenterX(bNameJp, cx, cy+7);
	//------------------------------------------------------------------------------
				}
			}
			else {

				if (!bNameJp.equalsIgnoreCase("")) {
					p.setColor(0xffffffff);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					LichView.lcDraw.drawTextCenterX(bNameJp, cx, cy+7);
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

			}
		}
	}


	/**
	 * タップボタンを、半透明の灰色を重ねて描画する
	 * @param c
	 * @param p
	 */
	public void drawButton2(Canvas c, Paint p) {
		if (img != null) {
			LichView.lcDraw.drawBitmap(img, lx, ly);

			p.setColor(0x99505050);
			// The ALPHA_8 copy keeps only the image's alpha, so the gray overlay follows the
			// button's shape; a copy is made and recycled on every call.
			Bitmap tmpButton = img.copy(Bitmap.Config.ALPHA_8, true);
			LichView.lcDraw.drawBitmap(tmpButton, lx, ly);
			tmpButton.recycle();
		}
	}


	public void drawButton3(Canvas c, Paint p) {
		if (action == true && img2 != null) {
			LichView.lcDraw.drawBitmapScale(img2, lx, ly,0.5f);
		} else {
			LichView.lcDraw.drawBitmapScale(img, lx, ly,0.5f);
		}
	}

	public void setImage(Bitmap image,Boolean flag) {
		img = image;

		// When flag is true, the geometry is recomputed around the current center with the new
		// image size, the stored margin and lcDraw's offset.
		if (flag) {
			int imgWid = img.getWidth();
			int imgHei = img.getHeight();

			setButtonDrawCenter(cx, cy, imgWid, imgHei, bdx, bdy, LichView.lcDraw.ox, LichView.lcDraw.oy);
		}
	}
	public Bitmap getImage()
	{
		return img;
	}
	public Bitmap getImage2()
	{
		return img2;
	}

	public void setSImage(Bitmap image) {
		simg = image;
	}
	public Bitmap getSImage() {
		return simg;
	}

	public String setText(String txt) {
		bName = txt;
		return bName;
	}
	public String setTextJp(String txt) {
		bNameJp = txt;
		return bNameJp;
	}

	public String getText() {
		return bName;
	}

	public void setStockImage1(Bitmap image) {
		stockImg1 = image;
	}
	public Bitmap getStockImage1() {
		return stockImg1;
	}
	public void setStockImage2(Bitmap image) {
		stockImg2 = image;
	}
	public Bitmap getStockImage2() {
		return stockImg2;
	}

	public void setImage2(Bitmap image,Boolean flag) {
		img2 = image;

		if (flag) {
			// Uses img's size rather than img2's, so img must already be set; the recompute also
			// refreshes the img2 rectangle through setButtonDrawCenter2().
			int imgWid = img.getWidth();
			int imgHei = img.getHeight();
			setButtonDrawCenter(cx, cy, imgWid, imgHei, bdx, bdy, LichView.lcDraw.ox, LichView.lcDraw.oy);
		}
	}
	public void setIndex(int index) {
		this.index = index;
	}


	/**
	 * Accepts a touch only when both the press-start point (LichView.btdx and btdy divided by
	 * LichView.cmp) and the current point fall inside the hit box after the offset shift, the
	 * button is enabled, and no loading flag is set; it returns true for any such event, not only
	 * on release.
	 */
	public boolean pushButton(int x, int y) {
		boolean res = false;

		int mx = x - ox;
		int my = y - oy;

		// These local bdx and bdy hold the press-start point and hide the margin fields of the
		// same name.
		int bdx = (int) (LichView.btdx / LichView.cmp);
		bdx = bdx - ox;
		int bdy = (int) (LichView.btdy / LichView.cmp);
		bdy = bdy - oy;

		//押し始めと離した位置の両方が判定領域内にある場合のみ反応する
		if (blx <= bdx && bly <= bdy && brx >= bdx && bry >= bdy
				&& blx <= mx && bly <= my && brx >= mx && bry >= my
				&& use && !LichView.nowLoading && !LichView.nowLoading2) {
			res = true;
			// Sound plays only on release: in tutorialMode 2, indexes 18 to 21 play soundData[14]
			// and index 5 plays nothing; every other case plays soundData[5].
			if(LichView.action == MotionEvent.ACTION_UP) {
				if(LichView.tutorialMode == 2 && (index == 18 || index == 19 || index == 20 || index == 21)) {
					LichView.sePlay(LichView.soundData[14]);	//dungeonDive
				}
				else if(LichView.tutorialMode != 2 || index != 5) {
					LichView.sePlay(LichView.soundData[5]);
				}
			}
			action = false;
		}

		return res;
	}


	/**
	 * With mode true and the button enabled, action follows whether the point is inside the hit
	 * box; otherwise action is cleared.
	 */
	public void actionButton(int x, int y, boolean mode) {

		if (mode && use) {

			int mx = x - ox;
			int my =  y - oy;

			if (blx <= mx && bly <= my && brx >= mx && bry >= my && use) {
				action = true;
			} else {
				action = false;
			}

		} else {

			action = false;

		}
	}
}
