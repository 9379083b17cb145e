package com.mh777.mhapp.utils;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushNotification extends FirebaseMessagingService {
    /**
     * Override of onNewToken that only logs its string; nothing is stored.
     */
    @Override
    public final void onNewToken(String str) {
        Log.d("New Token", str);
    }
}
