/*
 * Exercises the licence dialog's Register button and its start path when the pirate flag is set.
 * Four user and code pairs are tried in turn; exactly two "The user or the code is wrong."
 * messages must appear, and the dialog stays open. The pirate test writes PDPIRATEKEY to the user
 * preferences before start.
 */
package Licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.CL_Windows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.prefs.Preferences;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CL_LicenceDialogTest {

	@BeforeEach
	void reset() throws Exception {
		CL_Windows.reset();
	}

	@Test
	void registerButtonIgnoresEmptyFieldsAndRefusesAWrongCode() throws Exception {
		CL_LicenceDialog dlg = new CL_LicenceDialog();
		dlg.setVisible(true);
		// The first field is the user and the second is the code, in the order they appear in the
		// dialog.
		JTextField[] fields = CL_Windows.all(dlg).stream().filter(c -> c instanceof JTextField).toArray(JTextField[]::new);
		List<String> shown = new CopyOnWriteArrayList<>();
		// The first two pairs have an empty user or a blank code and, going by the test name, give
		// no message; the last two give the wrong-code message.
		String[][] tries = {{"", "WRONG"}, {"PD25-NAME-X", " "}, {"PD25-NAME-X", "WRONG"}, {"SHORT", "WRONG"}};

		for (String[] t : tries) {
			fields[0].setText(t[0]);
			fields[1].setText(t[1]);
			assertFalse(CL_Windows.run(CL_Windows.button(dlg, "Register")::doClick, d -> shown.add(CL_Windows.answer(d))));
		}

		assertEquals(List.of("The user or the code is wrong.", "The user or the code is wrong."), shown);
		assertTrue(dlg.isVisible());
	}

	@Test
	void pirateFlagSkipsTheLicenceChecksAndShowsTheLicenceDialog() {
		Preferences.userRoot().put("PDPIRATEKEY", "BLOCK");
		CL_LicenceDialog dlg = new CL_LicenceDialog();

		// With the pirate flag set, start is expected to show no picture and to leave the dialog
		// visible.
		assertFalse(CL_Windows.showsPicture(dlg::start));
		assertTrue(dlg.isVisible());
	}
}
