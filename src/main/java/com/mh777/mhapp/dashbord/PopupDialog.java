/*
 * Shows a full-screen, non-cancelable popup from the custompopup layout. Back presses and outside
 * taps do not dismiss it. The popup's btn_close gets ScreenClickListener with code 1 and this
 * object, so the listener can reach the dialog field.
 */
package com.mh777.mhapp.dashbord;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;

public final class PopupDialog {

    /**
     * Each show call replaces this with a new Dialog.
     */
    public Dialog dialog;

    public void show(Context context) {
        dialog = new Dialog(context);
        // Window features must be requested before content is set. Moving this after
        // setContentView would throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, back and outside taps leave the popup open. Closing depends on
        // btn_close.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custompopup);

        // A transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        // The window fills the screen in both directions, and the content is centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        AppCompatButton button = dialog.findViewById(R.id.btn_close);
        button.setOnClickListener(new ScreenClickListener(1, this));

        dialog.show();

    }
}
