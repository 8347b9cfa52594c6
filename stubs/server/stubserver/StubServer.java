package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on loopback, written
 * from the app's calls. It answers in the envelope {errCode, errInfo, data} (errCode 0 is
 * success), takes JSON, form and multipart bodies, checks the token header on calls that need a
 * signed-in user (an unknown or ended token answers 500210), decrypts what the app's DESUtils
 * encrypts, and keeps its state in memory, seeded from the JSON files of a data folder
 * (stubs/server/data, or -Dstub.data). Each area of the app adds its endpoints in its own class
 * (see Areas).
 */
public class StubServer {

    public static final int CODE_TOKEN_EXPIRE = 500210;
    /** Must match the key of the app's DESUtils: it is the contract between app and server. */
    private static final String DES_KEY = "mkDriver";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer sInstance;

    /** A failure the app sees as {errCode, errInfo}. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply outside the envelope: a file, or an empty 204. */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public interface Handler {
        /** Returns the envelope's data (anything Gson writes, or null), or a Raw reply. */
        Object handle(Request request) throws ApiError;
    }

    /** One multipart part. */
    public static class Part {
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    public class Request {
        public final String method;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, Part> parts = new HashMap<>();
        public final byte[] body;
        public final String baseUrl;
        private final HttpExchange exchange;
        /** The signed-in user's record, set on calls that need one. */
        public JsonObject user;
        /** The errInfo of a success: a message for the user where the app shows it. */
        public String message = "success";

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            this.baseUrl = StubServer.this.baseUrl();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            String type = header("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, parts);
            }
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        public JsonObject json() throws ApiError {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(100000, "请求参数错误");
            }
        }

        /** Tells devices apart by the headers every app request carries. */
        public String device() {
            return header("mobile-brand") + "|" + decrypt(header("mobile-imei")) + "|" + decrypt(header("mobile-mac"));
        }
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        boolean auth;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** token → user id */
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    private HttpServer server;
    private JsonObject data;

    /**
     * The one server of this JVM, started on first use on a free loopback port (or -Dstub.port);
     * it points the app at itself through -Dmk.api.baseUrl.
     */
    public static synchronized StubServer get() {
        if (sInstance == null) {
            sInstance = new StubServer();
            sInstance.start(Integer.getInteger("stub.port", 0));
            System.setProperty("mk.api.baseUrl", sInstance.baseUrl());
        }
        return sInstance;
    }

    private StubServer() {
        Areas.install(this);
        reset();
    }

    private void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        log("listening on " + baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Back to the seed data: no tokens, no log. Each JSON file of the data folder holds tables;
     * rows of a table named in several files are joined.
     */
    public synchronized void reset() {
        data = new JsonObject();
        try (Stream<Path> files = Files.list(Paths.get(System.getProperty("stub.data", "stubs/server/data")))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> t : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        table(t.getKey()).addAll(t.getValue().getAsJsonArray());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in's data", e);
        }
        tokens.clear();
        log.clear();
    }

    /** The in-memory data; a table is a JSON array under its name. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public void get(String path, boolean auth, Handler handler) {
        route("GET", path, auth, handler);
    }

    public void post(String path, boolean auth, Handler handler) {
        route("POST", path, auth, handler);
    }

    public void put(String path, boolean auth, Handler handler) {
        route("PUT", path, auth, handler);
    }

    public void delete(String path, boolean auth, Handler handler) {
        route("DELETE", path, auth, handler);
    }

    /** A path segment written {name} matches one segment and is passed as a path parameter. */
    private void route(String method, String path, boolean auth, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.auth = auth;
        route.handler = handler;
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            route.names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        route.pattern = Pattern.compile("/" + regex);
        // Literal paths are tried before those with parameters.
        routes.add(route.names.isEmpty() ? 0 : routes.size(), route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            URI uri = exchange.getRequestURI();
            Route route = null;
            Matcher matcher = null;
            for (Route r : routes) {
                matcher = r.pattern.matcher(uri.getPath());
                if (r.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                out = envelope(404, "Not Found", null);
            } else {
                Request request = new Request(exchange, body);
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathParams.put(route.names.get(i), matcher.group(i + 1));
                }
                Object result;
                synchronized (this) {
                    if (route.auth) {
                        String userId = tokens.get(request.header("token"));
                        request.user = userId == null ? null : find("users", "id", userId);
                        if (request.user == null) {
                            throw new ApiError(CODE_TOKEN_EXPIRE, "登录已失效，请重新登录");
                        }
                    }
                    result = route.handler.handle(request);
                }
                if (result instanceof Raw) {
                    Raw raw = (Raw) result;
                    status = raw.status;
                    type = raw.contentType;
                    out = raw.body;
                } else {
                    out = envelope(0, request.message, GSON.toJsonTree(result));
                }
            }
        } catch (ApiError e) {
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器错误", null);
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " → " + status);
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        if (out.length == 0) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private static byte[] envelope(int code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errCode", code);
        envelope.addProperty("errInfo", message);
        envelope.add("data", data);
        return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    /** Decrypts a value of the app's DESUtils.encrypt; anything else gives "". */
    public static String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, Part> into) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so string positions are byte positions.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String disposition = headers.getOrDefault("content-disposition", "");
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(disposition);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
            if (name.find()) {
                Part part = new Part();
                part.filename = filename.find() ? filename.group(1) : null;
                part.contentType = headers.get("content-type");
                part.bytes = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                into.put(name.group(1), part);
            }
            start = next + 2;
        }
    }
}
