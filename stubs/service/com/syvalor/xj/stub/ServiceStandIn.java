// Stand-in for the app's online service (geocoding, weather, places, resource packages, heartbeat).
package com.syvalor.xj.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1:8765 that answers from the request and the tab files in
 * stubs/service/data (paths relative to the project root):
 * geocode?latlng=LAT,LON&language=L  nearest city within 100 km, names in zh or en;
 * weather?lat=&lon=                  nearest station within 300 km as current_observation;
 * places?lat=&lon=&radius=&type=     places of that type within radius metres, nearest first;
 * resource?key=K                     the items of package K, image URLs on this server;
 * image/NAME                         an image file; heartbeat?package=&version= recorded.
 * The running server and the beats are kept in the system properties, so the server is one per
 * JVM even when test class loaders load this class more than once.
 */
public class ServiceStandIn {

    public static final int PORT = 8765;
    static final File DATA = new File("stubs/service/data");
    static final String SERVER = "ServiceStandIn.server";
    static final String BEATS = "ServiceStandIn.beats";

    public static void main(String[] args) throws IOException {
        start();
    }

    public static synchronized void start() throws IOException {
        if (System.getProperties().get(SERVER) != null) {
            return;
        }
        final List<String[]> cities = read("cities.tsv");
        final List<String[]> stations = read("stations.tsv");
        final List<String[]> places = read("places.tsv");
        final List<String[]> resources = read("resources.tsv");
        final List<String> beats = heartbeats();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/geocode", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = query(ex);
                String[] latlng = q.containsKey("latlng") ? q.get("latlng").split(",") : new String[0];
                double lat = latlng.length == 2 ? number(latlng[0]) : Double.NaN;
                double lon = latlng.length == 2 ? number(latlng[1]) : Double.NaN;
                if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
                    json(ex, "{\"status\":\"INVALID_REQUEST\",\"error_message\":\"latlng must be LAT,LON\"}");
                    return;
                }
                String[] c = nearest(cities, 4, lat, lon, 100);
                if (c == null) {
                    json(ex, "{\"status\":\"ZERO_RESULTS\",\"results\":[]}");
                    return;
                }
                boolean zh = "zh".equals(q.get("language"));
                json(ex, "{\"status\":\"OK\",\"results\":[{\"city\":" + str(zh ? c[1] : c[0]) + ",\"country\":"
                        + str(zh ? c[3] : c[2]) + ",\"lat\":" + c[4] + ",\"lng\":" + c[5] + "}]}");
            }
        });
        server.createContext("/weather", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = query(ex);
                String[] s = nearest(stations, 1, number(q.get("lat")), number(q.get("lon")), 300);
                if (s == null) {
                    json(ex, "{\"response\":{\"error\":{\"type\":\"querynotfound\","
                            + "\"description\":\"No weather station near this point\"}}}");
                    return;
                }
                double c = Double.parseDouble(s[3]);
                json(ex, "{\"current_observation\":{\"station_id\":" + str(s[0]) + ",\"temp_c\":" + c
                        + ",\"temp_f\":" + Math.round((c * 9 / 5 + 32) * 10) / 10.0 + ",\"weather\":" + str(s[4])
                        + ",\"icon\":" + str(s[5]) + ",\"relative_humidity\":" + str(s[6])
                        + ",\"precip_today_metric\":" + str(s[7]) + ",\"UV\":" + str(s[8]) + ",\"wind_kph\":" + s[9]
                        + "}}");
            }
        });
        server.createContext("/places", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = query(ex);
                final double lat = number(q.get("lat"));
                final double lon = number(q.get("lon"));
                double radius = q.containsKey("radius") ? number(q.get("radius")) : 1000;
                List<String[]> found = new ArrayList<String[]>();
                for (String[] p : places) {
                    if ((!q.containsKey("type") || p[5].equals(q.get("type")))
                            && km(lat, lon, p, 3) * 1000 <= radius) {
                        found.add(p);
                    }
                }
                Collections.sort(found, (a, b) -> Double.compare(km(lat, lon, a, 3), km(lat, lon, b, 3)));
                StringBuilder sb = new StringBuilder("{\"status\":\"" + (found.isEmpty() ? "ZERO_RESULTS" : "OK")
                        + "\",\"results\":[");
                for (String[] p : found) {
                    sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append("{\"name\":").append(str(p[0]))
                            .append(",\"address\":").append(str(p[1])).append(",\"rating\":").append(p[2])
                            .append(",\"lat\":").append(p[3]).append(",\"lng\":").append(p[4]).append("}");
                }
                json(ex, sb.append("]}").toString());
            }
        });
        server.createContext("/resource", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String key = query(ex).get("key");
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/image/";
                StringBuilder items = new StringBuilder();
                String clickable = null;
                for (String[] r : resources) {
                    if (r[0].equals(key)) {
                        clickable = r[1];
                        items.append(items.length() == 0 ? "" : ",").append("{\"type\":").append(str(r[2]))
                                .append(",\"text\":").append(str(r[3])).append(",\"icon\":").append(str(base + r[4]))
                                .append(",\"image\":").append(str(base + r[5])).append("}");
                    }
                }
                if (clickable == null) {
                    send(ex, 404, "application/json", "{\"error\":\"no such resource\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                json(ex, "{\"key\":" + str(key) + ",\"clickable\":" + clickable + ",\"items\":[" + items + "]}");
            }
        });
        server.createContext("/image/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String name = ex.getRequestURI().getPath().substring("/image/".length());
                File f = new File(new File(DATA, "images"), name);
                if (name.contains("/") || !f.isFile()) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
            }
        });
        server.createContext("/heartbeat", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = query(ex);
                beats.add(q.get("package") + " " + q.get("version"));
                json(ex, "{\"status\":\"OK\"}");
            }
        });
        server.start();
        System.getProperties().put(SERVER, server);
    }

    public static synchronized void stop() {
        HttpServer server = (HttpServer) System.getProperties().remove(SERVER);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The heartbeats received, each "package version".
     */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> heartbeats() {
        if (System.getProperties().get(BEATS) == null) {
            System.getProperties().put(BEATS, Collections.synchronizedList(new ArrayList<String>()));
        }
        return (List<String>) System.getProperties().get(BEATS);
    }

    static List<String[]> read(String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(DATA, name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km from (lat, lon) to the row's point at columns col, col + 1. */
    static double km(double lat, double lon, String[] row, int col) {
        double lat2 = Math.toRadians(Double.parseDouble(row[col]));
        double lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(row[col + 1]) - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The row nearest to (lat, lon) within maxKm, or null. */
    static String[] nearest(List<String[]> rows, int col, double lat, double lon, double maxKm) {
        String[] best = null;
        double bestKm = maxKm;
        for (String[] r : rows) {
            double d = km(lat, lon, r, col);
            if (d <= bestKm) {
                best = r;
                bestKm = d;
            }
        }
        return best;
    }

    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
