package util;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.mh777.mhapp.mainproject.GameBid;

import java.util.List;

/**
 * The small steps every bid screen repeats: reading a field's trimmed text, making a bid for a
 * digit, setting or adding its points, finishing it into the list, and building the range message
 * from the stored limits. The screens call the same step under several names; each name is kept
 * beside the step it stands for.
 */
public final class BidUtils {

    /** The field's text, trimmed. */
    public static String inputText(TextView field) {
        return field.getText().toString().trim();
    }

    public static String trimmedText(TextView field) { return inputText(field); }
    public static String getDigits(TextView field) { return inputText(field); }
    public static String textOf(TextView field) { return inputText(field); }

    /** Whether the field's trimmed text equals the value. */
    public static boolean inputTextEquals(TextView field, String value) {
        return inputText(field).equals(value);
    }

    public static boolean inputMatches(TextView field, String value) { return inputTextEquals(field, value); }
    public static boolean isEmpty(TextView field, String value) { return inputTextEquals(field, value); }
    public static boolean textEquals(TextView field, String value) { return inputTextEquals(field, value); }
    public static boolean isSameDigit(TextView field, String value) { return inputTextEquals(field, value); }
    public static boolean trimmedTextEquals(TextView field, String value) { return inputTextEquals(field, value); }
    public static boolean textMatches(TextView field, String value) { return inputTextEquals(field, value); }

    public static boolean textContains(TextView field, String value) {
        return inputText(field).contains(value);
    }

    /** The length of the field's trimmed text. */
    public static int inputLength(TextView field) {
        return inputText(field).length();
    }

    public static int getDigitCount(TextView field) { return inputLength(field); }
    public static int trimmedLength(TextView field) { return inputLength(field); }
    public static int textLength(TextView field) { return inputLength(field); }

    /** The field's points as a number. */
    public static int pointValue(TextView field) {
        return Integer.parseInt(inputText(field));
    }

    public static int getPoints(TextView field) { return pointValue(field); }
    public static int intValue(TextView field) { return pointValue(field); }
    public static int intValueOf(TextView field) { return pointValue(field); }

    /** A new bid on the digit (or pana, or jodi) given. */
    public static GameBid newBid(String digit) {
        GameBid bid = new GameBid();
        bid.setDigit(digit);
        return bid;
    }

    public static GameBid createBid(String digit) { return newBid(digit); }

    /** The bid's points become the field's points. */
    public static void applyPoint(TextView field, GameBid bid) {
        bid.setPoint(inputText(field));
    }

    public static void setPoints(TextView field, GameBid bid) { applyPoint(field, bid); }
    public static void setPointFromText(TextView field, GameBid bid) { applyPoint(field, bid); }
    public static void applyPoints(TextView field, GameBid bid) { applyPoint(field, bid); }

    /** The bid's points become the earlier points plus the field's points. */
    public static void addPoint(TextView field, int earlier, GameBid bid) {
        bid.setPoint(String.valueOf(earlier + pointValue(field)));
    }

    public static void addPoints(TextView field, int earlier, GameBid bid) { addPoint(field, earlier, bid); }
    public static void addPointsToBid(TextView field, int earlier, GameBid bid) { addPoint(field, earlier, bid); }

    /** Names the bid's game and session, then adds the bid to the list. */
    public static void finishBid(GameBid bid, String gameName, String session, List list, GameBid added) {
        bid.setGamename(gameName);
        bid.setSession(session);
        list.add(added);
    }

    public static void addBid(GameBid bid, String gameName, String session, List list, GameBid added) {
        finishBid(bid, gameName, session, list, added);
    }

    public static void addBidToList(GameBid bid, String gameName, String session, List list, GameBid added) {
        finishBid(bid, gameName, session, list, added);
    }

    /** Appends the stored value and the suffix: a step of the range message. */
    public static void appendPrefValue(SharedPreferences prefs, String key, String fallback, StringBuilder message, String suffix) {
        message.append(prefs.getString(key, fallback)).append(suffix);
    }

    public static void appendPref(SharedPreferences prefs, String key, String fallback, StringBuilder message, String suffix) {
        appendPrefValue(prefs, key, fallback, message, suffix);
    }

    public static void appendLimit(SharedPreferences prefs, String key, String fallback, StringBuilder message, String suffix) {
        appendPrefValue(prefs, key, fallback, message, suffix);
    }

    /** Appends the stored value, then shows the whole message as the field's error. */
    public static void setPrefValueError(SharedPreferences prefs, String key, String fallback, StringBuilder message, TextView field) {
        message.append(prefs.getString(key, fallback));
        field.setError(message.toString());
    }

    public static void appendPrefAndSetError(SharedPreferences prefs, String key, String fallback, StringBuilder message, TextView field) {
        setPrefValueError(prefs, key, fallback, message, field);
    }

    public static void setLimitError(SharedPreferences prefs, String key, String fallback, StringBuilder message, TextView field) {
        setPrefValueError(prefs, key, fallback, message, field);
    }
}
