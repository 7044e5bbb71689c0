/*
 * Checks the museum catalogues for user 1002 after a dungeon fight and after getting a new item.
 * Each test starts at the base; signOut also replaces LichView.rnd because the fight test fixes
 * it. catalogue scrolls the catalogue list so row i reaches the selection point and opens it.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** 博物館 (Bran) */
public class MuseumTest extends Player {
	@Before
	public void toBase() {
		PPYSession.signIn("1002");
		start(false);
		title();
	}

	@After
	public void signOut() {
		PPYSession.signIn(null);
		LichView.rnd = new java.util.Random();
	}

	/** 目録を開く: 35 で i 行目を選ぶ */
	void catalogue(int i) {
		// Rows are 80 pixels apart, so dragging from 300 to 300-80i brings row i up; i 2 drags to
		// 140.
		drag(400, 300, 300 - 80 * i);
		tap(400, 180);
	}

	/** ダンジョンで倒した敵が回数とともに載り、6 つの目録それぞれで 1 つ目の詳細が開く */
	@Test
	public void beatenMonsterAndEachCatalogue() throws Exception {
		tap(570, 395);
		tap(400, 270);
		tap(400, 270);
		tap(150, 405);
		// fixed(0) makes every nextInt return 0, so each random draw in the dungeon takes its
		// lowest outcome.
		LichView.rnd = fixed(0);
		tap(400, 200);
		tap(400, 200);
		for (int i = 0; i < 2; i++) {
			tap(275, 320);
			tap(310, 447);
			// 45 frames let each attack's animation finish before the next tap.
			frames(45);
		}
		tap(400, 200);
		tap(400, 200);
		tap(740, 435);
		tap(310, 355);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		HttpCommunication.acceptQuest(HttpCommunication.mQuest[0]);
		HttpCommunication.completeQuest(HttpCommunication.mQuest[0]);
		tap(640, 290);
		assertEquals(35, LichView.subStat);
		for (int i = 0; i < 6; i++) {
			catalogue(i);
			// Catalogue i opens its list at subStat 36+2i and its detail at 37+2i, so i 5 gives 46
			// and 47.
			assertEquals(36 + i * 2, LichView.subStat);
			tap(400, 270);
			assertEquals(37 + i * 2, LichView.subStat);
			// Catalogue 3 holds the monster from the fight above, with one encounter and one
			// defeat.
			if (i == 3) {
				assertEquals("Green Slime", LichView.userMonsterList[0].name);
				assertEquals(1, LichView.encountList[0]);
				assertEquals(1, LichView.defeatList[0]);
			}
			tap(730, 445);
			tap(730, 445);
		}
	}

	/** まだ出会っていないものは ??? で開かない。前に見た後に手に入れたものは NEW、次に来れば消える */
	@Test
	public void unmetHiddenAndNewOnce() throws Exception {
		// Added after the museum was last viewed, so the item shows as new the first time.
		HttpCommunication.addItem("IT0020", 1);
		tap(640, 290);
		catalogue(0);
		drag(400, 300, 218);
		assertEquals("???", LichView.userMapList[LichView.museumSubNo].name);
		tap(400, 270);
		// An unmet entry does not open, so subStat stays on the list (36).
		assertEquals(36, LichView.subStat);
		tap(730, 445);
		catalogue(4);
		tap(736, 50);
		assertEquals("Elixir", LichView.userItemList[3].name);
		assertTrue(LichView.userItemList[3].new_flg);
		assertEquals("???", LichView.userItemList[1].name);
		tap(730, 445);
		tap(730, 445);
		tap(640, 290);
		catalogue(4);
		tap(736, 50);
		// Leaving and reopening the same catalogue clears the new flag.
		assertFalse(LichView.userItemList[3].new_flg);
	}
}
