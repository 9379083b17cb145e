/*
 * Row holder with title and subtitle text views and two RelativeLayouts, all left null until
 * assigned after construction.
 */
package starline.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;

    public ResultViewHolder(View view) {
        super(view);
    }
}
