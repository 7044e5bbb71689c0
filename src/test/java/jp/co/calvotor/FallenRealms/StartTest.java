package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import com.jalvedex.social.PPYSession;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;

public class StartTest extends Player {
	@After
	public void signOut() {
		PPYSession.signIn(null);
		System.clearProperty("gameserver.data");
	}

	/** 新しいプレイヤー: タイトル → ログイン → キャラクター作成 → マイベース */
	@Test
	public void newPlayerIsCreatedAndReachesBase() {
		start(false);
		assertEquals(LichView.ST_TITLE, LichView.appStatN);
		tap(400, 300);
		assertEquals(LichView.ST_CHRMAKE, LichView.appStatN);
		tap(400, 405);	//ようこそ OK
		tap(275, 230);	//職業 → Mage
		tap(670, 345);	//女性
		tap(610, 425);	//決定
		assertEquals(11, LichView.subStat);
		tap(310, 325);	//確認 OK
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		assertEquals("Aria", LichView.chr[0].name);
		assertEquals("JB0002", LichView.chr[0].job_id);
		assertEquals(1, LichView.chr[0].sex);
		assertTrue(HttpCommunication.userId > 0);
		assertNotNull(LichView.chr[0].face);
	}

	/** 登録済みのプレイヤーはそのままマイベースへ、メニューが開閉する */
	@Test
	public void knownPlayerGoesToBase() {
		PPYSession.signIn("1002");
		start(false);
		title();
		assertEquals(LichView.ST_BASE, LichView.appStatN);
		assertEquals("Bran", LichView.chr[0].name);
		tap(45, 435);
		assertEquals(12, LichView.subStat);
		assertTrue(LichView.tb[7].use);
		tap(45, 435);
		assertFalse(LichView.tb[7].use);
	}

	/** マスタは版が同じならキャッシュ、版が変われば取り直す */
	@Test
	public void masterCacheFollowsVersion() throws Exception {
		Path data = Files.createTempDirectory("data");
		copy(Paths.get("stubs/data"), data);
		System.setProperty("gameserver.data", data.toString());
		start(false);
		assertEquals(0, HttpCommunication.login());
		String name = LichView.itemM[0].name_jp;
		Path items = data.resolve("master/m_item.json");
		JSONArray ja = new JSONArray(new String(Files.readAllBytes(items), StandardCharsets.UTF_8));
		ja.getJSONObject(0).put("name_jp", "新しい名前");
		Files.write(items, ja.toString().getBytes(StandardCharsets.UTF_8));
		assertEquals(0, HttpCommunication.login());
		assertEquals(name, LichView.itemM[0].name_jp);
		Path ctl = data.resolve("master/m_master_control.json");
		JSONArray mc = new JSONArray(new String(Files.readAllBytes(ctl), StandardCharsets.UTF_8));
		for (int i = 0; i < mc.length(); i++) {
			if (mc.getJSONObject(i).getString("name").equals("m_item")) mc.getJSONObject(i).put("version", 2);
		}
		Files.write(ctl, mc.toString().getBytes(StandardCharsets.UTF_8));
		assertEquals(0, HttpCommunication.login());
		assertEquals("新しい名前", LichView.itemM[0].name_jp);
	}

	static void copy(Path from, Path to) throws Exception {
		try (java.util.stream.Stream<Path> s = Files.walk(from)) {
			for (Path p : (Iterable<Path>)s::iterator) {
				Path t = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(t);
				else Files.copy(p, t);
			}
		}
	}
}
