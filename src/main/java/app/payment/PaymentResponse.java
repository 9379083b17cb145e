package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The payment gateway's answer to "create an order": the order's id.
 */
public class PaymentResponse {
    @SerializedName("id")
    public String orderId;
}
