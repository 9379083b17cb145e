package com.mh777.mhapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.PrefsUtil;
import backend.BackendServer;
import gateway.PaymentGateways;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

/** Starts the backend stand-in once and points the app at it; waits on the main looper. */
public final class AppTestSupport {
    static {
        // Retrofit hands replies to the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static BackendServer backend;

    public static BackendServer backend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(Integer.getInteger("mhapp.backend.port", 0), System.getenv("MHAPP_SECRET"));
            System.setProperty("mhapp.backend", backend.baseUrl());
        }
        return backend;
    }

    /** Signs the app in as a seeded user, as the login screens leave it. */
    public static void signIn(String mobile) throws Exception {
        backend().broken.clear();
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "appKey", "mh777-app-key-1");
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "uniqueToken", "token-" + mobile);
    }

    /** A seeded user's wallet as the backend holds it. */
    public static long wallet(String mobile) {
        return backend.state.getAsJsonObject("users").getAsJsonObject(mobile).get("wallet_amt").getAsLong();
    }

    public static PaymentGateways gateways;

    /** The payment gateway stand-ins, set up with the merchant keys the backend hands the app; unpaid. */
    public static PaymentGateways gateways() throws Exception {
        if (gateways == null) {
            JsonArray seeded = backend().state.getAsJsonArray("gateways");
            gateways = new PaymentGateways(seeded.get(0).getAsJsonObject().get("gatewaykey").getAsString(),
                    seeded.get(0).getAsJsonObject().get("gatewayapi").getAsString(), seeded.get(1).getAsJsonObject().get("gatewaykey").getAsString());
            System.setProperty("mhapp.razorpay", gateways.razorpayUrl());
            System.setProperty("mhapp.imb", gateways.imbUrl());
        }
        gateways.paid = false;
        return gateways;
    }

    /** Runs the main looper until the condition holds; answers from the backend arrive there. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Has the backend answer these endpoints with the HTTP status and body (JSON) given, as a broken server does. */
    public static void breakEndpoints(int status, String body, String... endpoints) {
        for (String endpoint : endpoints) {
            backend.broken.put(endpoint, Map.entry(status, new JsonParser().parse(body).getAsJsonObject()));
        }
    }

    /** Runs the main looper for half a second, so that the answers on their way arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** How many of the dialogs shown after the first `from` are still showing. */
    public static long showingSince(int from) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        return shown.subList(from, shown.size()).stream().filter(android.app.Dialog::isShowing).count();
    }

    /** A finger tap at the middle of a view, sent to its window as a touch arrives there. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views (buttons and fields included) of a screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            texts.add(text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
