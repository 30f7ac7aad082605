package com.neusoft.sdk;

/**
 * This class is no longer used.
 */
@Deprecated
public class NetworkReceiver{
	
}
