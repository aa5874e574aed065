/*
 * Builds a fixed-size dialog with a red warning label above a one-column table of the users
 * returned by CL_Pirates.selectAll. The table is filled once in the constructor, so later changes
 * to that list are not shown, and the caller makes the dialog visible.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Pirates;
import Application.Model.CL_Translations;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * <B>Warns a pirate and shows the pirates table.</B>
 */

public class CL_PiratesDlg extends JDialog implements CL_Constants {

	private static final long serialVersionUID = 1L;

	public CL_PiratesDlg() {
		super();

		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(SOFTWARE);
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));

		getContentPane().add(CL_AWT.createLabelBRed(CL_Translations.translateByID(61, CL_Application.m_sLang)), BorderLayout.NORTH);

		// Starts with zero rows; the column heading is translation 27 in the current language.
		DefaultTableModel model = new DefaultTableModel(new Object[] {CL_Translations.translateByID(27, CL_Application.m_sLang)}, 0);
		for (CL_BeanPirate bp : CL_Pirates.selectAll()) {
			model.addRow(new Object[] {bp.getUser()});
		}
		JScrollPane scroll = new JScrollPane(new JTable(model));
		// Set before pack, so the dialog size does not depend on the number of users.
		scroll.setPreferredSize(new Dimension(400, 200));
		getContentPane().add(scroll, BorderLayout.CENTER);

		pack();
		setResizable(false);
		setLocationRelativeTo(null);
	}
}
