/*
 * Holds one deposit request row's views; the fields start null and must be set after construction
 * before any are read.
 */
package history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A deposit request row's views; assigned after construction. */
public class CreditViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView amountText;
    public TextView dateText;
    public TextView typeText;
    public TextView noteText;

    /**
     * Only passes the row view to RecyclerView; no child view is looked up here.
     */
    public CreditViewHolder(View view) {
        super(view);
    }
}
