package binding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.mh777.mhapp.R;

import app.network.HistoryCallback;

/**
 * The date filter of the bid-history screens (kind 25): a dialog with a from and a to date, each
 * picked with the date picker; "Filter" hands both to the screen, which reloads its bids.
 */
public final class DepositHistoryBinding {
    /** A screen whose list can be narrowed to a date range ("dd/MM/yyyy"). */
    public interface DateFilter {
        void filterByDate(String from, String to);
    }

    public final int kind;

    public DepositHistoryBinding(int kind, boolean unused) {
        this.kind = kind;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_filter);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView from = dialog.findViewById(R.id.filter_from);
        TextView to = dialog.findViewById(R.id.filter_to);
        from.setOnClickListener(v -> new HistoryCallback(activity, from));
        to.setOnClickListener(v -> new HistoryCallback(activity, to));
        dialog.findViewById(R.id.filter_apply).setOnClickListener(v -> {
            ((DateFilter) activity).filterByDate(from.getText().toString(), to.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }
}
