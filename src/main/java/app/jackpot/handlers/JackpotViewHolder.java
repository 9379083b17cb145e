package app.jackpot.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i0.W_2;

/**
 * The view fields are not set by the constructor and stay null until assigned before binding.
 */
public final class JackpotViewHolder extends W_2 {

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public TextView titleText;
    public TextView timeText;
    public TextView amountText;

    public JackpotViewHolder(View v) {
        super(v);
    }
}
