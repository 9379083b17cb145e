package app.payment;

import java.util.List;

/**
 * The payment gateway's list of the payments made against one order.
 */
public class RazorpayPaymentsResponse {
    public String entity;
    public List<RazorpayPayment> items;
}
