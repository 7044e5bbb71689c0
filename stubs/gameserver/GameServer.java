// Stand-in for the Fallen Realms game server: serves the master tables from data files and stores the
// user tables that the client sends, keyed by each table's own keys. It holds no game rules.
// Data dir: -Dgameserver.data (default stubs/data); store dir: -Dgameserver.store (default target/gameserver-store).
//   GET  /login?social_user_id=N&ver=V  status 0 ok / 1 maintenance / 2 version too old, server_time, image_base_url, user_id (0 = new)
//   GET  /master/<table>                <data>/master/<table>.json
//   GET  /user/<table>?field=value...   stored rows whose fields equal the values (as strings)
//   POST /user/<table>                  JSON array of rows: upsert by key ("_delete": true removes); answers the rows as stored
//   GET  /img/<path>                    <data>/img/<path>
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	// ユーザーテーブルとキー項目 (db_access の各クラスの selectByPK から)
	private static final String[] KEY_TABLE = {
		"user_data:user_id", "user_relation:social_user_id", "user_option:user_id",
		"user_item:user_id,item_id", "user_item_history:user_id,item_id", "user_skill:user_id,skill_id",
		"user_job_proficiency:user_id,job_id", "user_object:user_id,obj_id", "user_map:user_id,map_id",
		"user_map_route:user_id,map_id,map_route_id", "user_dungeon:user_id,dungeon_id",
		"user_dungeon_arrange:user_id,dungeon_id,quest_id,position", "user_quest:user_id,quest_id",
		"user_daily_quest:user_id", "user_monster_history:user_id,monster_id",
		"user_artifact_history:user_id,artifact_id", "user_fragment:user_id,map_id,fragment_id",
		"user_recipe:user_id,recipe_id", "user_friends:user_id,friend_user_id",
		"user_gift:user_id,send_user_id,send_time", "user_party:user_id,party_user_id",
		"user_pickup:user_id,pickup_user_id", "user_information:info_id", "user_reply:inquiry_no",
		"user_reward:reward_id", "user_battle_temp:user_id", "system_information:info_id",
		"payment_history:payment_id",
	};
	private static final Map<String, String[]> KEYS = new HashMap<>();
	static {
		for (String s : KEY_TABLE) KEYS.put(s.substring(0, s.indexOf(':')), s.substring(s.indexOf(':') + 1).split(","));
	}

	private final HttpServer http;
	private final Path data = Paths.get(System.getProperty("gameserver.data", "stubs/data"));
	private final Path store = Paths.get(System.getProperty("gameserver.store", "target/gameserver-store"));
	private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

	private GameServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** 起動する (port 0 = 空きポート) */
	public static GameServer start(int port) {
		try {
			return new GameServer(port);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public int port() { return http.getAddress().getPort(); }

	public void stop() { http.stop(0); }

	public static void main(String[] args) {
		GameServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("Fallen Realms game server stand-in: http://127.0.0.1:" + s.port() + "/ data=" + s.data + " store=" + s.store);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			if (path.equals("/login") && method.equals("GET")) {
				send(ex, 200, Json.write(login(q)));
			} else if (path.matches("/master/\\w+") && method.equals("GET")) {
				Path f = data.resolve("master").resolve(path.substring(8) + ".json");
				if (Files.isRegularFile(f)) send(ex, 200, Files.readString(f, StandardCharsets.UTF_8));
				else send(ex, 404, "{\"error\":\"no such master\"}");
			} else if (path.matches("/user/\\w+") && KEYS.containsKey(path.substring(6))) {
				String t = path.substring(6);
				if (method.equals("GET")) send(ex, 200, Json.write(select(t, q)));
				else if (method.equals("POST")) send(ex, 200, Json.write(upsert(t,
						Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
				else send(ex, 405, "{\"error\":\"method\"}");
			} else if (path.startsWith("/img/") && method.equals("GET")) {
				Path base = data.resolve("img").toAbsolutePath().normalize();
				Path f = base.resolve(path.substring(5)).normalize();
				if (!f.startsWith(base) || !Files.isRegularFile(f)) { send(ex, 404, "{\"error\":\"no such image\"}"); return; }
				String n = f.getFileName().toString().toLowerCase();
				ex.getResponseHeaders().set("Content-Type", n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
				byte[] b = Files.readAllBytes(f);
				ex.sendResponseHeaders(200, b.length);
				ex.getResponseBody().write(b);
			} else {
				send(ex, 404, "{\"error\":\"unknown path\"}");
			}
		} catch (IllegalArgumentException e) {
			send(ex, 400, Json.write(Map.of("error", String.valueOf(e.getMessage()))));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, Json.write(Map.of("error", String.valueOf(e))));
		} finally {
			ex.close();
		}
	}

	private Map<String, Object> login(Map<String, String> q) throws IOException {
		Path f = data.resolve("server.json");	// 毎回読み直す (テストで切り替えられるように)
		Map<?, ?> conf = Files.isRegularFile(f) ? (Map<?, ?>) Json.parse(Files.readString(f, StandardCharsets.UTF_8)) : Map.of();
		long ver = toLong(q.get("ver")), min = toLong(conf.get("min_version"));
		int status = Boolean.TRUE.equals(conf.get("maintenance")) ? 1 : ver < min ? 2 : 0;
		long userId = 0;
		for (Map<String, Object> r : select("user_relation", Map.of("social_user_id", String.valueOf(q.get("social_user_id")))))
			userId = toLong(r.get("user_id"));
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", status);
		m.put("server_time", System.currentTimeMillis() / 1000);
		m.put("image_base_url", "http://127.0.0.1:" + port() + "/img/");
		m.put("user_id", userId);
		return m;
	}

	private List<Map<String, Object>> select(String t, Map<String, String> q) throws IOException {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : table(t)) {
			boolean ok = true;
			for (Map.Entry<String, String> e : q.entrySet()) ok &= e.getValue().equals(String.valueOf(r.get(e.getKey())));
			if (ok) out.add(r);
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> upsert(String t, Object body) throws IOException {
		if (!(body instanceof List)) throw new IllegalArgumentException("expected a JSON array of rows");
		List<Map<String, Object>> rows = table(t), out = new ArrayList<>();
		String[] keys = KEYS.get(t);
		for (Object o : (List<Object>) body) {	// 先に全行を検査する
			if (!(o instanceof Map)) throw new IllegalArgumentException("expected row objects");
			for (String k : keys)
				if (!((Map<String, Object>) o).containsKey(k) && !t.equals("user_data")) throw new IllegalArgumentException("row without key field " + k);
		}
		for (Object o : (List<Object>) body) {
			Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
			boolean del = Boolean.TRUE.equals(row.remove("_delete"));
			if (t.equals("user_data") && !del && toLong(row.get("user_id")) == 0) {	// 新規プレイヤーに user_id を振る
				long max = 0;
				for (Map<String, Object> r : rows) max = Math.max(max, toLong(r.get("user_id")));
				row.put("user_id", max + 1);
			}
			int i = 0;
			while (i < rows.size() && !sameKeys(rows.get(i), row, keys)) i++;
			if (del) { if (i < rows.size()) rows.remove(i); continue; }
			if (i < rows.size()) rows.set(i, row); else rows.add(row);
			out.add(row);
		}
		Files.createDirectories(store);
		Files.writeString(store.resolve(t + ".json"), Json.writeRows(rows), StandardCharsets.UTF_8);
		return out;
	}

	private static boolean sameKeys(Map<String, Object> a, Map<String, Object> b, String[] keys) {
		for (String k : keys) if (!String.valueOf(a.get(k)).equals(String.valueOf(b.get(k)))) return false;
		return true;
	}

	/** テーブルを初回だけ読む: 保存先 → 初期データ → 空 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> table(String t) throws IOException {
		List<Map<String, Object>> rows = tables.get(t);
		if (rows == null) {
			rows = new ArrayList<>();
			for (Path f : new Path[] { store.resolve(t + ".json"), data.resolve("user").resolve(t + ".json") }) {
				if (!Files.isRegularFile(f)) continue;
				for (Object o : (List<Object>) Json.parse(Files.readString(f, StandardCharsets.UTF_8))) rows.add((Map<String, Object>) o);
				break;
			}
			tables.put(t, rows);
		}
		return rows;
	}

	private static long toLong(Object o) {
		try {
			return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return q;
		for (String p : raw.split("&")) {
			int i = p.indexOf('=');
			String k = i < 0 ? p : p.substring(0, i), v = i < 0 ? "" : p.substring(i + 1);
			if (!k.isEmpty()) q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return q;
	}

	private static void send(HttpExchange ex, int code, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, b.length);
		ex.getResponseBody().write(b);
	}
}
