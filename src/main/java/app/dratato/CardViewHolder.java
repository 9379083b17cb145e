package app.dratato;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

 /**
  * Card row holder; its views are set by the adapter after construction.
  */
 public final class CardViewHolder extends BaseViewHolder {
    public CardView card;
    public TextView detailView;
    public TextView titleView;

    public CardViewHolder(View view) {
        super(view);
    }
}
