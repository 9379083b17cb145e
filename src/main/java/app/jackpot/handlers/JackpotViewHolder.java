/*
 * Holds the views of one jackpot list row for RecyclerView reuse.
 */
package app.jackpot.handlers;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class JackpotViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor leaves all five view fields null; whoever creates the holder must assign
     * them before binding.
     */
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public TextView titleText;
    public TextView timeText;
    public TextView amountText;

    public JackpotViewHolder(View v) {
        super(v);
    }
}
