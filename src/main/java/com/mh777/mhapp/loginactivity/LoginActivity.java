/*
 * Shows the mobile-number login screen after applying the saved language. The "language"
 * preference is read, written back unchanged, and set as both the default locale and the
 * resources' locale before super.onCreate, so strings loaded by setContentView follow it.
 */
package com.mh777.mhapp.loginactivity;

import app.network.PrefsUtil;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;

import java.util.Locale;

import push.MessagingSdk;

/**
 * Entry login screen. The button handler is the ScreenClickListener with mode 24 and this activity.
 */
public class LoginActivity extends AppCompatActivity {

    public AppCompatButton loginButton;
    public EditText mobileInput;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String languageCode = PrefsUtil.getPrefs(this).getString("language", "");
        PrefsUtil.putString(this, "language",  languageCode);

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_layout);
        loginButton = findViewById(R.id.login_btn);
        mobileInput = findViewById(R.id.input_mobile);
        // Registers an in-app messaging trigger keyed "level" with value "0" each time the screen
        // is created.
        MessagingSdk.get().getInAppMessages().addTrigger("level", "0");
        loginButton.setOnClickListener(new ScreenClickListener(24,this));
    }


}
