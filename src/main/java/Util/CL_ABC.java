package Util;

/**
 * <B>Turns digits into letters: 0 to A ... 9 to J.</B>
 */

public class CL_ABC {

	public static String convert(String _sCode) {
		StringBuilder sb = new StringBuilder();
		for (char c : _sCode.toCharArray()) {
			sb.append(Character.isDigit(c) ? (char)('A' + c - '0') : c);
		}
		return sb.toString();
	}
}
