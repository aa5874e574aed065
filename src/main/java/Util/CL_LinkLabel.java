/*
 * A blue label with a hand cursor that opens its address in the default browser on each click. A
 * bad address or a platform without browser support is reported in an error dialog.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * <B>A label that opens its address in the browser when clicked.</B>
 */

public class CL_LinkLabel extends JLabel implements CL_Constants {

	private static final long serialVersionUID = 1L;

	public CL_LinkLabel(String _sText, final String _sUrl) {
		super(_sText);
		setFont(FONT_ARIAL_PLAIN_13);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					// getDesktop throws where the platform has no desktop support; the catch turns
					// that and a malformed URI into the dialog.
					Desktop.getDesktop().browse(new URI(_sUrl));
				} catch (Exception exception) {
					CL_OptionPane.showMessageDialog(null, exception.getMessage() + " [" + _sUrl + "]", SOFTWARE, CL_OptionPane.ERROR_MESSAGE);
				}
			}
		});
	}
}
