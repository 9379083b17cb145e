/*
 * Caches the views of one history row: date, time, status, number, name, points, amount, rate,
 * detail, an icon and its container. The constructor assigns none of them, so each stays null
 * until set after the holder is created.
 */
package starline.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public View container;
    public TextView detailView;
    public TextView statusView;
    public TextView timeView;
    public TextView numberView;
    public TextView nameView;
    public TextView pointsView;
    public TextView amountView;
    public TextView rateView;
    public ImageView iconView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
