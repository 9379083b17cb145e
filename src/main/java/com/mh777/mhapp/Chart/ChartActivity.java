/*
 * Shows a chart page in a full-screen WebView under a title taken from the launching intent. When
 * the device is offline it shows a "Network Not Available" snackbar and loads nothing. When online
 * it enables JavaScript and DOM storage and loads the intent's chart address, or a default address
 * if none was passed. The close icon's behaviour comes from ScreenClickListener with code 8.
 */
package com.mh777.mhapp.Chart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;

import snackbar.CustomSnackbar;

import android.webkit.WebViewClient;

public class ChartActivity extends BaseActivity {

    public ImageView closeButton;
    public TextView titleText;
    public WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar. This runs before setContentView, like the other screens here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_chart);

        webView = findViewById(R.id.webView);

        titleText = findViewById(R.id.text_title);
        closeButton = findViewById(R.id.imagebuttonclose);

        // The title comes from the "chartname" extra, so the caller must put it in the intent.
        String strtitle = getIntent().getStringExtra("chartname");
        titleText.setText(strtitle);

                // The shared application context is set from this screen right before the online
                // check reads AppState.
                AppState.appContext = getApplicationContext();
        if (!AppState.INSTANCE.isOnline()) {
            // On the offline branch the WebView stays blank, and the snackbar is the only
            // feedback.
            CustomSnackbar.makeSnackbar(webView, "Network Not Available")
                    .updateTimeout();
        } else {
            // This looks up the same view already held in the webView field.
            WebView webView1 = findViewById(R.id.webView);
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.getSettings().setDomStorageEnabled(true);
            // With a plain WebViewClient, links inside the page load in this view instead of
            // opening an external browser.
            webView1.setWebViewClient(new WebViewClient());
            // The market's own chart page when its row gave one.
            String chartUrl = getIntent().getStringExtra("chartUrl");
            webView1.loadUrl(chartUrl != null ? chartUrl : "https://charts.example/chart");
        }

        // Code 8 selects the close behaviour inside ScreenClickListener.
        closeButton.setOnClickListener(new ScreenClickListener(8, this));
    }
}
