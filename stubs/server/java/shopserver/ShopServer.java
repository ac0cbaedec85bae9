// Stand-in for the app's backend REST API (.../prod-api/...) and its IM server, which can't be had
// here: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) that does the real work from an
// in-memory Store. This file is the HTTP plumbing, the route table's machinery and main().
//   Standalone: java -cp <classes>:<gson.jar> -Dshop.port=8080 shopserver.ShopServer
//   In tests:   ShopServer s = ShopServer.start(0); ... s.baseUrl() ... ShopServer.store() ... s.stop();
package shopserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {
    private static volatile ShopServer current;
    static volatile boolean verbose;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/prod-api/");
        Api.register(this);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with a fresh store; it becomes {@link #current()}. */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            current = s;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>/prod-api/} */
    public String baseUrl() {
        return store.base;
    }

    /** {@code http://127.0.0.1:<port>/} (the web map is at rootUrl() + "wmap/index.html"). */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    public Store getStore() {
        return store;
    }

    /** The most recently started server. */
    public static ShopServer current() {
        return current;
    }

    /** The store of the most recently started server. */
    public static Store store() {
        ShopServer s = current;
        if (s == null) throw new IllegalStateException("no ShopServer started");
        return s.store;
    }

    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        ShopServer s = start(Integer.parseInt(System.getProperty("shop.port", "8080")));
        System.out.println("Shop server (stand-in backend) listening: " + s.baseUrl());
        System.out.println("Web map: " + s.rootUrl() + "wmap/index.html?location=北京");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Route flags. */
    static final int PUBLIC = 0, AUTH = 1, RETROFIT = 2;

    private static final class Route {
        final Set<String> methods;
        final Pattern pattern;
        final int flags;
        final Handler h;

        Route(String methods, String path, int flags, Handler h) {
            this.methods = new HashSet<>(Arrays.asList(methods.split("\\|")));
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z]+}", "([^/]+)").replace("*", ".*"));
            this.flags = flags;
            this.h = h;
        }
    }

    /** Adds a route; methods like "GET" or "PUT|POST" or "*"; path relative to prod-api/ with {var} parts. */
    void route(String methods, String path, int flags, Handler h) {
        routes.add(new Route(methods, path, flags, h));
    }

    /** A raw (non-JSON) answer. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        final Headers headers;
        final Store store;
        final ShopServer server;
        String[] groups = new String[0];
        private Map<String, Object> json;

        Req(ShopServer server, String method, String path, Map<String, String> query, byte[] body, Headers headers) {
            this.server = server;
            this.store = server.store;
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        /** A query parameter, trimmed, null when absent or blank. */
        String q(String k) {
            String v = query.get(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        int qi(String k, int def) {
            String v = q(k);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String g(int i) {
            return groups[i];
        }

        /** The body as a JSON object (or form fields), {} when empty. */
        Map<String, Object> json() {
            if (json != null) return json;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String ct = String.valueOf(headers.getFirst("Content-Type"));
            if (text.startsWith("{")) json = Store.GSON.fromJson(text, Store.MAP);
            else if (ct.contains("x-www-form-urlencoded") && !text.isEmpty()) json = new LinkedHashMap<>(parseQuery(text));
            if (json == null) json = new LinkedHashMap<>();
            return json;
        }

        String token() {
            String a = headers.getFirst("Authorization");
            if (a == null) return null;
            a = a.trim();
            if (a.regionMatches(true, 0, "Bearer", 0, 6)) a = a.substring(6).trim();
            return a.isEmpty() || a.equals("null") ? null : a;
        }

        /** The logged-in user (by token), or null. */
        Map<String, Object> user() {
            return store.userByToken(token());
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Path relative to prod-api/: repeated slashes collapsed, the optional "prod-api/" prefix and slashes at the ends dropped. */
    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
        return p.startsWith("prod-api/") ? p.substring(9) : p.equals("prod-api") ? "" : p;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = normalize(ex.getRequestURI().getPath());
            Req r = new Req(this, method, path, parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes(), ex.getRequestHeaders());
            Object out = null;
            Route hit = null;
            for (Route rt : routes) {
                Matcher mt = rt.pattern.matcher(path);
                if ((rt.methods.contains(method) || rt.methods.contains("*")) && mt.matches()) {
                    hit = rt;
                    r.groups = new String[mt.groupCount()];
                    for (int i = 0; i < r.groups.length; i++) r.groups[i] = mt.group(i + 1);
                    break;
                }
            }
            try {
                if (hit == null) out = new Raw(404, "application/json; charset=utf-8",
                        Store.GSON.toJson(Store.m("code", 404, "msg", "no such endpoint: " + method + " " + path)).getBytes(StandardCharsets.UTF_8));
                else if ((hit.flags & AUTH) != 0 && r.user() == null) out = Store.m("code", 401, "msg", "认证失败，无法访问系统资源");
                else out = hit.h.handle(r);
            } catch (Exception e) {
                e.printStackTrace();
                out = Store.m("code", 500, "msg", "server error: " + e);
            }
            if (hit != null && (hit.flags & RETROFIT) != 0 && out instanceof Map) Store.cast(out).putIfAbsent("message", Store.cast(out).get("msg"));
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            if (verbose) System.out.println(method + " /" + path + " " + (r.query.isEmpty() ? "" : r.query + " ") + "-> " + raw.status
                    + (raw.type.contains("json") && raw.body.length < 300 ? " " + new String(raw.body, StandardCharsets.UTF_8) : ""));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- multipart
    static final class Part {
        String name, filename, type;
        byte[] bytes;
    }

    /** The parts of a multipart/form-data body. */
    static List<Part> multipart(Req r) {
        List<Part> parts = new ArrayList<>();
        String ct = String.valueOf(r.headers.getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] b = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;                                             // CRLF after the boundary
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head),
                    t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            p.name = n.find() ? n.group(1) : "";
            p.filename = f.find() ? f.group(1) : null;
            p.type = t.find() ? t.group(1).trim() : "application/octet-stream";
            p.bytes = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));   // drop CRLF before the boundary
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
