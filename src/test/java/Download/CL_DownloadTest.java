/*
 * Checks CL_Download.getFile against a local HTTP server that serves 5000 fixed bytes at one path.
 * The copy must equal those bytes and the progress bar must end at 100, and a second call made
 * after the server has stopped must return false.
 */
package Download;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.CL_Windows;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import javax.swing.JProgressBar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CL_DownloadTest {

	@Test
	void getFileCopiesAServedFileAndFailsWhereNothingAnswers(@TempDir Path _dir) throws Exception {
		byte[] data = new byte[5000];
		// A fixed seed gives the same bytes on every run.
		new Random(1).nextBytes(data);
		// Port 0 lets the system choose a free loopback port, which is read back through
		// getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/pdpro.jar", exchange -> {
			exchange.sendResponseHeaders(200, data.length);
			exchange.getResponseBody().write(data);
			exchange.close();
		});
		server.start();
		String sUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/pdpro.jar";
		CL_Download download = new CL_Download();
		try {
			assertTrue(download.getFile(sUrl, _dir.resolve("copy").toString()));
		} finally {
			// Stopped in finally, so a failing copy does not leave the server running; the later
			// call to the same address then finds nothing listening.
			server.stop(0);
		}

		assertArrayEquals(data, Files.readAllBytes(_dir.resolve("copy")));
		// The progress bar is expected to be the first component found in the content pane.
		assertEquals(100, ((JProgressBar)CL_Windows.all(download.getContentPane()).get(0)).getValue());
		assertFalse(download.getFile(sUrl, _dir.resolve("none").toString()));
	}
}
