/*
 * Serves WebSocket connections over TLS by wrapping each accepted socket channel in an
 * SSLSocketChannel2 driven by a new server-mode SSLEngine built from the supplied SSLContext.
 * Every wrapped channel is given the same executor, and close() shuts that executor down, so it
 * belongs at server shutdown. WebSocketImpl objects are built from the adapter and drafts alone,
 * without the socket.
 */
package com.neusoft.sdk.codeless.java_websocket.server;

import org.java_websocket.SSLSocketChannel2;
import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft;

import java.io.IOException;
import java.net.Socket;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class DefaultSSLWebSocketServerFactory implements WebSocketServer.WebSocketServerFactory {

    protected ExecutorService exec;
    protected SSLContext sslcontext;

    public DefaultSSLWebSocketServerFactory(SSLContext sslContext) {
        // The default executor is a single-thread one, shared by every channel this factory wraps.
        this(sslContext, Executors.newSingleThreadScheduledExecutor());
    }

    public DefaultSSLWebSocketServerFactory(SSLContext sslContext, ExecutorService exec) {
        // Both arguments are required, because wrapChannel uses the context and close uses the
        // executor.
        if (sslContext == null || exec == null)
            throw new IllegalArgumentException();
        this.sslcontext = sslContext;
        this.exec = exec;
    }

    public ByteChannel wrapChannel(SocketChannel channel, SelectionKey key) throws IOException {
        // A fresh engine is made per connection, since an SSLEngine carries the handshake and
        // session state of one peer.
        SSLEngine engine = sslcontext.createSSLEngine();
        engine.setUseClientMode(false);
        return new SSLSocketChannel2(channel, engine, exec, key);
    }

    public WebSocketImpl createWebSocket(WebSocketAdapter adapter, Draft draft, Socket socket) {
        return new WebSocketImpl(adapter, draft);
    }

    public WebSocketImpl createWebSocket(WebSocketAdapter adapter, List<Draft> drafts, Socket socket) {
        return new WebSocketImpl(adapter, drafts);
    }

    public void close() {
        // After shutdown the executor rejects new tasks, including any that channels which are
        // still open would hand it.
        exec.shutdown();
    }

}
