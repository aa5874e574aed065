package Util;

import Application.Model.CL_Parameters;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * <B>Time left of the registered licence.</B>
 */

public class CL_TimeStamp {

	/**
	 * @param _sName the registered user.
	 * @return the days left of one year of 365 days from BASE (yyyyMMdd), the day the licence was
	 *         stored; never below 0.
	 */
	public static long getTimeLeft(String _sName) {
		try {
			LocalDate base = LocalDate.parse(CL_Crypto.decr(CL_Parameters.get("BASE"), 29), DateTimeFormatter.BASIC_ISO_DATE);
			return Math.max(0, 365 - ChronoUnit.DAYS.between(base, LocalDate.now()));
		} catch (DateTimeParseException e) {
			return 0;
		}
	}
}
