package com.mh777.mhapp.mainproject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import i0.W_2;

// Holds a row container and a single text view
public final class LabelViewHolder extends W_2 {
    /**
     * Both fields start null and are expected to be filled by whoever creates the holder.
     */
    public LinearLayout rowLayout;
    public TextView labelText;

    public LabelViewHolder(@NonNull View view) {
        super(view);
    }
}
