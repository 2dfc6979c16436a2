package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's two servers, on loopback only: its REST API with the STOMP websocket at
 * websocket/websocket, and the vehicle tracker feed (gtfs/api/vehicles, AES-encrypted as the app
 * decrypts it). Answers are computed from the data file odessa.json.
 * Start: see the README (`main` takes an optional port, default 8080).
 */
public final class StubServer implements AutoCloseable {

    static final String TRACKER_AUTH = "API_KEY_PLACEHOLDER";
    static final String TRACKER_AES_KEY = "YOUR_AES_KEY_16B";
    private static final long STOMP_PERIOD_MS = Long.getLong("stub.stomp.period", 2000);

    final CityData data = CityData.load("/stubs/server/odessa.json");
    /** The status v2/states answers with (the app reads 203 as ERROR_OGET, 204 as ERROR_BLOCKED). */
    public volatile int statesStatus = 200;

    /** What the app uploaded to states_encoded (VehicleOut JSON objects). */
    public List<Object> uploadedStates() {
        return data.uploadedStates;
    }

    private final Gson gson = new Gson();
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-server");
        thread.setDaemon(true);
        return thread;
    });

    private StubServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool.execute(this::acceptLoop);
    }

    /** Starts on the given port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** The base URL the app's clients are pointed at, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public boolean isOpen() {
        return !serverSocket.isClosed();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server for " + server.data.file.city + " at " + server.baseUrl()
                + " (API and tracker feed; STOMP at " + server.baseUrl() + "websocket/websocket)");
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- HTTP ----

    static final class Request {
        String method;
        String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    static final class Response {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        static Response json(JsonElement json) {
            Response response = new Response();
            response.body = json.toString().getBytes(StandardCharsets.UTF_8);
            return response;
        }

        static Response status(int status) {
            Response response = new Response();
            response.status = status;
            return response;
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Request request = read(in);
            if (request == null) return;
            if ("websocket".equalsIgnoreCase(request.header("Upgrade"))
                    && request.path.equals("/websocket/websocket")) {
                new StompSession(this, in, out).run(request.header("Sec-WebSocket-Key"));
                return;
            }
            Response response;
            try {
                response = handle(request);
            } catch (RuntimeException e) {
                response = Response.status(400);
                response.body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                response.contentType = "text/plain";
            }
            write(out, response);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    static Request read(InputStream in) throws IOException {
        String first = readLine(in);
        if (first == null || first.isEmpty()) return null;
        String[] parts = first.split(" ");
        Request request = new Request();
        request.method = parts[0];
        String target = parts[1];
        int q = target.indexOf('?');
        request.path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                request.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String length = request.header("Content-Length");
        if (length != null) {
            request.body = in.readNBytes(Integer.parseInt(length));
        }
        return request;
    }

    private static void write(OutputStream out, Response response) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
                .append(reason(response.status)).append("\r\n");
        if (response.status != 204 && response.status != 304) {
            head.append("Content-Type: ").append(response.contentType).append("\r\n");
            head.append("Content-Length: ").append(response.body.length).append("\r\n");
        }
        response.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (response.status != 204 && response.status != 304) out.write(response.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            default: return "Status";
        }
    }

    // ---- endpoints ----

    private static final Pattern TRIPS = Pattern.compile("/v2/trips/([^/]+)/([^/]+)");
    private static final Pattern NEWS_FRESH = Pattern.compile("/v2/news/([^/]+)/fresh");
    private static final Pattern NEWS_PAGE = Pattern.compile("/v2/news/([^/]+)/(\\d+)");
    private static final Pattern PHOTO_ROUTES = Pattern.compile("/photo/routes/([^/]+)/([^/]+)/(\\d+)");
    private static final Pattern PHOTOS = Pattern.compile("/photo/([^/]+)/([^/]+)/([^/]+)/(\\d+)");
    private static final Pattern PHOTO_SUBMIT = Pattern.compile("/v2/photo/([^/]+)/submit");
    private static final Pattern IMAGE = Pattern.compile("/images/([\\w.-]+)");

    Response handle(Request request) {
        long now = System.currentTimeMillis();
        String path = request.path;
        String images = baseUrl() + "images/";
        Matcher m;
        if (request.method.equals("GET")) {
            switch (path) {
                case "/v2/routes": return download(request, () -> {
                    JsonArray routes = new JsonArray();
                    data.file.routes.forEach(route -> routes.add(data.routeJson(route)));
                    return routes;
                });
                case "/v2/stops": return download(request, () -> {
                    JsonArray stops = new JsonArray();
                    data.file.stops.forEach(stop -> stops.add(data.stopJson(stop)));
                    return stops;
                });
                case "/v2/states": {
                    Set<Long> ids = new HashSet<>();
                    for (String id : request.query.getOrDefault("route[]", List.of())) ids.add(Long.parseLong(id));
                    JsonArray vehicles = new JsonArray();
                    for (CityData.Position position : data.positions(now)) {
                        if (ids.contains(position.route.id)) vehicles.add(data.vehicleJson(position, now));
                    }
                    Response states = Response.json(vehicles);
                    states.status = statesStatus;
                    return states;
                }
                case "/v2/nearby": {
                    double lat = Double.parseDouble(request.query("lat"));
                    double lng = Double.parseDouble(request.query("lng"));
                    double radiusMetres = Double.parseDouble(request.query("radius")) * 1000;
                    JsonArray vehicles = new JsonArray();
                    for (CityData.Position position : data.positions(now)) {
                        if (CityData.distance(lat, lng, position.lat, position.lng) <= radiusMetres) {
                            vehicles.add(data.vehicleJson(position, now));
                        }
                    }
                    return Response.json(vehicles);
                }
                case "/news": {
                    for (CityData.News news : data.file.news) {
                        if (news.id.equals(request.query("id"))) return Response.json(data.newsJson(news, images));
                    }
                    return Response.status(404);
                }
                case "/team": {
                    JsonObject team = new JsonObject();
                    JsonArray members = new JsonArray();
                    data.file.team.forEach(member -> members.add(data.memberJson(member, images)));
                    JsonArray thanks = new JsonArray();
                    data.file.thanks.forEach(member -> thanks.add(data.memberJson(member, images)));
                    team.add("team", members);
                    team.add("thanks", thanks);
                    return Response.json(team);
                }
                case "/weather": {
                    JsonObject weather = new JsonObject();
                    weather.addProperty("time", String.valueOf(now));
                    weather.addProperty("temp", data.file.weather.temp);
                    weather.addProperty("text", data.file.weather.text);
                    weather.addProperty("icon", images + data.file.weather.icon);
                    return Response.json(weather);
                }
                case "/gtfs/api/vehicles": return tracker(request, now);
                default: break;
            }
            if ((m = TRIPS.matcher(path)).matches()) {
                CityData.Stop stop = data.stopByTrackerId(m.group(2));
                return stop == null ? Response.status(404) : Response.json(data.trips(stop, now));
            }
            if (NEWS_FRESH.matcher(path).matches()) {
                JsonArray fresh = new JsonArray();
                for (CityData.News news : data.file.news) {
                    if (news.fresh) fresh.add(data.newsJson(news, images));
                }
                return Response.json(fresh);
            }
            if ((m = NEWS_PAGE.matcher(path)).matches()) {
                List<JsonElement> all = new ArrayList<>();
                data.file.news.forEach(news -> all.add(data.newsJson(news, images)));
                return Response.json(page(all, Integer.parseInt(m.group(2)), size(request)));
            }
            if ((m = PHOTO_ROUTES.matcher(path)).matches()) {
                List<JsonElement> all = new ArrayList<>(data.photoRoutes(jsonType(m.group(2)), images));
                return Response.json(page(all, Integer.parseInt(m.group(3)) - 1, size(request)));
            }
            if ((m = PHOTOS.matcher(path)).matches()) {
                List<JsonElement> all = new ArrayList<>();
                String type = jsonType(m.group(2));
                for (CityData.Photo photo : data.photos) {
                    if (!photo.forReview && photo.type.equals(type) && photo.number.equals(m.group(3))) {
                        all.add(data.photoJson(photo, images));
                    }
                }
                return Response.json(page(all, Integer.parseInt(m.group(4)) - 1, size(request)));
            }
            if ((m = IMAGE.matcher(path)).matches()) return image(m.group(1));
            return Response.status(404);
        }
        if (request.method.equals("POST")) {
            JsonElement body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
            if ((m = PHOTO_SUBMIT.matcher(path)).matches()) {
                JsonObject submit = body.getAsJsonObject();
                for (JsonElement image : submit.getAsJsonArray("images")) {
                    JsonObject file = image.getAsJsonObject();
                    Base64.getDecoder().decode(file.get("body").getAsString().replaceAll("\\s", ""));
                    CityData.Photo photo = new CityData.Photo();
                    photo.id = "p" + (data.photos.size() + 1);
                    photo.type = submit.get("type").getAsString();
                    photo.number = submit.get("number").getAsString();
                    photo.date = CityData.today();
                    photo.name = string(submit, "name");
                    photo.email = string(submit, "email");
                    photo.title = string(file, "description");
                    photo.image = photo.id + ".png";
                    photo.forReview = true;
                    data.photos.add(photo);
                }
                return success();
            }
            switch (path) {
                case "/feedback": data.feedback.add(body); return success();
                case "/register/token": data.tokens.add(body.getAsJsonObject().get("token").getAsString()); return success();
                case "/states_encoded": body.getAsJsonArray().forEach(data.uploadedStates::add); return success();
                default: return Response.status(404);
            }
        }
        return Response.status(404);
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Response success() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        return Response.json(json);
    }

    private static int size(Request request) {
        String size = request.query("size");
        return size == null ? 10 : Integer.parseInt(size);
    }

    /** Page numbers from 0 here; the photo endpoints count from 1 and pass page - 1. */
    private static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, page) * size; i < all.size() && i < (Math.max(0, page) + 1) * size; i++) {
            result.add(all.get(i));
        }
        return result;
    }

    /** The app's URL paths use the enum names (tram, trolley, taxi); its JSON uses tram, trolleybuses, taxi. */
    private static String jsonType(String pathType) {
        return pathType.equals("trolley") ? "trolleybuses" : pathType;
    }

    /** Routes and stops: 304 when nothing changed since If-Modified-Since, else the list with Last-Modified. */
    private Response download(Request request, java.util.function.Supplier<JsonArray> list) {
        String since = request.header("If-Modified-Since");
        if (since != null) {
            try {
                Instant sinceInstant = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant();
                if (!data.updated.isAfter(sinceInstant)) return Response.status(304);
            } catch (RuntimeException ignored) {
                // an unreadable date counts as none
            }
        }
        Response response = Response.json(list.get());
        response.headers.put("Last-Modified",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(data.updated.atZone(java.time.ZoneOffset.UTC)));
        return response;
    }

    private Response tracker(Request request, long now) {
        if (!TRACKER_AUTH.equals(request.header("X-AUTH"))) return Response.status(401);
        JsonArray vehicles = new JsonArray();
        for (CityData.Position position : data.positions(now)) {
            if (position.route.tracker_id.equals(request.query("id"))) vehicles.add(data.vehicleOutJson(position, now));
        }
        Response response = new Response();
        response.contentType = "text/plain; charset=utf-8";
        response.body = encrypt(vehicles.toString()).getBytes(StandardCharsets.UTF_8);
        return response;
    }

    /** AES/ECB/PKCS5Padding with the key's UTF-8 bytes, as Base64 text. */
    static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(TRACKER_AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small solid image per name, its colour taken from the name. */
    private static Response image(String name) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Response response = new Response();
        response.contentType = "image/png";
        response.body = png.toByteArray();
        return response;
    }

    // ---- websocket vehicles ----

    /** The vehicles of one route as the websocket sends them. */
    String routeVehicles(long routeId) {
        long now = System.currentTimeMillis();
        JsonArray vehicles = new JsonArray();
        for (CityData.Position position : data.positions(now)) {
            if (position.route.id == routeId) vehicles.add(data.vehicleJson(position, now));
        }
        return gson.toJson(vehicles);
    }

    long stompPeriodMs() {
        return STOMP_PERIOD_MS;
    }
}
