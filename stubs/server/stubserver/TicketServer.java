package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ticket API server (not available here): a small HTTP server on 127.0.0.1 that
 * keeps its state in memory and answers the app's endpoints from that state, changing it as the
 * calls ask. The start command and the tests point the app's API host setting at {@link #url()}.
 */
public final class TicketServer implements AutoCloseable {

    /** One request as a route sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        /** The Cookie header the app sent, or null. */
        public String cookie;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }
    }

    public interface Route {
        Object answer(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();

    /** The lowest app version that may run without updating. */
    public String minimumVersion = "1.0.0";
    public String updateMessage = "A new version is available.";
    public String updateUri = "market://details?id=com.brametro.melonticket";
    /** When not 0, every request is answered with this HTTP status and no body. */
    public int failStatus;
    /** Every request seen, as "METHOD path?query". */
    public final List<String> requests = new ArrayList<>();

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public TicketServer() throws IOException {
        route("GET", "/app/versions.json", this::versions);
        TicketRoutes.install(this);
        MemberRoutes.install(this);
        PushRoutes.install(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private Object versions(Request request) {
        JsonObject answer = new JsonObject();
        boolean required = compareVersions(request.query.get("version"), minimumVersion) < 0;
        answer.addProperty("update_required", required);
        answer.addProperty("message", required ? updateMessage : "");
        answer.addProperty("uri", required ? updateUri : "");
        return answer;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status = 200;
        byte[] out = new byte[0];
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        // A route whose path ends in "*" answers every path that starts with the part before it.
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (route == null && key.endsWith("*") && (exchange.getRequestMethod() + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                route = e.getValue();
            }
        }
        if (failStatus != 0) {
            status = failStatus;
        } else if (route == null) {
            status = 404;
        } else {
            try {
                Request request = new Request(exchange.getRequestMethod(), path, query, body);
                request.cookie = exchange.getRequestHeaders().getFirst("Cookie");
                Object answer = route.answer(request);
                out = (answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                status = 500;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
