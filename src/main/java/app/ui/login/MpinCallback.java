/*
 * Handles the backend's reply to an MPIN login started from LoginWithMpinActivity. A status of
 * "true" stores the entered pin under mPin, starts MainActivity and finishes the login screen. Any
 * other status clears the four one-digit boxes, returns focus to the first box and shows the
 * backend's msg with a ResultCallback of kind 2.
 */
package app.ui.login;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.mainproject.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.PrefsUtil;
import app.network.ResultHandler;
import dialog.DialogViews;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MPIN check's reply: the right MPIN opens the home screen (and is kept for the fingerprint
 * login), a wrong one shows the backend's message and clears the boxes.
 */
public final class MpinCallback implements Callback<JsonObject> {
    public final LoginWithMpinActivity activity;
    public final ResultHandler loader;
    public final String pin;
    public final int kind;

    public MpinCallback(LoginWithMpinActivity activity, ResultHandler loader, String pin, int kind) {
        this.activity = activity;
        this.loader = loader;
        this.pin = pin;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Sending the error through onFailure keeps the loader's dismissal for errors in one
        // place.
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        loader.dismissLoader();
        try {
            JSONObject result = new JSONObject(String.valueOf(response.body()));
            if (result.getString("status").equals("true")) {
                // The pin is saved only after the backend accepts it, so the fingerprint login
                // replays a pin that has been accepted.
                PrefsUtil.putString(activity, "mPin", pin);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing takes the MPIN screen off the back stack, so pressing back on the home
                // screen does not return to it.
                activity.finish();
                return;
            }
            activity.pinBox1.setText(null);
            activity.pinBox2.setText(null);
            activity.pinBox3.setText(null);
            activity.pinBox4.setText(null);
            // Focus moves to the first box after all four are cleared, so the next attempt starts
            // from the first digit.
            activity.pinBox1.requestFocus();
            DialogViews message = new DialogViews(result.getString("msg"), result.getString("status"));
            message.show(activity);
            message.callback = new ResultCallback(message, 2);
        } catch (JSONException e) {
            // A reply missing status or msg is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failures only close the loader; the boxes keep what was typed.
        loader.dismissLoader();
    }
}
