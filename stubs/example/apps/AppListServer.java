// Stand-in for the app-list server behind http://apps.example/ (stubs/hosts points that name at
// 127.0.0.1): answers POSTs to the three list URLs with the {"data":[...]} catalog in
// stubs/catalog.json and serves the icon files in stubs/icons that the catalog names.
package example.apps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AppListServer {

	static final String[] LIST_PATHS = { "/AppStatic/static.php", "/AppTop/common.php",
			"/exit/applist.php" };

	public static synchronized void start() throws IOException {
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException alreadyRunning) {
			return;
		}
		for (String path : LIST_PATHS) {
			server.createContext(path, exchange -> send(exchange,
					"POST".equals(exchange.getRequestMethod()) ? Paths.get("stubs", "catalog.json") : null));
		}
		server.createContext("/icons/", exchange -> send(exchange, Paths.get("stubs", "icons",
				Paths.get(exchange.getRequestURI().getPath()).getFileName().toString())));
		server.start();
	}

	private static void send(HttpExchange exchange, Path file) throws IOException {
		exchange.getRequestBody().readAllBytes();
		if (file == null || !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
