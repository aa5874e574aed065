/*
 * Holds application-wide constants that classes pick up by implementing this interface, as
 * CL_Pirates, CL_Translations and CL_Download do. Those classes use SOFTWARE as the title of error
 * dialogs and as the base of the download window title, and use the fonts for widgets. The values
 * fall into groups: product name and version, Arial Unicode MS and Courier fonts at fixed sizes,
 * date format patterns, web addresses, local file paths and the names of stored keys. Interface
 * fields are implicitly public static final, so each is created once when the interface is first
 * initialized, and the paths capture CL_Path.getDefault() at that moment. Each DateFormat is a
 * single instance shared by every implementing class. Several patterns differ only in the order of
 * day and month, such as yyyyMMdd and yyyyddMM, so choose them by exact name.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * <B>Contains all constants.</B>
 */

public interface CL_Constants {
	/**
	 * VERSION.
	 */
	String VERSION = "2026.0.0";
	
	/**
	 * SOFTWARE.
	 */
	String SOFTWARE = "PDPro";
	
	/**
	 * A two-letter prefix; the key names further down, such as PDKEY and PDPIRATEKEY, begin with
	 * the same letters but are written out in full rather than built from this field.
	 */
	String PREFIX1 = "PD";

	/**
	 * A second two-letter prefix kept beside PREFIX1; no value in this interface is built from it.
	 */
	String PREFIX2 = "PY";

	/**
	 * FONT_ARIAL_PLAIN_10.
	 */
	Font   FONT_ARIAL_PLAIN_10 = new Font("Arial Unicode MS", Font.PLAIN, 10);
	
	/**
	 * FONT_ARIAL_PLAIN_11.
	 */
	Font   FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);

	/**
	 * FONT_ARIAL_PLAIN_12.
	 */
	Font   FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);

	/**
	 * FONT_ARIAL_PLAIN_13.
	 */
	Font   FONT_ARIAL_PLAIN_13 = new Font("Arial Unicode MS", Font.PLAIN, 13);

	/**
	 * FONT_ARIAL_PLAIN_16.
	 */
	Font   FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);

	/**
	 * FONT_ARIAL_PLAIN_62.
	 */
	Font   FONT_ARIAL_PLAIN_62 = new Font("Arial Unicode MS", Font.PLAIN, 62);
	
	/**
	 * FONT_ARIAL_BOLD_11.
	 */
	Font   FONT_ARIAL_BOLD_11  = new Font("Arial Unicode MS", Font.BOLD, 11);
	
	/**
	 * FONT_ARIAL_BOLD_12.
	 */
	Font   FONT_ARIAL_BOLD_12  = new Font("Arial Unicode MS", Font.BOLD, 12);
	
	/**
	 * FONT_ARIAL_BOLD_13.
	 */
	Font   FONT_ARIAL_BOLD_13  = new Font("Arial Unicode MS", Font.BOLD, 13);

	/**
	 * FONT_ARIAL_BOLD_16.
	 */
	Font   FONT_ARIAL_BOLD_16  = new Font("Arial Unicode MS", Font.BOLD, 16);
	
	/**
	 * FONT_ARIAL_BOLD_18.
	 */
	Font   FONT_ARIAL_BOLD_18  = new Font("Arial Unicode MS", Font.BOLD, 18);
	
	/**
	 * FONT_ARIAL_BOLD_20.
	 */
	Font   FONT_ARIAL_BOLD_20  = new Font("Arial Unicode MS", Font.BOLD, 20);

	/**
	 * FONT_ARIAL_BOLD_24.
	 */
	Font   FONT_ARIAL_BOLD_24  = new Font("Arial Unicode MS", Font.BOLD, 24);

	/**
	 * FONT_ARIAL_BOLD_32.
	 */
	Font   FONT_ARIAL_BOLD_32  = new Font("Arial Unicode MS", Font.BOLD, 32);

	/**
	 * FONT_COURIER_PLAIN_12.
	 * 
	 */
	Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);
	
	/**
	 * DATEFORMATHHmm.
	 */
	DateFormat DATEFORMATHHmm = new SimpleDateFormat("HH:mm");

	/**
	 * DATEFORMATHHmmss.
	 */
	DateFormat DATEFORMATHHmmss = new SimpleDateFormat("HH:mm:ss");

	/**
	 * DATEFORMATMMyyyy.
	 */
	DateFormat DATEFORMATMMyyyy = new SimpleDateFormat("MMyyyy");
	
	/**
	 * DATEFORMATyyyyMMdd.
	 */
	DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
	
	/**
	 * DATEFORMATyyyyddMM.
	 */
	DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat("yyyyddMM");
	
	/**
	 * DATEFORMATMMddyyyy.
	 */
	DateFormat DATEFORMATMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");

	/**
	 * DATEFORMATddMMyyyy.
	 */
	DateFormat DATEFORMATddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * DATEFORMATMMddyyyyHHmm.
	 */
	DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat("MM/dd/yyyy HH:mm");

	/**
	 * DATEFORMATddMMyyyyHHmm.
	 */
	DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy HH:mm");

	/**
	 * DATEFORMATMMddyyyyHHmmss.
	 */
	DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
	/**
	 * DATEFORMATddMMyyyyHHmmss.
	 */
	DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	/**
	 * DATEFORMATyyyyMMddHHmm.
	 */
	DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
	
	/**
	 * DATEFORMATyyyyddMMHHmm.
	 */
	DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat("yyyyddMMHHmm");
	
	/**
	 * DATEFORMATyyyyMMddHHmmss.
	 */
	DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * DATEFORMATyyyyddMMHHmmss.
	 */
	DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");

	/**
	 * DEFAULT_FILENAME.
	 */
	String DEFAULT_FILENAME = "*.csv";
	
	// URLs -------------------------------------------------------------------
	/**
	 * URL_DOWNLOADS.
	 */
	String URL_DOWNLOADS = "https://www.vendor.example/downloads.aspx?LANGUAGE=";

	/**
	 * Like the other URL_ fields ending in LANGUAGE=, this is a base address that callers complete
	 * by appending a language code.
	 */
	String URL_EUROPESOFTWARES = "https://www.vendor.example/default.aspx?LANGUAGE=";

	/**
	 * URL_SOFTWARE.
	 * 
	 */
	String URL_SOFTWARE = "https://www.vendor.example/shareware-windows-macintosh-linux-solaris-pjpro/pjpro.aspx?LANGUAGE=";
	
	/**
	 * URL_INSTALL.
	 * 
	 */
	String URL_INSTALL = "https://activ.vendor.example/install.aspx?";
	
	/**
	 * URL_UPGRADE.
	 * 
	 */
	String URL_UPGRADE = "https://www.vendor.example/UPGRADE/pdpro.txt";
	
	/**
	 * URL_SUPPORT.
	 * 
	 */
	String URL_SUPPORT = "https://e-commerce-support.vendor.example/default.aspx?LANGUAGE=";

	/**
	 * URL_ADVERTISING.
	 * 
	 */
	String URL_ADVERTISING = "https://redirections.vendor.example/redirections.aspx?SOFTWARE=PD&LANGUAGE=";

	// paths ------------------------------------------------------------------
	/**
	 * <B>PATH_CFG.</B>
	 * 
	 */
	String PATH_CFG = CL_Path.getDefault() + "pdpro.cfg";
	
	/**
	 * <B>PATH_LOG.</B>
	 * 
	 */
	String PATH_LOG = CL_Path.getDefault() + "pdpro.log";

	/**
	 * <B>PATH_TEMPLATES.</B>
	 * 
	 */
	String PATH_TEMPLATES = CL_Path.getDefault() + "pdpro.cfg";
	
	/**
	 * <B>PATH_UPGRADE.</B>
	 * 
	 */
	String PATH_UPGRADE = CL_Path.getDefault() + "Upgrade/pdpro.txt";

	/**
	 * USER_AGENT.
	 */
	String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/17.17134";

	/**
	 * KEY.
	 */
	String KEY = "PDKEY";
	
	/**
	 * YEARKEY.
	 */
	String YEARKEY = "PDYEARKEY";
	
	/**
	 * OKKEY.
	 */
	String OKKEY = "PDOKKEY";
	
	/**
	 * NAMEKEY.
	 */
	String NAMEKEY = "PDNAMEKEY";

	/**
	 * LICENCEKEY.
	 */
	String LICENCEKEY = "PDLICENCEKEY";
	
	/**
	 * HTTPKEY.
	 */
	String HTTPKEY = "PDHTTPKEY";

	/**
	 * DECLAREDKEY.
	 */
	String DECLAREDKEY = "PDDECLAREDKEY";

	/**
	 * PIRATEKEY.
	 */
	String PIRATEKEY = "PDPIRATEKEY";

}
