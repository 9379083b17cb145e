package com.mh777.mhapp.mainproject;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import i0.W_2;

/**
 * Row layout view container holder
 */

public final class RowViewHolder extends W_2 {
    /**
     * The adapter sets both fields right after inflating the row view.
     */
    public TextView nameText;
    public TextView valueText;

    public RowViewHolder(@NonNull View view) {
        super(view);
    }
}
