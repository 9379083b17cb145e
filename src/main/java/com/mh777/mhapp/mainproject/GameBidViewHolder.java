/*
 * Holds a bid row's digit, points and session text views, plus an icon and a card. The fields
 * start null and are assigned by whoever creates the holder.
 */
package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;


public final class GameBidViewHolder extends RecyclerView.ViewHolder {
    public TextView digitText;
    public TextView pointText;
    public TextView sessionText;
    public ImageView iconImage;
    public CardView card;

    public GameBidViewHolder(@NonNull View view) {
        super(view);
    }
}
