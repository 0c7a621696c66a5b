// Stands in for the shop's back end and its sign-in service on this machine: one HTTP server (the JDK's own) that
// answers the paths of the app's Retrofit interfaces in app/api (UserApi, BasketApi, StoreApi, NectarApi,
// InteractionApi, VersionApi). This file holds the routing, the request/reply plumbing and the error bodies;
// each service is its own file. Data files are read from stubs/server (system property stub.data overrides).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Path data;
    final Identity identity;
    final Stores stores;
    final Shop shop;
    final Nectar nectar;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    /** Port from the first argument, else -Dstub.port, else 8099; always on 127.0.0.1. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8099);
        System.out.println("[stub] serving on " + start(port).url());
    }

    /** Starts a server with fresh state; port 0 takes a free port (see url()). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Path.of(System.getProperty("stub.data", "stubs/server")));
    }

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        identity = new Identity(this);
        stores = new Stores(this);
        shop = new Shop(this);
        nectar = new Nectar(this);
        new Interactions(this);
        route("GET", "configuration/app_version.json", false,
                r -> jsonFile(data.resolve("app_version.json")));
        route("GET", "generate_204", false, r -> null); // the app's connectivity probe, pointed here
        // No executor: requests are handled one at a time, so the services need no locking.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** The base URL to give Retrofit, e.g. http://127.0.0.1:8099/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last one-time registration code issued for this email (it is also logged), or null. */
    public String otp(String email) {
        return identity.otp(email);
    }

    /** Makes every access token issued so far expire now; their refresh tokens stay valid. */
    public void expireAccessTokens() {
        identity.expireAccessTokens();
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) { }

    /** Paths are matched without leading or trailing slashes; auth routes need the user's access token. */
    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    record Reply(int status, Object body) { }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Problem p) {
            reply = p.reply();
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Problem(500, -1, String.valueOf(e)).reply();
        }
        byte[] body = reply.body() == null ? new byte[0] : GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.status() >= 400 ? "application/problem+json" : "application/json");
        ex.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        boolean known = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern().matcher(path);
            if (!m.matches()) continue;
            known = true;
            if (!rt.method().equals(ex.getRequestMethod())) continue;
            Req r = new Req(ex, m);
            if (rt.auth()) r.user = identity.bearer(r);
            Object out = rt.handler().handle(r);
            return out instanceof Reply reply ? reply : new Reply(out == null ? 204 : 200, out);
        }
        throw known ? new Problem(405, -1, ex.getRequestMethod() + " is not served on " + path)
                : new Problem(404, -1, "nothing is served on " + path);
    }

    /** One request: path groups, query, headers, body, and the signed-in user on auth routes. */
    static final class Req {
        final Map<String, String> query;
        final String body;
        Identity.User user;
        private final HttpExchange ex;
        private final Matcher path;

        Req(HttpExchange ex, Matcher path) throws IOException {
            this.ex = ex;
            this.path = path;
            query = pairs(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String path(int group) {
            return path.group(group);
        }

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        Map<String, String> form() {
            return pairs(body);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // answered below
            }
            throw new Problem(400, -1, "a JSON object body is required");
        }

        private static Map<String, String> pairs(String raw) {
            Map<String, String> out = new HashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            return out;
        }
    }

    /**
     * An error reply: problem JSON {status, title, detail, code, meta{call_centre_number}, retry}, the fields of
     * DataError.ApiProblem. The status says which DataError the app makes of it (400 BadRequest, 401 Unauthorized,
     * 403 Forbidden, 404 NotFound, 409 Conflict, 410 Gone, 423 Locked); the shop's item and quantity rules answer
     * 422 with their code (1005, 1121, 1141, 1142, 46026).
     */
    static final class Problem extends RuntimeException {
        static final String CALL_CENTRE = "0800 1234567";
        final int status;
        final int code;

        Problem(int status, int code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }

        Reply reply() {
            Map<String, Object> body = obj("status", status, "title", title(), "detail", getMessage(), "retry", false);
            if (code != -1) body.put("code", code);
            if (status == 403) body.put("meta", obj("call_centre_number", CALL_CENTRE));
            return new Reply(status, body);
        }

        private String title() {
            return switch (status) {
                case 400 -> "Bad Request";
                case 401 -> "Unauthorized";
                case 403 -> "Forbidden";
                case 404 -> "Not Found";
                case 405 -> "Method Not Allowed";
                case 409 -> "Conflict";
                case 410 -> "Gone";
                case 422 -> "Unprocessable Entity";
                case 423 -> "Locked";
                default -> "Internal Server Error";
            };
        }
    }

    // ---- small helpers shared by the services ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A member as a string, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw new Problem(400, -1, key + " is required");
        return v.trim();
    }

    static int integer(JsonObject o, String key, int absent) {
        String v = str(o, key);
        try {
            return v == null ? absent : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Problem(400, -1, key + " must be a whole number");
        }
    }

    static double number(String v, String name) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            throw new Problem(400, -1, name + " must be a number");
        }
    }

    static boolean flag(Map<String, String> row, String column) {
        return "true".equalsIgnoreCase(row.get(column));
    }

    static BigDecimal money(String v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_EVEN);
    }

    /** A data file in CSV: "#" comment lines, a header row, then one row per line; a field may be quoted to hold commas. */
    static List<Map<String, String>> csv(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file).stream().filter(l -> !l.startsWith("#")).toList();
        String[] head = lines.get(0).split(",");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i], i < cells.length ? cells[i].replace("\"", "").trim() : "");
            rows.add(row);
        }
        return rows;
    }

    /** A data file in JSON; Gson's lenient parser skips the "//" comment on top. */
    static JsonElement jsonFile(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }
}
