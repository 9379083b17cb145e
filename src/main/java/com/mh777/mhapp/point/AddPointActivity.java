package com.mh777.mhapp.point;

import api.ApiUtils;
import app.task.ProfileState;

import E2.a_2;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import app.network2.ApiClient;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.payment.AddPointCallback;
import app.payment.AddPointClickListener;

import com.mh777.mhapp.utils.RequestSigner;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * Screen for adding points to the wallet.
 */
public class AddPointActivity extends AppCompatActivity {
    /**
     * Holds the screen's initial state value.
     */
    public static final int DEFAULT_STATE = 0;
    public int firstValue = 0;
    public TextView walletText;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button actionButton;
    public EditText amountInput;

    public int secondValue = 0;

    public String pointsValue = "0";

    public String firstText = "";

    /**
     * A value of 0 hides the matching layout in onCreate, and anything else shows it. These flags
     * are read only there, so changing them later does not affect visibility.
     */
    public int firstLayoutFlag = 0;

    public int secondLayoutFlag = 0;

    public int thirdLayoutFlag = 0;
    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public LinearLayout thirdLayout;
    public LinearLayout fourthLayout;

    public String secondText = "";

    /**
     * The launcher must be registered here as a field initializer, because the platform requires
     * registration before the activity is started.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new a_2(10, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN, set for both the flag and its mask.
        getWindow().setFlags(1024, 1024);
        setContentView(2131558432);
        ((CardView) findViewById(2131361892)).setOnClickListener(new AddPointClickListener(this, 0));
        this.amountInput = (EditText) findViewById(2131362089);
        this.walletText = (TextView) findViewById(2131362650);
        this.firstButton = (Button) findViewById(2131361867);
        this.secondButton = (Button) findViewById(2131361868);
        this.thirdButton = (Button) findViewById(2131361869);
        this.actionButton = (Button) findViewById(2131362174);
        this.firstLayout = (LinearLayout) findViewById(2131362277);
        this.secondLayout = (LinearLayout) findViewById(2131362259);
        this.thirdLayout = (LinearLayout) findViewById(2131362260);
        this.fourthLayout = (LinearLayout) findViewById(2131362261);
        // The wallet shows the cached preference value until fetchWalletInfo's response arrives.
        this.walletText.setText(getSharedPreferences("MH777APP", 0).getString("wallet_amt", ""));
        if (this.firstLayoutFlag == 0) {
            this.firstLayout.setVisibility(8);
        } else {
            this.firstLayout.setVisibility(0);
        }
        if (this.secondLayoutFlag == 0) {
            this.secondLayout.setVisibility(8);
        } else {
            this.secondLayout.setVisibility(0);
        }
        if (this.thirdLayoutFlag == 0) {
            this.thirdLayout.setVisibility(8);
        } else {
            this.thirdLayout.setVisibility(0);
        }
        // Five requests go out without waiting for each other, so their callbacks may run in any
        // order.
        fetchWalletInfo();
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("env_type", "Prod");
        requestParams.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        String json = requestParams.toString();
        // The timestamp is taken from the same value that is signed. Signing a different time, or
        // changing the params after toString, would make the signature not match the body sent.
        String time = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(time, json);
        // The integer passed to AddPointCallback selects how that callback handles the response: 0
        // for app details, 4 for settings, 3 for user details, 1 for status and 2 for wallet.
        ApiClient.getInstance(this).service.getAdminBankDetails(time, Signature, requestParams).enqueue(new AddPointCallback(this, 0));
        JsonObject requestParams2 = new JsonObject();
        requestParams2.addProperty("env_type", "Prod");
        requestParams2.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        String json2 = requestParams2.toString();
        String time2 = ApiUtils.timestamp(1000L);
        String Signature2 = RequestSigner.sign(time2, json2);
        ApiClient.getInstance(this).service.getPaymentGatewayDetails(time2, Signature2, requestParams2).enqueue(new AddPointCallback(this, 4));
        JsonObject requestParams3 = new JsonObject();
        requestParams3.addProperty("env_type", "Prod");
        requestParams3.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        requestParams3.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        String json3 = requestParams3.toString();
        String time3 = ApiUtils.timestamp(1000L);
        String Signature3 = RequestSigner.sign(time3, json3);
        ApiClient.getInstance(this).service.getLastFundRequestDetail(time3, Signature3, requestParams3).enqueue(new AddPointCallback(this, 3));
        JsonObject requestParams4 = new JsonObject();
        requestParams4.addProperty("env_type", "Prod");
        requestParams4.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        requestParams4.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        String json4 = requestParams4.toString();
        String time4 = ApiUtils.timestamp(1000L);
        String Signature4 = RequestSigner.sign(time4, json4);
        ApiClient.getInstance(this).service.getHowToPlay(time4, Signature4, requestParams4).enqueue(new AddPointCallback(this, 1));
        this.firstButton.setOnClickListener(new AddPointClickListener(this, 1));
        this.secondButton.setOnClickListener(new AddPointClickListener(this, 2));
        this.thirdButton.setOnClickListener(new AddPointClickListener(this, 3));
        this.actionButton.setOnClickListener(new AddPointClickListener(this, 4));
    }

    /**
     * Requests the wallet balance. This may be called again after a payment to refresh it.
     */
    public final void fetchWalletInfo() {
        JsonObject requestParams = ApiUtils.createParams("env_type", "Prod");
        requestParams.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        requestParams.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String json = requestParams.toString();
        String time = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(time, json);
        ApiClient.getInstance(this).service.getUserWalletBalance(time, Signature, requestParams).enqueue(new AddPointCallback(this, 2));
    }

    /**
     * Sends the amount and order id to the server after showing a loading dialog. The response
     * handler receives the dialog and the given JSON object.
     */
    public final void submitPayment(String amount, String orderId, JSONObject jSONObject) {
        ResultHandler resultHandler = new ResultHandler(9);
        resultHandler.showLoadingDialog(this);
        JsonObject requestParams = ApiUtils.createParams("env_type", "Prod");
        requestParams.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        requestParams.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        requestParams.addProperty("amount", amount);
        requestParams.addProperty("orderid", orderId);
        String json = requestParams.toString();
        // Time and signature have to be derived from the final JSON after amount and orderid are
        // added.
        String time = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(time, json);
        ApiClient.getInstance(this).service.createImbOrder(time, Signature, requestParams).enqueue(new ProfileState(this, resultHandler, jSONObject, 2));
    }
}
