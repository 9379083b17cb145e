/*
 * Inflates the funds page and wires each of its six buttons to start one activity with no extras.
 * The buttons open add points, withdraw, bank details, and the three history screens.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mh777.mhapp.R;
import com.mh777.mhapp.point.AddPointActivity;
import com.mh777.mhapp.point.AddbankDetailsActivity;
import com.mh777.mhapp.point.BankChangesHistoryActiviy;
import com.mh777.mhapp.point.FundDepositHistory;
import com.mh777.mhapp.point.FundWithdrawHistory;
import com.mh777.mhapp.point.WithdrawPointActivity;

/**
 * The funds page: add points, withdraw, bank details, and the deposit, withdraw and bank-change
 * histories.
 */
public class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funds, container, false);
        // All six buttons go through one helper, so adding a screen takes one more open call with
        // its button id and activity class.
        open(view, R.id.funds_add_points, AddPointActivity.class);
        open(view, R.id.funds_withdraw, WithdrawPointActivity.class);
        open(view, R.id.funds_bank_details, AddbankDetailsActivity.class);
        open(view, R.id.funds_deposit_history, FundDepositHistory.class);
        open(view, R.id.funds_withdraw_history, FundWithdrawHistory.class);
        open(view, R.id.funds_bank_history, BankChangesHistoryActiviy.class);
        return view;
    }

    /**
     * Each listener starts its screen from requireContext(), which throws if the fragment is no
     * longer attached when the click arrives.
     */
    private void open(View view, int button, Class<?> screen) {
        view.findViewById(button).setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
    }
}
