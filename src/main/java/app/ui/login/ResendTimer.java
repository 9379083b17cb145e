package app.ui.login;

import android.os.CountDownTimer;

import com.mh777.mhapp.loginactivity.RecoverMpinLogin;

/**
 * The OTP screen's countdown: shows the time left each second, then lets the user ask for the
 * OTP again.
 */
public final class ResendTimer extends CountDownTimer {
    public final RecoverMpinLogin activity;

    public ResendTimer(RecoverMpinLogin activity, long millis, int kind) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        activity.remainingMillis = millisLeft;
        RecoverMpinLogin.updateTimerText(activity);
    }

    @Override
    public void onFinish() {
        activity.remainingMillis = 0;
        RecoverMpinLogin.updateTimerText(activity);
        activity.resendLayout.setClickable(true);
        activity.resendLayout.setFocusable(true);
        activity.resendLayout.setEnabled(true);
    }
}
