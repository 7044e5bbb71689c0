/*
 * Tests the path from launch to base for new and known players, and the client's master data
 * cache. The cache tests copy server data to a temporary folder with copyData, edit a table's JSON
 * with rows and write, and raise its version in m_master_control with newVersion; each later
 * HttpCommunication.login call then shows whether the client fetched again. ErrorTest reuses
 * copyData. signOut clears the sign-in and the data property so later tests read the default data.
 */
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

import jp.co.calvotor.FallenRealms.db_access.M_Dungeon;
import jp.co.calvotor.FallenRealms.db_access.M_Object;

public class StartTest extends Player {
	@After
	public void signOut() {
		PPYSession.signIn(null);
		System.clearProperty("gameserver.data");
	}

	/** 新しいプレイヤー: タイトル → ログイン → キャラクター作成 → マイベース */
	@Test
	public void newPlayerIsCreatedAndReachesBase() {
		// No sign-in is set, so login leads to character creation.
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

	/** マスタは版が同じならキャッシュ (装備コストも)、版が変われば取り直す */
	@Test
	public void masterCacheFollowsVersion() throws Exception {
		Path data = copyData();
		JSONArray ja = rows(data, "m_item");
		// Changed before the first login so the first fetch caches eq_cost 3.
		ja.getJSONObject(0).put("eq_cost", 3);
		write(data, "m_item", ja);
		start(false);
		assertEquals(0, HttpCommunication.login());
		String name = LichView.itemM[0].name_jp;
		ja.getJSONObject(0).put("name_jp", "新しい名前");
		write(data, "m_item", ja);
		// Same version: the new name is ignored and the cached row, eq_cost 3 included, is kept.
		assertEquals(0, HttpCommunication.login());
		assertEquals(name, LichView.itemM[0].name_jp);
		assertEquals(3, LichView.itemM[0].eq_cost);
		newVersion(data, "m_item");
		// Only after the version rises does login fetch the new name.
		assertEquals(0, HttpCommunication.login());
		assertEquals("新しい名前", LichView.itemM[0].name_jp);
	}

	/** 項目の欠けた行のある新しい版のマスタ: ログインは通信エラー (4) になり、前のキャッシュは消えない */
	@Test
	public void masterWithIncompleteRowFailsAndKeepsCache() throws Exception {
		Path data = copyData();
		start(false);
		assertEquals(0, HttpCommunication.login());
		JSONArray ja = rows(data, "m_object");
		// A row missing a field makes the new version fail, so login returns 4 while checkMaster
		// still returns more than 0 from the earlier cache.
		ja.getJSONObject(0).remove("name");
		write(data, "m_object", ja);
		newVersion(data, "m_object");
		assertEquals(4, HttpCommunication.login());
		assertTrue(M_Object.checkMaster() > 0);
		ja = rows(data, "m_dungeon");
		// The same check on a second table with a different missing field.
		ja.getJSONObject(0).remove("description_jp");
		write(data, "m_dungeon", ja);
		newVersion(data, "m_dungeon");
		assertEquals(4, HttpCommunication.login());
		assertTrue(M_Dungeon.checkMaster() > 0);
	}

	static JSONArray rows(Path data, String table) throws Exception {
		return new JSONArray(new String(Files.readAllBytes(data.resolve("master/" + table + ".json")), StandardCharsets.UTF_8));
	}

	static void write(Path data, String table, JSONArray ja) throws Exception {
		Files.write(data.resolve("master/" + table + ".json"), ja.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** m_master_control の版を上げる */
	static void newVersion(Path data, String table) throws Exception {
		JSONArray mc = rows(data, "m_master_control");
		for (int i = 0; i < mc.length(); i++) {
			// Only the row whose name matches the table gains one; other versions stay.
			if (mc.getJSONObject(i).getString("name").equals(table)) mc.getJSONObject(i).put("version", mc.getJSONObject(i).getInt("version") + 1);
		}
		write(data, "m_master_control", mc);
	}

	/** スタンドインのデータを一時フォルダへ写し、サーバにそれを読ませる */
	static Path copyData() throws Exception {
		Path data = Files.createTempDirectory("data");
		// The copy lets tests edit files without touching stubs/data, read from the working
		// directory.
		copy(Paths.get("stubs/data"), data);
		System.setProperty("gameserver.data", data.toString());
		return data;
	}

	static void copy(Path from, Path to) throws Exception {
		try (java.util.stream.Stream<Path> s = Files.walk(from)) {
			// Files.walk gives each folder before its contents, so folders exist before files are
			// copied into them; Files.copy fails if a target file already exists, so the target
			// must be new.
			for (Path p : (Iterable<Path>)s::iterator) {
				// The root relativizes to an empty path, so it maps to the target itself and the
				// tree shape is kept.
				Path t = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(t);
				else Files.copy(p, t);
			}
		}
	}
}
