/*
 * Drives login into its error screens by changing the copied server data, the social sign-in or
 * the server itself, then checks the error mode shown. loginError taps the title, reads the mode
 * and confirms that OK clears it and returns to the title. Each test gets a fresh data copy from
 * copyData, and clear removes both system properties and the sign-in so later tests start from the
 * default state.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** エラー画面: ゲームサーバのスタンドインのデータ (server.json) とその答えで */
public class ErrorTest extends Player {
	Path data;

	@Before
	public void copyData() throws Exception {
		data = StartTest.copyData();
	}

	@After
	public void clear() {
		System.clearProperty("gameserver.data");
		System.clearProperty("ppy.data");
		PPYSession.signIn(null);
	}

	/** タイトルからログインして出たエラー。OK でタイトルへ戻る */
	int loginError() {
		start(false);
		tap(400, 300);
		// The mode is read before the OK tap because dismissing resets errorMode to 0, as the next
		// assertion checks.
		int mode = LichView.errorMode;
		tap(400, 325);
		assertEquals(0, LichView.errorMode);
		assertEquals(LichView.ST_TITLE, LichView.appStatN);
		return mode;
	}

	@Test
	public void clientTooOld() throws Exception {
		Files.writeString(data.resolve("server.json"), "{\"maintenance\": false, \"min_version\": 11}");
		assertEquals(2, loginError());
	}

	/** 前に遊んだ Papaya アカウントと違う */
	@Test
	public void papayaAccountChanged() {
		PPYSession.signIn("1002");
		start(false);
		title();
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		PPYSession.signIn("1003");
		assertEquals(3, loginError());
	}

	/** Papaya にサインインできない (ユーザ ID 0) */
	@Test
	public void papayaLoginFailed() {
		System.setProperty("ppy.data", "missing.json");
		PPYSession.signIn(null);
		assertEquals(5, loginError());
	}

	/** ユーザデータが読めない (Papaya の ID に結びつくプレイヤーがいない) */
	@Test
	public void unreadableUserData() throws Exception {
		start(false);
		// The relation row is written after start but before the login tap, so login maps social
		// ID 1001 to user 99.
		HttpCommunication.put("user_relation", new JSONObject().put("social_user_id", 1001).put("user_id", 99).put("user_type", 1));
		tap(400, 300);
		assertEquals(5, LichView.errorMode);
	}

	/** 通信エラー: ログイン前はエラー画面 (4、状態の行つき)、ログイン後はタイムアウトの知らせとマイベースへ */
	@Test
	public void communicationError() {
		PPYSession.signIn("1002");
		start(false);
		title();
		tap(45, 435);
		tap(580, 405);
		server.stop();
		tap(518, 165);
		assertTrue(LichView.lcDraw.errorBack);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		// loginError calls start again, which reuses the stopped server object because start only
		// creates one when server is null, so this login fails with mode 4.
		assertEquals(4, loginError());
		// Restarted so the field holds a running server again when Player.tearDown stops it.
		server = gameserver.GameServer.start(0);
	}
}
