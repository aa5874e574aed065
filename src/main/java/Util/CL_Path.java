package Util;

import java.io.File;

/**
 * <B>Path of the program.</B>
 */

public class CL_Path {

	/**
	 * <B>The program's folder: the working directory.</B>
	 * 
	 * @return the folder with a trailing separator.
	 */
	public static String getDefault() {
		return System.getProperty("user.dir") + File.separator;
	}
}
