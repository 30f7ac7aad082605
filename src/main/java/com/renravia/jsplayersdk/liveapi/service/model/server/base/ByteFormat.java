/*
 * Converts bytes to lower-case hex and back, two hex digits per byte.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server.base;

/**
 * <p>
 * 功能描述：字节数组与16进制字符串互转
 */
public class ByteFormat {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public static String toHex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The shift and mask pick the high and low four bits, so byte -1 (0xff) gives index 15
			// twice, "ff", with no sign bits leaking in.
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
			chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
		}
		return new String(chars);
	}

	/**
	 * Either case; a string of odd length or with a non-hex digit throws IllegalArgumentException.
	 */
	public static byte[] hexToBytes(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length");
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(hex.charAt(i * 2), 16);
			int low = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not a hex string");
			}
			// high << 4 | low rebuilds the byte, so "a5" gives 165, stored as -91 in Java's signed
			// byte.
			bytes[i] = (byte) (high << 4 | low);
		}
		return bytes;
	}
}
