package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * <B>Model of the program's settings (PATH_CFG, a properties file).</B>
 */

public class CL_Parameters implements CL_Constants {

	/**
	 * @return the setting, "" when it is missing.
	 */
	public static String get(String _sName) {
		return load().getProperty(_sName, "");
	}

	/**
	 * <B>Set a setting and store it at once.</B>
	 */
	public static void set(String _sName, String _sValue) {
		Properties props = load();
		props.setProperty(_sName, _sValue);
		try (FileOutputStream fos = new FileOutputStream(PATH_CFG)) {
			props.store(fos, SOFTWARE);
		} catch (IOException e) {
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " [" + new File(PATH_CFG).getName() + "]", SOFTWARE, CL_OptionPane.ERROR_MESSAGE);
		}
	}

	private static Properties load() {
		Properties props = new Properties();
		try (FileInputStream fis = new FileInputStream(PATH_CFG)) {
			props.load(fis);
		} catch (IOException e) {
			// no settings yet.
		}
		return props;
	}
}
