package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** マイベースのメニュー (Bran でログイン済み) */
public class MenuTest extends Player {
	@Before
	public void toBase() {
		PPYSession.signIn("1002");
		start(false);
		tap(400, 300);
		tap(45, 435);	//メニュー
	}

	@After
	public void signOut() {
		PPYSession.signIn(null);
	}

	/** 設定: SE OFF が保存され、次のログインでも OFF */
	@Test
	public void optionIsSavedAndKept() {
		tap(580, 405);
		assertEquals(LichView.ST_OPTION, LichView.appStatN);
		tap(518, 165);	//SE OFF
		assertEquals(1, LichView.userSoundSE);
		tap(730, 445);	//戻る
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		LichView.userSoundSE = 0;
		assertEquals(0, HttpCommunication.login());
		assertEquals(1, LichView.userSoundSE);
	}

	/** 終了: いいえでマイベース、はいでアクティビティを閉じる */
	@Test
	public void quitAsksThenFinishes() {
		tap(690, 405);
		assertEquals(LichView.ST_QUIT, LichView.appStatN);
		tap(490, 325);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		assertFalse(LichView.aCon.isFinishing());
		tap(45, 435);
		tap(690, 405);
		tap(310, 325);
		assertTrue(LichView.aCon.isFinishing());
	}
}
