package historydata;

/**
 * A deposit request: its number, amount, date and status ("0" pending, "1" approved, "2"
 * rejected); noteFlag marks a rejected one.
 */
public class CreditItem {
    public String status;
    public String title;
    public String amount;
    public String date;
    public String noteFlag;
}
