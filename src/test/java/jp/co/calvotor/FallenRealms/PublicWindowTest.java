/*
 * Tests PublicWindow alone on a plain Activity, with LichView's static context, drawing helper,
 * canvas and button table set up by hand instead of through LichActivity. The window is built with
 * two screens; each tap stores the press position and calls exec, and draw between taps updates
 * which buttons are in use.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicWindowTest {
	@Test
	public void twoScreensThenClose() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		LichView.aCon = a;
		LichView.lcDraw = new LichDraw(a);
		LichView.lcDraw.init(a);
		LichView.lcDraw.c = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		// Every button slot gets an object with empty names so the window has buttons to mark in
		// use.
		for (int i = 0; i < LichView.tb.length; i++) {
			LichView.tb[i] = new TapButton();
			LichView.tb[i].bName = LichView.tb[i].bNameJp = "";
		}

		PublicWindow w = new PublicWindow(2, new int[] {0, 0}, new int[] {2, 1}, new int[] {3, 2}, 0);
		w.draw();
		tap(w, 300, 300);	// 23: 画面2へ
		assertFalse(LichView.tb[23].use);
		w.draw();
		tap(w, 500, 300);	// 37: 画面1へ戻る
		// Back on screen 1, button 23 is in use again.
		assertTrue(LichView.tb[23].use);
		tap(w, 500, 300);	// 37: 閉じる
		assertTrue(w.destroyWindow);
	}

	private static void tap(PublicWindow w, int x, int y) {
		// The stored press position matches the exec arguments so the window sees one consistent
		// tap.
		LichView.btdx = x;
		LichView.btdy = y;
		w.exec(x, y);
	}
}
