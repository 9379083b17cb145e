/*
 * Card row holder whose card, detail and title fields start null; the adapter that creates it
 * assigns them after construction.
 */
package app.dratato;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public TextView detailView;
    public TextView titleView;

    public CardItemViewHolder(View view) {
        super(view);
    }
}
