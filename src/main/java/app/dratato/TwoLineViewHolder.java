package app.dratato;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Row holder with title and detail text; views are assigned after construction.
 */
public  final class TwoLineViewHolder extends BaseViewHolder {
    public TextView detailView;
    public TextView titleView;

    public TwoLineViewHolder(View view) {
        super(view);
    }
}
