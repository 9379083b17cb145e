package notification;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mh777.mhapp.mainproject.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.PrefsUtil;
import dialog.DialogViews;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to a notification switch: once the backend accepts, the switch's state (1 on, 0 off)
 * is kept under its label; a refusal shows the backend's message.
 */
public final class NotificationCallback implements Callback<JsonObject> {
    public final Object host;
    public final String label;
    public final int value;

    public NotificationCallback(Object host, String label, int value) {
        this.host = host;
        this.label = label;
        this.value = value;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        if (activity == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject(String.valueOf(response.body()));
            if (result.getString("status").equals("true")) {
                PrefsUtil.putInt(value, activity, label);
                return;
            }
            DialogViews message = new DialogViews(result.getString("msg"), result.getString("status"));
            message.show(activity);
            message.callback = new ResultCallback(message, 2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
    }
}
