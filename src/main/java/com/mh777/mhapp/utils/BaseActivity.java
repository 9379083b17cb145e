/*
 * Base screen that applies the saved language and runs an inactivity timer. Each touch or
 * interaction cancels the pending task and reposts it 270000 ms later, so it runs only after that
 * long without input. The task is built in onCreate, first posted in onResume and withdrawn in
 * onPause.
 */
package com.mh777.mhapp.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import shared.ActionRunnable;

import app.network.PrefsUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public Handler handler;
    public ActionRunnable inactivityTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is read and written back unchanged, then applied as the default
        // locale and to this activity's resources.
        String lang = PrefsUtil.getPrefs(this).getString("language", "");
        PrefsUtil.save(this, "language", lang);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Bound to the main looper so the inactivity task runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        inactivityTask = new  ActionRunnable(18, this);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        handler.removeCallbacks(inactivityTask);
        handler.removeCallbacks(inactivityTask);
        handler.postDelayed(inactivityTask, 270000); // 4.5 minutes in milliseconds
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch before it is dispatched, so the timer restarts even when a child
        // view consumes the event.
        handler.removeCallbacks(inactivityTask);
        handler.removeCallbacks(inactivityTask);
        handler.postDelayed(inactivityTask, 270000); // 4.5 minutes in milliseconds
        return super.dispatchTouchEvent(ev);
    }

    /** The timer runs only while this screen is in front, so a screen behind another cannot lock the session. */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(inactivityTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the front always starts a full new wait.
        handler.removeCallbacks(inactivityTask);
        handler.postDelayed(inactivityTask, 270000);
    }
}
