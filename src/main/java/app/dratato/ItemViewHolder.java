package app.dratato;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Row holder with a title and a clickable container, used by IssueAdapter.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public LinearLayout container;
    public TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
