/*
 * Receives the raw recommendation response body as a string.
 */
package com.neusoft.sdk;

public interface RecResultCallback {
	/**
	 * QueryRecThread calls this with the response text, or with an empty string when the request
	 * failed or returned no body.
	 */
	public void resultHandle(String recData);
}
