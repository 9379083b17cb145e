/*
 * One listener type serves several buttons of the star-bit history screen, selected by the action
 * code given at construction. Code 0 opens a dialog and 1 goes back. Code 2 pages forward and any
 * other code pages back, and both of these reload the history through the activity's shared
 * pageIndex.
 */
package starline.ui;

import android.view.View;

import binding.DepositHistoryBinding;

import com.mh777.mhapp.starline.StarBitHistoryActivity;

public final class StarBitHistoryClickListener implements View.OnClickListener {
    public final StarBitHistoryActivity activity;

    public final int action;

    public StarBitHistoryClickListener(StarBitHistoryActivity fragmentActivity, int i) {
        this.action = i;
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        StarBitHistoryActivity fragmentActivity = this.activity;
        switch (i) {
            case 0:
                new DepositHistoryBinding(25, false).show(fragmentActivity);
                return;
            case 1:
                fragmentActivity.onBackPressed();
                return;
            case 2:
                fragmentActivity.pageIndex += fragmentActivity.pageSize;
                fragmentActivity.loadHistory();
                return;
            default:
                int i2 = fragmentActivity.pageIndex;
                // Steps back one page but never below 0: with pageSize 20, pageIndex 45 becomes
                // 25, while 10 or 20 becomes 0.
                fragmentActivity.pageIndex = i2 <= fragmentActivity.pageSize ? 0 : i2 - fragmentActivity.pageSize;
                fragmentActivity.loadHistory();
                return;
        }
    }
}
