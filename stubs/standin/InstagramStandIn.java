/*
 * Stand-in for Instagram's sign-in service (its OAuth hosts api.instagram.com and graph.instagram.com), which is not
 * rebuilt: under /instagram it answers the three steps InstagramLoginActivity takes. GET /oauth/authorize shows a
 * sign-in form; sent back with a username, it signs that account in and redirects to redirect_uri with a one-time
 * code. POST /oauth/access_token trades the code (same client_id and redirect_uri) for a token; GET /me gives the
 * token's account (id, username). Accounts, codes and tokens live in memory.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Signs in any username typed into its form with no password, unlike Instagram, whose authorize
 * page asks the user to log in before it redirects with a code.
 */
public class InstagramStandIn implements HttpHandler {

    /** A code or token: who signed in, for which app and redirect. */
    static class Grant {
        final String username, clientId, redirectUri;

        Grant(String username, String clientId, String redirectUri) {
            this.username = username;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
        }
    }

    private final Map<String, Long> userIds = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> tokens = new ConcurrentHashMap<>();

    public InstagramStandIn(StandInServer server) {
        server.handle("/instagram/", this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (path.equals("/instagram/oauth/authorize") && "GET".equals(exchange.getRequestMethod())) {
            authorize(exchange, query);
        } else if (path.equals("/instagram/oauth/access_token") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> body = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Grant grant = codes.remove(body.getOrDefault("code", ""));
            // The code exchange here checks code, client_id, redirect_uri and grant_type but never
            // asks for client_secret, which Instagram's access_token endpoint requires along with
            // them.
            if (grant == null || !grant.clientId.equals(body.get("client_id")) || !grant.redirectUri.equals(body.get("redirect_uri"))
                    || !"authorization_code".equals(body.get("grant_type"))) {
                error(exchange, "Invalid authorization code");
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            // Tokens stay valid for as long as this object lives, whereas the short-lived tokens
            // Instagram returns from this exchange expire after about an hour.
            tokens.put(token, grant);
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", token);
            reply.addProperty("user_id", userIds.get(grant.username));
            send(exchange, 200, "application/json", reply.toString());
        } else if (path.equals("/instagram/me") && "GET".equals(exchange.getRequestMethod())) {
            Grant grant = tokens.get(query.getOrDefault("access_token", ""));
            if (grant == null) {
                error(exchange, "Invalid OAuth access token");
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(userIds.get(grant.username)));
            reply.addProperty("username", grant.username);
            send(exchange, 200, "application/json", reply.toString());
        } else {
            send(exchange, 404, "text/plain", "");
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        String clientId = query.get("client_id"), redirectUri = query.get("redirect_uri");
        if (clientId == null || redirectUri == null || !"code".equals(query.get("response_type"))) {
            error(exchange, "Invalid client_id, redirect_uri or response_type");
            return;
        }
        String username = query.get("username");
        if (username == null || username.trim().isEmpty()) {
            send(exchange, 200, "text/html", "<html><body><form method=\"get\">"
                    + "<input type=\"hidden\" name=\"client_id\" value=\"" + clientId + "\">"
                    + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + redirectUri + "\">"
                    + "<input type=\"hidden\" name=\"response_type\" value=\"code\">"
                    + "<input name=\"username\" placeholder=\"Username\"><button>Log in</button></form></body></html>");
            return;
        }
        username = username.trim();
        userIds.computeIfAbsent(username, name -> (long) userIds.size() + 1);
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new Grant(username, clientId, redirectUri));
        exchange.getResponseHeaders().set("Location", redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + enc(code));
        send(exchange, 302, "text/plain", "");
    }

    private static void error(HttpExchange exchange, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_type", "OAuthException");
        reply.addProperty("code", 400);
        reply.addProperty("error_message", message);
        send(exchange, 400, "application/json", reply.toString());
    }

    static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            String key = at < 0 ? pair : pair.substring(0, at);
            map.put(URLDecoder.decode(key, "UTF-8"), at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
        }
        return map;
    }

    private static String enc(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
