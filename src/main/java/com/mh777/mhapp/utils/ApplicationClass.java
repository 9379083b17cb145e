/*
 * Runs at application start-up. It forces the light theme, sets the messaging SDK to verbose
 * logging, runs AppBootstrap, initializes the SDK, asks for notification permission and stores the
 * push subscription id in preferences. The later SDK calls rely on initWithContext having run
 * first.
 */
package com.mh777.mhapp.utils;

import android.app.Application;

import com.onesignal.user.internal.h;

import androidx.appcompat.app.AppCompatDelegate;

import app.network.PrefsUtil;

import push.ContinuationAdapter;
import push.MessagingSdk;

import bootstrap.AppBootstrap;
import debug.LogLevel;
import logging.DebugManagerImpl;

import userstate.UserStateChange;
import userstate.UserStateObserver;

public class ApplicationClass extends Application {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ((DebugManagerImpl) MessagingSdk.get().getDebug()).setLogLevel(LogLevel.VERBOSE);
        AppBootstrap.initialize(this);
        MessagingSdk.get().initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        // The permission result goes to NotificationPermissionHandler through the adapter.
        MessagingSdk.get().getNotifications().requestPermission(true, new ContinuationAdapter(new NotificationPermissionHandler()));
        // If the id is not known yet, an observer stores it on a later user state change instead,
        // reading it afresh each time.
        if (((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId() != null) {
            PrefsUtil.putString(this.getApplicationContext(), "", ((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId());
        } else {
            ((h) MessagingSdk.getUser()).addObserver(new UserStateObserver() {
                @Override
                public void onUserStateChange(UserStateChange change) {
                    PrefsUtil.putString(ApplicationClass.this.getApplicationContext(), "", ((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId());
                }
            });
        }
    }
}
