/*
 * Handles taps on the add-points screen, and the action code chooses the behavior: go back, pay
 * through a UPI app, create a razorpay order, create an imb payment order, or open the how-to
 * video. The three payment paths check the entered amount with the same ordered tests against
 * minAmount and maxAmount, which AddPointCallback loads, and show the first failing message. On
 * success, each path stores the amount in pointsValue and hands off asynchronously. UPI goes to an
 * activity result launcher, and each gateway goes to a Retrofit callback given the amount and a
 * loading handler.
 */
package app.payment;

import app.adapter.ModelTypeAdapter;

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

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.task.ProfileState;

import responses.DepositResult;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import text.StringHelper;

import api.ApiUtils;

public final class AddPointClickListener implements View.OnClickListener {
    public final AddPointActivity activity;
    /**
     * 0 goes back, 1 pays through a UPI app, 2 is razorpay, 3 is imb, and any other value opens
     * the video.
     */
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
                // Checks run in order and stop at the first hit: empty, a dot, a comma, below
                // minimum, above maximum. With a minimum of 100 and a maximum of 5000, "50"
                // reports the minimum, "5000" passes and "5001" reports the maximum.
                if (ApiUtils.textEquals(screen.amountInput, "")) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("PLEASE ADD VALID POINT");
                } else if (screen.amountInput.getText().toString().trim().contains(".")) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Please enter Number points value only");
                } else if (screen.amountInput.getText().toString().trim().contains(",")) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Please enter Number points value only");
                } else if (Long.parseLong(screen.amountInput.getText().toString().trim()) < screen.minAmount) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Min point Add - " + screen.minAmount);
                } else if (Long.parseLong(screen.amountInput.getText().toString().trim()) > screen.maxAmount) {
                    builder = new AlertDialog.Builder(screen).setTitle("ALERT").setMessage("Max point Add - " + screen.maxAmount);
                } else {
                    String amount = screen.pointsValue = screen.amountInput.getText().toString().trim();
                    // The button is disabled before the UPI app opens; nothing in this listener
                    // enables it again.
                    screen.upiButton.setEnabled(false);
                    UUID uuid = UUID.randomUUID();
                    // The transaction reference is a fresh random UUID with its dashes removed, 32
                    // hex characters, so each attempt gets its own reference. The payee is the
                    // upiId loaded from the bank-details reply.
                    Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", "" + screen.upiId)
                            .appendQueryParameter("pn", "")
                            .appendQueryParameter("tr", uuid.toString().replace("-", ""))
                            .appendQueryParameter("tn", "Transction").appendQueryParameter("am", amount)
                            .appendQueryParameter("cu", "INR").build();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    Intent chooser = Intent.createChooser(intent, "Pay with");
                    // The chosen app's result comes back through the activity's launcher, not
                    // through this listener.
                    screen.resultLauncher.launch(chooser);
                    return;
                }
                // Only the failure branches reach this line, because the payment branch returns
                // earlier.
                builder.setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            case 2: {
                // Razorpay order
                AddPointActivity screen = this.activity;
                DialogViews callback;
                ResultCallback onClose;
                // Same ordered checks as the UPI path, written the other way round at the end:
                // amounts up to and including maxAmount proceed, and only larger ones fall to the
                // last branch.
                if (ApiUtils.textEquals(screen.amountInput, "")) {
                    callback = new DialogViews("Please add valid points", "false");
                    callback.show(screen);
                    // Each failure gives the dialog its own ResultCallback code, which is attached
                    // to the dialog after the branches.
                    onClose = new ResultCallback(callback, 17);
                } else if (screen.amountInput.getText().toString().trim().contains(".")) {
                    callback = new DialogViews("Please enter Number points value only", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 18);
                } else if (screen.amountInput.getText().toString().trim().contains(",")) {
                    callback = new DialogViews("Please enter Number points value only", "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 19);
                } else if (Long.parseLong(screen.amountInput.getText().toString().trim()) < screen.minAmount) {
                    callback = new DialogViews("Start Deposit with Minimum : " + screen.minAmount, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 20);
                } else if (Long.parseLong(screen.amountInput.getText().toString().trim()) <= screen.maxAmount) {
                    String amount = screen.amountInput.getText().toString().trim();
                    screen.pointsValue = amount;
                    ResultHandler loading = new ResultHandler(9);
                    loading.showLoadingDialog(screen);
                    // Builds HTTP Basic credentials from the key and secret stored by the gateway
                    // reply: "Basic " followed by the Base64 of key, colon, secret.
                    String credentials = PrefsUtil.razorpayKey + ":" + PrefsUtil.razorpaySecret;
                    String encodedAuth = StringHelper.concat("Basic ", Base64.getEncoder().encodeToString(credentials.getBytes()));
                    JsonObject params = new JsonObject();
                    // Appending two zeros multiplies the amount by 100, so 250 becomes "25000",
                    // sent as a string.
                    params.addProperty("amount", amount + "00");
                    params.addProperty("currency", "INR");
                    // The order reply goes to ProfileState together with the original, unscaled
                    // amount and the loading handler.
                    RazorpayClient.getRetrofit().create(ApiService.class).createRazorpayOrder(encodedAuth, params)
                            .enqueue(new ProfileState(screen, amount, loading, 3));
                    return;
                } else {
                    callback = new DialogViews("Maximum Points Can be Deposit : " + screen.maxAmount, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 21);
                }
                // Shared tail of the failure branches, each of which leaves callback and onClose
                // set.
                callback.callback = onClose;
                return;
            }
            case 3: {
                // Imbpay deposit
                AddPointActivity screen = this.activity;
                DialogViews callback;
                ResultCallback onClose;
                // Same checks and messages as the razorpay path; only the ResultCallback codes
                // differ.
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
                } else if (Long.parseLong(screen.amountInput.getText().toString().trim()) < screen.minAmount) {
                    callback = new DialogViews("Start Deposit with Minimum : " + screen.minAmount, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 25);
                } else if (Long.parseLong(screen.amountInput.getText().toString().trim()) <= screen.maxAmount) {
                    String amount = screen.amountInput.getText().toString().trim();
                    screen.pointsValue = amount;
                    ResultHandler loading = new ResultHandler(9);
                    loading.showLoadingDialog(screen);
                    GsonBuilder parserBuilder = new GsonBuilder();
                    parserBuilder.registerTypeAdapter(DepositResult.class, new ModelTypeAdapter(4));
                    parserBuilder.create();
                    // The base URL can be overridden with the mhapp.imb system property; otherwise
                    // the built-in address is used.
                    ApiService service = new Retrofit.Builder().baseUrl(System.getProperty("mhapp.imb", "https://pay.imb.org.in/"))
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
                    UUID uuid = UUID.randomUUID();
                    // Mobile number and user name come from the app's shared preferences and
                    // default to empty strings.
                    String mobile = screen.getSharedPreferences("MH777APP", 0).getString("usermobile", "");
                    String gatewayKey = PrefsUtil.imbGatewayKey;
                    // The random order id is sent with the request and also given to ApiCallback,
                    // so the reply handling works with the same id.
                    String orderId = String.valueOf(uuid);
                    // Gateway key and success URL are the static values stored from the gateway
                    // reply; if that reply has not come, they are whatever PrefsUtil holds.
                    service.createPaymentOrder(mobile, gatewayKey, amount, orderId, PrefsUtil.imbSuccessUrl,
                            screen.getSharedPreferences("MH777APP", 0).getString("userName", ""), "Deposit")
                            .enqueue(new ApiCallback(screen, amount, orderId, loading));
                    return;
                } else {
                    callback = new DialogViews("Maximum Points Can be Deposit : " + screen.maxAmount, "false");
                    callback.show(screen);
                    onClose = new ResultCallback(callback, 26);
                }
                callback.callback = onClose;
                return;
            }
            default: {
                AddPointActivity screen = this.activity;
                // The video opens only when the callback has stored a non-empty link; otherwise
                // the tap does nothing.
                if (!screen.videoLink.equals("")) {
                    Intent intent = new Intent(screen, HowtoPlayvideoActivity.class);
                    intent.putExtra("videolink", screen.videoLink);
                    screen.startActivity(intent);
                }
                return;
            }
        }
    }
}
