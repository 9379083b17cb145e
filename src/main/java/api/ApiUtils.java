package api;

import com.google.gson.JsonObject;

/**
 * Helpers every request uses: the first body property and the X-Timestamp value.
 */
public final class ApiUtils {

    /** A request body holding the one property given. */
    public static JsonObject params(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }

    /** The current time divided by the unit given (1000L: unix seconds), as sent in X-Timestamp. */
    public static String timestamp(long unit) {
        return String.valueOf(System.currentTimeMillis() / unit);
    }
}
