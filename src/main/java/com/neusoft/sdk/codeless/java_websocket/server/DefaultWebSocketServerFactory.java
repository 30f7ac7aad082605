/*
 * Plain, non-TLS factory: it returns each socket channel unchanged, builds WebSocketImpl objects
 * from the adapter and one or more drafts while ignoring the socket argument, and holds no
 * resources, so close does nothing.
 */
package com.neusoft.sdk.codeless.java_websocket.server;

import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft;

import java.net.Socket;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

public class DefaultWebSocketServerFactory implements WebSocketServer.WebSocketServerFactory {

    @Override
    public WebSocketImpl createWebSocket(WebSocketAdapter adapter, Draft draft, Socket socket) {
        return new WebSocketImpl(adapter, draft);
    }

    @Override
    public WebSocketImpl createWebSocket(WebSocketAdapter adapter, List<Draft> drafts, Socket socket) {
        return new WebSocketImpl(adapter, drafts);
    }

    @Override
    public SocketChannel wrapChannel(SocketChannel channel, SelectionKey key) {
        // No wrapping is done, so the server reads and writes the raw channel directly.
        return channel;
    }

    @Override
    public void close() {
        // nothing to do
    }

}
