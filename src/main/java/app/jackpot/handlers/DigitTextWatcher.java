/*
 * Reacts to typing in the jackpot play screen's input boxes, moving focus forward once a box holds
 * enough characters. The fixed `kind` sets the threshold and the target. Kinds 0, 1 and 3 move to
 * the amount box after two characters. Kind 4 moves to the right box after one character, and any
 * other kind except 2 moves to the amount box after one character. Kind 2 instead validates and
 * records a bid. It reads points from etMainNumber and the digit from manualAmountInput, then
 * merges or adds the bid in the activity's bidList and refreshes the list.
 */
package app.jackpot.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUtils;
import util.BidUtils;
import app.network.PrefsUtil;

import com.mh777.mhapp.R;
import com.mh777.mhapp.kingjackpot.KingJackpotPlayActivity;
import com.mh777.mhapp.mainproject.BidListAdapter;
import com.mh777.mhapp.mainproject.GameBid;

import java.util.Iterator;

/**
 * One watcher class serves several fields, with `kind` choosing the behaviour per field. Only
 * afterTextChanged carries any logic.
 */
public final class DigitTextWatcher implements TextWatcher {
    public final int kind;
    public final KingJackpotPlayActivity activity;

    public DigitTextWatcher(KingJackpotPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void beforeTextChangedKind0(int start, int count, int after, CharSequence text) {
    }

    private final void beforeTextChangedKind1(int start, int count, int after, CharSequence text) {
    }

    private final void beforeTextChangedKind2(int start, int count, int after, CharSequence text) {
    }

    private final void beforeTextChangedKind3(int start, int count, int after, CharSequence text) {
    }

    private final void beforeTextChangedKind4(int start, int count, int after, CharSequence text) {
    }

    private final void beforeTextChangedKind5(int start, int count, int after, CharSequence text) {
    }

    private final void onTextChangedKind0(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangedKind1(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangedKind2(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangedKind3(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangedKind4(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangedKind5(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clearing the target box before focusing it means the next field starts empty. If that
        // box carries its own watcher, the empty text stays below every threshold here, so nothing
        // chains on.
        switch (this.kind) {
            case 0:
                if (editable.length() >= 2) {
                    this.activity.manualAmountInput.setText((CharSequence) null);
                    this.activity.manualAmountInput.requestFocus();
                    return;
                }
                return;
            case 1:
                if (editable.length() >= 2) {
                    this.activity.manualAmountInput.setText((CharSequence) null);
                    this.activity.manualAmountInput.requestFocus();
                    return;
                }
                return;
            case 2:
                // Kind 2 acts once the watched text reaches two characters. The roles are reversed
                // from the click handler: etMainNumber holds the points and manualAmountInput
                // holds the two-character digit.
                if (editable.length() >= 2) {
                    KingJackpotPlayActivity activity = this.activity;
                    // An empty points box gets a range message built from bid_error_2,
                    // minbitpoint, " to " and maxbitpoint, set directly on etMainNumber.
                    if (BidUtils.textEquals(activity.etMainNumber, "")) {
                        TextView input = activity.etMainNumber;
                        StringBuilder message = new StringBuilder();
                        message.append(activity.getResources().getString(R.string.bid_error_2));
                        message.append(" ");
                        BidUtils.appendPref(PrefsUtil.prefs(activity), "minbitpoint", "", message, " to ");
                        input.setError(message.append(PrefsUtil.prefs(activity).getString("maxbitpoint", "")).toString());
                    } else {
                        // Points are parsed from the trimmed box, so non-numeric text throws
                        // NumberFormatException. Both bounds are inclusive: with a range of 10 to
                        // 1000, 9 is rejected and 10 is accepted.
                        if (Integer.parseInt(activity.etMainNumber.getText().toString().trim()) < Integer.parseInt(PrefsUtil.prefs(activity).getString("minbitpoint", "")) || Integer.parseInt(activity.etMainNumber.getText().toString().trim()) > Integer.parseInt(PrefsUtil.prefs(activity).getString("maxbitpoint", ""))) {
                            TextView input = activity.etMainNumber;
                            StringBuilder message = new StringBuilder();
                            message.append(activity.getResources().getString(R.string.bid_error_2));
                            message.append(" ");
                            BidUtils.appendPref(PrefsUtil.prefs(activity), "minbitpoint", "", message, " to ");
                            input.setError(message.append(PrefsUtil.prefs(activity).getString("maxbitpoint", "")).toString());
                            return;
                        } else if (ApiUtils.textEquals(activity.manualAmountInput, "") || activity.manualAmountInput.getText().toString().trim().length() < 2) {
                            activity.manualAmountInput.setError(activity.getResources().getString(R.string.bid_error_1));
                            return;
                        } else {
                            // An existing bid with the same trimmed digit gets the new points
                            // through BidUtils.addPoints, with etMainNumber as the source.
                            // Otherwise a new GameBid is appended with the points text copied as
                            // typed.
                            boolean found = false;
                            Iterator<GameBid> iterator = activity.bidList.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                GameBid bid = iterator.next();
                                if (bid.getDigit().equals(activity.manualAmountInput.getText().toString().trim())) {
                                    int points = Integer.parseInt(bid.getPoint());
                                    BidUtils.addPoints(activity.etMainNumber, points, bid);
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                GameBid gameBid = new GameBid();
                                gameBid.setDigit(activity.manualAmountInput.getText().toString().trim());
                                gameBid.setPoint(activity.etMainNumber.getText().toString().trim());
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
                            // Only the digit box is cleared, so the points stay for the next
                            // number. With 10 in points, typing 25 and then 26 records both
                            // numbers at 10 each.
                            activity.manualAmountInput.setText((CharSequence) null);
                            activity.manualAmountInput.requestFocus();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 3:
                if (editable.length() >= 2) {
                    this.activity.manualAmountInput.setText((CharSequence) null);
                    this.activity.manualAmountInput.requestFocus();
                    return;
                }
                return;
            case 4:
                if (editable.length() >= 1) {
                    this.activity.etRightBox.setText((CharSequence) null);
                    this.activity.etRightBox.requestFocus();
                    return;
                }
                return;
            default:
                if (editable.length() >= 1) {
                    this.activity.manualAmountInput.setText((CharSequence) null);
                    this.activity.manualAmountInput.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * Nothing is done before or during a change. The watcher reacts only to the finished text in
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
        }
    }
}
