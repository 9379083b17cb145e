/*
 * Holds the state of a starline or jackpot bid confirmation dialog, read by ClickAction mode 1 and
 * its default branch.
 */
package app.dratato;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

public final class JackpotBidDialog {
    public Activity activity;
    public Dialog dialog;
    /**
     * Stored as Serializable: mode 1 casts it to StarLineGame and the default branch to
     * JackpotData, so its type must match the mode used.
     */
    public Serializable game;
    public TextView gameIdView;
    public TextView gameNameView;
    public String pana;
    public TextView panaView;
    public String session;
    public TextView bidDateView;
    public RecyclerView bidList;
    public Button cancelButton;
    public ArrayList bids;
    public TextView pointsView;
    public Button submitButton;
}
