/*
 * Moves focus between PlayActivity's bid input fields as text is typed, and for one type records a
 * jodi bid. The int type is fixed when the watcher is built, and it picks both how many characters
 * must be typed and which field is cleared and focused next. Only afterTextChanged does any work.
 * Type 18 also checks the points against the "minbitpoint" and "maxbitpoint" preferences, which
 * WalletResponseCallback stores. It then adds the bid to, or merges it into, the activity's bids
 * list and refreshes bidList and the totals.
 */
package com.mh777.mhapp.mainproject;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.BidUtils;
import com.mh777.mhapp.R;
import app.network.PrefsUtil;
import api.ApiUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class BidInputWatcher implements TextWatcher {

    /**
     * Chooses the branch in afterTextChanged: values 0 to 18 have their own case, and 19 behaves
     * the same as any other value, moving to pointInput after three characters.
     */
    public final int type;
    public final PlayActivity activity;

    public BidInputWatcher(PlayActivity playActivity, int type) {
        this.type = type;
        this.activity = playActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Both fields are final, so the locals only shorten the case bodies below.
        int i = this.type;
        PlayActivity playActivity = this.activity;
        switch (i) {
            case 0:
                // Types 0, 1 and 19 and the default wait for three characters, types 2, 7, 10 and
                // 17 wait for two, and type 3 waits for one. For example, with type 2, typing "12"
                // clears pointInput and focuses it. The test is >= rather than ==, so any later
                // edit that still leaves at least the threshold length repeats the clear and
                // focus.
                if (s.length() >= 3) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                }
                break;

            case 1:
                if (s.length() >= 3) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                }
                break;

            case 2:
                if (s.length() >= 2) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                }
                break;

            case 3:
                if (s.length() >= 1) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                }
                break;

            // Types 4 to 16 each chain to a fixed field: 4 goes to middleDigitInput, 5 to
            // lastDigitInput and 8 to jodiSecondInput, each after one character. Types 6, 9 and 14
            // go to sangamPointInput after one character, and 12 and 16 after three. Type 11 goes
            // to digitPanaInput after one character, and 13 and 15 after three. The inner break
            // leaves the switch exactly as the outer one does.
            case 4:
                if (s.length() >= 1) {
                    playActivity.middleDigitInput.setText(null);
                    playActivity.middleDigitInput.requestFocus();
                    break;
                }
                break;
                
            case 5:
                if (s.length() >= 1) {
                    playActivity.lastDigitInput.setText(null);
                    playActivity.lastDigitInput.requestFocus();
                    break;
                }
                break;
            case 6:
                if (s.length() >= 1) {
                    playActivity.sangamPointInput.setText(null);
                    playActivity.sangamPointInput.requestFocus();
                    break;
                }
                break;
                
            case 7:
                if (s.length() >= 2) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                    break;
                }
                break;
                
            case 8:
                if (s.length() >= 1) {
                    playActivity.jodiSecondInput.setText(null);
                    playActivity.jodiSecondInput.requestFocus();
                    break;
                }
                break;
                
            case 9:
                if (s.length() >= 1) {
                    playActivity.sangamPointInput.setText(null);
                    playActivity.sangamPointInput.requestFocus();
                    break;
                }
                break;
                
            case 10:
                if (s.length() >= 2) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                    break;
                }
                break;
                
            case 11:
                if (s.length() >= 1) {
                    playActivity.digitPanaInput.setText(null);
                    playActivity.digitPanaInput.requestFocus();
                    break;
                }
                break;
                
            case 12:
                if (s.length() >= 3) {
                    playActivity.sangamPointInput.setText(null);
                    playActivity.sangamPointInput.requestFocus();
                    break;
                }
                break;
                
            case 13:
                if (s.length() >= 3) {
                    playActivity.digitPanaInput.setText(null);
                    playActivity.digitPanaInput.requestFocus();
                    break;
                }
                break;
                
            case 14:
                if (s.length() >= 1) {
                    playActivity.sangamPointInput.setText(null);
                    playActivity.sangamPointInput.requestFocus();
                    break;
                }
                break;
                
            case 15:
                if (s.length() >= 3) {
                    playActivity.digitPanaInput.setText(null);
                    playActivity.digitPanaInput.requestFocus();
                    break;
                }
                break;
                
            case 16:
                if (s.length() >= 3) {
                    playActivity.sangamPointInput.setText(null);
                    playActivity.sangamPointInput.requestFocus();
                    break;
                }
                break;
                
            case 17:
                if (s.length() >= 2) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                    break;
                }
                break;
                
            case 18:
                // Once the watched text reaches two characters, the bid is built from digitInput
                // and pointInput rather than from the Editable passed in.
                if (s.length() >= 2) {
                    // Points must lie in the stored min/max range before the jodi bid is added or merged
                    if (ApiUtils.isTextEqual(playActivity.pointInput, "")) {
                        // The message is the anki_min string and a space, then whatever
                        // BidUtils.appendPref adds for "minbitpoint" with " to ", then the stored
                        // maximum. The return leaves every input as it is, so nothing is added.
                        StringBuilder builder = new StringBuilder();
                        builder.append(playActivity.getResources().getString(R.string.anki_min));
                        builder.append(" ");
                        BidUtils.appendPref(PrefsUtil.getPrefs(playActivity), "minbitpoint", "", builder, " to ");
                        playActivity.pointInput.setError(builder.append(PrefsUtil.getPrefs(playActivity).getString("maxbitpoint", "")).toString());
                        return;
                    }
                    // Both bounds are inclusive. For example, with a minimum of 10 and a maximum
                    // of 1000, the points 10 and 1000 pass and 9 is rejected.
                    if (BidUtils.intValue(playActivity.pointInput) < Integer.parseInt(PrefsUtil.getPrefs(playActivity).getString("minbitpoint", "")) || BidUtils.intValue(playActivity.pointInput) > Integer.parseInt(PrefsUtil.getPrefs(playActivity).getString("maxbitpoint", ""))) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(playActivity.getResources().getString(R.string.anki_min));
                        builder.append(" ");
                        BidUtils.appendPref(PrefsUtil.getPrefs(playActivity), "minbitpoint", "", builder, " to ");
                        playActivity.pointInput.setError(builder.append(PrefsUtil.getPrefs(playActivity).getString("maxbitpoint", "")).toString());
                        return;
                    }
                    // The jodi must be at least two characters, so a single digit is refused with
                    // the jodi_digit_invalid message on digitInput.
                    if (BidUtils.textMatches(playActivity.digitInput, "") || BidUtils.textLength(playActivity.digitInput) < 2) {
                        ApiUtils.showFieldError(playActivity, R.string.jodi_digit_invalid, playActivity.digitInput);
                        return;
                    }
                    // The search is linear over the shared bids list. The first bid whose digit
                    // equals the typed text gets the new points added to its parsed old points,
                    // and only when no bid matches is a new one appended, so each jodi digit
                    // appears at most once.
                    ArrayList bids = playActivity.bids;
                    Iterator iterator = bids.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // A new bid stores the trimmed digit and uses gameInfo.gameId for both
                            // gameId and _id. It takes gameType as its gmetype and the fixed label
                            // "Jodi Digit", and BidUtils.addBid puts it into bids together with
                            // gameInfo.gameName.
                            GameBid gameBid = new GameBid();
                            gameBid.setDigit(playActivity.digitInput.getText().toString().trim());
                            BidUtils.applyPoints(playActivity.pointInput, gameBid);
                            gameBid.setGameId(playActivity.gameInfo.gameId);
                            gameBid.set_id(playActivity.gameInfo.gameId);
                            gameBid.setGmetype(playActivity.gameType);
                            gameBid.setPana("Jodi Digit");
                            BidUtils.addBid(gameBid, playActivity.gameInfo.gameName, "", bids, gameBid);
                            break;
                        }
                        // The raw iterator is cast on each step, so the list must hold only
                        // GameBid objects, and each getPoint value must be integer text for
                        // parseInt.
                        GameBid existingBid = (GameBid) iterator.next();
                        String digit = existingBid.getDigit();
                        if (BidUtils.textEquals(playActivity.digitInput, digit)) {
                            BidUtils.addPoints(playActivity.pointInput, Integer.parseInt(existingBid.getPoint()), existingBid);
                            break;
                        }
                    }
                    // The adapter and listener are set again on every
                    // add before notifying of the change.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(playActivity);
                    playActivity.bidList.setLayoutManager(linearLayoutManager);
                    playActivity.bidList.setAdapter(playActivity.bidAdapter);
                    playActivity.bidAdapter.listener = playActivity;
                    playActivity.bidAdapter.notifyDataSetChanged();
                    // refreshTotals runs after the adapter is told of the change. digitInput is
                    // then cleared for the next jodi, while pointInput is not cleared, so its
                    // value stays for the next digit.
                    playActivity.refreshTotals();
                    playActivity.digitInput.setText(null);
                    playActivity.digitInput.requestFocus();
                }
                break;

            case 19:
                if (s.length() >= 3) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                }
                break;

            default:
                if (s.length() >= 3) {
                    playActivity.pointInput.setText(null);
                    playActivity.pointInput.requestFocus();
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // This callback and onTextChanged only copy type into an unused local and change nothing.
        int type = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
    }
}
