/*
 * Text watcher for one digit's points field that keeps the host screen's bid list matching what
 * was typed. Only onTextChanged acts. Variant 0 works on a PlayActivity and every other variant on
 * a StarlinePlayActivity, following the same steps. Empty text removes the digit's bid, unparsable
 * text is ignored, and a value outside the stored min/max bid points also removes it. A value in
 * range updates or adds the bid for the current session. Each path that changes the list ends by
 * notifying the host's adapter and refreshing its totals.
 */
package com.mh777.mhapp.mainproject;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import app.network.PrefsUtil;

import com.mh777.mhapp.starline.StarlinePlayActivity;
import com.mh777.mhapp.utils.BaseActivity;

import java.util.Iterator;

/**
 * Keeps the bid list in step with the points entered for a single digit.
 */
public final class BidTextWatcher implements TextWatcher {
    /**
     * Selects the host type. The host passed in must match it, because each branch casts to its
     * own activity class.
     */
    public final int variant;

    @NonNull
    public final BaseActivity host;

    /**
     * The digit this field belongs to, compared with bids as its decimal string.
     */
    public final int digit;

    public BidTextWatcher(@NonNull BaseActivity host, int digit, int variant) {
        super();
        this.variant = variant;
        this.host = host;
        this.digit = digit;
    }

    private final void logAfterEdit(Editable editable) {
    }

    private final void logBeforeEdit(Editable editable) {
    }

    private final void logTextChange(int start, int before, int count, CharSequence charSequence) {
    }

    private final void logTextChangeDetail(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(@NonNull Editable editable) {
    }

    @Override
    public final void beforeTextChanged(@NonNull CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@NonNull CharSequence text, int start, int before, int count) {
        // Trimming means a field holding only spaces counts as empty and removes the bid.
        String trim = text.toString().trim();
        switch (this.variant) {
            case 0:
                if (trim.isEmpty()) {
                    PlayActivity.removeBid((PlayActivity) this.host, this.digit);
                    ((PlayActivity) this.host).bidAdapter.notifyDataSetChanged();
                    ((PlayActivity) this.host).refreshTotals();
                } else {
                    int parseInt;
                    try {
                        // Non-numeric or out-of-int-range text returns here and leaves the list
                        // and totals untouched, without a refresh.
                        parseInt = Integer.parseInt(trim);
                    } catch (Exception e) {
                        return;
                    }
                    // The limits are read from stored preferences on every keystroke. A missing or
                    // non-numeric value makes parseInt throw here, outside the try.
                    int minPoint = Integer.parseInt(PrefsUtil.getString((PlayActivity) this.host, "minbitpoint"));
                    int maxPoint = Integer.parseInt(PrefsUtil.getString((PlayActivity) this.host, "maxbitpoint"));
                    // Both bounds are inclusive. With min 10 and max 500, the values 10 and 500
                    // are kept, while 9 or 501 removes the bid.
                    boolean inRange = parseInt >= minPoint && parseInt <= maxPoint;
                    int digitValue = this.digit;
                    PlayActivity playActivity = (PlayActivity) this.host;
                    if (inRange) {
                        boolean found = false;
                        // Bids match on both digit and current session, so the same digit in
                        // another session is a separate bid. Only the first match is updated.
                        Iterator<GameBid> iterator = playActivity.bids.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            GameBid bid = iterator.next();
                            if (bid.getDigit().equals(String.valueOf(digitValue)) && bid.getSession().equals(((PlayActivity) this.host).session)) {
                                found = true;
                                bid.setPoint(String.valueOf(parseInt));
                                break;
                            }
                        }
                        if (!found) {
                            // A new bid uses the game id for both gameId and _id, and the fixed
                            // label "Single Digit" as its pana.
                            GameBid gameBid = new GameBid();
                            gameBid.setDigit(String.valueOf(digitValue));
                            gameBid.setPoint(String.valueOf(parseInt));
                            gameBid.setGameId(((PlayActivity) this.host).gameInfo.gameId);
                            gameBid.set_id(((PlayActivity) this.host).gameInfo.gameId);
                            gameBid.setGmetype(((PlayActivity) this.host).gameType);
                            gameBid.setPana("Single Digit");
                            gameBid.setGamename(((PlayActivity) this.host).gameInfo.gameName);
                            gameBid.setSession(((PlayActivity) this.host).session);
                            ((PlayActivity) this.host).bids.add(gameBid);
                        }
                    } else {
                        PlayActivity.removeBid(playActivity, digitValue);
                    }
                    ((PlayActivity) this.host).bidAdapter.notifyDataSetChanged();
                    ((PlayActivity) this.host).refreshTotals();
                }
                break;
            default:
                if (trim.isEmpty()) {
                    StarlinePlayActivity.removeBidForDigit((StarlinePlayActivity) this.host, this.digit);
                    ((StarlinePlayActivity) this.host).bidAdapter.notifyDataSetChanged();
                    ((StarlinePlayActivity) this.host).updateSummary();
                } else {
                    int parseInt2;
                    try {
                        parseInt2 = Integer.parseInt(trim);
                    } catch (Exception e) {
                        return;
                    }
                    int minPoint2 = Integer.parseInt(PrefsUtil.getString((StarlinePlayActivity) this.host, "minbitpoint"));
                    int maxPoint2 = Integer.parseInt(PrefsUtil.getString((StarlinePlayActivity) this.host, "maxbitpoint"));
                    // The same inclusive range test as variant 0, written as its negation.
                    if (parseInt2 < minPoint2 || parseInt2 > maxPoint2) {
                        StarlinePlayActivity.removeBidForDigit((StarlinePlayActivity) this.host, this.digit);
                    } else {
                        boolean found2 = false;
                        Iterator<GameBid> iterator2 = ((StarlinePlayActivity) this.host).bids.iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                break;
                            }
                            GameBid bid2 = iterator2.next();
                            if (bid2.getDigit().equals(String.valueOf(this.digit)) && bid2.getSession().equals(((StarlinePlayActivity) this.host).session)) {
                                found2 = true;
                                bid2.setPoint(String.valueOf(parseInt2));
                                break;
                            }
                        }
                        if (!found2) {
                            GameBid gameBid2 = new GameBid();
                            gameBid2.setDigit(String.valueOf(this.digit));
                            gameBid2.setPoint(String.valueOf(parseInt2));
                            gameBid2.setGameId(((StarlinePlayActivity) this.host).gameData.gameId);
                            gameBid2.set_id(((StarlinePlayActivity) this.host).gameData.gameId);
                            gameBid2.setGmetype(((StarlinePlayActivity) this.host).gameType);
                            gameBid2.setPana("Single Digit");
                            gameBid2.setGamename(((StarlinePlayActivity) this.host).gameData.gameName);
                            gameBid2.setSession(((StarlinePlayActivity) this.host).session);
                            ((StarlinePlayActivity) this.host).bids.add(gameBid2);
                        }
                    }
                    ((StarlinePlayActivity) this.host).bidAdapter.notifyDataSetChanged();
                    ((StarlinePlayActivity) this.host).updateSummary();
                }
                break;
        }
    }
}
