/*
 * Stand-in for the billing services the add-points screen hands the user to, which are not rebuilt
 * here: the card/UPI order gateway at the setting mhapp.razorpay (v1/orders, v1/orders/{id}/payments,
 * Basic auth with the merchant key and secret) and the payment page provider at the setting mhapp.imb
 * (api/create-order, its payment page, api/check-order-status), both on this machine's loopback.
 * Orders are created and kept, but no payment is ever captured: every attempt ends unpaid. Only a
 * test may set paid.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PaymentGateways {
    private final HttpServer server;
    private final String merchantAuth;
    private final String pageToken;
    /** Gateway orders by id: amount (paise), status and the payment attempts made on them. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    /** Payment page orders by the merchant's order id. */
    private final Map<String, JsonObject> pageOrders = new HashMap<>();
    /** Whether a payment attempt is captured; false unless a test sets it. */
    public volatile boolean paid;

    public PaymentGateways(String key, String secret, String pageToken) throws IOException {
        this.merchantAuth = "Basic " + Base64.getEncoder().encodeToString((key + ":" + secret).getBytes(StandardCharsets.UTF_8));
        this.pageToken = pageToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rzp/", this::orders);
        server.createContext("/imb/", this::pages);
        server.start();
    }

    public String razorpayUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rzp/";
    }

    public String imbUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/imb/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The user pays at the gateway's checkout for an order: one attempt, captured only when paid.
     * Returns the attempt's payment id, which the checkout page hands back as razorpay_payment_id.
     */
    public synchronized String checkout(String orderId, String method) {
        JsonObject order = orders.get(orderId);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
        // Each attempt goes straight to failed or captured and lacks fields a real gateway payment
        // carries, such as email, contact, fee and created_at; a failed one also gets no
        // error_code or error_description, which real failed payments report.
        payment.addProperty("entity", "payment");
        payment.addProperty("amount", order.get("amount").getAsLong());
        payment.addProperty("currency", "INR");
        payment.addProperty("status", paid ? "captured" : "failed");
        payment.addProperty("order_id", orderId);
        payment.addProperty("method", method);
        payment.addProperty("captured", paid);
        JsonObject acquirer = new JsonObject();
        acquirer.addProperty("rrn", paid ? String.valueOf(100000000000L + orders.size()) : null);
        payment.add("acquirer_data", acquirer);
        order.getAsJsonArray("payments").add(payment);
        order.addProperty("status", paid ? "paid" : "attempted");
        return payment.get("id").getAsString();
    }

    private synchronized void orders(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/rzp/".length());
        if (!merchantAuth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error("BAD_REQUEST_ERROR", "Authentication failed"));
            return;
        }
        if (path.equals("v1/orders") && exchange.getRequestMethod().equals("POST")) {
            JsonObject body = new JsonParser().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            long amount;
            try {
                amount = Long.parseLong(body.get("amount").getAsString());
            } catch (RuntimeException e) {
                send(exchange, 400, error("BAD_REQUEST_ERROR", "The amount must be an integer."));
                return;
            }
            if (amount < 100) {
                send(exchange, 400, error("BAD_REQUEST_ERROR", "Order amount less than minimum amount allowed"));
                return;
            }
            JsonObject order = new JsonObject();
            // The order kept and returned has only id, entity, amount, currency, status and its
            // attempts, unlike the real orders API, whose orders also carry fields such as
            // amount_paid, amount_due, receipt, attempts and created_at, none of which this stub
            // ever sets.
            order.addProperty("id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
            order.addProperty("entity", "order");
            order.addProperty("amount", amount);
            order.addProperty("currency", body.has("currency") ? body.get("currency").getAsString() : "INR");
            order.addProperty("status", "created");
            order.add("payments", new JsonArray());
            orders.put(order.get("id").getAsString(), order);
            JsonObject answer = order.deepCopy();
            answer.remove("payments");
            send(exchange, 200, answer);
            return;
        }
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[1].equals("orders") && parts[3].equals("payments") && orders.containsKey(parts[2])) {
            JsonArray items = orders.get(parts[2]).getAsJsonArray("payments");
            JsonObject answer = new JsonObject();
            answer.addProperty("entity", "collection");
            answer.addProperty("count", items.size());
            answer.add("items", items.deepCopy());
            send(exchange, 200, answer);
            return;
        }
        send(exchange, 400, error("BAD_REQUEST_ERROR", "The id provided does not exist"));
    }

    /** Creates payment page orders, shows the page (paying there when paid) and reports an order's state. */
    private synchronized void pages(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/imb/".length());
        Map<String, String> form = form(exchange.getRequestMethod().equals("POST")
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        if (path.startsWith("pay/") && pageOrders.containsKey(path.substring(4))) {
            JsonObject order = pageOrders.get(path.substring(4));
            order.addProperty("txnStatus", paid ? "SUCCESS" : "FAILED");
            String back = order.get("redirect_url").getAsString();
            exchange.getResponseHeaders().set("Location", back + (back.contains("?") ? "&" : "?") + "order_id=" + order.get("orderId").getAsString());
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        if (!pageToken.equals(form.get("user_token"))) {
            answer.addProperty("status", false);
            answer.addProperty("message", "Invalid user token");
        } else if (path.equals("api/create-order")) {
            String orderId = form.getOrDefault("order_id", "");
            if (orderId.isEmpty() || pageOrders.containsKey(orderId) || !form.getOrDefault("amount", "").matches("[1-9][0-9]*")) {
                answer.addProperty("status", false);
                answer.addProperty("message", "Invalid order");
            } else {
                JsonObject order = new JsonObject();
                order.addProperty("orderId", orderId);
                order.addProperty("amount", form.get("amount"));
                order.addProperty("redirect_url", form.getOrDefault("redirect_url", ""));
                order.addProperty("txnStatus", "PENDING");
                pageOrders.put(orderId, order);
                JsonObject result = new JsonObject();
                result.addProperty("orderId", orderId);
                result.addProperty("payment_url", imbUrl() + "pay/" + orderId);
                answer.addProperty("status", true);
                answer.addProperty("message", "Order Created Successfully");
                answer.add("result", result);
            }
        } else if (path.equals("api/check-order-status") && pageOrders.containsKey(form.get("order_id"))) {
            answer.addProperty("status", true);
            answer.addProperty("message", "Transaction status");
            answer.add("result", pageOrders.get(form.get("order_id")).deepCopy());
        } else {
            answer.addProperty("status", false);
            answer.addProperty("message", "Order not found");
        }
        send(exchange, 200, answer);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static JsonObject error(String code, String description) {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", code);
        detail.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.add("error", detail);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
