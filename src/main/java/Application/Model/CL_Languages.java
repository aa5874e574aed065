/*
 * Looks up a language's encoding in an XML table under the program folder, parsing the whole file
 * again on every call. selectByCode walks the RECORD children of the root and copies the
 * LAN_ENCODING of the record whose LAN_CODE equals the asked code into a new bean. A read or parse
 * error is shown in an error dialog, and the bean then comes back with a null encoding, just as it
 * does for an unknown code.
 */
package Application.Model;

import Bean.CL_BeanLanguage;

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
 * <B>Model of languages table.</B>
 */

public class CL_Languages implements CL_Constants {

	/**
	 * Fixed when the class is loaded, from the working directory at that moment.
	 */
	private static String XMLFILE = CL_Path.getDefault() + "XML/LANGUAGES.XML";

	/**
	 * <B>Select a language by its code.</B>
	 * 
	 * @return the language; its encoding is null when the code is not in the table.
	 */
	public static CL_BeanLanguage selectByCode(String _sCode) {
		CL_BeanLanguage bl = new CL_BeanLanguage();

		try (FileInputStream fis = new FileInputStream(new File(XMLFILE))) {
			DOMParser prsr= new DOMParser();
			// do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			prsr.parse(new InputSource(fis));
			Document doc= prsr.getDocument();

			Element el = doc.getDocumentElement();
			NodeList messagesChildren = el.getChildNodes();
			// Only direct children of the root are scanned, so RECORD elements nested deeper are
			// ignored.
			for (int k = 0; k < messagesChildren.getLength(); k++) {
				if ( messagesChildren.item(k).getNodeName().equals("RECORD") ) {
					Node recordNode = messagesChildren.item(k);

					NodeList recordChildren = recordNode.getChildNodes();
					// Reset for each record, so a record without LAN_CODE cannot take the code of
					// the record before it.
					String sCode = null, sEncoding = null;
					for (int l = 0; l < recordChildren.getLength(); l++) {
						if ( recordChildren.item(l).getNodeName().equals("LAN_CODE") ) {
							// getTextContent keeps surrounding whitespace, so a code written with
							// spaces or newlines around it in the file will not match.
							sCode = recordChildren.item(l).getTextContent();
						}
						if ( recordChildren.item(l).getNodeName().equals("LAN_ENCODING") ) {
							sEncoding = recordChildren.item(l).getTextContent();
						}
					}
					// With duplicate codes a later record overwrites the earlier one, so the last
					// match wins; a null _sCode throws here and ends in the error dialog.
					if ( _sCode.equals(sCode) ) {
						bl.setEncoding(sEncoding);
					}
				}
			}

		} catch(Exception e) {
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", SOFTWARE, CL_OptionPane.ERROR_MESSAGE);
		}

		return bl;
	}
}
