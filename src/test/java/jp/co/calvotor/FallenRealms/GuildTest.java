/*
 * Covers friend requests, approval, party, base visits, gifts, invitations and orb pickups by
 * switching social user IDs on one running server, so data written as one user is read back as the
 * next. as signs in and restarts the activity each time, going through character creation when
 * login lands there. act confirms one friend action and closes its result. signOut clears the
 * sign-in after every test.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import org.junit.After;
import org.junit.Test;

import jp.co.calvotor.FallenRealms.db_access.User_Item;

/** ギルド・フレンド・贈り物 (Aria は新規、Bran と Chiyo はフレンド同士) */
public class GuildTest extends Player {
	/** その Papaya ユーザで起動してマイベースへ (Aria は作成から) */
	void as(String uid) {
		PPYSession.signIn(uid);
		start(false);
		title();
		// Same taps as the new-player path in StartTest without the sex choice: welcome OK, job,
		// decide, confirm.
		if (LichView.appStatN == LichView.ST_CHRMAKE) for (int[] t : new int[][] {{400, 405}, {275, 230}, {610, 425}, {310, 325}}) tap(t[0], t[1]);
	}

	@After
	public void signOut() {
		PPYSession.signIn(null);
	}

	/** 詳細の i 番目の操作を確かめて実行し、結果を閉じる */
	void act(int i) {
		// Action buttons sit 130 pixels apart from x 80, so i 0 taps at 80 and i 1 at 210.
		tap(80 + i * 130, 447);

		tap(320, 335);
		// The first tap confirms; the assertion checks the result dialog (mode 9) is open before
		// the second tap closes it.
		assertEquals(9, LichView.guildConfirmMode);
		tap(320, 335);
	}

	/** Aria が Bran に申請、Bran が承認してパーティに入れ、Aria の基地を訪ねてポーションを贈り、Aria が受け取る */
	@Test
	public void requestApprovePartyVisitGift() {
		as("1001");
		tap(680, 180);
		assertEquals(0, LichView.friendListCnt);
		tap(464, 50);
		assertEquals(22, LichView.subStat);
		assertEquals("Bran", LichView.guildList[0].name);
		tap(400, 295);
		act(0);
		// Restarting as 1002 means the pending request from 1001 is read back from the server, not
		// from memory.
		as("1002");
		tap(680, 180);
		tap(692, 50);
		assertEquals("Aria", LichView.guildList[0].name);
		tap(400, 295);
		act(0);
		assertEquals(2, HttpCommunication.friendList.length);
		tap(616, 50);
		// Scrolls the friend list so the new friend sits at the selected row, as the next
		// assertion checks.
		drag(400, 350, 268);
		tap(400, 295);
		assertEquals("Aria", LichView.friendUserData.name);
		act(1);
		assertEquals(1, LichView.partyCnt);
		assertEquals("Aria", LichView.chr[1].name);
		drag(400, 350, 268);
		tap(400, 295);
		tap(80, 447);
		tap(320, 335);
		assertEquals(LichView.ST_FRIEND, LichView.appStatN);
		assertEquals("Aria", LichView.friend.name);
		tap(510, 447);
		tap(736 + 32, 50);
		tap(400, 245);
		tap(340, 405);
		assertEquals(78, LichView.subStat);
		// Logging in as 1001 again brings up the gift window; receiving it leaves 4 of IT0017 at
		// the end.
		as("1001");
		assertTrue(LichView.getPresent);
		assertEquals("Bran", LichView.giftList[0].send_name);
		tap(400, 285);
		tap(440, 405);
		assertEquals(4, LichView.getPresentMode);
		assertEquals(4, MenuTest.count("IT0017"));
	}

	/** フレンドが上限 (M_Level.friend_limit) なら申請できない。持ちきれない贈り物は送り主へ戻る (-20) */
	@Test
	public void friendLimitAndFullBag() throws Exception {
		as("1003");
		// Ten empty slots make the friend count reach the limit, so friendAction returns 1 and
		// sends no request.
		HttpCommunication.friendList = new jp.co.calvotor.FallenRealms.db_access.User_Friends[10];
		assertEquals(1, HttpCommunication.friendAction(5, 1));
		HttpCommunication.addItem("IT0017", 96);
		GiftList g = new GiftList();
		g.send_user_id = 1;
		g.item_id = "IT0017";
		g.num = 1;
		// The bag already holds 99 potions after adding 96 to the 3 held, so one more cannot fit:
		// receiveGift returns -20, the count stays 99 and the potion goes back to sender user 1,
		// whose stored count becomes 6.
		assertEquals(-20, HttpCommunication.receiveGift(g));
		assertEquals(99, MenuTest.count("IT0017"));
		assertEquals(6, ((User_Item[])HttpCommunication.user(User_Item.class, "user_item", "user_id=1&item_id=IT0017"))[0].num);
	}

	/** 拾ったオーブは orb_pickup_interval たつまで現れない */
	@Test
	public void orbPickupWaitsForInterval() throws Exception {
		as("1002");
		tap(680, 180);
		tap(400, 295);
		tap(80, 447);
		tap(320, 335);
		assertTrue(LichView.existOrb);
		// Summed over all three colours because the test does not fix which colour is picked up.
		int red = LichView.chr[0].red_orb + LichView.chr[0].blue_orb + LichView.chr[0].yellow_orb;
		tap(400, 320);
		assertEquals(red + 1, LichView.chr[0].red_orb + LichView.chr[0].blue_orb + LichView.chr[0].yellow_orb);
		tap(400, 285);
		assertFalse(LichView.existOrb);
		// Moving the last pickup back one interval makes it look elapsed without waiting; put
		// saves it so the next visit reads it.
		HttpCommunication.user_pickup.lastpickup_time -= LichView.orb_pickup_interval;
		HttpCommunication.put("user_pickup", HttpCommunication.user_pickup);
		tap(730, 445);
		tap(400, 295);
		tap(80, 447);
		tap(320, 335);
		assertTrue(LichView.existOrb);
	}

	/** 遊んでいない Papaya の友達 (LV 0) を招待する: Papaya の通知が届く */
	@Test
	public void inviteSendsNotification() {
		as("1002");
		tap(680, 180);
		tap(464, 50);
		// Level 0 marks a social friend who has not played, so the tap opens the invite dialog
		// instead of a friend detail.
		assertEquals(0, LichView.guildList[0].level);
		tap(400, 295);
		assertEquals(1, LichView.inviteMode);
		tap(320, 315);
		assertEquals(2, LichView.inviteMode);
		assertTrue(com.jalvedex.social.PPYSocial.sent.stream().anyMatch(o -> "1001".equals(o.optString("uid"))));
	}
}
