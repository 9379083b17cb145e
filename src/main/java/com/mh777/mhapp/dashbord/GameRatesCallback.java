/*
 * A Retrofit callback that parses a game-rates response and copies its values into a
 * DashboardFragment's public text views. The type fixed at construction chooses the target: 0
 * fills the main rate views, and any other value fills the second* views. A null body or a
 * JSONException is routed to onFailure. A status that is not the string "true" returns without
 * touching any view.
 */
package com.mh777.mhapp.dashbord;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class GameRatesCallback implements Callback {

    /**
     * This value chooses the branch in onResponse. DashboardFragment passes 0 and 1, and every
     * value other than 0 falls to the default branch.
     */
    public final int type;

    /**
     * The views are reached through this reference when the response arrives, so onCreateView must
     * already have bound them.
     */
    public final DashboardFragment fragment;

    public GameRatesCallback(DashboardFragment dashboardFragment, int type) {
        this.type = type;
        this.fragment = dashboardFragment;
    }

    private final void onFailureQuietA(Call call, Throwable th) {
    }

    private final void onFailureQuietB(Call call, Throwable th) {
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // The switch has no cases, so a failure leaves the views exactly as they were.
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
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                try {
                    // The Gson body is serialized and parsed again with org.json. As a result, a
                    // missing key makes getString or getJSONArray throw JSONException, and the
                    // catch sends that to onFailure.
                    JSONObject responseObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (responseObject.getString("status").equals("true")) {
                        JSONArray daterate = responseObject.getJSONArray("game_rates");
                        // Every element writes to the same views, so the last element's values are
                        // the ones left showing. For example, with two entries the second entry's
                        // numbers remain.
                        for (int i = 0; i < daterate.length(); i++) {
                            JSONObject dateObject = daterate.getJSONObject(i);
                            dashboardFragment.singleDigitText.setText(dateObject.getString("single_digit_val_2"));
                            dashboardFragment.jodiDigitText.setText(dateObject.getString("jodi_digit_val_2"));
                            dashboardFragment.redBracketText.setText(dateObject.getString("red_bracket_val_2"));
                            dashboardFragment.singlePanaText.setText(dateObject.getString("single_pana_val_2"));
                            dashboardFragment.doublePanaText.setText(dateObject.getString("double_pana_val_2"));
                            // The key is read with the spelling "tripple", exactly as it appears
                            // in the response.
                            dashboardFragment.triplePanaText.setText(dateObject.getString("tripple_pana_val_2"));
                            // Both half-sangam views take their text from the same
                            // half_sangam_val_2 key.
                            dashboardFragment.halfSangamOpenText.setText(dateObject.getString("half_sangam_val_2"));
                            dashboardFragment.halfSangamCloseText.setText(dateObject.getString("half_sangam_val_2"));
                            dashboardFragment.fullSangamText.setText(dateObject.getString("full_sangam_val_2"));
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    onFailure(call, e);
                    return;
                }
            default:
                DashboardFragment dashboardFragment2 = this.fragment;
                try {
                    JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                    if (object.getString("status").equals("true")) {
                        JSONArray daterate2 = object.getJSONArray("game_rates");
                        // Only four keys are read from each element here. The jodi, red bracket
                        // and sangam values are not used for the second set.
                        for (int j = 0; j < daterate2.length(); j++) {
                            JSONObject jsonObject2 = daterate2.getJSONObject(j);
                            dashboardFragment2.secondSingleDigitText.setText(jsonObject2.getString("single_digit_val_2"));
                            dashboardFragment2.secondSinglePanaText.setText(jsonObject2.getString("single_pana_val_2"));
                            dashboardFragment2.secondDoublePanaText.setText(jsonObject2.getString("double_pana_val_2"));
                            dashboardFragment2.secondTriplePanaText.setText(jsonObject2.getString("tripple_pana_val_2"));
                        }
                        return;
                    }
                    return;
                } catch (JSONException e2) {
                    onFailure(call, e2);
                    return;
                }
        }
    }
}
