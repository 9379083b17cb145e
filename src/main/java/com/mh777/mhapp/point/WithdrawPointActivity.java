/*
 * Lets the user request a withdrawal. onCreate shows the stored wallet amount and the admin mobile
 * number from preferences. It then starts two independent signed requests, one for the wallet
 * balance handled by a PassbookCallback and one for the active payment method handled by a
 * PayoutCallback. Three WithdrawClickListeners, for back, the mobile number and submit, act on
 * this activity. The public fields at the end hold state with fixed starting values.
 */
package com.mh777.mhapp.point;

import android.view.WindowManager;
import api.ApiUtils;

import app.network.ResultHandler;
import app.network.PassbookCallback;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.network2.ApiClient;

import app.payment.WithdrawClickListener;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.RequestSigner;

import app.network.PayoutCallback;

import retrofit2.Call;

public class WithdrawPointActivity extends AppCompatActivity {

    public TextView walletText, mobileText, balanceText;
    public AppCompatButton submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_withdraw);

        walletText = findViewById(R.id.wallet_amt);
        mobileText = findViewById(R.id.maraj_number);
        balanceText = findViewById(R.id.balance_amt);
        submitButton = findViewById(R.id.withdraw_btn);

        // Shows the stored value before the balance request answers; a missing key shows an empty
        // text.
        walletText.setText(getSharedPreferences("MH777APP", MODE_PRIVATE)
                .getString("wallet_amt", ""));

        // The "+" is always prepended, so a missing number displays as "+" alone.
        mobileText.setText("+" + getSharedPreferences("MH777APP", MODE_PRIVATE)
                .getString("adminmobile", ""));

        ((CardView) findViewById(R.id.bckbtn)).setOnClickListener(new WithdrawClickListener(this, 0));

        // The loading dialog opens before the first request is enqueued, and its handler goes to
        // that request's callback.
        ResultHandler handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        JsonObject params = ApiUtils.createParams("env_type", "Prod");
        params.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE)
                .getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE)
                .getString("uniqueToken", ""));

        var jsonData = params.toString();
        var sig = ApiUtils.getTimestamp(1000L);
        var hmac = RequestSigner.sign(sig, jsonData);

        ApiClient.getInstance(this).service.getUserWalletBalance(sig, hmac, params)
                .enqueue(new PassbookCallback(this, handler, 20, false));

        // Built by hand with env_type, app_key and unique_token, and signed separately with its
        // own timestamp.
        JsonObject params1 = new JsonObject();
        params1.addProperty("env_type", "Prod");

        params1.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE)
                .getString("appKey", ""));
        params1.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE)
                .getString("uniqueToken", ""));

        var jsonData1 = params1.toString();

        var sig1 = ApiUtils.getTimestamp(1000L);
        // Each request must be signed over its own body; reusing the first signature would not
        // match params1's JSON text.
        var hmac1 = RequestSigner.sign(sig1, jsonData1);

        Call call1 = ApiClient.getInstance(WithdrawPointActivity.this).service
                .getActivePaymentMethod(sig1, hmac1, params1);

        // Both requests run asynchronously, so their responses can arrive in either order after
        // onCreate returns.
        call1.enqueue(new PayoutCallback(15, this));

        // The listeners are attached after both requests are enqueued, still within onCreate.
        mobileText.setOnClickListener(new WithdrawClickListener(this, 1));
        submitButton.setOnClickListener(new WithdrawClickListener(this, 2));
    }

    /**
     * The amount starts as the string "0", while pendingCount and pageIndex start at zero and
     * bankName and accountNumber at empty strings.
     */
    public String amount = "0";
    public int pendingCount = 0, pageIndex = 0;
    public String bankName = "", accountNumber = "";

}
