/*
 * Holds a result row's two text views. Both start null, so the creating adapter must assign them
 * before binding.
 */
package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;


/**
 * Row layout view container holder
 */

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView valueText;

    public RowViewHolder(@NonNull View view) {
        super(view);
    }
}
