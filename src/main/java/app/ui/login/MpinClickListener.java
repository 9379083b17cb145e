/*
 * Serves three controls of the MPIN login screen, chosen by mode. Submit joins the four boxes into
 * one pin. Both submit and a successful fingerprint check then call refreshToken, which signs a
 * token-refresh request and gives the pin to a ResultHandler of kind 17 as the reply handler. No
 * login request is sent from this class itself.
 */
package app.ui.login;

import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.mh777.mhapp.R;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;

/**
 * The MPIN screen's controls: 0 the logo, a fingerprint login with the stored MPIN; 1 submit, which
 * refreshes the login token and then checks the four digits; 2 "forgot MPIN", back to the mobile
 * login where the OTP sets a new MPIN.
 */
public final class MpinClickListener implements View.OnClickListener {
    public final LoginWithMpinActivity activity;
    public final int mode;

    public MpinClickListener(LoginWithMpinActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fingerprintLogin();
                return;
            case 1: {
                String pin = activity.pinBox1.getText().toString() + activity.pinBox2.getText()
                        + activity.pinBox3.getText() + activity.pinBox4.getText();
                // Only the length is checked. Three filled boxes and one empty one give three
                // characters, and the error is shown on the fourth box.
                if (pin.length() < 4) {
                    activity.pinBox4.setError(activity.getString(R.string.mpin_four_digits));
                    return;
                }
                refreshToken(pin);
                return;
            }
            default:
                activity.openLoginScreen();
        }
    }

    /** The token refresh whose reply (ResultHandler kind 17) logs in with the MPIN. */
    void refreshToken(String pin) {
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(activity, "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(activity, "uniqueToken"));
        // The stored appKey, uniqueToken and refresh_token are sent, and any value never stored
        // goes as an empty string.
        params.addProperty("refresh_token", PrefsUtil.getString(activity, "refresh_token"));
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(activity).service.refreshToken(timestamp, signature, params)
                .enqueue(new ResultHandler(pin, 17, activity));
    }

    void fingerprintLogin() {
        String pin = PrefsUtil.getString(activity, "mPin");
        // Without an mPin stored by an earlier accepted login, tapping the logo does nothing.
        if (pin.isEmpty()) {
            return;
        }
        // The prompt is kept on the activity, and its callback runs on the main executor, so
        // refreshToken is called on the UI thread.
        activity.biometricHelper = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // Success replays the stored pin through the same path as typing it.
                        // Errors and cancellation are left to the default callbacks, which keep
                        // the user on the MPIN boxes.
                        refreshToken(pin);
                    }
                });
        // The negative button closes the prompt so the user can type the MPIN instead.
        activity.biometricHelper.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.app_name))
                .setNegativeButtonText(activity.getString(R.string.use_mpin))
                .build());
    }
}
