/*
 * Keeps named licence values as elements under the LICENCE root of LICENCE.XML in the program
 * folder. get and set both go through read, which parses the whole file again, so no document is
 * kept between calls and each set writes the full document back at once. get turns every failure
 * into "", while set starts a new LICENCE document when reading fails and shows write errors in a
 * dialog.
 */
package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * <B>Model of the stored licence (LICENCE.XML).</B>
 */

public class CL_Licences implements CL_Constants {

	private static String XMLFILE = CL_Path.getDefault() + "XML/LICENCE.XML";

	/**
	 * @return the value, "" when the file or the name is missing.
	 */
	public static String get(String _sName) {
		try {
			NodeList nl = read().getElementsByTagName(_sName);
			// getElementsByTagName searches the whole tree, so the first element of that name at
			// any depth is used.
			return nl.getLength() > 0 ? nl.item(0).getTextContent() : "";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * <B>Set a value and write the file at once.</B>
	 */
	public static void set(String _sName, String _sValue) {
		try {
			Document doc;
			try {
				doc = read();
			} catch (Exception e) {
				// A missing or unparseable file is replaced by an empty LICENCE document, so the
				// first set creates the file, and the values in an unparseable file are lost when
				// it is written.
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				doc.appendChild(doc.createElement("LICENCE"));
			}
			NodeList nl = doc.getElementsByTagName(_sName);
			// An existing element is overwritten in place; otherwise one is appended under the
			// root, so repeated calls to set do not create duplicate names.
			Node node = nl.getLength() > 0 ? nl.item(0) : doc.getDocumentElement().appendChild(doc.createElement(_sName));
			node.setTextContent(_sValue);
			try (FileOutputStream fos = new FileOutputStream(new File(XMLFILE))) {
				TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(fos));
			}
		} catch (Exception e) {
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", SOFTWARE, CL_OptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Throws on a missing file or bad XML; each caller chooses its own fallback.
	 */
	private static Document read() throws Exception {
		try (FileInputStream fis = new FileInputStream(new File(XMLFILE))) {
			DOMParser prsr= new DOMParser();
			// do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			prsr.parse(new InputSource(fis));
			return prsr.getDocument();
		}
	}
}
