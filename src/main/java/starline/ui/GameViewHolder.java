/*
 * Holds the time, title, date and two container views of one game row; the constructor sets none
 * of them, so they stay null until assigned after creation.
 */
package starline.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class GameViewHolder extends RecyclerView.ViewHolder {
    public TextView timeView;
    public TextView titleView;
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    public TextView dateView;

    public GameViewHolder(View view) {
        super(view);
    }
}
