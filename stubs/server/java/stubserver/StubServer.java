package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which cannot be had: the data service ("/tea_bigdata", port
 * 8085), the questionnaire service ("/v1", port 8899), the image host (port 8084) and the
 * institute's dataset service ("/tea_institute"). One router serves all three loopback ports and
 * routes by path only; it does the work from what the app sends (see Api and Store), always
 * answering HTTP 200 with a JSON object, except for file downloads.
 *
 * <p>Start: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer};
 * in tests: {@code StubServer s = StubServer.start(); ... s.reset(); ... s.stop();}.
 *
 * <p>Seed logins (seed/users.json), password 123456 for all: admin (系统管理员), farmer, company,
 * cooperation, market, storage, consumer, scientific, government, collector.
 *
 * <p>Session: {@code /a/login} answers {@code data.session = "JSESSIONID=<token>"} and sets that
 * cookie; the app sends it back as its Cookie header (a bare token is accepted too). Any other
 * {@code /a/...} path without a session answers {@code {"status":false,"message":"未登录"}}.
 */
public final class StubServer {
    public static final int[] PORTS = {8085, 8899, 8084};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store = new Store();
    final Api api = new Api(store);
    final List<HttpServer> servers = new ArrayList<>();
    final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });

    /** One parsed request. */
    static final class Req {
        String method, path, host, remote, token, setCookie;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Store.Upload> files = new ArrayList<>();
        Map<String, String> user;

        /** A parameter, null when absent, blank or "null". */
        String p(String key) {
            String v = params.get(key);
            return Store.blank(v) ? null : v;
        }
    }

    public static StubServer start() throws IOException {
        return start(PORTS);
    }

    /** Binds 127.0.0.1 on each port (all share one router). */
    public static StubServer start(int... ports) throws IOException {
        StubServer s = new StubServer();
        try {
            for (int port : ports) {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", s::handle);
                server.setExecutor(s.pool);
                server.start();
                s.servers.add(server);
            }
        } catch (BindException e) {
            s.stop();
            throw new IOException("stub server: a port of " + Arrays.toString(ports) + " is in use", e);
        }
        return s;
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
        pool.shutdownNow();
    }

    /** Back to the seed data: drops saved rows, uploads and sessions; posts are approved on save again. */
    public void reset() {
        store.reset();
        api.autoApprove = !"false".equals(System.getProperty("stubserver.autoApprove"));
    }

    /** Whether posts (saveGqt) and tea sub-types (teaDetail) are approved on save; default true. */
    public void setAutoApprove(boolean on) {
        api.autoApprove = on;
    }

    /** Sets the code of the app version record /f/app/findVersion answers (seed: "0"); above the app's versionCode, the app offers its download. */
    public void setVersionCode(String code) {
        synchronized (store) {
            store.table("version").values().forEach(v -> v.put("code", code));
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server on 127.0.0.1:" + Arrays.toString(PORTS)
                + " - logins admin/farmer/company/cooperation/market/storage/consumer/scientific/government/collector, password 123456");
        new CountDownLatch(1).await();
    }

    void handle(HttpExchange x) {
        try (x) {
            Req r = new Req();
            r.method = x.getRequestMethod().toUpperCase();
            String path = x.getRequestURI().getPath();
            r.path = path.startsWith("/tea_bigdata/") ? path.substring("/tea_bigdata".length()) : path;
            r.host = x.getRequestHeaders().getFirst("Host");
            r.remote = x.getRemoteAddress().getAddress().getHostAddress();
            parseForm(x.getRequestURI().getRawQuery(), r.params);
            byte[] body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) multipart(body, type, r);
            else if (body.length > 0 && (type == null || !type.contains("json"))) parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            List<String> cookies = x.getRequestHeaders().get("Cookie");
            Object reply;
            synchronized (store) {
                r.token = cookies == null ? null : store.tokenOf(String.join(";", cookies));
                r.user = r.token == null ? null : store.get("user", store.sessions.get(r.token));
                try {
                    reply = api.dispatch(r);
                } catch (RuntimeException e) {
                    reply = Api.status(false, "服务器错误: " + e, null);
                }
            }
            if (r.setCookie != null) x.getResponseHeaders().add("Set-Cookie", r.setCookie);
            if (reply instanceof Api.Raw raw) send(x, raw.status(), raw.type(), raw.body());
            else send(x, 200, "application/json;charset=UTF-8", GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the client went away
        }
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: file parts become uploads, the other parts parameters. */
    static void multipart(byte[] body, String contentType, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            Matcher t = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            if (file != null) r.files.add(new Store.Upload(file, t.find() ? t.group(1) : contentType(file), data));
            else if (name != null) r.params.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String contentType(String name) {
        if (name.endsWith(".txt")) return "text/plain;charset=UTF-8";
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }
}
