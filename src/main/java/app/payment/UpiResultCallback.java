/*
 * Reads a UPI app's result for the add-points screen and parses the reply into status, txnId and
 * txnRef. On success it sends these, with the screen's amount, to the backend's UPI deposit call,
 * signed by RequestSigner over the timestamp and the JSON body. The backend's message is then
 * shown and the wallet is reloaded. target must be an AddPointActivity.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.JsonObject;
import com.mh777.mhapp.point.AddPointActivity;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network2.ApiClient;
import dialog.DialogViews;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's activity-result listener; kind 10 is the UPI app's
 * answer to a deposit: the pay button comes back, and a successful payment
 * ("Status=SUCCESS&txnId=..&txnRef=..") is reported to the backend, whose answer is shown before the
 * wallet is read again; any other answer, or none, is shown as a payment not received.
 */
public final class UpiResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public UpiResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AddPointActivity activity = (AddPointActivity) target;
        // The pay button is enabled again first, so a cancelled or failed payment still lets the
        // user try again.
        activity.upiButton.setEnabled(true);
        Intent data = result.getData();
        String reply = data == null ? null : data.getStringExtra("response");
        // A result that is not OK, or one without a response extra, becomes an empty reply. That
        // reply parses to no status and ends in the not-received dialog.
        if (result.getResultCode() != Activity.RESULT_OK || reply == null) {
            reply = "";
        }
        String status = "";
        String txnId = "";
        String txnRef = "";
        for (String part : reply.split("&")) {
            // The limit of 2 keeps a value that itself contains '=' whole, and a part without '='
            // gets an empty value. Keys match in any case, and a repeated key keeps its last
            // value. Example: "Status=SUCCESS&txnId=T1&txnRef=R9" gives SUCCESS, T1 and R9.
            String[] pair = part.split("=", 2);
            String value = pair.length > 1 ? pair[1] : "";
            if (pair[0].equalsIgnoreCase("Status")) {
                status = value;
            } else if (pair[0].equalsIgnoreCase("txnId")) {
                txnId = value;
            } else if (pair[0].equalsIgnoreCase("txnRef")) {
                txnRef = value;
            }
        }
        if (!status.equalsIgnoreCase("SUCCESS")) {
            new DialogViews("Payment not received", "false").show(activity);
            return;
        }
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(activity, "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(activity, "uniqueToken"));
        // The amount comes from the screen's pointsValue, not from the UPI reply.
        params.addProperty("amount", activity.pointsValue);
        params.addProperty("txn_id", txnId);
        params.addProperty("txn_ref", txnRef);
        String timestamp = ApiUtils.timestamp(1000L);
        // The signature covers params as serialized here, together with the same timestamp sent
        // beside it. A property added after this line would not be covered.
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(activity).service.addMoneyViaUpi(timestamp, signature, params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    // An HTTP error status comes without a body; it is handled as a failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The backend's msg and status are shown as they come, and the wallet is fetched
                // again so the new balance appears.
                new DialogViews(response.body().get("msg").getAsString(), response.body().get("status").getAsString()).show(activity);
                activity.fetchWalletInfo();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
