package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server data: the city of the data file (routes, stops, news, photos, team,
 * weather) and its vehicles, which move along their routes' points as time passes. Everything the
 * server answers is computed from here; what the app sends (photos, feedback, tokens, states) is kept.
 */
final class CityData {

    static final class Stop {
        long id;
        String tracker_id;
        String name;
        double lat;
        double lng;
    }

    static final class Route {
        long id;
        String tracker_id;
        String name;
        int name_numeric;
        String type;
        String work_start;
        String work_end;
        double price;
        double[][] points;
        long[] stops;
    }

    static final class VehicleDef {
        long id;
        long route_id;
        String inventory_number;
        int dir;
        double offset;
        double speed;
        boolean lowrider;
        boolean cooler;
    }

    static final class News {
        String id;
        String date;
        String title;
        String preview;
        String text;
        List<String> images;
        boolean fresh;
    }

    static final class Photo {
        String id;
        String type;
        String number;
        String date;
        String name;
        String email;
        String title;
        String image;
        boolean forReview;
    }

    static final class Member {
        String name;
        String label;
        String avatar;
        String url;
    }

    static final class Weather {
        long temp;
        String text;
        String icon;
    }

    static final class File {
        String city;
        String updated;
        List<Stop> stops;
        List<Route> routes;
        List<VehicleDef> vehicles;
        List<News> news;
        List<Photo> photos;
        List<Member> team;
        List<Member> thanks;
        Weather weather;
    }

    /** A vehicle's place at one moment. */
    static final class Position {
        final VehicleDef vehicle;
        final Route route;
        final double lat;
        final double lng;
        final double azimuth;
        final double distance;
        final double length;

        Position(VehicleDef vehicle, Route route, double lat, double lng, double azimuth, double distance, double length) {
            this.vehicle = vehicle;
            this.route = route;
            this.lat = lat;
            this.lng = lng;
            this.azimuth = azimuth;
            this.distance = distance;
            this.length = length;
        }
    }

    final File file;
    final Instant updated;
    final long startMillis = System.currentTimeMillis();
    final List<Photo> photos;
    final List<Object> feedback = new CopyOnWriteArrayList<>();
    final List<String> tokens = new CopyOnWriteArrayList<>();
    final List<Object> uploadedStates = new CopyOnWriteArrayList<>();

    private CityData(File file) {
        this.file = file;
        this.updated = Instant.parse(file.updated);
        this.photos = new CopyOnWriteArrayList<>(file.photos);
    }

    static CityData load(String resource) {
        try (InputStreamReader reader = new InputStreamReader(
                CityData.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new CityData(new Gson().fromJson(reader, File.class));
        } catch (Exception e) {
            throw new IllegalStateException("Can't read " + resource, e);
        }
    }

    Route route(long id) {
        for (Route route : file.routes) {
            if (route.id == id) return route;
        }
        return null;
    }

    Stop stop(long id) {
        for (Stop stop : file.stops) {
            if (stop.id == id) return stop;
        }
        return null;
    }

    Stop stopByTrackerId(String trackerId) {
        for (Stop stop : file.stops) {
            if (stop.tracker_id.equals(trackerId)) return stop;
        }
        return null;
    }

    // ---- geometry: a route's points in one direction, as a polyline in metres ----

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double y = Math.sin(Math.toRadians(lng2 - lng1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng1));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double[][] points(Route route, int dir) {
        double[][] points = route.points.clone();
        if (dir == 1) {
            for (int i = 0; i < points.length / 2; i++) {
                double[] p = points[i];
                points[i] = points[points.length - 1 - i];
                points[points.length - 1 - i] = p;
            }
        }
        return points;
    }

    static double length(double[][] points) {
        double length = 0;
        for (int i = 1; i < points.length; i++) {
            length += distance(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]);
        }
        return length;
    }

    long[] stops(Route route, int dir) {
        long[] stops = route.stops.clone();
        if (dir == 1) {
            for (int i = 0; i < stops.length / 2; i++) {
                long s = stops[i];
                stops[i] = stops[stops.length - 1 - i];
                stops[stops.length - 1 - i] = s;
            }
        }
        return stops;
    }

    static boolean serves(Route route, Stop stop) {
        for (long id : route.stops) {
            if (id == stop.id) return true;
        }
        return false;
    }

    /** Distance along the polyline of the vertex nearest to the stop. */
    double distanceAlong(double[][] points, Stop stop) {
        double along = 0;
        double best = Double.MAX_VALUE;
        double result = 0;
        for (int i = 0; i < points.length; i++) {
            if (i > 0) along += distance(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]);
            double d = distance(points[i][0], points[i][1], stop.lat, stop.lng);
            if (d < best) {
                best = d;
                result = along;
            }
        }
        return result;
    }

    Position position(VehicleDef vehicle, long now) {
        Route route = route(vehicle.route_id);
        double[][] points = points(route, vehicle.dir);
        double length = length(points);
        double metresPerSecond = vehicle.speed / 3.6;
        double distance = (vehicle.offset * length + metresPerSecond * (now - startMillis) / 1000.0) % length;
        double walked = 0;
        for (int i = 1; i < points.length; i++) {
            double segment = distance(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]);
            if (walked + segment >= distance || i == points.length - 1) {
                double f = segment == 0 ? 0 : Math.min(1, (distance - walked) / segment);
                double lat = points[i - 1][0] + (points[i][0] - points[i - 1][0]) * f;
                double lng = points[i - 1][1] + (points[i][1] - points[i - 1][1]) * f;
                return new Position(vehicle, route, lat, lng,
                        bearing(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]), distance, length);
            }
            walked += segment;
        }
        return new Position(vehicle, route, points[0][0], points[0][1], 0, 0, length);
    }

    List<Position> positions(long now) {
        List<Position> positions = new ArrayList<>();
        for (VehicleDef vehicle : file.vehicles) positions.add(position(vehicle, now));
        return positions;
    }

    /** The next stop ahead of a vehicle in its direction. */
    Stop nextStop(Position position) {
        double[][] points = points(position.route, position.vehicle.dir);
        Stop next = null;
        double nearest = Double.MAX_VALUE;
        for (long id : stops(position.route, position.vehicle.dir)) {
            Stop stop = stop(id);
            double ahead = (distanceAlong(points, stop) - position.distance + position.length) % position.length;
            if (ahead < nearest) {
                nearest = ahead;
                next = stop;
            }
        }
        return next;
    }

    // ---- JSON in the app's model names ----

    JsonObject routeJson(Route route) {
        JsonObject json = new JsonObject();
        json.addProperty("id", route.id);
        json.addProperty("tracker_id", route.tracker_id);
        json.addProperty("name", route.name);
        json.addProperty("name_numeric", route.name_numeric);
        json.addProperty("type", route.type);
        JsonArray points = new JsonArray();
        for (double[] p : route.points) {
            JsonArray point = new JsonArray();
            point.add(p[0]);
            point.add(p[1]);
            points.add(point);
        }
        json.add("points", points);
        json.addProperty("length_forward", Math.round(length(points(route, 0))) / 1000.0);
        json.addProperty("length_backward", Math.round(length(points(route, 1))) / 1000.0);
        json.addProperty("work_start", route.work_start);
        json.addProperty("work_end", route.work_end);
        json.add("stops_forward", ids(stops(route, 0)));
        json.add("stops_backward", ids(stops(route, 1)));
        long[] forward = stops(route, 0);
        json.addProperty("description", stop(forward[0]).name + " - " + stop(forward[forward.length - 1]).name);
        json.addProperty("price", route.price);
        return json;
    }

    private static JsonArray ids(long[] ids) {
        JsonArray array = new JsonArray();
        for (long id : ids) array.add(id);
        return array;
    }

    JsonObject stopJson(Stop stop) {
        JsonObject json = new JsonObject();
        json.addProperty("id", stop.id);
        json.addProperty("tracker_id", stop.tracker_id);
        json.addProperty("name", stop.name);
        json.addProperty("lat", stop.lat);
        json.addProperty("lng", stop.lng);
        JsonArray routes = new JsonArray();
        for (Route route : file.routes) {
            if (serves(route, stop)) routes.add(route.id);
        }
        json.add("routes", routes);
        return json;
    }

    JsonObject vehicleJson(Position position, long now) {
        JsonObject json = new JsonObject();
        json.addProperty("id", position.vehicle.id);
        json.addProperty("lat", position.lat);
        json.addProperty("lng", position.lng);
        json.addProperty("speed", position.vehicle.speed);
        json.addProperty("azimut", position.azimuth);
        json.addProperty("inventory_number", position.vehicle.inventory_number);
        json.addProperty("ts", String.valueOf(now));
        json.addProperty("route_id", position.route.id);
        json.addProperty("route_number", position.route.name_numeric);
        json.addProperty("route_name", position.route.name);
        json.addProperty("type", position.route.type);
        json.addProperty("dir", position.vehicle.dir);
        Stop next = nextStop(position);
        if (next != null) json.addProperty("stop_id", next.tracker_id);
        json.addProperty("lowrider", position.vehicle.lowrider);
        json.addProperty("cooler", position.vehicle.cooler);
        return json;
    }

    /** The tracker feed's form of a vehicle (the app's VehicleOut). */
    JsonObject vehicleOutJson(Position position, long now) {
        JsonObject json = new JsonObject();
        json.addProperty("id", position.vehicle.id);
        json.addProperty("route", position.route.name);
        json.addProperty("plate", position.vehicle.inventory_number);
        json.addProperty("lat", position.lat);
        json.addProperty("lon", position.lng);
        json.addProperty("speed", position.vehicle.speed);
        json.addProperty("azimuth", position.azimuth);
        json.addProperty("time", String.valueOf(now));
        json.addProperty("type", position.route.type);
        json.addProperty("accessibility", position.vehicle.lowrider);
        return json;
    }

    /** Arrivals at a stop: each vehicle on a route through it, with its distance and time to it. */
    JsonArray trips(Stop stop, long now) {
        JsonArray trips = new JsonArray();
        for (Position position : positions(now)) {
            if (!serves(position.route, stop)) continue;
            double[][] points = points(position.route, position.vehicle.dir);
            double ahead = (distanceAlong(points, stop) - position.distance + position.length) % position.length;
            JsonObject time = new JsonObject();
            time.addProperty("dist", Math.round(ahead) / 1000.0);
            time.addProperty("eta", Math.round(ahead / (position.vehicle.speed / 3.6)));
            time.addProperty("type", "NORMAL");
            JsonArray times = new JsonArray();
            times.add(time);
            JsonObject trip = new JsonObject();
            trip.addProperty("id", position.route.id + "-" + position.vehicle.id);
            trip.addProperty("dir", position.vehicle.dir);
            trip.addProperty("type", position.route.type);
            trip.addProperty("route_number", position.route.name_numeric);
            trip.addProperty("route_name", position.route.name);
            trip.add("stop", stopJson(stop));
            trip.add("vehicle", vehicleJson(position, now));
            trip.add("times", times);
            trips.add(trip);
        }
        return trips;
    }

    JsonObject newsJson(News news, String imageBase) {
        JsonObject json = new JsonObject();
        json.addProperty("id", news.id);
        json.addProperty("date", news.date);
        json.addProperty("title", news.title);
        json.addProperty("preview", news.preview);
        json.addProperty("text", news.text);
        JsonArray images = new JsonArray();
        for (String image : news.images) images.add(imageBase + image);
        json.addProperty("image", news.images.isEmpty() ? null : imageBase + news.images.get(0));
        json.add("images", images);
        json.addProperty("url", "https://city-transit.example/news/" + news.id);
        json.addProperty("is_fresh", news.fresh);
        return json;
    }

    JsonObject photoJson(Photo photo, String imageBase) {
        JsonObject json = new JsonObject();
        json.addProperty("id", photo.id);
        json.addProperty("type", photo.type);
        json.addProperty("number", photo.number);
        json.addProperty("date", photo.date);
        json.addProperty("name", photo.name);
        json.addProperty("email", photo.email);
        json.addProperty("title", photo.title);
        json.addProperty("image", imageBase + photo.image);
        return json;
    }

    /** One entry per vehicle number of that type: its approved photos and those waiting for review. */
    List<JsonObject> photoRoutes(String type, String imageBase) {
        Map<String, JsonObject> byNumber = new LinkedHashMap<>();
        for (Photo photo : photos) {
            if (!photo.type.equals(type)) continue;
            JsonObject json = byNumber.computeIfAbsent(photo.number, number -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", number);
                o.addProperty("type", type);
                o.addProperty("count", 0);
                o.addProperty("for_review", 0);
                return o;
            });
            String counter = photo.forReview ? "for_review" : "count";
            json.addProperty(counter, json.get(counter).getAsInt() + 1);
            if (!photo.forReview && !json.has("image")) json.addProperty("image", imageBase + photo.image);
        }
        return new ArrayList<>(byNumber.values());
    }

    JsonObject memberJson(Member member, String imageBase) {
        JsonObject json = new JsonObject();
        json.addProperty("name", member.name);
        json.addProperty("label", member.label);
        json.addProperty("avatar", imageBase + member.avatar);
        json.addProperty("url", member.url);
        return json;
    }

    static String today() {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        format.setTimeZone(TimeZone.getTimeZone("Europe/Kiev"));
        return format.format(new Date());
    }
}
