/*
 * Retrofit callback for the play screen, where the request code decides what a response holds.
 * Code 0 is a wallet reply whose wallet_amt is saved to preferences and shown in infoView. Any
 * other code carries bid limits, saved as minbitpoint and maxbitpoint, plus a date stored in the
 * static PrefsUtil.newDate. Only a status of "true" changes anything, and missing bodies or JSON
 * errors reach onFailure, which does nothing.
 */
package starline.ui;

import app.network.PrefsUtil;

import com.mh777.mhapp.starline.StarlinePlayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class StarlinePlayCallback implements Callback {
    public final StarlinePlayActivity activity;

    public final int requestType;

    public StarlinePlayCallback(StarlinePlayActivity starlinePlayActivity, int i) {
        this.requestType = i;
        this.activity = starlinePlayActivity;
    }

    // Failures are ignored.
    private final void onWalletFailure(Call call, Throwable t) {}

    private final void onBidLimitsFailure(Call call, Throwable t) {}

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        int i = this.requestType;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        switch (this.requestType) {
            case 0:
                StarlinePlayActivity starlinePlayActivity = this.activity;
                try {
                    // Parse errors and missing keys are handled as failures.
                    JSONObject result = new JSONObject(response.body().toString());
                    if (result.getString("status").equals("true")) {
                        PrefsUtil.putString(starlinePlayActivity, "wallet_amt", result.getString("wallet_amt"));
                        // Shows the value read back from preferences, so the view matches what
                        // later preference reads will return.
                        starlinePlayActivity.infoView.setText(PrefsUtil.getString(starlinePlayActivity, "wallet_amt"));
                    }
                    return;
                } catch (JSONException e) {
                    onFailure(call, e);
                    return;
                }
            default:
                StarlinePlayActivity activity = this.activity;
                try {
                    JSONObject result2 = new JSONObject(response.body().toString());
                    if (result2.getString("status").equals("true")) {
                        // Keys are read and written one after another, so if max_bid_amount or
                        // new_date is missing, the earlier values are already saved when the
                        // exception reaches onFailure.
                        PrefsUtil.putString(activity, "minbitpoint", result2.getString("min_bid_amount"));
                        PrefsUtil.putString(activity, "maxbitpoint", result2.getString("max_bid_amount"));
                        // newDate is a static field, so this date is shared across the process
                        // rather than kept per activity.
                        PrefsUtil.newDate = result2.getString("new_date");
                    }
                    return;
                } catch (JSONException e2) {
                    onFailure(call, e2);
                    return;
                }
        }
    }
}
