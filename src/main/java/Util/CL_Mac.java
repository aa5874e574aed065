package Util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * <B>Hardware address of this machine.</B>
 */

public class CL_Mac {

	/**
	 * @return the address of the first interface that is up and not loopback, upper-case hex
	 *         without separators; "" where there is none.
	 */
	public static String getMacAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (ni.isUp() && !ni.isLoopback() && mac != null && mac.length > 0) {
					StringBuilder sb = new StringBuilder();
					for (byte b : mac) {
						sb.append(String.format("%02X", b));
					}
					return sb.toString();
				}
			}
		} catch (SocketException e) {
		}
		return "";
	}
}
