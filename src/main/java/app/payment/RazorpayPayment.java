package app.payment;

/**
 * One payment made against a gateway order: amount in paise, the payment id, the bank reference,
 * its status and method, and whether it was captured.
 */
public class RazorpayPayment {
    public long amount;
    public String txnId;
    public String txnRef;
    public String status;
    public String method;
    public Boolean captured;
}
