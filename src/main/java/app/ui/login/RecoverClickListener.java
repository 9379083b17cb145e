/*
 * Handles the two buttons of the OTP recovery screen. Both modes build the same signed body from
 * the app key and the activity's mobile number. Mode 0 first checks the typed OTP and the new MPIN
 * on the device, then sends a recoverAccount call. Any other mode sends sendOtp again and starts a
 * new ResendTimer, which writes remainingMillis back into the activity.
 */
package app.ui.login;

import android.view.View;

import com.google.gson.JsonObject;
import com.mh777.mhapp.R;
import com.mh777.mhapp.loginactivity.RecoverMpinLogin;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.network.ApiCallback;
import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;

/**
 * The OTP screen: 0 verifies the OTP sent and sets the new MPIN, which logs the user in; 1 sends
 * the OTP again and restarts the countdown.
 */
public final class RecoverClickListener implements View.OnClickListener {
    public final RecoverMpinLogin activity;
    public final int mode;

    public RecoverClickListener(RecoverMpinLogin activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(activity, "appKey"));
        params.addProperty("mobile", activity.mobileNumber);
        if (mode == 0) {
            String otp = activity.otpField1.getText().toString().trim();
            String pin = activity.otpField2.getText().toString().trim();
            // The OTP is compared with the code the activity holds before any request is made. A
            // wrong or empty entry sets the error and returns before the loader appears.
            if (otp.isEmpty() || !otp.equals(activity.otpCode)) {
                activity.otpField1.setError(activity.getString(R.string.wrong_otp));
                return;
            }
            // matches() tests the whole string, so "0123" passes while "123" or "12345" fails.
            if (!pin.matches("[0-9]{4}")) {
                activity.otpField2.setError(activity.getString(R.string.mpin_four_digits));
                return;
            }
            params.addProperty("otp", otp);
            params.addProperty("security_pin", pin);
        }
        // The loader is created only after validation, so an input error never leaves a loading
        // dialog open.
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(activity);
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, params.toString());
        if (mode == 0) {
            ApiClient.getInstance(activity).service.recoverAccount(timestamp, signature, params)
                    .enqueue(new PassbookCallback(activity, loader, 17, false));
            return;
        }
        ApiClient.getInstance(activity).service.sendOtp(timestamp, signature, params)
                .enqueue(new ApiCallback(activity, 17, loader));
        // The resend view stays disabled until ResendTimer.onFinish turns it back on. 4 * 60 *
        // 1000 = 240000 ms, counted down in one-second ticks.
        activity.resendLayout.setClickable(false);
        activity.resendLayout.setFocusable(false);
        activity.resendLayout.setEnabled(false);
        activity.remainingMillis = 4 * 60 * 1000;
        activity.resendTimer = new ResendTimer(activity, activity.remainingMillis, 1).start();
    }
}
