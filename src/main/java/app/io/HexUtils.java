package app.io;

/** Helpers the io classes share: the hex digits and a null-safe equality. */
public final class HexUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
