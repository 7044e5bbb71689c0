/*
 * Exercises the base menu for user 1002: options, status, equipment, items and quit, each test
 * starting with the menu open from toBase. Saving is checked by overwriting a field on the client,
 * calling HttpCommunication.login again and seeing the server's value come back. count reads an
 * item's number from the loaded user items and is also used by GuildTest.
 */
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
		title();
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
		// Clearing the local value first proves the 1 comes back from saved data on login, not
		// from memory.
		LichView.userSoundSE = 0;
		assertEquals(0, HttpCommunication.login());
		assertEquals(1, LichView.userSoundSE);
	}

	/** ステータス: マイデータの能力値、装備中の剣の詳細 */
	@Test
	public void statusShowsEquipmentDetail() {
		tap(140, 405);
		assertEquals(13, LichView.subStat);
		assertEquals(22, LichView.chr[0].addAttack);
		tap(692, 50);
		tap(175, 210);
		assertEquals(83, LichView.subStat);
		assertEquals("Bronze Sword", LichView.equipDetail.name);
		tap(730, 445);
		assertEquals(14, LichView.subStat);
	}

	/** 装備: 鉄の剣に替えると攻撃力が上がり、次のログインでも装備している。魔法使いの杖は装備できない */
	@Test
	public void equipChangesAttackAndJobRuleHolds() {
		tap(360, 405);
		drag(400, 300, 218);
		tap(400, 245);
		assertEquals(65, LichView.subStat);
		tap(500, 410);
		assertTrue(LichView.isEquipItem);
		// Attack rises from 22 with the bronze sword to 28 with the new one.
		assertEquals(28, LichView.chr[0].addAttack);
		tap(500, 410);
		drag(400, 300, 218);
		tap(400, 245);
		tap(500, 410);
		// The second pick further down is a staff the job cannot equip, so nothing is equipped and
		// IT0002 stays the weapon.
		assertFalse(LichView.isEquipItem);
		assertEquals("IT0002", LichView.chr[0].weapon_id);
		// Blanked locally so only a reload from the server can restore IT0002.
		LichView.chr[0].weapon_id = "";
		assertEquals(0, HttpCommunication.login());
		assertEquals("IT0002", LichView.chr[0].weapon_id);
	}

	/** アイテム: ポーションで HP が回復し所持数が減る (保存される)。SP が満タンならエーテルは使えない */
	@Test
	public void potionHealsAndEtherHasNoTarget() {
		tap(250, 405);
		drag(400, 400, 72);
		assertEquals("Potion", LichView.userItemList[LichView.soukoSubNo].name);
		tap(400, 245);
		tap(500, 410);
		assertEquals(62, LichView.subStat);
		tap(400, 280);
		assertTrue(LichView.isUseItem);
		// HP 104 and 4 potions must survive a fresh login, showing both were saved.
		assertEquals(104, LichView.chr[0].hp);
		assertEquals(0, HttpCommunication.login());
		assertEquals(104, LichView.chr[0].hp);
		assertEquals(4, count("IT0017"));
		tap(500, 410);
		drag(400, 450, 40);
		assertEquals("Ether", LichView.userItemList[LichView.soukoSubNo].name);
		// With SP full the ether is marked not valid, so tapping it stays on the list (60) rather
		// than the use screen (62).
		assertFalse(LichView.userItemList[LichView.soukoSubNo].validate);
		tap(400, 245);
		assertEquals(60, LichView.subStat);
	}

	static int count(String id) {
		// Unlike ShopTest.count there is no null check, so callers pass only item IDs the user
		// holds.
		return jp.co.calvotor.FallenRealms.db_access.User_Item.selectByPK(HttpCommunication.userItem, HttpCommunication.userId, id).num;
	}

	/** 終了: いいえでマイベース、はいでアクティビティを閉じる */
	@Test
	public void quitAsksThenFinishes() {
		tap(690, 405);
		assertEquals(LichView.ST_QUIT, LichView.appStatN);
		tap(490, 325);
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		// isFinishing is the Activity's own state: no leaves it running, yes finishes it.
		assertFalse(LichView.aCon.isFinishing());
		tap(45, 435);
		tap(690, 405);
		tap(310, 325);
		assertTrue(LichView.aCon.isFinishing());
	}
}
