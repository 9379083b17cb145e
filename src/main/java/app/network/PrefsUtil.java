package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's stored values, all in the preferences file "MH777APP", the bid date the backend last
 * sent, the payment gateway settings of the current session, and the pana and jodi families the
 * game boards bet on. The screens call the same step under several names; each name is kept beside
 * the step it stands for.
 */
public final class PrefsUtil {

    /** The backend's "new_date": the date bids are placed for, shown in the confirm dialogs. */
    public static String newDate = "";

    public static String imbGatewayKey;
    public static String imbSuccessUrl;
    public static String razorpayKey;
    public static String razorpaySecret;
    public static String razorpaySuccessUrl;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("MH777APP", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs(Context context) { return getPrefs(context); }
    public static SharedPreferences getPreferences(Context context) { return getPrefs(context); }

    /** The stored string, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static String get(Context context, String key) { return getString(context, key); }
    public static String read(Context context, String key) { return getString(context, key); }
    public static String getPrefValue(Context context, String key) { return getString(context, key); }

    /** The stored string, or null when none is stored. */
    public static String getPref(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) { putString(context, key, value); }
    public static void save(Context context, String key, String value) { putString(context, key, value); }
    public static void saveString(Context context, String key, String value) { putString(context, key, value); }
    public static void setPref(Context context, String key, String value) { putString(context, key, value); }
    public static void setString(Context context, String key, String value) { putString(context, key, value); }
    public static void write(Context context, String key, String value) { putString(context, key, value); }

    /** The stored int, or 0 when none is stored. */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void putInt(int value, Context context, String key) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The pana families ("panel groups"): each pana with every pana made by swapping any of its
     * digits for its cut digit (d and d+5), so that together they hold all 220 panas.
     */
    public static ArrayList<String[]> panaGroups() {
        ArrayList<String[]> groups = new ArrayList<>();
        Set<String> done = new LinkedHashSet<>();
        for (int a = 0; a < 10; a++) {
            for (int b = 0; b < 10; b++) {
                for (int c = 0; c < 10; c++) {
                    String pana = pana(a, b, c);
                    if (done.contains(pana)) {
                        continue;
                    }
                    Set<String> family = new LinkedHashSet<>();
                    for (int mask = 0; mask < 8; mask++) {
                        family.add(pana(cut(a, mask & 1), cut(b, mask & 2), cut(c, mask & 4)));
                    }
                    done.addAll(family);
                    groups.add(family.toArray(new String[0]));
                }
            }
        }
        return groups;
    }

    public static ArrayList<String[]> getDigitGroups() { return panaGroups(); }

    /** The jodi families: a jodi with its reverse and every jodi made with the cut digits. */
    public static ArrayList<String[]> jodiGroups() {
        ArrayList<String[]> groups = new ArrayList<>();
        Set<String> done = new LinkedHashSet<>();
        for (int a = 0; a < 10; a++) {
            for (int b = 0; b < 10; b++) {
                if (done.contains("" + a + b)) {
                    continue;
                }
                Set<String> family = new LinkedHashSet<>();
                for (int x : new int[]{a, (a + 5) % 10}) {
                    for (int y : new int[]{b, (b + 5) % 10}) {
                        family.add("" + x + y);
                        family.add("" + y + x);
                    }
                }
                done.addAll(family);
                groups.add(family.toArray(new String[0]));
            }
        }
        return groups;
    }

    public static ArrayList<String[]> digitGroups() { return jodiGroups(); }

    private static int cut(int digit, int swap) {
        return swap == 0 ? digit : (digit + 5) % 10;
    }

    /** The pana of three digits: in rising order, 0 counting as the highest. */
    private static String pana(int a, int b, int c) {
        Integer[] digits = {a == 0 ? 10 : a, b == 0 ? 10 : b, c == 0 ? 10 : c};
        Arrays.sort(digits);
        StringBuilder pana = new StringBuilder();
        for (int d : digits) {
            pana.append(d % 10);
        }
        return pana.toString();
    }
}
