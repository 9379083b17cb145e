package com.mh777.mhapp.mainproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose views are assigned after construction by the adapter; they are null until then.
 */
public final class GameViewHolder extends RecyclerView.ViewHolder {
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public TextView textView6;
    public TextView textView7;
    public TextView textView8;
    public TextView textView9;
    public ImageView iconView;
    public View rowView;

    public GameViewHolder(View view) {
        super(view);
    }
}
