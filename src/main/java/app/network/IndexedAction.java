package app.network;

import com.google.gson.JsonObject;
import com.mh777.mhapp.mainproject.GameResultActivity;
import com.mh777.mhapp.mainproject.GmesActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet balance of the results screen (kind 20) and the game dashboard (kind 21): stored
 * and shown.
 */
public final class IndexedAction implements Callback<JsonObject> {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        try {
            JSONObject result = new JSONObject(String.valueOf(response.body()));
            if (!result.getString("status").equals("true")) {
                return;
            }
            String wallet = result.getString("wallet_amt");
            if (kind == 20) {
                GameResultActivity activity = (GameResultActivity) target;
                PrefsUtil.putString(activity, "wallet_amt", wallet);
                activity.walletText.setText(wallet);
            } else {
                GmesActivity activity = (GmesActivity) target;
                PrefsUtil.putString(activity, "wallet_amt", wallet);
                activity.walletText.setText(wallet);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
    }
}
