package IP;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * <B>Client of the activation server: counts the installations of a licence.</B>
 */

public class CL_IP implements CL_Constants {

	private static int m_iCount = 0;

	private static int m_iMax = 0;

	/**
	 * <B>Count this installation of the licence on this machine.</B>
	 */
	public static void install(String _sUser, String _sCode) {
		int[] answer = ask("INSTALL", _sUser, _sCode);
		m_iCount = answer[0];
		m_iMax = answer[1];
	}

	/**
	 * <B>Release this machine's installation of the licence.</B>
	 * 
	 * @return the count that the server answers.
	 */
	public static int uninstall(String _sUser, String _sCode) {
		return ask("UNINSTALL", _sUser, _sCode)[0];
	}

	public static int getCount() {
		return m_iCount;
	}

	public static int getMax() {
		return m_iMax;
	}

	/**
	 * @return the count and the maximum that the server answers ("count;max"), 999999 as count
	 *         when it cannot be reached or answers nothing readable.
	 */
	private static int[] ask(String _sAction, String _sUser, String _sCode) {
		String sUrl = CL_Parameters.get("URL_INSTALL");
		if (sUrl.equals("")) {
			sUrl = URL_INSTALL;
		}
		try {
			URLConnection conn = new URL(sUrl + "USER=" + URLEncoder.encode(_sUser, StandardCharsets.UTF_8)
					+ "&CODE=" + URLEncoder.encode(_sCode, StandardCharsets.UTF_8)
					+ "&MACHINE=" + URLEncoder.encode(CL_RegistryUser.getLocalHostName(), StandardCharsets.UTF_8)
					+ "&ACTION=" + _sAction).openConnection();
			conn.setRequestProperty("User-Agent", USER_AGENT);
			try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
				String[] answer = br.readLine().trim().split(";");
				return new int[] {Integer.parseInt(answer[0]), Integer.parseInt(answer[1])};
			}
		} catch (Exception e) {
			return new int[] {999999, 0};
		}
	}
}
