// Stand-in for the app's own backend, which can't be had here: a small in-memory HTTP server speaking the
// app's wire contract (POST /api/<path>, form or JSON bodies, RestResponse envelope) on 127.0.0.1 only; it also
// serves the short-link service's stand-in (ShortLinks, POST /v1/shortLinks).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The backend stand-in. {@link #start(int)} binds 127.0.0.1; everything lives in {@link Db}. */
public final class BackendServer {

    /** One endpoint: reads the request, returns the envelope's {@code data} or throws {@link Fail}. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A business failure: HTTP 200, status "failure" (or an HTTP code for transport-level answers). */
    public static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final Object data; final String error; final int http;
        public Fail(String message) { this(message, null, null, 200); }
        public Fail(String message, Object data, String error, int http) {
            super(message); this.data = data; this.error = error; this.http = http;
        }
    }

    /** A success with extra envelope fields (message, version, trans_id). */
    public static final class Ok {
        final Object data; final String message; final Integer version; final String transId; final String status;
        public Ok(Object data, String message, Integer version, String transId) { this(Wire.SUCCESS, data, message, version, transId); }
        public Ok(String status, Object data, String message, Integer version, String transId) {
            this.status = status; this.data = data; this.message = message; this.version = version; this.transId = transId;
        }
    }

    /** One request: path under /api/, merged parameters (query, form, JSON) and the headers that matter. */
    public static final class Req {
        public final String path, method, session, auth;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Db db;
        Req(String path, String method, String session, String auth, Db db) {
            this.path = path; this.method = method; this.session = session == null ? "" : session; this.auth = auth; this.db = db;
        }
        public String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        public int i(String k) { return Db.toInt(s(k), 0); }
        public double d(String k) { return Db.toDouble(s(k), 0); }
        public boolean has(String k) { return !s(k).isEmpty(); }
        /** Map fields sent as name[key]=value (or name[a][b]=value), keyed by what follows "name". */
        public Map<String, String> group(String name) {
            Map<String, String> out = new LinkedHashMap<>();
            p.forEach((k, v) -> { if (k.startsWith(name + "[")) out.put(k.substring(name.length()), v); });
            return out;
        }
        public String need(String k) throws Fail {
            if (!has(k)) throw new Fail("Missing field: " + k);
            return s(k);
        }
        /** The customer bound to the session header, or null. */
        public Map<String, Object> sessionCustomer() {
            Map<String, Object> ses = db.one("sessions", "key", session);
            return ses == null ? null : db.one("customers", "id", ses.get("customer_id"));
        }
        /** The customer named by a form field, else the session's customer; fails if neither. */
        public Map<String, Object> customer(String field) throws Fail {
            Map<String, Object> c = field == null || !has(field) ? sessionCustomer() : db.one("customers", "id", Db.toInt(s(field), -1));
            if (c == null) throw new Fail("Please sign in to continue");
            return c;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    public final Db db;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        db = new Db("http://127.0.0.1:" + http.getAddress().getPort());
        AccountApi.register(this);
        CatalogApi.register(this);
        DealApi.register(this);
        ShopApi.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stand-in on port " + port, e);
        }
    }

    /** "http://127.0.0.1:port", no trailing slash. */
    public String url() { return db.baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    void on(String path, Handler h) { routes.put(path, h); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println(s.url());
        System.out.flush();
    }

    // ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // "//api/x" parses as authority "api" + path "/x": put the authority back
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "") + uri.getRawPath();
            String path = raw.replaceAll("/{2,}", "/");
            if (path.startsWith("/api/")) { api(ex, path.substring(5)); return; }
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", PIXEL); return; }
            if (path.startsWith("/pashabank/")) { pasha(ex, path.substring(11)); return; }
            if (path.equals(ShortLinks.PATH)) { shortLink(ex); return; }
            if (path.equals("/") || path.equals("/health")) { send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8)); return; }
            envelope(ex, 404, Wire.FAILURE, null, "Not found", "Not found", null, null);
        } catch (Exception e) {
            envelope(ex, 500, Wire.FAILURE, null, "Server error", String.valueOf(e), null, null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Handler h = routes.get(path);
        if (h == null) { envelope(ex, 404, Wire.FAILURE, null, "Unknown endpoint: " + path, "Unknown endpoint", null, null); return; }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.trim().startsWith("Basic")) {
            envelope(ex, 401, Wire.FAILURE, null, "Unauthorized", "Authorization: Basic ... required", null, null);
            return;
        }
        Req r = new Req(path, ex.getRequestMethod(), ex.getRequestHeaders().getFirst("session"), auth, db);
        parseQuery(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("json") || text.startsWith("{")) parseJson(text, r.p);
        else parseQuery(text, r.p);
        try {
            Object out;
            synchronized (db) { out = h.handle(r); }
            if (out instanceof Ok) {
                Ok ok = (Ok) out;
                envelope(ex, 200, ok.status, ok.data, ok.message == null ? "OK" : ok.message, null, ok.version, ok.transId);
            } else {
                envelope(ex, 200, Wire.SUCCESS, out, "OK", null, null, null);
            }
        } catch (Fail f) {
            envelope(ex, f.http, Wire.FAILURE, f.data, f.getMessage(), f.error == null ? f.getMessage() : f.error, null, null);
        } catch (Exception e) {
            envelope(ex, 200, Wire.FAILURE, null, "Something went wrong", String.valueOf(e), null, null);
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static void parseJson(String text, Map<String, String> into) {
        if (text.isEmpty()) return;
        JsonElement el;
        try { el = JsonParser.parseString(text); } catch (Exception e) { return; }
        if (!el.isJsonObject()) return;
        flatten("", el.getAsJsonObject(), into);
    }

    private static void flatten(String prefix, JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = prefix.isEmpty() ? e.getKey() : prefix + "[" + e.getKey() + "]";
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonPrimitive()) into.put(k, v.getAsString());
            else {
                into.put(k, v.toString());
                if (v.isJsonObject()) flatten(k, v.getAsJsonObject(), into);
            }
        }
    }

    private static void envelope(HttpExchange ex, int code, String status, Object data, String message, String error,
                                 Integer version, String transId) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("status", status);
        env.put("data", data);
        env.put("message", message);
        env.put("error", error);
        env.put("version", version);
        env.put("trans_id", transId);
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The short-link service's stand-in ({@link ShortLinks}): its JSON answer, or 400 without a long link. */
    private void shortLink(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> out;
        synchronized (db) { out = ShortLinks.answer(db, body); }
        if (out == null) envelope(ex, 400, Wire.FAILURE, null, "longDynamicLink is required", "Bad request", null, null);
        else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The Pasha Bank stand-in page: /pashabank/pay?trans_id=..; its buttons lead to .../finish?...; every payment ends unpaid. */
    private void pasha(HttpExchange ex, String what) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), q);
        String tid = q.getOrDefault("trans_id", "");
        String html;
        synchronized (db) {
            Map<String, Object> pay = db.one("payments", "trans_id", tid);
            if (pay == null) html = "<html><body><h3>Unknown transaction</h3></body></html>";
            else if (what.startsWith("finish")) {
                // A payment gateway stand-in never takes money: paying is declined, like a card the bank refuses.
                boolean tried = "pay".equals(q.get("choice"));
                ShopApi.settle(db, pay, false, tried ? "DECLINED" : "CANCELLED");
                html = "<html><body><h3>" + (tried ? "Payment declined" : "Payment cancelled") + "</h3></body></html>";
            } else {
                String base = db.baseUrl + "/" + Wire.PASHABANK_PAYMENT_FINISH_URL + "?trans_id=" + tid;
                html = "<html><body><h3>Test payment</h3><p>Amount: " + pay.get("amount") + " " + pay.get("currency")
                        + "</p><a id=\"pay\" href=\"" + base + "&choice=pay\">Pay</a> <a id=\"cancel\" href=\"" + base
                        + "&choice=cancel\">Cancel</a></body></html>";
            }
        }
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
