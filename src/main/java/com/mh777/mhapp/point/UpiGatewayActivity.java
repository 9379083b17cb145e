/*
 * Sends an order to a payment page in a WebView. It reads the amount and order id from the
 * intent's "point" and "orderid" extras and the user's mobile number from preferences. These are
 * posted as form text to the URL held in PrefsUtil.razorpaySuccessUrl. A PaymentWebViewClient with
 * this activity, order id and title view then handles the page's events.
 */
package com.mh777.mhapp.point;

import app.network.PrefsUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.mh777.mhapp.R;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.payment.PaymentWebViewClient;

public class UpiGatewayActivity extends androidx.appcompat.app.AppCompatActivity {

    public TextView titleView;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment);

        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        // The "point" extra becomes the amount field in the posted body.
        String point = intent.getStringExtra("point");
        String orderId = intent.getStringExtra("orderid");

        // Allow mixed content in compatibility mode
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Headers are built but not sent with the request
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Bearer your_token_here");
        extraHeaders.put("Custom-Header", "value");

        // Post the order details to the payment gateway

        String postData = "orderId=" + orderId + "&mobile=" + PrefsUtil.getPrefs(this)
                .getString("usermobile", "") + "&amount=" + point;
        // The body joins orderId, mobile and amount with & and is sent as UTF-8 bytes. A null
        // extra is written as the text "null" by string concatenation, and a missing mobile number
        // becomes an empty value.
        webView.postUrl(PrefsUtil.razorpaySuccessUrl, postData.getBytes(StandardCharsets.UTF_8));

        // Handle callback after payment
        PaymentWebViewClient client = new PaymentWebViewClient(0);
        // The client is configured through its fields after construction.
        client.activity = this;
        client.orderId = orderId;
        client.titleView = titleView;
        webView.setWebViewClient(client);
    }

}
