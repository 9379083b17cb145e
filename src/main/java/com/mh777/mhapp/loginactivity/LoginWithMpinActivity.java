/*
 * Drives the MPIN login screen. onCreate applies the saved language before inflating the layout
 * and binds four one-digit boxes chained for focus movement. It routes the logo, submit and
 * forgot-MPIN clicks to MpinClickListener modes 0, 1 and 2. loginWithPin sends the entered PIN as
 * a signed request and passes a loading dialog and the PIN to MpinCallback, and openLoginScreen
 * restarts at LoginActivity in a fresh task.
 */
package com.mh777.mhapp.loginactivity;

import api.ApiUtils;

import app.network.ResultHandler;
import app.network.PrefsUtil;

import com.google.gson.JsonObject;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricPrompt;

import app.ui.login.FocusWatcher;
import app.ui.login.MpinCallback;
import app.ui.login.MpinClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.Locale;

import app.network2.ApiClient;

public class LoginWithMpinActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ImageView logoView;
    public BiometricPrompt biometricHelper;
    public AppCompatButton submitButton;
    public EditText pinBox1, pinBox2, pinBox3, pinBox4;
    public TextView forgotMpinView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Unlike the other login screens, the language value is only read here and not written
        // back before it is applied to the default locale and the resources.
        SharedPreferences prefs = PrefsUtil.getPrefs(this);
        String languageCode = prefs.getString("language", "");

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.login_with_mpin);

        // UI INITIALIZATION
        logoView = findViewById(R.id.img_logo);
        submitButton = findViewById(R.id.mpin_login_button);
        forgotMpinView = findViewById(R.id.tv_forget_mpin);

        pinBox1 = findViewById(R.id.otp_digit_1);
        pinBox2 = findViewById(R.id.otp_digit_2);
        pinBox3 = findViewById(R.id.otp_digit_3);
        pinBox4 = findViewById(R.id.otp_digit_4);

        // AUTO FOCUS NAVIGATION
        pinBox1.addTextChangedListener(new FocusWatcher(pinBox2, null));
        pinBox2.addTextChangedListener(new FocusWatcher(pinBox3, pinBox1));
        pinBox3.addTextChangedListener(new FocusWatcher(pinBox4, pinBox2));
        pinBox4.addTextChangedListener(new FocusWatcher(null, pinBox3));

        // CLICK EVENTS
        logoView.setOnClickListener(new MpinClickListener(this, 0));
        submitButton.setOnClickListener(new MpinClickListener(this, 1));
        forgotMpinView.setOnClickListener(new MpinClickListener(this, 2));

    }


    public final void openLoginScreen() {
        Intent intent = new Intent(LoginWithMpinActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so LoginActivity
        // becomes the only screen and back cannot return here; finish is then also called on this
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        LoginWithMpinActivity.this.finish();
    }

    // API call: login with MPIN
    public final void loginWithPin(String enteredPin) {

        // The loading dialog is shown before the request is queued and is handed to MpinCallback,
        // along with the PIN and mode 0, to handle the reply.
        ResultHandler progress = new ResultHandler(9);
        progress.showLoadingDialog(this);

        JsonObject params = ApiUtils.newParams("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        // The PIN is added before body is built, since the signature covers only the params
        // serialized at that point.
        params.addProperty("security_pin", enteredPin);

        String body = params.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, body);

        ApiClient.getInstance(this).service
                .checkSecurityPin(timestamp, signature, params)
                .enqueue(new MpinCallback(this, progress, enteredPin, 0));
    }

}
