package starline.ui;

import android.view.View;

import com.mh777.mhapp.mainproject.BidListAdapter;
import com.mh777.mhapp.mainproject.GameBid;

import java.util.ArrayList;

/**
 * A bid row's remove icon (variant 0) or card (variant 1) on the Starline and King Jackpot
 * boards: the screen takes that bid off its list.
 */
public final class BidPointClickListener implements View.OnClickListener {
    public final BidListAdapter owner;
    public final int position;
    public final int variant;

    public BidPointClickListener(BidListAdapter owner, int position, int variant) {
        this.owner = owner;
        this.position = position;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            ((BidRemovalListener) owner.listener).removeBid((GameBid) ((ArrayList) owner.bids).get(position));
        }
    }
}
