package app.payment;

import adapters.JsonAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.network2.ApiService;
import app.network2.RazorpayClient;

import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.mh777.mhapp.apppages.HowtoPlayvideoActivity;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.point.AddPointActivity;

import deposit.ApiCallback;

import dialog.DialogViews;

import java.util.Base64;
import java.util.UUID;

import json.JsonParserBuilder;
import com.google.gson.JsonObject;

import orders.OrderCallback;

import responses.DepositResult;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import text.StringHelper;

import api.ApiUtils;

public final class AddPointClickListener implements View.OnClickListener {
    public final AddPointActivity activity;
    public final int action;

    public AddPointClickListener(AddPointActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1: {
                // UPI app payment
                AddPointActivity screen = this.activity;
                AlertDialog.Builder builder;
                if (ApiUtils.textEquals(screen.amountInput, "")) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("PLEASE ADD VALID POINT");
                } else if (screen.amountInput.getText().toString().trim().contains(".")) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Please enter Number points value only");
                } else if (screen.amountInput.getText().toString().trim().contains(",")) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Please enter Number points value only");
                } else if (Integer.parseInt(screen.amountInput.getText().toString()) < screen.selectedTab) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Min point Add - " + screen.selectedTab);
                } else if (Integer.parseInt(screen.amountInput.getText().toString()) > screen.selectedMode) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Max point Add - " + screen.selectedMode);
                } else {
                    String amount = screen.amountValue = screen.amountInput.getText().toString().trim();
                    screen.payButton.setEnabled(false);
                    UUID uuid = UUID.randomUUID();
                    Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", "" + screen.orderIdValue)
                            .appendQueryParameter("pn", "")
                            .appendQueryParameter("tr", uuid.toString().replace("-", ""))
                            .appendQueryParameter("tn", "Transction").appendQueryParameter("am", amount)
                            .appendQueryParameter("cu", "INR").build();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    Intent chooser = Intent.createChooser(intent, "Pay with");
                    screen.upiPaymentLauncher.start(chooser);
                    return;
                }
                builder.setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            case 2: {
                // Razorpay order
                AddPointActivity screen = this.activity;
                DialogViews callback;
                ResultCallback onClose;
                if (ApiUtils.textEquals(screen.amountInput, "")) {
                    callback = new DialogViews("Please add valid points", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 17);
                } else if (screen.amountInput.getText().toString().trim().contains(".")) {
                    callback = new DialogViews("Please enter Number points value only", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 18);
                } else if (screen.amountInput.getText().toString().trim().contains(",")) {
                    callback = new DialogViews("Please enter Number points value only", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 19);
                } else if (Integer.parseInt(screen.amountInput.getText().toString()) < screen.selectedTab) {
                    callback = new DialogViews("Start Deposit with Minimum : " + screen.selectedTab, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 20);
                } else if (Integer.parseInt(screen.amountInput.getText().toString()) <= screen.selectedMode) {
                    String amount = screen.amountInput.getText().toString().trim();
                    screen.amountValue = amount;
                    ResultHandler loading = new ResultHandler(9);
                    loading.showLoadingDialog(screen);
                    String credentials = PrefsUtil.razorpayKey + ":" + PrefsUtil.razorpaySecret;
                    String encodedAuth = StringHelper.concat("Basic ", Base64.getEncoder().encodeToString(credentials.getBytes()));
                    JsonObject params = new JsonObject();
                    params.addProperty("amount", amount + "00");
                    params.addProperty("currency", "INR");
                    RazorpayClient.retrofit().create(ApiService.class).createOrder(encodedAuth, params)
                            .enqueue(new OrderCallback(screen, amount, loading, 3));
                    return;
                } else {
                    callback = new DialogViews("Maximum Points Can be Deposit : " + screen.selectedMode, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 21);
                }
                callback.listener = onClose;
                return;
            }
            case 3: {
                // Imbpay deposit
                AddPointActivity screen = this.activity;
                DialogViews callback;
                ResultCallback onClose;
                if (ApiUtils.textEquals(screen.amountInput, "")) {
                    callback = new DialogViews("Please add valid points", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 22);
                } else if (screen.amountInput.getText().toString().trim().contains(".")) {
                    callback = new DialogViews("Please enter Number points value only", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 23);
                } else if (screen.amountInput.getText().toString().trim().contains(",")) {
                    callback = new DialogViews("Please enter Number points value only", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 24);
                } else if (Integer.parseInt(screen.amountInput.getText().toString()) < screen.selectedTab) {
                    callback = new DialogViews("Start Deposit with Minimum : " + screen.selectedTab, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 25);
                } else if (Integer.parseInt(screen.amountInput.getText().toString()) <= screen.selectedMode) {
                    String amount = screen.amountInput.getText().toString().trim();
                    screen.amountValue = amount;
                    ResultHandler loading = new ResultHandler(9);
                    loading.showLoadingDialog(screen);
                    JsonParserBuilder parserBuilder = new JsonParserBuilder();
                    parserBuilder.registerAdapter(DepositResult.class, new JsonAdapter(4));
                    parserBuilder.build();
                    ApiService service = new Retrofit.Builder().baseUrl("https://pay.imb.org.in/")
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
                    UUID uuid = UUID.randomUUID();
                    String mobile = screen.getSharedPreferences("MH777APP", 0).getString("usermobile", "");
                    String gatewayKey = PrefsUtil.imbGatewayKey;
                    String orderId = String.valueOf(uuid);
                    service.imbDeposit(mobile, gatewayKey, amount, orderId, PrefsUtil.imbSuccessUrl,
                            screen.getSharedPreferences("MH777APP", 0).getString("userName", ""), "Deposit")
                            .enqueue(new ApiCallback(screen, amount, orderId, loading));
                    return;
                } else {
                    callback = new DialogViews("Maximum Points Can be Deposit : " + screen.selectedMode, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 26);
                }
                callback.listener = onClose;
                return;
            }
            default: {
                AddPointActivity screen = this.activity;
                if (!screen.remark.equals("")) {
                    Intent intent = new Intent(screen, HowtoPlayvideoActivity.class);
                    intent.putExtra("videolink", screen.remark);
                    screen.startActivity(intent);
                }
                return;
            }
        }
    }
}
