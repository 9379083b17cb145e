/*
 * Card row holder whose card, detail and title fields start null; the creating adapter must assign
 * them before binding reads them.
 */
package app.dratato;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


 public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public TextView detailView;
    public TextView titleView;

    public CardViewHolder(View view) {
        super(view);
    }
}
