package app.dratato;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


/**
 * A bid review row: its icon and session layouts and title, subtitle and amount text; fields are assigned by the
 * creating adapter.
 */
public final class GameViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout iconLayout;
    public RelativeLayout sessionLayout;
    public TextView subtitleView;
    public TextView titleView;
    public TextView amountView;

    public GameViewHolder(View view) {
        super(view);
    }
}
