/*
 * Handles the bid history screen's buttons by mode: 0 shows the date filter dialog, 1 goes back, 2
 * advances one page, and any other mode steps back one page.
 */
package com.mh777.mhapp.mainproject;

import android.view.View;

import binding.DepositHistoryBinding;

public final class HistoryClickListener implements View.OnClickListener {

    public final int mode;
    public final BitHistoeyActivity activity;

    public HistoryClickListener(BitHistoeyActivity bitHistoeyActivity, int mode) {
        this.mode = mode;
        activity = bitHistoeyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Mode 0 opens the date filter.
                new DepositHistoryBinding(25, false).show(this.activity);
                break;
            }
            // Case order does not matter in a switch, so mode 1 still reaches its own case below
            // rather than this default.
            default: {
                if (mode == 2) {
                    BitHistoeyActivity historyActivity = this.activity;
                    // With limit 50, start goes 0, 50, 100 on successive taps; there is no upper
                    // bound here.
                    historyActivity.start = historyActivity.start + historyActivity.limit;
                    this.activity.loadBidHistory();
                } else {
                    // Previous page, never going below the first item
                    BitHistoeyActivity historyActivity = this.activity;
                    // Example: start 120 becomes 70; start 50 is not above 50 and goes to 0, the
                    // same result subtraction would give.
                    if (historyActivity.start > historyActivity.limit) {
                        historyActivity.start = historyActivity.start - historyActivity.limit;
                        historyActivity.loadBidHistory();
                    } else {
                        historyActivity.start = 0;
                        historyActivity.loadBidHistory();
                    }
                }

                break;
            }
            case 1: {
                this.activity.onBackPressed();
                break;
            }
        }
    }
}
