package com.mh777.mhapp.mainproject;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class BidRowHolder extends BaseViewHolder {
    public TextView digitView;
    public TextView pointView;
    public RelativeLayout rowLayout;

    public BidRowHolder(View view) {
        super(view);
    }
}
