/*
 * Plays dungeon scenarios through the Player harness by tapping screen coordinates and stepping
 * frames, then asserts on LichView's static state and on HttpCommunication's data. Before each
 * test, dive signs in as user 1002 and taps from the title through the map and dungeon selection
 * into the dungeon. After each test the session is signed out and a new Random is installed,
 * because tests replace LichView.rnd with fixed sources.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jp.co.calvotor.FallenRealms.db_access.User_Dungeon;

/** ダンジョンと戦闘 (Bran: LV3、経験値 192、HP 80/104、森のダンジョンが開いている) */
public class DungeonTest extends Player {
	@Before
	public void dive() {
		PPYSession.signIn("1002");
		start(false);
		title();
		tap(570, 395);
		// Each screen state is asserted along the way, so a tap that misses fails at that step
		// rather than later.
		assertEquals(LichView.ST_MAP, LichView.appStatN);
		tap(400, 270);
		assertEquals(LichView.ST_DUNSEL, LichView.appStatN);
		tap(400, 270);
		tap(150, 405);
		assertEquals(LichView.ST_DUNGEON, LichView.appStatN);
	}

	@After
	public void signOut() {
		PPYSession.signIn(null);
		// LichView.rnd is static, so a fixed source left by one test would otherwise carry into
		// the next.
		LichView.rnd = new Random();
	}

	/** 攻撃 (確認つき) とスキルでスライムを倒してレベルアップ、罠と宝箱、踏破して報酬、再ログイン後も残る */
	@Test
	public void diveBattleTrapChestAndClear() {
		// A fixed random source makes the damage, HP and SP numbers asserted below repeatable.
		LichView.rnd = fixed(0);
		// Presets job experience so that defeating the slime raises the level from 3 to the 4
		// asserted later.
		HttpCommunication.userJobProficiency[0].job_exp = 118;
		tap(400, 200);
		assertEquals(1, LichView.subStat);
		assertEquals("Green Slime", LichView.mon[0].name);
		tap(400, 200);
		tap(275, 320);
		assertEquals(87, LichView.subStat);
		tap(310, 447);
		assertEquals(9, LichView.mon[0].hp);
		// Forty-five frames let the turn animations and the slime's attack play out, taking HP
		// from 80 to 79.
		frames(45);
		assertEquals(0, LichView.subStat);
		assertEquals(79, LichView.chr[0].hp);
		tap(395, 320);
		tap(463, 245);
		tap(310, 447);
		assertEquals(26, LichView.chr[0].sp);
		frames(22);
		assertEquals(6, LichView.subStat);
		assertEquals("IT0017", HttpCommunication.advDun.item_id);
		tap(400, 200);
		assertEquals(30, LichView.subStat);
		assertEquals(4, LichView.chr[0].level);
		tap(400, 200);
		assertEquals(71, LichView.subStat);
		assertEquals("SK0003", HttpCommunication.advDun.skill_id);
		tap(400, 200);
		assertEquals(0, LichView.subStat);
		// Switching to a fixed value of 99 changes the outcomes of the following steps to the trap
		// and chest states asserted below.
		LichView.rnd = fixed(99);
		for (int i = 0; i < 4; i++) tap(400, 200);
		assertEquals(29, LichView.subStat);
		tap(400, 200);
		assertEquals(69, LichView.subStat);
		assertEquals(91, LichView.chr[0].hp);
		tap(400, 200);
		for (int i = 0; i < 5; i++) tap(400, 200);
		assertEquals(31, LichView.subStat);
		tap(400, 200);
		assertEquals(67, LichView.subStat);
		tap(400, 200);
		for (int i = 0; i < 5; i++) tap(400, 200);
		assertEquals(32, LichView.subStat);
		tap(400, 200);
		assertEquals(82, LichView.subStat);
		tap(400, 200);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		// Logging in again reloads from the server, so the asserts that follow check what was
		// saved, not what is held in memory.
		assertEquals(0, HttpCommunication.login());
		assertEquals(4, LichView.chr[0].level);
		assertEquals(2, User_Dungeon.selectByPK(HttpCommunication.userDungeon, HttpCommunication.userId, "DG0001").status);
		assertNotNull(User_Dungeon.selectByPK(HttpCommunication.userDungeon, HttpCommunication.userId, "DG0002"));
	}

	/** 開いているが入ったことのない (User_Dungeon の行がない) ダンジョンにもダイブでき、行ができる */
	@Test
	public void diveWithoutDungeonRow() throws Exception {
		// Deletes the DG0001 row through the "_delete" flag, then repeats dive to show that
		// entering the dungeon recreates the row.
		HttpCommunication.put("user_dungeon", new JSONObject().put("user_id", HttpCommunication.userId).put("dungeon_id", "DG0001").put("_delete", true));
		dive();
		assertEquals(0, HttpCommunication.login());
		assertNotNull(User_Dungeon.selectByPK(HttpCommunication.userDungeon, HttpCommunication.userId, "DG0001"));
	}

	/** SP が足りなければスキルは使えない。戦闘中のアイテム。逃げる: 成功すれば探索へ、失敗すれば敵の番 */
	@Test
	public void notEnoughSpItemAndEscape() {
		LichView.rnd = fixed(0);
		tap(400, 200);
		tap(400, 200);
		// Three SP is too little for the skill, so the skill screen stays open instead of starting
		// an action.
		LichView.chr[0].sp = 3;
		tap(395, 320);
		tap(463, 245);
		assertEquals(LichView.ST_SKILL, LichView.appStatN);
		assertTrue(LichView.lcDraw.enoughBrave > 0);
		tap(730, 445);
		tap(515, 320);
		assertEquals(LichView.ST_ITEM, LichView.appStatN);
		tap(400, 245);
		tap(500, 410);
		tap(400, 280);
		tap(310, 447);
		assertEquals(3, LichView.actKind[0]);
		// The item restores HP to the maximum of 104 and leaves 4 of IT0017.
		assertEquals(104, LichView.chr[0].hp);
		assertEquals(4, MenuTest.count("IT0017"));
		frames(45);
		// With 99 the escape fails and the enemy acts; with 0 below it succeeds and leads back to
		// exploring.
		LichView.rnd = fixed(99);
		tap(740, 435);
		tap(310, 447);
		assertEquals(8, LichView.actKind[0]);
		frames(22);
		assertEquals(5, LichView.subStat);
		frames(22);
		LichView.rnd = fixed(0);
		tap(740, 435);
		tap(310, 447);
		assertEquals(80, LichView.subStat);
		tap(400, 200);
		assertFalse(LichView.lcDraw.battleOn);
	}

	/** 倒されると 72、基地へ戻り、HP 0 ではダイブできない */
	@Test
	public void defeatThenCannotDive() {
		LichView.rnd = fixed(0);
		tap(400, 200);
		tap(400, 200);
		// One HP means the slime's next hit defeats the character.
		LichView.chr[0].hp = 1;
		tap(590, 320);
		tap(310, 447);
		frames(45);
		assertEquals(72, LichView.subStat);
		tap(400, 200);
		tap(400, 200);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		tap(570, 395);
		assertTrue(LichView.cannotDungeonDive);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
	}

	/** BRAVE: 足りなければ進めず (nonBrave)、0 ならマイベースからダイブできない。時間で brave_recovery_interval ごとに 1 戻る */
	@Test
	public void braveRunsOutAndRecovers() {
		Character c = LichView.chr[0];
		c.brave = 0;
		c.last_recovery_time = HttpCommunication.now();
		tap(400, 200);
		assertTrue(LichView.nonBrave);
		assertEquals(0, c.dungeon_pos);
		tap(740, 435);
		tap(310, 355);
		tap(570, 395);
		assertTrue(LichView.cannotDungeonDive);
		tap(400, 365);
		assertFalse(LichView.cannotDungeonDive);
		// Moves the last recovery back by two 180-second intervals plus 5 seconds, so one frame
		// restores exactly 2 brave.
		c.last_recovery_time -= 2 * 180 + 5;
		frames(1);
		assertEquals(2, c.brave);
	}

	/** 途中で出たダイブは、次のログインで再開を尋ね、OK でその位置から */
	@Test
	public void resumeUnfinishedDive() {
		LichView.rnd = fixed(99);
		tap(400, 200);
		tap(400, 200);
		// Restarting after two steps without finishing the dive must offer to resume it at dungeon
		// position 2.
		start(false);
		title();
		assertTrue(LichView.lcDraw.diveBefore);
		tap(310, 365);
		assertEquals(LichView.ST_DUNGEON, LichView.appStatN);
		assertEquals(2, LichView.chr[0].dungeon_pos);
	}
}
