/*
 * Closes the dialog held by a DialogViews on click; mode 1 first reports "OPEN" to its
 * ResultCallback, any mode other than 0 and 1 first reports "CLOSE", and mode 0 only dismisses.
 */
package com.mh777.mhapp.mainproject;

import android.app.Dialog;
import android.view.View;

import com.mh777.mhapp.utils.ResultCallback;

import dialog.DialogViews;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;

    public final DialogViews dialogHolder;

    public DialogClickListener(DialogViews dialogViews, int mode) {
        this.mode = mode;
        dialogHolder = dialogViews;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ((Dialog) dialogHolder.dialog).dismiss();
                break;
            }
            // The imported utils ResultCallback takes precedence over the same-named class in this
            // package, so the cast is to that interface.
            case 1: {
                ((ResultCallback) dialogHolder.callback).onResult("OPEN");
                ((Dialog) dialogHolder.dialog).dismiss();
                break;
            }
            default: {
                ((ResultCallback) dialogHolder.callback).onResult("CLOSE");
                ((Dialog) dialogHolder.dialog).dismiss();
            }
        }
    }
}
