/*
 * Builds a modal about box that shows the version, the registered user and time left, an info
 * text, two links, the Java runtime details, the working directory and an uninstall button, then
 * packs and centres it. The constructor lays out every row with one shared GridBagConstraints
 * object. initialize() must run before the dialog is shown: it fills the user and time labels from
 * the registry and enables uninstall only when a user name is stored. actionPerformed hides the
 * dialog on Close; on Uninstall it rechecks the stored licence, calls the uninstall service,
 * clears the stored keys and ends the process.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Licence.CL_Licence;
import Licence.CL_RegistryUser;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_OptionPane;
import Util.CL_Path;
import Util.CL_TimeStamp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implementing CL_Constants lets the code below use FONT_ARIAL_PLAIN_13, VERSION and the URL
 * constants without qualification.
 */
public class CL_AboutDialog
extends JDialog
implements ActionListener,
		   CL_Constants
{
	//
	private static final long serialVersionUID	= -7821497888177722419L;
	//
	private JLabel  m_lblUser      = null;
	/**
	 * Starts with translated text 22 and is replaced by initialize() with the time-left sentence
	 * only when a user name is stored.
	 */
	private JLabel  m_lblTimeLeft  = null;
	/**
	 * initialize() disables it when no user name is stored, and every branch of its click handling
	 * ends the process.
	 */
	private JButton m_btnUninstall = null;
	/**
	 * Close only hides the dialog, so the same instance can be shown again after another
	 * initialize().
	 */
	private JButton m_btnClose     = null;
	//

	//
	/*****************/
	/* CONSTRUCTORS. */
	/*****************/
	/**
	 * Create the dialog.
	 */
	public CL_AboutDialog()
	{
		//ancestor constructor.
		super();

	
		//initialize the AboutDialog.
		setFont(FONT_ARIAL_PLAIN_13);
		// The title is translated once, at construction, in the language current at that moment.
		setTitle(CL_Translations.translateByID(9, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		// Being modal, setVisible(true) blocks the caller until Close hides the dialog.
		setModal(true);
		
		//set the content pane.
		//set the layout manager.
		JPanel pnl = new JPanel();
		pnl.setLayout(new GridBagLayout());
	    // Each row reuses this object and overwrites only the fields it sets, so fill HORIZONTAL
	    // and the padding stay in force for later rows.
	    GridBagConstraints c = new GridBagConstraints();
	    
		//set the version.
		c.fill   = GridBagConstraints.HORIZONTAL;
	    c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 0;		
		pnl.add(CL_AWT.createLabelB("Version "+VERSION),c);
		    
		//set the user.
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 1;
		// The reference is kept so initialize() can replace the text with the masked user name.
		pnl.add(m_lblUser=CL_AWT.createLabelB(CL_Translations.translateByID(21, CL_Application.m_sLang)+" "),c);
		
		//set the time to expire IMPORTANT.
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 2;
		pnl.add(m_lblTimeLeft=CL_AWT.createLabelBRed(CL_Translations.translateByID(22, CL_Application.m_sLang)),c);

		//set the TXT area.
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 3;
		// The text is read-only and wrapped inside a 400x100 scroll pane, so long translated text
		// scrolls instead of enlarging the dialog.
		JTextArea txtArea = new JTextArea(CL_Translations.translateByID(23, CL_Application.m_sLang));
	    JScrollPane scroll = new JScrollPane(txtArea);
	    scroll.setPreferredSize(new Dimension(400,100));
	    txtArea.setFont(FONT_ARIAL_PLAIN_13);
	    txtArea.setLineWrap(true);
	    txtArea.setEditable(false);
		pnl.add(scroll,c);

		//add space.
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 3;		
		pnl.add(new JLabel(" "),c);
		
		//set the contact website.
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 4;
		// The target is the URL constant followed directly by the current language code.
		pnl.add(new CL_LinkLabel("https://www.vendor.example/", URL_EUROPESOFTWARES+CL_Application.m_sLang),c);
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 5;
		pnl.add(new CL_LinkLabel("e-Commerce / e-support",URL_SUPPORT+CL_Application.m_sLang),c);
		
		//add space.
		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 6;
		pnl.add(new JLabel(" "),c);

		//set the JAVA HOME & VERSION.
		JPanel pnlJava = new JPanel();
		// The matte border is 5 pixels on the left and 1 pixel elsewhere; it marks this section in
		// red, and the path section below uses blue.
		pnlJava.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.RED));
		pnlJava.setLayout(new GridBagLayout());
	    GridBagConstraints j = new GridBagConstraints();

	    // NONE keeps each label at its preferred size in a two-column grid, with the bold caption
	    // in column 0 and the value in column 1.
	    j.fill   = GridBagConstraints.NONE;
	    j.ipadx = 10;
		j.ipady = 10;
	    j.gridx  = 0;
	    j.gridy  = 0;
		pnlJava.add(CL_AWT.createLabelB("JAVA HOME : "),j);
		j.gridx  = 1;
	    j.gridy  = 0;
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.home")),j);

	    j.gridx  = 0;
	    j.gridy  = 1;
		pnlJava.add(CL_AWT.createLabelB("JAVA VERSION : "),j);
		j.gridx  = 1;
	    j.gridy  = 1;
		// The runtime version and the JVM data model are joined with " - " and followed by "
		// Bits".
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.version")+" - "+System.getProperty("sun.arch.data.model")+" Bits"),j);

		c.ipadx = 10;
		c.ipady = 10;
	    c.gridx  = 0;
	    c.gridy  = 7;
		pnl.add(pnlJava,c);

		//add space.
	    c.gridx  = 0;
	    c.gridy  = 8;
		pnl.add(new JLabel(" "),c);

		//set the PROGRAM PATH.
		JPanel pnlPath = new JPanel();
		pnlPath.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.BLUE));
		pnlPath.setLayout(new GridBagLayout());
	    GridBagConstraints p = new GridBagConstraints();

	    p.fill   = GridBagConstraints.NONE;
	    p.ipadx = 10;
		p.ipady = 10;
	    p.gridx  = 0;
	    p.gridy  = 0;
		// user.dir is the directory the JVM was started from.
		pnlPath.add(CL_AWT.createLabel(System.getProperty("user.dir")),p);

		c.gridx  = 0;
	    c.gridy  = 9;
		pnl.add(pnlPath,c);

		//add space.
	    c.gridx  = 0;
	    c.gridy  = 10;
		pnl.add(new JLabel(" "),c);
		
		//set the button UNINSTALL.
		c.gridx  = 0;
	    c.gridy  = 11;
		// The button is kept in a field so that actionPerformed can match the event source and
		// initialize() can enable or disable it.
		pnl.add(m_btnUninstall=CL_AWT.createButton300(this, CL_Translations.translateByID(24, CL_Application.m_sLang)),c);

		//add space.
	    c.gridx  = 0;
	    c.gridy  = 12;
		pnl.add(new JLabel(" "),c);
		
	    //Add the Sub content to the Content Pane.
	    getContentPane().add(pnl, BorderLayout.CENTER);
		    
		//set the button panel.
		JPanel buttonPane = new JPanel();
		buttonPane.add(m_btnClose=CL_AWT.createButton120(this, CL_Translations.translateByID(58, CL_Application.m_sLang)));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		
		//pack the dialog.
		pack();
		
		//lock the dialog.
		setResizable(false);
		
		//share the center.
		setLocationRelativeTo(null);
	}
	
	/*
	                                                  #####
	                                                 #     # 
	                                                 #       
	 # #    # # ##### # # #####   ##      ######    ######  
	 # ##   # #   #   #   #      #  #     #              # 
	 # # #  # #   #   #   #     #    #    #####     ###### 
	 # #  # # #   #   #   #     ######    #         #      
	 # #   ## #   #   #   #     #    #    #         #      
	 # #    # #   #   #   #     #    #    #         ####### 
	                                                        
	 */
	public void initialize()
	{
		// An empty name means no registered user, and it drives both the button state and the
		// label update.
		String sUser = CL_RegistryUser.getName();
		
		//set the activate buttons.
		m_btnUninstall.setEnabled(!sUser.equals(""));

		//show the masked user and the time left if registered.
		if(!sUser.equals(""))
		{
			// The masked name keeps the text before the first dash, a star, and the text after the
			// last dash; for example, "PD5-ABCDEF-12" becomes "PD5*12". The name must therefore
			// contain a dash.
			m_lblUser.setText(CL_Translations.translateByID(21, CL_Application.m_sLang)+" "+sUser.substring(0,sUser.indexOf("-"))+"*"+sUser.substring(sUser.lastIndexOf("-")+1, sUser.length()));
			m_lblTimeLeft.setText("("+CL_Translations.translateByID(25, CL_Application.m_sLang)+" "+CL_TimeStamp.getTimeLeft(CL_RegistryUser.getName())+" "+CL_Translations.translateByID(26, CL_Application.m_sLang)+")");
		}
	}
	
	/*
	                   				 #####
									#     #  ####  #    # 
									#       #    # ##   # 
	 ##### #    # ###### #    #     #       #    # # #  # 
	   #   #    # #      ##   #     #       #    # #  # # 
	   #   #    # #####  # #  #     #       #    # #   ## 
	   #   #    # #      #  # #     #     # #    # #    # 
	   #    ####  ###### #   ##      #####   ####  #     # 
	*/
	//Event Processing.
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Sources are matched by identity against the stored button references.
		if(e.getSource()==m_btnClose)
		{
			// The dialog is hidden rather than disposed, so its components and fields survive for
			// the next showing.
			setVisible(false);
		}
		else if(e.getSource()==m_btnUninstall)
		{
			String sName    = CL_RegistryUser.getName();
			String sLicence = CL_RegistryUser.getLicence();
					
			// An empty stored name ends the process without contacting the uninstall service.
			if(sName.equals(""))
			{
				System.exit(0);
			}
			else
			{
				// Passing null tells controlLicence that there is no licence dialog to hide; the
				// name and licence read from the registry are checked again here.
				if(CL_Licence.controlLicence(null, sName, sLicence))
				{
					// The result is compared with two special values below; any other value is
					// treated as success and is shown to the user in message 31.
					int iResult = CL_IP.uninstall(sName, sLicence);
					
					// Each special result shows its own message and exits before the keys are
					// reset, so the stored user stays in place.
					if(iResult==999999)
					{
						CL_OptionPane.showMessageDialog(
								CL_Application.m_controller,
								CL_AWT.createLabel(CL_Translations.translateByID(1, CL_Application.m_sLang)+" [https://activ.vendor.example/]"),
								"PDPro",
								CL_OptionPane.INFORMATION_MESSAGE);
	
						//exit the program.
						System.exit(0);
					}

					if(iResult==9999)
					{
						CL_OptionPane.showMessageDialog(
								CL_Application.m_controller,
								CL_AWT.createLabel(CL_Translations.translateByID(60, CL_Application.m_sLang)),
								"PDPro",
								CL_OptionPane.ERROR_MESSAGE);
	
						//exit the program.
						System.exit(0);
					}

					// The keys are cleared only after both special results have been ruled out.
					CL_RegistryUser.resetKEYS();
							
					//warn the user we have uninstalled it.
					CL_OptionPane.showMessageDialog(
									CL_Application.m_controller,
									CL_AWT.createLabel(CL_Translations.translateByID(30, CL_Application.m_sLang)),
									"PDPro",
									CL_OptionPane.INFORMATION_MESSAGE);
					//show the uninstall result.
					CL_OptionPane.showMessageDialog(
									CL_Application.m_controller,
									CL_AWT.createLabel(CL_Translations.translateByID(31, CL_Application.m_sLang)+" "+iResult),
									"PDPro",
									CL_OptionPane.INFORMATION_MESSAGE);
							
					//exit the program.
					System.exit(0);						
				}
				else
				{
					//exit the program.
					System.exit(0);						
				}
			}	
		}
	}
}
