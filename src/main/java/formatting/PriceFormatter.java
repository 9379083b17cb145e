package formatting;

/**
 * Formats the bid history's date-time for a row: "yyyy-MM-dd HH:mm:ss" becomes "dd/MM/yyyy";
 * anything else is shown as it is.
 */
public final class PriceFormatter {
    public static String format(String value) {
        if (value != null && value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return value.substring(8, 10) + "/" + value.substring(5, 7) + "/" + value.substring(0, 4);
        }
        return value;
    }
}
