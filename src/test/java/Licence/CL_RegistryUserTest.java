package Licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.CL_Application;
import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Help.CL_AboutDialog;

import Util.CL_Crypto;
import Util.CL_TimeStamp;
import Util.CL_Windows;

import java.awt.Dialog;
import java.awt.Window;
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

	/** @return whether the job showed a new picture dialog (titled LICENCE.XML). */
	static boolean showsPicture(Runnable _job) {
		List<Window> before = List.of(Window.getWindows());
		_job.run();
		for (Window w : Window.getWindows()) {
			if (!before.contains(w) && w instanceof Dialog && ((Dialog)w).getTitle().equals("LICENCE.XML")) {
				return true;
			}
		}
		return false;
	}

	private static void store(String _sName, String _sLicence) {
		CL_Licences.set("CRYPTO_A", CL_Crypto.cr(_sName, 24));
		CL_Licences.set("CRYPTO_B", CL_Crypto.cr(_sLicence, 23));
		CL_Licences.set("CRYPTO_C", CL_Crypto.cr(CL_RegistryUser.getLocalHostName(), 29));
	}

	@Test
	void startRefusesAMissingStoredLicenceWithThePictureThenShowsTheLicenceDialog() {
		CL_Application.m_controller = new CL_Application();
		CL_LicenceDialog dlg = new CL_LicenceDialog();

		assertTrue(showsPicture(dlg::start));
		assertTrue(dlg.isVisible());
		assertFalse(CL_Application.m_controller.isVisible());
	}

	@Test
	void storedLicenceCheckRefusesAWrongPairAndPreferencesWithoutTheStore() {
		store("PD25-NAME-X", "WRONG");
		assertTrue(showsPicture(() -> assertFalse(CL_RegistryUser.verifyKEYS())));

		CL_RegistryUser.insertKEYS("PD25-NAME-X", "WRONG");
		store("", "");
		CL_Licences.set("CRYPTO_C", "");
		assertFalse(showsPicture(() -> assertFalse(CL_RegistryUser.verifyKEYS())));
	}

	@Test
	void aboutShowsTheStoredRegistrationAndUninstallEndsTheProgram() throws Exception {
		CL_RegistryUser.insertKEYS("PD25-NAME-X", "WRONG");
		CL_AboutDialog about = new CL_AboutDialog();
		about.initialize();
		List<String> shown = new CopyOnWriteArrayList<>();

		assertTrue(CL_Windows.texts(about).containsAll(List.of("User: PD25*X", "(Time left: 365 days)")));
		assertTrue(CL_Windows.run(CL_Windows.button(about, "Uninstall the licence from this computer")::doClick, d -> shown.add(CL_Windows.answer(d))));
		assertEquals(List.of(), shown);

		CL_RegistryUser.resetKEYS();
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

		prefs.put("PDNAMEKEY", CL_Crypto.cr("PD25-NAME-X*OTHER", 24));
		prefs.put("PDLICENCEKEY", CL_Crypto.cr("WRONG*OTHER", 22));
		assertEquals("", CL_RegistryUser.getName());
		assertEquals("", CL_RegistryUser.getLicence());
	}
}
