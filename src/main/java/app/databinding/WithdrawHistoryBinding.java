package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the three history screens (deposits, withdrawals, bank changes), which share one
 * shape: a back control, a title and the list.
 */
public final class WithdrawHistoryBinding {
    public final ConstraintLayout root;
    public final View backButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    public WithdrawHistoryBinding(ConstraintLayout root, View backButton, TextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
