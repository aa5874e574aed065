/*
 * Checks the stored registration. Values are shifted with CL_Crypto and kept both in LICENCE.XML,
 * as CRYPTO_A, CRYPTO_B and CRYPTO_C, and in the PDNAMEKEY and PDLICENCEKEY user preferences. The
 * tests cover verifyKEYS with and without the file, the About dialog showing the registration,
 * resetKEYS clearing both stores, the time left derived from the BASE setting, and name and
 * licence reading back only when their suffix matches this machine.
 */
package Licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Help.CL_AboutDialog;

import Util.CL_Crypto;
import Util.CL_Path;
import Util.CL_TimeStamp;
import Util.CL_Windows;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CL_RegistryUserTest {

	private final Preferences prefs = Preferences.userRoot();

	@BeforeEach
	void reset() throws Exception {
		CL_Windows.reset();
	}

	@Test
	void storedLicenceCheckRefusesAWrongPairAndPreferencesWithoutTheStore() {
		// Writes a wrong user and code pair for this host straight into the file, without going
		// through insertKEYS.
		CL_Licences.set("CRYPTO_A", CL_Crypto.cr("PD25-NAME-X", 24));
		CL_Licences.set("CRYPTO_B", CL_Crypto.cr("WRONG", 23));
		CL_Licences.set("CRYPTO_C", CL_Crypto.cr(CL_RegistryUser.getLocalHostName(), 29));
		assertTrue(CL_Windows.showsPicture(() -> assertFalse(CL_RegistryUser.verifyKEYS())));

		CL_RegistryUser.insertKEYS("PD25-NAME-X", "WRONG");
		// With the preferences filled but the file deleted, verifyKEYS must still refuse, this
		// time without a picture.
		new File(CL_Path.getDefault() + "XML/LICENCE.XML").delete();
		assertFalse(CL_Windows.showsPicture(() -> assertFalse(CL_RegistryUser.verifyKEYS())));
	}

	@Test
	void aboutShowsTheStoredRegistrationAndUninstallEndsTheProgram() throws Exception {
		CL_RegistryUser.insertKEYS("PD25-NAME-X", "WRONG");
		CL_AboutDialog about = new CL_AboutDialog();
		about.initialize();
		List<String> shown = new CopyOnWriteArrayList<>();

		// The user is shown cut to "PD25*X", and a licence just stored has 365 days left.
		assertTrue(CL_Windows.texts(about).containsAll(List.of("User: PD25*X", "(Time left: 365 days)")));
		// run is expected to return true, and no message dialog is collected.
		assertTrue(CL_Windows.run(CL_Windows.button(about, "Uninstall the licence from this computer")::doClick, d -> shown.add(CL_Windows.answer(d))));
		assertEquals(List.of(), shown);

		// The uninstall leaves the stored file unchanged; only resetKEYS clears it.
		assertEquals(CL_Crypto.cr("PD25-NAME-X", 24), CL_Licences.get("CRYPTO_A"));
		CL_RegistryUser.resetKEYS();
		// Two nulls would concatenate to "nullnull", so both keys must still exist with empty
		// values.
		assertEquals("", prefs.get("PDNAMEKEY", null) + prefs.get("PDLICENCEKEY", null));
		assertEquals("", CL_Licences.get("CRYPTO_A") + CL_Licences.get("CRYPTO_B") + CL_Licences.get("CRYPTO_C"));

		// a licence stored more than a year ago has no time left
		CL_Parameters.set("BASE", CL_Crypto.cr(LocalDate.now().minusDays(400).format(DateTimeFormatter.BASIC_ISO_DATE), 29));
		assertEquals(0, CL_TimeStamp.getTimeLeft("PD25-NAME-X"));
	}

	@Test
	void nameAndLicenceReadBackOnThisMachineOnly() {
		CL_RegistryUser.insertKEYS("PD25-NAME-X", "WRONG");
		assertEquals("PD25-NAME-X", CL_RegistryUser.getName());
		assertEquals("WRONG", CL_RegistryUser.getLicence());

		// Values suffixed with "*OTHER" do not match this machine, so both read back as "".
		prefs.put("PDNAMEKEY", CL_Crypto.cr("PD25-NAME-X*OTHER", 24));
		prefs.put("PDLICENCEKEY", CL_Crypto.cr("WRONG*OTHER", 22));
		assertEquals("", CL_RegistryUser.getName());
		assertEquals("", CL_RegistryUser.getLicence());
	}
}
