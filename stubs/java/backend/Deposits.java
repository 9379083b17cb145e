/*
 * The backend stand-in's deposits: orders the app registers with a gateway, the gateways' return
 * pages, and the wallet credit once a gateway (settings mhapp.razorpay, mhapp.imb) confirms the
 * payment, or once a UPI app's payment is reported.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Deposits {
    private final BackendServer backend;

    Deposits(BackendServer backend) {
        this.backend = backend;
    }

    private JsonObject gateway(String name) {
        for (JsonElement element : backend.state.getAsJsonArray("gateways")) {
            if (text(element.getAsJsonObject(), "gateway_name").equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A deposit of the user's, pending until paid ("0" pending, "1" credited). */
    private JsonObject find(JsonObject user, String orderId) {
        for (JsonElement element : Banking.array(user, "deposits")) {
            if (text(element.getAsJsonObject(), "request_number").equals(orderId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean withinLimits(String amount) {
        JsonObject limits = backend.state.getAsJsonObject("deposit_limits");
        return amount.matches("[1-9][0-9]{0,8}") && Long.parseLong(amount) >= Long.parseLong(text(limits, "min_amt"))
                && Long.parseLong(amount) <= Long.parseLong(text(limits, "max_amt"));
    }

    private JsonObject record(JsonObject user, String orderId, String amount, String gateway) {
        JsonObject deposit = new JsonObject();
        deposit.addProperty("request_number", orderId);
        deposit.addProperty("amount", amount);
        deposit.addProperty("gateway", gateway);
        deposit.addProperty("insert_date", Banking.now());
        deposit.addProperty("request_status", "0");
        Banking.array(user, "deposits").add(deposit);
        return deposit;
    }

    private JsonObject credit(JsonObject user, JsonObject deposit) {
        long wallet = Long.parseLong(text(user, "wallet_amt")) + Long.parseLong(text(deposit, "amount"));
        user.addProperty("wallet_amt", String.valueOf(wallet));
        deposit.addProperty("request_status", "1");
        Banking.ledger(user, true, Long.parseLong(text(deposit, "amount")), "Points added by " + text(deposit, "gateway"), text(deposit, "request_number"));
        JsonObject answer = ok("Points added to your wallet");
        answer.addProperty("wallet_amt", String.valueOf(wallet));
        return answer;
    }

    /** Registers an order the app made with a gateway, so that its payment can be credited later. */
    JsonObject open(JsonObject request, String gateway) {
        return backend.signedIn(request, user -> {
            String orderId = text(request, "orderid");
            if (orderId.isEmpty() || find(user, orderId) != null || !withinLimits(text(request, "amount"))) {
                return fail("Invalid deposit request");
            }
            record(user, orderId, text(request, "amount"), gateway);
            return ok("Order created");
        });
    }

    /** A gateway payment the app reports: credited once the gateway itself shows it captured. */
    JsonObject gatewayPayment(JsonObject request) {
        return backend.signedIn(request, user -> {
            JsonObject deposit = find(user, text(request, "order_id"));
            if (deposit == null) {
                return fail("Unknown order");
            }
            if (!text(deposit, "request_status").equals("0")) {
                return fail("This order is already settled");
            }
            JsonObject razorpay = gateway("Razorpay");
            String auth = "Basic " + Base64.getEncoder().encodeToString(
                    (text(razorpay, "gatewaykey") + ":" + text(razorpay, "gatewayapi")).getBytes(StandardCharsets.UTF_8));
            JsonObject payments = fetch(System.getProperty("mhapp.razorpay") + "v1/orders/" + text(deposit, "request_number") + "/payments", auth, null);
            long paise = Long.parseLong(text(deposit, "amount")) * 100;
            for (JsonElement element : payments.has("items") ? payments.getAsJsonArray("items") : new JsonArray()) {
                JsonObject payment = element.getAsJsonObject();
                if (text(payment, "id").equals(text(request, "txn_id")) && text(payment, "status").equals("captured")
                        && payment.get("amount").getAsLong() == paise) {
                    return credit(user, deposit);
                }
            }
            return fail("Payment not received");
        });
    }

    /** A UPI app's successful payment, credited once per transaction. */
    JsonObject upiPayment(JsonObject request) {
        return backend.signedIn(request, user -> {
            String txnId = text(request, "txn_id");
            if (txnId.isEmpty() || find(user, txnId) != null || !withinLimits(text(request, "amount"))) {
                return fail("Invalid payment");
            }
            return credit(user, record(user, txnId, text(request, "amount"), "UPI"));
        });
    }

    /**
     * The gateways' pages on this server: Razorpay's is where the app posts the order to check out;
     * Imbpay's is where its payment page returns the user, and the order is credited once Imbpay
     * reports it paid.
     */
    void page(HttpExchange exchange) throws IOException {
        String gateway = exchange.getRequestURI().getPath().substring("/checkout/".length());
        String query = exchange.getRequestURI().getRawQuery();
        String message = "Checkout";
        if (gateway.equals("Imbpay") && query != null && query.startsWith("order_id=")) {
            String orderId = java.net.URLDecoder.decode(query.substring("order_id=".length()), StandardCharsets.UTF_8);
            JsonObject status = fetch(System.getProperty("mhapp.imb") + "api/check-order-status", null,
                    "user_token=" + URLEncoder.encode(text(gateway("Imbpay"), "gatewaykey"), StandardCharsets.UTF_8)
                            + "&order_id=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8));
            JsonObject result = status.has("result") ? status.getAsJsonObject("result") : new JsonObject();
            message = "Payment not received";
            synchronized (backend.state) {
                for (String mobile : backend.users().keySet()) {
                    JsonObject user = backend.users().getAsJsonObject(mobile);
                    JsonObject deposit = find(user, orderId);
                    if (deposit != null && text(deposit, "request_status").equals("0") && text(result, "txnStatus").equals("SUCCESS")
                            && text(result, "amount").equals(text(deposit, "amount"))) {
                        credit(user, deposit);
                        message = "Points added to your wallet";
                    }
                }
            }
        }
        BackendServer.sendPage(exchange, "<html><head><title>" + message + "</title></head><body>" + message + "</body></html>");
    }

    /** A gateway's JSON answer: GET with auth, or a form POST. */
    private static JsonObject fetch(String url, String auth, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (auth != null) {
                connection.setRequestProperty("Authorization", auth);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            boolean ok = connection.getResponseCode() < 400;
            String body = new String((ok ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
            return ok ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            return new JsonObject();
        }
    }
}
