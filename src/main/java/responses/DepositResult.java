package responses;

/**
 * A deposit order's answer from the payment page provider: its status, message and payment link.
 */
public class DepositResult {
    public String status;
    public String message;
    public String paymentUrl;
}
