/*
 * Stores and checks a user's licence, tying it to the machine through an identifier built from the
 * MAC address. insertKEYS writes the name and licence into user Preferences, each joined with the
 * machine identifier, and into CL_Licences, then sets isLicenceOK; resetKEYS blanks the same
 * entries. verifyKEYS reads both stores. When Preferences hold nothing usable for this machine, it
 * validates the CL_Licences values, checks the machine identifier and the CL_IP count, and shows
 * an ok or notok image for three seconds. On success it calls insertKEYS, so later calls take the
 * short Preferences path.
 */
package Licence;

import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_Crypto;
import Util.CL_Dateformat;
import Util.CL_Mac;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Licence's registration.
 */

public class CL_RegistryUser implements CL_Constants {

	/** if the registration is registered. */
	public static boolean isLicenceOK = false;
	
	/**
	 * Register informations about the licence (in the registry parameter).
	 */
	public static void insertKEYS(final String _strName, final String _strLicence) {
		// Records today's date as yyyyMMdd under the BASE parameter, passed through CL_Crypto.cr
		// with 29; nothing in this class reads it back.
		Calendar cal = Calendar.getInstance();
		CL_Parameters.set("BASE", CL_Crypto.cr(""
				+ CL_Dateformat.getyyyyMMdd().format(cal.getTime()), 29));

		Preferences prefs = Preferences.userRoot();

		// Each Preferences value is the plain value, a '*', then the machine identifier. getName
		// and getLicence split at the last '*' and return "" unless the tail matches
		// getLocalHostName(), so values copied from another machine read as empty. The numbers 24
		// and 22 match the ones those getters pass to CL_Crypto.decr.
		prefs.put("PDNAMEKEY", CL_Crypto
				.cr(_strName + "*" + getLocalHostName(), 24));
		prefs.put("PDLICENCEKEY", CL_Crypto.cr(_strLicence + "*"
				+ getLocalHostName(), 22));
		
		// The licence store keeps name, licence and machine identifier as three separate entries,
		// using the same numbers (24, 23, 29) that verifyKEYS passes to CL_Crypto.decr when
		// reading them back.
		CL_Licences.set("CRYPTO_A", CL_Crypto.cr(_strName, 24));
		CL_Licences.set("CRYPTO_B", CL_Crypto.cr(_strLicence, 23));
		CL_Licences.set("CRYPTO_C", CL_Crypto.cr(getLocalHostName(), 29));

		isLicenceOK = true;
	}

	/**
	 * Reinitialyse all informations about the licence (in the registry
	 * parameter).
	 */
	public static void resetKEYS() {
		// Blanks both Preferences entries and all three licence entries and clears the flag; the
		// BASE parameter written by insertKEYS is left as it is.
		Preferences prefs = Preferences.userRoot();

		prefs.put("PDNAMEKEY", "");
		prefs.put("PDLICENCEKEY", "");
		
		CL_Licences.set("CRYPTO_A", "");
		CL_Licences.set("CRYPTO_B", "");
		CL_Licences.set("CRYPTO_C", "");
		
		isLicenceOK = false;
	}										

	/**
	 * Verify all informations about the licence (in the registry
	 * parameter).
	 * 
	 * @return if the informations are OK.
	 */
	public static boolean verifyKEYS() {
		// Values from the licence store, read with the numbers insertKEYS wrote them with; which
		// branch runs below depends on which of these and of the Preferences values are empty.
		String sCryptoA = CL_Crypto.decr(CL_Licences
				.get("CRYPTO_A"), 24);
		String sCryptoB = CL_Crypto.decr(CL_Licences
				.get("CRYPTO_B"), 23);
		String sCryptoC = CL_Crypto.decr(CL_Licences
				.get("CRYPTO_C"), 29);

		// If licences not exist but the registry parameter is filled, the licence is refused.
		if (sCryptoA.equals("") && sCryptoB.equals("") && sCryptoC.equals("")
				&& !getName().equals("") && !getLicence().equals("")) {
			// Returns without touching isLicenceOK, so the field keeps whatever an earlier call
			// set.
			return false;
		} else if (getName().equals("") && getLicence().equals("")) {

			// Reached when neither Preferences value is usable on this machine, for example after
			// resetKEYS or when they hold another host's identifier; the licence store values are
			// then validated directly.
			if (CL_Licence.controlLicence(null, sCryptoA, sCryptoB)) {

				// with a multi IP, the local address must be equal to the original mac address 
				if (getLocalHostName().equals(sCryptoC)) {
					// Only reached once the stored machine identifier matches this machine; the
					// count checks below read CL_IP.getCount() after this call.
					CL_IP.install(sCryptoA, sCryptoB);
					
					// When the count equals exactly one of these three values, the notok image is
					// shown for three seconds and the process ends with System.exit(0), so the
					// method never returns.
					if (CL_IP.getCount() == 9999 || CL_IP.getCount() == 99999 || CL_IP.getCount() == 999999) {
						

						// Each result dialog here is a non-modal JDialog the user cannot close;
						// the calling thread sleeps 3000 ms while it is visible, an interrupt only
						// cuts the wait short, and the dialog is then hidden.
						JDialog f = new JDialog();
						   f.setTitle("LICENCE.XML");
							f.setDefaultCloseOperation(
							    JFrame.DO_NOTHING_ON_CLOSE);
						    JLabel lblImg = new JLabel();
						    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
							        		+ "Images/notok.gif")));
						    lblImg.setPreferredSize(
							        new Dimension(100, 100));
						    f.add(lblImg, BorderLayout.CENTER);
						    f.pack();
						    f.setLocationRelativeTo(null);
						    f.setResizable(false);
						    f.setVisible(true);
						    
						    try
	                        {
	                            Thread.sleep(3000);
	                        }
	                        catch (InterruptedException ie)
	                        {
	                        }
						    
						    f.setVisible(false);
						    
						System.exit(0);
					}
					
					// the single IP.
					if (sCryptoA.substring(2, 4).equals("SI") || sCryptoA.substring(2, 4).equals("EN")) {
						// When characters 2 and 3 of the name are SI or EN, the limit is
						// CL_IP.getMax(); the name must be at least four characters long for that
						// substring.
						if (CL_IP.getCount() <= CL_IP.getMax()) {
							// Success writes both stores, so the next verifyKEYS call finds a
							// usable Preferences name and takes the last branch instead of this
							// one.
							insertKEYS(sCryptoA, sCryptoB);
							isLicenceOK = true;

 							
												JDialog f = new JDialog();
												   f.setTitle("LICENCE.XML");
													f.setDefaultCloseOperation(
													    JFrame.DO_NOTHING_ON_CLOSE);
												    JLabel lblImg = new JLabel();
												    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
													        		+ "Images/ok.gif")));
												    lblImg.setPreferredSize(
													        new Dimension(100, 100));
												    f.add(lblImg, BorderLayout.CENTER);
												    f.pack();
												    f.setLocationRelativeTo(null);
												    f.setResizable(false);
												    f.setVisible(true);
												    
												    try
								                        {
								                            Thread.sleep(3000);
								                        }
								                        catch (InterruptedException ie)
								                        {
								                        }
												    
												    f.setVisible(false);

						} else {
							isLicenceOK = false;

 							
							JDialog f = new JDialog();
							   f.setTitle("LICENCE.XML");
								f.setDefaultCloseOperation(
								    JFrame.DO_NOTHING_ON_CLOSE);
							    JLabel lblImg = new JLabel();
							    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
								        		+ "Images/notok.gif")));
							    lblImg.setPreferredSize(
								        new Dimension(100, 100));
							    f.add(lblImg, BorderLayout.CENTER);
							    f.pack();
							    f.setLocationRelativeTo(null);
							    f.setResizable(false);
							    f.setVisible(true);
							    
							    try
			                        {
			                            Thread.sleep(3000);
			                        }
			                        catch (InterruptedException ie)
			                        {
			                        }
							    
							    f.setVisible(false);
						}
					} else {

						// Otherwise the limit is the number between index 2 and the first '-' of
						// the name: for AB12-X the limit is 12, and counts 0 through 12 pass. A
						// name with no '-' or non-digits there makes substring or parseInt throw.
						if (CL_IP.getCount() >= 0
								&& CL_IP.getCount() <= Integer.parseInt(sCryptoA
										.substring(2, sCryptoA.indexOf("-")))) {
							insertKEYS(sCryptoA, sCryptoB);
							isLicenceOK = true;

							JDialog f = new JDialog();
 f.setTitle("LICENCE.XML");
	f.setDefaultCloseOperation(
	    JFrame.DO_NOTHING_ON_CLOSE);
    JLabel lblImg = new JLabel();
    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
	        		+ "Images/ok.gif")));
    lblImg.setPreferredSize(
	        new Dimension(100, 100));
    f.add(lblImg, BorderLayout.CENTER);
    f.pack();
    f.setLocationRelativeTo(null);
    f.setResizable(false);
    f.setVisible(true);
    
    try
    {
        Thread.sleep(3000);
    }
    catch (InterruptedException ie)
    {
    }
    
    f.setVisible(false);

						} else {
							isLicenceOK = false;

							
							JDialog f = new JDialog();
								   f.setTitle("LICENCE.XML");
									f.setDefaultCloseOperation(
									    JFrame.DO_NOTHING_ON_CLOSE);
								    JLabel lblImg = new JLabel();
								    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
									        		+ "Images/notok.gif")));
								    lblImg.setPreferredSize(
									        new Dimension(100, 100));
								    f.add(lblImg, BorderLayout.CENTER);
								    f.pack();
								    f.setLocationRelativeTo(null);
								    f.setResizable(false);
								    f.setVisible(true);
								    
							    	try
				                        {
				                            Thread.sleep(3000);
				                        }
				                        catch (InterruptedException ie)
				                        {
				                        }
								    
								    f.setVisible(false);
						}
					}

				} else {
					// The licence store's machine identifier differs from this machine's, so the
					// licence is refused even though controlLicence accepted it.
					isLicenceOK = false;

					

					JDialog f = new JDialog();
					   f.setTitle("LICENCE.XML");
						f.setDefaultCloseOperation(
						    JFrame.DO_NOTHING_ON_CLOSE);
					    JLabel lblImg = new JLabel();
					    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
						        		+ "Images/notok.gif")));
					    lblImg.setPreferredSize(
						        new Dimension(100, 100));
					    f.add(lblImg, BorderLayout.CENTER);
					    f.pack();
					    f.setLocationRelativeTo(null);
					    f.setResizable(false);
					    f.setVisible(true);
					    
				    	try
	                        {
	                            Thread.sleep(3000);
	                        }
	                        catch (InterruptedException ie)
	                        {
	                        }
					    
					    f.setVisible(false);
				}
			} else {
				// controlLicence rejected the name and licence from the licence store.
				isLicenceOK = false;

				
 
				JDialog f = new JDialog();
				   f.setTitle("LICENCE.XML");
					f.setDefaultCloseOperation(
					    JFrame.DO_NOTHING_ON_CLOSE);
				    JLabel lblImg = new JLabel();
				    lblImg.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()
					        		+ "Images/notok.gif")));
				    lblImg.setPreferredSize(
					        new Dimension(100, 100));
				    f.add(lblImg, BorderLayout.CENTER);
				    f.pack();
				    f.setLocationRelativeTo(null);
				    f.setResizable(false);
				    f.setVisible(true);
				    
			    	try
                        {
                            Thread.sleep(3000);
                        }
                        catch (InterruptedException ie)
                        {
                        }
				    
				    f.setVisible(false);

			}

		} else {
			// At least one Preferences value is usable on this machine, so controlLicence alone
			// decides, with no CL_IP check and no dialog.
			isLicenceOK = CL_Licence.controlLicence(null, getName(), getLicence());

		}

		return isLicenceOK;
	}

	/**
	 * Get name of the licence.
	 * 
	 * @return name of the licence.
	 */
	public static String getName() {
		Preferences prefs = Preferences.userRoot();
		
		// The stored value is name, '*', machine identifier; splitting at the last '*' keeps any
		// '*' inside the name. With no '*' at all, lastIndexOf gives -1 and the whole value is
		// compared with the identifier.
		String sCryptoA = CL_Crypto.decr(prefs
				.get("PDNAMEKEY", ""), 24);

		String sCryptoC = sCryptoA.substring(sCryptoA.lastIndexOf("*") + 1,
				sCryptoA.length());
		if (!sCryptoC.equals(getLocalHostName())) {
			return "";
		} else {
			return sCryptoA.substring(0, sCryptoA.lastIndexOf("*"));
		}
	}

	/**
	 * Get the number of the licence.
	 * 
	 * @return the number of the licence.
	 */
	public static String getLicence() {
		Preferences prefs = Preferences.userRoot();

		// Same layout and machine check as getName, with 22 in place of 24.
		String sCryptoB = CL_Crypto.decr(prefs
				.get("PDLICENCEKEY", ""), 22);

		String sCryptoC = sCryptoB.substring(sCryptoB.lastIndexOf("*") + 1,
				sCryptoB.length());
		if (!sCryptoC.equals(getLocalHostName())) {
			return "";
		} else {
			return sCryptoB.substring(0, sCryptoB.lastIndexOf("*"));

		}

	}

	/**
	 * Build a machine identifier from variants of the MAC address.
	 */
	public static String getLocalHostName() {

		// Each variant replaces every occurrence of one character in the MAC string, and the ten
		// variants are joined by '-'. For a MAC string A02E the result is
		// A92E-A03E-A52E-A02E-A02E-A02F-A08E-A02E-A02E-A02E; the same MAC always gives the same
		// identifier.
		String sMac = CL_Mac.getMacAddress();

		String sHost = sMac.replace("0", "9");
		sHost = sHost + "-" + sMac.replace("2", "3");
		sHost = sHost + "-" + sMac.replace("0", "5");
		sHost = sHost + "-" + sMac.replace("7", "1");
		sHost = sHost + "-" + sMac.replace("6", "7");
		sHost = sHost + "-" + sMac.replace("E", "F");
		sHost = sHost + "-" + sMac.replace("2", "8");
		sHost = sHost + "-" + sMac.replace("3", "6");
		sHost = sHost + "-" + sMac.replace("F", "E");
		sHost = sHost + "-" + sMac.replace("1", "2");

		return sHost;
	}
}
