/*
 * Stand-in for the shul API server (stubs/), which can't be had here. A small HTTP server on this
 * machine, at the address of the app's api_server_url setting, serving from shuls.json beside it
 * (made-up shuls):
 *   GET /shuls?lat=..&lng=..  the shuls within RADIUS_METRES of the point, nearest first, each
 *                             with its distance in metres and its location as a GeoJSON point;
 *   GET /shuls/{id}           one shul's details.
 * Bad parameters get 400 and unknown paths or ids 404. The tests and the start run it.
 */
package shulserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShulServer {

    public static final File DATA = new File("stubs/server/shuls.json");
    static final double RADIUS_METRES = 10000;
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private final HttpServer mServer;
    private final List<JsonObject> mShuls = new ArrayList<>();
    private final AtomicInteger mRequests = new AtomicInteger();

    /** Starts serving at url, e.g. http://127.0.0.1:18731/. */
    public ShulServer(String url, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement shul : JsonParser.parseReader(reader).getAsJsonArray()) {
                mShuls.add(shul.getAsJsonObject());
            }
        }
        URI uri = URI.create(url);
        mServer = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        mServer.createContext("/shuls", this::handle);
        mServer.start();
    }

    /** The number of requests served so far. */
    public int getRequestCount() {
        return mRequests.get();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        mRequests.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"GET only\"}");
            } else if (path.equals("/shuls") || path.equals("/shuls/")) {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                double lat = Double.parseDouble(query.get("lat"));
                double lng = Double.parseDouble(query.get("lng"));
                if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                    throw new NumberFormatException("out of range");
                }
                send(exchange, 200, nearby(lat, lng).toString());
            } else {
                JsonObject shul = findById(Integer.parseInt(path.substring("/shuls/".length())));
                if (shul == null) {
                    send(exchange, 404, "{\"error\":\"no such shul\"}");
                } else {
                    send(exchange, 200, shul.toString());
                }
            }
        } catch (NullPointerException | NumberFormatException | StringIndexOutOfBoundsException e) {
            send(exchange, path.startsWith("/shuls/") ? 404 : 400, "{\"error\":\"bad request\"}");
        }
    }

    private JsonArray nearby(double lat, double lng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shul : mShuls) {
            double shulLat = shul.get("lat").getAsDouble();
            double shulLng = shul.get("lng").getAsDouble();
            double distance = distanceMetres(lat, lng, shulLat, shulLng);
            if (distance <= RADIUS_METRES) {
                JsonArray coordinates = new JsonArray();
                coordinates.add(shulLng);
                coordinates.add(shulLat);
                JsonObject location = new JsonObject();
                location.addProperty("type", "Point");
                location.add("coordinates", coordinates);
                JsonObject item = new JsonObject();
                item.add("id", shul.get("id"));
                item.add("name", shul.get("name"));
                item.add("formatted_address", shul.get("formatted_address"));
                item.add("location", location);
                item.addProperty("distance", distance);
                item.add("shul_nusach", shul.get("shul_nusach"));
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return result;
    }

    private JsonObject findById(int id) {
        for (JsonObject shul : mShuls) {
            if (shul.get("id").getAsInt() == id) {
                return shul;
            }
        }
        return null;
    }

    /** Great-circle distance by the haversine formula. */
    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(java.net.URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            java.net.URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
