// Stand-in for the app's server (ApiConfigKt.newUrl): serves ApiService's agreement list, update config and feedback, and the agreement pages, on 127.0.0.1.
package appserver;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data comes from app-server.json beside this class. start() listens on a free port and points
 * the app's client at it through the system property palette.api.url.
 */
public final class AppServer {
    public static final String URL_PROPERTY = "palette.api.url";
    private static final String API = "/ntyyap/agmbrv/";
    private static AppServer running;

    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());

    private AppServer() throws IOException {
        try (Reader reader = new InputStreamReader(
                AppServer.class.getResourceAsStream("app-server.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API + "protocol/config/getConfig.json", this::agreements);
        server.createContext(API + "configInfo/list.json", this::config);
        server.createContext(API + "feedback/add.json", this::feedback);
        server.createContext("/agreement/", this::page);
        server.start();
    }

    /** Starts the server once and sets palette.api.url to it. */
    public static synchronized AppServer start() throws IOException {
        if (running == null) running = new AppServer();
        System.setProperty(URL_PROPERTY, running.url());
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The feedback received, oldest first. */
    public List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private void agreements(HttpExchange exchange) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("agreements")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.addProperty("protocolUrl", url() + "agreement/" + entry.remove("page").getAsString());
            list.add(entry);
        }
        reply(exchange, 200, "success", list);
    }

    private void config(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        for (JsonElement element : data.getAsJsonArray("configs")) {
            JsonObject config = element.getAsJsonObject();
            if (same(config, request, "configKey") && same(config, request, "appSource")) {
                reply(exchange, 200, "success", config);
                return;
            }
        }
        reply(exchange, 404, "no such config", null);
    }

    private void feedback(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        if (!request.has("content") || request.get("content").getAsString().trim().isEmpty()) {
            reply(exchange, 400, "content is empty", null);
            return;
        }
        feedback.add(request);
        reply(exchange, 200, "success", null);
    }

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/agreement/".length());
        for (JsonElement element : data.getAsJsonArray("agreements")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("page").getAsString().equals(name)) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + entry.get("title").getAsString()
                        + "</title></head><body><h1>" + entry.get("title").getAsString() + "</h1><p>"
                        + entry.get("text").getAsString() + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html);
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found");
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return a.has(key) && b.has(key) && a.get(key).getAsString().equals(b.get(key).getAsString());
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void reply(HttpExchange exchange, int code, String message, JsonElement payload) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", payload);
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(result));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
