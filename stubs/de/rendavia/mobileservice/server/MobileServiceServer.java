/* STAND-IN for the ticket shop's backend (mobile service), which is not available: a small local HTTP server on 127.0.0.1 that answers the calls the app makes and keeps the requests it got. */
package de.rendavia.mobileservice.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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
    private final String signingKey;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<Long, JsonObject> subscriptions = new ConcurrentSkipListMap<>();

    /** Starts on a free port of 127.0.0.1; requests must be signed with the given key. */
    public MobileServiceServer(String signingKey) throws IOException {
        this.signingKey = signingKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Adds a subscription of the customer, in the backend's JSON form; GET subscriptions lists it. */
    public void putSubscription(String json) {
        JsonObject subscription = JsonParser.parseString(json).getAsJsonObject();
        subscriptions.put(subscription.get("id").getAsLong(), subscription);
    }

    /** Cancels an active, renewable subscription: it then runs until its renewal date. */
    private int cancelSubscription(long id) {
        JsonObject subscription = subscriptions.get(id);
        if (subscription == null || !"active".equals(subscription.get("status").getAsString())
                || !subscription.has("renewable") || !subscription.get("renewable").getAsBoolean()) {
            return 409;
        }
        subscription.addProperty("status", "cancelled");
        subscription.add("end_date", subscription.get("renewal_date"));
        return 200;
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
        String path = exchange.getRequestURI().getPath();
        byte[] answer = new byte[0];
        if (!signature(request).equals(request.headers.getFirst("X-Api-Signature"))) {
            status = 401;
        } else if (path.equals("/subscriptions") && request.method.equals("GET")) {
            JsonArray list = new JsonArray();
            subscriptions.values().forEach(list::add);
            answer = list.toString().getBytes(StandardCharsets.UTF_8);
            status = 200;
        } else if (path.matches("/subscriptions/\\d+/cancel") && request.method.equals("POST")) {
            status = cancelSubscription(Long.parseLong(path.split("/")[2]));
        } else if (path.equals("/customer/logout")) {
            // Only a logged-in customer, known by an authorization, can log out.
            status = request.headers.containsKey("Authorization") ? 200 : 401;
        } else {
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /**
     * The X-Api-Signature of a request as it arrived: over the body's signature, host, port, path
     * with the first value of each query key, then the date, content type, authorization,
     * anonymous, SSO and User-Agent headers, joined by '|'.
     */
    private String signature(Request request) {
        String[] pathQuery = request.pathAndQuery.split("\\?", 2);
        Map<String, String> firstValues = new LinkedHashMap<>();
        if (pathQuery.length > 1) {
            for (String pair : pathQuery[1].split("&")) {
                String[] keyValue = pair.split("=", 2);
                firstValues.putIfAbsent(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        StringBuilder pathAndQuery = new StringBuilder(pathQuery[0]);
        String separator = "?";
        for (Map.Entry<String, String> entry : firstValues.entrySet()) {
            pathAndQuery.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = "&";
        }
        String host = header(request, "Host");
        StringBuilder input = new StringBuilder(sign(request.body))
                .append('|').append(host, 0, Math.max(0, host.lastIndexOf(':')))
                .append('|').append(host.substring(host.lastIndexOf(':') + 1))
                .append('|').append(pathAndQuery);
        for (String name : new String[]{"X-Eos-Date", "Content-Type", "Authorization", "X-TICKeos-Anonymous", "X-EOS-SSO", "User-Agent"}) {
            input.append('|').append(header(request, name));
        }
        return sign(input.toString());
    }

    private static String header(Request request, String name) {
        String value = request.headers.getFirst(name);
        return value == null ? "" : value;
    }

    /** HMAC-SHA256 with the signing key, in Base64. */
    private String sign(String input) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(input.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
