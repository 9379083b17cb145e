package api;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.network.PrefsUtil;

/**
 * Helpers every request and form uses: the first body property, the X-Timestamp value, field
 * checks and error messages. The screens call the same step under several names; each name is
 * kept beside the step it stands for.
 */
public final class ApiUtils {

    /** A request body holding the one property given. */
    public static JsonObject params(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }

    public static JsonObject createParams(String key, String value) { return params(key, value); }
    public static JsonObject newParams(String key, String value) { return params(key, value); }
    public static JsonObject newRequest(String key, String value) { return params(key, value); }

    /** The current time divided by the unit given (1000: unix seconds), as sent in X-Timestamp. */
    public static String timestamp(long unit) {
        return String.valueOf(System.currentTimeMillis() / unit);
    }

    public static String generateKey(long unit) { return timestamp(unit); }
    public static String generateNonce(long unit) { return timestamp(unit); }
    public static String getNonce(long unit) { return timestamp(unit); }
    public static String getTimestamp(long unit) { return timestamp(unit); }
    public static String currentTime(long unit) { return timestamp(unit); }
    public static String makeNonce(long unit) { return timestamp(unit); }
    public static String nonce(long unit) { return timestamp(unit); }

    /** Whether the field's trimmed text equals the value. */
    public static boolean fieldTextEquals(TextView field, String value) {
        return field.getText().toString().trim().equals(value);
    }

    public static boolean textEquals(TextView field, String value) { return fieldTextEquals(field, value); }
    public static boolean isEmpty(TextView field, String value) { return fieldTextEquals(field, value); }
    public static boolean isEmptyText(TextView field, String value) { return fieldTextEquals(field, value); }
    public static boolean isTextEqual(TextView field, String value) { return fieldTextEquals(field, value); }

    /** Shows the string resource as the field's error. */
    public static void showError(Context context, int message, TextView field) {
        field.setError(context.getString(message));
    }

    public static void showFieldError(Context context, int message, TextView field) { showError(context, message, field); }

    public static void appendString(Context context, int text, StringBuilder message, String suffix) {
        message.append(context.getString(text)).append(suffix);
    }

    public static void appendPref(Context context, String key, StringBuilder message, String suffix) {
        message.append(PrefsUtil.getString(context, key)).append(suffix);
    }

    /** Appends the stored value, then shows the whole message as the field's error. */
    public static void setPrefError(Context context, String key, StringBuilder message, TextView field) {
        message.append(PrefsUtil.getString(context, key));
        field.setError(message.toString());
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildPattern(String first, String second, String third) { return concat(first, second, third); }
}
