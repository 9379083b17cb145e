/*
 * Add-points screen. onCreate binds the views and shows the stored wallet amount. It then sets
 * each payment layout's visibility from a status flag and queues five signed requests: wallet
 * balance, admin bank details, payment gateway details, last fund request and how-to-play. Their
 * replies go to AddPointCallback instances, and the back card and the four buttons are wired to
 * AddPointClickListener. Every request body carries env_type "Prod" and the stored app key, with
 * the unique token added where the user matters. Each body is signed over a timestamp and its JSON
 * text. submitPayment posts an amount and order id, then hands the reply to ProfileState together
 * with the passed JSON object.
 */
package com.mh777.mhapp.point;

import android.view.View;
import android.view.WindowManager;
import api.ApiUtils;
import app.task.ProfileState;

import app.payment.UpiResultCallback;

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

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.RequestSigner;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * Screen for adding points to the wallet.
 */
public class AddPointActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public int minAmount = 0;
    public TextView walletText;
    public Button upiButton;
    public Button razorpayButton;
    public Button imbButton;
    public Button howToAddButton;
    public EditText amountInput;

    public int maxAmount = 0;

    public String pointsValue = "0";

    public String upiId = "";

    /**
     * These three status flags decide payment-option visibility in onCreate: 0 hides the option's
     * layout and any other value shows it.
     */
    public int upiStatus = 0;

    public int razorpayStatus = 0;

    public int imbStatus = 0;
    public LinearLayout upiLayout;
    public LinearLayout razorpayLayout;
    public LinearLayout imbLayout;
    public LinearLayout howToAddLayout;

    public String videoLink = "";

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the activity result API requires. Results come back to UpiResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UpiResultCallback(10, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_points);
        ((CardView) findViewById(R.id.back_card)).setOnClickListener(new AddPointClickListener(this, 0));
        this.amountInput = (EditText) findViewById(R.id.amount_input);
        this.walletText = (TextView) findViewById(R.id.add_points_wallet);
        this.upiButton = (Button) findViewById(R.id.pay_upi_button);
        this.razorpayButton = (Button) findViewById(R.id.pay_razorpay_button);
        this.imbButton = (Button) findViewById(R.id.pay_imb_button);
        this.howToAddButton = (Button) findViewById(R.id.how_to_add_button);
        this.upiLayout = (LinearLayout) findViewById(R.id.upi_layout);
        this.razorpayLayout = (LinearLayout) findViewById(R.id.razorpay_layout);
        this.imbLayout = (LinearLayout) findViewById(R.id.imb_layout);
        this.howToAddLayout = (LinearLayout) findViewById(R.id.how_to_add_layout);
        // Shows the cached wallet text from the MH777APP preferences straight away, or an empty
        // string if none is stored, before the balance request below replies.
        this.walletText.setText(getSharedPreferences("MH777APP", 0).getString("wallet_amt", ""));
        if (this.upiStatus == 0) {
            this.upiLayout.setVisibility(View.GONE);
        } else {
            this.upiLayout.setVisibility(View.VISIBLE);
        }
        if (this.razorpayStatus == 0) {
            this.razorpayLayout.setVisibility(View.GONE);
        } else {
            this.razorpayLayout.setVisibility(View.VISIBLE);
        }
        if (this.imbStatus == 0) {
            this.imbLayout.setVisibility(View.GONE);
        } else {
            this.imbLayout.setVisibility(View.VISIBLE);
        }
        // Queued asynchronously; the reply goes to AddPointCallback with variant 2.
        fetchWalletInfo();
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("env_type", "Prod");
        requestParams.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        // The signature is computed over this exact JSON text together with its timestamp, so
        // nothing may be added to the object after this point.
        String json = requestParams.toString();
        // Every request takes its own fresh timestamp and signature; neither is reused across
        // calls.
        String time = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(time, json);
        ApiClient.getInstance(this).service.getAdminBankDetails(time, Signature, requestParams).enqueue(new AddPointCallback(this, 0));
        JsonObject requestParams2 = new JsonObject();
        requestParams2.addProperty("env_type", "Prod");
        requestParams2.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        String json2 = requestParams2.toString();
        String time2 = ApiUtils.timestamp(1000L);
        String Signature2 = RequestSigner.sign(time2, json2);
        ApiClient.getInstance(this).service.getPaymentGatewayDetails(time2, Signature2, requestParams2).enqueue(new AddPointCallback(this, 4));
        // The last two requests also send the user's unique token, while the first two send only
        // the app key.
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
        // Listeners are attached after the requests are queued. Variants 1 to 3 go to the three
        // payment buttons and 4 to the how-to-add button.
        this.upiButton.setOnClickListener(new AddPointClickListener(this, 1));
        this.razorpayButton.setOnClickListener(new AddPointClickListener(this, 2));
        this.imbButton.setOnClickListener(new AddPointClickListener(this, 3));
        this.howToAddButton.setOnClickListener(new AddPointClickListener(this, 4));
    }

    /**
     * Reads the keys through PrefsUtil.getPrefs instead of getSharedPreferences. The request is
     * queued and the method returns at once.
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
     * Opens a loading dialog before queuing the order request. The dialog handler and jSONObject
     * go to ProfileState, and jSONObject is not part of the request body.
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
        String time = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(time, json);
        ApiClient.getInstance(this).service.createImbOrder(time, Signature, requestParams).enqueue(new ProfileState(this, resultHandler, jSONObject, 2));
    }
}
