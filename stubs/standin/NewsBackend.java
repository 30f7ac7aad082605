/*
 * Stand-in for the app's news backend and the other hosts that RequestUrl names, each under its own path on the
 * stand-in server: the news host (no prefix), the user centre (/ucs), the e-paper (/e), search (/search), the
 * admin tracking host (/admin) and the play statistics host (/statis); plus WeChat's OAuth API (/sns), the
 * text-to-speech audio (/nls), the agreement, special and share pages, the old e-paper issues' pages
 * (/yyyy/MM/dd/pdf1.htm), and the images they all hand out.
 * Content is seeded from seed.json beside this file; what users change (accounts, codes, tokens, comments,
 * likes, favourites, blocks, messages, feedback, avatars, tracking events) is kept in memory.
 * Replies: {"code":0,"message":"success","data":...}; errors: {"code":status,"message":...} with that HTTP status.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsBackend implements HttpHandler {

    /** How long an access token lives; refreshToken renews it. */
    public static final long ACCESS_TOKEN_LIFE = 2 * 3600 * 1000L;
    private static final int STORY_PAGE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final long started = System.currentTimeMillis();
    private final Random random = new Random();
    /** The seeded content (tests may change it, e.g. the app version on offer). */
    public final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();

    // content, from the seed
    private final Map<String, JsonObject> columns = new LinkedHashMap<>();
    private final Map<String, JsonObject> stories = new LinkedHashMap<>();
    private final Map<String, List<String>> storyColumns = new HashMap<>();
    private final Set<String> originals = new LinkedHashSet<>();

    // accounts
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Object[]> sessions = new HashMap<>(); // access token -> {user uuid, expiry, refresh token}
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // purpose:target -> code
    private final Map<String, String> thirdBinds = new LinkedHashMap<>(); // source:id -> user uuid
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, String[]> wxTokens = new HashMap<>(); // token -> {openid, code}

    // what users write
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<String, Set<String>> commentLikes = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> ignores = new HashMap<>();
    /** Favourites and likes: user uuid -> story id -> entry. */
    public final Map<String, Map<String, JsonObject>> favorites = new HashMap<>();
    public final Map<String, Map<String, JsonObject>> likes = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    /** Plays reported per story. */
    public final Map<String, Integer> plays = new HashMap<>();

    /** Codes the server "sent" by SMS or e-mail: {to, purpose, code}. */
    public final List<JsonObject> outbox = new ArrayList<>();
    /** Captcha texts drawn on the images handed out and not yet used (what a user reads off the picture). */
    public final Set<String> captchas = Collections.synchronizedSet(new LinkedHashSet<>());
    /** What the app handed in without reading it back: {kind, body} for feedback, reports, devices, tracking. */
    public final List<JsonObject> received = new CopyOnWriteArrayList<>();

    public NewsBackend(StandInServer server) throws IOException {
        try (InputStream in = seedStream()) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        load();
        routes();
        for (String prefix : new String[]{"/api/v1/", "/ucs/", "/e/", "/search/", "/admin/", "/statis/", "/sns/",
                "/nls/", "/images/", "/agreement/", "/spec/", "/news/", "/epaper/view/", "/MediaMatrix/", "/whg/"}) {
            server.handle(prefix, this);
        }
        // the old issues' web pages (/yyyy/MM/dd/pdf1.htm) stand at the root of their host
        server.handle("/", this);
    }

    /** seed.json: a resource beside this class, else the file in stubs/standin (from the project folder or the build's). */
    private static InputStream seedStream() throws IOException {
        InputStream in = NewsBackend.class.getResourceAsStream("seed.json");
        if (in != null) return in;
        File file = new File("stubs/standin/seed.json");
        if (!file.exists()) {
            try {
                File classes = new File(NewsBackend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                file = new File(classes.getParentFile().getParentFile(), "stubs/standin/seed.json");
            } catch (Exception e) {
                throw new IOException("seed.json not found", e);
            }
        }
        return new FileInputStream(file);
    }

    // ---------------------------------------------------------------- seed

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("columns")) putColumn(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("epaperColumns")) putColumn(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("stories")) putStory(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("uuid").getAsString(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            addComment(c.get("uuid").getAsString(), s(c, "itemId"), users.get(s(c, "userId")), s(c, "content"), ago(c));
        }
        for (JsonElement e : seed.getAsJsonArray("replies")) {
            JsonObject r = e.getAsJsonObject();
            addReply(r.get("uuid").getAsString(), s(r, "root"), s(r, "replyTo"), users.get(s(r, "userId")), s(r, "content"), ago(r));
        }
    }

    private long ago(JsonObject o) {
        return started - (long) (o.get("hoursAgo").getAsDouble() * 3600000L);
    }

    private void putColumn(JsonObject seedColumn) {
        JsonObject c = new JsonObject();
        String uuid = s(seedColumn, "uuid");
        c.addProperty("uuid", uuid);
        c.addProperty("name", s(seedColumn, "name"));
        c.addProperty("alias", or(s(seedColumn, "alias"), s(seedColumn, "name")));
        c.addProperty("position", seedColumn.get("position").getAsInt());
        c.addProperty("link", or(s(seedColumn, "link"), ""));
        c.addProperty("url", or(s(seedColumn, "url"), "@/spec/" + uuid + "/"));
        c.addProperty("thumbnail1Url", or(s(seedColumn, "thumbnail1Url"), "@/images/" + uuid + ".png"));
        c.addProperty("currentUrl", s(c, "url"));
        JsonArray children = new JsonArray();
        if (seedColumn.has("children")) {
            for (JsonElement e : seedColumn.getAsJsonArray("children")) {
                putColumn(e.getAsJsonObject());
                children.add(columns.get(s(e.getAsJsonObject(), "uuid")));
            }
        }
        c.add("children", children);
        columns.put(uuid, c);
    }

    private void putStory(JsonObject d) {
        if (d.has("paper")) d = paperStory(d);
        String id = s(d, "id");
        int type = d.get("type").getAsInt();
        List<String> in = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("columns")) in.add(e.getAsString());
        storyColumns.put(id, in);
        if (d.has("original")) originals.add(id);
        JsonObject st = new JsonObject();
        st.addProperty("id", id);
        st.addProperty("channelId", or(s(d, "channelId"), "tkww"));
        st.addProperty("columnId", in.isEmpty() ? "" : in.get(0));
        st.addProperty("columnName", in.isEmpty() || !columns.containsKey(in.get(0)) ? "" : s(columns.get(in.get(0)), "name"));
        st.addProperty("title", s(d, "title"));
        st.addProperty("subtitle", or(s(d, "subtitle"), ""));
        st.addProperty("summary", s(d, "summary"));
        st.addProperty("content", or(s(d, "content"), "<p>" + s(d, "summary") + "</p>"));
        st.addProperty("contentType", type);
        st.addProperty("storyType", or(s(d, "storyType"), type == 3 || type == 5 ? "VIDEO" : "COMPO"));
        st.addProperty("thumbnailStyle", 1);
        st.add("thumbnails", arrayOf(image("@/images/" + id + ".png", "")));
        JsonArray images = new JsonArray();
        if (d.has("gallery")) {
            int i = 0;
            for (JsonElement caption : d.getAsJsonArray("gallery")) {
                images.add(image("@/images/" + id + "-" + (++i) + ".png", caption.getAsString()));
            }
        }
        st.add("images", images);
        st.add("keywords", d.has("keywords") ? d.get("keywords") : new JsonArray());
        st.add("tags", d.has("tags") ? d.get("tags") : new JsonArray());
        st.addProperty("editor", or(s(d, "editor"), "無"));
        st.addProperty("publishTime", iso(ago(d)));
        st.addProperty("jsonUrl", "@/api/v1/stories/" + id);
        st.addProperty("shareUrl", "@/news/" + id + ".html");
        st.addProperty("currentUrl", "@/news/" + id + ".html");
        st.addProperty("url", or(s(d, "url"), "@/news/" + id + ".html"));
        st.addProperty("originUrl", or(s(d, "originUrl"), ""));
        st.addProperty("originalCategory", d.has("original") ? 1 : 0);
        st.addProperty("paperName", or(s(d, "paperName"), ""));
        JsonObject properties = new JsonObject();
        properties.addProperty("liveStatus", "0");
        properties.addProperty("liveStartTime", "");
        if (d.has("live")) {
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("live").entrySet()) properties.add(e.getKey(), e.getValue());
        }
        st.add("properties", properties);
        if (d.has("video") || d.has("live")) {
            JsonObject media = new JsonObject();
            media.addProperty("url", "@/media/" + id + (d.has("live") ? ".m3u8" : ".mp4"));
            media.addProperty("duration", d.has("video") ? d.getAsJsonObject("video").get("duration").getAsInt() : 0);
            st.add("mediaStream", media);
        }
        stories.put(id, st);
    }

    /** An e-paper article as a story (content type 10086): the given article of the book's latest issue. */
    private JsonObject paperStory(JsonObject d) {
        JsonArray ref = d.getAsJsonArray("paper");
        List<String> dates = issues(book(ref.get(0).getAsString()));
        String uuid = ref.get(0).getAsString() + "_" + dates.get(dates.size() - 1) + "_p" + ref.get(1).getAsInt() + "_a" + ref.get(2).getAsInt();
        JsonObject a = article(uuid, "@");
        JsonObject o = d.deepCopy();
        o.addProperty("id", uuid);
        o.addProperty("type", 10086);
        o.addProperty("title", s(a, "title"));
        o.addProperty("summary", s(a, "content"));
        o.addProperty("editor", "電子報用戶");
        o.addProperty("paperName", s(book(ref.get(0).getAsString()), "name"));
        o.addProperty("hoursAgo", (started - a.get("createTime").getAsLong()) / 3600000.0);
        return o;
    }

    private static JsonObject image(String url, String comment) {
        JsonObject o = new JsonObject();
        o.addProperty("id", url.substring(url.lastIndexOf('/') + 1));
        o.addProperty("url", url);
        o.addProperty("proportion", "16:9");
        o.addProperty("comment", comment);
        return o;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private interface Action {
        Object run(Call c) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Action action;

        Route(String method, String path, Action action) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.action = action;
        }
    }

    /** A reply other than the JSON envelope. */
    private static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An error answer: its HTTP status is also the envelope's code. */
    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its path match, its parameters (query, form, multipart fields or JSON object) and its user. */
    private class Call {
        final HttpExchange ex;
        final Matcher path;
        final JsonObject p = new JsonObject();
        JsonElement json;
        byte[] body;
        byte[] file;
        String fileType;

        Call(HttpExchange ex, Matcher path) {
            this.ex = ex;
            this.path = path;
        }

        String arg(int i) {
            return path.group(i);
        }

        /** The first non-empty parameter among the names. */
        String str(String... names) {
            for (String n : names) {
                String v = s(p, n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        String need(String label, String... names) {
            String v = str(names);
            if (v == null) throw new Failure(400, label + "不能為空");
            return v;
        }

        int num(String name, int fallback) {
            try {
                return Integer.parseInt(str(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String origin() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        String bearer() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        /** The signed-in user; 401 without a valid token. */
        JsonObject user() {
            String token = bearer();
            Object[] session = token == null ? null : sessions.get(token);
            if (session == null) throw new Failure(401, token == null || token.isEmpty() ? "請先登入" : "登入憑證無效，請重新登入");
            if ((Long) session[1] < System.currentTimeMillis()) throw new Failure(401, "登入已過期，請重新登入");
            return users.get((String) session[0]);
        }

        /** The signed-in user, or null for a visitor. */
        JsonObject viewer() {
            try {
                return user();
            } catch (Failure f) {
                return null;
            }
        }

        /** The user a list is computed for: the userId parameter, else the token's user. */
        String viewerId(String... names) {
            String id = str(names);
            if (id != null) return id;
            JsonObject u = viewer();
            return u == null ? "" : s(u, "uuid");
        }
    }

    private void on(String method, String path, Action action) {
        routes.add(new Route(method, path, action));
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Failure f) {
            reply = error(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "伺服器錯誤: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        boolean empty = reply.bytes.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, empty ? -1 : reply.bytes.length);
        if (!empty) ex.getResponseBody().write(reply.bytes);
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(method) && !("GET".equals(r.method) && "HEAD".equals(method))) continue;
            Call c = new Call(ex, m);
            read(c);
            Object result = r.action.run(c);
            return result instanceof Reply ? (Reply) result : ok(result);
        }
        return pathKnown ? error(405, "不支援的請求方法 " + method) : error(404, "找不到 " + path);
    }

    private static void read(Call c) throws IOException {
        form(c.p, c.ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = c.ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        c.body = out.toByteArray();
        if (c.body.length == 0) return;
        String type = String.valueOf(c.ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(c.p, new String(c.body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            multipart(c, c.ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || type.startsWith("text/plain")) {
            try {
                c.json = new JsonParser().parse(new String(c.body, StandardCharsets.UTF_8));
                if (c.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : c.json.getAsJsonObject().entrySet()) c.p.add(e.getKey(), e.getValue());
                }
            } catch (RuntimeException e) {
                c.json = null;
            }
        } else {
            c.file = c.body;
            c.fileType = type;
        }
    }

    private static void form(JsonObject p, String query) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // a repeated name (columnIds=a&columnIds=b) collects its values, comma-joined
            p.addProperty(key, p.has(key) ? s(p, key) + "," + value : value);
        }
    }

    private static void multipart(Call c, String contentType) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return;
        String all = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                c.file = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                c.fileType = t.find() ? t.group(1) : "application/octet-stream";
            } else {
                c.p.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The envelope, with every "@/" path in the data made absolute on this server. */
    private Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(200, o);
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return json(status, o);
    }

    /** A copy of the element with every string "@/x" turned into origin + "/x". */
    private static JsonElement abs(JsonElement e, String origin) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && p.getAsString().startsWith("@/") ? new JsonPrimitive(origin + p.getAsString().substring(1)) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x, origin));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), abs(x.getValue(), origin));
        return o;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        contentRoutes();
        commentRoutes();
        listRoutes();
        accountRoutes();
        paperRoutes();
        searchRoutes();
        trackingRoutes();
        outsideRoutes();
    }

    private void contentRoutes() {
        on("GET", "/api/v1/columns", c -> abs(columnsOf("columns"), c.origin()));
        on("GET", "/e/api/v1/columns", c -> abs(columnsOf("epaperColumns"), c.origin()));
        Action columnStories = c -> {
            String id = c.arg(1);
            if (!columns.containsKey(id)) throw new Failure(404, "欄目不存在");
            return storyPage(c, id, storiesOf(id));
        };
        on("GET", "/api/v1/columns/([^/]+)/stories", columnStories);
        on("GET", "/e/api/v1/columns/([^/]+)/stories", columnStories);
        on("GET", "/api/v1/original/stories", c -> storyPage(c, "original", new ArrayList<>(originals)));
        on("GET", "/api/v1/stories/latest", c -> {
            Set<String> ids = new LinkedHashSet<>();
            for (String column : c.need("欄目", "columnIds", "ids").split(",")) ids.addAll(storiesOf(column.trim()));
            List<String> sorted = newest(ids);
            return stories(c, sorted.subList(0, Math.min(20, sorted.size())));
        });
        on("GET", "/api/v1/stories/([^/]+)", c -> abs(story(c.arg(1)), c.origin()));
        on("GET", "/api/v1/stories/([^/]+)/readable", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("readable", stories.containsKey(c.arg(1)) ? 0 : 1);
            return json(200, o);
        });
        on("GET", "/api/v1/live/authKey", c -> {
            String url = c.need("直播地址", "url");
            long expiry = System.currentTimeMillis() / 1000 + 3600;
            JsonObject o = new JsonObject();
            o.addProperty("m3u8", url + (url.contains("?") ? "&" : "?") + "auth_key=" + expiry + "-0-0-"
                    + Integer.toHexString((url + expiry).hashCode()));
            return o;
        });
        on("GET", "/api/v1/services", c -> {
            JsonObject o = new JsonObject();
            JsonObject headers = new JsonObject();
            headers.addProperty("display", true);
            o.add("headers", headers);
            o.add("sections", seed.get("services"));
            return abs(o, c.origin());
        });
        on("GET", "/api/v1/app/style", c -> json(200, seed.get("style")));
        on("GET", "/api/v1/app/version", c -> json(200, abs(seed.get("version"), c.origin())));
    }

    private JsonArray columnsOf(String list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) a.add(columns.get(s(e.getAsJsonObject(), "uuid")));
        return a;
    }

    private JsonObject story(String id) {
        JsonObject st = stories.get(id);
        if (st == null) throw new Failure(404, "新聞不存在或已下線");
        return st;
    }

    /** Ids of the column's stories (adverts only in the advert column), newest first. */
    private List<String> storiesOf(String column) {
        List<String> ids = new ArrayList<>();
        for (String id : stories.keySet()) {
            boolean advert = stories.get(id).get("contentType").getAsInt() == 6;
            if (storyColumns.get(id).contains(column) && (!advert || "604ece85e4b0661d55793ab6".equals(column))) ids.add(id);
        }
        return newest(ids);
    }

    private List<String> newest(java.util.Collection<String> ids) {
        List<String> sorted = new ArrayList<>(ids);
        Collections.sort(sorted, (a, b) -> s(stories.get(b), "publishTime").compareTo(s(stories.get(a), "publishTime")));
        return sorted;
    }

    private JsonArray stories(Call c, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(abs(stories.get(id), c.origin()));
        return a;
    }

    /** Page 0 (no page given): {blocks, stories}; page 1, 2, ...: the stories of that page, [] past the end. */
    private Object storyPage(Call c, String blocksOf, List<String> ids) {
        int page = c.num("page", 0);
        List<String> slice = ids.subList(Math.min(ids.size(), page * STORY_PAGE), Math.min(ids.size(), (page + 1) * STORY_PAGE));
        if (page > 0) return stories(c, slice);
        JsonArray blocks = new JsonArray();
        JsonArray seeded = seed.getAsJsonObject("blocks").getAsJsonArray(blocksOf);
        if (seeded != null) {
            for (JsonElement e : seeded) {
                List<String> in = new ArrayList<>();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("stories")) in.add(id.getAsString());
                blocks.add(block(c, e.getAsJsonObject().get("orderTag").getAsInt(), in));
            }
        } else {
            // a column without its own blocks gets a banner of its three newest stories
            blocks.add(block(c, 1, ids.subList(0, Math.min(3, ids.size()))));
        }
        JsonObject o = new JsonObject();
        o.add("blocks", blocks);
        o.add("stories", stories(c, slice));
        return o;
    }

    private JsonObject block(Call c, int orderTag, List<String> ids) {
        JsonObject b = new JsonObject();
        b.addProperty("orderTag", orderTag);
        b.add("stories", stories(c, ids));
        return b;
    }

    // ---------------------------------------------------------------- comments

    private JsonObject addComment(String uuid, String itemId, JsonObject user, String content, long created) {
        JsonObject cm = new JsonObject();
        cm.addProperty("uuid", uuid);
        cm.addProperty("itemId", itemId);
        cm.addProperty("userId", s(user, "uuid"));
        cm.addProperty("createdBy", s(user, "uuid"));
        cm.addProperty("nickname", s(user, "nickname"));
        cm.addProperty("content", content);
        cm.addProperty("created", created);
        comments.add(cm);
        return cm;
    }

    private JsonObject addReply(String uuid, String root, String replyTo, JsonObject user, String content, long created) {
        JsonObject rootComment = commentOrReply(root); // a reply that has replies heads its own thread
        JsonObject answered = find(comments, replyTo) != null ? find(comments, replyTo) : find(replies, replyTo);
        if (answered == null) answered = rootComment;
        JsonObject r = new JsonObject();
        r.addProperty("uuid", uuid);
        r.addProperty("root", root);
        r.addProperty("replyTo", s(answered, "uuid"));
        r.addProperty("itemId", s(rootComment, "itemId"));
        r.addProperty("userId", s(user, "uuid"));
        r.addProperty("updatedBy", s(user, "uuid"));
        r.addProperty("nickname", s(user, "nickname"));
        r.addProperty("replyNickname", s(answered, "nickname"));
        r.addProperty("content", content);
        r.addProperty("created", created);
        replies.add(r);
        if (!s(answered, "userId").equals(s(user, "uuid"))) message(s(answered, "userId"), user, s(rootComment, "itemId"), content, created);
        return r;
    }

    /** A message to the author of the answered comment, about the story it belongs to. */
    private void message(String to, JsonObject from, String itemId, String content, long created) {
        JsonObject st = stories.get(itemId);
        JsonObject m = new JsonObject();
        m.addProperty("uuid", UUID.randomUUID().toString());
        m.addProperty("userId", s(from, "uuid"));
        m.addProperty("nickname", s(from, "nickname"));
        m.addProperty("content", content);
        m.addProperty("created", created);
        m.addProperty("itemId", itemId);
        m.addProperty("title", st == null ? "" : s(st, "title"));
        m.addProperty("coverUrl", st == null ? "" : s(st.getAsJsonArray("thumbnails").get(0).getAsJsonObject(), "url"));
        m.addProperty("jsonUrl", st == null ? "" : s(st, "jsonUrl"));
        m.addProperty("url", st == null ? "" : s(st, "url"));
        m.addProperty("contentType", st == null ? 10086 : st.get("contentType").getAsInt());
        m.addProperty("storyType", st == null ? "COMPO" : s(st, "storyType"));
        JsonObject tag = new JsonObject();
        tag.addProperty("contentType", st == null ? 10086 : st.get("contentType").getAsInt());
        tag.addProperty("paperName", st == null ? paperName(itemId) : "");
        m.add("tagObj", tag);
        messages.computeIfAbsent(to, k -> new ArrayList<>()).add(0, m);
    }

    private static JsonObject find(List<JsonObject> list, String uuid) {
        for (JsonObject o : list) if (s(o, "uuid").equals(uuid)) return o;
        return null;
    }

    private Set<String> likesOf(String uuid) {
        return commentLikes.computeIfAbsent(uuid, k -> new LinkedHashSet<>());
    }

    private boolean hidden(JsonObject comment, String viewer) {
        Map<String, JsonObject> blocked = ignores.get(viewer);
        return blocked != null && blocked.containsKey(s(comment, "userId"));
    }

    private JsonObject commentView(JsonObject cm, String viewer) {
        JsonObject o = cm.deepCopy();
        String uuid = s(cm, "uuid");
        o.addProperty("commentLikeCount", likesOf(uuid).size());
        o.addProperty("commentLikedFlag", likesOf(uuid).contains(viewer) ? 1 : 0);
        JsonArray wrappers = new JsonArray();
        int count = 0;
        for (JsonObject r : replies) {
            if (!s(r, "root").equals(uuid) || hidden(r, viewer)) continue;
            count++;
            if (wrappers.size() < 2) wrappers.add(replyView(r, viewer));
        }
        o.addProperty("commentReplyCount", count);
        o.add("commentReplyWrappers", wrappers);
        return o;
    }

    private JsonObject replyView(JsonObject r, String viewer) {
        JsonObject o = r.deepCopy();
        String uuid = s(r, "uuid");
        o.addProperty("replyLikeCount", likesOf(uuid).size());
        o.addProperty("replyLikedFlag", likesOf(uuid).contains(viewer) ? 1 : 0);
        int answers = 0;
        for (JsonObject x : replies) if (s(x, "replyTo").equals(uuid) || s(x, "root").equals(uuid)) answers++;
        o.addProperty("replyedNumber", answers);
        return o;
    }

    /** Spring-style page {content, totalElements, totalPages, number, size}, 0-based. */
    private static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        JsonArray content = new JsonArray();
        for (int i = Math.max(0, page * size); i < Math.min(all.size(), (page + 1) * size); i++) content.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", all.size());
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        o.addProperty("number", page);
        o.addProperty("size", size);
        return o;
    }

    private void commentRoutes() {
        on("GET", "/api/v1/comments", c -> {
            String item = c.need("新聞", "itemId", "storyId", "id");
            String viewer = c.viewerId("userId", "uuid");
            List<JsonObject> list = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject cm = comments.get(i);
                if (s(cm, "itemId").equals(item) && !hidden(cm, viewer)) list.add(commentView(cm, viewer));
            }
            return abs(page(list, c.num("page", 0), c.num("size", 10)), c.origin());
        });
        on("POST", "/api/v1/comments", c -> {
            JsonObject user = c.user();
            String item = c.need("新聞", "itemId", "storyId", "id");
            String content = c.need("評論內容", "content", "comment", "text");
            JsonObject cm = addComment(UUID.randomUUID().toString(), item, user, content, System.currentTimeMillis());
            return idOf(cm);
        });
        on("DELETE", "/api/v1/comments/([^/]+)", c -> deleteComment(c, c.arg(1)));
        on("DELETE", "/api/v1/replies/([^/]+)", c -> deleteComment(c, c.arg(1)));
        on("GET", "/api/v1/comments/([^/]+)/replies", c -> {
            String viewer = c.viewerId("userId", "uuid");
            commentOrReply(c.arg(1));
            List<JsonObject> list = new ArrayList<>();
            for (int i = replies.size() - 1; i >= 0; i--) {
                JsonObject r = replies.get(i);
                boolean answers = s(r, "root").equals(c.arg(1)) || s(r, "replyTo").equals(c.arg(1));
                if (answers && !hidden(r, viewer)) list.add(replyView(r, viewer));
            }
            return page(list, c.num("page", 0), c.num("size", 10));
        });
        on("POST", "/api/v1/comments/([^/]+)/replies", c -> {
            JsonObject user = c.user();
            String content = c.need("回覆內容", "content", "text");
            String replyTo = or(c.str("replyToId", "replyTo", "commentId"), c.arg(1));
            return idOf(addReply(UUID.randomUUID().toString(), c.arg(1), replyTo, user, content, System.currentTimeMillis()));
        });
        on("POST", "/api/v1/comments/([^/]+)/likes", c -> {
            String me = s(c.user(), "uuid");
            commentOrReply(c.arg(1));
            likesOf(c.arg(1)).add(me);
            JsonObject o = new JsonObject();
            o.addProperty("count", likesOf(c.arg(1)).size());
            return o;
        });
        on("DELETE", "/api/v1/comments/([^/]+)/likes", c -> {
            String me = s(c.user(), "uuid");
            commentOrReply(c.arg(1));
            likesOf(c.arg(1)).remove(me);
            return String.valueOf(likesOf(c.arg(1)).size());
        });
        on("GET", "/api/v1/reports/options", c -> seed.get("reportOptions"));
        on("POST", "/api/v1/reports", c -> {
            JsonObject user = c.user();
            c.need("舉報類型", "type");
            c.need("舉報對象", "itemId");
            c.p.addProperty("reporter", s(user, "uuid"));
            return receive("report", c.p);
        });
        on("POST", "/api/v1/ignores", c -> {
            JsonObject me = c.user();
            String other = c.need("封鎖用戶", "ignoreUserId", "userId");
            JsonObject them = users.get(other);
            if (them == null) throw new Failure(404, "用戶不存在");
            if (other.equals(s(me, "uuid"))) throw new Failure(400, "不能封鎖自己");
            JsonObject b = new JsonObject();
            b.addProperty("ignoreUserId", other);
            b.addProperty("userId", s(me, "uuid"));
            b.addProperty("createdby", s(me, "uuid"));
            b.addProperty("ignoreUserAvatar", "@/ucs/api/v1/avatars/" + other);
            b.addProperty("ignoreUserEmail", s(them, "email"));
            b.addProperty("ignoreUserNickname", s(them, "nickname"));
            ignores.computeIfAbsent(s(me, "uuid"), k -> new LinkedHashMap<>()).put(other, b);
            return abs(b, c.origin());
        });
        on("DELETE", "/api/v1/ignores/([^/]+)", c -> {
            Map<String, JsonObject> mine = ignores.get(s(c.user(), "uuid"));
            return mine != null && mine.remove(c.arg(1)) != null ? 1 : 0;
        });
        on("GET", "/api/v1/ignores", c -> {
            Map<String, JsonObject> mine = ignores.get(s(c.user(), "uuid"));
            List<JsonObject> list = mine == null ? new ArrayList<>() : new ArrayList<>(mine.values());
            Collections.reverse(list);
            return abs(page(list, c.num("page", 0), c.num("size", 10)), c.origin());
        });
        on("GET", "/api/v1/comments/barrage", c -> {
            String item = c.need("新聞", "itemId", "storyId", "id");
            long from = time(c.str("start", "startTime"), Long.MIN_VALUE);
            long to = time(c.str("end", "endTime"), Long.MAX_VALUE);
            JsonArray a = new JsonArray();
            for (JsonObject cm : comments) {
                long created = cm.get("created").getAsLong();
                if (s(cm, "itemId").equals(item) && created >= from && created <= to) a.add(cm);
            }
            return a;
        });
    }

    private static JsonObject idOf(JsonObject o) {
        JsonObject id = new JsonObject();
        id.addProperty("uuid", s(o, "uuid"));
        return id;
    }

    private JsonObject commentOrReply(String uuid) {
        JsonObject o = find(comments, uuid);
        if (o == null) o = find(replies, uuid);
        if (o == null) throw new Failure(404, "評論不存在或已刪除");
        return o;
    }

    private Object deleteComment(Call c, String uuid) {
        JsonObject user = c.user();
        JsonObject o = commentOrReply(uuid);
        if (!s(o, "userId").equals(s(user, "uuid"))) throw new Failure(403, "只可刪除自己的評論");
        comments.remove(o);
        replies.remove(o);
        replies.removeIf(r -> s(r, "root").equals(uuid));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- favourites, likes, messages

    /** What the app sent about a story, completed from the store: the entry favourites and likes list. */
    private JsonObject entry(Call c, boolean timeAsMillis) {
        String item = c.need("新聞", "itemId", "storyId", "id");
        JsonObject st = stories.get(item);
        JsonObject tag = c.p.has("tagObj") && c.p.get("tagObj").isJsonObject() ? c.p.getAsJsonObject("tagObj").deepCopy() : new JsonObject();
        String[][] tagFields = {{"contentType", "contentType"}, {"storyType", "storyType"}, {"paperName", "paperName"}, {"columnName", "columnName"}};
        for (String[] f : tagFields) {
            if (!tag.has(f[0])) {
                String v = or(c.str(f[1]), st == null ? null : s(st, f[1]));
                if ("contentType".equals(f[0])) tag.addProperty(f[0], v == null ? 0 : (int) Double.parseDouble(v));
                else tag.addProperty(f[0], or(v, ""));
            }
        }
        String cover = c.str("coverUrl");
        if (cover == null && c.p.has("thumbnails") && c.p.get("thumbnails").isJsonArray() && c.p.getAsJsonArray("thumbnails").size() > 0) {
            cover = s(c.p.getAsJsonArray("thumbnails").get(0).getAsJsonObject(), "url");
        }
        if (cover == null && st != null) cover = s(st.getAsJsonArray("thumbnails").get(0).getAsJsonObject(), "url");
        String published = or(c.str("publishTime"), st == null ? null : s(st, "publishTime"));
        JsonObject e = new JsonObject();
        e.addProperty("itemId", item);
        e.addProperty("title", or(c.str("title"), st == null ? "" : s(st, "title")));
        e.addProperty("jsonUrl", or(c.str("jsonUrl"), st == null ? "" : s(st, "jsonUrl")));
        e.addProperty("url", or(c.str("url"), st == null ? "" : s(st, "url")));
        e.addProperty("coverUrl", or(cover, ""));
        e.addProperty("columnName", s(tag, "columnName"));
        if (timeAsMillis) e.addProperty("publishTime", time(published, System.currentTimeMillis()));
        else e.addProperty("publishTime", published == null ? iso(System.currentTimeMillis()) : published);
        e.add("tagObj", tag);
        return e;
    }

    private Map<String, JsonObject> mine(Map<String, Map<String, JsonObject>> all, JsonObject user) {
        return all.computeIfAbsent(s(user, "uuid"), k -> new LinkedHashMap<>());
    }

    private List<JsonObject> newestFirst(Map<String, JsonObject> entries) {
        List<JsonObject> list = new ArrayList<>(entries.values());
        Collections.reverse(list);
        return list;
    }

    private void listRoutes() {
        on("POST", "/api/v1/favorites", c -> {
            JsonObject user = c.user();
            JsonObject e = entry(c, true);
            mine(favorites, user).remove(s(e, "itemId"));
            mine(favorites, user).put(s(e, "itemId"), e);
            return new JsonObject();
        });
        on("DELETE", "/api/v1/favorites/([^/]+)", c -> {
            mine(favorites, c.user()).remove(c.arg(1));
            return new JsonObject();
        });
        on("GET", "/api/v1/favorites/([^/]+)/state", c -> {
            JsonObject user = c.viewer();
            return user != null && mine(favorites, user).containsKey(c.arg(1)) ? 1 : 0;
        });
        on("GET", "/api/v1/favorites", c -> abs(page(newestFirst(mine(favorites, c.user())), c.num("page", 0), c.num("size", 10)), c.origin()));
        on("POST", "/api/v1/favorites/delete", c -> {
            Map<String, JsonObject> mine = mine(favorites, c.user());
            JsonElement ids = c.json != null && c.json.isJsonArray() ? c.json : c.p.get("itemIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) mine.remove(id.getAsString());
            } else {
                for (String id : c.need("收藏", "itemIds", "ids").split(",")) mine.remove(id.trim());
            }
            return new JsonObject();
        });
        on("POST", "/api/v1/likes", c -> {
            JsonObject user = c.user();
            JsonObject e = entry(c, false);
            mine(likes, user).remove(s(e, "itemId"));
            mine(likes, user).put(s(e, "itemId"), e);
            return new JsonObject();
        });
        on("DELETE", "/api/v1/likes/([^/]+)", c -> {
            mine(likes, c.user()).remove(c.arg(1));
            return String.valueOf(likeCount(c.arg(1)));
        });
        on("GET", "/api/v1/likes/([^/]+)/state", c -> {
            JsonObject user = c.viewer();
            return user != null && mine(likes, user).containsKey(c.arg(1)) ? 1 : 0;
        });
        on("GET", "/api/v1/likes/([^/]+)/count", c -> likeCount(c.arg(1)));
        on("GET", "/api/v1/likes", c -> abs(page(newestFirst(mine(likes, c.user())), c.num("page", 0), c.num("size", 10)), c.origin()));
        on("GET", "/api/v1/messages", c -> {
            List<JsonObject> list = messages.computeIfAbsent(s(c.user(), "uuid"), k -> new ArrayList<>());
            return abs(page(list, c.num("page", 0), c.num("size", 10)), c.origin());
        });
        on("POST", "/api/v1/feedbacks", c -> {
            c.need("意見內容", "content");
            JsonObject user = c.viewer();
            c.p.addProperty("userId", user == null ? "" : s(user, "uuid"));
            return receive("feedback", c.p);
        });
        on("POST", "/api/v1/deviceInfos", c -> {
            c.need("設備", "registrationId", "registrationID");
            receive("device", c.p);
            return "";
        });
    }

    private int likeCount(String itemId) {
        int n = 0;
        for (Map<String, JsonObject> userLikes : likes.values()) if (userLikes.containsKey(itemId)) n++;
        return n;
    }

    private JsonObject receive(String kind, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("time", System.currentTimeMillis());
        o.add("body", body == null ? JsonNull.INSTANCE : body.deepCopy());
        received.add(o);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject userView(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("fullName", or(s(u, "firstName"), "") + or(s(u, "lastName"), ""));
        o.addProperty("avatar", "@/ucs/api/v1/avatars/" + s(u, "uuid"));
        return o;
    }

    private JsonObject userBy(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : users.values()) if (value.equalsIgnoreCase(s(u, field))) return u;
        return null;
    }

    private JsonObject account(String account) {
        JsonObject u = userBy("username", account);
        if (u == null) u = userBy("email", account);
        if (u == null) u = userBy("mobile", account);
        return u;
    }

    private JsonObject login(JsonObject user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        sessions.put(access, new Object[]{s(user, "uuid"), System.currentTimeMillis() + ACCESS_TOKEN_LIFE, refresh});
        refreshTokens.put(refresh, s(user, "uuid"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", ACCESS_TOKEN_LIFE / 1000);
        return o;
    }

    /** Ends every session of the user (after a password change). */
    private void logout(String uuid) {
        sessions.values().removeIf(s -> uuid.equals(s[0]));
        refreshTokens.values().removeIf(uuid::equals);
    }

    /** Issues a 6-digit code for purpose:target and "sends" it (the outbox). */
    private Object sendCode(String purpose, String to) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + to, code);
        JsonObject o = new JsonObject();
        o.addProperty("to", to);
        o.addProperty("purpose", purpose);
        o.addProperty("code", code);
        outbox.add(o);
        System.out.println("stand-in: " + purpose + " code for " + to + ": " + code);
        return null;
    }

    private void checkCode(String purpose, String to, String code) {
        String expected = codes.get(purpose + ":" + to);
        if (expected == null || !expected.equals(code)) throw new Failure(400, "驗證碼錯誤或已失效");
        codes.remove(purpose + ":" + to);
    }

    /** Once the captcha image has been fetched, the text on it must be given back. */
    private void checkCaptcha(String text) {
        if (captchas.isEmpty()) return;
        if (text == null || !captchas.remove(text.trim())) throw new Failure(400, "圖形驗證碼錯誤");
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new Failure(400, "密碼最少六位");
    }

    private JsonObject newUser(String username, String password) {
        JsonObject u = new JsonObject();
        String uuid = "u-" + UUID.randomUUID().toString().substring(0, 8);
        u.addProperty("uuid", uuid);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("nickname", "用戶" + uuid.substring(2, 6));
        u.addProperty("email", "");
        u.addProperty("mobile", "");
        u.addProperty("firstName", "");
        u.addProperty("lastName", "");
        u.addProperty("sex", "2");
        u.addProperty("ageGroup", "");
        u.addProperty("voteCategory", "0");
        users.put(uuid, u);
        return u;
    }

    private void accountRoutes() {
        on("POST", "/ucs/api/v1/tokens", c -> {
            String account = c.need("帳號", "account", "username");
            String password = c.need("密碼", "password");
            checkCaptcha(c.str("captcha", "captchaCode"));
            JsonObject u = account(account);
            if (u == null || !password.equals(s(u, "password"))) throw new Failure(400, "帳號或密碼錯誤");
            return login(u);
        });
        on("POST", "/ucs/api/v1/sms/login", c -> {
            String mobile = c.need("手機號碼", "mobile", "phone");
            if (userBy("mobile", mobile) == null) throw new Failure(404, "該手機號碼尚未註冊");
            return sendCode("login", mobile);
        });
        on("POST", "/ucs/api/v1/tokens/sms", c -> {
            String mobile = c.need("手機號碼", "mobile", "phone");
            checkCaptcha(c.str("captcha"));
            checkCode("login", mobile, c.need("驗證碼", "code", "smsCode"));
            JsonObject u = userBy("mobile", mobile);
            if (u == null) throw new Failure(404, "該手機號碼尚未註冊");
            return login(u);
        });
        on("POST", "/ucs/api/v1/sms/register", c -> {
            String mobile = c.need("手機號碼", "mobile", "phone");
            if (userBy("mobile", mobile) != null) throw new Failure(409, "該手機號碼已註冊");
            return sendCode("register", mobile);
        });
        on("POST", "/ucs/api/v1/users/mobile", c -> {
            String mobile = c.need("手機號碼", "mobile", "phone");
            String password = c.need("密碼", "password");
            checkPassword(password);
            if (userBy("mobile", mobile) != null) throw new Failure(409, "該手機號碼已註冊");
            checkCode("register", mobile, c.need("驗證碼", "code", "smsCode"));
            JsonObject u = newUser(mobile, password);
            u.addProperty("mobile", mobile);
            return s(u, "uuid");
        });
        on("POST", "/ucs/api/v1/emails/code", c -> {
            String email = c.need("電郵", "email");
            if (!email.contains("@")) throw new Failure(400, "電郵格式不正確");
            if (account(email) != null) throw new Failure(409, "該電郵已註冊");
            return sendCode("register", email);
        });
        on("POST", "/ucs/api/v1/users/email", c -> {
            String email = c.need("電郵", "email");
            String password = c.need("密碼", "password");
            checkPassword(password);
            if (account(email) != null) throw new Failure(409, "該電郵已註冊");
            checkCode("register", email, c.need("驗證碼", "code"));
            JsonObject u = newUser(email, password);
            u.addProperty("email", email);
            u.addProperty("voteCategory", or(c.str("voteCategory"), "0"));
            return idOf(u);
        });
        on("POST", "/ucs/api/v1/passwords/code", c -> {
            String email = c.need("電郵", "email", "account");
            checkCaptcha(c.str("captcha"));
            if (account(email) == null) throw new Failure(404, "該帳號不存在");
            return sendCode("password", email);
        });
        on("POST", "/ucs/api/v1/passwords/reset", c -> {
            String account = c.need("帳號", "account", "email");
            String password = c.need("新密碼", "password", "newPassword");
            checkPassword(password);
            JsonObject u = account(account);
            if (u == null) throw new Failure(404, "該帳號不存在");
            checkCode("password", account, c.need("驗證碼", "token", "code"));
            u.addProperty("password", password);
            logout(s(u, "uuid"));
            return new JsonObject();
        });
        on("PUT", "/ucs/api/v1/users/me/password", c -> {
            JsonObject u = c.user();
            String old = c.need("原密碼", "oldPassword", "originalPassword");
            String password = c.need("新密碼", "newPassword", "password");
            if (!old.equals(s(u, "password"))) throw new Failure(400, "原密碼錯誤");
            checkPassword(password);
            u.addProperty("password", password);
            logout(s(u, "uuid"));
            return new JsonObject();
        });
        on("GET", "/ucs/api/v1/users/me", c -> abs(userView(c.user()), c.origin()));
        on("PUT", "/ucs/api/v1/users/me", c -> {
            JsonObject u = c.user();
            for (String field : new String[]{"firstName", "lastName", "nickname", "mobile", "sex", "ageGroup", "voteCategory"}) {
                String v = c.str(field);
                if (v != null) u.addProperty(field, v);
            }
            return new JsonObject();
        });
        on("POST", "/ucs/api/v1/avatars", c -> {
            JsonObject u = c.user();
            if (c.file == null || c.file.length == 0) throw new Failure(400, "請選擇頭像圖片");
            avatars.put(s(u, "uuid"), c.file);
            return new JsonObject();
        });
        on("GET", "/ucs/api/v1/avatars/([^/]+)", c -> {
            byte[] bytes = avatars.get(c.arg(1));
            if (bytes != null) return new Reply(200, bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg", bytes);
            if (!users.containsKey(c.arg(1))) throw new Failure(404, "用戶不存在");
            return new Reply(200, "image/png", png(c.arg(1), 96, 96, null));
        });
        on("GET", "/ucs/api/v1/captchas", c -> {
            String text = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            captchas.add(text);
            return new Reply(200, "image/png", png("captcha", 120, 48, text));
        });
        on("POST", "/ucs/api/v1/tokens/refresh", c -> {
            String refresh = c.need("refresh_token", "refresh_token", "refreshToken");
            String uuid = refreshTokens.remove(refresh);
            if (uuid == null || !users.containsKey(uuid)) throw new Failure(401, "登入已過期，請重新登入");
            sessions.values().removeIf(s -> refresh.equals(s[2]));
            return login(users.get(uuid));
        });
        on("POST", "/ucs/api/v1/third/tokens", c -> {
            String auth = c.ex.getRequestHeaders().getFirst("Authorization");
            if (c.ex.getRequestHeaders().getFirst("sign") == null || auth == null || auth.trim().isEmpty()) {
                throw new Failure(401, "應用簽名無效");
            }
            String source = c.need("來源", "source");
            String id = c.need("第三方帳號", "uuid", "openid");
            String uuid = thirdBinds.get(source + ":" + id);
            JsonObject u = uuid == null ? null : users.get(uuid);
            if (u == null) {
                u = newUser(source.toLowerCase(Locale.ROOT) + "_" + id, UUID.randomUUID().toString());
                u.addProperty("nickname", or(c.str("nickname"), s(u, "nickname")));
                u.addProperty("email", or(c.str("email"), ""));
                thirdBinds.put(source + ":" + id, s(u, "uuid"));
            }
            return login(u);
        });
        on("POST", "/ucs/api/v1/third/bindings", c -> {
            JsonObject u = c.user();
            String source = c.need("來源", "source");
            String id = c.need("第三方帳號", "uuid", "openid");
            String bound = thirdBinds.get(source + ":" + id);
            if (bound != null && !bound.equals(s(u, "uuid"))) throw new Failure(409, "該帳號已綁定其他用戶");
            thirdBinds.put(source + ":" + id, s(u, "uuid"));
            JsonObject o = new JsonObject();
            o.addProperty("type", source);
            o.addProperty("uuid", id);
            return o;
        });
        on("GET", "/ucs/api/v1/third/bindings", c -> {
            String me = s(c.user(), "uuid");
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String> e : thirdBinds.entrySet()) {
                if (!e.getValue().equals(me)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("type", e.getKey().substring(0, e.getKey().indexOf(':')));
                o.addProperty("uuid", e.getKey().substring(e.getKey().indexOf(':') + 1));
                a.add(o);
            }
            return a;
        });
        on("GET", "/ucs/api/v1/options/voteCategory", c -> seed.get("voteCategories"));
    }

    // ---------------------------------------------------------------- e-paper

    private static final String DAY = "yyyyMMdd";

    private JsonObject book(String bookId) {
        for (JsonElement e : seed.getAsJsonArray("books")) if (s(e.getAsJsonObject(), "uuid").equals(bookId)) return e.getAsJsonObject();
        throw new Failure(404, "報刊不存在");
    }

    /** The book's issue dates (yyyyMMdd), oldest first, counted back from the server's start. */
    private List<String> issues(JsonObject book) {
        List<String> dates = new ArrayList<>();
        for (JsonElement d : book.getAsJsonArray("daysAgo")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(started);
            cal.add(Calendar.DAY_OF_MONTH, -d.getAsInt());
            dates.add(format(DAY, cal.getTimeInMillis(), TimeZone.getDefault()));
        }
        Collections.sort(dates);
        return dates;
    }

    /** Page uuid: book_date_p{n}; article uuid: page uuid + "_a{n}". */
    private JsonObject[] pageOf(String pageUuid) {
        Matcher m = Pattern.compile("(.+)_(\\d{8})_p(\\d+)").matcher(pageUuid);
        if (!m.matches()) throw new Failure(404, "版面不存在");
        JsonObject book = book(m.group(1));
        JsonArray pages = book.getAsJsonArray("pages");
        int n = Integer.parseInt(m.group(3));
        if (!issues(book).contains(m.group(2)) || n < 1 || n > pages.size()) throw new Failure(404, "版面不存在");
        return new JsonObject[]{book, pages.get(n - 1).getAsJsonObject()};
    }

    private long issueTime(String pageUuid) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.ROOT);
            return f.parse(pageUuid.split("_")[1]).getTime() + 6 * 3600000L;
        } catch (ParseException e) {
            throw new Failure(404, "版面不存在");
        }
    }

    private JsonObject article(String uuid, String origin) {
        int cut = uuid.lastIndexOf("_a");
        if (cut < 0) throw new Failure(404, "文章不存在");
        JsonObject[] bookPage = pageOf(uuid.substring(0, cut));
        JsonArray articles = bookPage[1].getAsJsonArray("articles");
        int n = Integer.parseInt(uuid.substring(cut + 2));
        if (n < 1 || n > articles.size()) throw new Failure(404, "文章不存在");
        JsonObject a = articles.get(n - 1).getAsJsonObject();
        String pageUuid = uuid.substring(0, cut);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid);
        o.addProperty("newsId", uuid);
        o.addProperty("bookId", s(bookPage[0], "uuid"));
        o.addProperty("title", s(a, "title"));
        o.addProperty("author", s(a, "author"));
        o.addProperty("content", s(a, "content"));
        o.addProperty("createTime", issueTime(pageUuid));
        o.addProperty("columnName", s(bookPage[1], "section").split("[:：]")[1]);
        o.addProperty("columnids", pageUuid);
        o.addProperty("issueUrl", origin + "/e/api/v1/books/" + s(bookPage[0], "uuid") + "/pages?date=" + pageUuid.split("_")[1]);
        o.addProperty("detailUrl", origin + "/epaper/view/newsDetail/" + uuid + ".html");
        JsonArray files = new JsonArray();
        int i = 0;
        for (JsonElement caption : a.getAsJsonArray("files")) {
            JsonObject f = new JsonObject();
            f.addProperty("uuid", uuid + "_f" + (++i));
            f.addProperty("path", origin + "/images/" + uuid + "_f" + i + ".png");
            f.addProperty("title", caption.getAsString());
            f.addProperty("fileMeta", "");
            files.add(f);
        }
        o.add("files", files);
        return o;
    }

    private String paperName(String articleUuid) {
        try {
            return s(book(articleUuid.split("_")[0]), "name");
        } catch (Failure f) {
            return "";
        }
    }

    private void paperRoutes() {
        on("GET", "/e/api/v1/books", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("books")) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", s(e.getAsJsonObject(), "uuid"));
                o.addProperty("name", s(e.getAsJsonObject(), "name"));
                a.add(o);
            }
            return a;
        });
        on("GET", "/e/api/v1/books/([^/]+)/pages", c -> {
            JsonObject book = book(c.arg(1));
            String date = c.need("日期", "date");
            JsonArray a = new JsonArray();
            if (!issues(book).contains(date)) return a;
            JsonArray pages = book.getAsJsonArray("pages");
            for (int i = 1; i <= pages.size(); i++) {
                String uuid = c.arg(1) + "_" + date + "_p" + i;
                JsonObject o = new JsonObject();
                o.addProperty("uuid", uuid);
                o.addProperty("bookId", c.arg(1));
                o.addProperty("sectionName", s(pages.get(i - 1).getAsJsonObject(), "section"));
                o.addProperty("imgFastPath", c.origin() + "/images/" + uuid + ".png?w=600&h=900");
                o.addProperty("thumPath", c.origin() + "/images/" + uuid + ".png?w=150&h=225");
                a.add(o);
            }
            return a;
        });
        on("GET", "/e/api/v1/pages/([^/]+)/news", c -> {
            JsonObject[] bookPage = pageOf(c.arg(1));
            JsonArray a = new JsonArray();
            for (int i = 1; i <= bookPage[1].getAsJsonArray("articles").size(); i++) {
                JsonObject full = article(c.arg(1) + "_a" + i, c.origin());
                JsonObject o = new JsonObject();
                for (String f : new String[]{"uuid", "title", "bookId", "detailUrl", "createTime"}) o.add(f, full.get(f));
                a.add(o);
            }
            return a;
        });
        on("GET", "/e/api/v1/news/([^/]+)", c -> article(c.arg(1), c.origin()));
        on("GET", "/e/api/v1/books/([^/]+)/dates", c -> {
            String until = or(c.str("date"), "99999999");
            JsonArray a = new JsonArray();
            for (String d : issues(book(c.arg(1)))) if (d.compareTo(until) <= 0) a.add(d);
            return a;
        });
        on("GET", "/e/api/v1/books/([^/]+)/missingDates", c -> {
            List<String> issues = issues(book(c.arg(1)));
            SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.ROOT);
            Calendar day = Calendar.getInstance();
            day.setTime(f.parse(c.need("開始日期", "start", "startDate")));
            Date end = f.parse(c.need("結束日期", "end", "endDate"));
            JsonArray a = new JsonArray();
            for (int n = 0; !day.getTime().after(end) && n < 400; n++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                String d = f.format(day.getTime());
                if (!issues.contains(d)) a.add(d);
            }
            return a;
        });
    }

    // ---------------------------------------------------------------- search

    private interface Match {
        boolean test(JsonObject story);
    }

    private JsonObject search(Call c, Match match) {
        String channel = c.str("channelId");
        List<JsonObject> found = new ArrayList<>();
        for (String id : newest(stories.keySet())) {
            JsonObject st = stories.get(id);
            if (st.get("contentType").getAsInt() == 6) continue;
            if (channel != null && !channel.equals(s(st, "channelId"))) continue;
            if (match.test(st)) found.add(abs(st, c.origin()).getAsJsonObject());
        }
        return page(found, c.num("page", 0), c.num("size", 10));
    }

    private static boolean has(JsonObject st, String list, String value) {
        for (JsonElement e : st.getAsJsonArray(list)) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private void searchRoutes() {
        on("GET", "/search/api/v1/search", c -> {
            String keyword = c.need("關鍵字", "keyword", "keyWord", "q").trim();
            searches.merge(keyword, 1, Integer::sum);
            String k = keyword.toLowerCase(Locale.ROOT);
            return search(c, st -> (s(st, "title") + s(st, "summary") + s(st, "content")).toLowerCase(Locale.ROOT).contains(k)
                    || has(st, "keywords", keyword));
        });
        on("GET", "/search/api/v1/search/keywords", c -> {
            String keyword = c.need("關鍵字", "keyword");
            return search(c, st -> has(st, "keywords", keyword));
        });
        on("GET", "/search/api/v1/search/tags", c -> {
            String tag = c.need("標籤", "tag", "keyword");
            return search(c, st -> has(st, "tags", tag));
        });
        on("GET", "/search/api/v1/search/timeline", c -> {
            String date = or(c.str("date"), "");
            c.p.addProperty("channelId", or(c.str("channelId"), "tkww"));
            return search(c, st -> date.isEmpty() || format("yyyy-MM-dd", time(s(st, "publishTime"), 0), TimeZone.getDefault()).equals(date));
        });
        on("GET", "/search/api/v1/search/related", c -> {
            JsonObject of = story(c.need("新聞", "storyId", "id"));
            c.p.remove("page");
            return search(c, st -> {
                if (s(st, "id").equals(s(of, "id"))) return false;
                for (JsonElement t : of.getAsJsonArray("tags")) if (has(st, "tags", t.getAsString())) return true;
                for (JsonElement k : of.getAsJsonArray("keywords")) if (has(st, "keywords", k.getAsString())) return true;
                return false;
            });
        });
        on("GET", "/search/api/v1/search/hot", c -> {
            // most searched first, then the keywords most stories carry
            Map<String, Integer> weight = new HashMap<>();
            for (JsonObject st : stories.values()) {
                if (!"tkww".equals(s(st, "channelId"))) continue;
                for (JsonElement k : st.getAsJsonArray("keywords")) weight.merge(k.getAsString(), 1, Integer::sum);
            }
            for (Map.Entry<String, Integer> e : searches.entrySet()) weight.merge(e.getKey(), e.getValue() * 100, Integer::sum);
            List<String> words = new ArrayList<>(weight.keySet());
            Collections.sort(words, (a, b) -> weight.get(b) - weight.get(a) != 0 ? weight.get(b) - weight.get(a) : a.compareTo(b));
            JsonArray a = new JsonArray();
            for (String w : words.subList(0, Math.min(8, words.size()))) a.add(w);
            return json(200, a);
        });
    }

    // ---------------------------------------------------------------- tracking

    private void trackingRoutes() {
        on("GET", "/admin/api/v1/advertisements", c -> {
            // The ad space's ads that run today.
            String space = c.need("廣告位", "adSpaceId");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("advertisements")) {
                JsonObject ad = e.getAsJsonObject();
                if (space.equals(s(ad, "adSpaceId")) && s(ad, "startTime").compareTo(today) <= 0 && today.compareTo(s(ad, "endTime")) <= 0) list.add(ad);
            }
            return abs(list, c.origin());
        });
        on("POST", "/admin/api/v1/track", c -> {
            if (c.json == null || !c.json.isJsonObject()) throw new Failure(400, "埋點數據格式不正確");
            c.need("事件類型", "eventType");
            receive("track", c.json);
            return "";
        });
        on("POST", "/admin/api/v1/ci/actions", c -> {
            c.need("行為類型", "actionType");
            receive("ci-action", c.p);
            return "";
        });
        on("POST", "/admin/api/v1/ci/items", c -> {
            c.need("內容", "itemId");
            receive("ci-item", c.p);
            return "";
        });
        on("POST", "/statis/api/v1/plays", c -> {
            String id = c.need("新聞", "storyId", "id", "itemId");
            return String.valueOf(plays.merge(id, 1, Integer::sum));
        });
    }

    // ---------------------------------------------------------------- WeChat, audio, pages, images

    private void outsideRoutes() {
        // Any non-empty code and any appid are accepted here, and a secret parameter is never
        // read. WeChat checks the code against one it issued, accepts it only once and only for a
        // few minutes, and needs the app's matching secret. It answers anything else with an
        // errcode.
        on("GET", "/sns/oauth2/access_token", c -> {
            JsonObject o = new JsonObject();
            String code = c.str("code");
            if (code == null || c.str("appid") == null || !"authorization_code".equals(c.str("grant_type"))) {
                o.addProperty("errcode", 40029);
                o.addProperty("errmsg", "invalid code");
                return json(200, o);
            }
            // The openid comes from the code's hash, so exchanging the same code twice gives the
            // same openid and a fresh token each time. WeChat rejects a code that has already been
            // used.
            String openid = String.format(Locale.ROOT, "o%08x", code.hashCode());
            String token = UUID.randomUUID().toString().replace("-", "");
            // Tokens in wxTokens are never expired or removed, so /sns/userinfo keeps accepting
            // one after the advertised 7200 seconds. WeChat's access tokens stop working once
            // expires_in has passed.
            wxTokens.put(token, new String[]{openid, code});
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            // This refresh token is not stored anywhere, and no /sns route takes it, so a request
            // to renew a token gets the 404 envelope. WeChat offers an endpoint that exchanges it
            // for a new access token.
            o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            return json(200, o);
        });
        on("GET", "/sns/userinfo", c -> {
            JsonObject o = new JsonObject();
            String[] token = wxTokens.get(String.valueOf(c.str("access_token")));
            if (token == null || !token[0].equals(c.str("openid"))) {
                o.addProperty("errcode", 40001);
                o.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
                return json(200, o);
            }
            // The reply has only openid, nickname, sex, headimgurl and unionid, and the nickname
            // and unionid are derived from the openid. WeChat's user info also carries province,
            // city, country and a privilege array.
            o.addProperty("openid", token[0]);
            o.addProperty("nickname", "微信用戶" + token[0].substring(1, 5));
            o.addProperty("sex", 0);
            o.addProperty("headimgurl", c.origin() + "/images/" + token[0] + ".png");
            o.addProperty("unionid", "u" + token[0].substring(1));
            return json(200, o);
        });
        on("GET", "/nls/text2Audio", c -> {
            String item = c.need("新聞", "itemId");
            String text;
            if (stories.containsKey(item)) text = s(stories.get(item), "title") + s(stories.get(item), "content").replaceAll("<[^>]*>", "");
            else text = s(article(item, c.origin()), "title") + s(article(item, c.origin()), "content");
            return new Reply(200, "audio/wav", speech(text, c.num("voiceType", 0)));
        });
        on("GET", "/images/([^/]+)\\.(png|jpg)", c -> new Reply(200, "image/png", printCode(
                png(c.arg(1), Math.min(1200, c.num("w", 640)), Math.min(1200, c.num("h", 360)), null), pageCode(c.arg(1), c.origin()))));
        on("GET", "/news/([^/]+)\\.html", c -> {
            JsonObject st = story(c.arg(1));
            return page(s(st, "title"), s(st, "summary"), s(st, "content"));
        });
        on("GET", "/(\\d{4})/(\\d{2})/(\\d{2})/pdf1\\.htm", c -> {
            // an old issue of 文匯報, kept as a web page: its sections
            JsonObject book = book("wwp");
            StringBuilder body = new StringBuilder();
            for (JsonElement p : book.getAsJsonArray("pages")) body.append("<p>").append(s(p.getAsJsonObject(), "section")).append("</p>");
            return page(s(book, "name") + " " + c.arg(1) + "-" + c.arg(2) + "-" + c.arg(3), s(book, "name"), body.toString());
        });
        on("GET", "/epaper/view/newsDetail/([^/]+)\\.html", c -> {
            JsonObject a = article(c.arg(1), c.origin());
            return page(s(a, "title"), s(a, "author"), "<p>" + s(a, "content") + "</p>");
        });
        on("GET", "/(agreement|spec|MediaMatrix|whg)/.*", c -> {
            String path = c.ex.getRequestURI().getPath();
            String name = path.replaceAll("^/[^/]+/|\\.html$|/$", "");
            String title = pageTitle(name);
            StringBuilder body = new StringBuilder("<p>" + title + "</p>");
            for (JsonObject column : columns.values()) {
                if (("@" + path).equals(s(column, "url"))) {
                    title = s(column, "name");
                    body.setLength(0);
                    for (String id : storiesOf(s(column, "uuid"))) {
                        body.append("<p><a href=\"").append(c.origin()).append("/news/").append(id).append(".html\">")
                                .append(s(stories.get(id), "title")).append("</a></p>");
                    }
                }
            }
            if ("/spec/service/".equals(path)) {
                // The Service tab's page: the service sections and their cells as links.
                title = "服務";
                body.setLength(0);
                for (JsonElement section : abs(seed.get("services"), c.origin()).getAsJsonArray()) {
                    body.append("<h2>").append(s(section.getAsJsonObject(), "value")).append("</h2>");
                    for (JsonElement cell : section.getAsJsonObject().getAsJsonArray("cells")) {
                        body.append("<p><a href=\"").append(s(cell.getAsJsonObject(), "url")).append("\">")
                                .append(s(cell.getAsJsonObject(), "title")).append("</a></p>");
                    }
                }
            }
            return page(title, title, body.toString());
        });
    }

    private static String pageTitle(String name) {
        if (name.startsWith("terms_conditions")) return "服務協議";
        if (name.startsWith("privacy_statement")) return "隱私政策";
        if (name.startsWith("about_us")) return "關於我們";
        if (name.startsWith("group-initiative")) return "集團倡議 " + name.replaceAll("\\D", "");
        return name.isEmpty() ? "專題" : name;
    }

    private Reply page(String title, String description, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta name=\"description\" content=\"" + description.replace("\"", "'") + "\"></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An e-paper page (its picture's name is the page uuid) prints a QR code of its first article's web page. */
    private String pageCode(String name, String origin) {
        try {
            return pageOf(name)[1].getAsJsonArray("articles").size() > 0 ? origin + "/epaper/view/newsDetail/" + name + "_a1.html" : null;
        } catch (Failure f) {
            return null;
        }
    }

    /** Prints the link as a QR code over the picture's lower right corner (none if null). */
    private static byte[] printCode(byte[] png, String link) throws IOException, WriterException {
        if (link == null) return png;
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(png));
        int size = Math.min(img.getWidth(), img.getHeight()) / 2;
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) img.setRGB(img.getWidth() - size + x, img.getHeight() - size + y, code.get(x, y) ? 0 : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A placeholder image: one solid colour picked from the name, a lighter band, digits in 7 segments if given. */
    static byte[] png(String name, int w, int h, String digits) throws IOException {
        BufferedImage img = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.75f);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        if (digits != null) {
            // segments a..g of each digit
            int[] on = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
            int[][] seg = {{1, 0, 4, 1}, {5, 1, 1, 4}, {5, 6, 1, 4}, {1, 10, 4, 1}, {0, 6, 1, 4}, {0, 1, 1, 4}, {1, 5, 4, 1}};
            g.setColor(Color.WHITE);
            int unit = h / 14, x = unit * 2;
            for (char ch : digits.toCharArray()) {
                int bits = on[ch - '0'];
                for (int i = 0; i < 7; i++) {
                    if ((bits >> i & 1) == 1) g.fillRect(x + seg[i][0] * unit, unit * 2 + seg[i][1] * unit, seg[i][2] * unit + unit / 2, seg[i][3] * unit + unit / 2);
                }
                x += unit * 8;
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Stand-in speech: a WAV (8 kHz, 8 bit, mono) with one short tone a character, pitched by the voice type. */
    private static byte[] speech(String text, int voice) {
        int rate = 8000, per = rate / 8, chars = Math.min(text.length(), 240);
        byte[] pcm = new byte[chars * per];
        for (int i = 0; i < chars; i++) {
            double freq = 180 + 60 * voice + (text.charAt(i) % 24) * 10;
            for (int j = 0; j < per * 3 / 4; j++) pcm[i * per + j] = (byte) (128 + 40 * Math.sin(2 * Math.PI * freq * j / rate));
            for (int j = per * 3 / 4; j < per; j++) pcm[i * per + j] = (byte) 128;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[][] header = {{0x46464952, 4}, {36 + pcm.length, 4}, {0x45564157, 4}, {0x20746d66, 4}, {16, 4}, {1, 2}, {1, 2},
                {rate, 4}, {rate, 4}, {1, 2}, {8, 2}, {0x61746164, 4}, {pcm.length, 4}};
        for (int[] field : header) for (int b = 0; b < field[1]; b++) out.write(field[0] >> (8 * b));
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small helpers

    static String s(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static JsonArray arrayOf(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String format(String pattern, long millis, TimeZone zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(zone);
        return f.format(new Date(millis));
    }

    /** UTC date-time with a numeric offset (+0000), as StoryObj.publishTime carries it. */
    static String iso(long millis) {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", millis, TimeZone.getTimeZone("UTC"));
    }

    /** Epoch milliseconds, or an ISO / "yyyy-MM-dd HH:mm:ss" date-time (UTC when it names no zone). */
    static long time(String text, long fallback) {
        if (text == null || text.isEmpty()) return fallback;
        if (text.matches("\\d{10,}")) return Long.parseLong(text);
        String t = text.replace(' ', 'T').replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                Date d = f.parse(t);
                if (d != null) return d.getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return fallback;
    }
}
