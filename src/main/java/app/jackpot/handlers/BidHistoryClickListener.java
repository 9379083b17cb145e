/*
 * Turns taps on the bid history screen into actions on the KingJackpotBidHistory it holds; mode 2
 * and the default change that screen's pageOffset by pageSize and then reload, so the paging state
 * lives on the screen, not here.
 */
package app.jackpot.handlers;

import android.view.View;

import com.mh777.mhapp.kingjackpot.KingJackpotBidHistory;

import binding.DepositHistoryBinding;

/**
 * Click actions of the bid history screen:
 *   mode 0      → shows the dialog
 *   mode 1      → onBackPressed
 *   mode 2      → pageOffset += pageSize
 *   other modes → pageOffset -= pageSize, not below 0
 */
public final class BidHistoryClickListener implements View.OnClickListener {

    public final int mode;
    public final KingJackpotBidHistory history;

    public BidHistoryClickListener(KingJackpotBidHistory history, int mode) {
        this.history = history;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                new DepositHistoryBinding(25, false).show(history);
                break;
            case 1:
                history.onBackPressed();
                break;
            case 2:
                history.pageOffset += history.pageSize;
                history.loadBidHistory();
                break;
            default:
                // Clamps at zero: with pageSize 10, an offset of 25 becomes 15, while 10 or 5
                // become 0; the reload comes after the change so it sees the new offset.
                if (history.pageOffset <= history.pageSize) {
                    history.pageOffset = 0;
                } else {
                    history.pageOffset -= history.pageSize;
                }
                history.loadBidHistory();
                break;
        }
    }
}
