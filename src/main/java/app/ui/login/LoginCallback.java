/*
 * Handles the backend's reply to the mobile-number check started from LoginActivity. The loader is
 * closed first, then the body's status decides the path. Any status but "true" shows msg in a
 * DialogViews with a ResultCallback of kind 2. Otherwise is_registered "1" opens RecoverMpinLogin
 * with the returned otp, any other value opens UserNameActivity, and both screens receive the
 * mobile number.
 */
package app.ui.login;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mh777.mhapp.loginactivity.LoginActivity;
import com.mh777.mhapp.loginactivity.RecoverMpinLogin;
import com.mh777.mhapp.loginactivity.UserNameActivity;
import com.mh777.mhapp.mainproject.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultHandler;
import dialog.DialogViews;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the mobile-number check: a registered number goes on to the OTP screen with the
 * OTP sent, a new one to sign-up; a refusal shows the backend's message.
 */
public final class LoginCallback implements Callback<JsonObject> {
    public final LoginActivity activity;
    public final ResultHandler loader;
    public final String mobile;

    public LoginCallback(LoginActivity activity, ResultHandler loader, String mobile) {
        this.activity = activity;
        this.loader = loader;
        this.mobile = mobile;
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
            // The Gson body is parsed again as org.json text, so each getString below throws
            // JSONException when its key is missing.
            JSONObject result = new JSONObject(String.valueOf(response.body()));
            if (!result.getString("status").equals("true")) {
                DialogViews message = new DialogViews(result.getString("msg"), result.getString("status"));
                message.show(activity);
                message.callback = new ResultCallback(message, 2);
                return;
            }
            Intent next;
            if (result.getString("is_registered").equals("1")) {
                next = new Intent(activity, RecoverMpinLogin.class);
                // Only the registered path carries the OTP; the sign-up path receives the mobile
                // number alone.
                next.putExtra("otp", result.getString("otp"));
            } else {
                next = new Intent(activity, UserNameActivity.class);
            }
            next.putExtra("mobile", mobile);
            activity.startActivity(next);
        } catch (JSONException e) {
            // A reply missing status, msg, is_registered or, when registered, otp is rethrown as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failures only close the loader; no message is shown.
        loader.dismissLoader();
    }
}
