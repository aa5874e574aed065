package Application;

import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Licence.CL_LicenceDialog;

import Util.CL_Path;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * <B>Start of the program and its main window.</B>
 */

public class CL_Application extends JFrame implements ActionListener, CL_Constants {

	private static final long serialVersionUID = 1L;

	/** language of the translations. */
	public static String m_sLang = "EN";

	/** the main window, shown once the licence dialog lets the program go on. */
	public static CL_Application m_controller = null;

	/**
	 * Constructor: the main window, hidden.
	 */
	public CL_Application() {
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(SOFTWARE + " " + VERSION);
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		JMenuItem mnuAbout = new JMenuItem(CL_Translations.translateByID(9, m_sLang));
		mnuAbout.addActionListener(this);
		JMenu mnu = new JMenu("?");
		mnu.add(mnuAbout);
		JMenuBar mnuBar = new JMenuBar();
		mnuBar.add(mnu);
		setJMenuBar(mnuBar);

		setSize(640, 480);
		setLocationRelativeTo(null);
	}

	/**
	 * Show the main window.
	 */
	public void initialize() {
		setVisible(true);
	}

	/**
	 * Open the About dialog.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		CL_AboutDialog aboutDlg = new CL_AboutDialog();
		aboutDlg.initialize();
		aboutDlg.setVisible(true);
	}

	public static void main(String[] args) {
		m_controller = new CL_Application();
		new CL_LicenceDialog().start();
	}
}
