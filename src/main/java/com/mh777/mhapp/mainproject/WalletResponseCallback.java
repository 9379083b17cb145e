/*
 * Handles the Retrofit responses for two requests, chosen by type. Type 0 reads the wallet
 * balance, stores it as "wallet_amt" and shows it in statusView. Any other type stores the minimum
 * and maximum bid points and PrefsUtil.newDate, which BidInputWatcher's range check and
 * PlayClickListener's confirmation title read. Each body is a Gson JsonObject that is turned into
 * a string and parsed again with org.json. A response without a body is passed to onFailure, which
 * does nothing for any type.
 */
package com.mh777.mhapp.mainproject;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonObject;
import app.network.PrefsUtil;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletResponseCallback implements Callback {

    public final int type;
    public final PlayActivity activity;

    public WalletResponseCallback(PlayActivity playActivity, int type) {
        this.type = type;
        this.activity = playActivity;
    }

    private final void emptyFailureHandler1(Call call, Throwable th) {
    }

    private final void emptyFailureHandler2(Call call, Throwable th) {
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both branches are empty, so a failed call leaves the stored wallet amount, bid limits
        // and date as they were.
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        switch (this.type) {
            case 0:
                PlayActivity playActivity = this.activity;
                try {
                    // The cast needs the call to be declared with a Gson JsonObject body, and any
                    // other body type throws ClassCastException here.
                    JSONObject walletJson = new JSONObject(((JsonObject) response.body()).toString());
                    // Android's org.json getString also turns a boolean true into "true". Any
                    // other status returns without storing anything, and a missing key throws
                    // JSONException.
                    if (walletJson.getString("status").equals("true")) {
                        PrefsUtil.putString(playActivity, "wallet_amt", walletJson.getString("wallet_amt"));
                        // The wallet amount is read back from preferences after it is stored, so
                        // the screen shows the value just saved.
                        playActivity.statusView.setText(PrefsUtil.getString(playActivity, "wallet_amt"));
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    // Parse errors are rethrown unchecked from inside the callback rather than
                    // passed to onFailure.
                    throw new RuntimeException(e);
                }
            default:
                PlayActivity currentActivity = this.activity;
                try {
                    JSONObject limitsJson = new JSONObject(((JsonObject) response.body()).toString());
                    if (limitsJson.getString("status").equals("true")) {
                        // These keys are the "minbitpoint" and "maxbitpoint" that BidInputWatcher
                        // parses as ints, so they need to hold integer text.
                        PrefsUtil.putString(currentActivity, "minbitpoint", limitsJson.getString("min_bid_amount"));
                        PrefsUtil.putString(currentActivity, "maxbitpoint", limitsJson.getString("max_bid_amount"));
                        PrefsUtil.newDate = limitsJson.getString("new_date");
                        return;
                    }
                    return;
                } catch (JSONException limitsError) {
                    throw new RuntimeException(limitsError);
                }
        }
    }
}
