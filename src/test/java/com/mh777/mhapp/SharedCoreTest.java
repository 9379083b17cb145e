/*
 * Checks two shared dialogs, using a LoginActivity only as the window that hosts them.
 * `showLoadingDialog` must show a dialog holding the `gif` ImageView, and `dismissLoader` must
 * close that same dialog. A `DialogViews` message with "true" must show its text under the
 * `dialog_success` title and close when OK is clicked.
 */
package com.mh777.mhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.mh777.mhapp.loginactivity.LoginActivity;
import com.mh777.mhapp.mainproject.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ResultHandler;
import dialog.DialogViews;

/** The shared loading dialog and the app's message dialog on a screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedCoreTest {

    @Test
    public void loaderOpensAndCloses() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(screen);
        // `primary` holds the dialog that `showLoadingDialog` created, so the same object is
        // checked before and after `dismissLoader`.
        Dialog dialog = (Dialog) loader.primary;
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.gif) instanceof ImageView);
        loader.dismissLoader();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageShowsItsTextAndClosesWithOk() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passing "true" as the second argument gives the success title checked below.
        DialogViews message = new DialogViews("Bid placed", "true");
        message.show(screen);
        // The callback is assigned after `show` but before the OK click, which is the point at
        // which it can matter.
        message.callback = new ResultCallback(message, 0);
        Dialog dialog = (Dialog) message.dialog;
        assertEquals("Bid placed", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(screen.getString(R.string.dialog_success), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
