/*
 * Handles the withdraw screen's three buttons, chosen by mode. For mode 2 it builds a title-less
 * amount dialog and shares it with a ResultHandler through a DialogHolder. The dialog's submit
 * button runs checkAmount, then either marks the field with the problem or passes the amount on.
 * The limits come from the activity's pageIndex (minimum) and pendingCount (maximum), and the
 * balance from the stored wallet_amt.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.mh777.mhapp.R;
import com.mh777.mhapp.point.WithdrawPointActivity;

import app.network.PrefsUtil;
import app.network.ResultHandler;
import dialog.DialogHolder;

/**
 * The withdraw screen's buttons: 0 goes back, 1 calls the admin's number, 2 asks for the amount
 * and, when it is within the limits and the balance, hands it to the withdraw request.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawPointActivity activity;
    public final int mode;

    public WithdrawClickListener(WithdrawPointActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // ACTION_DIAL only opens the dialer with '+' in front of the stored adminmobile,
                // and nothing is called until the user confirms. An unset number opens the dialer
                // with just '+'.
                activity.startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:+" + PrefsUtil.getString(activity, "adminmobile"))));
                return;
            default:
                DialogHolder holder = new DialogHolder();
                Dialog dialog = new Dialog(activity);
                holder.dialog = dialog;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.withdraw_amount_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // One handler is built per dialog and receives every valid submit made from it.
                ResultHandler listener = new ResultHandler(this, holder, 0, false);
                EditText amountInput = dialog.findViewById(R.id.withdraw_amount_input);
                dialog.findViewById(R.id.withdraw_amount_submit).setOnClickListener(v -> {
                    String amount = amountInput.getText().toString().trim();
                    String problem = checkAmount(amount);
                    if (problem != null) {
                        amountInput.setError(problem);
                    } else {
                        listener.onResult(amount);
                    }
                });
                dialog.show();
        }
    }

    /** Why the amount can't be withdrawn, or null: it must be a number within the limits and the balance. */
    String checkAmount(String amount) {
        int points;
        try {
            points = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            // Empty input, decimals such as "10.5" and values beyond the int range all get the
            // enter-amount message.
            return activity.getString(R.string.withdraw_enter_amount);
        }
        // A pendingCount of 0 or less removes the upper limit. Example: with pageIndex 500 and
        // pendingCount 10000, 300 and 20000 are refused and 2000 goes on to the balance check.
        if (points < activity.pageIndex || (activity.pendingCount > 0 && points > activity.pendingCount)) {
            return activity.getString(R.string.withdraw_limits, activity.pageIndex, activity.pendingCount);
        }
        String wallet = PrefsUtil.getString(activity, "wallet_amt");
        // An unset wallet_amt skips this check. With "1500.50" stored, 1600 is refused and 1500
        // passes.
        if (!wallet.isEmpty() && points > Double.parseDouble(wallet)) {
            return activity.getString(R.string.withdraw_above_balance);
        }
        return null;
    }
}
