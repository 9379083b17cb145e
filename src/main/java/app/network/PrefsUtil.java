package app.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in the preferences file "MH777APP".
 */
public final class PrefsUtil {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("MH777APP", Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /** The stored int, or 0 when none is stored. */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void putInt(int value, Context context, String key) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
