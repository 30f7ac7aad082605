package com.renravia.jsplayersdk.liveapi.service.model.server.base;

/**
 * <p>
 * 功能描述：实体加密设置
 */
public class EntityUtil {
	// 1: request and response bodies go as XXTEA-encrypted hex; 0: plain JSON
	public static int encryptFlag = 1;
	// the secret both sides share; its bytes, as hex, are the XXTEA key
	public static String encryptSecretKey = "JSPlayerLiveRoom";

	public static String bytesToHexString(byte[] bytes) {
		return ByteFormat.toHex(bytes);
	}
}
