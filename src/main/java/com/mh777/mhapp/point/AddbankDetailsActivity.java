package com.mh777.mhapp.point;

import api.ApiUtils;

import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.payment.AddBankClickListener;

import com.mh777.mhapp.utils.RequestSigner;

import androidx.appcompat.app.AppCompatActivity;

import app.network2.ApiClient;

/**
 * Screen for entering and showing bank details.
 */
public class AddbankDetailsActivity extends AppCompatActivity {
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public EditText fourthInput;
    public EditText fifthInput;
    public AppCompatButton firstButton;
    public LinearLayout secondLayout;
    public TextView firstDetailText;
    public TextView secondDetailText;
    public TextView thirdDetailText;
    public TextView fourthDetailText;
    public TextView infoText;
    public AppCompatButton secondButton;
    public LinearLayout firstLayout;
    public ImageView iconImage;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN, set for both the flag and its mask.
        getWindow().setFlags(1024, 1024);
        setContentView(2131558431);
        ((CardView) findViewById(2131361892)).setOnClickListener(new AddBankClickListener(this, 0));

        this.firstLayout = (LinearLayout) findViewById(2131362243);
        this.firstInput = (EditText) findViewById(2131362068);
        this.secondInput = (EditText) findViewById(2131362069);
        this.thirdInput = (EditText) findViewById(2131362073);
        this.fourthInput = (EditText) findViewById(2131362070);
        this.fifthInput = (EditText) findViewById(2131362071);
        this.firstButton = (AppCompatButton) findViewById(2131361926);
        this.secondLayout = (LinearLayout) findViewById(2131362245);
        this.firstDetailText = (TextView) findViewById(2131362700);
        this.secondDetailText = (TextView) findViewById(2131362708);
        this.thirdDetailText = (TextView) findViewById(2131362703);
        this.fourthDetailText = (TextView) findViewById(2131362699);
        this.secondButton = (AppCompatButton) findViewById(2131361923);
        this.infoText = (TextView) findViewById(2131362713);
        this.iconImage = (ImageView) findViewById(2131362184);
        // The request is sent after all views are bound, so the response handler can fill them.
        loadBankDetails();
        this.secondButton.setOnClickListener(new AddBankClickListener(this, 1));
        // Listener 1 goes to the second button and 2 to the first. The number selects the action,
        // not the button order.
        this.firstButton.setOnClickListener(new AddBankClickListener(this, 2));
    }

    /**
     * Fetches saved bank details. The loading dialog is passed to the handler, and handler type 18
     * decides how the response fills this screen.
     */
    public final void loadBankDetails() {
        ResultHandler responseHandler = new ResultHandler(9);
        responseHandler.showLoadingDialog(this);
        JsonObject requestParams = ApiUtils.createParams("env_type", "Prod");
        requestParams.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        requestParams.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String json = requestParams.toString();
        String time = ApiUtils.timestamp(1000L);
        // The signature covers the timestamp and the exact JSON text being sent.
        String Signature = RequestSigner.sign(time, json);
        ApiClient.getInstance(this).service.getActivePaymentMethod(time, Signature, requestParams).enqueue(new ResultHandler(this, responseHandler, 18, false));
    }
}
