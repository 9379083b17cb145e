package historydata;

/**
 * A saved bank account of the bank change history: status is its verification state (0 pending,
 * 1 verified, 2 rejected) and highlight marks the account in use (1).
 */
public class HistoryItem {
    public int status;
    public int highlight;
    public String title;
    public String detail;
    public String amount;
    public String method;
    public String reference;
}
