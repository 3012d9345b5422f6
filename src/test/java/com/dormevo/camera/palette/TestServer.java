package com.dormevo.camera.palette;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Shared by the tests of the pieces that call a server: an HTTP server on 127.0.0.1 at a free port. */
public final class TestServer implements AutoCloseable {
    private final HttpServer server;

    /** Each request goes to handler, which answers with reply. */
    public TestServer(HttpHandler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
    }

    /** Each request is answered 200 with body. */
    public TestServer(String body) throws IOException {
        this(exchange -> reply(exchange, 200, body));
    }

    /** This server's address, then path. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Sends code and body (UTF-8) and ends the exchange. */
    public static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
