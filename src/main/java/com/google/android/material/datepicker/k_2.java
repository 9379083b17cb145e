package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's click listener for many screens, under the name the screens import: the mode picks
 * the action and the target is the screen or dialog it acts on.
 */
public final class k_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public k_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default:
                return;
        }
    }
}
