package com.mh777.mhapp.utils;

import android.app.Application;

import com.onesignal.user.internal.h;

import compat.AppCompatDelegate;
import compat.AppCompatDelegateImpl;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.network.PrefsUtil;

import push.ContinuationAdapter;
import push.MessagingSdk;

import bootstrap.AppBootstrap;
import coroutine.DispatcherHolder;
import debug.LogLevel;
import logging.DebugManagerImpl;

import userstate.UserStateChange;
import userstate.UserStateObserver;

/**
 * Application subclass; onCreate runs once per process, before any activity is created.
 */
public class ApplicationClass extends Application {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set the default night mode to 1 and re-apply it to every live delegate.
        if (AppCompatDelegate.defaultNightMode != 1) {
            AppCompatDelegate.defaultNightMode = 1;
            // Delegates are held weakly in a shared list, so it is walked under the lock, and
            // entries whose delegate was already collected are skipped.
            synchronized (AppCompatDelegate.delegatesLock) {
                Iterator iterator = AppCompatDelegate.activeDelegates.iterator();
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyDayNight(true, true);
                    }
                }
            }
        }
        ((DebugManagerImpl) MessagingSdk.get().getDebug()).setLogLevel(LogLevel.VERBOSE);
        AppBootstrap.initialize(this);
        MessagingSdk.get().initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        kotlinx.coroutines.scheduling.d scheduler = DispatcherHolder.defaultScheduler;
        // The permission result is passed through ContinuationAdapter to
        // NotificationPermissionHandler.
        MessagingSdk.get().getNotifications().requestPermission(true, new ContinuationAdapter(kotlinx.coroutines.internal.n_2.a, new NotificationPermissionHandler()));
        // If the push subscription already has an id, it is saved now; otherwise an observer saves
        // it on a later user state change.
        if (((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId() != null) {
            PrefsUtil.save(this.getApplicationContext(), "", ((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId());
        } else {
            ((h) MessagingSdk.getUser()).addObserver(new UserStateObserver() {
                @Override
                public void onUserStateChange(UserStateChange change) {
                    PrefsUtil.save(ApplicationClass.this.getApplicationContext(), "", ((com.onesignal.user.internal.d) ((h) MessagingSdk.getUser()).getPushSubscription()).getId());
                }
            });
        }
    }
}
