package app.network;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mh777.mhapp.point.AddPointActivity;
import com.mh777.mhapp.point.UpiGatewayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The backend's answer to a gateway order registered for a deposit (kind 5): once accepted, the
 * checkout page opens for that order and amount.
 */
public final class GatewayOrderCallback implements Callback<JsonObject> {
    public final AddPointActivity activity;
    public final ResultHandler loader;
    public final String amount;
    public final String orderId;
    public final int kind;

    public GatewayOrderCallback(AddPointActivity activity, ResultHandler loader, String amount, String orderId, int kind) {
        this.activity = activity;
        this.loader = loader;
        this.amount = amount;
        this.orderId = orderId;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        loader.dismissLoader();
        try {
            JSONObject result = new JSONObject(String.valueOf(response.body()));
            if (result.getString("status").equals("true")) {
                Intent checkout = new Intent(activity, UpiGatewayActivity.class);
                checkout.putExtra("point", amount);
                checkout.putExtra("orderid", orderId);
                activity.startActivity(checkout);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        loader.dismissLoader();
    }
}
