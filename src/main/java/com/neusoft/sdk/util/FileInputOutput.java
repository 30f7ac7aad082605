/*
 * Saves a JSONObject as text in an app-private file and reads it back, using the SDK's application
 * context. Both directions catch and print their errors instead of throwing them, so callers learn
 * of a failure only when a read returns null.
 */
package com.neusoft.sdk.util;

import android.content.Context;

import com.neusoft.sdk.NeuSdkApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件读取输出类
 *
 */
public class FileInputOutput {
	//写入本地文件
	public static void onWriteFile(String fileName, JSONObject content){
		try {
			String c = content.toString();
			// MODE_PRIVATE replaces any existing file of that name rather than appending to it.
			// Text is encoded with the platform default charset, the same one onReadFile decodes
			// with.
			try (FileOutputStream out = NeuSdkApplication.neuSdkContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
				out.write(c.getBytes());
				out.flush();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	//读取本地
	public static JSONObject onReadFile(String fileName){
		// If the file is missing, content stays "", the JSONObject constructor throws
		// JSONException on it, and null is returned.
		String content = "";
		try (FileInputStream in = NeuSdkApplication.neuSdkContext().openFileInput(fileName)) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] str = new byte[1024];
			int length = -1;
			// Reads in 1024-byte chunks until read returns -1, then decodes all the gathered bytes
			// in one go.
			while ((length = in.read(str)) != -1){
				buffer.write(str, 0, length);
			}
			byte[] byteArray = buffer.toByteArray();
			content = new String(byteArray);
			buffer.close();
		}catch (IOException e){
			e.printStackTrace();
		}
		JSONObject json = null;
		try {
			json = new JSONObject(content);
		}catch (JSONException e){
			e.printStackTrace();
		}
		return json;
	}
}
