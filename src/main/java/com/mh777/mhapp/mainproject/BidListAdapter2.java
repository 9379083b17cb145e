/*
 * Binds a list into a RecyclerView in one of two modes fixed at construction. Mode 0 shows result
 * rows built from TextRecord items through RowViewHolder, and every other value shows bid rows
 * built from GameBid items through GameViewHolder. The single viewType field steers getItemCount,
 * onCreateViewHolder and onBindViewHolder alike, so the items list must hold the class that the
 * mode casts to. Within a mode, the gameType string picks which text each row shows and which
 * parts of its layout are hidden.
 */
package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;


import app.dratato.GameViewHolder;

import com.mh777.mhapp.R;
import java.util.ArrayList;

public final class BidListAdapter2 extends RecyclerView.Adapter {
    /**
     * Mode fixed in the constructor: 0 selects result rows and any other value selects bid rows.
     * It is separate from the per-item type that RecyclerView passes to onCreateViewHolder, which
     * is ignored.
     */
    public final int viewType;
    public final android.view.LayoutInflater inflater;
    /**
     * The caller's list is stored by reference and read by position on every bind, so changes made
     * to it elsewhere appear once the caller notifies the adapter.
     */
    public final java.util.ArrayList items;
    /**
     * Compared with equals on every bind, so it must not be null.
     */
    public final String gameType;

    public BidListAdapter2(Context context, java.util.ArrayList items, String gameType, int viewType) {
        super();
        this.viewType = viewType;
        // Both branches store the same three values, so the mode only matters in the later
        // methods.
        switch (viewType) {
            case 1:
                this.inflater = android.view.LayoutInflater.from(context);
                this.items = items;
                this.gameType = gameType;
                break;
            case 0:
            default:
                this.inflater = android.view.LayoutInflater.from(context);
                this.items = items;
                this.gameType = gameType;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // The row count is the list size in every mode.
        switch (this.viewType) {
            case 1:
                return this.items.size();
            case 0:
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            default:
                // Bid mode requires the holder built by onCreateViewHolder, whose layout fields
                // are already assigned there.
                GameViewHolder gameHolder = (GameViewHolder) holder;
                // The icon layout is always hidden for bid rows.
                gameHolder.iconLayout.setVisibility(View.GONE);
                // Type "2" hides the session layout but still falls through to the last branch
                // below, which writes the session into amountView.
                if (this.gameType.equals("2")) {
                    gameHolder.sessionLayout.setVisibility(View.GONE);
                }
                // Types "12" and "13" show only the digit, blank the amount and hide the session
                // layout.
                if (this.gameType.equals("12") || this.gameType.equals("13")) {
                    gameHolder.titleView.setText(((GameBid) this.items.get(position)).getDigit());
                    gameHolder.amountView.setText("");
                    gameHolder.sessionLayout.setVisibility(View.GONE);
                } else {
                    // Types "16", "17" and "18" all join digit and digitpana with a hyphen; for
                    // example, digit 5 and digitpana 123 give "5-123". The amount is blanked and
                    // the session layout hidden.
                    if (this.gameType.equals("16")) {
                        gameHolder.titleView.setText(((GameBid) this.items.get(position)).getDigit() + "-" + ((GameBid) this.items.get(position)).getDigitpana());
                        gameHolder.amountView.setText("");
                        gameHolder.sessionLayout.setVisibility(View.GONE);
                    } else {
                        if (this.gameType.equals("17")) {
                            gameHolder.titleView.setText(((GameBid) this.items.get(position)).getDigit() + "-" + ((GameBid) this.items.get(position)).getDigitpana());
                            gameHolder.amountView.setText("");
                            gameHolder.sessionLayout.setVisibility(View.GONE);
                        } else {
                            if (this.gameType.equals("18")) {
                                gameHolder.titleView.setText(((GameBid) this.items.get(position)).getDigit() + "-" + ((GameBid) this.items.get(position)).getDigitpana());
                                gameHolder.amountView.setText("");
                                gameHolder.sessionLayout.setVisibility(View.GONE);
                            } else {
                                // Any other type shows the digit as the title and the session text
                                // in amountView, and leaves the session layout's visibility as it
                                // is.
                                gameHolder.titleView.setText(((GameBid) this.items.get(position)).getDigit());
                                gameHolder.amountView.setText(((GameBid) this.items.get(position)).getSession());
                            }
                        }
                    }
                }
                // Every game type puts the points in the subtitle.
                gameHolder.subtitleView.setText(((GameBid) this.items.get(position)).getPoint());
                return;
            case 0:
                // Result mode casts each item to TextRecord; gameName always goes to valueText.
                RowViewHolder rowHolder = (RowViewHolder) holder;
                rowHolder.valueText.setText(((TextRecord) this.items.get(position)).gameName);
                // For starline, an empty open result shows a placeholder. Otherwise the name view
                // keeps whatever it was given before.
                if (this.gameType.equals("starline")) {
                    if (((TextRecord) this.items.get(position)).openResult.equals("")) {
                        rowHolder.nameText.setText("***-*");
                    } else {
                        rowHolder.nameText.setText(((TextRecord) this.items.get(position)).openResult);
                    }
                }
                // Assigned only inside the market and kingjackpot branches, which each set it
                // before use.
                String resultText;
                // Market rows build one string from open and close. Both empty gives "***-**-**",
                // and open "123" with an empty close gives "123*-**". When both are filled they
                // are concatenated directly, and when only close is filled it gets the prefix
                // "***-*".
                if (this.gameType.equals("market")) {
                    if (((TextRecord) this.items.get(position)).openResult.equals("") && ((TextRecord) this.items.get(position)).closeResult.equals("")) {
                        resultText = "***-**-**";
                    } else {
                        if (!((TextRecord) this.items.get(position)).openResult.equals("") && ((TextRecord) this.items.get(position)).closeResult.equals("")) {
                            resultText = new StringBuilder().append(((TextRecord) this.items.get(position)).openResult).append("*-**").toString();
                        } else {
                            if (!((TextRecord) this.items.get(position)).openResult.equals("") || ((TextRecord) this.items.get(position)).closeResult.equals("")) {
                                resultText = new StringBuilder().append(((TextRecord) this.items.get(position)).openResult).append(((TextRecord) this.items.get(position)).closeResult).toString();
                            } else {
                                resultText = new StringBuilder().append("***-*").append(((TextRecord) this.items.get(position)).closeResult).toString();
                            }
                        }
                    }
                    rowHolder.nameText.setText(resultText);
                }
                // Kingjackpot rows show "**" when both results are empty. Otherwise open and close
                // are concatenated as they are, and an empty side adds nothing.
                if (this.gameType.equals("kingjackpot")) {
                    if (((TextRecord) this.items.get(position)).openResult.equals("") && ((TextRecord) this.items.get(position)).closeResult.equals("")) {
                        resultText = "**";
                    } else {
                        resultText = new StringBuilder().append(((TextRecord) this.items.get(position)).openResult).append(((TextRecord) this.items.get(position)).closeResult).toString();
                    }
                    rowHolder.nameText.setText(resultText);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // The layout follows the adapter's viewType, not itemType, so one adapter only ever builds
        // one kind of holder.
        switch (this.viewType) {
            default:
                // Passing the parent with attach set to false gives the row its layout params
                // while leaving it to RecyclerView to add the view.
                View gameView = this.inflater.inflate(R.layout.item_bid_review, viewGroup, false);
                GameViewHolder gameHolder = new GameViewHolder(gameView);
                gameHolder.titleView = gameView.findViewById(R.id.review_title);
                gameHolder.subtitleView = gameView.findViewById(R.id.review_subtitle);
                gameHolder.amountView = gameView.findViewById(R.id.review_amount);
                ImageView iconView = gameView.findViewById(R.id.review_icon);
                CardView cardView = gameView.findViewById(R.id.review_card);
                // Both layouts are looked up once here, so binding only has to toggle their
                // visibility.
                gameHolder.iconLayout = gameView.findViewById(R.id.review_icon_layout);
                gameHolder.sessionLayout = gameView.findViewById(R.id.review_session_layout);
                return gameHolder;
            case 0:
                View rowView = this.inflater.inflate(R.layout.item_result_row, viewGroup, false);
                RowViewHolder rowHolder = new RowViewHolder(rowView);
                rowHolder.nameText = rowView.findViewById(R.id.summary_name);
                rowHolder.valueText = rowView.findViewById(R.id.summary_value);
                return rowHolder;
        }
    }
}
