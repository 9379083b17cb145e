/*
 * Backs a RecyclerView in one of four modes chosen by viewType. Mode 0 is a digit list showing the
 * points already bid on each digit. Mode 1 lists placed bids with a delete control and session
 * text. Mode 2 is a plain label list, and every other value lists placed bids with digit and
 * points only. Modes 0 and 2 read rows from the source list and come from the list constructor.
 * The remaining modes read GameBid entries from bids and need a LayoutInflater in source, which
 * only the Context constructor supplies. Row taps report back through the public listener field.
 */
package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.mh777.mhapp.R;


import starline.ui.BidPointClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BidListAdapter extends RecyclerView.Adapter {
    /**
     * Set from outside after construction. BidItemClickListener casts it to DigitSelectionListener
     * in mode 0 and to ResultCallback2 in mode 2, and treats null as no callback.
     */
    public Object listener;
    // Selects the row layout and how the data is read
    public final int viewType;
    // Item list, or the LayoutInflater for view types 1 and 3
    public final Object source;
    /**
     * Holds the GameBid list in every mode except 2, where the click handler casts it to String
     * instead.
     */
    public final Serializable bids;

    /**
     * The first argument becomes source, the row list, and the second becomes bids, whatever the
     * parameter names suggest. Mode 0 needs an ArrayList of GameBid as the second argument because
     * binding iterates it.
     */
    public BidListAdapter(ArrayList bids, Serializable source, int viewType) {
        this.viewType = viewType;
        this.source = bids;
        this.bids = source;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 2 count the source strings and the others count bids. An empty list gives
        // zero rows.
        switch (this.viewType) {
            case 0:
                return ((List) this.source).size();
            case 1:
                return ((ArrayList) this.bids).size();
            case 2:
                return ((List) this.source).size();
            default:
                return ((ArrayList) this.bids).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                BidRowHolder bidRowHolder = (BidRowHolder) baseViewHolder;
                bidRowHolder.digitView.setText((CharSequence) ((List) this.source).get(i));
                // Cleared first because holders are recycled. Without this, a row whose digit has
                // no bid would keep the points of the row it last showed.
                bidRowHolder.pointView.setText("");
                // A linear scan of bids: the first GameBid whose digit equals this row's string
                // sets the points and ends the scan. Example: source ["0","1","2"] with one bid of
                // digit "1" and point "50" shows 50 on row 1 and leaves rows 0 and 2 blank.
                Iterator it = ((ArrayList) this.bids).iterator();
                while (true) {
                    if (it.hasNext()) {
                        GameBid gameBid = (GameBid) it.next();
                        if (gameBid.getDigit().equals(((List) this.source).get(i))) {
                            bidRowHolder.pointView.setText(gameBid.getPoint());
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Action 0 makes the tap report this row's digit to a DigitSelectionListener.
                bidRowHolder.rowLayout.setOnClickListener(new BidItemClickListener(this, i, 0));
                return;
            case 1:
                GameBidViewHolder gameBidViewHolder = (GameBidViewHolder) baseViewHolder;
                // Game types "16", "17" and "18" show digit and digitpana joined by a dash and
                // blank the session. Any other type shows the digit and its session. Example:
                // digit "5" with digitpana "123" under type "16" displays as 5-123.
                if (((GameBid) ((ArrayList) this.bids).get(i)).getGmetype().equals("16")) {
                    gameBidViewHolder.digitText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getDigit() + "-" + ((GameBid) ((ArrayList) this.bids).get(i)).getDigitpana());
                    gameBidViewHolder.sessionText.setText("");
                } else if (((GameBid) ((ArrayList) this.bids).get(i)).getGmetype().equals("17")) {
                    gameBidViewHolder.digitText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getDigit() + "-" + ((GameBid) ((ArrayList) this.bids).get(i)).getDigitpana());
                    gameBidViewHolder.sessionText.setText("");
                } else if (((GameBid) ((ArrayList) this.bids).get(i)).getGmetype().equals("18")) {
                    gameBidViewHolder.digitText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getDigit() + "-" + ((GameBid) ((ArrayList) this.bids).get(i)).getDigitpana());
                    gameBidViewHolder.sessionText.setText("");
                } else {
                    gameBidViewHolder.digitText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getDigit());
                    String session = ((GameBid) ((ArrayList) this.bids).get(i)).getSession();
                    gameBidViewHolder.sessionText.setText(session);
                }
                // Points are shown for every game type, after the type-specific digit text.
                gameBidViewHolder.pointText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getPoint());
                // The delete icon and the whole card both get BidRemoveListener for the same
                // position, with actions 0 and 1 respectively.
                gameBidViewHolder.iconImage.setOnClickListener(new BidRemoveListener(this, i, 0));
                gameBidViewHolder.card.setOnClickListener(new BidRemoveListener(this, i, 1));
                return;
            case 2:
                LabelViewHolder labelViewHolder = (LabelViewHolder) baseViewHolder;
                labelViewHolder.labelText.setText((CharSequence) ((List) this.source).get(i));
                // Action 1 sends this label together with the adapter's bids value to a
                // ResultCallback2.
                labelViewHolder.rowLayout.setOnClickListener(new BidItemClickListener(this, i, 1));
                return;
            default:
                // Every viewType other than 0, 1 and 2 lands here. It reuses GameBidViewHolder but
                // never touches its session view.
                GameBidViewHolder bidPointHolder = (GameBidViewHolder) baseViewHolder;
                bidPointHolder.digitText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getDigit());
                bidPointHolder.pointText.setText(((GameBid) ((ArrayList) this.bids).get(i)).getPoint());
                // The icon and the card get BidPointClickListener with actions 0 and 1 for this
                // position.
                bidPointHolder.iconImage.setOnClickListener(new BidPointClickListener(this, i, 0));
                bidPointHolder.card.setOnClickListener(new BidPointClickListener(this, i, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The argument i is not consulted. The adapter-wide viewType picks the holder, so every
        // row of one adapter uses the same layout.
        switch (this.viewType) {
            case 0:
                // Inflates from the parent's context because in this mode source holds the row
                // list, not an inflater.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bid, viewGroup, false);
                BidRowHolder bidRowHolder = new BidRowHolder(inflate);
                bidRowHolder.digitView = inflate.findViewById(R.id.digit);
                bidRowHolder.pointView = inflate.findViewById(R.id.row_prep_dash_text_points);
                bidRowHolder.rowLayout = inflate.findViewById(R.id.row_layout);
                return bidRowHolder;
            case 1:
                // Requires source to be a LayoutInflater, which only the Context constructor
                // stores.
                View inflate2 = ((LayoutInflater) this.source).inflate(R.layout.row_prep_dashboard_bid, viewGroup, false);
                GameBidViewHolder gameBidViewHolder = new GameBidViewHolder(inflate2);
                gameBidViewHolder.digitText = inflate2.findViewById(R.id.row_prep_dash_text_digit);
                gameBidViewHolder.pointText = inflate2.findViewById(R.id.row_prep_dash_text_points);
                gameBidViewHolder.sessionText = inflate2.findViewById(R.id.row_prep_dash_text_session);
                gameBidViewHolder.iconImage = inflate2.findViewById(R.id.row_prep_dash_icon_delete);
                gameBidViewHolder.card = inflate2.findViewById(R.id.card_bid);
                return gameBidViewHolder;
            case 2:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_label, viewGroup, false);
                LabelViewHolder labelViewHolder = new LabelViewHolder(inflate3);
                labelViewHolder.labelText = inflate3.findViewById(R.id.digit);
                labelViewHolder.rowLayout = inflate3.findViewById(R.id.row_layout);
                return labelViewHolder;
            default:
                // sessionText is not looked up for this layout; the matching bind branch never
                // reads it.
                View inflate4 = ((LayoutInflater) this.source).inflate(R.layout.row_prep_dashboard, viewGroup, false);
                GameBidViewHolder bidPointHolder = new GameBidViewHolder(inflate4);
                bidPointHolder.digitText = inflate4.findViewById(R.id.row_prep_dash_text_digit);
                bidPointHolder.pointText = inflate4.findViewById(R.id.row_prep_dash_text_points);
                bidPointHolder.iconImage = inflate4.findViewById(R.id.row_prep_dash_icon_delete);
                bidPointHolder.card = inflate4.findViewById(R.id.card_bid);
                return bidPointHolder;
        }
    }

    /**
     * Stores a LayoutInflater for the context in source and the GameBid list in bids. Both switch
     * branches do the same thing, so the setup is identical for any viewType.
     */
    public BidListAdapter(Context context, ArrayList bids, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 3:
                this.source = LayoutInflater.from(context);
                this.bids = bids;
                return;
            default:
                this.source = LayoutInflater.from(context);
                this.bids = bids;
                return;
        }
    }
}
