/*
 * Writes a CONFIGURATIONS.XML with two records whose CFG_USER values are shifted with key 24. It
 * then checks that CL_Pirates.selectAll decodes them in file order and that CL_PiratesDlg lists
 * them. The first value sits between newlines and tabs and the second has none, so the read must
 * trim. With the file deleted, selectAll must return an empty list and show exactly one error
 * dialog naming the file.
 */
package Pirates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.Model.CL_Pirates;

import Bean.CL_BeanPirate;

import Util.CL_Crypto;
import Util.CL_Path;
import Util.CL_Windows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class CL_PiratesDlgTest {

	private static final Path XMLFILE = Path.of(CL_Path.getDefault(), "XML/CONFIGURATIONS.XML");

	private static void configurations() throws Exception {
		Files.writeString(XMLFILE, "<CONFIGURATIONS>\n<RECORD>\n\t<CFG_USER>\n\t" + CL_Crypto.cr("Pirate One", 24)
				+ "\n\t</CFG_USER>\n</RECORD>\n<RECORD><CFG_USER>" + CL_Crypto.cr("pirate-two", 24) + "</CFG_USER></RECORD>\n</CONFIGURATIONS>\n");
	}

	@Test
	void selectAllReadsThePiratesAndReportsAMissingFile() throws Exception {
		configurations();
		List<String> users = new ArrayList<>();
		for (CL_BeanPirate bp : CL_Pirates.selectAll()) {
			users.add(bp.getUser());
		}
		assertEquals(List.of("Pirate One", "pirate-two"), users);

		Files.delete(XMLFILE);
		List<String> shown = new CopyOnWriteArrayList<>();
		List<List<CL_BeanPirate>> result = new ArrayList<>();
		// run collects each dialog's text, and selectAll still returns, with an empty list.
		CL_Windows.run(() -> result.add(CL_Pirates.selectAll()), d -> shown.add(CL_Windows.answer(d)));
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).endsWith(" [CONFIGURATIONS.XML]"));
		assertEquals(List.of(), result.get(0));
	}

	@Test
	void dialogShowsTheWarningAndThePirates() throws Exception {
		configurations();
		CL_PiratesDlg dlg = new CL_PiratesDlg();
		dlg.setVisible(true);
		// Paints the dialog once through its own Graphics before its texts and table are read.
		dlg.update(dlg.getGraphics());

		assertTrue(CL_Windows.texts(dlg).contains("This licence is pirated: the program stops in 30 seconds."));
		JTable table = (JTable)CL_Windows.all(dlg).stream().filter(c -> c instanceof JTable).findFirst().get();
		// Row 1 holds the second record, so the table order follows the file order.
		assertEquals(2, table.getRowCount());
		assertEquals("pirate-two", table.getValueAt(1, 0));
		dlg.setVisible(false);
	}
}
