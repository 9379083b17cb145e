/*
 * Holds references to one history row's views; the constructor only passes the item view up, so
 * whoever creates the holder must assign these fields, which stay null until then.
 */
package com.mh777.mhapp.mainproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public TextView statusText;
    public TextView dateText;
    public TextView gameNameText;
    public TextView pointsText;
    public TextView gameTypeText;
    public TextView amountText;
    public TextView timeText;
    public TextView openDigitsText;
    public TextView closeDigitsText;
    public ImageView iconView;
    public View closeDigitsRow;

    public GameViewHolder(View view) {
        super(view);
    }
}
