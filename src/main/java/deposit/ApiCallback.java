package deposit;

import com.google.gson.JsonObject;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.point.AddPointActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultHandler;
import dialog.DialogViews;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment page provider's answer to a deposit order: with a payment link the order is
 * registered with the backend, which then opens the link; otherwise its message is shown.
 */
public final class ApiCallback implements Callback<JsonObject> {
    public final AddPointActivity screen;
    public final String amount;
    public final String orderId;
    public final ResultHandler loader;

    public ApiCallback(AddPointActivity screen, String amount, String orderId, ResultHandler loader) {
        this.screen = screen;
        this.amount = amount;
        this.orderId = orderId;
        this.loader = loader;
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
            JSONObject answer = new JSONObject(String.valueOf(response.body()));
            JSONObject result = answer.optJSONObject("result");
            if (answer.optString("status").equals("true") && result != null && result.has("payment_url")) {
                screen.submitPayment(amount, orderId, result);
                return;
            }
            DialogViews message = new DialogViews(answer.optString("msg"), "false");
            message.show(screen);
            message.callback = new ResultCallback(message, 2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        loader.dismissLoader();
    }
}
