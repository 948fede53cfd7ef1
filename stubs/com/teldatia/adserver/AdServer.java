package com.teldatia.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the maker's configuration and ad server, which is not
 * rebuilt: serves, on this machine's loopback, the files kept in its folder.
 * A page such as /appconfig/advertisement.php is answered with
 * advertisement.json, with ${server} replaced by this server's address; every
 * .png is answered with blank.png.
 */
public class AdServer implements HttpHandler {

	public static final File FOLDER = new File("stubs/com/teldatia/adserver");

	private final HttpServer server;

	public AdServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** the address to give the game as its server address */
	public String getAddress() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String name = new File(exchange.getRequestURI().getPath()).getName();
		File file = new File(FOLDER, name.endsWith(".png") ? "blank.png" : name.replace(".php", ".json"));
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		if (file.getName().endsWith(".json")) {
			body = new String(body, StandardCharsets.UTF_8).replace("${server}", getAddress())
					.getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
