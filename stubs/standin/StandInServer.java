/*
 * Stand-in for the app's servers, which can't be had here (the news backend, e-paper, search, analytics,
 * live-room and WeChat hosts). A small HTTP server on this machine that answers the endpoints the app calls
 * from its own store. It runs by itself (main, with a port) and in-process for tests and the start command.
 * Each part of the app registers its endpoints in the constructor below.
 */
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The one setting: the base URL (scheme, host and port) that every outside host of the app is pointed at. */
    public static final String HOST_SETTING = "cynerex.host";

    private final HttpServer server;
    /** The news backend's store (what it keeps and received), for tests to look at. */
    public final NewsBackend news;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // the news backend, e-paper, search and WeChat hosts
        news = new NewsBackend(this);

        // the analytics host
        AnalyticsStandIn.register(this);

        // the live-room host
        new LiveRoomStandIn(this);
        // the Instagram sign-in service
        new InstagramStandIn(this);
    }

    /** Serves every request under the path prefix with the handler. */
    public void handle(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, handler);
    }

    /** Starts serving and points the app's hosts at this server. */
    public StandInServer start() {
        server.start();
        System.setProperty(HOST_SETTING, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("stand-in server at " + new StandInServer(port).start().url());
    }
}
