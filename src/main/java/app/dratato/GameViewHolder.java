package app.dratato;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * View holder with two layouts and title, subtitle and amount text; fields are assigned by the
 * creating adapter.
 */
public final class GameViewHolder extends BaseViewHolder {
    public RelativeLayout firstLayout;
    public RelativeLayout secondLayout;
    public TextView subtitleView;
    public TextView titleView;
    public TextView amountView;

    public GameViewHolder(View view) {
        super(view);
    }
}
