/*
 * Looks up one translated text by numeric index in a per-language XML file,
 * TRANSLATIONS_<lang>.XML under the default path. Each call opens and parses the whole file again.
 * It then walks the RECORD elements under the root until one holds a TRA_INDEX whose text equals
 * the index, followed by a TRA_TEXTE element. It returns that text, or null when nothing matches
 * or an error occurs; an error also shows a dialog.
 */
package Application.Model;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * <B>Model of translations table.</B>
 */

public class CL_Translations implements CL_Constants {

	/**
	 * _sLang only chooses the file: index 12 with "EN" reads XML/TRANSLATIONS_EN.XML and matches
	 * TRA_INDEX text "12".
	 */
	public static String translateByID(int _iIndex, String _sLang) {
		String XMLFILE = CL_Path.getDefault() + "XML/TRANSLATIONS_" + _sLang +".XML";
		
		boolean bIndexFound = false;
		FileInputStream fis = null;
		try {
			
			fis= new FileInputStream(new File(XMLFILE));
			InputSource src= new InputSource(fis);

			DOMParser prsr= new DOMParser();
			// do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// The encoding comes from the language table entry for CL_Application.m_sLang. It is
			// set before parse so that the parser decodes the bytes with it.
			src.setEncoding(CL_Languages.selectByCode(CL_Application.m_sLang).getEncoding());
			
			prsr.parse(src);
			Document doc= prsr.getDocument();
			Element el = doc.getDocumentElement();
			NodeList messagesChildren = el.getChildNodes();

			int k = 0, l = 0;
			for (k =0; k < messagesChildren.getLength(); k++) {	
				if (messagesChildren.item(k).getNodeName().equals("RECORD")) {
					Node recordNode = messagesChildren.item(k);

					NodeList recordChildren = recordNode.getChildNodes();
					// Reset for each record so that a match in one record never carries over to
					// the next.
					bIndexFound = false;
					for (l =0; l < recordChildren.getLength(); l++) {
						// Exact string equality is used, so "07" or surrounding whitespace will
						// not match index 7.
						if (recordChildren.item(l).getNodeName().equals("TRA_INDEX") && recordChildren.item(l).getTextContent().equals(_iIndex + "")) {
							bIndexFound = true;
						}
						// Order matters: TRA_TEXTE counts only when it appears after the matching
						// TRA_INDEX inside the same record.
						if (bIndexFound && recordChildren.item(l).getNodeName().equals("TRA_TEXTE")) {
							// Closed here because the return skips the close after the try block.
							if ( fis != null ) {
								try {
									fis.close();
								} catch (Exception e) {
								}
								fis = null;
							}
							return recordChildren.item(l).getTextContent();
						}
					}
				}
			}	

		} catch(Exception e) {
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", SOFTWARE, CL_OptionPane.ERROR_MESSAGE);
		}
		// Reached when no record matched or after an exception was reported.
		if ( fis != null ) {
			try {
				fis.close();
			} catch (Exception e) {
			}
			fis = null;
		}
		return null;
	}
}
