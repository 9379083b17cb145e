/*
 * Handles the taps on the play screen according to a fixed type: 0 goes back, 1 submits the bids,
 * 2 opens the session choice dialog and any other value opens the bid confirmation dialog. Both
 * dialogs are full-screen, untitled and centred, and their views and listeners are wired by hand.
 * The confirmation dialog reads PlayActivity's bids, gameInfo, session, panaLabel and gameType. It
 * also uses the wallet amount and the PrefsUtil.newDate that WalletResponseCallback stores, to
 * show the totals and the balance after submitting.
 */
package com.mh777.mhapp.mainproject;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dratato.BidDialog;
import app.dratato.ClickAction;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.ScreenClickListener;
import dialog.DialogViews;
import handlers.ActionHandler;
import chart.ChartItem;
import app.network.PrefsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class PlayClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick, and any value other than 0, 1 and 2 builds the confirmation
     * dialog.
     */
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
                // The callback is an ActionHandler built with code 22 and this listener. Every
                // DialogClickListener below gets the same views object, so the handlers share the
                // dialog and its option views.
                views.callback = new ActionHandler(22, this);
                Dialog dialog = new Dialog(playActivity);
                views.dialog = dialog;
                // The window feature must be requested before the content
                // view is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) views.dialog).setCancelable(false);
                ((Dialog) views.dialog).setContentView(R.layout.session_dialog);
                ((Dialog) views.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = ((Dialog) views.dialog).getWindow();
                // The transparent
                // background lets the layout's own shape show.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                // The close icon, right option and left option are later given DialogClickListener
                // codes 0, 1 and 2. The casts on each use show that DialogViews declares these
                // fields with a wider type.
                views.closeIcon = (ImageView) ((Dialog) views.dialog).findViewById(R.id.dialog_close_icon);
                views.leftOption = (TextView) ((Dialog) views.dialog).findViewById(R.id.dialog_left_option);
                views.rightOption = (TextView) ((Dialog) views.dialog).findViewById(R.id.dialog_right_option);
                views.primaryLayout = (LinearLayout) ((Dialog) views.dialog).findViewById(R.id.dialog_primary_layout);
                views.extraLayout = (LinearLayout) ((Dialog) views.dialog).findViewById(R.id.dialog_extra_layout);
                ((ImageView) views.closeIcon).setOnClickListener(new DialogClickListener(views, 0));
                // Any session type other than "1" or "2"
                // keeps the layout's default visibility.
                if (sessionType.equals("1")) {
                    ((LinearLayout) views.extraLayout).setVisibility(View.VISIBLE);
                    ((LinearLayout) views.primaryLayout).setVisibility(View.VISIBLE);
                } else if (sessionType.equals("2")) {
                    ((LinearLayout) views.extraLayout).setVisibility(View.GONE);
                    ((LinearLayout) views.primaryLayout).setVisibility(View.VISIBLE);
                }
                ((TextView) views.rightOption).setOnClickListener(new DialogClickListener(views, 1));
                ((TextView) views.leftOption).setOnClickListener(new DialogClickListener(views, 2));
                ((Dialog) views.dialog).show();
                return;
            }
            default: {
                // Confirmation dialog listing the bids with totals and the wallet balance after submitting
                PlayActivity playActivity = this.activity;
                // bidDialog.bids is the same list object as playActivity.bids, not a copy, so
                // later changes to the activity's bids show in the dialog as well.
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
                (bidDialog.dialog = new Dialog(playActivity)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                bidDialog.dialog.setContentView(R.layout.bid_confirm_dialog);
                bidDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = bidDialog.dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                bidDialog.activity = playActivity;
                bidDialog.gameNameView = bidDialog.dialog.findViewById(R.id.confirm_game_name);
                TextView headerLabel = bidDialog.dialog.findViewById(R.id.confirm_header);
                TextView footerLabel = bidDialog.dialog.findViewById(R.id.confirm_footer);
                bidDialog.sessionView = bidDialog.dialog.findViewById(R.id.confirm_session);
                bidDialog.gameIdView = bidDialog.dialog.findViewById(R.id.confirm_game_id);
                bidDialog.bidDateView = bidDialog.dialog.findViewById(R.id.confirm_bid_date);
                bidDialog.pointsView = bidDialog.dialog.findViewById(R.id.confirm_points);
                bidDialog.panaView = bidDialog.dialog.findViewById(R.id.confirm_pana);
                bidDialog.submitButton = bidDialog.dialog.findViewById(R.id.confirm_submit);
                bidDialog.cancelButton = bidDialog.dialog.findViewById(R.id.confirm_cancel);
                bidDialog.bidList = bidDialog.dialog.findViewById(R.id.confirm_bid_list);
                BidListAdapter2 adapter = new BidListAdapter2(playActivity, bidList, gameType, 1);
                LinearLayoutManager manager = new LinearLayoutManager(playActivity);
                bidDialog.bidList.setLayoutManager(manager);
                bidDialog.bidList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // newDate is set when WalletResponseCallback, with a non-zero type, receives a
                // successful limits response.
                bidDialog.gameNameView.setText(game.gameName + " - " + PrefsUtil.newDate);
                // The total is the sum of every bid's points parsed as int, so each point must be
                // integer text. For example, bids of 20, 30 and 70 give 120.
                int totalPoints = 0;
                for (GameBid bid : (ArrayList<GameBid>) bidList) {
                    totalPoints += Integer.parseInt(bid.getPoint());
                }
                // For game types 2, 12, 13, 16, 17 and 18 the session row is hidden, and every
                // other type keeps the visibility set by the layout.
                if (gameType.equals("2") || gameType.equals("12") || gameType.equals("13") || gameType.equals("16")
                        || gameType.equals("17") || gameType.equals("18")) {
                    bidDialog.sessionView.setVisibility(View.GONE);
                }
                // The view names don't match what they show: bidDateView shows the total points
                // (for example "120"), gameIdView shows the number of bids (for example "3") and
                // pointsView shows the current wallet text.
                bidDialog.bidDateView.setText(String.valueOf(totalPoints));
                bidDialog.gameIdView.setText(String.valueOf(bidList.size()));
                // This read goes through PrefsUtil.getPrefs with an empty default, while the
                // balance below reads the "MH777APP" preferences directly with a default of "0".
                bidDialog.pointsView.setText(PrefsUtil.getPrefs(playActivity).getString("wallet_amt", ""));
                // The balance after submitting is the stored wallet minus the total, for example
                // 500 - 120 = 380 or 500.50 - 120 = 380.50. It reads the "MH777APP" preferences, and
                // a wallet amount not stored yet counts as 0.
                bidDialog.panaView.setText(new BigDecimal(playActivity.getSharedPreferences("MH777APP", 0)
                        .getString("wallet_amt", "0")).subtract(BigDecimal.valueOf(totalPoints)).toPlainString());
                // Cancel uses ScreenClickListener code 11, and submit uses ClickAction with the
                // total computed here. That total is fixed when the dialog opens, so it does not
                // follow later edits to the bids.
                bidDialog.cancelButton.setOnClickListener(new ScreenClickListener(11, bidDialog));
                bidDialog.submitButton.setOnClickListener(new ClickAction(bidDialog, totalPoints, 0));
                bidDialog.dialog.show();
                return;
            }
        }
    }
}
