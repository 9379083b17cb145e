/*
 * Collects number bids for one game screen and keeps them in the shared bids list until they are
 * sent. The "gmTyp" and "layout" intent extras pick one of eighteen game types in single or bulk
 * form; configureLayout then shows the needed rows and sets filters, hints, dropdowns and
 * watchers. submitBid checks the entered digit or pana and the point amount against the
 * "minbitpoint"/"maxbitpoint" preferences, then calls one add method per game type. Every add
 * method either adds points to an existing bid with the same digit (and usually the same session)
 * or appends a new GameBid, then rebinds bidAdapter and calls refreshTotals. Grid taps arrive
 * through onItemSelected and onResult, and onCreate must bind views, load the pana arrays and read
 * the extras before configureLayout runs.
 */
package com.mh777.mhapp.mainproject;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.network2.ApiClient;
import util.BidUtils;
import api.ApiUtils;
import chart.ChartItem;
import pana.PanaChecks;
import app.network.PrefsUtil;
import com.google.gson.JsonObject;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

/**
 * The activity is the listener for its own adapters (bidAdapter.listener = this) and is passed
 * into every BidTextWatcher, BidInputWatcher, PlayClickListener and WalletResponseCallback. Each
 * of those is built with an integer index, and that index is the only thing telling them apart.
 */
public class PlayActivity extends BaseActivity implements BidHost, DigitSelectionListener, ResultCallback2 {
    /**
     * bidAdapter shows the bids list and is rebuilt by every configureLayout branch.
     * digitGridAdapter exists only after the gameType "1" bulk branch runs, yet onItemSelected
     * calls digitGridAdapter.notifyDataSetChanged(), so grid taps need that layout. panaGridAdapter is built only in
     * the gameType "3" and "4" bulk branches.
     */
    public BidListAdapter bidAdapter, digitGridAdapter, panaGridAdapter;
    /**
     * These rows are shown or hidden only by configureLayout. A row a branch does not touch keeps
     * whatever visibility the layout XML gave it.
     */
    public LinearLayout rowDigitOptions, rowSingleInput, rowJodi, rowDigitPanel, rowBulkPanel, rowPana, rowChoice,
            rowFirstDigit, rowSecondDigit, rowJodiBulk, rowSangamExtra, rowPanaSangam, rowMiddle, rowLast, totalsPanel,
            rowBulkHelper;
    public RelativeLayout bulkPanel;
    public Space spaceDigit, spaceTop, spaceBottom;

    /* header / meta views */
    public TextView headerOne, headerTwo, gameNameView, statusView, boardText, dateView,
            labelOne, labelTwo, labelThree, countView, totalView;

    /*
     * input views (shared across modes; only some are visible at a time)
     */
    public AutoCompleteTextView digitInput, jodiFirstInput, jodiSecondInput, digitPanaInput;
    /**
     * pointInput holds the amount for most game types. sangamPointInput holds it for types 9, 13,
     * 14, 16, 17 and 18 and for addSingleDigits, so each validation branch in submitBid must check
     * the same field that its add method reads.
     */
    public EditText pointInput, sangamPointInput, firstDigitInput, middleDigitInput, lastDigitInput;
    /**
     * Indexed by digit: onCreate stores the pad for digit d at digitInputs[d], and configureLayout
     * gives pad i a BidTextWatcher built with the same i. All ten slots must be filled before
     * configureLayout loops over them, or the loop dereferences null.
     */
    public final EditText[] digitInputs = new EditText[10]; // single-digit grid pads
    public CheckBox singleCheck, doubleCheck, tripleCheck;
    /**
     * Only gameType "14" reads this group. addSingleDigits compares the checked id with the ids
     * onCreate used for evenRadio and oddRadio.
     */
    public RadioGroup typeRadioGroup;

    /* buttons and lists */
    public AppCompatButton submitButton, submitAllButton;
    public CardView cardView;
    public RecyclerView bidList, bulkRecycler;

    /**
     * Read from the "mDatagm" extra. Every add method copies gameInfo.gameId (into both gameId and
     * _id) and gameInfo.gameName into each new bid, so it must be non-null before any bid is
     * added.
     */
    public ChartItem gameInfo;
    /**
     * Compared as a string with equals, so "1" and "01" are different types. configureLayout and
     * submitBid must use the same codes, "1" through "18".
     */
    public String gameType = "";   // gmTyp
    /**
     * onCreate maps only these two values to session. Any other status leaves session at its
     * "OPEN" default and leaves boardText unchanged.
     */
    public String gameStatus = ""; // "1" = OPEN, "2" = CLOSE
    /**
     * Set by configureLayout and used only by onItemSelected as the pana label of bids created
     * from the digit grid. The other add methods write their own literal labels.
     */
    public String panaLabel = "";
    /**
     * Expected to be "single" or "bulk". A gameType/layoutMode pair with no configureLayout branch
     * leaves bidAdapter null, and every add method then dereferences it.
     */
    public String layoutMode = "";
    /**
     * Each bid gets a copy of this value, and the merge loops add points only to an entry whose
     * session equals it. So the same digit can appear once as OPEN and once as CLOSE. The jodi and
     * Full Sangam paths pass a fixed session string to finishBid instead.
     */
    public String session = "OPEN"; // OPEN / CLOSE

    /**
     * Filled in onCreate from string-array resources. These arrays serve three purposes: the
     * membership checks in submitBid, the AutoCompleteTextView suggestion lists, and the
     * candidates for addSinglePanaBulk, addDoublePanaBulk and onResult.
     */
    public String[] singlePanas, doublePanas, bulkSinglePanas;
    /**
     * Holds every pana from every group returned by PrefsUtil.panaGroups(), flattened in onCreate.
     * The three Sangam types check membership with contains and use it for dropdowns.
     */
    public ArrayList allPanas;
    /**
     * The one list of pending bids, declared final so every adapter keeps the same reference. Some
     * add methods clear it first, which replaces the selection; others append, so bids build up
     * across submits. Elements are cast to GameBid throughout.
     */
    public final ArrayList bids = new ArrayList<>();
    // used for digit validation
    public final String[] tripleDigits = {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"},
            jodiCodes = {"00", "05", "11", "16", "22", "27", "33", "38", "44", "49", "55", "50", "66", "61", "77", "72", "88", "83", "99", "94"},
            oddDigits = {"1", "3", "5", "7", "9"},
            evenDigits = {"0", "2", "4", "6", "8"};

    /**
     * Removes at most one bid: the first whose digit equals the decimal form of digit and whose
     * session matches the activity's current session. For example, digit 7 in session "CLOSE"
     * removes the first "7"/CLOSE entry only. Removing inside the indexed loop is fine because the
     * method returns straight after. It does not touch adapters or totals, so the caller must
     * refresh them.
     */
    public static void removeBid(PlayActivity activity, int digit) {
        for (int i = 0; i < activity.bids.size(); i++) {
            GameBid bid = (GameBid) activity.bids.get(i);
            if (bid.getDigit().equals(String.valueOf(digit)) && bid.getSession().equals(activity.session)) {
                activity.bids.remove(i);
                return;
            }
        }
    }

    /**
     * Half Sangam for the OPEN side (gameType "16"). digitInput holds a single digit and
     * digitPanaInput a pana. The session is always "OPEN" whatever the session field says, both
     * when matching and when passed to finishBid.
     */
    public final void submitHalfSangamOpen() {
        /* OPEN session for Half-Sangam */
        ArrayList targetList = bids;
        // The loop below is the merge-or-append pattern used throughout. It walks the bids; the
        // first entry matching on digit, pana and session gets the new points and the loop breaks.
        // If the iterator runs out without a match, a new GameBid is built and the loop breaks.
        // Each call therefore changes exactly one entry or adds exactly one.
        Iterator iterator = targetList.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                rec.setDigitpana(digitPanaInput.getText().toString().trim());
                // Copies the amount from sangamPointInput into the record. submitBid has already
                // checked that amount against the min/max preferences.
                BidUtils.applyPoint(sangamPointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Half Sangam");
                // finishBid receives the game name, the fixed "OPEN" session and the target list
                // together with the record. Unlike other branches, there is no explicit
                // setGamename, setSession or add call here.
                BidUtils.finishBid(rec, gameInfo.gameName, "OPEN", targetList, rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    if (BidUtils.inputMatches(digitPanaInput, rec.getDigitpana()) && rec.getSession().equals("OPEN")) {
                        // The stored point is parsed as an int before being combined with the new
                        // amount. A stored point that is not a plain integer would throw
                        // NumberFormatException.
                        int prevPoint = Integer.parseInt(rec.getPoint());
                        BidUtils.addPoint(sangamPointInput, prevPoint, rec);
                        break;
                    }
                }
            }
        }
        // After any change to bids, the list is rebound to bidAdapter and d() is called on the
        // adapter before refreshTotals. The same sequence ends every add method, so new entries
        // show on screen and in the count.
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        // The fields are cleared and focus goes back to the first one, so the next entry starts
        // empty. A second submit without new input fails the emptiness checks in submitBid.
        digitInput.setText(null); // reset inputs
        digitPanaInput.setText(null); // reset inputs
        sangamPointInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * The CLOSE counterpart used by gameType "17". In that layout digitInput takes a
     * three-character pana and digitPanaInput a single digit, so these bids store the pana in
     * digit and the single digit in digitpana.
     */
    public final void submitHalfSangamClose() {
        /* CLOSE session for Half-Sangam */
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            // Same merge-or-append loop as the OPEN variant, except a match needs session "CLOSE".
            // A bid with the same digit and pana stored as OPEN is therefore kept separate.
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                rec.setDigitpana(digitPanaInput.getText().toString().trim());
                BidUtils.applyPoint(sangamPointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Half Sangam");
                BidUtils.finishBid(rec, gameInfo.gameName, "CLOSE", lst, rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    if (BidUtils.inputMatches(digitPanaInput, rec.getDigitpana()) && rec.getSession().equals("CLOSE")) {
                        int prevPoints = Integer.parseInt(rec.getPoint());
                        BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                        break;
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        digitPanaInput.setText(null); // reset inputs
        sangamPointInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * Odd/even single-digit entry for gameType "14". The list is cleared first, so it holds only
     * the chosen parity set. Every digit then gets the amount from sangamPointInput. For example,
     * even with 10 points gives 0, 2, 4, 6 and 8 at 10 each: count 5, total 50. If neither radio
     * button is checked, the list stays empty and refreshTotals hides the totals panel.
     */
    public final void addSingleDigits() {
        ArrayList lst = bids;
        lst.clear();
        // This id is the one onCreate looks up as evenRadio. Within one parity set the digits are
        // distinct and the list has just been cleared, so the merge branch never matches and every
        // digit is appended.
        if (typeRadioGroup.getCheckedRadioButtonId() == R.id.even_radio) {
            for (String d : evenDigits) {
                Iterator iterator = lst.iterator();
                while (true) {
                    if (!iterator.hasNext()) { // if conditions not met then insert new entry
                        GameBid rec = BidUtils.newBid(d);
                        BidUtils.applyPoint(sangamPointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana("Single Digit");
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                        break;
                    } else {
                        GameBid rec = (GameBid) iterator.next();
                        if (rec.getDigit().equals(d)) {
                            if (rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // This id is the one onCreate looks up as oddRadio. The odd and even blocks are separate
        // ifs, but a RadioGroup has only one checked id, so at most one block runs.
        if (typeRadioGroup.getCheckedRadioButtonId() == R.id.odd_radio) {
            for (String d : oddDigits) {
                Iterator iterator = lst.iterator();
                while (true) {
                    if (!iterator.hasNext()) { // if conditions not met then insert new entry
                        GameBid rec = BidUtils.newBid(d);
                        BidUtils.applyPoint(sangamPointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana("Single Digit");
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                        break;
                    } else {
                        GameBid rec = (GameBid) iterator.next();
                        if (rec.getDigit().equals(d)) {
                            if (rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                                break;
                            }
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        sangamPointInput.setText(null);
        // Focus returns to the point field because that is the only input this mode needs before
        // the next submit.
        sangamPointInput.requestFocus();
    }

    /**
     * Panel Group entry for gameType "15". It clears bids, then adds every pana from
     * PrefsUtil.panaGroups() that contains the two entered digits in one of four arrangements.
     * submitBid has already required at least two characters, which charAt(1) depends on.
     */
    public final void addPanaBySangamPattern() {
        ArrayList lst = bids;
        lst.clear();
        for (String[] panas : (ArrayList<String[]>) PrefsUtil.panaGroups()) {
            for (String pana : panas) {
                String panaStr = String.valueOf(pana);
                // The input text and the four patterns are rebuilt for every pana, although the
                // input does not change inside the loops.
                String digitKey = digitInput.getText().toString();
                String leftDigit = String.valueOf(digitKey.charAt(0));
                String rightDigit = String.valueOf(digitKey.charAt(1));
                // With input "12", the four patterns are "12.", ".12", "1.2" and "2.1". The "." is
                // a regex wildcard for any one character. So "128" matches the first, "312" the
                // second, "152" the third and "291" the fourth.
                String pattern1 = leftDigit + rightDigit + ".";
                String pattern2 = ApiUtils.concat(".", leftDigit, rightDigit);
                String pattern3 = leftDigit + "." + rightDigit;
                String pattern4 = rightDigit + "." + leftDigit;
                Pattern matcher1 = Pattern.compile(pattern1);
                Pattern matcher2 = Pattern.compile(pattern2);
                Pattern matcher3 = Pattern.compile(pattern3);
                Pattern matcher4 = Pattern.compile(pattern4);
                // matches() needs the whole pana to fit the pattern, so a three-character pattern
                // accepts only three-character panas. Any one of the four matching is enough.
                if (matcher1.matcher(panaStr).matches() || matcher2.matcher(panaStr).matches() || matcher3.matcher(panaStr).matches() || matcher4.matcher(panaStr).matches()) {
                    boolean found = false;
                    Iterator iterator = lst.iterator();
                    while (iterator.hasNext()) {
                        GameBid rec = (GameBid) iterator.next();
                        // The list was cleared at the start, so a match here only happens when the
                        // same pana shows up again in a later group. The amount is then added to
                        // the existing entry instead of creating a duplicate.
                        if (rec.getDigit().equals(panaStr) && rec.getSession().equals(session)) {
                            int prevPoints = Integer.parseInt(rec.getPoint());
                            BidUtils.addPoint(pointInput, prevPoints, rec);
                            found = true;
                            break;
                        }
                    }
                    // The label comes from maxRepeatCount. "123" gives 0 (Single Pana), "112"
                    // gives 2 (Double Pana) and "111" gives 3 (Triple Pana). Any other count
                    // leaves the label null.
                    String panaType = maxRepeatCount(panaStr) == 0 ? "Single Pana" : null;
                    if (maxRepeatCount(panaStr) == 2) {
                        panaType = "Double Pana";
                    }
                    if (maxRepeatCount(panaStr) == 3) {
                        panaType = "Triple Pana";
                    }
                    if (!found) {
                        GameBid rec = BidUtils.newBid(panaStr);
                        BidUtils.applyPoint(pointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana(panaType);
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Central validation and dispatch, chosen by gameType. Each block checks the digit input
     * (empty, minimum length, sometimes membership in a pana array), then checks that the point
     * field is not empty. It then checks that the point lies in the inclusive range given by the
     * "minbitpoint" and "maxbitpoint" preferences before calling that type's add method. The
     * blocks are independent ifs, but gameType matches at most one.
     */
    public final void submitBid() {
        // for single digit
        if (gameType.equals("1")) {
            // Single digit only checks for an empty field. The digit pads and grid handle other
            // single-digit entry.
            if (BidUtils.inputTextEquals(digitInput, "")) {
                ApiUtils.showError(this, R.string.enter_digit, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    // An empty point field gets an error built from a string resource, the minimum
                    // preference and " to ". setPrefError then appends the maximum and shows the
                    // text on pointInput, for example "<message> 10 to 10000". The same three
                    // calls repeat in every branch below.
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    // The bounds are inclusive and are re-read and parsed on every submit. With
                    // min 10 and max 10000, an amount of 10 or 10000 is accepted and 9 goes to the
                    // error branch.
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addSingleDigit();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for jodi digit
        if (gameType.equals("2")) {
            // Jodi needs at least two characters. configureLayout caps this field at two, so in
            // practice exactly two.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 2) {
                ApiUtils.showError(this, R.string.invalid_jodi, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addJodiDigit();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for single pana digit
        if (gameType.equals("3")) {
            // Single pana must be exactly three characters, because of the length filter of 3 and
            // this minimum. It must also appear in singlePanas, so a well-formed but unlisted
            // number like "112" is rejected here.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 3 || !isInArray(singlePanas, BidUtils.inputText(digitInput))) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addSinglePanaDigit();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for double pana digit
        if (gameType.equals("4")) {
            // Same rule as single pana, but checked against doublePanas.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 3 || !isInArray(doublePanas, BidUtils.inputText(digitInput))) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addDoublePanaDigit();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for triple pana digit
        if (gameType.equals("5")) {
            // Triple pana is accepted only if it is one of the ten values in tripleDigits, from
            // "000" to "999".
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 3 || !isInArray(tripleDigits, BidUtils.inputText(digitInput))) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addTriplePana();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for pana chart bulk
        if (gameType.equals("6")) {
            // Pana chart bulk checks the three-character input against bulkSinglePanas before
            // addPanaFromChart adds the whole group that contains it.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 3 || !isInArray(bulkSinglePanas, BidUtils.inputText(digitInput))) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addPanaFromChart();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for jodi digit single
        if (gameType.equals("7")) {
            // Jodi digit single accepts only codes listed in jodiCodes, so a two-digit input not
            // in that array is rejected.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 2 || !isInArray(jodiCodes, BidUtils.inputText(digitInput))) {
                ApiUtils.showError(this, R.string.invalid_jodi, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addJodiDigitSingle();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for SP DP TP
        if (gameType.equals("8")) {
            // SP DP TP needs one digit and at least one of the three category boxes. If no box is
            // ticked, the branch ends quietly with no error and no bid.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 1) {
                ApiUtils.showError(this, R.string.invalid_digit, digitInput);
            } else {
                boolean choice = false;
                if (singleCheck.isChecked() || doubleCheck.isChecked() || tripleCheck.isChecked()) {
                    choice = true;
                }
                if (choice) {
                    if (ApiUtils.fieldTextEquals(pointInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    } else {
                        if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                                && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                            addPanaFromDigitSum();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                            ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                            ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                        }
                    }
                }
            }
        }

        // for Choice SP DP TP
        if (gameType.equals("9")) {
            // Choice SP DP TP has no digit check because its three position fields may be left
            // empty, each acting as a wildcard. It needs a ticked category and a valid amount in
            // sangamPointInput.
            boolean choice = false;
            if (singleCheck.isChecked() || doubleCheck.isChecked() || tripleCheck.isChecked()) {
                choice = true;
            }
            if (choice) {
                if (ApiUtils.fieldTextEquals(sangamPointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                } else {
                    if (BidUtils.pointValue(sangamPointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(sangamPointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addChoiceSpDpTp();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                    }
                }
            }
        }

        // for single pana bulk
        if (gameType.equals("10")) {
            // Single pana bulk needs at least four digits (the filter allows up to ten), and all
            // of them must be distinct. The HashSet below finds repeats: "1234" passes, while
            // "1123" finds '1' twice, so the field is cleared and the error is shown.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 4) {
                ApiUtils.showError(this, R.string.invalid_pana_digits, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        // the digits must not repeat
                        HashSet set = new HashSet<>();
                        // HashSet.add returns false when the character is already present, so dups
                        // collects each repeated character once.
                        HashSet dups = new HashSet<>();
                        for (char ch : digitInput.getText().toString().toCharArray()) {
                            if (!set.add(ch)) {
                                dups.add(ch);
                            }
                        }
                        // The input is cleared and refocused before the error is set. The message
                        // then sits on an empty field.
                        if (!dups.isEmpty()) {
                            digitInput.setText(null); // reset inputs
                            digitInput.requestFocus();
                            ApiUtils.showError(this, R.string.invalid_pana_digits, digitInput);
                        } else {
                            addSinglePanaBulk();
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for double pana bulk digit
        if (gameType.equals("11")) {
            // Double pana bulk uses the same distinct-digit rule. Double panas repeat a digit, but
            // the bulk match in addDoublePanaBulk only needs each digit to be present, so "1234"
            // still selects "112".
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 4) {
                ApiUtils.showError(this, R.string.invalid_pana_digits, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        // the digits must not repeat
                        HashSet set = new HashSet<>();
                        HashSet dups = new HashSet<>();
                        for (char ch : digitInput.getText().toString().toCharArray()) {
                            if (!set.add(ch)) {
                                dups.add(ch);
                            }
                        }
                        if (!dups.isEmpty()) {
                            digitInput.setText(null); // reset inputs
                            digitInput.requestFocus();
                            ApiUtils.showError(this, R.string.invalid_pana_digits, digitInput);
                        } else {
                            addDoublePanaBulk();
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for jodi digit bulk
        if (gameType.equals("12")) {
            // Jodi digit bulk needs two characters. addJodiDigitBulk then expands them to the jodi
            // group that contains them.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 2) {
                ApiUtils.showError(this, R.string.invalid_jodi, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addJodiDigitBulk();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for Jodi Bulk
        if (gameType.equals("13")) {
            // Jodi Bulk checks only the amount at first. If both jodi half-fields are empty, the
            // point field is cleared and focus moves to the first half, with no error shown.
            if (ApiUtils.fieldTextEquals(sangamPointInput, "")) {
                StringBuilder builder = new StringBuilder();
                ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
            } else {
                if (BidUtils.pointValue(sangamPointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                        && BidUtils.pointValue(sangamPointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                    if (jodiFirstInput.getText().toString().isEmpty() && jodiSecondInput.getText().toString().isEmpty()) {
                        jodiFirstInput.requestFocus();
                        sangamPointInput.setText(null); // reset inputs
                    } else {
                        addJodiFromInputs();
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                }
            }
        }

        // for odd/even single digits
        if (gameType.equals("14")) {
            // Odd/even single digits need only a valid amount in sangamPointInput. The digits come
            // from the radio choice in addSingleDigits.
            if (ApiUtils.fieldTextEquals(sangamPointInput, "")) {
                StringBuilder builder = new StringBuilder();
                ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
            } else {
                if (BidUtils.pointValue(sangamPointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                        && BidUtils.pointValue(sangamPointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                    addSingleDigits();
                } else {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                }
            }
        }

        // for Panel Group
        if (gameType.equals("15")) {
            // Panel Group needs at least two characters, and addPanaBySangamPattern reads exactly
            // the first two.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 2) {
                ApiUtils.showError(this, R.string.invalid_digit, digitInput);
            } else {
                if (ApiUtils.fieldTextEquals(pointInput, "")) {
                    StringBuilder builder = new StringBuilder();
                    ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                    ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                    ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                } else {
                    if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                            && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                        addPanaBySangamPattern();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, pointInput);
                    }
                }
            }
        }

        // for Half Sangam
        if (gameType.equals("16")) {
            // Half Sangam OPEN: digitInput must hold a digit, and digitPanaInput must hold a pana
            // found in allPanas. The amount comes from sangamPointInput.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 1) {
                ApiUtils.showError(this, R.string.invalid_digit, digitInput);
            } else {
                if (BidUtils.inputTextEquals(digitPanaInput, "") || BidUtils.inputLength(digitPanaInput) < 3 || !allPanas.contains(digitPanaInput.getText().toString())) {
                    ApiUtils.showError(this, R.string.invalid_single_pana, digitPanaInput);
                } else {
                    if (ApiUtils.fieldTextEquals(sangamPointInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                    } else {
                        if (BidUtils.pointValue(sangamPointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                                && BidUtils.pointValue(sangamPointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                            submitHalfSangamOpen();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                            ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                            ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                        }
                    }
                }
            }
        }

        // for Half Sangam 2
        if (gameType.equals("17")) {
            // Half Sangam CLOSE swaps the roles of the two fields. digitInput must hold a listed
            // pana, and digitPanaInput a single digit.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 3 || !allPanas.contains(digitInput.getText().toString())) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitInput);
            } else {
                if (BidUtils.inputTextEquals(digitPanaInput, "") || BidUtils.inputLength(digitPanaInput) < 1) {
                    ApiUtils.showError(this, R.string.invalid_digit, digitPanaInput);
                } else {
                    if (ApiUtils.fieldTextEquals(sangamPointInput, "")) {
                        StringBuilder builder = new StringBuilder();
                        ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                        ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                        ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                    } else {
                        if (BidUtils.pointValue(sangamPointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                                && BidUtils.pointValue(sangamPointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                            submitHalfSangamClose();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                            ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                            ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
                        }
                    }
                }
            }
        }

        // for Full Sangam
        if (gameType.equals("18")) {
            // Full Sangam uses an else-if chain. Only the first failing check shows an error:
            // first the open pana, then the close pana, then the empty amount, then its range.
            if (BidUtils.inputTextEquals(digitInput, "") || BidUtils.inputLength(digitInput) < 3
                    || !allPanas.contains(digitInput.getText().toString())) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitInput);
            } else if (BidUtils.inputTextEquals(digitPanaInput, "") || BidUtils.inputLength(digitPanaInput) < 3
                    || !allPanas.contains(digitPanaInput.getText().toString())) {
                ApiUtils.showError(this, R.string.invalid_single_pana, digitPanaInput);
            } else if (ApiUtils.fieldTextEquals(sangamPointInput, "")) {
                StringBuilder builder = new StringBuilder();
                ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
            } else if (BidUtils.pointValue(sangamPointInput) >= Integer.parseInt(PrefsUtil.getPrefValue(this, "minbitpoint"))
                    && BidUtils.pointValue(sangamPointInput) <= Integer.parseInt(PrefsUtil.getPrefValue(this, "maxbitpoint"))) {
                addFullSangam();
            } else {
                StringBuilder builder = new StringBuilder();
                ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
                ApiUtils.appendPref(this, "minbitpoint", builder, " to ");
                ApiUtils.setPrefError(this, "maxbitpoint", builder, sangamPointInput);
            }
        }
    }

    /**
     * Choice SP DP TP for gameType "9". It clears bids and reads the three position fields. For
     * each pana of a ticked category, it builds a regex where an empty position becomes "." and so
     * matches any digit. With first "1", middle empty and last "5", the pattern "1.5" picks "125",
     * "135" and so on. Leaving all three empty gives "...", which selects every pana of the ticked
     * categories.
     */
    public final void addChoiceSpDpTp() {
        ArrayList lst = bids;
        lst.clear();
        ArrayList panaGroups = PrefsUtil.panaGroups();
        String first = firstDigitInput.getText().toString().trim();
        String middle = middleDigitInput.getText().toString().trim();
        String last = lastDigitInput.getText().toString().trim();
        for (String[] panas : (ArrayList<String[]>) panaGroups) {
            for (String x : panas) {
                String pana = String.valueOf(x);
                // A pana can be added only if its category box is ticked and PanaChecks puts it in
                // that category. The literal "0" entry is always skipped.
                if (singleCheck.isChecked() && PanaChecks.isSinglePana(pana) && !pana.equals("0")) {
                    // an empty position matches any digit
                    if (first.isEmpty()) {
                        // Replacing the local strings is harmless to repeat: once a position is
                        // ".", later iterations leave it as ".". The same pattern is therefore
                        // used for every pana in the call.
                        first = ".";
                    }
                    if (middle.isEmpty()) {
                        middle = ".";
                    }
                    if (last.isEmpty()) {
                        last = ".";
                    }
                    if (Pattern.compile(first + middle + last).matcher(pana).matches()) {
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            // The list was cleared at the start, so this merge only fires when a
                            // pana appears more than once across the groups.
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(sangamPointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Single Pana");
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
                // The same matching as the single block, for double panas, with the "Double Pana"
                // label. The position strings were already widened by an earlier block if it ran.
                if (doubleCheck.isChecked() && PanaChecks.isDoublePana(pana) && !pana.equals("0")) {
                    if (first.isEmpty()) {
                        first = ".";
                    }
                    if (middle.isEmpty()) {
                        middle = ".";
                    }
                    if (last.isEmpty()) {
                        last = ".";
                    }
                    if (Pattern.compile(first + middle + last).matcher(pana).matches()) {
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(sangamPointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Double Pana");
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
                // Triple panas use the same three-position pattern. A fixed first digit such as
                // "4" therefore picks only "444".
                if (tripleCheck.isChecked() && PanaChecks.isTriplePana(pana) && !pana.equals("0")) {
                    if (first.isEmpty()) {
                        first = ".";
                    }
                    if (middle.isEmpty()) {
                        middle = ".";
                    }
                    if (last.isEmpty()) {
                        last = ".";
                    }
                    if (Pattern.compile(first + middle + last).matcher(pana).matches()) {
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(sangamPointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Triple Pana");
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        // All three position fields and the amount are cleared, and focus returns to the first
        // position for the next choice.
        firstDigitInput.setText(null); // reset inputs
        lastDigitInput.setText(null);
        middleDigitInput.setText(null);
        sangamPointInput.setText(null);
        firstDigitInput.requestFocus();
    }

    /**
     * Single double-pana entry for gameType "4". A repeat of the same pana in the same session
     * adds to the existing entry rather than adding a row. Submitting "112" with 10 and then with
     * 20 in OPEN leaves one "112" entry, which addPoint updates from its stored 10.
     */
    public final void addDoublePanaDigit() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                BidUtils.applyPoint(pointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Double Pana");
                rec.setGamename(gameInfo.gameName);
                rec.setSession(session);
                lst.add(rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    if (rec.getSession().equals(session)) {
                        int prevPoints = Integer.parseInt(rec.getPoint());
                        BidUtils.addPoint(pointInput, prevPoints, rec);
                        break;
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Double pana bulk for gameType "11". It does not clear bids. It appends or merges every
     * double pana whose three characters all occur in the entered digits. With input "1234", "112"
     * qualifies ('1' and '2' are present) but "115" does not. The same pana in the same session
     * only has its points updated.
     */
    public final void addDoublePanaBulk() {
        String inputDigit = BidUtils.inputText(digitInput);
        for (String dp : doublePanas) {
            // Takes the first three characters of each array entry, which assumes every
            // doublePanas entry is at least three characters long.
            char[] unique = {dp.toCharArray()[0], dp.toCharArray()[1], dp.toCharArray()[2]};
            // every digit of the pana must appear in the input
            boolean containsAll = true;
            int index = 0;
            while (true) {
                if (index >= 3) {
                    break;
                }
                // indexOf tests presence only, not count. The repeated digit in a double pana
                // needs to appear just once in the input.
                if (inputDigit.indexOf(unique[index]) == -1) {
                    containsAll = false;
                    break;
                }
                index++;
            }
            if (containsAll) {
                ArrayList lst = bids;
                Iterator iterator = lst.iterator();
                while (true) {
                    if (!iterator.hasNext()) { // if conditions not met then insert new entry
                        GameBid rec = BidUtils.newBid(dp);
                        BidUtils.applyPoint(pointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana("Double Pana");
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                        break;
                    } else {
                        GameBid rec = (GameBid) iterator.next();
                        if (rec.getDigit().equals(dp)) {
                            if (rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                break;
                            }
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Jodi digit bulk for gameType "12". It finds the first jodi group whose Arrays.toString text
     * contains the entered pair, then adds every jodi in that group. Since the input is two digits
     * and the entries are separated by ", ", the match falls within a single entry.
     */
    public final void addJodiDigitBulk() {
        for (String[] jodiRow : (ArrayList<String[]>) PrefsUtil.jodiGroups()) {
            if (Arrays.toString(jodiRow).contains(digitInput.getText().toString().trim())) {
                for (String jodi : jodiRow) {
                    ArrayList lst = bids;
                    Iterator iterator = lst.iterator();
                    while (true) {
                        // New jodi bids go through finishBid with an empty session. The merge
                        // below matches on digit alone, so a jodi already in the list only has its
                        // points updated.
                        if (!iterator.hasNext()) { // if conditions not met then insert new entry
                            GameBid rec = new GameBid();
                            rec.setDigit(String.valueOf(jodi));
                            BidUtils.applyPoint(pointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Jodi Digit");
                            BidUtils.finishBid(rec, gameInfo.gameName, "", lst, rec);
                            break;
                        } else {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(String.valueOf(jodi))) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                break;
                            }
                        }
                    }
                }
                // Only the first matching group is used. If no group contains the input, nothing
                // is added, but the inputs are still cleared.
                break;
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Single jodi entry for gameType "2". The match is on digit text only, without session,
     * because jodi bids are stored with an empty session by finishBid.
     */
    public final void addJodiDigit() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                BidUtils.applyPoint(pointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Jodi Digit");
                BidUtils.finishBid(rec, gameInfo.gameName, "", lst, rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    int prevPoints = Integer.parseInt(rec.getPoint());
                    BidUtils.addPoint(pointInput, prevPoints, rec);
                    break;
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    // updates the bid count and the total points
    public final void refreshTotals() {
        ArrayList lst = bids;
        // An empty list hides the totals panel. Otherwise every stored point is
        // parsed and summed and the panel is shown. For example, bids of 10
        // and 25 show count 2 and total 35. Because every add method calls this after changing
        // bids, the panel always shows the list as it now stands.
        if (lst.size() == 0) {
            totalsPanel.setVisibility(View.GONE);
        } else {
            int sum = 0;
            Iterator iterator = lst.iterator();
            while (iterator.hasNext()) {
                GameBid r = (GameBid) iterator.next();
                sum += Integer.parseInt(r.getPoint());
            }
            countView.setText(String.valueOf(lst.size()));
            totalView.setText(String.valueOf(sum));
            totalsPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapts the shared screen to the current gameType and layoutMode. It needs the views, pana
     * arrays and extras that onCreate loads first. Watchers are added with addTextChangedListener,
     * not replaced, so calling this twice stacks a second set on the same fields. Each branch
     * creates a new bidAdapter over the same bids list.
     */
    public final void configureLayout() {
        // for single digit
        if (gameType.equals("1") && layoutMode.equals("single")) {
            // The pads are cleared before their watchers are attached, so the clearing does not
            // fire the new watchers.
            for (EditText dv : digitInputs) {
                dv.setText(null);
            }
            bidAdapter = new BidListAdapter(this, bids, 1);
            bidList.setLayoutManager(new LinearLayoutManager(this));
            bidList.setAdapter(bidAdapter);
            bidAdapter.listener = this;
            // These resource labels are replaced a few lines below by the literal "Digit",
            // "Points" and "Session"; the later calls are what the user sees.
            labelOne.setText(R.string.label_digit);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            // add text watchers for direct digit grid
            for (int i = 0; i < digitInputs.length; i++) {
                // Pad i gets a watcher built with its own index, so typing an amount into a pad is
                // tied to that digit. The submit button is hidden and disabled below because this
                // layout has no separate submit.
                digitInputs[i].addTextChangedListener(new BidTextWatcher(this, i, 0));
            }
            rowSingleInput.setVisibility(View.VISIBLE);
            rowDigitPanel.setVisibility(View.GONE);
            rowJodi.setVisibility(View.GONE);
            rowPana.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkPanel.setVisibility(View.GONE);
            labelOne.setText("Digit");
            labelTwo.setText("Points");
            labelThree.setText("Session");
            panaLabel = "Single Digit";
        }

        // for single digit bulk
        if (gameType.equals("1") && layoutMode.equals("bulk")) {
            rowSingleInput.setVisibility(View.GONE);
            rowBulkPanel.setVisibility(View.GONE);
            rowPana.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            rowBulkHelper.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            // Single digit bulk shows a grid of the ten digits. digitGridAdapter wraps the digit
            // strings and the bids list, and its taps reach onItemSelected with the amount from
            // pointInput. bidAdapter is created but attached to bidList only by a later add
            // method.
            bulkPanel.setVisibility(View.VISIBLE);
            spaceTop.setVisibility(View.VISIBLE);
            labelOne.setText("Digit");
            labelTwo.setText("Points");
            labelThree.setText("Session");
            bidAdapter = new BidListAdapter(this, bids, 1);
            bulkRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            String[] nums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            digitGridAdapter = new BidListAdapter(new ArrayList<>(Arrays.asList(nums)), bids, 0);
            bulkRecycler.setAdapter(digitGridAdapter);
            digitGridAdapter.listener = this;
            panaLabel = "Single Digit";
        }

        // for jodi digit
        if (gameType.equals("2") && layoutMode.equals("single")) {
            digitInput.setHint(R.string.hint_enter_jodi);
            labelOne.setText(R.string.label_jodi);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            // setFilters replaces any earlier filter array, so the field accepts at most two
            // characters whatever it allowed before.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            // Each BidInputWatcher index is distinct across branches, which lets the shared
            // watcher class know which field and mode it serves.
            digitInput.addTextChangedListener(new BidInputWatcher(this, 17));
            panaLabel = "Jodi Digit";
        }

        // for jodi digit bulk
        if (gameType.equals("2") && layoutMode.equals("bulk")) {
            digitInput.setHint(R.string.hint_enter_jodi);
            pointInput.setHint(R.string.hint_enter_points);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            rowBulkHelper.setVisibility(View.GONE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 18));
            panaLabel = "Jodi Digit";
        }

        // for single pana
        if (gameType.equals("3") && layoutMode.equals("single")) {
            digitInput.setHint(R.string.hint_enter_single_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            // The dropdown offers the same singlePanas that submitBid checks membership against,
            // so a suggestion picked from the list always passes that check.
            digitInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, singlePanas));
            headerOne.setText(R.string.title_single_pana);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 19));
            panaLabel = "Single Pana";
        }

        // for single pana bulk
        if (gameType.equals("3") && layoutMode.equals("bulk")) {
            spaceTop.setVisibility(View.VISIBLE);
            rowBulkPanel.setVisibility(View.GONE);
            rowPana.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            rowBulkHelper.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkPanel.setVisibility(View.VISIBLE);
            pointInput.setHint(R.string.label_points);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            bidAdapter = new BidListAdapter(this, bids, 1);
            bulkRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            String[] nums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            // The grid tiles are the digits "0"–"9". The "single" tag is one of the strings
            // ("single", "double", "triple") that onResult compares its resultType against when
            // choosing the candidate panas.
            panaGridAdapter = new BidListAdapter(new ArrayList<>(Arrays.asList(nums)), "single", 2);
            bulkRecycler.setAdapter(panaGridAdapter);
            panaGridAdapter.listener = this;
            panaLabel = "Single Pana";
        }

        // for double pana
        if (gameType.equals("4") && layoutMode.equals("single")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            headerOne.setText(R.string.title_double_pana);
            digitInput.setHint(R.string.hint_enter_double_pana);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            digitInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, doublePanas));
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 20));
            panaLabel = "Double Pana";
        }

        // for double pana bulk
        if (gameType.equals("4") && layoutMode.equals("bulk")) {
            spaceTop.setVisibility(View.VISIBLE);
            rowBulkPanel.setVisibility(View.GONE);
            rowPana.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            bulkPanel.setVisibility(View.VISIBLE);
            rowBulkHelper.setVisibility(View.GONE);
            pointInput.setHint(R.string.label_points);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            bidAdapter = new BidListAdapter(this, bids, 1);
            bulkRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            String[] nums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            // The double-pana grid uses the "double" tag, which onResult maps to doublePanas and
            // the "Double Pana" label.
            panaGridAdapter = new BidListAdapter(new ArrayList<>(Arrays.asList(nums)), "double", 2);
            bulkRecycler.setAdapter(panaGridAdapter);
            panaGridAdapter.listener = this;
            panaLabel = "Double Pana";
        }

        // for triple pana
        if (gameType.equals("5") && layoutMode.equals("single")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            headerOne.setText(R.string.title_triple_pana);
            digitInput.setHint(R.string.hint_enter_triple_pana);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            // Triple pana suggestions come straight from the ten values that submitBid accepts.
            digitInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, tripleDigits));
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 0));
            panaLabel = "Triple Pana";
        }

        // for pana chart bulk
        if (gameType.equals("6") && layoutMode.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            digitInput.setHint(R.string.label_pana);
            headerOne.setText(R.string.title_panel_group);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            // Pana chart suggestions use bulkSinglePanas, the same array submitBid checks before
            // addPanaFromChart.
            digitInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, bulkSinglePanas));
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 1));
            panaLabel = "Single Pana";
        }

        // for jodi digit single
        if (gameType.equals("7") && layoutMode.equals("single")) {
            headerOne.setText(R.string.title_red_bracket);
            labelOne.setText(R.string.label_jodi);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            digitInput.setHint(R.string.hint_enter_jodi_digit);
            digitInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, jodiCodes));
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 2));
            panaLabel = "Jodi Digit";
        }

        // for SP DP TP
        if (gameType.equals("8") && layoutMode.equals("bulk")) {
            headerOne.setText(R.string.title_sp_dp_tp);
            labelOne.setText(R.string.label_digit);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            digitInput.setHint(R.string.label_digit);
            // SP DP TP takes a single digit, which addPanaFromDigitSum compares with the last
            // digit of each pana's digit sum.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            rowDigitOptions.setVisibility(View.VISIBLE);
            rowChoice.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 3));
            panaLabel = "SPDPTP";
        }

        // for Choice SP DP TP
        if (gameType.equals("9") && layoutMode.equals("bulk")) {
            headerOne.setText(R.string.title_sp_dp_tp);
            labelOne.setText(R.string.label_digit);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            // Each position field holds one character, so addChoiceSpDpTp always builds a
            // three-part pattern with one token per position.
            firstDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            middleDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            lastDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            rowDigitOptions.setVisibility(View.VISIBLE);
            rowBulkPanel.setVisibility(View.GONE);
            spaceTop.setVisibility(View.VISIBLE);
            rowChoice.setVisibility(View.VISIBLE);
            rowFirstDigit.setVisibility(View.VISIBLE);
            rowSecondDigit.setVisibility(View.GONE);
            spaceBottom.setVisibility(View.GONE);
            rowLast.setVisibility(View.GONE);
            rowMiddle.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            firstDigitInput.addTextChangedListener(new BidInputWatcher(this, 4));
            middleDigitInput.addTextChangedListener(new BidInputWatcher(this, 5));
            lastDigitInput.addTextChangedListener(new BidInputWatcher(this, 6));
            panaLabel = "Choice SP DP TP";
        }

        // for single pana bulk
        if (gameType.equals("10") && layoutMode.equals("bulk")) {
            // Bulk pana input allows up to ten characters, matching ten distinct digits. submitBid
            // still requires at least four, all different.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            headerOne.setText(R.string.title_motor);
            digitInput.setHint(R.string.hint_enter_digits);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            bidAdapter = new BidListAdapter(this, bids, 1);
            panaLabel = "Single Pana";
        }

        // for double pana bulk
        if (gameType.equals("11") && layoutMode.equals("bulk")) {
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            headerOne.setText(R.string.title_motor);
            digitInput.setHint(R.string.invalid_double_pana);
            labelOne.setText(R.string.label_pana);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            bidAdapter = new BidListAdapter(this, bids, 1);
            panaLabel = "Double Pana";
        }

        // for jodi digit bulk
        if (gameType.equals("12") && layoutMode.equals("bulk")) {
            digitInput.setHint(R.string.hint_enter_jodi);
            headerOne.setText(R.string.title_group_jodi);
            labelOne.setText(R.string.label_jodi);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 7));
            panaLabel = "Jodi Digit";
        }

        // for Jodi Bulk
        if (gameType.equals("13") && layoutMode.equals("bulk")) {
            labelOne.setText(R.string.label_jodi);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            // The two jodi halves are one character each. addJodiFromInputs builds the patterns
            // "d." and ".d" from them.
            jodiFirstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            jodiSecondInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            rowJodiBulk.setVisibility(View.VISIBLE);
            rowDigitOptions.setVisibility(View.GONE);
            rowBulkPanel.setVisibility(View.GONE);
            spaceTop.setVisibility(View.VISIBLE);
            rowSecondDigit.setVisibility(View.GONE);
            spaceBottom.setVisibility(View.GONE);
            rowLast.setVisibility(View.GONE);
            rowMiddle.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            jodiFirstInput.addTextChangedListener(new BidInputWatcher(this, 8));
            jodiSecondInput.addTextChangedListener(new BidInputWatcher(this, 9));
            panaLabel = "Jodi Digit";
        }

        // for odd/even single digits
        if (gameType.equals("14") && layoutMode.equals("bulk")) {
            labelOne.setText(R.string.label_digit);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            rowJodiBulk.setVisibility(View.GONE);
            rowDigitOptions.setVisibility(View.VISIBLE);
            spaceDigit.setVisibility(View.GONE);
            // This mode shows the radio and sangam point rows. No watcher or filter is added
            // because addSingleDigits reads only the radio group and sangamPointInput.
            rowSangamExtra.setVisibility(View.VISIBLE);
            rowBulkPanel.setVisibility(View.GONE);
            spaceTop.setVisibility(View.VISIBLE);
            rowSecondDigit.setVisibility(View.GONE);
            spaceBottom.setVisibility(View.GONE);
            rowLast.setVisibility(View.GONE);
            rowMiddle.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 1);
            panaLabel = "Single Digit";
        }

        // for Panel Group
        if (gameType.equals("15") && layoutMode.equals("bulk")) {
            // Two characters feed the four arrangement patterns in addPanaBySangamPattern.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            digitInput.setHint(R.string.hint_enter_two_digits);
            labelOne.setText(R.string.label_digit);
            labelTwo.setText(R.string.label_points);
            labelThree.setText(R.string.label_session);
            headerOne.setText(R.string.title_two_digit_panel);
            bidAdapter = new BidListAdapter(this, bids, 1);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 10));
            panaLabel = "Single Pana";
        }

        // for Half Sangam
        if (gameType.equals("16") && layoutMode.equals("single")) {
            headerOne.setText(R.string.title_open_digit);
            headerTwo.setText(R.string.title_close_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitInput.setHint(R.string.label_digit);
            // Half Sangam OPEN: one digit in digitInput and a three-character pana in
            // digitPanaInput, suggested from allPanas.
            digitPanaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            digitPanaInput.setHint(R.string.label_pana);
            labelOne.setText(R.string.label_sangam);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            digitPanaInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, allPanas));
            bidAdapter = new BidListAdapter(this, bids, 1);
            rowPanaSangam.setVisibility(View.VISIBLE);
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            spaceBottom.setVisibility(View.GONE);
            rowLast.setVisibility(View.GONE);
            rowMiddle.setVisibility(View.VISIBLE);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 11));
            digitPanaInput.addTextChangedListener(new BidInputWatcher(this, 12));
            panaLabel = "Half Sangam";
        }

        // for Half Sangam 2
        if (gameType.equals("17") && layoutMode.equals("single")) {
            headerOne.setText(R.string.title_open_pana);
            headerTwo.setText(R.string.title_close_digit);
            // Half Sangam CLOSE swaps the field sizes. digitInput takes the three-character pana
            // with allPanas suggestions, and digitPanaInput takes the single digit.
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            digitInput.setHint(R.string.label_pana);
            digitPanaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digitPanaInput.setHint(R.string.label_digit);
            labelOne.setText(R.string.label_sangam);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            digitInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, allPanas));
            bidAdapter = new BidListAdapter(this, bids, 1);
            rowPanaSangam.setVisibility(View.VISIBLE);
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            spaceBottom.setVisibility(View.GONE);
            rowLast.setVisibility(View.GONE);
            rowMiddle.setVisibility(View.VISIBLE);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 13));
            digitPanaInput.addTextChangedListener(new BidInputWatcher(this, 14));
            panaLabel = "Half Sangam";
        }

        // for Full Sangam
        if (gameType.equals("18") && layoutMode.equals("single")) {
            digitInput.setHint(R.string.hint_open_pana);
            digitPanaInput.setHint(R.string.hint_close_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            digitPanaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            labelOne.setText(R.string.label_sangam);
            labelTwo.setText(R.string.label_points);
            labelThree.setText("");
            // A single adapter over allPanas feeds both fields, because both the open and close
            // pana in Full Sangam must come from that list.
            ArrayAdapter panaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, allPanas);
            digitInput.setAdapter(panaAdapter);
            digitPanaInput.setAdapter(panaAdapter);
            bidAdapter = new BidListAdapter(this, bids, 1);
            rowPanaSangam.setVisibility(View.VISIBLE);
            rowDigitOptions.setVisibility(View.GONE);
            spaceDigit.setVisibility(View.VISIBLE);
            spaceBottom.setVisibility(View.GONE);
            rowLast.setVisibility(View.GONE);
            rowMiddle.setVisibility(View.VISIBLE);
            digitInput.addTextChangedListener(new BidInputWatcher(this, 15));
            digitPanaInput.addTextChangedListener(new BidInputWatcher(this, 16));
            panaLabel = "Full Sangam";
        }
    }

    /**
     * Linear scan that returns true on the first element equal to val. An empty array gives false.
     * A null val also gives false, because equals(null) is false. For example,
     * isInArray(tripleDigits, "555") is true and isInArray(tripleDigits, "556") is false.
     */
    public final boolean isInArray(String[] arr, String val) {
        // utility to check array membership
        boolean found = false;
        for (String item : arr) {
            if (item.equals(val)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Pana chart bulk for gameType "6". It finds the first pana group whose Arrays.toString text
     * contains the entered pana, then merges or appends every pana in that group in the current
     * session. The list is not cleared, so repeated submits add to earlier amounts.
     */
    public final void addPanaFromChart() {
        for (String[] panas : (ArrayList<String[]>) PrefsUtil.panaGroups()) {
            if (Arrays.toString(panas).contains(digitInput.getText().toString().trim())) {
                for (String pana : panas) {
                    ArrayList lst = bids;
                    boolean found = false;
                    Iterator iterator = lst.iterator();
                    while (iterator.hasNext()) {
                        GameBid rec = (GameBid) iterator.next();
                        if (rec.getDigit().equals(String.valueOf(pana)) && rec.getSession().equals(session)) {
                            int prevPoint = Integer.parseInt(rec.getPoint());
                            BidUtils.addPoint(pointInput, prevPoint, rec);
                            found = true;
                            break;
                        }
                    }
                    // Each pana gets its label from maxRepeatCount, the same way as in
                    // addPanaBySangamPattern, so one group can add Single, Double and Triple
                    // entries side by side.
                    String panaType = maxRepeatCount(pana) == 0 ? "Single Pana" : null;
                    if (maxRepeatCount(pana) == 2) {
                        panaType = "Double Pana";
                    }
                    if (maxRepeatCount(pana) == 3) {
                        panaType = "Triple Pana";
                    }
                    if (!found) {
                        GameBid rec = BidUtils.newBid(pana);
                        BidUtils.applyPoint(pointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana(panaType);
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                    }
                }
                // Only the first group containing the input is expanded. If none contains it, the
                // inputs are still cleared with no bid added.
                break;
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Jodi digit single for gameType "7". It works like addJodiDigit and matches on digit text
     * only, since these bids get an empty session from finishBid.
     */
    public final void addJodiDigitSingle() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                BidUtils.applyPoint(pointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Jodi Digit");
                BidUtils.finishBid(rec, gameInfo.gameName, "", lst, rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    int prevPoints = Integer.parseInt(rec.getPoint());
                    BidUtils.addPoint(pointInput, prevPoints, rec);
                    break;
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    // highest count of a repeated character, 0 when all characters differ
    public final int maxRepeatCount(String d) {
        // Counts each character in a HashMap. It then returns the count of an entry seen more than
        // once; if several repeat, the last one iterated wins. For a three-character pana only one
        // character can repeat, so that count is the maximum. For example, "223" gives 2, "999"
        // gives 3 and "123" gives 0.
        int mostRepeat = 0;
        HashMap m = new HashMap();
        for (char ch : d.toCharArray()) {
            if (m.containsKey(ch)) {
                m.put(ch, (int) m.get(ch) + 1);
            } else {
                m.put(ch, 1);
            }
        }
        Iterator iterator = m.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry e = (Map.Entry) iterator.next();
                if ((int) e.getValue() > 1) {
                    mostRepeat = (int) e.getValue();
                }
            } else {
                return mostRepeat;
            }
        }
    }

    /**
     * Single digit entry for gameType "1" in the single layout, keyed on digit text and session.
     * Entering "5" twice in OPEN updates one row; "5" in CLOSE adds a second row.
     */
    public final void addSingleDigit() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                BidUtils.applyPoint(pointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Single Digit");
                rec.setGamename(gameInfo.gameName);
                rec.setSession(session);
                lst.add(rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    if (rec.getSession().equals(session)) {
                        int prevPoints = Integer.parseInt(rec.getPoint());
                        BidUtils.addPoint(pointInput, prevPoints, rec);
                        break;
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Single pana entry for gameType "3". submitBid has already confirmed the text is in
     * singlePanas, so the label is always "Single Pana".
     */
    public final void addSinglePanaDigit() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                BidUtils.applyPoint(pointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Single Pana");
                rec.setGamename(gameInfo.gameName);
                rec.setSession(session);
                lst.add(rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    if (rec.getSession().equals(session)) {
                        int prevPoints = Integer.parseInt(rec.getPoint());
                        BidUtils.addPoint(pointInput, prevPoints, rec);
                        break;
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Single pana bulk for gameType "10". Every single pana whose three digits all occur among the
     * entered distinct digits is appended, or updated if already present in this session. For
     * example, input "1234" selects any of "123", "124", "134" and "234" that singlePanas
     * contains.
     */
    public final void addSinglePanaBulk() {
        String inputDigits = BidUtils.inputText(digitInput);
        for (String x : singlePanas) {
            // Each singlePanas entry must have at least three characters for these fixed-index
            // reads.
            char[] pana = {x.toCharArray()[0], x.toCharArray()[1], x.toCharArray()[2]};
            // every digit of the pana must appear in the input
            boolean isPana = true;
            int index = 0;
            while (true) {
                if (index >= 3) {
                    break;
                }
                if (inputDigits.indexOf(pana[index]) == -1) {
                    isPana = false;
                    break;
                }
                index++;
            }
            if (isPana) {
                ArrayList lst = bids;
                Iterator iterator = lst.iterator();
                while (true) {
                    if (!iterator.hasNext()) { // if conditions not met then insert new entry
                        GameBid rec = BidUtils.newBid(x);
                        BidUtils.applyPoint(pointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana("Single Pana");
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                        break;
                    } else {
                        GameBid rec = (GameBid) iterator.next();
                        if (rec.getDigit().equals(x)) {
                            if (rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                break;
                            }
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * SP DP TP for gameType "8". It clears bids, then adds every pana of a ticked category whose
     * digit sum ends in the entered digit. For example, "128" sums to 11, so it is chosen for
     * input "1"; "127" sums to 10 and is chosen for "0".
     */
    public final void addPanaFromDigitSum() {
        ArrayList lst = bids;
        lst.clear();
        for (String[] sa : (ArrayList<String[]>) PrefsUtil.panaGroups()) {
            for (String x : sa) {
                String pana = String.valueOf(x);
                if (singleCheck.isChecked() && PanaChecks.isSinglePana(pana) && !pana.equals("0")) {
                    // last digit of the sum of the pana's digits
                    int a = Integer.parseInt(String.valueOf(pana.charAt(0)));
                    int ab = Integer.parseInt(String.valueOf(pana.charAt(1))) + a;
                    int abc = Integer.parseInt(String.valueOf(pana.charAt(2))) + ab;
                    String abcs = String.valueOf(abc);
                    // Taking the last character of the decimal sum is the same as sum % 10, since
                    // the sum of three digits is never negative.
                    String lastDigit = String.valueOf(abcs.charAt(abcs.length() - 1));
                    if (BidUtils.inputMatches(digitInput, lastDigit)) {
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(pointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Single Pana");
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
                // The double-pana block uses the same sum rule. "118" sums to 10, so it is picked
                // for digit 0 when the double box is ticked.
                if (doubleCheck.isChecked() && PanaChecks.isDoublePana(pana) && !pana.equals("0")) {
                    int a = Integer.parseInt(String.valueOf(pana.charAt(0)));
                    int ab = Integer.parseInt(String.valueOf(pana.charAt(1))) + a;
                    int abc = Integer.parseInt(String.valueOf(pana.charAt(2))) + ab;
                    String abcs = String.valueOf(abc);
                    String lastDigit = String.valueOf(abcs.charAt(abcs.length() - 1));
                    if (BidUtils.inputMatches(digitInput, lastDigit)) {
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(pointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Double Pana");
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
                // Triple panas are picked the same way. "555" sums to 15 and is chosen for digit
                // 5.
                if (tripleCheck.isChecked() && PanaChecks.isTriplePana(pana) && !pana.equals("0")) {
                    int a = Integer.parseInt(String.valueOf(pana.charAt(0)));
                    int ab = Integer.parseInt(String.valueOf(pana.charAt(1))) + a;
                    int abc = Integer.parseInt(String.valueOf(pana.charAt(2))) + ab;
                    String abcs = String.valueOf(abc);
                    String lastDigit = String.valueOf(abcs.charAt(abcs.length() - 1));
                    if (BidUtils.inputMatches(digitInput, lastDigit)) {
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(pointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana("Triple Pana");
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Triple pana entry for gameType "5". The text has already been matched against tripleDigits,
     * and a repeat in the same session only updates the existing row.
     */
    public final void addTriplePana() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                BidUtils.applyPoint(pointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("Triple Pana");
                rec.setGamename(gameInfo.gameName);
                rec.setSession(session);
                lst.add(rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (BidUtils.inputMatches(digitInput, rec.getDigit())) {
                    if (rec.getSession().equals(session)) {
                        int prevPoints = Integer.parseInt(rec.getPoint());
                        BidUtils.addPoint(pointInput, prevPoints, rec);
                        break;
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        digitInput.setText(null); // reset inputs
        pointInput.setText(null); // reset inputs
        digitInput.requestFocus();
    }

    /**
     * Callback from the pana grid. resultValue is the tapped digit and resultType one of "single",
     * "double" or "triple". After the amount passes the min/max check, every candidate pana whose
     * digit sum mod 10 equals the digit is appended, or updated if already present in this
     * session. pointInput is not cleared, so the next tap reuses the same amount.
     */
    @Override
    public final void onResult(String resultValue, String resultType) {
        StringBuilder builder;
        if (ApiUtils.fieldTextEquals(pointInput, "")) {
            builder = new StringBuilder();
            ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
            BidUtils.appendPrefValue(getSharedPreferences("MH777APP", MODE_PRIVATE), "minbitpoint", "", builder, " to ");
        } else {
            // Unlike submitBid, the limits are read straight from the "MH777APP" preference file
            // here. The range is still inclusive.
            if (BidUtils.pointValue(pointInput) >= Integer.parseInt(getSharedPreferences("MH777APP", MODE_PRIVATE).getString("minbitpoint", ""))
                    && BidUtils.pointValue(pointInput) <= Integer.parseInt(getSharedPreferences("MH777APP", MODE_PRIVATE).getString("maxbitpoint", ""))) {
                String entryType;
                // Any other resultType leaves candidates empty, so the method returns below
                // without changing bids and without showing an error.
                String[] candidates = new String[0];
                if (resultType.equals("single")) {
                    candidates = singlePanas;
                    entryType = "Single Pana";
                } else {
                    entryType = null;
                }
                if (resultType.equals("double")) {
                    candidates = doublePanas;
                    entryType = "Double Pana";
                }
                if (resultType.equals("triple")) {
                    candidates = tripleDigits;
                    entryType = "Triple Pana";
                }
                if (candidates.length == 0) {
                    return;
                }
                for (String pana : candidates) {
                    // panas whose digit sum ends in the selected digit
                    if (pana.chars().map(new NumericValueOperator()).sum() % 10 == Integer.parseInt(resultValue)) {
                        ArrayList lst = bids;
                        boolean found = false;
                        Iterator iterator = lst.iterator();
                        while (iterator.hasNext()) {
                            GameBid rec = (GameBid) iterator.next();
                            if (rec.getDigit().equals(pana) && rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            GameBid rec = BidUtils.newBid(pana);
                            BidUtils.applyPoint(pointInput, rec);
                            rec.setGameId(gameInfo.gameId);
                            rec.set_id(gameInfo.gameId);
                            rec.setGmetype(gameType);
                            rec.setPana(entryType);
                            rec.setGamename(gameInfo.gameName);
                            rec.setSession(session);
                            lst.add(rec);
                        }
                    }
                }
                // The list is rebound and totals refreshed only on the success path. The return
                // skips the error code below.
                bidList.setLayoutManager(new LinearLayoutManager(this));
                bidList.setAdapter(bidAdapter);
                bidAdapter.listener = PlayActivity.this;
                bidAdapter.notifyDataSetChanged();
                refreshTotals();
                return;
            }
            builder = new StringBuilder();
            ApiUtils.appendString(this, R.string.points_range_prefix, builder, " ");
            BidUtils.appendPrefValue(getSharedPreferences("MH777APP", MODE_PRIVATE), "minbitpoint", "", builder, " to ");
        }
        // Both failure paths reach this line with a builder holding the message and minimum. The
        // maximum is appended and the result set as the pointInput error.
        BidUtils.setPrefValueError(getSharedPreferences("MH777APP", MODE_PRIVATE), "maxbitpoint", "", builder, pointInput);
    }

    @Override
    public final void onItemSelected(String digit) {
        StringBuilder builder;
        if (ApiUtils.fieldTextEquals(pointInput, "")) {
            builder = new StringBuilder();
            builder.append(getResources().getString(R.string.points_range_prefix));
            builder.append(" ");
            BidUtils.appendPrefValue(PrefsUtil.getPrefs(this), "minbitpoint", "", builder, " to ");
        } else {
            if (BidUtils.pointValue(pointInput) >= Integer.parseInt(PrefsUtil.getPrefs(this).getString("minbitpoint", ""))
                    && BidUtils.pointValue(pointInput) <= Integer.parseInt(PrefsUtil.getPrefs(this).getString("maxbitpoint", ""))) {
                ArrayList lst = bids;
                Iterator iterator = lst.iterator();
                while (true) {
                    if (!iterator.hasNext()) { // if conditions not met then insert new entry
                        GameBid rec = BidUtils.newBid(digit);
                        BidUtils.applyPoint(pointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana(panaLabel);
                        rec.setGamename(gameInfo.gameName);
                        rec.setSession(session);
                        lst.add(rec);
                        break;
                    } else {
                        GameBid rec = (GameBid) iterator.next();
                        if (rec.getDigit().equals(digit)) {
                            if (rec.getSession().equals(session)) {
                                int prevPoints = Integer.parseInt(rec.getPoint());
                                BidUtils.addPoint(pointInput, prevPoints, rec);
                                break;
                            }
                        }
                    }
                }
                // Only digitGridAdapter is refreshed here, because in this layout the bids are
                // shown through the grid adapter that shares the bids list.
                digitGridAdapter.notifyDataSetChanged();
                refreshTotals();
                return;
            }
            builder = new StringBuilder();
            builder.append(getResources().getString(R.string.points_range_prefix));
            builder.append(" ");
            BidUtils.appendPrefValue(PrefsUtil.getPrefs(this), "minbitpoint", "", builder, " to ");
        }
        // On failure the maximum preference is appended directly and the whole text is shown as
        // the pointInput error, giving the same "message min to max" form as the other paths.
        pointInput.setError(builder.append(PrefsUtil.getPrefs(this).getString("maxbitpoint", "")).toString());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: bind views, load pana arrays, read the intent extras and
        // pick the session, set listeners, request game data, configure the layout, then request
        // user data. configureLayout depends on every earlier step, so it must stay after them.
        super.onCreate(savedInstanceState);
        // Remove notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);
        gameNameView = findViewById(R.id.screen_title);
        cardView = findViewById(R.id.back_card);
        boardText = findViewById(R.id.board_text);
        digitInput = findViewById(R.id.digit_input);
        labelOne = findViewById(R.id.label_one);
        labelTwo = findViewById(R.id.label_two);
        labelThree = findViewById(R.id.label_three);
        headerOne = findViewById(R.id.header_one);
        headerTwo = findViewById(R.id.header_two);
        digitPanaInput = findViewById(R.id.digit_pana_input);
        dateView = findViewById(R.id.play_date);
        TextView headerLabel = findViewById(R.id.header_label);
        countView = findViewById(R.id.count_view);
        totalView = findViewById(R.id.total_view);
        // set all input references
        digitInputs[1] = findViewById(R.id.digit_input_1);
        digitInputs[2] = findViewById(R.id.digit_input_2);
        digitInputs[3] = findViewById(R.id.digit_input_3);
        digitInputs[4] = findViewById(R.id.digit_input_4);
        digitInputs[5] = findViewById(R.id.digit_input_5);
        digitInputs[6] = findViewById(R.id.digit_input_6);
        digitInputs[7] = findViewById(R.id.digit_input_7);
        digitInputs[8] = findViewById(R.id.digit_input_8);
        digitInputs[9] = findViewById(R.id.digit_input_9);
        digitInputs[0] = findViewById(R.id.digit_input_0);
        jodiFirstInput = findViewById(R.id.jodi_first_input);
        jodiSecondInput = findViewById(R.id.jodi_second_input);
        singleCheck = findViewById(R.id.single_check);
        doubleCheck = findViewById(R.id.double_check);
        tripleCheck = findViewById(R.id.triple_check);
        pointInput = findViewById(R.id.point_input);
        sangamPointInput = findViewById(R.id.sangam_point_input);
        firstDigitInput = findViewById(R.id.first_digit_input);
        middleDigitInput = findViewById(R.id.middle_digit_input);
        lastDigitInput = findViewById(R.id.last_digit_input);
        statusView = findViewById(R.id.wallet_balance);
        submitButton = findViewById(R.id.play_submit);
        rowDigitOptions = findViewById(R.id.row_digit_options);
        rowSingleInput = findViewById(R.id.row_single_input);
        rowJodi = findViewById(R.id.row_jodi);
        spaceDigit = findViewById(R.id.space_digit);
        rowDigitPanel = findViewById(R.id.row_digit_panel);
        rowBulkPanel = findViewById(R.id.row_bulk_panel);
        rowPana = findViewById(R.id.row_pana);
        rowJodiBulk = findViewById(R.id.row_jodi_bulk);
        rowSangamExtra = findViewById(R.id.row_sangam_extra);
        typeRadioGroup = findViewById(R.id.odd_even_group);
        // These radio buttons are not stored in fields. addSingleDigits compares the group's
        // checked id with these same two ids.
        RadioButton oddRadio = findViewById(R.id.odd_radio);
        RadioButton evenRadio = findViewById(R.id.even_radio);
        totalsPanel = findViewById(R.id.totals_panel);
        rowChoice = findViewById(R.id.row_choice);
        rowFirstDigit = findViewById(R.id.row_first_digit);
        rowSecondDigit = findViewById(R.id.row_second_digit);
        rowPanaSangam = findViewById(R.id.row_pana_sangam);
        rowBulkHelper = findViewById(R.id.row_bulk_helper);
        bulkPanel = findViewById(R.id.bulk_panel);
        bulkRecycler = findViewById(R.id.bulk_recycler);
        bidList = findViewById(R.id.play_bid_list);
        submitAllButton = findViewById(R.id.play_submit_all);
        spaceTop = findViewById(R.id.space_top);
        spaceBottom = findViewById(R.id.space_bottom);
        rowMiddle = findViewById(R.id.row_middle);
        rowLast = findViewById(R.id.row_last);
        // The three pana arrays must be loaded before configureLayout, because the dropdown
        // adapters and validation read them.
        singlePanas = getResources().getStringArray(R.array.single_panas);
        doublePanas = getResources().getStringArray(R.array.double_panas);
        bulkSinglePanas = getResources().getStringArray(R.array.bulk_single_panas);
        // Flattens every group from PrefsUtil.panaGroups() into one list, keeping duplicates and
        // order. The Sangam checks only use contains, so duplicates make no difference there.
        allPanas = new ArrayList<>();
        for (String[] ar : (ArrayList<String[]>) PrefsUtil.panaGroups()) {
            for (String s : ar) {
                allPanas.add(s);
            }
        }
        // gameInfo and gameStatus are used right away without null checks. The "mDatagm" and
        // "gameStus" extras must be present, or the next lines throw.
        gameInfo = (ChartItem) getIntent().getSerializableExtra("mDatagm");
        gameType = getIntent().getStringExtra("gmTyp");
        layoutMode = getIntent().getStringExtra("layout");
        gameStatus = getIntent().getStringExtra("gameStus");
        gameNameView.setText(gameInfo.gameName + " - " + getIntent().getStringExtra("board"));
        boardText.setSelected(true); // setting the property of marque
        gameNameView.setSelected(true); // setting the property of marque
        // "1" selects OPEN and "2" selects CLOSE. The board text shows the game name followed by
        // the session, for example "<game> OPEN".
        if (gameStatus.equals("1")) {
            session = "OPEN";
            boardText.setText(new StringBuilder().append(gameInfo.gameName).append(" ").append(session).toString());
        } else {
            if (gameStatus.equals("2")) {
                session = "CLOSE";
                boardText.setText(new StringBuilder().append(gameInfo.gameName).append(" ").append(session).toString());
            }
        }
        // The date is formatted as day-month-year with the device's default locale, for example
        // 05-03-2024 style digits. It is shown only and never stored in bids.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        dateView.setText(currentDate);
        // PlayClickListener is shared by four views, and its integer index (0 to 3) decides which
        // action a click triggers.
        cardView.setOnClickListener(new PlayClickListener(this, 0));
        submitButton.setOnClickListener(new PlayClickListener(this, 1));
        boardText.setOnClickListener(new PlayClickListener(this, 2));
        // The params are serialised with toString(), and that exact string and the timestamp are
        // passed to RequestSigner.sign. Any change to the params after this point would no longer
        // match the signature sent with the request.
        JsonObject gameParams = new JsonObject();
        gameParams.addProperty("env_type", "Prod");
        gameParams.addProperty("game_id", gameInfo.gameId);
        gameParams.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        gameParams.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));
        String gameJson = gameParams.toString();
        String gameTimestamp = ApiUtils.timestamp(1000L);
        String gameSignature = RequestSigner.sign(gameTimestamp, gameJson);
        // enqueue runs the request asynchronously. WalletResponseCallback is built with index 1
        // for the game-data call and index 0 for the user-data call below.
        ApiClient.getInstance(this).service.getCurrentDate(
                        gameTimestamp,
                        gameSignature,
                        gameParams)
                .enqueue(new WalletResponseCallback(this, 1));
        // Runs only after gameType, layoutMode, session and the pana arrays are set, since every
        // branch reads them.
        configureLayout();
        submitAllButton.setOnClickListener(new PlayClickListener(this, 3));
        // The second request sends the same env, key and token fields without game_id, signed the
        // same way from its own timestamp and JSON string.
        JsonObject tokenParams = new JsonObject();
        tokenParams.addProperty("env_type", "Prod");
        tokenParams.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        tokenParams.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));
        String tokenJson = tokenParams.toString();
        String tokenTimestamp = ApiUtils.timestamp(1000L);
        String tokenSignature = RequestSigner.sign(tokenTimestamp, tokenJson);
        ApiClient.getInstance(this).service.getUserWalletBalance(
                        tokenTimestamp,
                        tokenSignature,
                        tokenParams)
                .enqueue(new WalletResponseCallback(this, 0));
    }

    /**
     * Jodi Bulk for gameType "13". It clears bids, then adds every jodi from the string-array
     * resource that starts with the first half ("d.") and every jodi that ends with the second
     * half (".d"). The amount comes from sangamPointInput. Neither loop merges, so when both
     * halves are given, a jodi matching both patterns (such as "37" for 3 and 7) is added once by
     * each loop.
     */
    public final void addJodiFromInputs() {
        // submitBid already blocks the both-empty case, but this guard also means the list is not
        // cleared when both halves are empty.
        if (!jodiFirstInput.getText().toString().equals("") || !jodiSecondInput.getText().toString().equals("")) {
            ArrayList lst = bids;
            lst.clear();
            if (!jodiFirstInput.getText().toString().equals("")) {
                // jodis starting with the first digit
                Pattern matcher1 = Pattern.compile(BidUtils.inputText(jodiFirstInput) + ".");
                // The resource array is read again for each half. Each entry that matches gets its
                // own new GameBid with the full amount.
                for (String x : getResources().getStringArray(R.array.jodi_codes)) {
                    if (matcher1.matcher(x).matches()) {
                        GameBid rec = BidUtils.newBid(x);
                        BidUtils.applyPoint(sangamPointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana("Jodi Digit");
                        BidUtils.finishBid(rec, gameInfo.gameName, "", lst, rec);
                    }
                }
            }
            if (!jodiSecondInput.getText().toString().equals("")) {
                // jodis ending with the second digit
                Pattern matcher2 = Pattern.compile("." + BidUtils.inputText(jodiSecondInput));
                // The ".d" pattern with matches() picks only two-character entries whose last
                // character is d.
                for (String x : getResources().getStringArray(R.array.jodi_codes)) {
                    if (matcher2.matcher(x).matches()) {
                        GameBid rec = BidUtils.newBid(x);
                        BidUtils.applyPoint(sangamPointInput, rec);
                        rec.setGameId(gameInfo.gameId);
                        rec.set_id(gameInfo.gameId);
                        rec.setGmetype(gameType);
                        rec.setPana("Jodi Digit");
                        BidUtils.finishBid(rec, gameInfo.gameName, "", lst, rec);
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        jodiFirstInput.setText(null); // reset inputs
        jodiSecondInput.setText(null); // reset inputs
        sangamPointInput.setText(null);
        jodiFirstInput.requestFocus();
    }

    /**
     * Full Sangam for gameType "18". digitInput holds the open pana and digitPanaInput the close
     * pana, and each new entry stores them as digit and digitpana. finishBid gets an empty session
     * and the "FULL SANGAM" label is set on the record.
     */
    public final void addFullSangam() {
        ArrayList lst = bids;
        Iterator iterator = lst.iterator();
        while (true) {
            if (!iterator.hasNext()) { // if conditions not met then insert new entry
                GameBid rec = new GameBid();
                rec.setDigit(digitInput.getText().toString().trim());
                rec.setDigitpana(digitPanaInput.getText().toString().trim());
                BidUtils.applyPoint(sangamPointInput, rec);
                rec.setGameId(gameInfo.gameId);
                rec.set_id(gameInfo.gameId);
                rec.setGmetype(gameType);
                rec.setPana("FULL SANGAM");
                BidUtils.finishBid(rec, gameInfo.gameName, "", lst, rec);
                break;
            } else {
                GameBid rec = (GameBid) iterator.next();
                if (rec.getDigit().equals(digitInput.getText().toString().trim())) {
                    if (BidUtils.inputMatches(digitPanaInput, rec.getDigitpana())) {
                        if (rec.getSession().equals("")) {
                            int prevPoints = Integer.parseInt(rec.getPoint());
                            BidUtils.addPoint(sangamPointInput, prevPoints, rec);
                            break;
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = PlayActivity.this;
        bidAdapter.notifyDataSetChanged();
        refreshTotals();
        // Both pana fields and the amount are cleared and focus returns to the open-pana field, so
        // each Full Sangam entry starts from scratch.
        digitInput.setText(null); // reset inputs
        digitPanaInput.setText(null); // reset inputs
        sangamPointInput.setText(null);
        digitInput.requestFocus();
    }
}
