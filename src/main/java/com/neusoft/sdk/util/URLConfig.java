package com.neusoft.sdk.util;

/**
 * URLConfig类
 */
public class URLConfig {
	/// URL地址
	public static final String SERVICE_URL = "stats.example";
}
