package Util;

/**
 * <B>Encoding of the stored licence: every character shifted by the key.</B>
 */

public class CL_Crypto {

	public static String cr(String _sText, int _iKey) {
		return shift(_sText, _iKey);
	}

	public static String decr(String _sText, int _iKey) {
		return shift(_sText, -_iKey);
	}

	/**
	 * <B>decr of a value read from an XML text node, trimmed first.</B>
	 */
	public static String decr2(String _sText, int _iKey) {
		return decr(_sText.trim(), _iKey);
	}

	private static String shift(String _sText, int _iKey) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _sText.length(); i++) {
			sb.append((char)(_sText.charAt(i) + _iKey));
		}
		return sb.toString();
	}
}
