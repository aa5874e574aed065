/*
 * Stand-in for the vendor's activation server (a licence server, which is not rebuilt here).
 * It always refuses: every install and uninstall request gets the answer "9999;9999"
 * (count;max), which the program turns into translation 60 and its end.
 * Start: java stubs/ActivationServer.java PORT   (listens on 127.0.0.1 only)
 */

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ActivationServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			byte[] answer = "9999;9999".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		System.out.println("activation stand-in on 127.0.0.1:" + args[0]);
	}
}
