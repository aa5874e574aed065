/*
 * Before each test, points the activation client at a free local port through the URL_INSTALL
 * setting. One test starts the activation server from the stubs folder under basedir and expects
 * 9999 for a wrong code. The other leaves the port closed and expects the fallback count 999999
 * from both install and uninstall.
 */
package IP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Application.Model.CL_Parameters;

import Util.CL_Windows;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CL_IPTest {

	private int m_iPort;

	@BeforeEach
	void pointAtAFreePort() throws Exception {
		CL_Windows.reset();
		// The socket is closed at once, so the port is free and nothing listens on it unless a
		// test starts a server there.
		try (ServerSocket socket = new ServerSocket(0)) {
			m_iPort = socket.getLocalPort();
		}
		CL_Parameters.set("URL_INSTALL", "http://127.0.0.1:" + m_iPort + "/install.aspx?");
	}

	@Test
	void theStandInRefusesInstallAndUninstall() throws Exception {
		Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				System.getProperty("basedir") + "/stubs/ActivationServer.java", "" + m_iPort).start();
		try {
			// Polls every 100 ms for up to 301 tries, about 30 seconds, and rethrows the last
			// connection error if the server never starts listening.
			for (int i = 0; ; i++) {
				try (Socket socket = new Socket("127.0.0.1", m_iPort)) {
					break;
				} catch (Exception e) {
					if (i == 300) {
						throw e;
					}
					Thread.sleep(100);
				}
			}
			CL_IP.install("PD25-NAME-X", "WRONG");
			assertEquals(9999, CL_IP.getCount());
			assertEquals(9999, CL_IP.uninstall("PD25-NAME-X", "WRONG"));
		} finally {
			// Destroyed in finally, so the server process does not outlive a failing assertion.
			stub.destroy();
		}
	}

	@Test
	void aServerThatDoesNotAnswerCounts999999() {
		CL_IP.install("PD25-NAME-X", "WRONG");
		assertEquals(999999, CL_IP.getCount());
		assertEquals(999999, CL_IP.uninstall("PD25-NAME-X", "WRONG"));
	}
}
