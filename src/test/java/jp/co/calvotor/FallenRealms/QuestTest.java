/*
 * Tests the quest bureau for user 1002: story, item, orb, monster and daily quests. toBureau signs
 * in, opens the bureau and selects its first list. Some tests tap through the UI, others call
 * HttpCommunication directly to accept quests, add orbs or report progress, then rebuild the list
 * with questList and check questReady. user looks up the loaded progress row for a quest ID, and
 * the asserts show null when there is none.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jp.co.calvotor.FallenRealms.db_access.User_Quest;

/** クエスト受注所 (Bran: クエストはまだ無い) */
public class QuestTest extends Player {
	@Before
	public void toBureau() {
		PPYSession.signIn("1002");
		start(false);
		title();
		tap(330, 190);
		assertEquals(16, LichView.subStat);
		assertEquals(0, LichView.questgoyaMode);
		tap(310, 175);
	}

	@After
	public void signOut() {
		PPYSession.signIn(null);
		LichView.rnd = new java.util.Random();
	}

	static User_Quest user(String id) {
		return User_Quest.selectByPK(HttpCommunication.userQuest, HttpCommunication.userId, id);
	}

	/** ストーリー: 受注で物語、早すぎる報告は未完了、ダンジョンを最後まで (道のイベントで物語) 行って報告すると報酬と物語、再ログイン後も達成 */
	@Test
	public void storyQuestFromAcceptToReward() throws Exception {
		tap(400, 270);
		tap(100, 325);
		assertEquals(19, LichView.subStat);
		tap(400, 345);
		assertEquals(LichView.ST_STORY, LichView.appStatN);
		// Three taps read through the story and return to the bureau with the quest taken (mode
		// 1).
		for (int i = 0; i < 3; i++) tap(400, 240);
		assertEquals(17, LichView.subStat);
		assertEquals(1, LichView.questgoyaMode);
		assertEquals("QS0001", LichView.chr[0].quest_id);
		tap(400, 270);
		tap(100, 325);
		// Reporting before the dungeon shows the unfinished result (20) instead of the completion
		// screen (21).
		assertEquals(20, LichView.subStat);
		tap(400, 345);
		tap(730, 445);
		tap(730, 445);
		tap(730, 445);
		tap(570, 395);
		tap(400, 270);
		tap(400, 270);
		tap(150, 405);
		// fixed(99) pins each draw to its highest outcome for the 18 steps down the dungeon, which
		// reach the road event's story.
		LichView.rnd = fixed(99);
		for (int i = 0; i < 18; i++) tap(400, 200);
		assertEquals(LichView.ST_STORY, LichView.appStatN);
		tap(400, 200);
		tap(400, 200);
		tap(400, 200);
		tap(400, 200);
		// The dungeon's end returns to base with the quest ready to report (mode 2).
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		assertEquals(2, LichView.questgoyaMode);
		tap(330, 190);
		tap(310, 95);
		tap(400, 270);
		tap(100, 325);
		assertEquals(21, LichView.subStat);
		tap(400, 345);
		assertEquals(81, LichView.subStat);
		tap(400, 345);
		assertEquals(LichView.ST_STORY, LichView.appStatN);
		// A fresh login shows status 2, gold 1050 and 16 red orbs saved, and quest_id cleared.
		assertEquals(0, HttpCommunication.login());
		assertEquals(2, user("QS0001").status);
		assertEquals(1050, LichView.chr[0].gold);
		assertEquals(16, LichView.chr[0].red_orb);
		assertEquals("", LichView.chr[0].quest_id);
	}

	/** アイテム: 受注後にショップで買ったポーションが数えられ、報告できる */
	@Test
	public void boughtPotionsCountForItemQuest() {
		// Scrolls the list from 430 to 110 to reach the item quest.
		drag(400, 430, 110);
		assertEquals("Potion Supplies", LichView.questList[LichView.questMenuNo].name);
		tap(400, 270);
		tap(100, 325);
		tap(400, 345);
		tap(730, 445);
		tap(730, 445);
		tap(170, 310);
		drag(400, 200, 120);
		tap(400, 180);
		tap(736 + 32, 50);
		tap(400, 285);
		tap(519, 215);
		tap(519, 215);
		tap(500, 410);
		tap(500, 410);
		// Each tap at (519,215) adds one from 1, so two taps buy 3 potions, and clear_num1 counts
		// all three.
		assertEquals(3, user("QS0007").clear_num1);
		// Rebuilding with questMode 0 refreshes questList so questReady sees the new count.
		LichView.questMode = 0;
		LichView.questList();
		assertTrue(LichView.questReady(LichView.questList[0]));
	}

	/** 進みの規則: オーブは 3 色とも、モンスターは clear_id の一致だけ、受けていないクエストは進まない */
	@Test
	public void progressRulesPerKind() throws Exception {
		HttpCommunication.acceptQuest(HttpCommunication.mQuest[3]);
		HttpCommunication.acceptQuest(HttpCommunication.mQuest[4]);
		// Counts of 5, 5 and 4 leave the third colour one short, so the orb quest is not ready
		// until addOrbs(0, 0, 1) below.
		HttpCommunication.addOrbs(5, 5, 4);
		// MN0002 does not match the quest's clear_id, so user_clear_num1 stays 0; MN0001 with 5
		// below completes it.
		HttpCommunication.questProgress(3, "MN0002", 1, 0, 0);
		// Progress for a quest never accepted creates no row, as the final assertNull for QS0006
		// shows.
		HttpCommunication.questProgress(2, "DG0001", 1, 0, 0);
		LichView.questMode = 0;
		LichView.questList();
		assertEquals(2, LichView.questCount);
		assertFalse(LichView.questReady(LichView.questList[0]));
		assertEquals(0, LichView.questList[1].user_clear_num1);
		HttpCommunication.addOrbs(0, 0, 1);
		HttpCommunication.questProgress(3, "MN0001", 5, 0, 0);
		LichView.questList();
		assertTrue(LichView.questReady(LichView.questList[0]));
		assertTrue(LichView.questReady(LichView.questList[1]));
		assertNull(user("QS0006"));
	}

	/** デイリー: 日が変わると進みが消えて、また受けられる */
	@Test
	public void dailyQuestResetsOnNewDay() throws Exception {
		HttpCommunication.acceptQuest(HttpCommunication.mQuest[6]);
		assertNotNull(user("QS0007"));
		// Moving decision_time back 86400 seconds and saving it makes the next login treat it as a
		// new day.
		HttpCommunication.userDailyQuest.decision_time -= 86400;
		HttpCommunication.put("user_daily_quest", HttpCommunication.userDailyQuest);
		assertEquals(0, HttpCommunication.login());
		assertNull(user("QS0007"));
		// The reset removes the progress row while QS0007 is still held in quest_id2.
		assertEquals("QS0007", HttpCommunication.userDailyQuest.quest_id2);
	}
}
