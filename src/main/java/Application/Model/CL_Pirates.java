/*
 * Reads the XML configuration file under the default path and returns one pirate bean per RECORD
 * element found directly under its root. The text of each record's CFG_USER element is passed
 * through CL_Crypto.decr2 with a second argument of 24 before it is stored as the bean's user. If
 * anything fails, an error dialog is shown and the caller gets the records collected up to that
 * point, which may be an empty list.
 */
package Application.Model;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Util.CL_Crypto;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * <B>Model of pirates table.</B>
 */

public class CL_Pirates implements CL_Constants {

	/**
	 * Built once when the class loads, so the file location follows whatever CL_Path.getDefault()
	 * returned at that moment.
	 */
	private static String XMLFILE = CL_Path.getDefault() + "XML/CONFIGURATIONS.XML";

	/**
	 * <B>Select pirates.</B>
	 * 
	 * @return ArrayList
	 */
	@SuppressWarnings("deprecation")
	public static ArrayList<CL_BeanPirate> selectAll(){
		// This list is returned even after a failure, so callers never receive null from this
		// method.
		ArrayList<CL_BeanPirate> al = new ArrayList<CL_BeanPirate>();
		
		FileInputStream fis = null;
		try {
			
			fis= new FileInputStream(new File(XMLFILE));
			InputSource src= new InputSource(fis);

			DOMParser prsr= new DOMParser();
			// do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Both features are set before parse, because they only affect parsing done after they
			// are set.
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			prsr.parse(src);
			Document doc= prsr.getDocument();

			Element el = doc.getDocumentElement();
			NodeList messagesChildren = el.getChildNodes();
			int k = 0, l = 0;
			// Only direct children of the root are scanned; text nodes such as whitespace between
			// elements are named "#text" and fail the RECORD test.
			for ( k = 0; k < messagesChildren.getLength(); k++) {
				if ( messagesChildren.item(k).getNodeName().equals("RECORD") ) {
					Node recordNode = messagesChildren.item(k);

					NodeList recordChildren = recordNode.getChildNodes(); 
					CL_BeanPirate bm = new CL_BeanPirate();
					// If a record holds several CFG_USER elements the last one wins; with none,
					// the bean is still added with its user unset.
					for ( l = 0; l < recordChildren.getLength(); l++) {
						if ( recordChildren.item(l).getNodeName().equals("CFG_USER") ) {
							bm.setUser(CL_Crypto.decr2(recordChildren.item(l).getTextContent(), 24));
						}
					}
					al.add(bm);
				}
			}
		
		} catch(Exception e) {
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", SOFTWARE, CL_OptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on both success and failure, and any error from close is ignored.
			if ( fis != null ) {
				try {
					fis.close();
				} catch (Exception exception) {
				}
				fis = null;
			}
		}
		
		return al;
		
	}
}
