/*
 * Stand-in for the app's HTTP back end: a small local server (JDK com.sun.net.httpserver) on
 * 127.0.0.1 that keeps its own state. Each area registers its endpoints in a class
 * standin.<Area>Api with a static register() method; lists are served from the plain data files
 * under stubs/standin/data/.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class StandInServer {

    /** The port; the app's base-URL setting (welreno.host) names the same one. Builds pick a free one. */
    public static final int PORT = Integer.getInteger("standin.port", 18080);
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    /** The areas' endpoint classes; an area whose class is not written yet is skipped. */
    private static final String[] AREAS = {"CommonApi", "UserApi", "ShellApi", "OldApi", "HomeApi",
            "ConfideApi", "ConsultantApi", "ImApi", "DynamicApi", "LiveApi", "CourseApi", "MuseApi",
            "TestsApi", "AvApi", "OldHomeApi"};

    public interface Handler {
        /** Returns the object to send as JSON (a String or a byte[] is sent as it is). */
        Object handle(Call call) throws Exception;
    }

    /** One request: its path, its parameters (query, form or JSON body alike) and its headers. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** A multipart body's file parts, their bytes as they came. */
        public final List<byte[]> files = new ArrayList<>();
        private final HttpExchange exchange;
        private JsonObject json;

        Call(HttpExchange exchange, byte[] bytes) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.body = new String(bytes, StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type != null && type.contains("multipart/form-data")) {
                parseParts(bytes);
            } else if (body.trim().startsWith("{")) {
                json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A multipart body's text parts become parameters; its file parts are kept in files. */
        private void parseParts(byte[] bytes) {
            String raw = new String(bytes, StandardCharsets.ISO_8859_1);
            String boundary = raw.substring(0, raw.indexOf("\r\n"));
            for (String part : raw.split(Pattern.quote("\r\n" + boundary))) {
                int name = part.indexOf("name=\"");
                int head = part.indexOf("\r\n\r\n");
                if (name < 0 || head < 0) continue;
                byte[] value = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    files.add(value);
                } else {
                    params.put(part.substring(name + 6, part.indexOf('"', name + 6)), new String(value, StandardCharsets.UTF_8));
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String orElse) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? orElse : v;
        }

        public int intParam(String name, int orElse) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? orElse : Integer.parseInt(v);
        }

        public JsonObject json() {
            return json == null ? new JsonObject() : json;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static final String RUNNING = "standin.running";

    private StandInServer() {
    }

    /** A reply sent as a server-sent event stream (text/event-stream) instead of JSON. */
    public static final class EventStream {
        public final String text;

        public EventStream(String text) {
            this.text = text;
        }
    }

    /**
     * Registers a handler for an exact path (without the host), e.g. "/api/user/login"; a segment
     * written {name} matches any one segment, e.g. "/coupon/{uid}/obtain".
     */
    public static void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** The handler registered for a path, or null. */
    static Handler handler(String path) {
        Handler exact = routes.get(path);
        if (exact != null) return exact;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().contains("{") && path.matches(e.getKey().replaceAll("\\{[^/]*}", "[^/]+"))) return e.getValue();
        }
        return null;
    }

    /** Starts the server once (tests and the start command call it); returns the base URL. */
    public static synchronized String start() {
        if (server != null) return BASE_URL;
        for (String area : AREAS) {
            try {
                Class.forName("standin." + area).getMethod("register").invoke(null);
            } catch (ClassNotFoundException absent) {
                // that area's endpoints are not written
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        if (System.getProperties().containsKey(RUNNING)) {
            // started from another class loader of this JVM (a test sandbox): that one serves
            return BASE_URL;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("port " + PORT, e);
        }
        System.getProperties().put(RUNNING, "true");
        server.createContext("/", StandInServer::serve);
        server.start();
        return BASE_URL;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String out;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        try {
            Handler handler = handler(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"no such endpoint\"}";
            } else {
                Object result = handler.handle(new Call(exchange, read(exchange.getRequestBody())));
                if (result instanceof EventStream) type = "text/event-stream; charset=utf-8";
                if (result instanceof byte[]) type = "application/octet-stream";
                bytes = result instanceof byte[] ? (byte[]) result : null;
                out = bytes != null ? "" : result instanceof EventStream ? ((EventStream) result).text
                        : result instanceof String ? (String) result : gson.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"code\":500,\"msg\":" + gson.toJson(String.valueOf(e)) + "}";
        }
        if (bytes == null) bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    /** A data file under stubs/standin/data/, parsed. */
    public static JsonElement data(String name) {
        try {
            File file = new File(System.getProperty("standin.data", "stubs/standin/data"), name);
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
