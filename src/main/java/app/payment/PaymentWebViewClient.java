package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mh777.mhapp.point.UpiGatewayActivity;

import java.util.Base64;

import app.network.ApiCallback;
import app.network.PrefsUtil;
import app.network2.ApiService;
import app.network2.RazorpayClient;

/**
 * The payment pages' web client. Payment links of other apps (upi:, intent:) go to those apps.
 * Kind 0, the gateway checkout: once the checkout names the payment made, the order's payments
 * are read from the gateway and reported to the backend. Kind 1, the payment page provider:
 * reaching its success address ends the screen.
 */
public final class PaymentWebViewClient extends WebViewClient {
    public final int kind;
    public Activity activity;
    public String orderId;
    public TextView titleView;

    public PaymentWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("upi:") || url.startsWith("intent:")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (titleView != null && view.getTitle() != null) {
            titleView.setText(view.getTitle());
        }
        if (kind == 0 && url.contains("razorpay_payment_id=")) {
            String credentials = PrefsUtil.razorpayKey + ":" + PrefsUtil.razorpaySecret;
            String auth = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
            RazorpayClient.getRetrofit().create(ApiService.class).getOrderPayments(auth, orderId)
                    .enqueue(new ApiCallback((UpiGatewayActivity) activity, 19, orderId));
        } else if (kind == 1 && PrefsUtil.imbSuccessUrl != null && url.startsWith(PrefsUtil.imbSuccessUrl)) {
            activity.finish();
        }
    }
}
