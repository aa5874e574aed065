/*
 * Drives the whole start-up: main builds the hidden main window, then the licence dialog decides
 * whether the window may appear. Each test first resets shared state through CL_Windows. The tests
 * check the registration fields, the demo button whose label gives the trial days left, the end of
 * the trial, and the About dialog opened from the menu. The trial start is read from the PDKEY and
 * PDYEARKEY user preferences, so writing those before start sets it.
 */
package Application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Licence.CL_LicenceDialog;

import Util.CL_Windows;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CL_ApplicationTest {

	@BeforeEach
	void reset() throws Exception {
		CL_Windows.reset();
	}

	/** Starts the program; returns the licence dialog that it shows. */
	static CL_LicenceDialog start() {
		// main stores the new window in CL_Application.m_controller, and the tests read it from
		// there.
		CL_Application.main(new String[0]);
		// getWindows also lists windows left over from earlier tests, so only a licence dialog
		// that is showing counts.
		for (Window w : Window.getWindows()) {
			if (w instanceof CL_LicenceDialog && w.isShowing()) {
				return (CL_LicenceDialog)w;
			}
		}
		throw new AssertionError("no licence dialog");
	}

	@Test
	void startRefusesTheMissingStoredLicenceThenShowsTheLicenceDialog() {
		CL_LicenceDialog[] dlg = new CL_LicenceDialog[1];

		assertTrue(CL_Windows.showsPicture(() -> dlg[0] = start()));

		// Exactly two text fields, one for the user and one for the code.
		assertEquals(2, CL_Windows.all(dlg[0]).stream().filter(c -> c instanceof JTextField).count());
		assertTrue(CL_Windows.texts(dlg[0]).containsAll(List.of("User", "Code", "30 days", "Register")));
		// The main window stays hidden until the licence dialog lets the program go on.
		assertFalse(CL_Application.m_controller.isVisible());
	}

	@Test
	void demoButtonOpensTheMainWindowWhileTrialDaysAreLeft() {
		CL_LicenceDialog dlg = start();

		CL_Windows.button(dlg, "30 days").doClick();

		assertFalse(dlg.isVisible());
		assertTrue(CL_Application.m_controller.isVisible());
	}

	@Test
	void demoButtonEndsTheProgramOnceTheTrialIsOver() throws Exception {
		GregorianCalendar today = new GregorianCalendar();
		// Same day of the year, one year back, so no trial days remain and the button reads "0
		// days".
		Preferences.userRoot().put("PDKEY", "" + today.get(GregorianCalendar.DAY_OF_YEAR));
		Preferences.userRoot().put("PDYEARKEY", "" + (today.get(GregorianCalendar.YEAR) - 1));
		CL_LicenceDialog dlg = start();
		List<String> shown = new CopyOnWriteArrayList<>();

		// Every dialog that run meets hands its text to shown, so exactly one message must appear.
		assertTrue(CL_Windows.run(() -> CL_Windows.button(dlg, "0 days").doClick(), d -> shown.add(CL_Windows.answer(d))));

		assertEquals(List.of("The trial period is over."), shown);
		assertFalse(CL_Application.m_controller.isVisible());
	}

	@Test
	void menuOpensTheAboutDialog() throws Exception {
		CL_Windows.button(start(), "30 days").doClick();
		List<JDialog> about = new CopyOnWriteArrayList<>();

		// First item of the first menu, the "?" menu built in the CL_Application constructor; the
		// handler closes each dialog it meets through its Close button.
		assertFalse(CL_Windows.run(CL_Application.m_controller.getJMenuBar().getMenu(0).getItem(0)::doClick, d -> {
			about.add(d);
			CL_Windows.button(d, "Close").doClick();
		}));

		assertEquals("About", about.get(0).getTitle());
		assertTrue(CL_Windows.texts(about.get(0)).containsAll(List.of("Version 2026.0.0", "User: ", "Trial version",
				System.getProperty("java.home"), System.getProperty("user.dir"), "https://www.vendor.example/", "e-Commerce / e-support")));
		// With no registered licence the uninstall button is disabled.
		assertFalse(CL_Windows.button(about.get(0), "Uninstall the licence from this computer").isEnabled());
		assertFalse(about.get(0).isVisible());
	}
}
