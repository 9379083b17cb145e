package app.dratato;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

/**
 * Card holder with title and detail text, filled in by the adapter.
 */
public final class CardItemViewHolder extends BaseViewHolder {
    public CardView card;
    public TextView detailView;
    public TextView titleView;

    public CardItemViewHolder(View view) {
        super(view);
    }
}
