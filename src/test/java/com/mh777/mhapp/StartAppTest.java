/*
 * Checks the first launch: with the backend running, the splash screen stores the app key it
 * fetches and finishes, then the intent it started opens LoginActivity. That screen must have the
 * mobile input and the login button, and the texts it shows are printed.
 */
package com.mh777.mhapp;

import static com.mh777.mhapp.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mh777.mhapp.loginactivity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.network.PrefsUtil;

/** The start: the launcher fetches the app key from the backend, then opens the mobile login. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsFromSplashToLogin() throws Exception {
        AppTestSupport.backend();
        ActivityController<SplashLayout> splash = Robolectric.buildActivity(SplashLayout.class).setup();
        // The splash screen finishes only after fetching the key, so `isFinishing` is the signal
        // that `appKey` has been stored.
        await(() -> splash.get().isFinishing());
        assertEquals("mh777-app-key-1", PrefsUtil.getString(splash.get(), "appKey"));

        // `peek` leaves the intent queued; the login screen is built from that same intent.
        Intent next = shadowOf(splash.get()).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.input_mobile));
        assertNotNull(login.findViewById(R.id.login_btn));
        // Prints the class name and visible texts to standard output; no assertion depends on this
        // line.
        System.out.println("Screen reached: " + login.getClass().getName() + " " + AppTestSupport.visibleTexts(login));
    }
}
