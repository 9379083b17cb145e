/*
 * Singleton that reports whether the device has an active network that is both available and
 * connected, caching the last answer in connected. appContext must be set before isOnline is
 * called.
 */
package com.mh777.mhapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.PrintStream;

public final class AppState {
    public static final AppState INSTANCE;
    public static Context appContext;
    public boolean connected = false;

    public final boolean isOnline() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService("connectivity")).getActiveNetworkInfo();
            // Reset first so that a missing or disconnected network reads as false.
            this.connected = false;
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                this.connected = true;
            }
        } catch (Exception e) {
            PrintStream printStream = System.out;
            printStream.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        return this.connected;
    }

    static {
        AppState appState = new AppState();
        INSTANCE = appState;
    }
}
