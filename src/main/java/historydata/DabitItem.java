package historydata;

/**
 * A withdraw request: its number, amount, date, status ("0" pending, "1" rejected, "2"
 * approved), the bank account it pays to and the payment method; noteFlag marks a rejected one.
 */
public class DabitItem {
    public String status;
    public String title;
    public String amount;
    public String date;
    public String noteFlag;
    public String holder;
    public String account;
    public String bankName;
    public String method;
    public String reference;
}
