/*
 * Handles the click events of the jackpot play screen. The fixed `kind` picks the behaviour: 0
 * goes back, 1 turns the entry fields into bids, and any other value opens a confirmation dialog.
 * Every path reads and changes fields of the shared KingJackpotPlayActivity. Those fields include
 * bidList, the bid adapter, the input boxes and the current game. The allowed range of points
 * comes from the "MH777APP" preferences, under minbitpoint and maxbitpoint. A bid for a number
 * already in bidList is merged into that entry through BidUtils.addPoints, and a number not yet in
 * the list gets a new GameBid. The confirmation dialog receives the same bidList object that the
 * click handler built up.
 */
package app.jackpot.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUtils;
import app.dratato.ClickAction;
import app.dratato.JackpotBidDialog;
import app.dratato.MultiTypeAdapter;
import app.network.PrefsUtil;
import com.mh777.mhapp.utils.ScreenClickListener;
import util.BidUtils;

import com.mh777.mhapp.R;
import com.mh777.mhapp.kingjackpot.KingJackpotPlayActivity;
import com.mh777.mhapp.mainproject.BidListAdapter;
import com.mh777.mhapp.mainproject.GameBid;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One listener class serves several buttons. The activity creates one instance per button and
 * passes a different `kind`, so a single onClick can hold all of the behaviours.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click. The values 0 and 1 select their own cases,
     * and every other value falls to the confirmation dialog.
     */
    public final int kind;
    /**
     * The screen whose inputs, bid list and adapter the handler reads and changes directly. No
     * state is kept in the listener itself.
     */
    public final KingJackpotPlayActivity activity;

    public ActivityClickListener(KingJackpotPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The switch re-checks `kind` on each click. A listener built with any value other than 0
        // or 1 therefore always opens the dialog and never adds bids.
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // The four gameType tests below are separate ifs, not else-ifs. Only the block
                // whose string code equals activity.gameType does any work. A code that matches
                // none of them reaches the final return with nothing changed.
                KingJackpotPlayActivity activity = this.activity;
                if (activity.gameType.equals("2")) {
                    // The number must be present and at least two characters long after trimming.
                    // Failing either check sets bid_error_1 on the number box and skips every
                    // amount check.
                    if (BidUtils.textEquals(activity.etMainNumber, "") || BidUtils.trimmedLength(activity.etMainNumber) < 2) {
                        activity.etMainNumber.setError(activity.getResources().getString(R.string.bid_error_1));
                    } else {
                        // An empty amount is rejected with a range message. The message starts
                        // with bid_error_2 and a space. The BidUtils helpers then receive the
                        // minbitpoint and maxbitpoint preference keys, the " to " separator and
                        // the amount box.
                        if (ApiUtils.textEquals(activity.manualAmountInput, "")) {
                            EditText input = activity.manualAmountInput;
                            StringBuilder message = new StringBuilder();
                            message.append(activity.getResources().getString(R.string.bid_error_2));
                            message.append(" ");
                            BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                            BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                        } else if (BidUtils.intValue(activity.manualAmountInput) < Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "")) || BidUtils.intValue(activity.manualAmountInput) > Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""))) {
                            EditText input = activity.manualAmountInput;
                            StringBuilder message = new StringBuilder();
                            message.append(activity.getResources().getString(R.string.bid_error_2));
                            message.append(" ");
                            BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                            BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                        } else {
                            // The loop scans bidList for a bid whose digit equals the trimmed
                            // number and stops at the first match. Repeating a number therefore
                            // updates one row through BidUtils.addPoints instead of adding a
                            // second row.
                            boolean found = false;
                            Iterator<GameBid> iterator = activity.bidList.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                GameBid bid = iterator.next();
                                if (BidUtils.trimmedTextEquals(activity.etMainNumber, bid.getDigit())) {
                                    // The stored points are parsed from the bid's string. A bid
                                    // whose point text is not an integer throws here.
                                    int points = Integer.parseInt(bid.getPoint());
                                    BidUtils.addPoints(activity.manualAmountInput, points, bid);
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                // A new bid is built only when no existing digit matched. Both its
                                // game id and its _id are set to the game's starline_id. The pana
                                // label is a fixed text, and BidUtils.addBid receives the game
                                // name together with bidList.
                                GameBid gameBid = new GameBid();
                                gameBid.setDigit(activity.etMainNumber.getText().toString().trim());
                                BidUtils.setPointFromText(activity.manualAmountInput, gameBid);
                                gameBid.setGameId(activity.game.starline_id);
                                gameBid.set_id(activity.game.starline_id);
                                gameBid.setGmetype(activity.gameType);
                                gameBid.setPana("Jodi Digit");
                                String gameName = activity.game.name;
                                BidUtils.addBid(gameBid, gameName, "", activity.bidList, gameBid);
                            }
                            // Refreshes the list after every accepted bid. The layout manager and
                            // adapter are assigned again, the activity is set as the adapter's
                            // listener, and notifyDataSetChanged redraws every row before
                            // updateTotals runs. Both boxes are then cleared and focus returns to
                            // the number box, ready for the next entry.
                            activity.bidRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            activity.bidRecycler.setAdapter(activity.bidAdapter);
                            BidListAdapter bidAdapter = activity.bidAdapter;
                            bidAdapter.listener = activity;
                            bidAdapter.notifyDataSetChanged();
                            activity.updateTotals();
                            activity.etMainNumber.setText((CharSequence) null);
                            activity.manualAmountInput.setText((CharSequence) null);
                            activity.etMainNumber.requestFocus();
                        }
                    }
                }
                // Validation here matches the block above. Only the choice of digits that receive
                // bids differs.
                if (activity.gameType.equals("12")) {
                    if (BidUtils.textEquals(activity.etMainNumber, "") || BidUtils.trimmedLength(activity.etMainNumber) < 2) {
                        activity.etMainNumber.setError(activity.getResources().getString(R.string.bid_error_1));
                    } else {
                        if (ApiUtils.textEquals(activity.manualAmountInput, "")) {
                            EditText input = activity.manualAmountInput;
                            StringBuilder message = new StringBuilder();
                            message.append(activity.getResources().getString(R.string.bid_error_2));
                            message.append(" ");
                            BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                            BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                        } else if (BidUtils.intValue(activity.manualAmountInput) < Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "")) || BidUtils.intValue(activity.manualAmountInput) > Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""))) {
                            EditText input = activity.manualAmountInput;
                            StringBuilder message = new StringBuilder();
                            message.append(activity.getResources().getString(R.string.bid_error_2));
                            message.append(" ");
                            BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                            BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                        } else {
                            KingJackpotPlayActivity jackpotActivity = activity;
                            // Each group is an array of digit strings. Arrays.toString turns it
                            // into text such as "[12, 21]", and contains does a plain substring
                            // test on that text. Entering 21 matches that group. If no group
                            // contains the number, no bid is added, but the list is still
                            // refreshed and the boxes are still cleared.
                            for (String[] group : (ArrayList<String[]>) PrefsUtil.digitGroups()) {
                                if (Arrays.toString(group).contains(jackpotActivity.etMainNumber.getText().toString().trim())) {
                                    // Every digit of the matched group gets the same amount,
                                    // merged or added one by one. A group of three digits with an
                                    // amount of 10 therefore adds 30 points in all.
                                    for (String groupDigit : group) {
                                        Iterator<GameBid> iterator = jackpotActivity.bidList.iterator();
                                        boolean found = false;
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                found = false;
                                                break;
                                            }
                                            GameBid bid = iterator.next();
                                            String digit = bid.getDigit();
                                            if (digit.equals(String.valueOf(groupDigit))) {
                                                int points = Integer.parseInt(bid.getPoint());
                                                BidUtils.addPoints(jackpotActivity.manualAmountInput, points, bid);
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            GameBid gameBid = new GameBid();
                                            gameBid.setDigit(String.valueOf(groupDigit));
                                            BidUtils.setPointFromText(jackpotActivity.manualAmountInput, gameBid);
                                            gameBid.setGameId(jackpotActivity.game.starline_id);
                                            gameBid.set_id(jackpotActivity.game.starline_id);
                                            gameBid.setGmetype(jackpotActivity.gameType);
                                            gameBid.setPana("Jodi Digit");
                                            String gameName = jackpotActivity.game.name;
                                            BidUtils.addBid(gameBid, gameName, "", jackpotActivity.bidList, gameBid);
                                        }
                                    }
                                    // only the first group containing the entered number is used
                                    break;
                                }
                            }
                            activity.bidRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            activity.bidRecycler.setAdapter(activity.bidAdapter);
                            BidListAdapter bidAdapter = activity.bidAdapter;
                            bidAdapter.listener = activity;
                            bidAdapter.notifyDataSetChanged();
                            activity.updateTotals();
                            activity.etMainNumber.setText((CharSequence) null);
                            activity.manualAmountInput.setText((CharSequence) null);
                            activity.etMainNumber.requestFocus();
                        }
                    }
                }
                // Game type 13 takes no main number and reads the left and right boxes instead.
                // The amount range test is inverted here: the in-range case goes ahead, and the
                // final else shows the range error.
                if (activity.gameType.equals("13")) {
                    if (ApiUtils.textEquals(activity.manualAmountInput, "")) {
                        EditText input = activity.manualAmountInput;
                        StringBuilder message = new StringBuilder();
                        message.append(activity.getResources().getString(R.string.bid_error_2));
                        message.append(" ");
                        BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                        BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                    } else if (BidUtils.intValue(activity.manualAmountInput) >= Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "")) && BidUtils.intValue(activity.manualAmountInput) <= Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""))) {
                        // Bids are added only when at least one box has text. When both boxes are
                        // empty, the amount is cleared and focus moves to the left box, with no
                        // error shown.
                        if (!activity.etLeftBox.getText().toString().isEmpty() || !activity.etRightBox.getText().toString().isEmpty()) {
                            // Both boxes must be non-empty to take this branch. The left box is
                            // tested on its untrimmed text and the right box through
                            // BidUtils.textEquals.
                            if (!activity.etLeftBox.getText().toString().equals("") && !BidUtils.textEquals(activity.etRightBox, "")) {
                                // both digits given: every jodi starting with the tens or ending with the units digit
                                String tens = BidUtils.trimmedText(activity.etLeftBox);
                                String units = BidUtils.trimmedText(activity.etRightBox);
                                // Each digit is compiled as a regex, and "." matches any single
                                // character. Matcher.matches requires the whole entry to match.
                                // With tens 3 and units 5, entries 30 to 39 and 05, 15 and so on
                                // up to 95 are selected. Entry 35 fits both patterns but gets a
                                // single bid, because the test is an OR.
                                Pattern tensPattern = Pattern.compile(tens.concat("."));
                                Pattern unitsPattern = Pattern.compile(".".concat(units));
                                // Entries are read from the R.array.jodi_digits resource in array
                                // order, and new bids are appended in that same order.
                                String[] jodiDigits = activity.getResources().getStringArray(R.array.jodi_digits);
                                int count = jodiDigits.length;
                                int index = 0;
                                while (index < count) {
                                    String jodi = jodiDigits[index];
                                    Matcher tensMatcher = tensPattern.matcher(jodi);
                                    Matcher unitsMatcher = unitsPattern.matcher(jodi);
                                    if (tensMatcher.matches() || unitsMatcher.matches()) {
                                        // Matching here is exact string equality on the entry,
                                        // with no trimming, unlike the number-box path.
                                        boolean found = false;
                                        Iterator<GameBid> iterator = activity.bidList.iterator();
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                break;
                                            }
                                            GameBid bid = iterator.next();
                                            if (bid.getDigit().equals(jodi)) {
                                                int points = Integer.parseInt(bid.getPoint());
                                                BidUtils.addPoints(activity.manualAmountInput, points, bid);
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            GameBid newBid = BidUtils.newBid(jodi);
                                            BidUtils.setPointFromText(activity.manualAmountInput, newBid);
                                            newBid.setGameId(activity.game.starline_id);
                                            newBid.set_id(activity.game.starline_id);
                                            newBid.setGmetype(activity.gameType);
                                            newBid.setPana("Jodi Digit");
                                            String gameName = activity.game.name;
                                            BidUtils.addBid(newBid, gameName, "", activity.bidList, newBid);
                                        }
                                    }
                                    index++;
                                }
                            } else {
                                // one digit given: the missing position matches any digit
                                String tens = BidUtils.trimmedText(activity.etLeftBox);
                                if (tens.equals("")) {
                                    tens = ".";
                                }
                                String units = BidUtils.trimmedText(activity.etRightBox);
                                if (units.equals("")) {
                                    units = ".";
                                }
                                // A box holding only spaces trims to empty and therefore also acts
                                // as a wildcard.
                                Pattern pattern = Pattern.compile(tens.concat(units));
                                String[] jodiDigits = activity.getResources().getStringArray(R.array.jodi_digits);
                                int count = jodiDigits.length;
                                int index = 0;
                                while (index < count) {
                                    String jodi = jodiDigits[index];
                                    if (pattern.matcher(jodi).matches()) {
                                        boolean found = false;
                                        Iterator<GameBid> iterator = activity.bidList.iterator();
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                break;
                                            }
                                            GameBid bid = iterator.next();
                                            if (bid.getDigit().equals(jodi)) {
                                                int points = Integer.parseInt(bid.getPoint());
                                                BidUtils.addPoints(activity.manualAmountInput, points, bid);
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            GameBid newBid = BidUtils.newBid(jodi);
                                            BidUtils.setPointFromText(activity.manualAmountInput, newBid);
                                            newBid.setGameId(activity.game.starline_id);
                                            newBid.set_id(activity.game.starline_id);
                                            newBid.setGmetype(activity.gameType);
                                            newBid.setPana("Jodi Digit");
                                            String gameName = activity.game.name;
                                            BidUtils.addBid(newBid, gameName, "", activity.bidList, newBid);
                                        }
                                    }
                                    index++;
                                }
                            }
                            // The same refresh as in the other types follows. Here the left box,
                            // the right box and the amount are all cleared, and focus returns to
                            // the left box.
                            activity.bidRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            activity.bidRecycler.setAdapter(activity.bidAdapter);
                            BidListAdapter bidAdapter = activity.bidAdapter;
                            bidAdapter.listener = activity;
                            bidAdapter.notifyDataSetChanged();
                            activity.updateTotals();
                            activity.etLeftBox.setText((CharSequence) null);
                            activity.etRightBox.setText((CharSequence) null);
                            activity.manualAmountInput.setText((CharSequence) null);
                            activity.etLeftBox.requestFocus();
                        } else {
                            activity.etLeftBox.requestFocus();
                            activity.manualAmountInput.setText((CharSequence) null);
                        }
                    } else {
                        // Reached when the amount is outside the minbitpoint to maxbitpoint range.
                        // The boxes keep their text so the user can correct the amount.
                        EditText input = activity.manualAmountInput;
                        StringBuilder message = new StringBuilder();
                        message.append(activity.getResources().getString(R.string.bid_error_2));
                        message.append(" ");
                        BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                        BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                    }
                }
                // Type 7 only accepts a number listed in activity.jodiArray. The points are
                // validated only after a match is found.
                if (activity.gameType.equals("7")) {
                    if (BidUtils.textEquals(activity.etMainNumber, "") || BidUtils.trimmedLength(activity.etMainNumber) < 2) {
                        activity.etMainNumber.setError(activity.getResources().getString(R.string.bid_error_1));
                    } else {
                        String entered = BidUtils.trimmedText(activity.etMainNumber);
                        // Only the first jodiArray entry equal to the trimmed number is used,
                        // because every path after a match returns. Duplicate entries in jodiArray
                        // therefore never add a bid twice.
                        for (String jodiNumber : activity.jodiArray) {
                            if (jodiNumber.equals(entered)) {
                                if (ApiUtils.textEquals(activity.manualAmountInput, "")) {
                                    EditText input = activity.manualAmountInput;
                                    StringBuilder message = new StringBuilder();
                                    message.append(activity.getResources().getString(R.string.bid_error_2));
                                    message.append(" ");
                                    BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                                    BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                                    return;
                                } else if (BidUtils.intValue(activity.manualAmountInput) < Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("minbitpoint", "")) || BidUtils.intValue(activity.manualAmountInput) > Integer.parseInt(activity.getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""))) {
                                    EditText input = activity.manualAmountInput;
                                    StringBuilder message = new StringBuilder();
                                    message.append(activity.getResources().getString(R.string.bid_error_2));
                                    message.append(" ");
                                    BidUtils.appendPref(activity.getSharedPreferences("MH777APP", 0), "minbitpoint", "", message, " to ");
                                    BidUtils.appendPrefAndSetError(activity.getSharedPreferences("MH777APP", 0), "maxbitpoint", "", message, input);
                                    return;
                                } else {
                                    boolean found = false;
                                    Iterator<GameBid> iterator = activity.bidList.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        GameBid bid = iterator.next();
                                        // The existing-bid lookup compares against the trimmed
                                        // number, the same text that was matched in jodiArray.
                                        if (BidUtils.trimmedTextEquals(activity.etMainNumber, bid.getDigit())) {
                                            int points = Integer.parseInt(bid.getPoint());
                                            BidUtils.addPoints(activity.manualAmountInput, points, bid);
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        GameBid gameBid = new GameBid();
                                        gameBid.setDigit(activity.etMainNumber.getText().toString().trim());
                                        BidUtils.setPointFromText(activity.manualAmountInput, gameBid);
                                        gameBid.setGameId(activity.game.starline_id);
                                        gameBid.set_id(activity.game.starline_id);
                                        gameBid.setGmetype(activity.gameType);
                                        gameBid.setPana("Jodi Digit");
                                        String gameName = activity.game.name;
                                        BidUtils.addBid(gameBid, gameName, "", activity.bidList, gameBid);
                                    }
                                    activity.bidRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                    activity.bidRecycler.setAdapter(activity.bidAdapter);
                                    BidListAdapter bidAdapter = activity.bidAdapter;
                                    bidAdapter.listener = activity;
                                    bidAdapter.notifyDataSetChanged();
                                    activity.updateTotals();
                                    activity.etMainNumber.setText((CharSequence) null);
                                    activity.manualAmountInput.setText((CharSequence) null);
                                    activity.etMainNumber.requestFocus();
                                    return;
                                }
                            }
                        }
                        // Reached only when no jodiArray entry equals the number. It reuses the
                        // same message as a too-short number.
                        activity.etMainNumber.setError(activity.getResources().getString(R.string.bid_error_1));
                    }
                }
                return;
            default:
                // The dialog object is filled field by field from the activity. bids is the
                // activity's own bidList, session takes emptyStr and pana takes gameTypeLabel.
                KingJackpotPlayActivity player = this.activity;
                ArrayList bids = player.bidList;
                JackpotData gameInfo = player.game;
                String emptyText = player.emptyStr;
                String gameTypeLabel = player.gameTypeLabel;
                JackpotBidDialog dialogFragment = new JackpotBidDialog();
                dialogFragment.bids = bids;
                dialogFragment.game = gameInfo;
                dialogFragment.session = emptyText;
                dialogFragment.pana = gameTypeLabel;
                // The Dialog is tied to the activity's context, and JackpotBidDialog keeps it so
                // its own listeners can close it later.
                Dialog dialog = new Dialog(player);
                dialogFragment.dialog = dialog;
                // The window feature has to be requested before
                // setContentView, because a window rejects feature requests once content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogFragment.dialog.setContentView(R.layout.bid_confirmation_layout);
                // A transparent window background lets the layout draw its own edges. The window
                // is then sized to MATCH_PARENT in both directions and centred.
                dialogFragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = dialogFragment.dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                dialogFragment.activity = player;
                // The views are looked up only after setContentView. Before that, the dialog holds
                // none of the bid_confirmation_layout views, so the lookups would find nothing.
                dialogFragment.gameNameView = dialogFragment.dialog.findViewById(R.id.game_name);
                TextView walletBalanceView = dialogFragment.dialog.findViewById(R.id.wallet_bal);
                TextView bidPointsView = dialogFragment.dialog.findViewById(R.id.bid_points);
                TextView userNameView = dialogFragment.dialog.findViewById(R.id.user_name);
                dialogFragment.gameIdView = dialogFragment.dialog.findViewById(R.id.game_sessn);
                dialogFragment.bidDateView = dialogFragment.dialog.findViewById(R.id.game_date);
                dialogFragment.pointsView = dialogFragment.dialog.findViewById(R.id.pana_pattern);
                dialogFragment.panaView = dialogFragment.dialog.findViewById(R.id.confirm_pana);
                dialogFragment.submitButton = dialogFragment.dialog.findViewById(R.id.btn_add_bid);
                dialogFragment.cancelButton = dialogFragment.dialog.findViewById(R.id.btn_cancel);
                dialogFragment.bidList = dialogFragment.dialog.findViewById(R.id.bid_list);
                // MultiTypeAdapter shows the same bid list that the play screen built up.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(player, bids);
                dialogFragment.bidList.setLayoutManager(new LinearLayoutManager(player));
                dialogFragment.bidList.setAdapter(multiTypeAdapter);
                multiTypeAdapter.notifyDataSetChanged();
                dialogFragment.gameNameView.setText(gameInfo.name + " - " + PrefsUtil.newDate);
                Iterator iterator = bids.iterator();
                // Sums every bid's points as an int. Bids of 50 and 20 give 70. A point string
                // that is not an integer throws before the dialog is shown.
                int totalPoints = 0;
                while (iterator.hasNext()) {
                    totalPoints += Integer.parseInt(((GameBid) iterator.next()).getPoint());
                }
                // The text goes by view, not by field name. The view in bidDateView (game_date)
                // shows the points total, and gameIdView (game_sessn) shows the number of bids.
                // pointsView (pana_pattern) shows wallet_amt read through PrefsUtil.prefs, and
                // panaView (confirm_pana) shows the balance left.
                dialogFragment.bidDateView.setText(String.valueOf(totalPoints));
                dialogFragment.gameIdView.setText(String.valueOf(bids.size()));
                dialogFragment.pointsView.setText(PrefsUtil.prefs(player).getString("wallet_amt", ""));
                // The shown balance is wallet_amt minus the total. For example, 500 in the wallet
                // with bids of 50 and 20 shows 430. A negative result is displayed with its minus
                // sign. wallet_amt may be a decimal, and one not stored yet counts as 0.
                dialogFragment.panaView.setText(new BigDecimal(player.getSharedPreferences("MH777APP", 0).getString("wallet_amt", "0")).subtract(BigDecimal.valueOf(totalPoints)).toPlainString());
                // Submit receives the total computed here, so it reflects the list as it was when
                // the dialog opened.
                dialogFragment.cancelButton.setOnClickListener(new ScreenClickListener(19, dialogFragment));
                dialogFragment.submitButton.setOnClickListener(new ClickAction(dialogFragment, totalPoints, 5));
                // The dialog is shown only after every view has been filled, so it never appears
                // with empty fields.
                dialogFragment.dialog.show();
                return;
        }
    }
}
