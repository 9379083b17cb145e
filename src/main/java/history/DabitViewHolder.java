package history;

import android.view.View;
import android.widget.TextView;

/** A withdraw request row's views: a deposit row's and the account paid to. */
public final class DabitViewHolder extends CreditViewHolder {
    public TextView holderText;
    public TextView accountText;
    public TextView methodText;
    public TextView referenceText;

    public DabitViewHolder(View view) {
        super(view);
    }
}
