package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


// Holds a row container and a single text view
public final class LabelViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both fields start null and are expected to be filled by whoever creates the holder.
     */
    public LinearLayout rowLayout;
    public TextView labelText;

    public LabelViewHolder(@NonNull View view) {
        super(view);
    }
}
