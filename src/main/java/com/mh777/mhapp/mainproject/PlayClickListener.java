package com.mh777.mhapp.mainproject;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dratato.BidDialog;
import app.dratato.ClickAction;
import dialog.DialogViews;
import handlers.ActionHandler;
import chart.ChartItem;
import app.network.PrefsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Click handler for the play screen; type 0 goes back, 1 submits, 2 opens the session chooser and
 * anything else opens bid confirmation.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final int type;
    public final PlayActivity activity;

    public PlayClickListener(PlayActivity playActivity, int type) {
        this.type = type;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                this.activity.submitBid();
                return;
            case 2: {
                // Session choice dialog; the extra option row is shown only for session type "1"
                PlayActivity playActivity = this.activity;
                String sessionType = playActivity.gameStatus;
                DialogViews views = new DialogViews();
                views.callback = new ActionHandler(22, this);
                Dialog dialog = new Dialog(playActivity);
                views.dialog = dialog;
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the content
                // view is set.
                dialog.requestWindowFeature(1);
                ((Dialog) views.dialog).setCancelable(false);
                ((Dialog) views.dialog).setContentView(2131558595);
                ((Dialog) views.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Window window = ((Dialog) views.dialog).getWindow();
                // -1 is MATCH_PARENT in both dimensions and 17 is Gravity.CENTER; the transparent
                // background lets the layout's own shape show.
                window.setLayout(-1, -1);
                window.setGravity(17);
                views.closeIcon = (ImageView) ((Dialog) views.dialog).findViewById(2131361990);
                views.leftOption = (TextView) ((Dialog) views.dialog).findViewById(2131362516);
                views.rightOption = (TextView) ((Dialog) views.dialog).findViewById(2131362518);
                views.primaryLayout = (LinearLayout) ((Dialog) views.dialog).findViewById(2131361992);
                views.extraLayout = (LinearLayout) ((Dialog) views.dialog).findViewById(2131362417);
                ((ImageView) views.closeIcon).setOnClickListener(new DialogClickListener(views, 0));
                // Visibility 0 is VISIBLE and 8 is GONE. Any session type other than "1" or "2"
                // keeps the layout's default visibility.
                if (sessionType.equals("1")) {
                    ((LinearLayout) views.extraLayout).setVisibility(0);
                    ((LinearLayout) views.primaryLayout).setVisibility(0);
                } else if (sessionType.equals("2")) {
                    ((LinearLayout) views.extraLayout).setVisibility(8);
                    ((LinearLayout) views.primaryLayout).setVisibility(0);
                }
                ((TextView) views.rightOption).setOnClickListener(new DialogClickListener(views, 1));
                ((TextView) views.leftOption).setOnClickListener(new DialogClickListener(views, 2));
                ((Dialog) views.dialog).show();
                return;
            }
            // Builds the confirmation dialog from the current bid list; with an empty list the
            // total is 0 and the count reads 0.
            default: {
                // Confirmation dialog listing the bids with totals and the wallet balance after submitting
                PlayActivity playActivity = this.activity;
                ArrayList bidList = playActivity.bids;
                ChartItem game = playActivity.gameInfo;
                String sessionName = playActivity.session;
                String playDate = playActivity.panaLabel;
                String gameType = playActivity.gameType;
                BidDialog bidDialog = new BidDialog();
                bidDialog.bids = bidList;
                bidDialog.gameInfo = game;
                bidDialog.session = sessionName;
                bidDialog.pana = playDate;
                (bidDialog.dialog = new Dialog(playActivity)).requestWindowFeature(1);
                bidDialog.dialog.setContentView(2131558501);
                bidDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Window window = bidDialog.dialog.getWindow();
                window.setLayout(-1, -1);
                window.setGravity(17);
                bidDialog.activity = playActivity;
                bidDialog.gameNameView = (TextView) bidDialog.dialog.findViewById(2131362031);
                TextView headerLabel = (TextView) bidDialog.dialog.findViewById(2131362722);
                TextView footerLabel = (TextView) bidDialog.dialog.findViewById(2131362684);
                bidDialog.sessionView = (TextView) bidDialog.dialog.findViewById(2131362687);
                bidDialog.gameIdView = (TextView) bidDialog.dialog.findViewById(2131362686);
                bidDialog.bidDateView = (TextView) bidDialog.dialog.findViewById(2131362679);
                bidDialog.pointsView = (TextView) bidDialog.dialog.findViewById(2131362683);
                bidDialog.panaView = (TextView) bidDialog.dialog.findViewById(2131362682);
                bidDialog.submitButton = (Button) bidDialog.dialog.findViewById(2131361933);
                bidDialog.cancelButton = (Button) bidDialog.dialog.findViewById(2131361928);
                bidDialog.bidList = (RecyclerView) bidDialog.dialog.findViewById(2131362475);
                BidListAdapter2 adapter = new BidListAdapter2(playActivity, bidList, gameType, 1);
                LinearLayoutManager manager = new LinearLayoutManager(playActivity);
                bidDialog.bidList.setLayoutManager(manager);
                bidDialog.bidList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                bidDialog.gameNameView.setText(game.gameName + " - " + PrefsUtil.newDate);
                int totalPoints = 0;
                // Every bid's point string must parse as an int, or the dialog throws before it is
                // shown.
                for (GameBid bid : (ArrayList<GameBid>) bidList) {
                    totalPoints += Integer.parseInt(bid.getPoint());
                }
                // The session line is hidden for these game types.
                if (gameType.equals("2") || gameType.equals("12") || gameType.equals("13") || gameType.equals("16")
                        || gameType.equals("17") || gameType.equals("18")) {
                    bidDialog.sessionView.setVisibility(8);
                }
                bidDialog.bidDateView.setText(String.valueOf(totalPoints));
                bidDialog.gameIdView.setText(String.valueOf(bidList.size()));
                bidDialog.pointsView.setText(PrefsUtil.getPrefs(playActivity).getString("wallet_amt", ""));
                // The balance after submitting is the stored wallet minus the total, for example
                // 500 - 120 = 380 or 500.50 - 120 = 380.50. It reads the "MH777APP" preferences, and
                // a wallet amount not stored yet counts as 0.
                bidDialog.panaView.setText(new BigDecimal(playActivity.getSharedPreferences("MH777APP", 0)
                        .getString("wallet_amt", "0")).subtract(BigDecimal.valueOf(totalPoints)).toPlainString());
                bidDialog.cancelButton.setOnClickListener(new com.google.android.material.datepicker.k_2(11, bidDialog));
                // The computed total is passed to the submit listener so the value shown and the
                // value submitted match.
                bidDialog.submitButton.setOnClickListener(new ClickAction(bidDialog, totalPoints, 0));
                bidDialog.dialog.show();
                return;
            }
        }
    }
}
