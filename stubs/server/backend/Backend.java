/* Stand-in for the app's REST backend and the IM cloud, which can't be had here: a JDK HTTP server
 * on this machine that answers each path HttpUtil (and the IM SDK replacement) calls, in the shapes
 * the app's beans read, with its state in memory seeded from data.json beside it. Each area's paths
 * are in a *Routes class registered in AREAS. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** Each area's routes. */
    private static final List<Consumer<Backend>> AREAS = List.of(
            AuthRoutes::register,
            FileRoutes::register,
            PrescriptionRoutes::register,
            HealthRoutes::register,
            ScheduleRoutes::register,
            MainRoutes::register,
            AccountRoutes::register,
            DoctorRoutes::register,
            ImRoutes::register,
            MyServiceRoutes::register
    );

    public static final String DATA_FILE = "stubs/server/backend/data.json";

    /** A refusal: the code and message the app shows. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A paged list: answered as rows and total. */
    public static class Page {
        final List<?> rows;
        final long total;

        public Page(List<?> rows, long total) {
            this.rows = rows;
            this.total = total;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final HttpServer mServer;
    private final List<Route> mRoutes = new ArrayList<>();
    /** What the backend would send or text: SMS codes, in order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public Store store;
    /** Session state that is not seed data: tokens, codes, captchas. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, String> captchas = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> imSigns = new LinkedHashMap<>();

    public Backend() throws IOException {
        reset();
        for (Consumer<Backend> area : AREAS) {
            area.accept(this);
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::serve);
        mServer.setExecutor(Executors.newFixedThreadPool(4));
        mServer.start();
    }

    /** Back to the seed data, with no sessions. */
    public synchronized void reset() throws IOException {
        store = new Store(JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)));
        tokens.clear();
        smsCodes.clear();
        captchas.clear();
        files.clear();
        imSigns.clear();
        log.clear();
    }

    public String url() {
        return "http://" + mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** path is a regular expression over the whole path; its groups reach the handler. */
    public void route(String method, String path, Handler handler) {
        mRoutes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** The logged-in user's id for a bearer token, or a 401 refusal. */
    public long userOf(Request request) {
        String auth = request.header("Authorization");
        Long userId = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (userId == null) {
            throw new ApiError(401, "登录状态已过期，请重新登录");
        }
        return userId;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject(true);
        byte[] raw = null;
        try {
            Request request = new Request(this, exchange);
            Object data = dispatch(request);
            if (data instanceof byte[]) {
                raw = (byte[]) data;
            } else {
                answer.put("code", 200);
                answer.put("msg", "操作成功");
                if (data instanceof Page) {
                    answer.put("rows", ((Page) data).rows);
                    answer.put("total", ((Page) data).total);
                } else if (data != null) {
                    answer.put("data", data);
                }
            }
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
        }
        byte[] body = raw != null ? raw : JSON.toJSONString(answer, SerializerFeature.WriteDateUseDateFormat).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object dispatch(Request request) {
        for (Route route : mRoutes) {
            if (!route.method.equals(request.method)) {
                continue;
            }
            Matcher matcher = route.path.matcher(request.path);
            if (matcher.matches()) {
                request.matcher = matcher;
                return route.handler.handle(request);
            }
        }
        throw new ApiError(404, "no such path: " + request.method + " " + request.path);
    }

    /** One request: its path groups, query, JSON body, form fields, uploaded files and headers. */
    public static class Request {
        final Backend backend;
        public final String method;
        public final String path;
        Matcher matcher;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange exchange;
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();

        Request(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            String type = header("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), query);
            }
        }

        public String group(int i) {
            return matcher.group(i);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The query value, or the refusal that it is missing. */
        public String need(String name) {
            String value = query.get(name);
            if (value == null || value.isEmpty() || "null".equals(value)) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return value;
        }

        public int intQuery(String name, int otherwise) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        /** The JSON body (an empty object when there is none). */
        public JSONObject json() {
            return body.length == 0 ? new JSONObject(true) : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        }

        public long user() {
            return backend.userOf(this);
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(key, value);
            }
        }

        private void parseMultipart(String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    String content = part.substring(split + 4, part.length() - 2);
                    uploads.put(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
        }
    }
}
