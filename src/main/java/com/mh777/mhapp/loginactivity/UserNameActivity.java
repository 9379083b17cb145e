/*
 * Applies the saved language to the default locale and resources before inflating
 * activity_user_name, then fills userNameFrame with a new fragment.
 */
package com.mh777.mhapp.loginactivity;

import app.network.PrefsUtil;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.login.UserNameFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.mh777.mhapp.R;

import java.util.Locale;

/**
 * Hosts UserNameFragment and passes it the "mobile" extra.
 */
public class UserNameActivity extends AppCompatActivity {

    /**
     * Static, so the value is shared by every instance and any code reading the class; each
     * onCreate overwrites it, with null when the extra is missing.
     */
    public static String mobileNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        SharedPreferences prefs = PrefsUtil.getPrefs(this);
        String languageCode = prefs.getString("language", "");
        PrefsUtil.saveString(this,"language",languageCode);

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_user_name);

        // Get mobile number from Intent
        mobileNumber = getIntent().getStringExtra("mobile");


        // Send mobile number to Fragment using bundle
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobileNumber);

        Fragment fragment = new UserNameFragment();
        fragment.setArguments(bundle);

        // Load Fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in userNameFrame. Because onCreate runs again on
        // recreation, a new fragment replaces the restored one. commit schedules the change rather
        // than running it at once.
        ft.replace(R.id.userNameFrame, fragment);
        ft.commit();

    }

}
