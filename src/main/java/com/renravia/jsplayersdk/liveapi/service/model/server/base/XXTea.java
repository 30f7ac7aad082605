package com.renravia.jsplayersdk.liveapi.service.model.server.base;

import java.io.UnsupportedEncodingException;

/**
 * 提供了字符串加密解密的功能 <br>
 * 加密类型：XXTEA <br>
 * 加密后结果保存格式：字节数组对应的16进制字符串 <br>
 */
public class XXTea {
	/**
	 * 加密字符串
	 * 
	 * @param string 待加密的明文字符串
	 * @param charsetName 加密前字符串的格式（如：utf-8、GBK等）
	 * @param keyHex 16进制的密钥字符串
	 * @return 加密后的secstring字符串
	 * @throws Exception 加密过程中可能出现的异常
	 */
	public static String encrypt(String string, String charsetName, String keyHex)
			throws Exception {
		if (string == null || charsetName == null || keyHex == null) {
			return null;
		}
		return ByteFormat.toHex(encrypt(string.getBytes(charsetName),
				ByteFormat.hexToBytes(keyHex)));
	}

	/**
	 * 解密字符串
	 * 
	 * @param secstring 加密后的16进制字符串
	 * @param charsetName 解密后字符串的格式（如：utf-8、GBK等）
	 * @param keyHex 16进制的密钥字符串（与加密时的密钥相同）
	 * @return 明文字符串
	 */
	public static String decrypt(String secstring, String charsetName,
			String keyHex) {
		if (secstring == null || charsetName == null || keyHex == null) {
			return null;
		}
		try {
			byte[] plain = decrypt(ByteFormat.hexToBytes(secstring),
					ByteFormat.hexToBytes(keyHex));
			return plain == null ? null : new String(plain, charsetName);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * 执行加密过程
	 * 
	 * @param data 明文字节数组
	 * @param key 密钥字节数组
	 * @return 加密后的字节数组
	 */
	public static byte[] encrypt(byte[] data, byte[] key) {
		if (data == null || data.length == 0) {
			return null;
		}
		if (key == null) {
			return null;
		}
		return toByteArray(encrypt(toIntArray(data, true), toIntArray(key,false)), false);
	}

	/**
	 * 执行解密过程
	 * 
	 * @param data 加密后的字节数组
	 * @param key 密钥字节数组
	 * @return 明文的字节数组
	 */
	public static byte[] decrypt(byte[] data, byte[] key) {
		if (data == null || data.length == 0) {
			return null;
		}
		if (key == null) {
			return null;
		}
		return toByteArray(decrypt(toIntArray(data, false), toIntArray(key,
				false)), true);
	}

	/**
	 * int[]类型的加密过程
	 * 
	 * @param v 待加密的数据
	 * @param k 密钥
	 * @return 加密后的结果
	 */
	private static int[] encrypt(int[] v, int[] k) {
		int n = v.length - 1;

		if (n < 1) {
			return v;
		}
		if (k.length < 4) {
			int[] key = new int[4];

			System.arraycopy(k, 0, key, 0, k.length);
			k = key;
		}
		int z = v[n], y = v[0], delta = 0x9e3779b9, sum = 0, e;
		for (int q = 6 + 52 / (n + 1); q-- > 0;) {
			sum = sum + delta;
			e = sum >>> 2 & 3;
			for (int p = 0; p < n; p++) {
				y = v[p + 1];
				z = v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y)
						+ (k[p & 3 ^ e] ^ z);
			}
			y = v[0];
			z = v[n] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y)
					+ (k[n & 3 ^ e] ^ z);
		}
		return v;
	}

	/**
	 * int[]类型的解密过程
	 * 
	 * @param v 加密数据
	 * @param k 密钥
	 * @return 解密后的结果
	 */
	private static int[] decrypt(int[] v, int[] k) {
		int n = v.length - 1;

		if (n < 1) {
			return v;
		}
		if (k.length < 4) {
			int[] key = new int[4];
			System.arraycopy(k, 0, key, 0, k.length);
			k = key;
		}
		int z = v[n], y = v[0], delta = 0x9e3779b9, sum = 6 + 52 / (n + 1), e;

		sum = sum * delta;
		while (sum != 0) {
			e = sum >>> 2 & 3;
			for (int p = n; p > 0; p--) {
				z = v[p - 1];
				y = v[p] -= (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y)
						+ (k[p & 3 ^ e] ^ z);
			}
			z = v[n];
			y = v[0] -= (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y)
					+ (k[e ^ 0 & 3] ^ z);
			sum = sum - delta;
		}
		return v;
	}

	/**
	 * 将字节数组更改为整型数组<br>
	 * 转换原则是：字节数组中的每四个字节对应整型数组中的一个整型，不足四个字节的使用0补齐<br>
	 * 
	 * @param data 源字节数组
	 * @param includeLength 是否包含长度信息，如果包含，则会在转换后数组的最后追加上原字节数组的长度
	 * @return 整型数组
	 */
	private static int[] toIntArray(byte[] data, boolean includeLength) {
		long n = ((data.length & 3) == 0)
				? (data.length >>> 2) : ((data.length >>> 2) + 1);
		int[] result;
		if (includeLength) {
			result = new int[(int) n + 1];
			result[result.length - 1] = data.length;
		} else {
			result = new int[(int) n];
		}
		n = data.length;
		for (int i = 0; i < n; ++i) {
			result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
		}
		return result;
	}

	/**
	 * 将int[]转换为byte[]
	 * 
	 * @param data int[]
	 * @param includeLength int[]中是否包含了长度信息
	 * @return byte[]
	 */
	private static byte[] toByteArray(int[] data, boolean includeLength) {
		long n = data.length << 2;
		if (includeLength) {
			int m = data[data.length - 1];

			if (m > n || m <= 0) {
				return null;
			} else {
				n = m;
			}
		}

		byte[] result = new byte[(int) n];

		for (int i = 0; i < n; ++i) {
			result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
		}
		return result;
	}
}
