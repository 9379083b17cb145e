package starline.ui;

import com.mh777.mhapp.mainproject.GameBid;

/**
 * A bid screen that takes a bid off its list when the row's remove control is tapped.
 */
public interface BidRemovalListener {
    void removeBid(GameBid bid);
}
