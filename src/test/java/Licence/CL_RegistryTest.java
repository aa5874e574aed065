/*
 * Checks the trial counter kept in the user preferences, where PDKEY holds a day of the year and
 * PDYEARKEY a year, and where verifyKEYS returns the days left of 30. The second test switches the
 * pirate and HTTP flags on and off and reads each state back.
 */
package Licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.CL_Windows;

import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CL_RegistryTest {

	private final Preferences prefs = Preferences.userRoot();

	private final GregorianCalendar today = new GregorianCalendar();

	@BeforeEach
	void reset() throws Exception {
		CL_Windows.reset();
	}

	/**
	 * Writes the first-run day and year directly, without going through insertKEYS.
	 */
	private void start(int _iDay, int _iYear) {
		prefs.put("PDKEY", "" + _iDay);
		prefs.put("PDYEARKEY", "" + _iYear);
	}

	@Test
	void trialPeriodCountsThirtyDaysFromTheFirstRunAndStaysOverOnceBlocked() {
		int iDay = today.get(GregorianCalendar.DAY_OF_YEAR);
		int iYear = today.get(GregorianCalendar.YEAR);

		CL_Registry.insertKEYS();
		// On an empty store insertKEYS records today, so all 30 days are left.
		assertEquals(30, CL_Registry.verifyKEYS());

		// a later first run keeps the first start
		start(iDay + 355, iYear - 1);
		CL_Registry.insertKEYS();
		assertEquals("" + (iDay + 355), prefs.get("PDKEY", ""));
		// started last year, ten days ago
		assertEquals(20, CL_Registry.verifyKEYS());

		// started one year ago: over, and blocked whatever the start says later
		start(iDay, iYear - 1);
		// Exactly one year back leaves 0 days. Setting the start to today on the next line still
		// gives 0, so once the trial reaches 0 the block stays.
		assertEquals(0, CL_Registry.verifyKEYS());
		start(iDay, iYear);
		assertEquals(0, CL_Registry.verifyKEYS());
	}

	@Test
	void pirateAndHttpFlags() {
		assertFalse(CL_Registry.isPirate());
		CL_Registry.blockPirate();
		assertTrue(CL_Registry.isPirate());
		CL_Registry.unblockPirate();
		assertFalse(CL_Registry.isPirate());

		assertFalse(CL_Registry.isBlockHTTP());
		CL_Registry.blockHTTP();
		assertTrue(CL_Registry.isBlockHTTP());
		CL_Registry.unblockHTTP();
		assertFalse(CL_Registry.isBlockHTTP());
	}
}
