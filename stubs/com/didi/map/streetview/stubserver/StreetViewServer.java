/*
 * Stand-in for the street view server (not available here): a small HTTP server on this machine
 * that the setting map_street_view_url points the app at. It keeps the panoramas it is given (id,
 * place, month taken) and answers the metadata request (/maps/api/streetview/metadata, the
 * request's location "lat,lng", size and key as a JSON body) with the nearest panorama within
 * 50 m: {"status": "OK", "date", "location": {"lat", "lng"}, "pano_id"}; with none there
 * "ZERO_RESULTS", and without a key "REQUEST_DENIED".
 */
package com.didi.map.streetview.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StreetViewServer {

    private static final double NEAR_METERS = 50;

    private final List<String[]> panoramas = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Keeps a panorama: its id, place and the month it was taken ("yyyy-MM"). */
    public void addPanorama(String panoId, double lat, double lng, String date) {
        panoramas.add(new String[]{panoId, String.valueOf(lat), String.valueOf(lng), date});
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/maps/api/streetview/metadata", this::metadata);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void metadata(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!request.has("key") || request.get("key").getAsString().isEmpty()) {
                answer.addProperty("status", "REQUEST_DENIED");
            } else {
                String[] place = request.get("location").getAsString().split(",");
                String[] nearest = nearest(Double.parseDouble(place[0].trim()), Double.parseDouble(place[1].trim()));
                if (nearest == null) {
                    answer.addProperty("status", "ZERO_RESULTS");
                } else {
                    answer.addProperty("status", "OK");
                    answer.addProperty("pano_id", nearest[0]);
                    answer.addProperty("date", nearest[3]);
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", Double.parseDouble(nearest[1]));
                    location.addProperty("lng", Double.parseDouble(nearest[2]));
                    answer.add("location", location);
                }
            }
        } catch (RuntimeException e) {
            answer.addProperty("status", "INVALID_REQUEST");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String[] nearest(double lat, double lng) {
        String[] best = null;
        double bestMeters = NEAR_METERS;
        for (String[] pano : panoramas) {
            double meters = meters(lat, lng, Double.parseDouble(pano[1]), Double.parseDouble(pano[2]));
            if (meters <= bestMeters) {
                best = pano;
                bestMeters = meters;
            }
        }
        return best;
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
