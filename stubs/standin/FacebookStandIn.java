/*
 * Stand-in for Facebook's sign-in service, which is not rebuilt: its login screen (FacebookActivity, behind the
 * SDK's LoginManager) and its Graph API host. answer() signs in the account the user picks and answers the login
 * request the way the login screen does (the SDK's LoginClient.Result, with an access token, under
 * "com.facebook.LoginFragment:Result"); the Graph host is a small HTTPS server on this machine (the SDK speaks only
 * https to graph.<domain>; certificate in facebook-graph.p12, for 127.0.0.1) that answers "me" with the account
 * whose token asks. Point the SDK at it with FacebookSdk.setFacebookDomain(domain()); trust it through
 * sslSocketFactory() and trustManager().
 */
package standin;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FacebookStandIn {

    private static final char[] PASSWORD = "standin".toCharArray();

    private final HttpsServer graph;
    private final SSLContext tls;
    private final X509TrustManager trust;
    /** The signed-in accounts (id, name) by access token. */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();

    public FacebookStandIn() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/standin/facebook-graph.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS");
        trust = (X509TrustManager) trustManagers.getTrustManagers()[0];
        tls.init(keyManagers.getKeyManagers(), new TrustManager[]{trust}, null);
        graph = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        graph.setHttpsConfigurator(new HttpsConfigurator(tls));
        graph.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String token = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("access_token=")) token = pair.substring("access_token=".length());
            }
            String[] account = token == null ? null : accounts.get(token);
            JSONObject body = new JSONObject();
            int status = 200;
            try {
                if (account != null && exchange.getRequestURI().getPath().endsWith("/me")) {
                    body.put("id", account[0]).put("name", account[1]).put("picture", new JSONObject().put("data",
                            new JSONObject().put("url", "https://127.0.0.1/picture/" + account[0] + ".jpg")));
                } else {
                    status = account == null ? 401 : 404;
                    body.put("error", new JSONObject().put("message", account == null ? "Invalid OAuth access token."
                            : "Unknown path").put("type", "OAuthException").put("code", account == null ? 190 : 803));
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public FacebookStandIn start() {
        graph.start();
        return this;
    }

    public void stop() {
        graph.stop(0);
    }

    /**
     * The domain to hand FacebookSdk.setFacebookDomain: the SDK puts "graph." before it, which here becomes the
     * user part of the address, so that its requests reach this machine's Graph host.
     */
    public String domain() {
        return "facebook@127.0.0.1:" + graph.getAddress().getPort();
    }

    /** Sockets that trust the Graph host's certificate, as a device trusts Facebook's. */
    public SSLSocketFactory sslSocketFactory() {
        return tls.getSocketFactory();
    }

    /** What checks the Graph host's certificate. */
    public X509TrustManager trustManager() {
        return trust;
    }

    /** The answer of Facebook's login screen to the login request for the account (name) the user signs in as. */
    public Intent answer(Intent request, String name) throws Exception {
        Bundle extras = request.getBundleExtra("com.facebook.LoginFragment:Request");
        if (extras == null) throw new IllegalArgumentException("not a Facebook login request");
        extras.setClassLoader(AccessToken.class.getClassLoader());
        Object loginRequest = extras.getParcelable("request");
        Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
        Method permissions = requestClass.getDeclaredMethod("getPermissions");
        Method applicationId = requestClass.getDeclaredMethod("getApplicationId");
        permissions.setAccessible(true);
        applicationId.setAccessible(true);
        String id = String.format(Locale.ROOT, "1%014d", Math.abs((long) name.hashCode()));
        String token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(token, new String[]{id, name});
        // Facebook grants public_profile to every login, asked for or not
        java.util.Set<String> granted = new java.util.HashSet<>(castSet(permissions.invoke(loginRequest)));
        granted.add("public_profile");
        AccessToken accessToken = new AccessToken(token, (String) applicationId.invoke(loginRequest), id,
                granted,
                Collections.<String>emptySet(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), new Date(System.currentTimeMillis() + 3600_000L));
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", requestClass, AccessToken.class);
        result.setAccessible(true);
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) result.invoke(null, loginRequest, accessToken));
    }

    @SuppressWarnings("unchecked")
    private static java.util.Set<String> castSet(Object set) {
        return (java.util.Set<String>) set;
    }
}
