/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the ApiService endpoints under /api/v3/. It keeps its state in
 * memory, seeded from backend/seed.json, computes each answer from what it is sent, and refuses a
 * request whose X-Signature is not the HMAC-SHA256 of X-Timestamp followed by the body, keyed with
 * the shared secret (setting MHAPP_SECRET, as the stand-in native-lib reads it).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every API call goes through handle, which checks in turn the route, the broken table, the
 * X-Signature and the app key, then runs the route's function with the state lock held. Those
 * functions read and change the state JSON in place, so a change made by one request, such as a
 * charged wallet, is what the next request sees.
 */
public final class BackendServer {
    private final HttpServer server;
    private final String secret;
    /** The backend's state: what the seed file gave and what requests have changed since. */
    public final JsonObject state;
    /**
     * Keyed by the path after /api/v3/, each function takes the parsed request body and returns
     * the JSON answer; filled once in the constructor and afterwards only read by handle.
     */
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();
    /** The OTP last sent to each mobile number. */
    private final Map<String, String> otps = new HashMap<>();
    /**
     * One source serves OTPs, session tokens and ticket numbers.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Field initializers run before the constructor body, so state is still unassigned while these
     * two are built with this server.
     */
    private final Deposits deposits = new Deposits(this);
    private final Banking banking = new Banking(this);
    /** Endpoints that answer as a broken server does, with this HTTP status and body; tests set them. */
    public final Map<String, Map.Entry<Integer, JsonObject>> broken = new ConcurrentHashMap<>();

    public BackendServer(int port, String secret) throws IOException {
        this.secret = secret;
        // The seed is read from the classpath; a missing resource gives a null stream, which the
        // InputStreamReader constructor rejects with a NullPointerException.
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Only api_get_appkey is answered without the app key; handle refuses every other route
        // below until the request carries the key this one hands out.
        endpoints.put("api_get_appkey", this::appKey);
        endpoints.put("api-mobile-check", this::mobileCheck);
        endpoints.put("api-otp-sent", this::sendOtp);
        endpoints.put("api-recover-account", this::recoverAccount);
        endpoints.put("api-user-registration", this::register);
        endpoints.put("api_refresh_token", this::refreshToken);
        endpoints.put("api-check-security-pin", this::checkPin);
        endpoints.put("api-get-dashboard-data", this::dashboard);
        // copy puts the seed's own contact elements into the answer rather than copies, while list
        // deep-copies the arrays it is given.
        endpoints.put("api-get-contact-details", r -> copy(ok("Contact"), state.getAsJsonObject("contact")));
        endpoints.put("api-support-app", r -> list(ok("Support"), "support_data", state.getAsJsonArray("support")));
        endpoints.put("api-get-notice", r -> list(ok("Notices"), "notices", state.getAsJsonArray("notices")));
        endpoints.put("api-user-wallet-balance", this::wallet);
        endpoints.put("api-user-chat-app", this::ticket);
        endpoints.put("api-create-ticket-chat", this::createTicket);
        endpoints.put("api-check-game-status", this::gameStatus);
        endpoints.put("api-get-current-date", this::bidLimits);
        endpoints.put("api-submit-bid_update", this::submitBids);
        endpoints.put("api-bid-history-data-filter", this::bidHistory);
        endpoints.put("api-get-result-date", r -> resultsOfDate("markets", "results", r));
        endpoints.put("api-starline-game", r -> slots("starline", "web_starline_chart_url"));
        endpoints.put("api-check-starline-game-status", r -> slotStatus("starline", r));
        endpoints.put("api-starline-submit-bid-update", r -> submitSlotBids("starline", r));
        endpoints.put("api-starline-bid-history-datafilter", r -> slotHistory("starline", r));
        endpoints.put("api-starline-result-data", r -> resultsOfDate("starline", "starline_results", r));
        endpoints.put("api-game-rates", this::rates);
        endpoints.put("api-galidisswar-game", r -> slots("jackpot", "web_galidisswar_chart_url"));
        endpoints.put("api-check-galidisswar-game-status", r -> slotStatus("jackpot", r));
        endpoints.put("api-galidisswar-submit-bid-update", r -> submitSlotBids("jackpot", r));
        endpoints.put("api-galidisswar-bid-history-datafilter", r -> slotHistory("jackpot", r));
        endpoints.put("api-kingjackpot-result-data", r -> resultsOfDate("jackpot", "jackpot_results", r));
        // The Starline and Galidisswar rate routes run the same function as api-game-rates, so all
        // three answer with the one game_rates entry of the seed.
        endpoints.put("api-starline-game-rates", this::rates);
        endpoints.put("api-galidisswar-game-rates", this::rates);
        endpoints.put("api-admin-bank-details", r -> list(ok("Bank details"), "bank_details", state.getAsJsonArray("admin_bank")));
        endpoints.put("api-paymentgatewy-details", this::gateways);
        endpoints.put("api-last-fund-request-detail", r -> copy(ok("Deposit limits"), state.getAsJsonObject("deposit_limits")));
        endpoints.put("api-get-howto-play", r -> copy(ok("How to play"), state.getAsJsonObject("how_to_play")));
        // Both order routes go to the same Deposits method, told apart only by the gateway name
        // passed with the request.
        endpoints.put("api-add-money-createorder-rzpay", r -> deposits.open(r, "Razorpay"));
        endpoints.put("api-add-money-createorder-imb", r -> deposits.open(r, "Imbpay"));
        endpoints.put("api-add-money-updateorder-rzpay", deposits::gatewayPayment);
        endpoints.put("api-add-money-via-upi", deposits::upiPayment);
        endpoints.put("api-updatenotification-setting", this::notificationSetting);
        endpoints.put("api-update-pin", this::updatePin);
        endpoints.put("api-get-language", r -> list(ok("Languages"), "content", state.getAsJsonArray("languages")));
        endpoints.put("api-get-videos", this::videos);
        endpoints.put("api-ticket-chat-app", this::ticketChat);
        endpoints.put("api-user-chat-send", this::sendChat);
        endpoints.put("api-user-payment-activemethod", banking::activeAccount);
        endpoints.put("api-add-user-bank-details", banking::addAccount);
        endpoints.put("api-user-payment-bankingmethod-list", banking::accounts);
        endpoints.put("api-user-withdraw-fund-request", banking::withdraw);
        endpoints.put("api-user-withdraw-transaction-history", banking::withdrawals);
        endpoints.put("api-user-fund-deposit-history", banking::deposits);
        endpoints.put("api-wallet-transaction-history-filter", banking::passbook);
        // Bound to the loopback address only; a backlog of 0 lets the system choose its default,
        // and a port of 0 lets it choose a free port, which root and baseUrl then read back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The JDK server hands each request to the context with the longest matching path prefix,
        // so these three prefixes split API calls, checkout pages and chart pages.
        server.createContext("/api/v3/", this::handle);
        server.createContext("/checkout/", deposits::page);
        server.createContext("/chart/", this::chart);
        // No executor is set, so the JDK's default runs every exchange on the thread that start
        // creates, one at a time.
        server.start();
    }

    /** The payment gateways the app is offered, each with its return page on this server. */
    private JsonObject gateways(JsonObject request) {
        // Rows are deep-copied so the return URL added below never lands in the seed; it is the
        // API base with /api/v3/ swapped for /checkout/ and the gateway name appended, so a
        // gateway named Razorpay gets the path /checkout/Razorpay.
        JsonArray rows = state.getAsJsonArray("gateways").deepCopy();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            row.addProperty("successweburl", baseUrl().replace("/api/v3/", "/checkout/") + text(row, "gateway_name"));
        }
        return list(ok("Payment gateways"), "paymentGateway_details", rows);
    }

    /** This server's address, under which its pages are. */
    public String root() {
        // Reads the port actually bound, so it is right even when the system picked the port.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A market's chart page: its results, date by date (a timed family's chart lists all of its games). */
    private void chart(HttpExchange exchange) throws IOException {
        // The id is whatever follows /chart/: a name whose state entry is an array, such as
        // starline or jackpot, is taken as a family and lists every game in that family's results;
        // any other id is matched as a game_id against the main results.
        String id = exchange.getRequestURI().getPath().substring("/chart/".length());
        StringBuilder page = new StringBuilder("<html><body><table>");
        // Chart requests bypass handle, so the lock is taken here, as handle takes it for API
        // calls.
        synchronized (state) {
            boolean family = state.has(id) && state.get(id).isJsonArray();
            JsonObject results = state.getAsJsonObject(family ? id + "_results" : "results");
            for (String date : results.keySet()) {
                for (String game : results.getAsJsonObject(date).keySet()) {
                    // For a family every game of each date is listed; otherwise only rows keyed by
                    // the id are, so an id that names no game yields an empty table.
                    if (family || game.equals(id)) {
                        JsonObject result = results.getAsJsonObject(date).getAsJsonObject(game);
                        page.append("<tr><td>").append(date).append("</td><td>").append(game).append("</td><td>")
                                .append(text(result, "open_result")).append("</td><td>").append(text(result, "close_result")).append("</td></tr>");
                    }
                }
            }
        }
        // The page is written after the lock is released.
        sendPage(exchange, page.append("</table></body></html>").toString());
    }

    /** Answers a page request with the given HTML. */
    static void sendPage(HttpExchange exchange, String html) throws IOException {
        // The Content-Length must be the UTF-8 byte count, which differs from the string's length
        // as soon as any character takes more than one byte.
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The base URL that app.network2.ApiClient takes from the setting mhapp.backend. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/";
    }

    /**
     * A delay of 0 stops the server without waiting for exchanges in progress.
     */
    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // For a path of /api/v3/api-get-notice this yields api-get-notice; a query string is not
        // part of getPath, so it never reaches the lookup.
        String endpoint = exchange.getRequestURI().getPath().substring("/api/v3/".length());
        // The body is read raw and whole first, because the signature covers the exact bytes
        // received, not the parsed JSON.
        byte[] body = readAll(exchange.getRequestBody());
        String timestamp = exchange.getRequestHeaders().getFirst("X-Timestamp");
        String signature = exchange.getRequestHeaders().getFirst("X-Signature");
        Function<JsonObject, JsonObject> handler = endpoints.get(endpoint);
        int code = 200;
        JsonObject answer;
        // The checks run in a fixed order: an unknown route answers 404, a route in broken answers
        // its stored status and body with no signature or app-key check, a missing or wrong
        // signature answers 401, and only then is the body parsed.
        if (handler == null) {
            code = 404;
            answer = fail("Unknown endpoint " + endpoint);
        } else if (broken.containsKey(endpoint)) {
            // A broken entry takes effect only for a registered route, since an unknown name has
            // already answered 404 above.
            code = broken.get(endpoint).getKey();
            answer = broken.get(endpoint).getValue();
        } else if (timestamp == null || signature == null || !MessageDigest.isEqual(
                sign(timestamp, body).getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII))) {
            // Reached when either header is missing or the signatures differ; sign produces
            // lowercase hex, so a signature sent in uppercase is refused, and
            // MessageDigest.isEqual compares without returning at the first differing byte.
            code = 401;
            answer = fail("Invalid signature");
        } else {
            // A body that is not a JSON object throws here, before any answer is written.
            JsonObject request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            // Holding the lock across the whole handler makes each request's reads and changes of
            // state and otps one step with respect to other requests and chart pages.
            synchronized (state) {
                // The key is compared with the value in state at this moment.
                answer = endpoint.equals("api_get_appkey") || appKey().equals(text(request, "app_key"))
                        ? handler.apply(request) : fail("Invalid app key");
            }
        }
        // Every outcome is sent as JSON with the chosen HTTP code; the refusals built by fail
        // carry status and msg.
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String sign(String timestamp, byte[] body) {
        try {
            // Updating with the timestamp and then finishing with the body signs their
            // concatenation, timestamp first; a new Mac per call keeps sign free of shared state.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            mac.update(timestamp.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // The 32 MAC bytes become 64 hex characters; "%02x" prints a byte unsigned, so -1
            // becomes ff and 10 becomes 0a.
            for (byte b : mac.doFinal(body)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unavailable algorithm, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads to the end of the stream; an empty body gives an empty array, which is still
        // signed and checked.
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * status is the string "true", not a JSON boolean; fail below uses the string "false" the same
     * way.
     */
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
        answer.addProperty("app_key", appKey());
        return answer;
    }

    private String appKey() {
        return state.get("app_key").getAsString();
    }

    /**
     * A missing key or a JSON null gives "", so callers compare without null checks; a number
     * comes back as its text, so 5 reads as "5".
     */
    static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
    }

    /**
     * The users object is keyed by mobile number, and this returns the stored object, so changes
     * to it change state.
     */
    JsonObject users() {
        return state.getAsJsonObject("users");
    }

    /** The user a request's unique_token names, or null. */
    JsonObject user(JsonObject request) {
        // A linear scan over every user; an empty or missing token matches no one, even a user
        // whose stored token is also empty.
        String token = text(request, "unique_token");
        for (String mobile : users().keySet()) {
            JsonObject user = users().getAsJsonObject(mobile);
            if (text(user, "unique_token").equals(token) && !token.isEmpty()) {
                return user;
            }
        }
        return null;
    }

    private String newOtp(String mobile) {
        // Uniform over 0 to 999999 and zero-padded to six digits, so 42 becomes 000042; storing it
        // replaces any earlier OTP for the number.
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        return otp;
    }

    private JsonObject mobileCheck(JsonObject request) {
        String mobile = text(request, "mobile");
        // Exactly ten digits and nothing else, so a leading plus sign or a space is refused; the
        // answer carries the OTP itself and whether the number is registered, as "1" or "0".
        if (!mobile.matches("[0-9]{10}")) {
            return fail("Please enter a valid mobile number");
        }
        JsonObject answer = ok("OTP sent to " + mobile);
        answer.addProperty("is_registered", users().has(mobile) ? "1" : "0");
        answer.addProperty("otp", newOtp(mobile));
        return answer;
    }

    /**
     * Same as mobileCheck without the registration flag, so it also issues an OTP for a number
     * that has no account.
     */
    private JsonObject sendOtp(JsonObject request) {
        String mobile = text(request, "mobile");
        if (!mobile.matches("[0-9]{10}")) {
            return fail("Please enter a valid mobile number");
        }
        JsonObject answer = ok("OTP sent to " + mobile);
        answer.addProperty("otp", newOtp(mobile));
        return answer;
    }

    /** The session a login or sign-up hands back: new tokens each time. */
    private JsonObject session(String mobile, JsonObject user, String msg) {
        // A fresh token and refresh_token replace the stored ones, so the pair the user held
        // before stops matching; unique_token is not changed here.
        user.addProperty("token", "jwt-" + Long.toHexString(random.nextLong()));
        user.addProperty("refresh_token", "refresh-" + Long.toHexString(random.nextLong()));
        JsonObject answer = ok(msg);
        answer.addProperty("mobile", mobile);
        answer.addProperty("unique_token", text(user, "unique_token"));
        answer.addProperty("user_name", text(user, "user_name"));
        answer.addProperty("token", text(user, "token"));
        answer.addProperty("refresh_token", text(user, "refresh_token"));
        return answer;
    }

    /**
     * The checks run as registered number, then OTP, then four-digit MPIN; with no OTP sent,
     * otps.get gives null, which no text equals, so the call fails. The OTP is removed only on
     * success, so a refused MPIN leaves it usable for another try.
     */
    private JsonObject recoverAccount(JsonObject request) {
        String mobile = text(request, "mobile");
        JsonObject user = users().getAsJsonObject(mobile);
        if (user == null) {
            return fail("This number is not registered");
        }
        if (!text(request, "otp").equals(otps.get(mobile))) {
            return fail("Invalid OTP");
        }
        if (!text(request, "security_pin").matches("[0-9]{4}")) {
            return fail("The MPIN must be 4 digits");
        }
        otps.remove(mobile);
        user.addProperty("security_pin", text(request, "security_pin"));
        return session(mobile, user, "MPIN set");
    }

    /**
     * The new user's unique_token is token- followed by the ten digits and the wallet starts at
     * "0"; user() later finds the account by that token.
     */
    private JsonObject register(JsonObject request) {
        String mobile = text(request, "mobile");
        if (!mobile.matches("[0-9]{10}")) {
            return fail("Please enter a valid mobile number");
        }
        if (users().has(mobile)) {
            return fail("This number is already registered");
        }
        if (text(request, "user_name").isEmpty() || !text(request, "security_pin").matches("[0-9]{4}")) {
            return fail("Please enter your name and a 4 digit MPIN");
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_name", text(request, "user_name"));
        user.addProperty("unique_token", "token-" + mobile);
        user.addProperty("security_pin", text(request, "security_pin"));
        user.addProperty("wallet_amt", "0");
        users().add(mobile, user);
        return session(mobile, user, "Registered");
    }

    /**
     * The request must name the user by unique_token and carry the current refresh_token; only the
     * access token is renewed, and the refresh token stays as it was.
     */
    private JsonObject refreshToken(JsonObject request) {
        JsonObject user = user(request);
        JsonObject answer = new JsonObject();
        if (user == null || !text(user, "refresh_token").equals(text(request, "refresh_token"))) {
            // Unlike ok and fail, this answer's status is a JSON boolean.
            answer.addProperty("status", false);
            answer.addProperty("msg", "Session expired");
            return answer;
        }
        user.addProperty("token", "jwt-" + Long.toHexString(random.nextLong()));
        answer.addProperty("status", true);
        answer.addProperty("token", text(user, "token"));
        return answer;
    }

    /**
     * A missing user and a wrong MPIN give different messages; failures are not counted.
     */
    private JsonObject checkPin(JsonObject request) {
        JsonObject user = user(request);
        if (user == null) {
            return fail("Please log in again");
        }
        return text(user, "security_pin").equals(text(request, "security_pin")) ? ok("Welcome") : fail("Invalid MPIN");
    }

    /**
     * Shallow: the answer gets the very elements held by from, so changing a nested object in the
     * answer would change state.
     */
    static JsonObject copy(JsonObject answer, JsonObject from) {
        for (String key : from.keySet()) {
            answer.add(key, from.get(key));
        }
        return answer;
    }

    /**
     * Deep-copies, so the answer's rows are separate from those kept in state.
     */
    static JsonObject list(JsonObject answer, String key, JsonArray items) {
        answer.add(key, items.deepCopy());
        return answer;
    }

    /** A user's session, or the refusal every user endpoint gives without one. */
    JsonObject signedIn(JsonObject request, Function<JsonObject, JsonObject> handler) {
        JsonObject user = user(request);
        return user == null ? fail("Please log in again") : handler.apply(user);
    }

    /**
     * signedIn hands the lambda the user object; request fields, where needed, come from the
     * captured request.
     */
    private JsonObject wallet(JsonObject request) {
        return signedIn(request, user -> {
            JsonObject answer = ok("Wallet");
            answer.addProperty("wallet_amt", text(user, "wallet_amt"));
            // The four withdrawal settings come from the settings object; a missing one reads as
            // "".
            for (String key : new String[]{"withdraw_open_time", "withdraw_close_time", "min_withdrawal", "max_withdrawal"}) {
                answer.addProperty(key, text(state.getAsJsonObject("settings"), key));
            }
            return answer;
        });
    }

    /**
     * A user holds at most one ticket, kept as its id under ticket.
     */
    private JsonObject ticket(JsonObject request) {
        return signedIn(request, user -> {
            if (!user.has("ticket")) {
                return fail("No open ticket");
            }
            JsonObject answer = ok("Ticket");
            JsonArray tickets = new JsonArray();
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticketid", text(user, "ticket"));
            tickets.add(ticket);
            answer.add("ticket_data", tickets);
            return answer;
        });
    }

    private JsonObject rates(JsonObject request) {
        JsonObject answer = ok("Game rates");
        JsonArray rates = new JsonArray();
        // The whole rate table is wrapped as the single element of an array.
        rates.add(state.getAsJsonObject("game_rates").deepCopy());
        answer.add("game_rates", rates);
        return answer;
    }

    /** Today's declared result of a market, one half at a time ("" until declared). */
    JsonObject result(String date, String gameId) {
        return declared("results", date, gameId);
    }

    /** A game's result on a date from the results kept under resultsKey, empty until declared. */
    private JsonObject declared(String resultsKey, String date, String gameId) {
        JsonObject results = state.getAsJsonObject(resultsKey);
        // The object found is the stored one, not a copy; a date or game with nothing declared
        // gives a new empty object, so callers test size() or has() rather than null.
        JsonObject day = results.has(date) ? results.getAsJsonObject(date) : new JsonObject();
        return day.has(gameId) ? day.getAsJsonObject(gameId) : new JsonObject();
    }

    /** The declared results of the games kept under gamesKey on the request's app_date. */
    private JsonObject resultsOfDate(String gamesKey, String resultsKey, JsonObject request) {
        // app_date arrives day first and is turned into the year-first form under which results
        // are keyed.
        String date = isoDate(text(request, "app_date"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : state.getAsJsonArray(gamesKey)) {
            JsonObject game = element.getAsJsonObject();
            JsonObject result = declared(resultsKey, date, text(game, "game_id"));
            // Games with nothing declared that day are left out, and a day with nothing declared
            // at all is answered as a failure.
            if (result.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("game_name", text(game, "game_name"));
                row.addProperty("open_result", text(result, "open_result"));
                row.addProperty("close_result", text(result, "close_result"));
                rows.add(row);
            }
        }
        return rows.size() == 0 ? fail("No result found for this date") : list(ok("Results"), "result", rows);
    }

    /** "1" while a market takes bids today (before its close time), "2" once closed. */
    static String marketStatus(JsonObject market) {
        // LocalTime.parse takes an ISO time such as 21:00 or 21:00:30; with a close time of 21:00
        // the status is "1" at 20:59 and "2" from 21:00 on. Only the server's time of day counts,
        // not the date, so every market takes bids again from midnight.
        return LocalTime.now().isBefore(LocalTime.parse(text(market, "close_time"))) ? "1" : "2";
    }

    private JsonObject dashboard(JsonObject request) {
        return signedIn(request, user -> {
            JsonObject answer = copy(ok("Dashboard"), state.getAsJsonObject("settings"));
            answer.addProperty("wallet_amt", text(user, "wallet_amt"));
            answer.addProperty("user_name", text(user, "user_name"));
            for (String mobile : users().keySet()) {
                // The == test matches the very object that user() returned, which finds the number
                // it is stored under.
                if (users().get(mobile) == user) {
                    answer.addProperty("mobile", mobile);
                }
            }
            // The user's notification flags are merged into the top level of the answer.
            copy(answer, user.getAsJsonObject("notifications"));
            JsonArray markets = new JsonArray();
            String today = LocalDate.now().toString();
            for (JsonElement element : state.getAsJsonArray("markets")) {
                // Each market is deep-copied so describe and the fields added below stay out of
                // the seed.
                JsonObject market = element.getAsJsonObject().deepCopy();
                JsonObject result = result(today, text(market, "game_id"));
                describe(market);
                market.addProperty("msg_status", marketStatus(market));
                market.addProperty("msg", marketStatus(market).equals("1") ? "Betting is running for today" : "Betting is closed for today");
                market.addProperty("open_result", text(result, "open_result"));
                market.addProperty("close_result", text(result, "close_result"));
                // The chart link carries the market's game_id, by which the chart page then
                // filters the main results.
                market.addProperty("web_chart_url", root() + "chart/" + text(market, "game_id"));
                markets.add(market);
            }
            answer.add("result", markets);
            return answer;
        });
    }

    /** The display fields every market list carries beside its name and times. */
    static void describe(JsonObject market) {
        // game_name must not be empty, since substring(0, 1) throws on an empty string; the Hindi
        // field repeats the English name.
        market.addProperty("game_name_hindi", text(market, "game_name"));
        market.addProperty("game_name_letter", text(market, "game_name").substring(0, 1));
        market.addProperty("open_time_sort", text(market, "open_time"));
        market.addProperty("time_srt", text(market, "open_time"));
        market.addProperty("close_time_srt", text(market, "close_time"));
        market.addProperty("open_duration", "0");
        market.addProperty("close_duration", "0");
    }

    /** A support ticket about the chosen issue, opened with its text as the first message. */
    private JsonObject createTicket(JsonObject request) {
        return signedIn(request, user -> {
            // Ticket ids run from T1000 to T9999; opening one replaces the user's earlier ticket
            // and its chat.
            String ticket = "T" + (1000 + random.nextInt(9000));
            user.addProperty("ticket", ticket);
            JsonArray chat = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("sender", "user");
            first.addProperty("message", text(request, "msg"));
            chat.add(first);
            user.add("chat", chat);
            JsonObject answer = ok("Ticket opened");
            answer.addProperty("ticket_id", ticket);
            return answer;
        });
    }

    /** Turns one of the user's notification kinds on (1) or off (0). */
    private JsonObject notificationSetting(JsonObject request) {
        return signedIn(request, user -> {
            JsonObject settings = user.getAsJsonObject("notifications");
            String label = text(request, "notification_label");
            String status = text(request, "notification_status");
            // Only labels the user already has can be set, and only to "0" or "1", which is stored
            // as the number 0 or 1.
            if (!settings.has(label) || !(status.equals("0") || status.equals("1"))) {
                return fail("Unknown notification setting");
            }
            settings.addProperty(label, Integer.parseInt(status));
            return ok("Notification setting updated");
        });
    }

    private JsonObject updatePin(JsonObject request) {
        return signedIn(request, user -> {
            // new_pin must be exactly four digits; it replaces the stored MPIN.
            if (!text(request, "new_pin").matches("[0-9]{4}")) {
                return fail("The MPIN is four digits");
            }
            user.addProperty("security_pin", text(request, "new_pin"));
            return ok("Your MPIN is changed");
        });
    }

    /** The how-to-play videos in the language asked for. */
    private JsonObject videos(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("videos")) {
            // The match on language_eng is exact and case-sensitive, and no session is needed.
            if (text(element.getAsJsonObject(), "language_eng").equals(text(request, "langname"))) {
                rows.add(element.deepCopy());
            }
        }
        return rows.size() == 0 ? fail("No videos in this language yet") : list(ok("Videos"), "content", rows);
    }

    /** The user's open ticket's messages. */
    private JsonObject ticketChat(JsonObject request) {
        // The ticket_id sent must be the user's current ticket; an older id is refused.
        return signedIn(request, user -> !user.has("ticket") || !text(user, "ticket").equals(text(request, "ticket_id"))
                ? fail("No such ticket") : list(ok("Chat"), "chat_data", user.getAsJsonArray("chat")));
    }

    private JsonObject sendChat(JsonObject request) {
        return signedIn(request, user -> {
            if (!user.has("ticket") || !text(user, "ticket").equals(text(request, "ticket_id"))) {
                return fail("No such ticket");
            }
            // A message of only spaces is refused; the stored text is trimmed.
            if (text(request, "message").trim().isEmpty()) {
                return fail("Please write a message");
            }
            JsonObject message = new JsonObject();
            message.addProperty("sender", "user");
            message.addProperty("message", text(request, "message").trim());
            // Messages are appended, so chat keeps them oldest first.
            user.getAsJsonArray("chat").add(message);
            return ok("Message sent");
        });
    }

    /**
     * Returns the stored market, not a copy, or null when no market has that game_id.
     */
    JsonObject market(String gameId) {
        for (JsonElement element : state.getAsJsonArray("markets")) {
            if (text(element.getAsJsonObject(), "game_id").equals(gameId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** "1" while a market's open session takes bids (before its open time), "2" for the close session only. */
    static String sessionStatus(JsonObject market) {
        // With an open time of 10:00 and a close of 12:00, at 11:00 this gives "2" while
        // marketStatus still gives "1", so the market then takes close-session bids only.
        return LocalTime.now().isBefore(LocalTime.parse(text(market, "open_time"))) ? "1" : "2";
    }

    private JsonObject gameStatus(JsonObject request) {
        // A game_id matching no market fails; the status comes from the open time alone.
        JsonObject market = market(text(request, "game_id"));
        if (market == null) {
            return fail("Unknown market");
        }
        JsonObject answer = ok("Game status");
        answer.addProperty("game_status", sessionStatus(market));
        return answer;
    }

    private JsonObject bidLimits(JsonObject request) {
        JsonObject answer = copy(ok("Bid limits"), state.getAsJsonObject("bid_limits"));
        // Today in the day/month/year form that isoDate turns back into the key form.
        answer.addProperty("new_date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        return answer;
    }

    /** Places a main market's bids, into the user's history. */
    private JsonObject submitBids(JsonObject request) {
        // The bids and the user's unique_token sit inside new_result, not at the top of the
        // request, and placeBids looks the user up from there.
        JsonObject order = request.getAsJsonObject("new_result");
        return placeBids(order, market(text(order, "gameid")), true, "Betting is closed for today", "bids");
    }

    /**
     * Places a board's bids: each must be within the limits (and, for a market, for a session still
     * taking bids), the total must be what the bids add up to and within the wallet, which is
     * charged. Each bid is kept in the user's history under key.
     */
    private JsonObject placeBids(JsonObject order, JsonObject game, boolean sessions, String closed, String key) {
        // Every check below comes before any change, so a refused order neither charges the wallet
        // nor records a bid.
        JsonObject user = user(order);
        if (user == null) {
            return fail("Please log in again");
        }
        // An unknown game and one past its close time get the same refusal.
        if (game == null || marketStatus(game).equals("2")) {
            return fail(closed);
        }
        JsonObject limits = state.getAsJsonObject("bid_limits");
        long total = 0;
        for (JsonElement element : order.getAsJsonArray("result")) {
            JsonObject bid = element.getAsJsonObject();
            // points is parsed from text, so a non-number throws NumberFormatException; both
            // limits are inclusive, so with a minimum of 10 a bid of 10 passes and 9 is refused.
            long points = Long.parseLong(text(bid, "points"));
            if (points < Long.parseLong(text(limits, "min_bid_amount")) || points > Long.parseLong(text(limits, "max_bid_amount"))) {
                return fail("Points must be between " + text(limits, "min_bid_amount") + " and " + text(limits, "max_bid_amount"));
            }
            // The open-session check applies only when sessions is true, that is, for main
            // markets.
            if (sessions && text(bid, "session").equals("OPEN") && sessionStatus(game).equals("2")) {
                return fail("The open session is closed for this market");
            }
            total += points;
        }
        // totalbit must equal the sum exactly: bids of 10 and 20 need a totalbit of 30.
        if (total != order.get("totalbit").getAsLong()) {
            return fail("The total does not match the bids");
        }
        // wallet_amt must hold a whole number; with 100 in the wallet, an order of 30 leaves "70".
        long wallet = Long.parseLong(text(user, "wallet_amt"));
        if (total > wallet) {
            return fail("Insufficient balance");
        }
        user.addProperty("wallet_amt", String.valueOf(wallet - total));
        Banking.ledger(user, false, total, "Bid placed: " + text(order, "Gamename"), "");
        // A missing history array is created here; adding an existing one back under the same key
        // changes nothing.
        JsonArray history = user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
        user.add(key, history);
        String now = Banking.now();
        for (JsonElement element : order.getAsJsonArray("result")) {
            JsonObject bid = element.getAsJsonObject();
            JsonObject kept = new JsonObject();
            // bid_id is the 1-based position in this history, so with three bids already kept the
            // next two get "4" and "5".
            kept.addProperty("bid_id", String.valueOf(history.size() + 1));
            kept.addProperty("game_id", text(game, "game_id"));
            kept.addProperty("game_name", text(game, "game_name"));
            // pana is taken from the order and repeated on each bid.
            kept.addProperty("pana", text(order, "pana"));
            kept.addProperty("session", text(bid, "session"));
            kept.addProperty("digits", text(bid, "digits"));
            kept.addProperty("closedigits", text(bid, "closedigits"));
            kept.addProperty("points", text(bid, "points"));
            kept.addProperty("bid_date", LocalDate.now().toString());
            kept.addProperty("insert_date", now);
            history.add(kept);
        }
        JsonObject answer = ok("Bid placed successfully");
        answer.addProperty("wallet_amt", text(user, "wallet_amt"));
        return answer;
    }

    /** A "dd/MM/yyyy" or "dd-MM-yyyy" date as "yyyy-MM-dd", or "" for an empty one. */
    static String isoDate(String date) {
        if (date.isEmpty()) {
            return "";
        }
        // Splitting on / or - gives day, month and year, which are rejoined year first; a date
        // with fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] parts = date.split("[/-]");
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }

    /** The user's bids, newest first, within the dates given, one page (start, end = page size). */
    private JsonObject bidHistory(JsonObject request) {
        return signedIn(request, user -> {
            String from = isoDate(text(request, "bid_from_date"));
            String to = isoDate(text(request, "bid_to_date"));
            JsonArray all = user.has("bids") ? user.getAsJsonArray("bids") : new JsonArray();
            JsonArray page = new JsonArray();
            // end is the page size, not an end index; without start and end the first 50 bids are
            // returned.
            int start = request.has("start") ? request.get("start").getAsInt() : 0;
            int size = request.has("end") ? request.get("end").getAsInt() : 50;
            int seen = 0;
            // Walking from the end gives newest first, because placeBids appends.
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject bid = all.get(i).getAsJsonObject();
                String date = text(bid, "bid_date");
                // Comparing the strings works as comparing dates because the year-month-day form
                // sorts in date order; an empty bound leaves that side open.
                if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
                    continue;
                }
                // seen counts only bids within the dates, so start 50 with end 50 returns the 51st
                // to 100th matching bids; the loop runs on to the end after the page is full.
                if (seen++ < start || page.size() >= size) {
                    continue;
                }
                JsonObject row = bid.deepCopy();
                JsonObject result = result(date, text(bid, "game_id"));
                row.addProperty("bid_tx_id", "TX" + text(bid, "bid_id"));
                // The declared flags come from the main results for the bid's own date and game,
                // one key for each half.
                row.addProperty("result_date", result.size() == 0 ? "" : date);
                row.addProperty("pay_status", "0");
                row.addProperty("open_decleare_status", result.has("open_result") ? "1" : "0");
                row.addProperty("close_decleare_status", result.has("close_result") ? "1" : "0");
                page.add(row);
            }
            return page.size() == 0 ? fail("No bids found") : list(ok("Bid history"), "bid_data", page);
        });
    }

    /** A family of timed games (Starline slots, King Jackpot markets): "1" taking bids, "2" closed. */
    JsonObject slot(String family, String gameId) {
        for (JsonElement element : state.getAsJsonArray(family)) {
            if (text(element.getAsJsonObject(), "game_id").equals(gameId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject slotResult(String family, String date, String gameId) {
        // A family's results are kept under its name plus _results, such as starline_results.
        return declared(family + "_results", date, gameId);
    }

    private JsonObject slots(String family, String chartKey) {
        JsonObject answer = ok("Games");
        // The family chart link names the family, so the chart page lists all of its games.
        answer.addProperty(chartKey, root() + "chart/" + family);
        JsonArray rows = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonElement element : state.getAsJsonArray(family)) {
            JsonObject slot = element.getAsJsonObject().deepCopy();
            describe(slot);
            JsonObject result = slotResult(family, today, text(slot, "game_id"));
            // Slots follow the same close-time rule as markets, with no separate open session.
            slot.addProperty("msg_status", marketStatus(slot));
            slot.addProperty("msg", marketStatus(slot).equals("1") ? "Betting is running" : "Betting is closed");
            slot.addProperty("open_result", text(result, "open_result"));
            slot.addProperty("close_result", text(result, "close_result"));
            rows.add(slot);
        }
        answer.add("result", rows);
        return answer;
    }

    private JsonObject slotStatus(String family, JsonObject request) {
        // The answer key here is status, where gameStatus uses game_status.
        JsonObject slot = slot(family, text(request, "game_id"));
        if (slot == null) {
            return fail("Unknown game");
        }
        JsonObject answer = ok("Game status");
        answer.addProperty("status", marketStatus(slot));
        return answer;
    }

    /** Places a slot's bids as the main market does, into the family's own history. */
    private JsonObject submitSlotBids(String family, JsonObject request) {
        JsonObject order = request.getAsJsonObject("new_result");
        // With sessions false, OPEN and CLOSE are not checked, and the history goes under the
        // family name plus _bids, such as starline_bids.
        return placeBids(order, slot(family, text(order, "gameid")), false, "Betting is closed for this game", family + "_bids");
    }

    /** The family's bids, newest first, one page (start = offset, end = page size). */
    private JsonObject slotHistory(String family, JsonObject request) {
        return signedIn(request, user -> {
            // There is no date filter, and start skips the newest bids by index: with 10 bids,
            // start 3 and end 5, the rows are indices 6 down to 2.
            JsonArray all = user.has(family + "_bids") ? user.getAsJsonArray(family + "_bids") : new JsonArray();
            JsonArray page = new JsonArray();
            int start = request.has("start") ? request.get("start").getAsInt() : 0;
            int size = request.has("end") ? request.get("end").getAsInt() : 50;
            for (int i = all.size() - 1 - start; i >= 0 && page.size() < size; i--) {
                JsonObject row = all.get(i).getAsJsonObject().deepCopy();
                JsonObject result = slotResult(family, text(row, "bid_date"), text(row, "game_id"));
                row.addProperty("bid_tx_id", "TX" + text(row, "bid_id"));
                row.addProperty("result_date", result.size() == 0 ? "" : text(row, "bid_date"));
                row.addProperty("pay_status", "0");
                // Any declared result for the slot marks open as declared, while close is always
                // "0".
                row.addProperty("open_decleare_status", result.size() == 0 ? "0" : "1");
                row.addProperty("close_decleare_status", "0");
                page.add(row);
            }
            return page.size() == 0 ? fail("No bids found") : list(ok("Bid history"), "bid_data", page);
        });
    }
}
