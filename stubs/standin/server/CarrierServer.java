/*
 * Stand-in for the carrier's server (the app's back end under /api/services), which cannot be had.
 * A small working replacement on the JDK's HttpServer and gson: it keeps subscribers, balances,
 * offers, vouchers, loans, number pool, games ... in memory (seeded from seed.json) and answers
 * each call the app makes (net/RequestApi), checking the token, sign and signcode
 * headers it hands out at login. SMS codes go to an outbox instead of a phone.
 *
 * In-process: CarrierServer.start(0) / ensureStarted(); on its own:
 *   java -cp <classes>:<gson.jar> standin.server.CarrierServer [port]
 * Binds 127.0.0.1 only.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CarrierServer {
    static final String CONTEXT = "/api/services";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static CarrierServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Api api;
    State state;
    /** When set (running on its own), each SMS is also printed on standard output. */
    volatile boolean printSms;

    /** One SMS the server sent; the phone of msisdn would show text. */
    public static final class Sms {
        public final String msisdn, text, code, purpose;
        public final long time;

        Sms(String msisdn, String text, String code, String purpose) {
            this.msisdn = msisdn;
            this.text = text;
            this.code = code;
            this.purpose = purpose;
            this.time = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "SMS to " + msisdn + ": " + text;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    /** A failure as the app reads it: HTTP status + {errorCode, errorDetail}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }
    }

    /** Raw bytes to send as they are (images). */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One request: path below /api/services, query, body text and its JSON. */
    static final class Req {
        final HttpExchange x;
        final String method, path, rawPath, body;
        final byte[] bytes;
        final Map<String, String> query = new HashMap<>();
        JsonObject json = new JsonObject();
        String tail;
        State.Session session;
        State.Sub me;

        Req(HttpExchange x, String path, byte[] bytes) {
            this.x = x;
            this.method = x.getRequestMethod();
            this.rawPath = x.getRequestURI().getRawPath();
            this.path = path;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            String q = x.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i);
                    query.put(decode(k), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
            if (!multipart() && body.trim().startsWith("{")) {
                json = JsonParser.parseString(body).getAsJsonObject();
            }
        }

        boolean multipart() {
            String t = header("Content-Type");
            return t != null && t.toLowerCase().startsWith("multipart/");
        }

        String header(String name) {
            return x.getRequestHeaders().getFirst(name);
        }

        /** A JSON body value (as text) or a query value; null when absent. */
        String s(String key) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(key);
        }

        /** Like s, but the value must be there and not empty. */
        String need(String key) {
            String v = s(key);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) throw new Fail(400, "PARAM-MISSING", "Missing parameter: " + key);
            return v.trim();
        }

        int i(String key, int dflt) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (Exception e) {
                return dflt;
            }
        }

        /** http://host:port as the caller reached this server (for image links). */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + x.getLocalAddress().getPort() : host);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    private CarrierServer(int port) throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "carrier-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        api = new Api(this);
        api.routes();
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static CarrierServer start(int port) {
        try {
            return new CarrierServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the carrier server stand-in on port " + port, e);
        }
    }

    /** The one server of this JVM, on the port of System property libyana.server (default 18089). */
    public static synchronized CarrierServer ensureStarted() {
        if (shared == null) {
            int port = 18089;
            try {
                int p = URI.create(System.getProperty("libyana.server", "http://127.0.0.1:18089")).getPort();
                if (p > 0) port = p;
            } catch (Exception ignored) {
            }
            shared = start(port);
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (CarrierServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** Back to the seed: fresh state, empty outbox, no sessions. */
    public synchronized void reset() {
        state = State.load();
    }

    public State state() {
        return state;
    }

    public synchronized List<Sms> outbox() {
        return new ArrayList<>(state.outbox);
    }

    /** The newest code sent to msisdn (any number form), or null. */
    public synchronized String lastCode(String msisdn) {
        Sms s = last(msisdn);
        return s == null ? null : s.code;
    }

    public synchronized String lastSms(String msisdn) {
        Sms s = last(msisdn);
        return s == null ? null : s.text;
    }

    private Sms last(String msisdn) {
        String n = State.norm(msisdn);
        for (int i = state.outbox.size() - 1; i >= 0; i--) {
            if (state.outbox.get(i).msisdn.equals(n)) return state.outbox.get(i);
        }
        return null;
    }

    /** The text of the captcha last drawn for msisdn. */
    public synchronized String captchaText(String msisdn) {
        return state.captchas.get(State.norm(msisdn));
    }

    /** Opens a session for msisdn as a successful login does and returns the login answer (UserInfo JSON). */
    public synchronized String loginJson(String msisdn) {
        State.Sub u = state.sub(msisdn);
        if (u == null) throw new IllegalArgumentException("no subscriber " + msisdn);
        return GSON.toJson(api.userInfo(u, api.openSession(u)));
    }

    void route(String method, String path, boolean open, Handler h) {
        routes.put(method + " " + path, new Route(open, h));
    }

    private Route find(Req r) {
        Route route = routes.get(r.method + " " + r.path);
        if (route != null) return route;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            String prefix = key.substring(key.indexOf(' ') + 1);
            if (key.endsWith("/") && key.startsWith(r.method + " ") && r.path.startsWith(prefix) && r.path.length() > prefix.length()) {
                r.tail = r.path.substring(prefix.length());
                return e.getValue();
            }
        }
        throw new Fail(404, "404", "No such service: " + r.method + " " + r.path);
    }

    private static Fail tokenFailed() {
        return new Fail(401, "401", "token sign check failed");
    }

    /**
     * Checks accesstoken, sign (HMAC of token + timestamp + path) and, on JSON POSTs, signcode.
     * Open routes (login, guest screens) serve a caller whose token does not pass as a guest.
     */
    private void authenticate(Req r, Route route) {
        try {
            String token = r.header("accesstoken");
            if (token == null || token.isEmpty()) throw tokenFailed();
            check(r, token);
        } catch (Fail f) {
            if (!route.open) throw f;
        }
    }

    private void check(Req r, String token) {
        State.Session s = state.sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            state.sessions.remove(token);
            throw tokenFailed();
        }
        String sign = r.header("sign");
        String expected = Codec.hmac(state.config, s.securityKey, token + r.header("timestamp") + r.rawPath);
        if (sign == null || !sign.replaceAll("\\s", "").equals(expected)) throw tokenFailed();
        if ("POST".equals(r.method) && !r.multipart()) {
            String code = r.header("signcode");
            if (code == null || !code.trim().equalsIgnoreCase(Codec.signcode(r.body, token))) throw tokenFailed();
        }
        r.session = s;
        r.me = state.sub(s.msisdn);
    }

    private void serve(HttpExchange x) {
        try {
            Object result;
            try {
                String raw = x.getRequestURI().getRawPath();
                if (!raw.startsWith(CONTEXT + "/")) throw new Fail(404, "404", "No such service: " + raw);
                Req r = new Req(x, raw.substring(CONTEXT.length()), read(x.getRequestBody()));
                synchronized (this) {
                    Route route = find(r);
                    authenticate(r, route);
                    result = route.handler.handle(r);
                }
            } catch (Fail f) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("errorCode", f.code);
                m.put("errorDetail", f.getMessage());
                send(x, f.status, m);
                return;
            } catch (Exception e) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("errorCode", "500");
                m.put("errorDetail", "Server error: " + e);
                send(x, 500, m);
                return;
            }
            send(x, 200, result);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int status, Object result) throws IOException {
        byte[] out;
        String type;
        if (result instanceof Raw) {
            out = ((Raw) result).bytes;
            type = ((Raw) result).type;
        } else {
            out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream o = x.getResponseBody()) {
                o.write(out);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        CarrierServer s = start(port);
        s.printSms = true;
        System.out.println("Carrier server stand-in on " + s.baseUrl() + CONTEXT + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
