package Util;

import javax.swing.JOptionPane;

/**
 * <B>Message dialogs of the program.</B>
 */

public class CL_OptionPane extends JOptionPane {

	private static final long serialVersionUID = 1L;
}
