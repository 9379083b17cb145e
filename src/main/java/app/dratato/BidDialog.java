/*
 * Holds the state of a bid confirmation dialog: its host activity, dialog, views, game info and
 * bids. ClickAction mode 0 reads these fields to build and send the bid request.
 */
package app.dratato;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import chart.ChartItem;

public final class BidDialog {
    public Activity activity;
    public Dialog dialog;
    public TextView gameIdView;
    public TextView gameNameView;
    public String pana;
    public TextView panaView;
    public String session;
    public TextView sessionView;
    public TextView bidDateView;
    public RecyclerView bidList;
    public Button cancelButton;
    public ChartItem gameInfo;
    /**
     * Raw list, but ClickAction casts every element to GameBid, so any other element type throws
     * when the bid is submitted.
     */
    public ArrayList bids;
    public TextView pointsView;
    public Button submitButton;
}
