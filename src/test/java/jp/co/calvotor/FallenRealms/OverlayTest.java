/*
 * Tests the windows over the base: daily login bonus, party rewards, the rating request in options
 * and the achievement toast. The bonus draw uses LichView.rnd, so tests fix it with fixed(99) and
 * signOut puts back a fresh Random. Bonus and reward windows advance with taps at (400,395).
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/** マイベースの窓と実績 */
public class OverlayTest extends Player {
	@After
	public void signOut() {
		PPYSession.signIn(null);
		LichView.rnd = new java.util.Random();
	}

	/** その日はじめてのログイン: お知らせ (1)、5 日の箱 (2)、開けた箱 (3) の中身が手に入り、同じ日は二度目がない。前日の次なら連続日数が増える */
	@Test
	public void loginBonusOncePerDay() {
		PPYSession.signIn("1002");
		start(false);
		// fixed(99) caps each nextInt at n-1, so the box gives its last outcome, here 2 red orbs.
		LichView.rnd = fixed(99);
		tap(400, 300);
		assertTrue(LichView.loginBonus);
		assertEquals(1, LichView.loginBonusMode);
		tap(400, 395);
		assertEquals(2, LichView.loginBonusMode);
		assertEquals(1, LichView.openTreasureBoxNum);
		tap(400, 395);
		assertEquals(3, LichView.loginBonusMode);
		assertEquals(2, HttpCommunication.loginBonusRedOrb);
		tap(400, 395);
		assertFalse(LichView.loginBonus);
		assertEquals(0, HttpCommunication.login());
		// 12 red orbs plus the 2 from the box gives 14 after a fresh login, so the bonus was
		// saved.
		assertEquals(14, LichView.chr[0].red_orb);
		// A second call the same day returns false; moving lastlogin_time back by ACTION_INTERVAL
		// makes the next call grant it and raise the streak to 2.
		assertFalse(HttpCommunication.loginBonus(LichView.rnd));
		LichView.chr[0].lastlogin_time -= LichConst.ACTION_INTERVAL;
		assertTrue(HttpCommunication.loginBonus(LichView.rnd));
		assertEquals(2, LichView.chr[0].consecutive_login_days);
	}

	/** 仲間のダイブで残された報酬 (User_Reward) は次のログインで窓に出て、受け取られる */
	@Test
	public void partyRewardsReceived() throws Exception {
		PPYSession.signIn("1003");
		start(false);
		// Written to the server before the login tap so that login finds the reward row.
		HttpCommunication.put("user_reward", new JSONObject().put("reward_id", 7).put("user_id", 2).put("party_user_id", 1).put("dungeon_id", "DG0001").put("reward_exp", 0)
				.put("reward_red_orb", 1).put("reward_blue_orb", 2).put("reward_yellow_orb", 3).put("reward_gold", 50).put("status", 0).put("create_time", 0).put("update_time", 0));
		LichView.rnd = fixed(99);
		tap(400, 300);
		while (LichView.loginBonus) tap(400, 395);
		assertTrue(LichView.lcDraw.shareBonus);
		assertEquals(50, HttpCommunication.shareBonusGold);
		tap(400, 395);
		assertFalse(LichView.lcDraw.shareBonus);
		// Gold includes the 50 from the reward; a second shareBonus call finds nothing left and
		// returns false.
		assertEquals(470, LichView.chr[0].gold);
		assertFalse(HttpCommunication.shareBonus(false));
	}

	/** 設定の評価: レビューの依頼と招待コードを開いて閉じる */
	@Test
	public void reviewRequestFromOptions() {
		PPYSession.signIn("1002");
		start(false);
		title();
		tap(45, 435);
		tap(580, 405);
		tap(312, 310);
		assertTrue(LichView.voteStars);
		assertEquals(1, LichView.voteStarsMode);
		tap(400, 375);
		assertFalse(LichView.voteStars);
		assertEquals(LichView.ST_OPTION, LichView.appStatN);
	}

	/** 実績: 条件を満たすとダンジョンでトーストが一度だけ出る */
	@Test
	public void achievementToastOnce() {
		PPYSession.signIn("1002");
		start(false);
		title();
		// Completing quest 0 directly sets up the achievement condition before entering the
		// dungeon.
		HttpCommunication.acceptQuest(HttpCommunication.mQuest[0]);
		HttpCommunication.completeQuest(HttpCommunication.mQuest[0]);
		tap(570, 395);
		tap(400, 270);
		tap(400, 270);
		tap(150, 405);
		assertTrue(LichView.unlockAchievement);
		assertEquals("First Steps", LichView.unlockMessage2);
		// 60 frames let the toast time out.
		frames(60);
		assertFalse(LichView.unlockAchievement);
		tap(740, 435);
		tap(310, 355);
		tap(570, 395);
		tap(400, 270);
		tap(400, 270);
		tap(150, 405);
		// Entering the dungeon again shows no toast, since the achievement unlocks only once.
		assertFalse(LichView.unlockAchievement);
	}
}
