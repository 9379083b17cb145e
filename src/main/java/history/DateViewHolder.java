/*
 * Holds one passbook row's views: date, time, note, the balance before, the amount and the balance
 * after, each null until set.
 */
package history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A passbook row's views; assigned after construction. */
public final class DateViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView timeText;
    public TextView noteText;
    public TextView previousAmountText;
    public TextView amountText;
    public TextView currentAmountText;

    public DateViewHolder(View view) {
        super(view);
    }
}
