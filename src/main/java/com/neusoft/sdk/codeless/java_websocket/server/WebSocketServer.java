package com.neusoft.sdk.codeless.java_websocket.server;

import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft;

import java.io.IOException;
import java.net.Socket;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

/**
 * Holds the factory type that the server factories of this package implement.
 */
public abstract class WebSocketServer {

    /**
     * Creates the connection of each accepted socket and wraps its channel (plain or TLS).
     */
    public interface WebSocketServerFactory {
        WebSocketImpl createWebSocket(WebSocketAdapter adapter, Draft draft, Socket socket);

        WebSocketImpl createWebSocket(WebSocketAdapter adapter, List<Draft> drafts, Socket socket);

        ByteChannel wrapChannel(SocketChannel channel, SelectionKey key) throws IOException;

        void close();
    }
}
