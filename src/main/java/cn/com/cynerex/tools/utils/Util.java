/*
 * Hashing and bitmap helpers. getUniqueId hashes ANDROID_ID joined with Build.SERIAL through
 * toMD5, and returns the raw joined string if MD5 is unavailable. toMD5 turns the 16-byte digest
 * into 32 lowercase hex characters. bmpToByteArray crops a bitmap to the top-left square of its
 * shorter side and encodes that square as a JPEG at quality 100.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {
	/** 获得该用户的唯一编码 例如: 778febf7f8fe6ff0e41ec2eae95ab4e7 */
	public static String getUniqueId(Context context) {
		// A null ANDROID_ID would concatenate as the text "null".
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;

		try {
			return toMD5(id);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static String toMD5(String text) throws NoSuchAlgorithmException {
		// 获取摘要器 MessageDigest
		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		// 通过摘要器对字符串的二进制字节数组进行hash计算
		byte[] digest = messageDigest.digest(text.getBytes());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digest.length; i++) {
			// 将每一个byte进行与运算，转为无符号值
			int a = digest[i] & 0xff;
			String hexString = Integer.toHexString(a);
			// toHexString drops leading zeros, for example byte 0x0a gives "a", which is padded to
			// "0a" so each byte takes exactly two characters.
			if (hexString.length() < 2) {
				sb.append(0);
			}
			sb.append(hexString);
		}
		return sb.toString();
	}

	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		int i;
		int j;
		// The side is the shorter edge, for example 300x200 gives a 200x200 square.
		if(bmp.getHeight()>bmp.getWidth()) {
			i = bmp.getWidth();
			j = bmp.getWidth();
		} else {
			i = bmp.getHeight();
			j = bmp.getHeight();
		}

		// RGB_565 has no alpha channel, so transparent pixels do not keep their transparency.
		Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
		Canvas localCanvas = new Canvas(localBitmap);

		while (true) {
			// Source and destination rectangles match, so this crops without scaling.
			localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);

			if (needRecycle) {
				// With needRecycle, the caller's bitmap cannot be used after this call.
				bmp.recycle();
			}

			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
			localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
			localBitmap.recycle();
			byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
			// ByteArrayOutputStream.close has no effect, so the first pass always returns.
			try {
				localByteArrayOutputStream.close();
				return arrayOfByte;
			} catch (Exception e) {
				i = bmp.getHeight();
				j = bmp.getHeight();
			}
		}
	}
}
