/*
 * Click handler tied to one row position of a BidListAdapter. On click it takes the GameBid at
 * that position from the adapter's bids list and removes that object from the hosting
 * PlayActivity's own bids list. It then refreshes the activity's adapter and recomputes its
 * totals. Both variant branches run the same steps.
 */
package com.mh777.mhapp.mainproject;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Removes a bid from the play screen's list when its button is clicked.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class BidRemoveListener implements View.OnClickListener {
    public final int variant;

    @NonNull
    public final BidListAdapter owner;

    public final int position;

    public BidRemoveListener(@NonNull BidListAdapter owner, int position, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
        this.position = position;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0:
                // Nothing happens when the adapter has no listener. A non-null listener must be a
                // PlayActivity, or the cast fails.
                BidHost bidHost = (BidHost) this.owner.listener;
                if (bidHost != null) {
                    // The position must still be in range of the adapter's list. The activity list
                    // then drops the first element equal to this bid, so its order does not need
                    // to match the adapter's.
                    GameBid item = (GameBid) ((ArrayList) this.owner.bids).get(this.position);
                    ((PlayActivity) bidHost).bids.remove(item);
                    ((PlayActivity) bidHost).bidAdapter.notifyDataSetChanged();
                    ((PlayActivity) bidHost).refreshTotals();
                    break;
                }
                break;
            default:
                BidHost bidHost2 = (BidHost) this.owner.listener;
                if (bidHost2 != null) {
                    GameBid item2 = (GameBid) ((ArrayList) this.owner.bids).get(this.position);
                    ((PlayActivity) bidHost2).bids.remove(item2);
                    ((PlayActivity) bidHost2).bidAdapter.notifyDataSetChanged();
                    ((PlayActivity) bidHost2).refreshTotals();
                    break;
                }
                break;
        }
    }
}
