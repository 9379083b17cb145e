package starline.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds the views of one game row; the fields are assigned after construction.
 */
public final class GameViewHolder extends BaseViewHolder {
    public TextView timeView;
    public TextView titleView;
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    public TextView dateView;

    public GameViewHolder(View view) {
        super(view);
    }
}
