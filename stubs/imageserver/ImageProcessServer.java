// Stand-in for the image-process AI service (ApiConfigKt.bd_api): issues access tokens and answers each of the six image endpoints with the sent picture changed pixel by pixel, on 127.0.0.1.
package imageserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

/**
 * start() listens on a free port and points the client at it through the system property
 * palette.image.url, read where the app chooses the image-process host, and gives the client its
 * id and secret the same way (palette.bd.ak, palette.bd.sk). Tokens go to the client that sends
 * grant_type=client_credentials with that id and secret; the image endpoints want one of them as
 * access_token and a base64 picture as image, and reply {image, log_id} with the changed picture
 * as base64 PNG, or {error_code, error_msg}.
 */
public final class ImageProcessServer {
    public static final String URL_PROPERTY = "palette.image.url";
    private static final String CLIENT_ID = UUID.randomUUID().toString();
    private static final String CLIENT_SECRET = UUID.randomUUID().toString();
    private static final String API = "/rest/2.0/image-process/v1/";
    private static ImageProcessServer running;

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong logId = new AtomicLong(1);

    private ImageProcessServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/2.0/token", this::token);
        // Per channel (0xAARRGGBB split into r, g, b): each endpoint's own plain change.
        effect("colourize", v -> Math.min(255, v + 40));
        effect("image_quality_enhance", v -> Math.min(255, v * 11 / 10));
        effect("dehaze", v -> Math.max(0, Math.min(255, (v - 32) * 5 / 4)));
        effect("contrast_enhance", v -> Math.max(0, Math.min(255, (v - 128) * 3 / 2 + 128)));
        effect("selfie_anime", v -> v / 64 * 85);
        effect("style_trans", v -> 255 - v);
        server.start();
    }

    /** Starts the server once and sets palette.image.url to it, palette.bd.ak and palette.bd.sk to its client. */
    public static synchronized ImageProcessServer start() throws IOException {
        if (running == null) running = new ImageProcessServer();
        System.setProperty(URL_PROPERTY, running.url());
        System.setProperty("palette.bd.ak", CLIENT_ID);
        System.setProperty("palette.bd.sk", CLIENT_SECRET);
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void effect(String name, IntUnaryOperator channel) {
        server.createContext(API + name, exchange -> {
            Map<String, String> form = form(exchange);
            JsonObject reply = new JsonObject();
            BufferedImage picture = null;
            if (!tokens.contains(String.valueOf(form.get("access_token")))) {
                reply.addProperty("error_code", 110);
                reply.addProperty("error_msg", "Access token invalid or no longer valid");
            } else if ((picture = decode(form.get("image"))) == null) {
                reply.addProperty("error_code", 216201);
                reply.addProperty("error_msg", "image format error");
            } else {
                for (int y = 0; y < picture.getHeight(); y++) {
                    for (int x = 0; x < picture.getWidth(); x++) {
                        int argb = picture.getRGB(x, y);
                        int r = channel.applyAsInt(argb >> 16 & 0xff);
                        int g = channel.applyAsInt(argb >> 8 & 0xff);
                        int b = channel.applyAsInt(argb & 0xff);
                        picture.setRGB(x, y, 0xff000000 | r << 16 | g << 8 | b);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(picture, "png", png);
                reply.addProperty("log_id", logId.getAndIncrement());
                reply.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
            }
            send(exchange, reply);
        });
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject reply = new JsonObject();
        if (!"client_credentials".equals(form.get("grant_type"))
                || !CLIENT_ID.equals(form.get("client_id")) || !CLIENT_SECRET.equals(form.get("client_secret"))) {
            reply.addProperty("error", "invalid_client");
            reply.addProperty("error_description", "unknown client id");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", 2592000);
        }
        send(exchange, reply);
    }

    private static BufferedImage decode(String base64) {
        try {
            BufferedImage read = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (read == null) return null;
            BufferedImage rgb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(read, 0, 0, null);
            return rgb;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The query's and the url-encoded body's fields. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
