package com.neusoft.sdk.codeless.java_websocket.drafts;

import org.java_websocket.drafts.Draft_6455;

/**
 * Hybi draft 17, the handshake that became RFC 6455; the library serves it as Draft_6455.
 */
public class Draft_17 extends Draft_6455 {
}
