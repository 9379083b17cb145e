package historydata;

/**
 * A passbook entry: when, what for, the balance before and after, the amount and whether it was
 * a credit or a debit.
 */
public class DateItem {
    public String dateTime;
    public String note;
    public String previousAmount;
    public String currentAmount;
    public String amount;
    public String type;
}
