/*
 * Opens a payment page in a WebView with JavaScript enabled. The URL and order id come from the
 * launching intent's "imburl" and "orderid" extras. A PaymentWebViewClient holding this activity,
 * the order id and the title view then receives the page's events.
 */
package com.mh777.mhapp.point;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.mh777.mhapp.R;

import java.util.HashMap;
import java.util.Map;

import app.payment.PaymentWebViewClient;

public class ImbPaymentActivity extends androidx.appcompat.app.AppCompatActivity {

    public TextView titleView;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment);

        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.webView);

        // Set before the first load, so scripts can run on the initial payment page.
        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        String url = intent.getStringExtra("imburl");
        String orderId = intent.getStringExtra("orderid");

        // Allow mixed content in compatibility mode
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Headers are built but not sent with the request
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Bearer your_token_here");
        extraHeaders.put("Custom-Header", "value");

        // Load the payment URL
        webView.loadUrl(url);

        // Handle callback after payment
        PaymentWebViewClient client = new PaymentWebViewClient(1);
        // The client's activity, order id and title view are set by assignment after construction
        // rather than through its constructor.
        client.activity = this;
        client.orderId = orderId;
        client.titleView = titleView;
        webView.setWebViewClient(client);
    }

}
