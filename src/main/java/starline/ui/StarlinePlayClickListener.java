/*
 * Handles clicks on the starline play screen according to the action code each instance was built
 * with. Code 0 goes back. Code 1 validates the digit and points fields and adds bids for the
 * activity's current game type. Any other code builds and shows a confirmation dialog summarising
 * every bid. It reads and changes the activity's public fields directly (the bid list, session,
 * gameData, inputs, adapter and check boxes), so the list it edits is the same one the adapter and
 * the dialog display. Each game-type branch checks the digits first, then the points against the
 * stored minimum and maximum, and only then adds a bid or calls an activity method to add bids.
 */
package starline.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.dratato.ClickAction;
import app.dratato.JackpotBidDialog;
import app.dratato.MultiTypeAdapter;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.ScreenClickListener;
import util.BidUtils;

import api.ApiUtils;

import com.mh777.mhapp.mainproject.BidListAdapter;
import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.starline.StarlinePlayActivity;

import app.network.PrefsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * One instance per clickable view. The int fixed at construction picks which branch of onClick
 * runs, so the same class serves going back, adding bids and opening the confirmation dialog.
 */
public final class StarlinePlayClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 and 1 are handled explicitly, and every other value falls to the default
     * branch that opens the confirmation dialog.
     */
    public final int action;
    /**
     * Screen whose public fields are read and changed on each click; the listener keeps no state
     * of its own beyond this reference and the action.
     */
    public final StarlinePlayActivity activity;

    /**
     * Stores both values without checks; every branch of onClick dereferences the activity, so a
     * null one fails on the first click.
     */
    public StarlinePlayClickListener(StarlinePlayActivity starlinePlayActivity, int action) {
        this.action = action;
        this.activity = starlinePlayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Case 1 never falls through to default, because the type-15 test at its end returns on
        // every path.
        switch (action) {
            case 0:
                // Action 0 simply delegates to the activity's back handling and ends the click.
                this.activity.onBackPressed();
                return;
            case 1:
                StarlinePlayActivity starlinePlayActivity = this.activity;
                // gameType is compared as a string. The checks below are separate if statements
                // rather than else-if, but one string equals at most one literal, so at most one
                // branch does work per click.
                boolean equals = starlinePlayActivity.gameType.equals("1");
                // Shared list: bids added or updated here are the same objects the adapter
                // displays and the default branch totals.
                ArrayList<GameBid> arrayList = starlinePlayActivity.bids;
                // Current session; it is part of the duplicate test below, so the same digit in a
                // different session becomes a separate bid.
                String str = starlinePlayActivity.session;
                if (equals) {
                    // Type 1 only checks that the digit field is not empty; there is no digit
                    // count or list membership test for this type.
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "")) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.enter_digit));
                    } else if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        // An empty points field gets the range message, built as the prefix
                        // string, a space, the stored minimum, " to ", and the stored maximum;
                        // with limits 10 and 5000 it ends in " 10 to 5000".
                        starlinePlayActivity.pointsInput.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        // Points are read twice and preferences fetched twice, both from the same
                        // field and file, so the two reads agree. The limits must already be
                        // stored as integer strings, since parseInt has no fallback when a key is
                        // absent.
                        int points = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        int parseInt = Integer.parseInt(sharedPreferences.getString("minbitpoint", ""));
                        int points2 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences2 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        // Inclusive range: with limits 10 and 5000, points of 10 and 5000 pass,
                        // while 9 and 5001 go to the error branch below.
                        if (points >= parseInt && points2 <= Integer.parseInt(sharedPreferences2.getString("maxbitpoint", ""))) {
                            // Add the points to an existing bid for the same digit and session, otherwise add a new bid.
                            Iterator<GameBid> it2 = arrayList.iterator();
                            // The loop ends in one of two ways: a break on the first bid with the
                            // same digit and session, or, once the iterator runs out, creation of
                            // one new bid. So at most one bid changes per click.
                            while (true) {
                                if (!it2.hasNext()) {
                                    GameBid gameBid = new GameBid();
                                    // The digit is trimmed before it is stored on the new bid.
                                    gameBid.setDigit(starlinePlayActivity.digitInput.getText().toString().trim());
                                    BidUtils.applyPoints(starlinePlayActivity.pointsInput, gameBid);
                                    // The game id and _id are both set from the same
                                    // gameData.gameId.
                                    gameBid.setGameId(starlinePlayActivity.gameData.gameId);
                                    gameBid.set_id(starlinePlayActivity.gameData.gameId);
                                    gameBid.setGmetype(starlinePlayActivity.gameType);
                                    // Label for this type; the type 3 and 4 branches use "Single
                                    // Pana" and "Double Pana" in the same place.
                                    gameBid.setPana("Single Digit");
                                    StarLineGame starLineGame = starlinePlayActivity.gameData;
                                    // The new bid, the game name and the session go to
                                    // BidUtils.addBidToList together with the shared list; the
                                    // break right after ends the loop.
                                    BidUtils.addBidToList(gameBid, starLineGame.gameName, str, arrayList, gameBid);
                                    break;
                                } else {
                                    GameBid next = it2.next();
                                    String digit = next.getDigit();
                                    if (BidUtils.isSameDigit(starlinePlayActivity.digitInput, digit) && next.getSession().equals(str)) {
                                        // The matching bid's stored points are parsed as an int
                                        // and passed with the points field to
                                        // BidUtils.addPointsToBid; a stored point that is not an
                                        // integer string throws NumberFormatException here.
                                        BidUtils.addPointsToBid(starlinePlayActivity.pointsInput, Integer.parseInt(next.getPoint()), next);
                                        break;
                                    }
                                }
                            }
                            // The layout manager and adapter are set again on every successful
                            // add, and the adapter is then told the whole data set changed, so the
                            // list shows the new or updated bid.
                            BidListAdapter bidListAdapter = starlinePlayActivity.bidAdapter;
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(starlinePlayActivity);
                            starlinePlayActivity.bidList.setLayoutManager(linearLayoutManager);
                            starlinePlayActivity.bidList.setAdapter(bidListAdapter);
                            // The activity is set as the adapter's listener each time a bid is
                            // added.
                            bidListAdapter.listener = starlinePlayActivity;
                            bidListAdapter.notifyDataSetChanged();
                            // Runs only after the list has been changed, so the activity's summary
                            // is computed from the updated bids.
                            starlinePlayActivity.updateSummary();
                            // Both fields are cleared and focus returns to the digit field for the
                            // next entry; on any validation error the fields keep their text.
                            starlinePlayActivity.digitInput.setText(null);
                            starlinePlayActivity.pointsInput.setText(null);
                            starlinePlayActivity.digitInput.requestFocus();
                        } else {
                            // Out-of-range points show the same range message as an empty points
                            // field.
                            starlinePlayActivity.pointsInput.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 3 needs at least three digits, and containsDigit must find them in
                // singlePanaDigits.
                if (starlinePlayActivity.gameType.equals("3")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 3) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (!starlinePlayActivity.containsDigit(starlinePlayActivity.singlePanaDigits, BidUtils.getDigits(starlinePlayActivity.digitInput))) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        starlinePlayActivity.pointsInput.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        // Same inclusive points check as type 1, against the same two stored
                        // limits.
                        int points3 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences3 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        int parseInt2 = Integer.parseInt(sharedPreferences3.getString("minbitpoint", ""));
                        int points4 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences4 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        if (points3 >= parseInt2 && points4 <= Integer.parseInt(sharedPreferences4.getString("maxbitpoint", ""))) {
                            // Add the points to an existing bid for the same digit and session, otherwise add a new bid.
                            Iterator<GameBid> it3 = arrayList.iterator();
                            // Same merge-or-add loop as type 1; only the pana label on a new bid
                            // differs.
                            while (true) {
                                if (!it3.hasNext()) {
                                    GameBid gameBid2 = new GameBid();
                                    gameBid2.setDigit(starlinePlayActivity.digitInput.getText().toString().trim());
                                    BidUtils.applyPoints(starlinePlayActivity.pointsInput, gameBid2);
                                    gameBid2.setGameId(starlinePlayActivity.gameData.gameId);
                                    gameBid2.set_id(starlinePlayActivity.gameData.gameId);
                                    gameBid2.setGmetype(starlinePlayActivity.gameType);
                                    gameBid2.setPana("Single Pana");
                                    StarLineGame starLineGame2 = starlinePlayActivity.gameData;
                                    BidUtils.addBidToList(gameBid2, starLineGame2.gameName, str, arrayList, gameBid2);
                                    break;
                                } else {
                                    GameBid next2 = it3.next();
                                    String digit2 = next2.getDigit();
                                    if (BidUtils.isSameDigit(starlinePlayActivity.digitInput, digit2) && next2.getSession().equals(str)) {
                                        BidUtils.addPointsToBid(starlinePlayActivity.pointsInput, Integer.parseInt(next2.getPoint()), next2);
                                        break;
                                    }
                                }
                            }
                            // Same refresh and reset steps as type 1 after the bid list changes.
                            BidListAdapter bidListAdapter2 = starlinePlayActivity.bidAdapter;
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(starlinePlayActivity);
                            starlinePlayActivity.bidList.setLayoutManager(linearLayoutManager2);
                            starlinePlayActivity.bidList.setAdapter(bidListAdapter2);
                            bidListAdapter2.listener = starlinePlayActivity;
                            bidListAdapter2.notifyDataSetChanged();
                            starlinePlayActivity.updateSummary();
                            starlinePlayActivity.digitInput.setText(null);
                            starlinePlayActivity.pointsInput.setText(null);
                            starlinePlayActivity.digitInput.requestFocus();
                        } else {
                            starlinePlayActivity.pointsInput.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 4 uses the same digit rules as type 3 but checks against doublePanaDigits,
                // and it reuses the invalid_single_pana message.
                if (starlinePlayActivity.gameType.equals("4")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 3) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (!starlinePlayActivity.containsDigit(starlinePlayActivity.doublePanaDigits, BidUtils.getDigits(starlinePlayActivity.digitInput))) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        starlinePlayActivity.pointsInput.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        int points5 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences5 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        int parseInt3 = Integer.parseInt(sharedPreferences5.getString("minbitpoint", ""));
                        int points6 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences6 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        // This condition negates the other branches' range test, so the error
                        // comes first and the add path sits in the else; the accepted range is the
                        // same inclusive one.
                        if (points5 < parseInt3 || points6 > Integer.parseInt(sharedPreferences6.getString("maxbitpoint", ""))) {
                            starlinePlayActivity.pointsInput.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                        } else {
                            // Add the points to an existing bid for the same digit and session, otherwise add a new bid.
                            Iterator<GameBid> it4 = arrayList.iterator();
                            // Same merge-or-add loop as types 1 and 3, labelled "Double Pana" on a
                            // new bid.
                            while (true) {
                                if (!it4.hasNext()) {
                                    GameBid gameBid3 = new GameBid();
                                    gameBid3.setDigit(starlinePlayActivity.digitInput.getText().toString().trim());
                                    BidUtils.applyPoints(starlinePlayActivity.pointsInput, gameBid3);
                                    gameBid3.setGameId(starlinePlayActivity.gameData.gameId);
                                    gameBid3.set_id(starlinePlayActivity.gameData.gameId);
                                    gameBid3.setGmetype(starlinePlayActivity.gameType);
                                    gameBid3.setPana("Double Pana");
                                    StarLineGame starLineGame3 = starlinePlayActivity.gameData;
                                    BidUtils.addBidToList(gameBid3, starLineGame3.gameName, str, arrayList, gameBid3);
                                    break;
                                } else {
                                    GameBid next3 = it4.next();
                                    String digit3 = next3.getDigit();
                                    if (BidUtils.isSameDigit(starlinePlayActivity.digitInput, digit3) && next3.getSession().equals(str)) {
                                        BidUtils.addPointsToBid(starlinePlayActivity.pointsInput, Integer.parseInt(next3.getPoint()), next3);
                                        break;
                                    }
                                }
                            }
                            BidListAdapter bidListAdapter3 = starlinePlayActivity.bidAdapter;
                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(starlinePlayActivity);
                            starlinePlayActivity.bidList.setLayoutManager(linearLayoutManager3);
                            starlinePlayActivity.bidList.setAdapter(bidListAdapter3);
                            bidListAdapter3.listener = starlinePlayActivity;
                            bidListAdapter3.notifyDataSetChanged();
                            starlinePlayActivity.updateSummary();
                            starlinePlayActivity.digitInput.setText(null);
                            starlinePlayActivity.pointsInput.setText(null);
                            starlinePlayActivity.digitInput.requestFocus();
                        }
                    }
                }
                // Type 5 needs at least three digits found in tripleDigits. After the points
                // check, the activity's addTripleBid does the adding, so nothing is cleared or
                // refreshed in this branch.
                if (starlinePlayActivity.gameType.equals("5")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 3) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (!starlinePlayActivity.containsDigit(starlinePlayActivity.tripleDigits, BidUtils.getDigits(starlinePlayActivity.digitInput))) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView = starlinePlayActivity.pointsInput;
                        textView.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        // Same inclusive points check against the stored minimum and maximum.
                        int points7 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences7 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        int parseInt4 = Integer.parseInt(sharedPreferences7.getString("minbitpoint", ""));
                        int points8 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences8 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        if (points7 >= parseInt4 && points8 <= Integer.parseInt(sharedPreferences8.getString("maxbitpoint", ""))) {
                            // Adding, list refresh and any field reset are left entirely to
                            // addTripleBid.
                            starlinePlayActivity.addTripleBid();
                        } else {
                            TextView textView2 = starlinePlayActivity.pointsInput;
                            textView2.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 6 needs at least three digits found in extraDigits, and then hands off to
                // addPanelGroupBids.
                if (starlinePlayActivity.gameType.equals("6")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 3) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (!starlinePlayActivity.containsDigit(starlinePlayActivity.extraDigits, BidUtils.getDigits(starlinePlayActivity.digitInput))) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_single_pana));
                    } else if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView3 = starlinePlayActivity.pointsInput;
                        textView3.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        int points9 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences9 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        int parseInt5 = Integer.parseInt(sharedPreferences9.getString("minbitpoint", ""));
                        int points10 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences10 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        if (points9 >= parseInt5 && points10 <= Integer.parseInt(sharedPreferences10.getString("maxbitpoint", ""))) {
                            // All bid creation for this type happens inside the activity method.
                            starlinePlayActivity.addPanelGroupBids();
                        } else {
                            TextView textView4 = starlinePlayActivity.pointsInput;
                            textView4.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 8 needs at least one digit; unlike the earlier branches, it returns right
                // away on a digit error.
                if (starlinePlayActivity.gameType.equals("8")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 1) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_digit));
                        return;
                    }
                    // If none of the three check boxes is ticked, the click does nothing: no error
                    // is shown and no points check runs.
                    if (!starlinePlayActivity.singleCheck.isChecked() && !starlinePlayActivity.doubleCheck.isChecked() && !starlinePlayActivity.tripleCheck.isChecked()) {
                        return;
                    }
                    if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView5 = starlinePlayActivity.pointsInput;
                        textView5.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        // Inclusive points check as in the other branches, before addSumMatchBids
                        // is called.
                        int points11 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences11 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        int parseInt6 = Integer.parseInt(sharedPreferences11.getString("minbitpoint", ""));
                        int points12 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences sharedPreferences12 = starlinePlayActivity.getSharedPreferences("MH777APP", 0);
                        if (points11 >= parseInt6 && points12 <= Integer.parseInt(sharedPreferences12.getString("maxbitpoint", ""))) {
                            // The activity method builds the bids for this type from the field
                            // values and check boxes.
                            starlinePlayActivity.addSumMatchBids();
                        } else {
                            TextView textView6 = starlinePlayActivity.pointsInput;
                            textView6.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 9 has no digit validation, and with no check box ticked the whole branch is
                // skipped without a message.
                if (starlinePlayActivity.gameType.equals("9") && (starlinePlayActivity.singleCheck.isChecked() || starlinePlayActivity.doubleCheck.isChecked() || starlinePlayActivity.tripleCheck.isChecked())) {
                    if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView7 = starlinePlayActivity.pointsInput;
                        textView7.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "") + " to " + starlinePlayActivity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""));
                    } else {
                        int points13 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        // From here on, preferences come from PrefsUtil.getPrefs instead of
                        // getSharedPreferences with the file name; the same minbitpoint and
                        // maxbitpoint keys are read.
                        SharedPreferences prefs = PrefsUtil.getPrefs(starlinePlayActivity);
                        int parseInt7 = Integer.parseInt(prefs.getString("minbitpoint", ""));
                        int points14 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs2 = PrefsUtil.getPrefs(starlinePlayActivity);
                        if (points13 >= parseInt7 && points14 <= Integer.parseInt(prefs2.getString("maxbitpoint", ""))) {
                            // The activity method does the adding for this type; nothing is reset
                            // here.
                            starlinePlayActivity.applyPatternBids();
                        } else {
                            TextView textView8 = starlinePlayActivity.pointsInput;
                            textView8.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 10 needs at least four digits, and no character may appear twice.
                if (starlinePlayActivity.gameType.equals("10")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 4) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_pana_digits));
                        return;
                    }
                    if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView9 = starlinePlayActivity.pointsInput;
                        textView9.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                    } else {
                        int points15 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs3 = PrefsUtil.getPrefs(starlinePlayActivity);
                        int parseInt8 = Integer.parseInt(prefs3.getString("minbitpoint", ""));
                        int points16 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs4 = PrefsUtil.getPrefs(starlinePlayActivity);
                        if (points15 >= parseInt8 && points16 <= Integer.parseInt(prefs4.getString("maxbitpoint", ""))) {
                            // Collect digits that occur more than once in the input.
                            HashSet hashSet = new HashSet();
                            HashSet hashSet2 = new HashSet();
                            // Characters come from the field text as typed, not trimmed, so every
                            // character, not only digits, takes part in the repeat test.
                            for (char c : starlinePlayActivity.digitInput.getText().toString().toCharArray()) {
                                if (!hashSet.add(c)) {
                                    hashSet2.add(c);
                                }
                            }
                            if (hashSet2.isEmpty()) {
                                // Reached only when the digits are distinct and the points are in
                                // range.
                                starlinePlayActivity.addSingleCombinationBids();
                            } else {
                                // On a repeat the digit field is cleared before the error is set,
                                // so the whole entry must be retyped; the points field keeps its
                                // text, and the return ends the click.
                                starlinePlayActivity.digitInput.setText(null);
                                starlinePlayActivity.digitInput.requestFocus();
                                starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_pana_digits));
                                return;
                            }
                        } else {
                            TextView textView10 = starlinePlayActivity.pointsInput;
                            textView10.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 11 uses the same four-digit and no-repeat rules as type 10, then calls
                // addDoublePanaFromInput.
                if (starlinePlayActivity.gameType.equals("11")) {
                    if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 4) {
                        starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_pana_digits));
                        return;
                    }
                    if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView11 = starlinePlayActivity.pointsInput;
                        textView11.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                    } else {
                        int points17 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs5 = PrefsUtil.getPrefs(starlinePlayActivity);
                        int parseInt9 = Integer.parseInt(prefs5.getString("minbitpoint", ""));
                        int points18 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs6 = PrefsUtil.getPrefs(starlinePlayActivity);
                        if (points17 >= parseInt9 && points18 <= Integer.parseInt(prefs6.getString("maxbitpoint", ""))) {
                            // Collect digits that occur more than once in the input.
                            HashSet hashSet3 = new HashSet();
                            HashSet hashSet4 = new HashSet();
                            // Same repeat test as type 10: "4567" passes, while "4547" puts '4' in
                            // hashSet4 and is rejected.
                            for (char c2 : starlinePlayActivity.digitInput.getText().toString().toCharArray()) {
                                if (!hashSet3.add(c2)) {
                                    hashSet4.add(c2);
                                }
                            }
                            if (hashSet4.isEmpty()) {
                                starlinePlayActivity.addDoublePanaFromInput();
                            } else {
                                // As in type 10, a repeated digit clears the digit field,
                                // refocuses it and shows the pana-digits message.
                                starlinePlayActivity.digitInput.setText(null);
                                starlinePlayActivity.digitInput.requestFocus();
                                starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_pana_digits));
                                return;
                            }
                        } else {
                            TextView textView12 = starlinePlayActivity.pointsInput;
                            textView12.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Type 14 does no digit field check at all; only the points are validated before
                // addRadioDigitBids.
                if (starlinePlayActivity.gameType.equals("14")) {
                    if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                        TextView textView13 = starlinePlayActivity.pointsInput;
                        textView13.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                    } else {
                        int points19 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs7 = PrefsUtil.getPrefs(starlinePlayActivity);
                        int parseInt10 = Integer.parseInt(prefs7.getString("minbitpoint", ""));
                        int points20 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                        SharedPreferences prefs8 = PrefsUtil.getPrefs(starlinePlayActivity);
                        if (points19 >= parseInt10 && points20 <= Integer.parseInt(prefs8.getString("maxbitpoint", ""))) {
                            // The activity method decides which bids to add for this type.
                            starlinePlayActivity.addRadioDigitBids();
                        } else {
                            TextView textView14 = starlinePlayActivity.pointsInput;
                            textView14.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                        }
                    }
                }
                // Any type not matched above ends here, as does each earlier branch after it
                // finishes.
                if (!starlinePlayActivity.gameType.equals("15")) {
                    return;
                }
                // Type 15 needs at least two digits; each outcome below returns, so nothing after
                // this branch runs.
                if (BidUtils.isEmpty(starlinePlayActivity.digitInput, "") || BidUtils.getDigitCount(starlinePlayActivity.digitInput) < 2) {
                    starlinePlayActivity.digitInput.setError(starlinePlayActivity.getResources().getString(R.string.invalid_digit));
                    return;
                } else if (ApiUtils.isEmpty(starlinePlayActivity.pointsInput, "")) {
                    TextView textView15 = starlinePlayActivity.pointsInput;
                    textView15.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                    return;
                } else {
                    // Inclusive points check, as in the other branches.
                    int points21 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                    SharedPreferences prefs9 = PrefsUtil.getPrefs(starlinePlayActivity);
                    int parseInt11 = Integer.parseInt(prefs9.getString("minbitpoint", ""));
                    int points22 = BidUtils.getPoints(starlinePlayActivity.pointsInput);
                    SharedPreferences prefs10 = PrefsUtil.getPrefs(starlinePlayActivity);
                    if (points21 >= parseInt11 && points22 <= Integer.parseInt(prefs10.getString("maxbitpoint", ""))) {
                        // The activity method adds the bids, then the click ends.
                        starlinePlayActivity.addPatternDigitBids();
                        return;
                    }
                    TextView textView16 = starlinePlayActivity.pointsInput;
                    textView16.setError(starlinePlayActivity.getResources().getString(R.string.points_range_prefix) + " " + PrefsUtil.getPrefs(starlinePlayActivity).getString("minbitpoint", "") + " to " + PrefsUtil.getPrefs(starlinePlayActivity).getString("maxbitpoint", ""));
                    return;
                }
            default:
                // Any action other than 0 and 1 builds the confirmation dialog from the current
                // bids without validating them; an empty list gives a total of 0 and a count of 0.
                StarlinePlayActivity starlinePlayActivity2 = this.activity;
                ArrayList<GameBid> arrayList2 = starlinePlayActivity2.bids;
                StarLineGame starLineGame4 = starlinePlayActivity2.gameData;
                String str2 = starlinePlayActivity2.session;
                String str3 = starlinePlayActivity2.panaType;
                // The dialog's state is filled in field by field rather than through a
                // constructor; the click listeners set below receive this object and can read
                // those fields.
                JackpotBidDialog jackpotBidDialog = new JackpotBidDialog();
                jackpotBidDialog.bids = arrayList2;
                jackpotBidDialog.game = starLineGame4;
                jackpotBidDialog.session = str2;
                jackpotBidDialog.pana = str3;
                // The Dialog is created with the activity as its context, and it is only shown at
                // the end of this branch.
                jackpotBidDialog.dialog = new Dialog(starlinePlayActivity2);
                // The window feature must be requested before
                // setContentView, which otherwise throws AndroidRuntimeException.
                jackpotBidDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                jackpotBidDialog.dialog.setContentView(R.layout.jackpot_confirm_dialog);
                // A transparent background, so only the layout's own background
                // is visible.
                jackpotBidDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = jackpotBidDialog.dialog.getWindow();
                // Matching the parent on both axes makes the dialog window fill the screen, with
                // its content centred.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                jackpotBidDialog.activity = starlinePlayActivity2;
                // Views are looked up by id in the dialog's content layout, which only works
                // because setContentView has already run.
                jackpotBidDialog.gameNameView = jackpotBidDialog.dialog.findViewById(R.id.confirm_game_name);
                TextView textView17 = jackpotBidDialog.dialog.findViewById(R.id.confirm_header);
                TextView textView18 = jackpotBidDialog.dialog.findViewById(R.id.confirm_footer);
                TextView textView19 = jackpotBidDialog.dialog.findViewById(R.id.confirm_session);
                jackpotBidDialog.gameIdView = jackpotBidDialog.dialog.findViewById(R.id.confirm_game_id);
                jackpotBidDialog.bidDateView = jackpotBidDialog.dialog.findViewById(R.id.confirm_bid_date);
                jackpotBidDialog.pointsView = jackpotBidDialog.dialog.findViewById(R.id.confirm_points);
                jackpotBidDialog.panaView = jackpotBidDialog.dialog.findViewById(R.id.confirm_pana);
                jackpotBidDialog.submitButton = jackpotBidDialog.dialog.findViewById(R.id.confirm_submit);
                jackpotBidDialog.cancelButton = jackpotBidDialog.dialog.findViewById(R.id.confirm_cancel);
                jackpotBidDialog.bidList = jackpotBidDialog.dialog.findViewById(R.id.confirm_bid_list);
                // MultiTypeAdapter gets the same bid list, so the dialog lists exactly the bids
                // the activity holds.
                RecyclerView.Adapter multiTypeAdapter = new MultiTypeAdapter(starlinePlayActivity2, arrayList2);
                LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(starlinePlayActivity2);
                jackpotBidDialog.bidList.setLayoutManager(linearLayoutManager4);
                jackpotBidDialog.bidList.setAdapter(multiTypeAdapter);
                multiTypeAdapter.notifyDataSetChanged();
                // Heading: the game name, " - ", and PrefsUtil.newDate.
                jackpotBidDialog.gameNameView.setText(starLineGame4.gameName + " - " + PrefsUtil.newDate);
                // Total points of all bids, subtracted from the wallet balance below.
                int i3 = 0;
                // Each bid's point string is parsed as an int and summed; for example, bids of 10,
                // 20 and 50 give 80. A non-integer point string throws before the dialog is shown.
                for (GameBid next4 : arrayList2) {
                    i3 += Integer.parseInt(next4.getPoint());
                }
                // bidDateView shows the total points, gameIdView the number of bids, pointsView
                // the stored wallet string, and panaView the balance left after the total.
                jackpotBidDialog.bidDateView.setText(String.valueOf(i3));
                jackpotBidDialog.gameIdView.setText(String.valueOf(arrayList2.size()));
                // The wallet is shown as the raw stored string, not reformatted; the arithmetic
                // below reads the key separately.
                jackpotBidDialog.pointsView.setText(PrefsUtil.getPrefs(starlinePlayActivity2).getString("wallet_amt", ""));
                // wallet_amt may hold a decimal such as "500.50"; one not stored yet counts as 0.
                BigDecimal wallet = new BigDecimal(starlinePlayActivity2.getSharedPreferences("MH777APP", 0).getString("wallet_amt", "0"));
                TextView textView20 = jackpotBidDialog.panaView;
                // Remaining balance: a wallet of 500.50 and a total of 80 give "420.50".
                // toPlainString avoids scientific notation, and a total above the wallet gives a
                // negative result rather than an error.
                textView20.setText(wallet.subtract(BigDecimal.valueOf(i3)).toPlainString());
                // Cancel gets a ScreenClickListener built with code 12 and this dialog object.
                jackpotBidDialog.cancelButton.setOnClickListener(new ScreenClickListener(12, jackpotBidDialog));
                // Submit gets a ClickAction with the dialog, the computed total and code 1, so the
                // total shown and the total passed on come from the same sum.
                jackpotBidDialog.submitButton.setOnClickListener(new ClickAction(jackpotBidDialog, i3, 1));
                // Shown only after every view is filled and both listeners are attached.
                jackpotBidDialog.dialog.show();
                return;
        }
    }
}
