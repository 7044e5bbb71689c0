/*
 * Base for the UI tests: starts a local game server and LichActivity under Robolectric, routes the
 * view's drawing into an 800x480 bitmap, and sends touch events in that coordinate space. start
 * must run before tap, drag, frames or shot, since they use view and screen. Every input is
 * followed by a few rendered frames so the game loop handles it before assertions read LichView's
 * static state. tearDown stops the server after every test.
 */
package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
* プレイヤーと同じ操作: ゲームサーバのスタンドインを立て、LichActivity を起動し、800x480 座標でタップする
**/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Player {
	gameserver.GameServer server;
	/**
	 * Play sets 18080 so an outside client can reach the server and its store is kept between
	 * runs.
	 */
	int port = 0;	//0 = 空きポート、保存先は毎回新しく
	LichView view;
	Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	/** 起動してタイトルまで (ロゴは nextTime まで表示) */
	LichView start(boolean waitLogo) {
		try {
			if (port == 0) System.setProperty("gameserver.store", java.nio.file.Files.createTempDirectory("store").toString());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Reused across start calls in one test, so switching users in GuildTest keeps the data on
		// one server.
		if (server == null) server = gameserver.GameServer.start(port);
		LichActivity a = Robolectric.buildActivity(LichActivity.class).setup().get();
		view = (LichView)((ViewGroup)a.findViewById(android.R.id.content)).getChildAt(0);
		// Drawing now lands in the shared screen bitmap, which shot saves.
		view.holder = new ScreenHolder();
		HttpCommunication.serverUrl = "http://127.0.0.1:" + server.port() + "/";
		view.frame();
		// Zeroing nextTime ends the logo at once; with waitLogo the loop runs frames until its
		// time passes.
		if (!waitLogo) LichView.nextTime = 0;
		while (LichView.appStatN == LichView.ST_LOGO) frames(1);
		// Two more frames so the title has drawn before tests tap it.
		frames(2);
		return view;
	}

	/** 画面 = 800x480 のビットマップ */
	class ScreenHolder implements SurfaceHolder {
		/**
		 * Each lock gives a new Canvas over the same bitmap and posting does nothing, so screen
		 * keeps the last drawn frame.
		 */
		public Canvas lockCanvas() { return new Canvas(screen); }
		public Canvas lockCanvas(Rect r) { return lockCanvas(); }
		public void unlockCanvasAndPost(Canvas c) {}
		public Rect getSurfaceFrame() { return new Rect(0, 0, 800, 480); }
		public Surface getSurface() { return null; }
		public boolean isCreating() { return false; }
		public void addCallback(Callback c) {}
		public void removeCallback(Callback c) {}
		public void setType(int t) {}
		public void setFixedSize(int w, int h) {}
		public void setSizeFromLayout() {}
		public void setFormat(int f) {}
		public void setKeepScreenOn(boolean b) {}
	}

	/** 乱数を固定: v は nextInt(n) の答え (n-1 を超えない) */
	static java.util.Random fixed(final int v) {
		return new java.util.Random() {
			public int nextInt(int n) {
				// Only nextInt(int) is pinned: fixed(99) with n 5 returns 4, fixed(0) returns 0;
				// other methods stay random.
				return Math.min(v, n - 1);
			}
		};
	}

	/** タイトルをタップしてログインし (ログインボーナスの抽選は最後の行に固定)、その日の窓 (ログインボーナス・パーティ報酬) を OK で閉じる。Papaya のアカウントが変わっていればエラー 3 を閉じて入り直す */
	void title() {
		LichView.rnd = fixed(99);
		tap(400, 300);
		// Error 3 is closed and the title tapped again, which then logs in.
		if (LichView.errorMode == 3) {
			tap(400, 325);
			tap(400, 300);
		}
		while (LichView.loginBonus || LichView.lcDraw.shareBonus) tap(400, 395);
		// A fresh Random so later play is not pinned to the last outcome.
		LichView.rnd = new java.util.Random();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.frame();
			// 33 ms between frames, about 30 per second, so time-based game logic advances.
			SystemClock.sleep(33);
		}
	}

	void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Up comes 50 ms after down at the same point, then three frames handle it.
		view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		frames(3);
	}

	/** 縦にドラッグ (ドラムのスクロール) */
	void drag(int x, int y1, int y2) {
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
		// Four moves at quarter steps; from 350 to 268 they land at 330, 309, 289 and 268 after
		// integer division.
		for (int i = 1; i <= 4; i++) view.onTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 4, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y2, 0));
		frames(3);
	}

	void shot(String name) throws Exception {
		new File("target/play").mkdirs();
		FileOutputStream out = new FileOutputStream("target/play/" + name + ".png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@org.junit.After
	public void tearDown() {
		server.stop();
	}
}
