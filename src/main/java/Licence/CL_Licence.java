package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Pirates.CL_PiratesDlg;

import Util.CL_ABC;

public class CL_Licence
implements CL_Constants
{
	//control the new licence.
	public static boolean controlLicence(
			CL_LicenceDialog _licenceDlg,
			String           _user,
			String           _code)
	{
		//variables.
		String strCodeEntered = "";
		int intCodeEntered1   = 0;
		int intCodeEntered2   = 0;
		int intCodeEntered3   = 0;
		int intCodeEntered4   = 0;
		
		//verify the user length.
		if(_user.length()>10)
		{
			//verify the key.
			for (int i=0; i<_user.length(); i++)
			{
				char c=_user.charAt(i);
				int j=c;
				intCodeEntered1=intCodeEntered1 + (j % 9) * 8 + 48;
			}
			for (int i=0; i<_user.length(); i++)
			{
				char c=_user.charAt(i);
				int j=c;
				intCodeEntered2=intCodeEntered2 + (j % 6) * 4 + 82;
			}
			for (int i=0; i<_user.length(); i++)
			{
				char c=_user.charAt(i);
				int j=c;
				intCodeEntered3=intCodeEntered3 + (j % 4) * 3 + 93;
			}
			for (int i=0; i<_user.length(); i++)
			{
				char c=_user.charAt(i);
				int j=c;
				intCodeEntered4=intCodeEntered4 + (j % 3) * 7 + 52;
			}
	
			strCodeEntered=intCodeEntered1+"-"+intCodeEntered2+"-"+intCodeEntered3+"-"+intCodeEntered4;
			strCodeEntered=CL_ABC.convert(strCodeEntered);
			String strCode=""+_code;

			//verify we pass the test.
			if(strCode.equals(strCodeEntered)==true)
			{
				if(_user.startsWith("PD")==false && _user.startsWith("PY")==false)
				{
					//set TRYS.
					CL_Parameters.set("TRYS", "true");
	
					//block the PIRATE.
					CL_Registry.blockPirate();

					//hide the main licence dialog box.
					if(_licenceDlg != null)
					{
						_licenceDlg.setVisible(false);
					}
				
					//show the pirat dialog box.
					CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
					piratesDlg.setVisible(true);
					piratesDlg.update(piratesDlg.getGraphics());
		
					//Wait 30s and Stop the program.
					try {Thread.sleep(30*1000);} catch (InterruptedException e) {}
					
					//hide the dialog.
					piratesDlg.setVisible(false);
		
					//exit.
					System.exit(0);
				}

				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
}
