/*
 * Holds one bank change history row's views: a highlight layout, a status icon and six texts.
 */
package history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A bank change history row's views; assigned after construction. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout highlightLayout;
    public ImageView statusIcon;
    public TextView titleText;
    public TextView statusText;
    public TextView amountText;
    public TextView detailText;
    public TextView methodText;
    public TextView referenceText;

    /**
     * No view is looked up here, so all eight fields stay null until something assigns them.
     */
    public HistoryViewHolder(View view) {
        super(view);
    }
}
