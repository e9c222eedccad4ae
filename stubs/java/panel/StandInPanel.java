/*
 * Stands in for the media panel (the "player_api.php" server at media-portal.example:25461
 * that the app logs in to and loads its catalogue from). It answers
 * GET /player_api.php on 127.0.0.1:25461 from the data file stubs/panel.json: every answer is built
 * from that file and the request's username, password, action, category_id, vod_id and series_id.
 * The image addresses that the data file names are answered with a plain placeholder picture.
 * The JVM setting -Djdk.net.hosts.file=stubs/hosts points media-portal.example at 127.0.0.1.
 */
package panel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInPanel {
    public static final int PORT = 25461;
    static final String DATA_FILE = "stubs/panel.json";
    static final String PICTURE_FILE = "src/main/res/drawable/movie_placeholder.png";

    private static HttpServer server;
    private static JsonObject data;

    /** Loads the data file and starts listening; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        reload();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/player_api.php", StandInPanel::handle);
        server.createContext("/images/", StandInPanel::picture);
        server.start();
    }

    /** Re-reads the data file, dropping changes made through data(). */
    public static synchronized void reload() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** The loaded data; tests change it in place to see the app pick up new catalogue entries. */
    public static synchronized JsonObject data() {
        return data;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{}";
        } else {
            synchronized (StandInPanel.class) {
                body = answer(query(exchange.getRequestURI().getRawQuery())).toString();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An image that the data names gets the placeholder picture; any other address is not found. */
    private static void picture(HttpExchange exchange) throws IOException {
        String address = "http://media-portal.example:" + PORT + exchange.getRequestURI().getPath();
        boolean named;
        synchronized (StandInPanel.class) {
            named = data.toString().contains("\"" + address + "\"");
        }
        byte[] bytes = named ? Files.readAllBytes(Paths.get(PICTURE_FILE)) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(named ? 200 : 404, named ? bytes.length : -1);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static JsonElement answer(Map<String, String> params) {
        JsonObject account = findAccount(params.get("username"), params.get("password"));
        if (account == null) {
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            JsonObject refused = new JsonObject();
            refused.add("user_info", userInfo);
            return refused;
        }
        String action = params.get("action");
        if (action == null || action.isEmpty()) {
            return accountInfo(account);
        }
        String categoryId = params.get("category_id");
        switch (action) {
            case "get_vod_categories":
                return data.getAsJsonArray("vod_categories").deepCopy();
            case "get_series_categories":
                return data.getAsJsonArray("series_categories").deepCopy();
            case "get_vod_streams":
                return list(data.getAsJsonArray("movies"), categoryId, "info", "movie");
            case "get_series":
                return list(data.getAsJsonArray("series"), categoryId, "episodes", null);
            case "get_vod_info":
                return vodInfo(find(data.getAsJsonArray("movies"), "stream_id", params.get("vod_id")));
            case "get_series_info":
                return seriesInfo(find(data.getAsJsonArray("series"), "series_id", params.get("series_id")));
            default:
                return new JsonArray();
        }
    }

    private static JsonObject findAccount(String username, String password) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username)
                    && account.get("password").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject accountInfo(JsonObject account) {
        JsonObject serverInfo = data.getAsJsonObject("server").deepCopy();
        JsonObject userInfo = account.deepCopy();
        userInfo.addProperty("auth", 1);
        userInfo.addProperty("server_url", serverInfo.get("server_protocol").getAsString() + "://"
                + serverInfo.get("url").getAsString() + ":" + serverInfo.get("port").getAsString() + "/");
        JsonObject result = new JsonObject();
        result.add("user_info", userInfo);
        result.add("server_info", serverInfo);
        return result;
    }

    /** The items of one kind, optionally of one category, without their detail block, numbered from 1. */
    private static JsonArray list(JsonArray items, String categoryId, String detailKey, String streamType) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (categoryId != null && !categoryId.equals(text(item, "category_id"))) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("num", result.size() + 1);
            if (streamType != null) {
                entry.addProperty("stream_type", streamType);
            }
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                if (!field.getKey().equals(detailKey)) {
                    entry.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            result.add(entry);
        }
        return result;
    }

    private static JsonObject find(JsonArray items, String idKey, String id) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.get(idKey).getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject vodInfo(JsonObject movie) {
        JsonObject result = new JsonObject();
        if (movie == null) {
            return result;
        }
        result.add("info", movie.getAsJsonObject("info").deepCopy());
        JsonObject movieData = new JsonObject();
        for (String key : new String[] {"stream_id", "name", "added", "category_id", "container_extension"}) {
            movieData.add(key, movie.get(key).deepCopy());
        }
        result.add("movie_data", movieData);
        return result;
    }

    /** The series' own fields as "info" and its episodes grouped by season number. */
    private static JsonObject seriesInfo(JsonObject series) {
        JsonObject result = new JsonObject();
        if (series == null) {
            return result;
        }
        Map<String, JsonArray> seasons = new LinkedHashMap<>();
        for (JsonElement episode : series.getAsJsonArray("episodes")) {
            String season = episode.getAsJsonObject().get("season").getAsString();
            seasons.computeIfAbsent(season, key -> new JsonArray()).add(episode.deepCopy());
        }
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonArray> season : seasons.entrySet()) {
            episodes.add(season.getKey(), season.getValue());
        }
        JsonObject info = series.deepCopy();
        info.remove("episodes");
        result.add("info", info);
        // A series with no episodes is answered without the key.
        if (!seasons.isEmpty()) {
            result.add("episodes", episodes);
        }
        return result;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
