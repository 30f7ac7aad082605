/*
 * Runs OKGOUtils against a JDK HttpServer on a loopback port and checks what reaches JsonCallback.
 * The handler echoes the request method, the sent parameters and the Authorization header inside
 * the data field, so tests can see what OKGOUtils attached, while two paths answer with error
 * bodies. A Result callback collects the reply, and its await loop idles Robolectric's main looper
 * until the reply arrives. Setup stores an access token before init, and tests change or clear it
 * between calls to see which token goes out.
 */
package cn.com.miroria.okgo;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.ContextUtil;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OKGOUtilsTest {

    private HttpServer server;
    private String base;

    /** Echoes method, query or form body, and Authorization as data; /denied and /refused answer errors. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from getAddress
        // to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        Application app = RuntimeEnvironment.getApplication();
        ContextUtil.getInstance().setsContext(app);
        // Token t1 is stored before any request, and the tests expect it back as "Bearer t1".
        SPUtilHttpLibrary.setStringShareData("access_token", "t1");
        OKGOUtils.getInstence().init(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        // The whole body is read as UTF-8. A GET has none, so its query string is echoed instead.
        String body = okio.Okio.buffer(okio.Okio.source(exchange.getRequestBody())).readUtf8();
        String query = exchange.getRequestURI().getQuery();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        String reply;
        // /denied answers HTTP 401 with an error body, and /refused answers 200 with a nonzero
        // code. This covers both the HTTP error path and the error reported in the body.
        if (path.equals("/denied")) {
            status = 401;
            reply = "{\"code\":401,\"message\":\"token expired\"}";
        } else if (path.equals("/refused")) {
            reply = "{\"code\":1001,\"message\":\"wrong password\",\"data\":null}";
        } else {
            // GET sends its parameters in the query string and POST in the form body, so whichever
            // is present is echoed. For example, get with a=1 echoes "a=1".
            String sent = query != null ? query : body;
            // data is a three-element array of method, parameters and Authorization, with JSON
            // null when no header came in.
            reply = "{\"code\":0,\"message\":\"success\",\"data\":[\"" + exchange.getRequestMethod() + "\",\""
                    + sent + "\"," + (auth == null ? "null" : "\"" + auth + "\"") + "]}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, not the character count, so multibyte text would
        // still be framed correctly.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Collects what the callback is handed on the main thread. */
    private static class Result extends JsonCallback<LzyResponse<List<String>>> {
        /**
         * Null until either callback fires, and await polls it.
         */
        Response<LzyResponse<List<String>>> response;
        /**
         * Set only by onSuccess, so a test can tell success apart from an error reply that also
         * fills response.
         */
        boolean success;

        @Override
        public void onSuccess(Response<LzyResponse<List<String>>> response) {
            this.response = response;
            success = true;
        }

        @Override
        public void onError(Response<LzyResponse<List<String>>> response) {
            // super.onError runs first, so JsonCallback's own error handling still happens, and
            // then the response is kept so its exception can be inspected.
            super.onError(response);
            this.response = response;
        }

        /**
         * Waits at most ten seconds. Idling the main looper runs callbacks posted there, and the
         * short sleep gives the HTTP thread time. On timeout it returns with response still null.
         */
        Result await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (response == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    private static HttpParams params(String key, String value) {
        HttpParams params = new HttpParams();
        params.put(key, value);
        return params;
    }

    private Result get(String path, String key, String value) throws InterruptedException {
        Result result = new Result();
        OKGOUtils.getInstence().getRequets(base + path, this, params(key, value), result);
        return result.await();
    }

    private Result post(String path, String key, String value) throws InterruptedException {
        Result result = new Result();
        OKGOUtils.getInstence().postRequest(base + path, this, params(key, value), result);
        return result.await();
    }

    @Test
    public void getAndPostDeliverDataWithStoredToken() throws Exception {
        assertEquals(Arrays.asList("GET", "a=1", "Bearer t1"), get("/echo", "a", "1").response.body().data);

        // The token is changed between two requests and the POST carries t2, so the stored token
        // is read at each request and is not fixed at init.
        SPUtilHttpLibrary.setStringShareData("access_token", "t2");
        Result posted = post("/echo", "b", "2");
        assertTrue(posted.success);
        assertEquals(Arrays.asList("POST", "b=2", "Bearer t2"), posted.response.body().data);
    }

    @Test
    public void errorRepliesBecomeMyException() throws Exception {
        Result denied = get("/denied", "a", "1");
        // Both error replies reach onError with a MyException whose ErrorBean holds the body's
        // code and message, whether the HTTP status was 401 or 200.
        MyException.ErrorBean error = ((MyException) denied.response.getException()).getErrorBean();
        assertEquals(401, error.code);
        assertEquals("token expired", error.message);

        Result refused = post("/refused", "b", "2");
        error = ((MyException) refused.response.getException()).getErrorBean();
        assertEquals(1001, error.code);
        assertEquals("wrong password", error.message);
    }

    @Test
    public void noTokenIsSentAfterLogout() throws Exception {
        // Clearing shared data removes the token, so no Authorization header is sent and the
        // echoed third element is JSON null.
        SPUtilHttpLibrary.clearShareData();
        assertNull(get("/echo", "a", "1").response.body().data.get(2));
    }

    @Test
    public void stringCallbackGetsTheRawBody() throws Exception {
        final String[] body = new String[1];
        // With String as the type, JsonCallback hands over the reply text as it came, as the exact
        // string comparison below shows.
        OKGOUtils.getInstence().getRequets(base + "/echo", this, params("c", "3"), new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = response.body();
            }
        });
        // The same ten-second wait as Result.await, written inline because this callback is not a
        // Result.
        long end = System.currentTimeMillis() + 10000;
        while (body[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("{\"code\":0,\"message\":\"success\",\"data\":[\"GET\",\"c=3\",\"Bearer t1\"]}", body[0]);
    }
}
