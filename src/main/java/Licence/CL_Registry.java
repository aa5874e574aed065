package Licence;

import Constants.CL_Constants;

import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

/**
 * Registry of the license.
 */

public class CL_Registry implements CL_Constants {
	
	/**
	 * Register informations about the licence (in the registry parameter).
	 */
	public static void insertKEYS() {
		GregorianCalendar calendar = new GregorianCalendar();

		Preferences prefs = Preferences.userRoot();

		// Only the first call records the start day and year; later calls keep them, so the 30-day
		// period counts from the first run.
		if (prefs.get("PDKEY", "").equals("")) {
			prefs.put("PDKEY", "" + calendar.get(GregorianCalendar.DAY_OF_YEAR));
		}
		if (prefs.get("PDYEARKEY", "").equals("")) {
			prefs.put("PDYEARKEY",
					"" + calendar.get(GregorianCalendar.YEAR));
		}
	}

	/**
	 * Verify informations about the licence (in the registry parameter).
	 * 
	 * @return the remaining days of the 30-day period, 0 once it is over.
	 */
	public static int verifyKEYS() {
		GregorianCalendar calendar = new GregorianCalendar();

		// insertKEYS must have stored both keys first, otherwise parseInt of the empty default
		// throws NumberFormatException.
		int NowDay = calendar.get(GregorianCalendar.DAY_OF_YEAR);

		Preferences prefs = Preferences.userRoot();
		
		// Once BLOCK is written, the period stays over whatever the clock says later.
		if (prefs.get("PDOKKEY", "").equals("BLOCK")) {
			return 0;
		} else if ((calendar.get(GregorianCalendar.YEAR) == Integer.parseInt(prefs.get("PDYEARKEY",
																"")))
				&& (30 - NowDay + Integer.parseInt(prefs.get("PDKEY", "")) > 0)) {
			// Same year: start day 100 and today 110 give 30 - 110 + 100 = 20 days left.
			return 30 - NowDay + Integer.parseInt(prefs.get("PDKEY", ""));
		} else if ((calendar.get(GregorianCalendar.YEAR) > Integer.parseInt(prefs.get("PDYEARKEY",
				"")))
				&& (30 - (NowDay + 365)
						+ Integer.parseInt(prefs.get("PDKEY", "")) > 0)) {
			// Later year: today is shifted by 365, so start day 350 and today 5 give 30 - 370 +
			// 350 = 10.
			return 30 - (NowDay + 365) + Integer.parseInt(prefs.get("PDKEY", ""));
		} else {
			prefs.put("PDOKKEY", "BLOCK");
			return 0;
		}
	}
	
	/**
	 * Verify if the software is flagged as pirated (in the registry parameter).
	 * 
	 * @return true if the software is flagged as pirated.
	 */
	public static boolean isPirate() {
		Preferences prefs = Preferences.userRoot();

		// Only BLOCK counts as flagged; the OK written by unblockPirate and a missing key both
		// read as not flagged.
		if (prefs.get("PDPIRATEKEY", "").equals("BLOCK")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Clear the pirate flag (in the registry parameter).
	 */
	public static void unblockPirate() {
		Preferences prefs = Preferences.userRoot();

		prefs.put("PDPIRATEKEY", "OK");
	}
	
	/**
	 * Set the pirate flag (in the registry parameter).
	 */
	public static void blockPirate() {
		Preferences prefs = Preferences.userRoot();

		prefs.put("PDPIRATEKEY", "BLOCK");
	}
	
	/**
	 * Block the HTTP module software (in the registry parameter).
	 */
	public static void blockHTTP() {
		Preferences prefs = Preferences.userRoot();

		prefs.put("PDHTTPKEY", "BLOCK");
	}
	
	/**
	 * Unblock the HTTP module software (in the registry parameter).
	 */
	public static void unblockHTTP() {
		Preferences prefs = Preferences.userRoot();

		prefs.put("PDHTTPKEY", "OK");
	}
	
	/**
	 * Check if the HTTP module is blocked or not.
	 * 
	 */
	public static boolean isBlockHTTP() {
		Preferences prefs = Preferences.userRoot();

		if (prefs.get("PDHTTPKEY", "").equals("BLOCK")) {
			return true;
		} else {
			return false;
		}
	}
}
