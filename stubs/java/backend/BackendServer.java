/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the ApiService endpoints under /api/v3/. It keeps its state in
 * memory, seeded from backend/seed.json, computes each answer from what it is sent, and refuses a
 * request whose X-Signature is not the HMAC-SHA256 of X-Timestamp followed by the body, keyed with
 * the shared secret (setting MHAPP_SECRET, as the stand-in native-lib reads it).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    private final HttpServer server;
    private final String secret;
    /** The backend's state: what the seed file gave and what requests have changed since. */
    public final JsonObject state;
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();

    public BackendServer(int port, String secret) throws IOException {
        this.secret = secret;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        endpoints.put("api_get_appkey", this::appKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v3/", this::handle);
        server.start();
    }

    /** The base URL that app.network2.ApiClient takes from the setting mhapp.backend. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/v3/".length());
        byte[] body = readAll(exchange.getRequestBody());
        String timestamp = exchange.getRequestHeaders().getFirst("X-Timestamp");
        String signature = exchange.getRequestHeaders().getFirst("X-Signature");
        Function<JsonObject, JsonObject> handler = endpoints.get(endpoint);
        int code = 200;
        JsonObject answer;
        if (handler == null) {
            code = 404;
            answer = fail("Unknown endpoint " + endpoint);
        } else if (timestamp == null || signature == null || !MessageDigest.isEqual(
                sign(timestamp, body).getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII))) {
            code = 401;
            answer = fail("Invalid signature");
        } else {
            JsonObject request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (state) {
                answer = handler.apply(request);
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String sign(String timestamp, byte[] body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            mac.update(timestamp.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "true");
        answer.addProperty("msg", msg);
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "false");
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject appKey(JsonObject request) {
        JsonObject answer = ok("App key");
        answer.addProperty("app_key", state.get("app_key").getAsString());
        return answer;
    }
}
