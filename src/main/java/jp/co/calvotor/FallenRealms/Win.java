/*
 * Builds a window frame from two drawables and a background image and draws it at a stored
 * rectangle through LichView.lcDraw. init turns one corner piece into four mirrored corners, and
 * one edge piece into a flipped bottom edge and rotated left and right edges; only slot 0 of each
 * five-slot array is filled. A setWindow call supplies the rectangle, then a draw method paints
 * it, tiling or stretching the edges and drawing the corners last over the edge ends.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Win
{
	public int x, y, wid, hei;
	public int no;
	public int winBg;
	public int wakuColIn;
	public int wakuColOut;
	public int winStrokeWid;
	public Bitmap[] upLeftImg = new Bitmap[5];
	public Bitmap[] upRightImg = new Bitmap[5];
	public Bitmap[] downLeftImg = new Bitmap[5];
	public Bitmap[] downRightImg = new Bitmap[5];
	public Bitmap[] leftImg = new Bitmap[5];
	public Bitmap[] rightImg = new Bitmap[5];
	public Bitmap[] upImg = new Bitmap[5];
	public Bitmap[] downImg = new Bitmap[5];
	public Bitmap[] bg = new Bitmap[5];
	/**
	 * Static, so each constructor call replaces the paint shared by every Win; drawWindow and
	 * drawWindow2 change its color.
	 */
	static Paint p;
	Activity act;
	Resources r;
	public Win(Activity a, Paint inp, boolean fExe)
	{
		act = a;
		p = inp;
		
		// With fExe false no images are loaded: drawWindow then only fills the rectangle and
		// returns, while drawWindow2 and drawWindow3 read the image slots without a null check.
		if(fExe)
			init();
	}
	void init()
	{
		r = act.getResources();
		
		upLeftImg[0] = LichView.resLoad(R.drawable.window_multi2_0);
		// A scale of -1 on x mirrors left to right, -1 on y mirrors top to bottom; the copies take
		// their size from upLeftImg[0] because they come from the same drawable.
		Matrix matrix = new Matrix();
		matrix.preScale(-1f, 1f);
		upRightImg[0] = Bitmap.createBitmap(LichView.resLoad(R.drawable.window_multi2_0), 0, 0, upLeftImg[0].getWidth(), upLeftImg[0].getHeight(), matrix, false);
		matrix = new Matrix();
		matrix.preScale(1f, -1f);
		downLeftImg[0] = Bitmap.createBitmap(LichView.resLoad(R.drawable.window_multi2_0), 0, 0, upLeftImg[0].getWidth(), upLeftImg[0].getHeight(), matrix, false);
		matrix = new Matrix();
		matrix.preScale(-1f, -1f);
		downRightImg[0] = Bitmap.createBitmap(LichView.resLoad(R.drawable.window_multi2_0), 0, 0, upLeftImg[0].getWidth(), upLeftImg[0].getHeight(), matrix, false);
		upImg[0] = LichView.resLoad(R.drawable.window_multi2_1);
		matrix = new Matrix();
		matrix.preScale(1f, -1f);
		downImg[0] = Bitmap.createBitmap(LichView.resLoad(R.drawable.window_multi2_1), 0, 0, upImg[0].getWidth(), upImg[0].getHeight(), matrix, false);
		matrix = new Matrix();
		// Rotating the edge piece by -90 or 90 degrees stands the horizontal strip upright, so a
		// side piece's height equals the top piece's width.
		matrix.postRotate(-90.0f);
		leftImg[0] = Bitmap.createBitmap(LichView.resLoad(R.drawable.window_multi2_1), 0, 0, upImg[0].getWidth(), upImg[0].getHeight(), matrix, false);
		matrix = new Matrix();
		matrix.postRotate(90.0f);
		rightImg[0] = Bitmap.createBitmap(LichView.resLoad(R.drawable.window_multi2_1), 0, 0, upImg[0].getWidth(), upImg[0].getHeight(), matrix, false);
		
		bg[0] = LichView.resLoad(R.drawable.window_multi2_bg);
	}
	/**
	 * Stores the frame colors, stroke width and rectangle; no image is loaded or changed here.
	 */
	void setWindow2(int x_, int y_, int wid_, int hei_, int strokeWid_, int col0, int col1, int col2)
	{
		wakuColOut = col0;
		wakuColIn = col1;
		winBg = col2;
		x = x_;
		y = y_;
		wid = wid_;
		hei = hei_;
		winStrokeWid = strokeWid_;
	}

	void setWindow(int x_, int y_, int wid_, int hei_, int no_)
	{
		x = x_;
		y = y_;
		wid = wid_;
		hei = hei_;
		no = no_;
	}
	void drawWindow()
	{
		p.setColor(0xFF03B1FF);
		
		LichView.lcDraw.drawFillRect(x + 2, y + 2, wid - 2, hei - 2);
		
		if(upLeftImg[0] == null)
			return;
		
		// Top and bottom edges are tiled between the corners, stepping one pixel less than the
		// piece width so tiles overlap by a pixel. With x 0, wid 100, corner width 16 and edge
		// width 10, j runs 15, 24, ... 78 and stops before 84.
		for(int j = x + upLeftImg[0].getWidth() - 1; j < x + wid - upRightImg[0].getWidth(); j += upImg[0].getWidth() - 1)
		{
			LichView.lcDraw.drawBitmap(upImg[0], j, y);
			LichView.lcDraw.drawBitmap(downImg[0], j, y + hei - downImg[0].getHeight() + 1);
		}
		
		// Side edges are tiled the same way down the height, starting below the top-left corner
		// and stepping by the rotated piece's height less one.
		for(int j = y + upLeftImg[0].getHeight(); j < y + hei - downLeftImg[0].getHeight(); j += leftImg[0].getHeight() - 1)
		{
			LichView.lcDraw.drawBitmap(leftImg[0], x, j);
			LichView.lcDraw.drawBitmap(rightImg[0], x + wid - rightImg[0].getWidth(), j);
		}
		// Corners are drawn last so they cover the ends of the tiled edges, which can run past the
		// corner boundary.
		LichView.lcDraw.drawBitmap(upLeftImg[0], x, y);
		LichView.lcDraw.drawBitmap(upRightImg[0], x + wid - upRightImg[0].getWidth(), y);
		LichView.lcDraw.drawBitmap(downLeftImg[0], x, y + hei - downLeftImg[0].getHeight() + 1);
		LichView.lcDraw.drawBitmap(downRightImg[0], x + wid - upRightImg[0].getWidth(), y + hei - downLeftImg[0].getHeight() + 1);
	}
	void drawWindow2()
	{
		p.setColor(0xFF000000);
		
		// Unlike drawWindow, the background and edges are stretched to fit rather than tiled, and
		// the frame reaches past the rectangle: edges are 34 pixels thick starting 20 pixels
		// outside, and the top-left corner sits 18 pixels outside.
		LichView.lcDraw.drawBitmapRect(bg[0], x, y, wid, hei);
		
		LichView.lcDraw.drawBitmapRect(upImg[0], x + 5, y - 20, wid - 15, 34);
		LichView.lcDraw.drawBitmapRect(downImg[0], x + 5, y + hei - 17, wid - 15, 34);
		LichView.lcDraw.drawBitmapRect(leftImg[0], x - 20, y + 5, 34, hei - 10);
		LichView.lcDraw.drawBitmapRect(rightImg[0], x + wid - 20, y + 5, 34, hei - 10);
		
		LichView.lcDraw.drawBitmap(upLeftImg[0], x - 18, y - 18);
		LichView.lcDraw.drawBitmap(upRightImg[0], x + wid - upRightImg[0].getWidth() + 12, y - 18);
		LichView.lcDraw.drawBitmap(downLeftImg[0], x - 18, y + hei - downLeftImg[0].getHeight() + 15);
		LichView.lcDraw.drawBitmap(downRightImg[0], x + wid - downRightImg[0].getWidth() + 12, y + hei - downRightImg[0].getHeight() + 15);
	}
	void drawWindow3()
	{
		// Same layout as drawWindow2 but leaves the paint color unchanged.
		LichView.lcDraw.drawBitmapRect(bg[0], x, y, wid, hei);
		
		LichView.lcDraw.drawBitmapRect(upImg[0], x + 5, y - 20, wid - 15, 34);
		LichView.lcDraw.drawBitmapRect(downImg[0], x + 5, y + hei - 17, wid - 15, 34);
		LichView.lcDraw.drawBitmapRect(leftImg[0], x - 20, y + 5, 34, hei - 10);
		LichView.lcDraw.drawBitmapRect(rightImg[0], x + wid - 20, y + 5, 34, hei - 10);
		
		LichView.lcDraw.drawBitmap(upLeftImg[0], x - 18, y - 18);
		LichView.lcDraw.drawBitmap(upRightImg[0], x + wid - upRightImg[0].getWidth() + 12, y - 18);
		LichView.lcDraw.drawBitmap(downLeftImg[0], x - 18, y + hei - downLeftImg[0].getHeight() + 15);
		LichView.lcDraw.drawBitmap(downRightImg[0], x + wid - downRightImg[0].getWidth() + 12, y + hei - downRightImg[0].getHeight() + 15);
	}
}
