// Stand-in for the Papaya web service: serves the news banner feed and avatars on the loopback address
// (JDK com.sun.net.httpserver). Data dir: -Dppy.server_data (default stubs/data).
//   GET /bannernews?uid=N   <data>/bannernews.json, a JSON array of {"text", "tabname", "url"}
//   GET /avatar?uid=N       <data>/ppy_avatar.png
package papayaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PapayaServer {
	private final HttpServer http;
	private final Path data = Paths.get(System.getProperty("ppy.server_data", "stubs/data"));

	private PapayaServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/bannernews", ex -> send(ex, "bannernews.json", "application/json; charset=utf-8"));
		http.createContext("/avatar", ex -> send(ex, "ppy_avatar.png", "image/png"));
		http.start();
	}

	/** 起動する (port 0 = 空きポート) */
	public static PapayaServer start(int port) throws IOException {
		return new PapayaServer(port);
	}

	/** PapayaConfig.BASE_URL にする値 (-Dppy.base_url) */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	private void send(HttpExchange ex, String file, String type) throws IOException {
		byte[] body = Files.readAllBytes(data.resolve(file));
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
