package Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * <B>New date formats (a DateFormat is not shared between threads).</B>
 */

public class CL_Dateformat {

	public static DateFormat getyyyyMMdd() {
		return new SimpleDateFormat("yyyyMMdd");
	}
}
