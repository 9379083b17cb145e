/*
 * Holds the three views of one digit row. BidListAdapter assigns them right after construction, so
 * they are null until then.
 */
package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


public final class BidRowHolder extends RecyclerView.ViewHolder {
    public TextView digitView;
    public TextView pointView;
    public RelativeLayout rowLayout;

    public BidRowHolder(View view) {
        super(view);
    }
}
