/*
 * Factory methods that build labels, text fields and buttons in the program's Arial 13 fonts.
 * Variants with a number in their name fix the preferred width to that many pixels through
 * setWidth and keep the height the component computed for its font and text. Buttons get the given
 * listener attached before they are returned.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * <B>Creates the components of the dialogs; the number is the width.</B>
 */

public class CL_AWT implements CL_Constants {

	public static JLabel createLabel(String _sText) {
		JLabel lbl = new JLabel(_sText);
		lbl.setFont(FONT_ARIAL_PLAIN_13);
		return lbl;
	}

	public static JLabel createLabelB(String _sText) {
		JLabel lbl = new JLabel(_sText);
		lbl.setFont(FONT_ARIAL_BOLD_13);
		return lbl;
	}

	public static JLabel createLabelBRed(String _sText) {
		// Reuses the bold label and changes only the text colour.
		JLabel lbl = createLabelB(_sText);
		lbl.setForeground(Color.RED);
		return lbl;
	}

	public static JLabel createLabel300(String _sText) {
		return setWidth(createLabel(_sText), 300);
	}

	public static JTextField createTextField300() {
		JTextField txt = new JTextField();
		// The font is set before setWidth, so the height that is kept belongs to the 13-point font
		// and not the default one.
		txt.setFont(FONT_ARIAL_PLAIN_13);
		return setWidth(txt, 300);
	}

	public static JButton createButton120(ActionListener _listener, String _sText) {
		return createButton(_listener, _sText, 120);
	}

	public static JButton createButton200(ActionListener _listener, String _sText) {
		return createButton(_listener, _sText, 200);
	}

	public static JButton createButton300(ActionListener _listener, String _sText) {
		return createButton(_listener, _sText, 300);
	}

	private static JButton createButton(ActionListener _listener, String _sText, int _iWidth) {
		JButton btn = new JButton(_sText);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		btn.addActionListener(_listener);
		return setWidth(btn, _iWidth);
	}

	private static <T extends JComponent> T setWidth(T _component, int _iWidth) {
		// Only the width is replaced: a button built by createButton120 whose computed height is h
		// ends with a preferred size of 120 by h.
		_component.setPreferredSize(new Dimension(_iWidth, _component.getPreferredSize().height));
		return _component;
	}
}
