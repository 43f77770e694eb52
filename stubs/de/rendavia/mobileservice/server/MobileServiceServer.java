/* STAND-IN for the ticket shop's backend (mobile service), which is not available: a small local HTTP server on 127.0.0.1 that answers the calls the app makes and keeps the requests it got. */
package de.rendavia.mobileservice.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileServiceServer implements AutoCloseable {
    /** A request as it arrived: method, path with query, headers and body. */
    public static final class Request {
        public final String method;
        public final String pathAndQuery;
        public final Headers headers;
        public final String body;

        Request(String method, String pathAndQuery, Headers headers, String body) {
            this.method = method;
            this.pathAndQuery = pathAndQuery;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Starts on a free port of 127.0.0.1. */
    public MobileServiceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<Request> getRequests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders(), body);
        requests.add(request);
        int status;
        if (exchange.getRequestURI().getPath().equals("/customer/logout")) {
            // Only a logged-in customer, known by an authorization, can log out.
            status = request.headers.containsKey("Authorization") ? 200 : 401;
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, -1);
        OutputStream out = exchange.getResponseBody();
        out.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
