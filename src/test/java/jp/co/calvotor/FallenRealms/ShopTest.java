/*
 * Tests buying, selling and shop expansion for user 1002 from the shop screen (subStat 49) opened
 * in toShop. Results are checked after HttpCommunication.login reloads from the server, so they
 * reflect saved data. count returns 0 when the item is not held, so an item sold off reads as 0.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jp.co.calvotor.FallenRealms.db_access.User_Item;

/** ショップ (Bran: 850 ゴールド、オーブ 12/10/11、ショップ LV1) */
public class ShopTest extends Player {
	@Before
	public void toShop() {
		PPYSession.signIn("1002");
		start(false);
		title();
		tap(170, 310);
		assertEquals(49, LichView.subStat);
	}

	@After
	public void signOut() {
		PPYSession.signIn(null);
	}

	static int count(String id) {
		User_Item u = User_Item.selectByPK(HttpCommunication.userItem, HttpCommunication.userId, id);
		return u == null ? 0 : u.num;
	}

	/** 買う: 銅の剣を 2 本、240 ゴールド。次のログインでも残る */
	@Test
	public void buyTwoIsKept() {
		drag(400, 200, 120);
		tap(400, 180);
		assertEquals(50, LichView.subStat);
		tap(400, 285);
		tap(519, 215);
		// One tap at (519,215) raises the quantity from 1 to 2.
		assertEquals(2, LichView.tradeNum);
		tap(500, 410);
		assertEquals(85, LichView.subStat);
		tap(500, 410);
		assertTrue(LichView.isBuyItem);
		assertEquals(0, HttpCommunication.login());
		// 850 minus 240 for two swords gives 610, and the 1 held plus 2 bought gives 3.
		assertEquals(610, LichView.chr[0].gold);
		assertEquals(3, count("IT0001"));
	}

	/** ゴールドが足りなければ購入ボタンは出ず、買えない */
	@Test
	public void shortOfGoldCannotBuy() {
		LichView.chr[0].gold = 100;
		drag(400, 200, 120);
		tap(400, 180);
		tap(400, 285);
		assertEquals(51, LichView.subStat);
		// With 100 gold the buy button (slot 23) is off, so the tap at (500,410) leaves subStat at
		// 51 and the count at 1.
		assertFalse(LichView.tb[23].use);
		tap(500, 410);
		assertEquals(51, LichView.subStat);
		assertEquals(1, count("IT0001"));
	}

	/** 売る: 銀の杖を半値 210 で */
	@Test
	public void sellAtHalfPrice() {
		tap(400, 180);
		assertEquals(54, LichView.subStat);
		drag(400, 350, 186);
		tap(400, 285);
		tap(500, 410);
		tap(500, 410);
		assertEquals(56, LichView.subStat);
		assertEquals(0, HttpCommunication.login());
		// 850 plus 210 gives 1060, and the only staff is gone.
		assertEquals(1060, LichView.chr[0].gold);
		assertEquals(0, count("IT0004"));
	}

	/** 拡張: オーブを払って LV2、LV3 にはオーブが足りない、最大レベルでは拡張できない */
	@Test
	public void expandUntilShortThenMax() {
		drag(400, 300, 140);
		tap(400, 180);
		assertEquals(57, LichView.subStat);
		tap(610, 445);
		tap(500, 410);
		assertEquals(2, LichView.lcDraw2.shopLevel);
		// Paying for LV2 leaves 4 red orbs, too few for LV3.
		assertEquals(4, LichView.chr[0].red_orb);
		tap(500, 410);
		tap(610, 445);
		tap(500, 410);
		assertEquals("Not enough orbs.", LichView.shopExpansionMessage);
		assertEquals(0, HttpCommunication.login());
		assertEquals(2, LichView.userObject(1).level);
		// Forcing level 3 on the client puts the shop at its top level, so the next tap finds no
		// next level and the button stays off.
		LichView.userObject(1).level = 3;
		tap(500, 410);
		assertNull(LichView.afterLevelUp_mObjectLevel);
		assertFalse(LichView.tb[23].use);
	}
}
