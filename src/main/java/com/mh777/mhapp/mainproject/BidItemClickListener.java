/*
 * Handles a tap on one row of a BidListAdapter list. It reads that row's string from the adapter's
 * source list and passes it to whichever callback is set on the adapter's listener field. It then
 * redraws the whole list. The adapter creates one instance per bound row, fixing the row position
 * and the mode at bind time.
 */
package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import java.util.List;


public final class BidItemClickListener implements View.OnClickListener {
    // 0: digit selection, otherwise: label selection
    public final int actionId;
    /**
     * Typed as the base adapter, but both branches cast it to BidListAdapter, so only that adapter
     * may be passed in.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BidListAdapter bidListAdapter = (BidListAdapter) this.adapter;
                DigitSelectionListener digitSelectionListener = (DigitSelectionListener) bidListAdapter.listener;
                // A null listener skips the callback, but the list is still refreshed below.
                if (digitSelectionListener != null) {
                    digitSelectionListener.onItemSelected((String) ((List) bidListAdapter.source).get(this.position));
                }
                bidListAdapter.notifyDataSetChanged();
                return;
            default:
                BidListAdapter bidListAdapter2 = (BidListAdapter) this.adapter;
                ResultCallback2 resultCallback2 = (ResultCallback2) bidListAdapter2.listener;
                if (resultCallback2 != null) {
                    // The adapter's bids value is cast to String here. A label-mode adapter must
                    // therefore be built with a String as its second constructor argument.
                    resultCallback2.onResult((String) ((List) bidListAdapter2.source).get(this.position), (String) bidListAdapter2.bids);
                }
                bidListAdapter2.notifyDataSetChanged();
                return;
        }
    }

    public BidItemClickListener(RecyclerView.Adapter baseBidAdapter, int i, int i2) {
        this.actionId = i2;
        this.adapter = baseBidAdapter;
        this.position = i;
    }
}
