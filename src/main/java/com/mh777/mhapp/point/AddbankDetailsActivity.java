/*
 * Bank details screen with an input form and a saved-details view with a status text and icon.
 * onCreate binds every view and requests the active payment method once. It wires the back, change
 * and submit actions to AddBankClickListener variants 0, 1 and 2. The request opens a loading
 * dialog first and passes its reply to a ResultHandler built with this activity and that dialog
 * handler.
 */
package com.mh777.mhapp.point;

import android.view.WindowManager;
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

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.RequestSigner;

import androidx.appcompat.app.AppCompatActivity;

import app.network2.ApiClient;

/**
 * Screen for entering and showing bank details.
 */
public class AddbankDetailsActivity extends AppCompatActivity {
    public EditText holderNameInput;
    public EditText accountNumberInput;
    public EditText ifscInput;
    public EditText bankNameInput;
    public EditText branchAddressInput;
    public AppCompatButton submitButton;
    public LinearLayout savedLayout;
    public TextView holderNameText;
    public TextView accountNumberText;
    public TextView ifscText;
    public TextView bankNameText;
    public TextView statusText;
    public AppCompatButton changeButton;
    public LinearLayout formLayout;
    public ImageView statusIcon;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_bank_details);
        ((CardView) findViewById(R.id.back_card)).setOnClickListener(new AddBankClickListener(this, 0));

        this.formLayout = (LinearLayout) findViewById(R.id.bank_form_layout);
        this.holderNameInput = (EditText) findViewById(R.id.holder_name_input);
        this.accountNumberInput = (EditText) findViewById(R.id.account_number_input);
        this.ifscInput = (EditText) findViewById(R.id.ifsc_input);
        this.bankNameInput = (EditText) findViewById(R.id.bank_name_input);
        this.branchAddressInput = (EditText) findViewById(R.id.branch_address_input);
        this.submitButton = (AppCompatButton) findViewById(R.id.submit_bank_button);
        this.savedLayout = (LinearLayout) findViewById(R.id.bank_saved_layout);
        this.holderNameText = (TextView) findViewById(R.id.holder_name_text);
        this.accountNumberText = (TextView) findViewById(R.id.request_reference);
        this.ifscText = (TextView) findViewById(R.id.ifsc_text);
        this.bankNameText = (TextView) findViewById(R.id.bank_name_text);
        this.changeButton = (AppCompatButton) findViewById(R.id.change_bank_button);
        this.statusText = (TextView) findViewById(R.id.bank_status_text);
        this.statusIcon = (ImageView) findViewById(R.id.bank_status_icon);
        // The details load before the buttons get their listeners, but the reply arrives
        // asynchronously, so the buttons can be tapped before it lands.
        loadBankDetails();
        this.changeButton.setOnClickListener(new AddBankClickListener(this, 1));
        // Listener 1 goes to the change button and 2 to the submit button. The number selects the
        // action, not the button order.
        this.submitButton.setOnClickListener(new AddBankClickListener(this, 2));
    }

    /**
     * Every call opens a new loading dialog. The request carries the app key and unique token and
     * is signed with a fresh timestamp over its JSON text.
     */
    public final void loadBankDetails() {
        ResultHandler responseHandler = new ResultHandler(9);
        responseHandler.showLoadingDialog(this);
        JsonObject requestParams = ApiUtils.createParams("env_type", "Prod");
        requestParams.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        requestParams.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String json = requestParams.toString();
        String time = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(time, json);
        ApiClient.getInstance(this).service.getActivePaymentMethod(time, Signature, requestParams).enqueue(new ResultHandler(this, responseHandler, 18, false));
    }
}
