/*
 * Gzips a whole byte array in memory.
 */
package com.neusoft.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * @功能：gzip压缩上报报文（请求头ziptype: gzip）
 */
public class ZipHelperNeu {

	public static byte[] compress(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(data);
		// close() finishes the stream and writes the gzip trailer, so it must come before
		// toByteArray.
		gzip.close();
		return out.toByteArray();
	}
}
