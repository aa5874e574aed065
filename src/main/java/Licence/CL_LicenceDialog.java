package Licence;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CL_LicenceDialog
extends JDialog
implements ActionListener,
		   CL_Constants
{
	//
	private static final long serialVersionUID	= 8774626589910221950L;
	//
	private JButton m_btnDemo=null;
	private JButton m_btnSave=null;
	private JTextField m_TxtUser=null;
	private JTextField m_TxtCode=null;
	//
	private CL_LicenceDialog m_licenceDlg  = null;

	/********************/
	/* CONSTRUCTOR.     */
	/********************/
	/** Create the dialog. */
	public CL_LicenceDialog()
	{
		//ancestor constructor.
		super();

		//initialize the dialog.
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle("PDPro");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		CL_Registry.insertKEYS();

		//save the licence dialog.
		m_licenceDlg = this;
		
		//create the text panel.
		JPanel licencePane = new JPanel();
		licencePane.setLayout(new GridLayout(2,2,3,3));
		licencePane.add(CL_AWT.createLabel300(CL_Translations.translateByID(27, CL_Application.m_sLang)));
		licencePane.add(m_TxtUser=CL_AWT.createTextField300());
		licencePane.add(CL_AWT.createLabel300(CL_Translations.translateByID(28, CL_Application.m_sLang)));
		licencePane.add(m_TxtCode=CL_AWT.createTextField300());
		getContentPane().add(licencePane, BorderLayout.CENTER);

		//create the buttons panel.
		JPanel pnlS = new JPanel();
		pnlS.add(m_btnDemo=CL_AWT.createButton200(this, CL_Registry.verifyKEYS()+" "+CL_Translations.translateByID(26, CL_Application.m_sLang)));
		pnlS.add(m_btnSave=CL_AWT.createButton200(this, CL_Translations.translateByID(18, CL_Application.m_sLang)));
		getContentPane().add(pnlS, BorderLayout.SOUTH);

		//add a window lisenter.
		addWindowListener(new WindowHandler());

		//pack the dialog size.
		pack();
		
		//lock the resize.
		setResizable(false);
		
		//share the dialog in the middle.
		setLocationRelativeTo(null);
		
		//keep the dialog hidden until start().
		setVisible(false);
	}
	
	/***********************************************************/
	/* WINDOW HANDLER.                                         */
	/* Handle all the window event.                            */
	/***********************************************************/
	class WindowHandler
	extends WindowAdapter
	{
		@Override
		public void windowClosing(WindowEvent e)
		{
			//exit the program if Windows click.
			System.exit(0);
		}
	}/*Class*/
	
	/*
	                          #####
	                         #     #   ##   #####  #####  
	                          #        #  #  #    #   #   
	 ###### #    # ###### #   #       #    # #    #   #   
	 #      #    # #      #   #       ###### #####    #   
	 #####  #    # #####  #   #     # #    # #   #    #   
	 #      #    # #      #   #     # #    # #    #   #   
	 #       ####  ###### #    #####  #    # #     #  #   
	*/
	public void start()
	{
		//controls the registry.
		if(!CL_Registry.isPirate())
		{
			if(CL_RegistryUser.verifyKEYS()==true)
			{
				//start the program.
				CL_Application.m_controller.initialize();
			}
			else
			{
				//verify it is DEMO MODE .
				if((CL_Registry.verifyKEYS()>= 0)  &&
				   (CL_Registry.verifyKEYS()<31) &&
				   (CL_Registry.verifyKEYS()%10==0))
				{
					if(Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)==true)
					{
						try
						{
							//OPEN THE VENDOR WEBSITE.
							Desktop.getDesktop().browse(new URI("https://www.vendor.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
							try {Thread.sleep(1*1000);} catch (Exception e) {}

							//PROGRAM WEBSITE.
							Desktop.getDesktop().browse(new URI("https://www.vendor.example/shareware-windows-macintosh-linux-solaris-pjpro/pjpro.aspx?LANGUAGE="+CL_Application.m_sLang));
							try {Thread.sleep(1*1000);} catch (Exception e) {}

							//DOWNLOAD WEBSITE.
							Desktop.getDesktop().browse(new URI("https://www.vendor.example/downloads.aspx?LANGUAGE="+CL_Application.m_sLang));
							try {Thread.sleep(1*1000);} catch (Exception e) {}

							//OPEN THE CUSTOMER SUPPORT IMPORTANT.
							Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
							try {Thread.sleep(1*1000);} catch (Exception e) {}

							//OPEN THE REDIRECTIONS PAGE.
							Desktop.getDesktop().browse(new URI("https://redirections.vendor.example/redirections.aspx?SOFTWARE=PD&LANGUAGE="+CL_Application.m_sLang));
						}
						catch (IOException | URISyntaxException e){}
					}
				}
		
				//show the shareware dialog.
				setVisible(true);
			}
		}
		else
		{
			if(Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)==true)
			{
				try
				{
					//OPEN THE VENDOR WEBSITE.
					Desktop.getDesktop().browse(new URI("https://www.vendor.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
					try {Thread.sleep(1*1000);} catch (Exception e) {}

					//PROGRAM WEBSITE.
					Desktop.getDesktop().browse(new URI("https://www.vendor.example/shareware-windows-macintosh-linux-solaris-pjpro/pjpro.aspx?LANGUAGE="+CL_Application.m_sLang));
					try {Thread.sleep(1*1000);} catch (Exception e) {}

					//DOWNLOAD WEBSITE.
					Desktop.getDesktop().browse(new URI("https://www.vendor.example/downloads.aspx?LANGUAGE="+CL_Application.m_sLang));
					try {Thread.sleep(1*1000);} catch (Exception e) {}

					//OPEN THE CUSTOMER SUPPORT IMPORTANT.
					Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
					try {Thread.sleep(1*1000);} catch (Exception e) {}

					//OPEN THE REDIRECTIONS PAGE.
					Desktop.getDesktop().browse(new URI("https://redirections.vendor.example/redirections.aspx?SOFTWARE=PD&LANGUAGE="+CL_Application.m_sLang));
				}
				catch (IOException | URISyntaxException e){}
			}

			//shwo the shareware dialog.
			setVisible(true);
		}		
	}
	
	/**********************************************************************************************************/
	/* ACTION PERFORMED                                                                                       */
	/* Even treatment in this dialog box                                                                      */
	/**********************************************************************************************************/
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource()==m_btnDemo)
		{
			//hide the dialog.
			setVisible(false);
			
			//controls the registry.
			if(CL_Registry.verifyKEYS()==0)
			{
				//warn the user the demo period is over.
				CL_OptionPane.showMessageDialog(CL_Application.m_controller,
											    CL_AWT.createLabel(CL_Translations.translateByID(34, CL_Application.m_sLang)),
											    "PDPro",
											    CL_OptionPane.INFORMATION_MESSAGE);
							
				//exit the program.
				System.exit(0);
			}
				
			//continue the program.
			CL_Application.m_controller.initialize();
		}
		else if(e.getSource()==m_btnSave)
		{
			//trim the text fields.
			m_TxtUser.setText(m_TxtUser.getText().trim());
			m_TxtCode.setText(m_TxtCode.getText().trim());
	
			//check if the code id not empty.
			if(m_TxtUser.getText().equals("")==true || m_TxtCode.getText().equals("")==true)
			{
				return;
			}				
			
			//controle the user/code part1.
			if(CL_Licence.controlLicence(m_licenceDlg, m_TxtUser.getText(),m_TxtCode.getText()))
			{
				//verify the NEW CODE to GET The MAX IP.
				CL_IP.install(m_TxtUser.getText(), m_TxtCode.getText());
				
				//verify the MAX IPs OVER 999999.
				if(CL_IP.getCount()==999999)
				{
					CL_OptionPane.showMessageDialog(CL_Application.m_controller,
											    CL_AWT.createLabel(CL_Translations.translateByID(1, CL_Application.m_sLang)+" [https://activ.vendor.example/]"),
											    "PDPro",
											    CL_OptionPane.INFORMATION_MESSAGE);

					//exit the program.
					System.exit(0);
				}
	
				//verify the MAX IPs OVER 9999.
				if(CL_IP.getCount()==9999)
				{
					CL_OptionPane.showMessageDialog(CL_Application.m_controller,
											    CL_AWT.createLabel(CL_Translations.translateByID(60, CL_Application.m_sLang)),
											    "PDPro",
											    CL_OptionPane.ERROR_MESSAGE);

					//exit the program.
					System.exit(0);
				}
					
				/********************************/
				/**********  TRIAL CODE *********/
				/********************************/
				if(m_TxtUser.getText().substring(2,4).equals("SI") || m_TxtUser.getText().substring(2,4).equals("EN"))
				{
					//controls.
					if(CL_IP.getMax()==9999)
					{
						//warn the user TRIAL has been EXPIRED.
						CL_OptionPane.showMessageDialog(
											(JFrame) null,
											CL_AWT.createLabel(CL_Translations.translateByID(60, CL_Application.m_sLang)),
											"PDPro",
											CL_OptionPane.ERROR_MESSAGE);
						 
						//exit the program.
						System.exit(0);
					}
					
					/* controle the TRIAL number of installation*/
					if(CL_IP.getCount()<=CL_IP.getMax())
					{
						//save the new active code and write it.
						CL_RegistryUser.insertKEYS(m_TxtUser.getText(),m_TxtCode.getText());
			
						//unblocn the pirate part in the Registry.
						CL_Registry.unblockPirate();
						
						//warn the user we have activated the program.
						CL_OptionPane.showMessageDialog((JFrame) null,
												    CL_AWT.createLabel(CL_Translations.translateByID(36, CL_Application.m_sLang)),
												    "PDPro",
												    CL_OptionPane.INFORMATION_MESSAGE);
	
						//show the installation count.
						CL_OptionPane.showMessageDialog((JFrame) null,
												    CL_AWT.createLabel(CL_Translations.translateByID(31, CL_Application.m_sLang)+" "+CL_IP.getCount()+"/"+CL_IP.getMax()),
												    "PDPro",
												    CL_OptionPane.INFORMATION_MESSAGE);
	
						//hide the dialog box.
						setVisible(false);
														
						//continue the program.
						CL_Application.m_controller.initialize();
					}
					else
					{
						//warn the user TRIAL has been EXPIRED.
						CL_OptionPane.showMessageDialog((JFrame) null,
											    CL_AWT.createLabel(CL_Translations.translateByID(39, CL_Application.m_sLang)+" ["+CL_IP.getCount()+" > "+CL_IP.getMax()+"]"),
											    "PDPro",
											    CL_OptionPane.ERROR_MESSAGE);
						 
						//exit the program.
						System.exit(0);
					}
				}
				/********************************/
				/********* NULLED CODE **********/
				/********************************/
				else
				{					
					//warn the user Nulled Code.
					if(CL_IP.getCount()>0 && CL_IP.getCount()<=Integer.parseInt(m_TxtUser.getText().substring(2,m_TxtUser.getText().indexOf("-"))))
					{
						//save the new active code and write it.
						CL_RegistryUser.insertKEYS(m_TxtUser.getText(),m_TxtCode.getText());
						
						//unblocn the pirate part in the Registry.
						CL_Registry.unblockPirate();
					
						//warn the user we have activated the program.
						CL_OptionPane.showMessageDialog((JFrame) null,
												    CL_AWT.createLabel(CL_Translations.translateByID(36, CL_Application.m_sLang)),
												    "PDPro",
												    CL_OptionPane.INFORMATION_MESSAGE);
	
						//show the remaining installations.
						CL_OptionPane.showMessageDialog((JFrame) null,
												    CL_AWT.createLabel(CL_Translations.translateByID(37, CL_Application.m_sLang)+" "+(Integer.parseInt(m_TxtUser.getText().substring(2,m_TxtUser.getText().indexOf("-")))-CL_IP.getCount())),
												    "PDPro",
												    CL_OptionPane.INFORMATION_MESSAGE);
	
						//warn REGISTERING USERS ONLY.
						CL_OptionPane.showMessageDialog((JFrame) null,
												   		CL_AWT.createLabel(CL_Translations.translateByID(38, CL_Application.m_sLang)),
												   		"PDPro",
												   		CL_OptionPane.INFORMATION_MESSAGE) ;
						//hide the dialog box.
						setVisible(false);
														
						//continue the program.
						CL_Application.m_controller.initialize();
					}
					else
					{
						//warn the user Nulled Code.
						CL_OptionPane.showMessageDialog((JFrame) null,
										    CL_AWT.createLabel(CL_Translations.translateByID(39, CL_Application.m_sLang)),
										    "PDPro",
										    CL_OptionPane.ERROR_MESSAGE);
						 
						//exit the program.
						System.exit(0);
					}
				}				
				/********************************/
			}
			else
			{
				CL_OptionPane.showMessageDialog(CL_Application.m_controller,
									    		CL_AWT.createLabel(CL_Translations.translateByID(40, CL_Application.m_sLang)),
									    		"PDPro",
									    		CL_OptionPane.INFORMATION_MESSAGE);
			}
		}
	}	
}
