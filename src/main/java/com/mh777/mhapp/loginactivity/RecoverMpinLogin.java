/*
 * Runs the MPIN recovery screen. It applies the saved language, binds two OTP fields, a verify
 * button and a resend area, and takes the mobile number and OTP from the intent. The resend area
 * starts disabled while a ResendTimer counts down from four minutes. updateTimerText renders
 * remainingMillis as minutes and seconds, and onDestroy cancels the timer.
 */
package com.mh777.mhapp.loginactivity;

import app.network.PrefsUtil;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.login.RecoverClickListener;
import app.ui.login.ResendTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.mh777.mhapp.R;

import java.util.Locale;

public class RecoverMpinLogin extends AppCompatActivity {
    /**
     * 4 * 60 * 1000 = 240000 ms, or four minutes; the int product fits easily before it is widened
     * to long.
     */
    private static final long OTP_TIMER_DURATION = 4 * 60 * 1000;

    public EditText otpField1, otpField2;
    public TextView timerView;
    public LinearLayout resendLayout;
    public AppCompatButton verifyButton;

    /**
     * A new instance starts with this false, so the guard in onCreate starts the countdown on each
     * creation, including recreation after a configuration change.
     */
    public boolean timerStarted = false;
    public String mobileNumber = "";
    public String otpCode = "";

    public long remainingMillis;
    /** The running countdown, cancelled when the screen is destroyed. */
    public CountDownTimer resendTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // -------- LANGUAGE SETUP --------
        SharedPreferences prefs = PrefsUtil.getPrefs(this);
        String languageCode = prefs.getString("language", "");
        PrefsUtil.saveString(this, "language", languageCode);

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.login_recover_mpin);

        // Init Views
        otpField1 = findViewById(R.id.otp_field_1);
        otpField2 = findViewById(R.id.otp_field_2);
        verifyButton = findViewById(R.id.login_btn);
        timerView = findViewById(R.id.timer_seconds);
        resendLayout = findViewById(R.id.resend_layout);

        // Get extras from previous screen
        mobileNumber = getIntent().getStringExtra("mobile");
        // Both extras stay null if the launching intent omits them.
        otpCode = getIntent().getStringExtra("otp");

        // Disable resend button
        resendLayout.setClickable(false);
        resendLayout.setFocusable(false);
        resendLayout.setEnabled(false);

        // Start OTP timer
        if (!timerStarted) {
            timerStarted = true;
            remainingMillis = OTP_TIMER_DURATION;
            // ResendTimer is expected to update remainingMillis and call updateTimerText.
            resendTimer = new ResendTimer(this, remainingMillis, 1).start();
        }

        // -------- CLICK BINDINGS --------
        verifyButton.setOnClickListener(new RecoverClickListener(this, 0));
        resendLayout.setOnClickListener(new RecoverClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resendTimer is assigned only inside the timerStarted guard in onCreate.
        resendTimer.cancel();
    }

    // Update OTP timer display
    public static void updateTimerText(RecoverMpinLogin activity) {
        int totalSeconds = (int) (activity.remainingMillis / 1000);
        int min = totalSeconds / 60;
        int sec = totalSeconds % 60;

        String formatted = String.format("%02d:%02d", min, sec);
        activity.timerView.setText(formatted);
    }
}
