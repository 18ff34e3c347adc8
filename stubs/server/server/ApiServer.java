// Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver, state in memory, reference data in ../data.json) that answers the API of
// api/ApiService the way the app reads it. Endpoints live in route groups such as Accounts.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** One endpoint: returns the reply's data, or throws Fail for a {"code":"error"} reply. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A refusal the app shows to the user. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** Uploaded file (multipart part with a filename) or a stored file. */
    public record Part(String name, String filename, byte[] bytes) {
    }

    /** One request: query, form and multipart fields merged; user is set on /my/ paths. */
    public static class Req {
        public final String method, path, base;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Part> files = new ArrayList<>();
        public JsonObject user;

        Req(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public String need(String key, String msg) {
            String v = p(key);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** "path" or "METHOD path" -> handler; paths under /my/ need a valid token. */
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, Part> FILES = new ConcurrentHashMap<>();
    static final AtomicInteger FILE_SEQ = new AtomicInteger();
    /** Reference data from data.json. */
    static JsonObject data;

    static synchronized void routes() {
        if (!ROUTES.isEmpty()) return;
        Accounts.routes(ROUTES);
        Feeds.routes(ROUTES);
        Home.routes(ROUTES);
        Messages.routes(ROUTES);
        Social.routes(ROUTES);
        Wallet.routes(ROUTES);
        Circle.routes(ROUTES);
        Market.routes(ROUTES);
        Orders.routes(ROUTES);
        Publish.routes(ROUTES);
        Mine.routes(ROUTES);
        ROUTES.put("/upload.json", ApiServer::upload);
    }

    private final HttpServer http;

    private ApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        routes();
        reset();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("[server] listening on " + server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Forgets every user, token, SMS code, upload and post; reloads data.json and its seeded users and posts. */
    public static synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile(), StandardCharsets.UTF_8)).getAsJsonObject();
        Accounts.reset();
        FILES.clear();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            FILES.put("/f/" + e.getKey(), new Part("file", e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
        }
        Feeds.reset();
        Ledger.reset();
        Home.reset();
        Social.reset();
        Wallet.reset();
        Circle.reset();
        Market.reset();
        Orders.reset();
        Mine.reset();
    }

    /** The last SMS code sent to phone for type (1 bind, 2 reset password, 3 register, 4 new phone, 5 old phone), or null. */
    public static String smsCode(String phone, int type) {
        return Accounts.smsCode(phone, type);
    }

    /** The payment provider's notice that the user's unpaid recharge trades were paid. */
    public static synchronized void rechargePaid(String userId) {
        Wallet.paid(userId);
    }

    /** Registers a user directly (no SMS) and returns its user_id. */
    public static synchronized String addUser(String phone, String password) {
        return Accounts.addUser(phone, password);
    }

    /** Stores a dynamic, demand or dream (kind "dynamics", "demands", "dreams", as in data.json) posted by phone's user; returns its _id. */
    public static synchronized String post(String kind, String phone, String json) {
        JsonObject d = JsonParser.parseString(json).getAsJsonObject();
        d.addProperty("user_id", Accounts.str(Accounts.byPhone(phone), "user_id"));
        return Accounts.str(Feeds.add(kind.equals("dynamics") ? Feeds.DYNAMICS : kind.equals("demands") ? Feeds.DEMANDS : Feeds.DREAMS, d), "_id");
    }

    /** The feedback received so far, oldest first: user_id, content, qq, itime. */
    public static List<JsonObject> feedback() {
        return new ArrayList<>(Home.FEEDBACK);
    }


    /** Sets a user's pill balance (pay_currency), as a recharge elsewhere would. */
    public static synchronized void setPills(String phone, String amount) {
        Accounts.byPhone(phone).addProperty(Ledger.PILLS, amount);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private static Path dataFile() throws IOException {
        List<Path> candidates = new ArrayList<>();
        String prop = System.getProperty("cospa.serverData");
        if (prop != null) candidates.add(Paths.get(prop));
        candidates.add(Paths.get("stubs", "server", "data.json"));
        try {
            // target/test-classes -> project base dir
            Path classes = Paths.get(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            candidates.add(classes.resolve("../../stubs/server/data.json").normalize());
        } catch (Exception ignored) {
        }
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("stubs/server/data.json not found (tried " + candidates + "); set -Dcospa.serverData");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/f/")) {
                Part f = FILES.get(path);
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(f.filename()), f.bytes());
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(ex.getRequestMethod(), path, "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
            readParams(ex, req);
            JsonObject out = new JsonObject();
            try {
                String[] matched = new String[1];
                Handler h = find(req.method, path, matched);
                if (h == null) throw new Fail("接口不存在: " + path);
                JsonElement result;
                // The state is also reset and seeded from the test's thread: one at a time.
                synchronized (ApiServer.class) {
                    if (matched[0].startsWith("/my/")) req.user = Accounts.signedIn(req);
                    result = GSON.toJsonTree(h.handle(req));
                }
                out.addProperty("code", "success");
                out.addProperty("msg", "ok");
                out.add("data", result);
                System.out.println("[server] " + req.method + " " + path + " -> success");
            } catch (Fail f) {
                out.addProperty("code", "error");
                out.addProperty("msg", f.getMessage());
                out.addProperty("message", f.getMessage());
                System.out.println("[server] " + req.method + " " + path + " -> error " + f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).replace("{base}", req.base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Exact path first, then the path with leading segments stripped (relative paths, base-URL prefixes). */
    private static Handler find(String method, String path, String[] matched) {
        for (String p = path; ; ) {
            Handler h = ROUTES.get(method + " " + p);
            if (h == null) h = ROUTES.get(p);
            if (h != null) {
                matched[0] = p;
                return h;
            }
            int slash = p.indexOf('/', 1);
            if (slash < 0) return null;
            p = p.substring(slash);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void readParams(HttpExchange ex, Req req) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            parseMultipart(body, boundary.group(1), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        req.params.remove("app_type");
        req.params.remove("api_version");
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Fields go to params, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String disposition = head.lines().filter(l -> l.toLowerCase().startsWith("content-disposition:")).findFirst().orElse("");
            Matcher name = NAME.matcher(disposition.substring(disposition.indexOf(':') + 1));
            Matcher filename = FILENAME.matcher(disposition);
            String field = name.find() ? name.group(1) : "";
            if (filename.find()) req.files.add(new Part(field, filename.group(1), content));
            else req.params.put(field, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String filename) {
        String type = URLConnection.guessContentTypeFromName(filename.toLowerCase());
        return type != null ? type : filename.toLowerCase().endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    /** Keeps the bytes and returns their absolute URL on this server. */
    public static String store(Req req, Part part) {
        String ext = part.filename().replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String path = "/f/u" + FILE_SEQ.incrementAndGet() + ext;
        FILES.put(path, part);
        return req.base + path.substring(1);
    }

    /** POST /upload.json: any file parts (member, demand, dynamic[]) -> {origin:[urls], resize:[urls]}. */
    static Object upload(Req req) {
        if (req.files.isEmpty()) throw new Fail("请选择要上传的图片");
        JsonArray urls = new JsonArray();
        for (Part part : req.files) urls.add(store(req, part));
        JsonObject o = new JsonObject();
        o.add("origin", urls);
        o.add("resize", urls.deepCopy());
        return o;
    }

    /** Adds a camelCase twin for every snake_case key and "id" for "_id" (nested too), as missing beans may read either. */
    public static JsonElement camel(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) camel(item);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(o.entrySet())) {
                camel(entry.getValue());
                String k = entry.getKey();
                String twin = k.equals("_id") ? "id" : k.startsWith("_") || !k.contains("_") ? null
                        : Pattern.compile("_([a-z])").matcher(k).replaceAll(m -> m.group(1).toUpperCase());
                if (twin != null && !o.has(twin)) o.add(twin, entry.getValue());
            }
        }
        return e;
    }
}
