/*
 * A Retrofit callback for three kinds of MainActivity request, chosen by the type given to the
 * constructor. Type 0 stores the contact numbers in preferences. Type 1 saves the wallet amount
 * and then displays the stored value. Any other type rebuilds the activity's supportList of Issue
 * objects from support_data. A null body or a JSON error goes to onFailure, whose switch has no
 * cases.
 */
package com.mh777.mhapp.dashbord;

import app.network.PrefsUtil;

import app.dratato.Issue;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainActivityCallback implements Callback {

    public final int type;

    /**
     * The branches write this activity's public walletAmountText, supportList and supportDataArray
     * fields directly.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    private final void onFailureQuietA(Call call, Throwable th) {
    }

    private final void onFailureQuietB(Call call, Throwable th) {
    }

    private final void onFailureQuietC(Call call, Throwable th) {
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.type) {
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
            case 0: {
                MainActivity mainActivity = this.activity;
                try {
                    // The body is parsed once for each key, and each value is saved before the
                    // next is read. If a later key is missing, the earlier values stay stored. For
                    // example, a missing whatsapp_no2 still leaves adminmobile and whatsapp_no1
                    // saved.
                    PrefsUtil.putString(mainActivity, "adminmobile",
                            new JSONObject(((JsonObject) response.body()).toString()).getString("mobile_no"));
                    PrefsUtil.putString(mainActivity, "whatsapp_no1",
                            new JSONObject(((JsonObject) response.body()).toString()).getString("whatsapp_no1"));
                    PrefsUtil.putString(mainActivity, "whatsapp_no2",
                            new JSONObject(((JsonObject) response.body()).toString()).getString("whatsapp_no2"));
                    return;
                } catch (JSONException e) {
                    // A malformed or incomplete body is handled as a failure.
                    onFailure(call, e);
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                try {
                    JSONObject responseObject = new JSONObject(((JsonObject) response.body()).toString());
                    // Only a "true" status overwrites the stored amount. The text view is set from
                    // preferences in either case, so a non-true status shows the previously stored
                    // amount.
                    if (responseObject.getString("status").equals("true")) {
                        PrefsUtil.putString(mainActivity, "wallet_amt", responseObject.getString("wallet_amt"));
                    }
                    mainActivity.walletAmountText.setText(PrefsUtil.getString(mainActivity, "wallet_amt"));
                    return;
                } catch (JSONException e) {
                    onFailure(call, e);
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                try {
                    JSONObject responseObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (responseObject.getString("status").equals("true")) {
                        // The list is cleared only on success, and this happens before
                        // support_data is read. If that key is missing, the list is left empty
                        // while supportDataArray keeps its earlier array.
                        mainActivity.supportList.clear();
                        mainActivity.supportDataArray = responseObject.getJSONArray("support_data");
                        for (int i = 0; i < mainActivity.supportDataArray.length(); i++) {
                            JSONObject jsonObject = mainActivity.supportDataArray.getJSONObject(i);
                            Issue question = new Issue();
                            question.issueId = jsonObject.getString("ques_id");
                            question.title = jsonObject.getString("ques_title");
                            question.message = jsonObject.getString("ques_ans");
                            // The value is discarded, but getString still throws when the key is
                            // missing. Because of this, every entry must carry insert_date or the
                            // parse fails at that entry.
                            jsonObject.getString("insert_date");
                            mainActivity.supportList.add(question);
                        }
                    }
                    return;
                } catch (JSONException e) {
                    onFailure(call, e);
                    return;
                }
            }
        }
    }
}
