package pana;

/**
 * The kinds of a three-digit pana: single (three different digits), double (exactly two equal)
 * and triple (all three equal). Anything that is not three characters is none of them.
 */
public final class PanaChecks {
    public static boolean isSinglePana(String pana) {
        return pana.length() == 3 && distinctDigits(pana) == 3;
    }

    public static boolean isDoublePana(String pana) {
        return pana.length() == 3 && distinctDigits(pana) == 2;
    }

    public static boolean isTriplePana(String pana) {
        return pana.length() == 3 && distinctDigits(pana) == 1;
    }

    private static long distinctDigits(String pana) {
        return pana.chars().distinct().count();
    }
}
