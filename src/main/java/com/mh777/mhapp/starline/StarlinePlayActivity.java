/*
 * Screen for entering bids on one game. onCreate reads the game, a game type code and a layout
 * mode from the launching Intent, then decides which input widgets and labels are shown and which
 * watcher each input gets. It also sends two signed requests whose replies go to
 * StarlinePlayCallback. Each bid-building method turns the user's input into candidate digit or
 * pana strings and merges each one into the shared bids list: an existing entry with the same
 * digit and session gets topped up, otherwise a new GameBid is created. It then rebinds
 * bidAdapter, refreshes the count and point summary through updateSummary, and clears the inputs.
 * onCreate must run before any builder, since it assigns the views, the pana arrays, gameData and
 * the adapter they all use.
 */
package com.mh777.mhapp.starline;

import pana.PanaChecks;

import api.ApiUtils;

import app.network.PrefsUtil;

import com.google.gson.JsonObject;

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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.mainproject.DigitSelectionListener;
import com.mh777.mhapp.mainproject.BidListAdapter;
import com.mh777.mhapp.mainproject.NumericValueOperator;
import com.mh777.mhapp.mainproject.BidTextWatcher;
import com.mh777.mhapp.mainproject.ResultCallback2;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.BidUtils;

import starline.ui.StarLineGame;
import starline.ui.StarlinePlayCallback;
import starline.ui.BidRemovalListener;
import starline.ui.StarlinePlayClickListener;
import starline.ui.PanelTextWatcher;

public class StarlinePlayActivity extends BaseActivity implements BidRemovalListener, DigitSelectionListener, ResultCallback2 {
    /**
     * Game type code from the "gmTyp" extra. onCreate compares it with string codes to choose a
     * layout, and every new bid stores it through setGmetype.
     */
    public String gameType = "";
    /**
     * Game chosen by the caller, read from the "mDatagm" extra. Its gameId fills both id fields of
     * every new bid, and its gameName goes into the title and each bid.
     */
    public StarLineGame gameData;
    /**
     * Category label chosen in onCreate from the game type. Only onItemSelected reads it; the
     * other builders set their own label on each bid they create.
     */
    public String panaType = "";
    public RelativeLayout optionsLayout;
    public LinearLayout digitPanel, panelD, summaryLayout, spdptpLayout, bulkLayout;
    /**
     * Layout mode from the "layout" extra. It is compared with "single" or "bulk" together with
     * gameType to pick one configuration branch in onCreate.
     */
    public String layoutMode = "";
    public RecyclerView bidList;
    public TextView bidCountView;
    public TextView totalPointsView;
    public CardView cardView;
    public TextView titleView;
    public TextView dateView;
    public AppCompatButton submitButton;
    public TextView gameNameView;
    /**
     * Bids entered on this screen, kept as GameBid objects in a raw list, so every reader casts
     * elements back to GameBid. bidAdapter is built over this list, and every change here is
     * followed by notifyDataSetChanged and updateSummary.
     */
    public final ArrayList bids = new ArrayList<>();
    /**
     * Session tag compared with getSession() whenever a builder looks for an existing bid to merge
     * into. Because it is final, every lookup on this screen compares against the same value.
     */
    public final String session = "";
    public CheckBox singleCheck, doubleCheck, tripleCheck;
    public EditText pointsInput, firstDigitInput, secondDigitInput, thirdDigitInput;
    public TextView digitLabel, pointsLabel, inputLabel;
    public TextView infoView;
    public AppCompatButton saveButton;
    public BidListAdapter bidAdapter;
    public LinearLayout panelE;
    /**
     * Candidate list for the triple pana game type and for the "triple" case of onResult: ten
     * strings, each one digit repeated three times.
     */
    public final String[] tripleDigits = {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"};
    /**
     * Loaded from resources in onCreate. It feeds the single pana dropdown and the "single" case
     * of onResult; doublePanaDigits plays the same role for double panas.
     */
    public String[] singlePanaDigits;
    public String[] doublePanaDigits;
    public String[] extraDigits;
    /**
     * Flat copy of every string in PrefsUtil.getDigitGroups(), filled once in onCreate.
     */
    public ArrayList allDigits;
    public AutoCompleteTextView digitInput;
    /**
     * Digit sets used by addRadioDigitBids: odd digits when the singledigit radio is checked, even
     * digits when doubledigit is.
     */
    public final String[] oddDigits = {"1", "3", "5", "7", "9"};
    public final String[] evenDigits = {"0", "2", "4", "6", "8"};
    public RadioGroup modeGroup;
    /**
     * Ten digit entry fields indexed by the digit they stand for, so digitFields[0] holds
     * edtDigit0 and digitFields[9] holds edtDigit9. onCreate fills all ten slots before the game
     * type "1" branch loops over them.
     */
    public final EditText[] digitFields = new EditText[10];

    // Removes the first bid of the current session placed on the given digit
    public static void removeBidForDigit(StarlinePlayActivity activity, int digit) {
        // Scans from the front and returns after the first match, so when two entries share the
        // digit and session only the earlier one is dropped. The int is compared as its decimal
        // string, for example 7 against "7". This method neither notifies the adapter nor
        // refreshes the summary.
        for (int i = 0; i < activity.bids.size(); i++) {
            GameBid bid = (GameBid) activity.bids.get(i);
            if (bid.getDigit().equals(String.valueOf(digit)) && bid.getSession().equals(activity.session)) {
                activity.bids.remove(i);
                return;
            }
        }
    }

    /**
     * Order matters here. Views and resource arrays are bound first, the Intent is read next, and
     * gameData must be non-null before the title, the bid builders and the second request read it.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a full-screen window before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starline_play);
        titleView = (TextView) findViewById(R.id.title);
        cardView = findViewById(R.id.backbtn);
        digitInput = (AutoCompleteTextView) findViewById(R.id.digitInput);
        digitLabel = (TextView) findViewById(R.id.tvDigit);
        pointsLabel = (TextView) findViewById(R.id.tvPoints);
        inputLabel = (TextView) findViewById(R.id.tvDigitPanel2);

        // Each field's index in digitFields equals the digit in its view id. BidTextWatcher later
        // receives the same index, which ties each watcher to its digit.
        digitFields[1] = (EditText) findViewById(R.id.edtDigit1);
        digitFields[2] = (EditText) findViewById(R.id.edtDigit2);
        digitFields[3] = (EditText) findViewById(R.id.edtDigit3);
        digitFields[4] = (EditText) findViewById(R.id.edtDigit4);
        digitFields[5] = (EditText) findViewById(R.id.edtDigit5);
        digitFields[6] = (EditText) findViewById(R.id.edtDigit6);
        digitFields[7] = (EditText) findViewById(R.id.edtDigit7);
        digitFields[8] = (EditText) findViewById(R.id.edtDigit8);
        digitFields[9] = (EditText) findViewById(R.id.edtDigit9);
        digitFields[0] = (EditText) findViewById(R.id.edtDigit0);

        digitPanel = (LinearLayout) findViewById(R.id.digitpanel);
        panelD = (LinearLayout) findViewById(R.id.paneld);
        TextView tvstrt = (TextView) findViewById(R.id.tvStart1);
        gameNameView = (TextView) findViewById(R.id.textView31);
        bidCountView = (TextView) findViewById(R.id.tvTotalBids);
        totalPointsView = (TextView) findViewById(R.id.tvTotalBidsPoints);
        AutoCompleteTextView autoCompleteTextViewSingleDigitPanel = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewSingleDigitPanel);
        AutoCompleteTextView autoCompleteTextViewSingleDigitPanel2 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewSingleDigitPanel2);
        singleCheck = (CheckBox) findViewById(R.id.cbSingle);
        doubleCheck = (CheckBox) findViewById(R.id.cbDouble);
        tripleCheck = (CheckBox) findViewById(R.id.cbTriple);
        pointsInput = (EditText) findViewById(R.id.etPoints);
        firstDigitInput = (EditText) findViewById(R.id.etFirstDigit);
        secondDigitInput = (EditText) findViewById(R.id.etSecondDigit);
        thirdDigitInput = (EditText) findViewById(R.id.etThirdDigit);
        infoView = (TextView) findViewById(R.id.tvInfo);
        dateView = (TextView) findViewById(R.id.date);
        submitButton = (AppCompatButton) findViewById(R.id.btnSubmit);
        bulkLayout = (LinearLayout) findViewById(R.id.bulkbid);
        panelE = (LinearLayout) findViewById(R.id.panele);
        LinearLayout panelF = (LinearLayout) findViewById(R.id.panelf);
        LinearLayout panelG = (LinearLayout) findViewById(R.id.panelg);
        modeGroup = (RadioGroup) findViewById(R.id.modegroup);
        RadioButton singleDigitRadio = (RadioButton) findViewById(R.id.singledigit);
        RadioButton doubleDigitRadio = (RadioButton) findViewById(R.id.doubledigit);
        summaryLayout = (LinearLayout) findViewById(R.id.llBitDetails);
        spdptpLayout = (LinearLayout) findViewById(R.id.spdptplin);
        LinearLayout spLayout = (LinearLayout) findViewById(R.id.spLayout);
        LinearLayout dpLayout = (LinearLayout) findViewById(R.id.dpLayout);
         LinearLayout deleteLayout = (LinearLayout) findViewById(R.id.streetlayoutdelete);
        optionsLayout = (RelativeLayout) findViewById(R.id.rlLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvStreetPlay);
        bidList = (RecyclerView) findViewById(R.id.rvBids);
        saveButton = (AppCompatButton) findViewById(R.id.button3);
        // Pana lists from string-array resources. The single and double lists feed dropdowns and
        // the onResult lookups.
        singlePanaDigits = getResources().getStringArray(R.array.single_panas);
        doublePanaDigits = getResources().getStringArray(R.array.double_panas);
        extraDigits = getResources().getStringArray(R.array.bulk_single_panas);
        allDigits = new ArrayList();
        // Flattens the grouped pana strings into one list. The cast expects getDigitGroups to
        // return a list of String arrays, which is the same shape the bulk builders iterate.
        for (String[] digitPair : (ArrayList<String[]>) PrefsUtil.getDigitGroups()) {
            for (String digit : digitPair) {
                allDigits.add(digit);
            }
        }

        // Reads the launch extras. "gmTyp" and "layout" must both be present because the branches
        // below call equals on them, and "mDatagm" must hold a StarLineGame because its fields are
        // read immediately.
        gameData = (StarLineGame) getIntent().getSerializableExtra("mDatagm");
        gameType = getIntent().getStringExtra("gmTyp");
        layoutMode = getIntent().getStringExtra("layout");
        getIntent().getStringExtra("gameStus");
        // The title joins the game name and the "board" extra with " - ". Selecting the TextView
        // lets a marquee-style text scroll when it is too long.
        titleView.setText(gameData.gameName + " - " + getIntent().getStringExtra("board"));
        titleView.setSelected(true);
        // Shows today's date as two-digit day, two-digit month and four-digit year, formatted with
        // the device's default locale.
        String dateTimeStr = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        dateView.setText(dateTimeStr);
        gameNameView.setText(gameData.gameName);
        // All three buttons share one listener class and are told apart by the index passed in: 0
        // for the back card, 1 for submit, and 2 for the save button registered further down.
        cardView.setOnClickListener(new StarlinePlayClickListener(this, 0));
        submitButton.setOnClickListener(new StarlinePlayClickListener(this, 1));

        // Game type "1" in single layout uses the ten-field digit grid instead of the text input.
        // The fields are cleared, bidList is bound at once, each field gets a BidTextWatcher with
        // its digit index, and the bulk panels, submit button and options row are hidden. The
        // literal labels set at the end replace the resource strings set a few lines earlier.
        if (gameType.equals("1") && layoutMode.equals("single")) {
            for (EditText editText : digitFields) {
                // Clearing happens before any watcher is attached, so these setText calls cannot
                // trigger BidTextWatcher.
                editText.setText(null);
            }
            // The adapter is attached to bidList here, while in the other branches it is attached
            // only when a builder runs.
            bidAdapter = new BidListAdapter(this, bids, 3);
            bidList.setLayoutManager(new LinearLayoutManager(this));
            bidList.setAdapter(bidAdapter);
            bidAdapter.listener = this;
            digitLabel.setText(R.string.label_digit);
            pointsLabel.setText(R.string.label_points);
            for (int i2 = 0; i2 < digitFields.length; i2++) {
                digitFields[i2].addTextChangedListener(new BidTextWatcher(StarlinePlayActivity.this, i2, 1));
            }
            digitPanel.setVisibility(View.VISIBLE);
            bulkLayout.setVisibility(View.GONE);
            panelD.setVisibility(View.GONE);
            panelE.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            optionsLayout.setVisibility(View.GONE);
            digitLabel.setText("Digit");
            pointsLabel.setText("Points");
            panaType = "Single Digit";
        }
        // The three single-layout pana types share one shape: a three-character limit on
        // digitInput, a dropdown filled from the matching pana list, and a PanelTextWatcher. The
        // watchers are told apart by index 0, 1 and 2, and each branch creates an adapter without
        // attaching it to bidList.
        if (gameType.equals("3") && layoutMode.equals("single")) {

            digitInput.setHint(R.string.hint_enter_single_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            ArrayAdapter<String> singleDigitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,singlePanaDigits);
            digitInput.setAdapter(singleDigitAdapter);
            inputLabel.setText(R.string.title_single_pana);
            digitLabel.setText(R.string.label_pana);

            pointsLabel.setText(R.string.label_points);
            bidAdapter = new BidListAdapter(this, bids, 3);
            digitInput.addTextChangedListener(new PanelTextWatcher(StarlinePlayActivity.this, 0));
            panaType = "Single Pana";
        }
        if (gameType.equals("4") && layoutMode.equals("single")) {
            digitInput.setHint(R.string.hint_enter_double_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            inputLabel.setText(R.string.title_double_pana);
            digitLabel.setText(R.string.label_pana);

            pointsLabel.setText(R.string.label_points);
            ArrayAdapter<String> doublePanaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,doublePanaDigits);
            digitInput.setAdapter(doublePanaAdapter);
            bidAdapter = new BidListAdapter(this, bids, 3);
            digitInput.addTextChangedListener(new PanelTextWatcher(StarlinePlayActivity.this, 1));
            panaType = "Double Pana";
        }
        if (gameType.equals("5") && layoutMode.equals("single")) {

            digitInput.setHint(R.string.hint_enter_triple_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            inputLabel.setText(R.string.title_triple_pana);
            digitLabel.setText(R.string.label_pana);

            pointsLabel.setText(R.string.label_points);
            ArrayAdapter<String> triplePanaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,tripleDigits);
            digitInput.setAdapter(triplePanaAdapter);
            bidAdapter = new BidListAdapter(this, bids, 3);
            digitInput.addTextChangedListener(new PanelTextWatcher(StarlinePlayActivity.this, 2));
            panaType = "Triple Pana";
        }

        // Bulk type "8" limits digitInput to one character, reveals the single/double/triple
        // checkbox row, and attaches a PanelTextWatcher with index 3.
        if (gameType.equals("8") && layoutMode.equals("bulk")) {
            digitInput.setHint(R.string.hint_enter_single_pana);
            inputLabel.setText(R.string.title_sp_dp_tp);
            digitLabel.setText(R.string.label_digit);

            pointsLabel.setText(R.string.label_points);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            spdptpLayout.setVisibility(View.VISIBLE);
            bidAdapter = new BidListAdapter(this, bids, 3);
            digitInput.addTextChangedListener(new PanelTextWatcher(StarlinePlayActivity.this, 3));
            panaType = "SPDPTP";
        }
        // Bulk types "10" and "11" allow ten characters and attach no text watcher in these
        // branches. Only panaType and the labels tell the two types apart here.
        if (gameType.equals("10") && layoutMode.equals("bulk")) {
            digitInput.setHint(R.string.hint_enter_digits);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            inputLabel.setText(R.string.title_motor);
            digitLabel.setText(R.string.label_pana);

            pointsLabel.setText(R.string.label_points);
            bidAdapter = new BidListAdapter(this, bids, 3);
            panaType = "SP Motor";
        }
        if (gameType.equals("11") && layoutMode.equals("bulk")) {
            digitInput.setHint(R.string.invalid_double_pana);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            inputLabel.setText(R.string.title_motor);
            digitLabel.setText(R.string.label_pana);

            pointsLabel.setText(R.string.label_points);
            bidAdapter = new BidListAdapter(this, bids, 3);
            panaType = "DP Motor";
        }
        // Bulk type "15" allows two characters, which is as many as addPatternDigitBids reads from
        // digitInput, and attaches a PanelTextWatcher with index 4.
        if (gameType.equals("15") && layoutMode.equals("bulk")) {
            digitInput.setHint(R.string.hint_enter_two_digits);
            digitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            digitLabel.setText(R.string.label_digit);

            pointsLabel.setText(R.string.label_points);
            bidAdapter = new BidListAdapter(this, bids, 3);
            digitInput.addTextChangedListener(new PanelTextWatcher(StarlinePlayActivity.this, 4));
            panaType = "Two Digit Panel";
        }
        // Registered for every game type. If none of the branches above matched, bidAdapter is
        // still null, and any builder that reaches the adapter would throw a NullPointerException.
        saveButton.setOnClickListener(new StarlinePlayClickListener(this, 2));

        // Wallet balance request. The JSON body carries an environment tag plus the app key and
        // token stored in shared preferences, and the reply goes to StarlinePlayCallback with
        // index 0.
        JsonObject paramsForGames = new JsonObject();
        paramsForGames.addProperty("env_type", "Prod");
        paramsForGames.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        paramsForGames.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        // The signature covers exactly this serialized JSON with the fresh nonce. Any property
        // added to the body after this line would be sent without being signed.
        String queryStringForGames = paramsForGames.toString();
        String nonceForGames = ApiUtils.makeNonce(1000L);
        String signatureForGames = RequestSigner.sign(nonceForGames, queryStringForGames);
        ApiClient.getInstance(this)
                .service
                .getUserWalletBalance(nonceForGames, signatureForGames, paramsForGames)
                .enqueue(new StarlinePlayCallback(this, 0));
        // Second signed request, built the same way with the game's id added. Both calls are
        // queued one after the other without waiting, so nothing here fixes the order of their
        // replies.
        JsonObject paramsForGameDetails = new JsonObject();
        paramsForGameDetails.addProperty("env_type", "Prod");
        paramsForGameDetails.addProperty("game_id", gameData.gameId);
        paramsForGameDetails.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        paramsForGameDetails.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));

        String queryStringForGameDetails = paramsForGameDetails.toString();
        String nonceForGameDetails = ApiUtils.makeNonce(1000L);
        String signatureForGameDetails = RequestSigner.sign(nonceForGameDetails, queryStringForGameDetails);
        ApiClient.getInstance(this)
                .service
                .getCurrentDate(nonceForGameDetails, signatureForGameDetails, paramsForGameDetails)
                .enqueue(new StarlinePlayCallback(this, 1));
    }

    /**
     * Builds every three-character string from characters at increasing positions of digitInput,
     * keeping their order. For example, "1234" gives 123, 124, 134 and 234, and input shorter than
     * three characters gives none. Results are appended to bids, not replacing it, and each new
     * entry is labelled Single Pana.
     */
    public final void addSingleCombinationBids() {
        String digitText = BidUtils.textOf(digitInput);
        // The outer bound stops two characters short and the middle bound one short, so the inner
        // indices always have room to the right.
        for (int i2 = 0; i2 < digitText.length() - 2; i2++) {
            for (int i3 = i2 + 1; i3 < digitText.length() - 1; i3++) {
                for (int i4 = i3 + 1; i4 < digitText.length(); i4++) {
                    String sb = String.valueOf(digitText.charAt(i2)) +
                            digitText.charAt(i3) +
                            digitText.charAt(i4);
                    boolean alreadyAdded = false;
                    Iterator it = bids.iterator();
                    while (it.hasNext()) {
                        GameBid bid = (GameBid) it.next();
                        // A bid with the same digit and session already exists, so its current
                        // points and the points field go to BidUtils.addPoints and no second entry
                        // is made. A repeated input character reaches this path: "1123" produces
                        // 123 twice.
                        if (bid.getDigit().equals(sb) && bid.getSession().equals(session)) {
                            alreadyAdded = true;
                            // The stored point must be a numeric string; anything else throws
                            // NumberFormatException here.
                            int parseInt = Integer.parseInt(bid.getPoint());
                            BidUtils.addPoints(pointsInput, parseInt, bid);
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        // New entry: createBid takes the digit, setPoints reads the points field,
                        // and the game id fills both id fields. The bid is then handed to
                        // BidUtils.addBid with the game name, session and list.
                        GameBid newBid = BidUtils.createBid(sb);
                        BidUtils.setPoints(pointsInput, newBid);
                        newBid.setGameId(gameData.gameId);
                        newBid.set_id(gameData.gameId);
                        newBid.setGmetype(gameType);
                        newBid.setPana("Single Pana");
                        BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                    }
                }
            }
        }
        // The adapter is rebound on every call because onCreate binds it only for game type "1".
        // notifyDataSetChanged then redraws the list and updateSummary recomputes the totals.
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        // Clears both inputs and returns focus to the digit field, ready for the next entry.
        digitInput.setText(null);

        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * Replaces all bids with every grouped pana that belongs to a checked category and matches the
     * three position fields, where an empty field acts as a regex wildcard. With first "1", second
     * empty and third "5", the pattern is "1.5", which matches "125" but not "152".
     */
    public final void applyPatternBids() {
        bids.clear();
        ArrayList<String[]> digitGroups = PrefsUtil.getDigitGroups();
        String firstPattern = firstDigitInput.getText().toString().trim();
        String secondPattern = secondDigitInput.getText().toString().trim();
        String thirdPattern = thirdDigitInput.getText().toString().trim();
        for (String[] digits : digitGroups) {
            for (String digit : digits) {
                boolean alreadyAdded;
                Iterator it;
                String currentDigit = String.valueOf(digit);
                // a2 is refilled from firstPattern for every pana. b2 and c2 start from
                // secondPattern and thirdPattern, which the end of the loop overwrites with their
                // possibly wildcard-filled values.
                String a2 = firstPattern;
                String b2 = secondPattern;
                String c2 = thirdPattern;
                // A pana enters the single branch only when its checkbox is ticked, PanaChecks
                // accepts it as single, and it is not the string "0".
                if (singleCheck.isChecked() && PanaChecks.isSinglePana(currentDigit) && !currentDigit.equals("0")) {
                    if (a2.isEmpty()) {
                        a2 = ".";
                    }
                    if (b2.isEmpty()) {
                        b2 = ".";
                    }
                    if (c2.isEmpty()) {
                        c2 = ".";
                    }
                    // matches() requires the whole pana to fit the pattern, so "1.5" accepts
                    // exactly three characters whose first is 1 and last is 5.
                    Pattern compiledPattern = Pattern.compile(a2 + b2 + c2);
                    Matcher digitMatcher = compiledPattern.matcher(currentDigit);
                    if (digitMatcher.matches()) {
                        alreadyAdded = false;
                        it = bids.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                GameBid bid = (GameBid) it.next();
                                if (bid.getDigit().equals(currentDigit) && bid.getSession().equals(session)) {
                                    alreadyAdded = true;
                                    int existingPoints = Integer.parseInt(bid.getPoint());
                                    BidUtils.addPoints(pointsInput, existingPoints, bid);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded) {
                            GameBid newBid = BidUtils.createBid(currentDigit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Single Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
                // Same flow for double panas, labelled Double Pana. a2, b2 and c2 may already hold
                // the wildcard from the single check above.
                if (doubleCheck.isChecked() && PanaChecks.isDoublePana(currentDigit) && !currentDigit.equals("0")) {
                    if (a2.isEmpty()) {
                        a2 = ".";
                    }
                    if (b2.isEmpty()) {
                        b2 = ".";
                    }
                    if (c2.isEmpty()) {
                        c2 = ".";
                    }
                    Pattern compiledPattern2 = Pattern.compile(a2 + b2 + c2);
                    Matcher digitMatcher2 = compiledPattern2.matcher(currentDigit);
                    if (digitMatcher2.matches()) {
                        alreadyAdded = false;
                        it = bids.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                GameBid bid2 = (GameBid) it.next();
                                if (bid2.getDigit().equals(currentDigit) && bid2.getSession().equals(session)) {
                                    alreadyAdded = true;
                                    int existingPoints = Integer.parseInt(bid2.getPoint());
                                    BidUtils.addPoints(pointsInput, existingPoints, bid2);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded) {
                            GameBid newBid = BidUtils.createBid(currentDigit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Double Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
                // Same flow for triple panas, labelled Triple Pana.
                if (tripleCheck.isChecked() && PanaChecks.isTriplePana(currentDigit) && !currentDigit.equals("0")) {
                    if (a2.isEmpty()) {
                        a2 = ".";
                    }
                    if (b2.isEmpty()) {
                        b2 = ".";
                    }
                    if (c2.isEmpty()) {
                        c2 = ".";
                    }
                    Pattern compiledPattern3 = Pattern.compile(a2 + b2 + c2);
                    Matcher digitMatcher3 = compiledPattern3.matcher(currentDigit);
                    if (digitMatcher3.matches()) {
                        alreadyAdded = false;
                        Iterator it2 = bids.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                GameBid bid3 = (GameBid) it2.next();
                                if (bid3.getDigit().equals(currentDigit) && bid3.getSession().equals(session)) {
                                    alreadyAdded = true;
                                    int existingPoints = Integer.parseInt(bid3.getPoint());
                                    BidUtils.addPoints(pointsInput, existingPoints, bid3);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded) {
                            GameBid newBid = BidUtils.createBid(currentDigit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Triple Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
                // Carries the wildcard-filled second and third parts into the next pana. The first
                // part is taken fresh from firstPattern on every pass.
                thirdPattern = c2;
                secondPattern = b2;
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));

        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        // Clears the three position fields and the points field, then focuses the first position.
        firstDigitInput.setText(null);
        thirdDigitInput.setText(null);
        secondDigitInput.setText(null);

        pointsInput.setText(null);
        firstDigitInput.requestFocus();
    }

    /**
     * Replaces all bids with the five even digits when the doubledigit radio is checked, or the
     * five odd digits when singledigit is. Each entry is labelled Single Digit at the current
     * points, and with neither radio checked the list is left empty.
     */
    public final void addRadioDigitBids() {
        bids.clear();
        if (modeGroup.getCheckedRadioButtonId() == R.id.doubledigit) {
            for (String digit : evenDigits) {
                // The list was just cleared and the five digits differ, so only an entry added
                // earlier in this same loop could match here.
                boolean alreadyAdded = false;
                Iterator it = bids.iterator();
                while (true) {
                    if (it.hasNext()) {
                        GameBid bid = (GameBid) it.next();
                        if (bid.getDigit().equals(digit) && bid.getSession().equals(session)) {
                            alreadyAdded = true;
                            int parseInt = Integer.parseInt(bid.getPoint());
                            BidUtils.addPoints(pointsInput, parseInt, bid);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!alreadyAdded) {
                    GameBid newBid = BidUtils.createBid(digit);
                    BidUtils.setPoints(pointsInput, newBid);
                    newBid.setGameId(gameData.gameId);
                    newBid.set_id(gameData.gameId);
                    newBid.setGmetype(gameType);

                    newBid.setPana("Single Digit");
                    BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                }
            }
        }
        if (modeGroup.getCheckedRadioButtonId() == R.id.singledigit) {
            for (String digit2 : oddDigits) {
                boolean alreadyAdded = false;
                Iterator it2 = bids.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        GameBid bid2 = (GameBid) it2.next();
                        if (bid2.getDigit().equals(digit2) && bid2.getSession().equals(session)) {
                            alreadyAdded = true;
                            int parseInt = Integer.parseInt(bid2.getPoint());
                            BidUtils.addPoints(pointsInput, parseInt, bid2);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!alreadyAdded) {
                    GameBid newBid = BidUtils.createBid(digit2);
                    BidUtils.setPoints(pointsInput, newBid);
                    newBid.setGameId(gameData.gameId);
                    newBid.set_id(gameData.gameId);
                    newBid.setGmetype(gameType);

                    newBid.setPana("Single Digit");
                    BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * Builds strings made of one character taken twice plus a character from another position. The
     * positions x2 and y2 must hold equal characters (x2 may equal y2), and z must differ from
     * both positions. For "12" this gives 112 and 221; for "123" it gives 112, 113, 221, 223, 331
     * and 332. Entries are appended and labelled Double Pana.
     */
    public final void addDoublePanaFromInput() {
        String inputForDoublePana = BidUtils.textOf(digitInput);
        for (int x2 = 0; x2 < inputForDoublePana.length(); x2++) {
            for (int y2 = x2; y2 < inputForDoublePana.length(); y2++) {
                for (int z = 0; z < inputForDoublePana.length(); z++) {
                    // Positions are compared, not values, so repeated input characters add more
                    // strings. For "112", the choice x2=0, y2=0, z=1 yields 111, and strings
                    // produced twice are merged by the lookup below.
                    if (z != x2 && z != y2 && inputForDoublePana.charAt(x2) == inputForDoublePana.charAt(y2)) {
                        String digit = String.valueOf(inputForDoublePana.charAt(x2)) + inputForDoublePana.charAt(y2) + inputForDoublePana.charAt(z);
                        boolean alreadyAdded = false;
                        Iterator it = bids.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                GameBid bid = (GameBid) it.next();
                                if (bid.getDigit().equals(digit) && bid.getSession().equals(session)) {
                                    alreadyAdded = true;
                                    int parseInt = Integer.parseInt(bid.getPoint());
                                    BidUtils.addPoints(pointsInput, parseInt, bid);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded) {
                            GameBid newBid = BidUtils.createBid(digit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Double Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        digitInput.setText(null);

        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * Replaces all bids with each grouped pana, in a checked category and not "0", whose digit sum
     * ends in a digit present in digitInput. For "128" the running total goes 1, 3, 11, whose last
     * character is "1", so the pana is added when the input contains 1.
     */
    public final void addSumMatchBids() {
        bids.clear();
        for (String[] digits : (ArrayList<String[]>) PrefsUtil.getDigitGroups()) {
            for (String digit : digits) {
                boolean alreadyAdded;
                String lastDigit;
                Iterator it;
                String currentDigit = String.valueOf(digit);
                if (singleCheck.isChecked() && PanaChecks.isSinglePana(currentDigit) && !currentDigit.equals("0")) {
                    // Reads characters 0 to 2 as single digits, so each pana reaching this point
                    // needs at least three numeric characters.
                    int a2 = Integer.parseInt(String.valueOf(currentDigit.charAt(0)));
                    int b2 = a2 + Integer.parseInt(String.valueOf(currentDigit.charAt(1)));
                    int c2 = b2 + Integer.parseInt(String.valueOf(currentDigit.charAt(2)));
                    // The last character of the non-negative total equals total mod 10; a total of
                    // 20 gives "0".
                    lastDigit = String.valueOf(String.valueOf(c2).charAt(String.valueOf(c2).length() - 1));
                    if (BidUtils.textContains(digitInput, lastDigit)) {
                        alreadyAdded = false;
                        it = bids.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                GameBid bid = (GameBid) it.next();
                                if (bid.getDigit().equals(currentDigit) && bid.getSession().equals(session)) {
                                    alreadyAdded = true;
                                    int existingPoints = Integer.parseInt(bid.getPoint());
                                    BidUtils.addPoints(pointsInput, existingPoints, bid);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded) {

                            GameBid newBid = BidUtils.createBid(currentDigit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Single Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
                // Same sum rule for double panas, labelled Double Pana.
                if (doubleCheck.isChecked() && PanaChecks.isDoublePana(currentDigit) && !currentDigit.equals("0")) {
                    int a3 = Integer.parseInt(String.valueOf(currentDigit.charAt(0)));
                    int b3 = a3 + Integer.parseInt(String.valueOf(currentDigit.charAt(1)));
                    int c3 = b3 + Integer.parseInt(String.valueOf(currentDigit.charAt(2)));
                    lastDigit = String.valueOf(String.valueOf(c3).charAt(String.valueOf(c3).length() - 1));
                    if (BidUtils.textContains(digitInput, lastDigit)) {
                        alreadyAdded = false;
                        it = bids.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                GameBid bid2 = (GameBid) it.next();
                                if (bid2.getDigit().equals(currentDigit) && bid2.getSession().equals(session)) {
                                    alreadyAdded = true;
                                    int existingPoints = Integer.parseInt(bid2.getPoint());
                                    BidUtils.addPoints(pointsInput, existingPoints, bid2);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded) {

                            GameBid newBid = BidUtils.createBid(currentDigit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Double Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
                // Same sum rule for triple panas, labelled Triple Pana; "555" totals 15 and needs
                // a 5 in the input.
                if (tripleCheck.isChecked() && PanaChecks.isTriplePana(currentDigit) && !currentDigit.equals("0")) {
                    int a4 = Integer.parseInt(String.valueOf(currentDigit.charAt(0)));
                    int b4 = a4 + Integer.parseInt(String.valueOf(currentDigit.charAt(1)));
                    int c4 = b4 + Integer.parseInt(String.valueOf(currentDigit.charAt(2)));
                    lastDigit = String.valueOf(String.valueOf(c4).charAt(String.valueOf(c4).length() - 1));
                    if (BidUtils.textContains(digitInput, lastDigit)) {
                        boolean alreadyAdded2 = false;
                        Iterator it4 = bids.iterator();
                        while (true) {
                            if (it4.hasNext()) {
                                GameBid bid3 = (GameBid) it4.next();
                                if (bid3.getDigit().equals(currentDigit) && bid3.getSession().equals(session)) {
                                    alreadyAdded2 = true;
                                    int existingPoints = Integer.parseInt(bid3.getPoint());
                                    BidUtils.addPoints(pointsInput, existingPoints, bid3);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!alreadyAdded2) {

                            GameBid newBid = BidUtils.createBid(currentDigit);
                            BidUtils.setPoints(pointsInput, newBid);
                            newBid.setGameId(gameData.gameId);
                            newBid.set_id(gameData.gameId);
                            newBid.setGmetype(gameType);

                            newBid.setPana("Triple Pana");
                            BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                        }
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));

        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        digitInput.setText(null);

        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * Replaces all bids with every grouped pana that fits one of four regexes built from the first
     * two characters, a and b, of digitInput. The patterns are "ab.", the pattern
     * ApiUtils.buildPattern returns for ".", a and b, "a.b" and "b.a". For input "12", "125" fits
     * ab., "152" fits a.b and "251" fits b.a.
     */
    public final void addPatternDigitBids() {
        bids.clear();
        for (String[] digitSet : (ArrayList<String[]>) PrefsUtil.getDigitGroups()) {
            for (String digit : digitSet) {
                boolean found;
                String digitStr = String.valueOf(digit);
                // The input is re-read for every pana. With fewer than two characters, charAt
                // throws StringIndexOutOfBoundsException on the first pana.
                String inputText = digitInput.getText().toString();
                String a2 = String.valueOf(inputText.charAt(0));
                String b2 = String.valueOf(inputText.charAt(1));
                String p1 = a2 + b2 + ".";
                String p2 = ApiUtils.buildPattern(".", a2, b2);
                String p3 = a2 + "." + b2;
                String p4 = b2 + "." + a2;
                Pattern pat1 = Pattern.compile(p1);
                Pattern pat2 = Pattern.compile(p2);
                Pattern pat3 = Pattern.compile(p3);
                Pattern pat4 = Pattern.compile(p4);
                Matcher m1 = pat1.matcher(digitStr);
                Matcher m2 = pat2.matcher(digitStr);
                Matcher m3 = pat3.matcher(digitStr);
                Matcher m4 = pat4.matcher(digitStr);
                // A pana fitting several patterns is still considered once, because the four
                // matches are ORed.
                if (m1.matches() || m2.matches() || m3.matches() || m4.matches()) {
                    found = false;
                    Iterator it2 = bids.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            GameBid bid2 = (GameBid) it2.next();
                            if (bid2.getDigit().equals(digitStr) && bid2.getSession().equals(session)) {
                                found = true;
                                int existingPoints = Integer.parseInt(bid2.getPoint());
                                BidUtils.addPoints(pointsInput, existingPoints, bid2);
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    // Label from maxRepeatCount: 0 gives Single Pana, 2 Double Pana and 3 Triple
                    // Pana, and any other count leaves null, which is stored on the bid. This
                    // local hides the panaType field.
                    String panaType = null;
                    if (maxRepeatCount(digitStr) == 0) {
                        panaType = "Single Pana";
                    }
                    if (maxRepeatCount(digitStr) == 2) {
                        panaType = "Double Pana";
                    }
                    if (maxRepeatCount(digitStr) == 3) {
                        panaType = "Triple Pana";
                    }
                    if (!found) {
                        GameBid theBid = BidUtils.createBid(digitStr);
                        BidUtils.setPoints(pointsInput, theBid);
                        theBid.setGameId(gameData.gameId);
                        theBid.set_id(gameData.gameId);
                        theBid.setGmetype(gameType);
                        theBid.setPana(panaType);
                        BidUtils.addBid(theBid, gameData.gameName, session, bids, theBid);
                    }
                }
            }
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);

        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        digitInput.setText(null);
        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    // Adds bids for every pana of the first group whose listing contains the entered text
    public final void addPanelGroupBids() {
        // Arrays.toString renders a group as text such as "[128, 137, 146]". The trimmed input
        // therefore matches any substring of that text, including a partial pana or a span across
        // the separator such as "8, 1". Bids are appended, not cleared.
        for (String[] group : (ArrayList<String[]>) PrefsUtil.getDigitGroups()) {
            if (!Arrays.toString(group).contains(digitInput.getText().toString().trim())) {
                continue;
            }
            for (String digit : group) {
                boolean alreadyAdded = false;
                Iterator it = bids.iterator();
                while (it.hasNext()) {
                    GameBid bid = (GameBid) it.next();
                    if (bid.getDigit().equals(String.valueOf(digit)) && bid.getSession().equals(session)) {
                        alreadyAdded = true;
                        int existingPoints = Integer.parseInt(bid.getPoint());
                        BidUtils.addPoints(pointsInput, existingPoints, bid);
                        break;
                    }
                }
                // Label from the repeat count, as in addPatternDigitBids: 0 Single Pana, 2 Double
                // Pana, 3 Triple Pana, otherwise null.
                String groupPanaType = maxRepeatCount(digit) == 0 ? "Single Pana" : null;
                if (maxRepeatCount(digit) == 2) {
                    groupPanaType = "Double Pana";
                }
                if (maxRepeatCount(digit) == 3) {
                    groupPanaType = "Triple Pana";
                }
                if (!alreadyAdded) {
                    GameBid newBid = BidUtils.createBid(digit);
                    BidUtils.setPoints(pointsInput, newBid);
                    newBid.setGameId(gameData.gameId);
                    newBid.set_id(gameData.gameId);
                    newBid.setGmetype(gameType);
                    newBid.setPana(groupPanaType);
                    BidUtils.addBid(newBid, gameData.gameName, session, bids, newBid);
                }
            }
            // Leaves the outer loop once a group has been added, so later groups that also match
            // contribute nothing.
            break;
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        digitInput.setText(null);
        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    // Highest occurrence count of any repeated character, 0 when all characters differ
    public final int maxRepeatCount(String str) {
        // Counts each character's occurrences. "122" gives 1→1 and 2→2 for a result of 2, "777"
        // gives 3, and "123" gives 0.
        HashMap<Character, Integer> countMap = new HashMap<>();
        for (char c2 : str.toCharArray()) {
            if (countMap.containsKey(c2)) {
                Integer count = countMap.get(c2);
                countMap.put(c2, count + 1);
            } else {
                countMap.put(c2, 1);
            }
        }
        int maxCount = 0;
        // The result is the count of the last entry above 1 in HashMap iteration order. In a
        // three-character string at most one character can repeat, so for panas it equals the
        // largest count.
        for (Map.Entry<Character, Integer> entry : countMap.entrySet()) {
            if (entry.getValue() > 1) {
                maxCount = entry.getValue();
            }
        }
        return maxCount;
    }



    /**
     * Appends the trimmed digitInput text as one Triple Pana bid, built as a new GameBid rather
     * than through createBid. The merge test is reversed from the other builders: it checks
     * whether the input text contains an existing bid's digit, so entering "111" again with a
     * "111" bid present adds points to that bid.
     */
    public final void addTripleBid() {
        boolean alreadyAdded = false;
        Iterator it = bids.iterator();
        while (true) {
            if (it.hasNext()) {
                GameBid bid = (GameBid) it.next();
                String digit = bid.getDigit();
                if (BidUtils.textContains(digitInput, digit) && bid.getSession().equals(session)) {
                    alreadyAdded = true;
                    int parseInt = Integer.parseInt(bid.getPoint());
                    BidUtils.addPoints(pointsInput, parseInt, bid);
                    break;
                }
            } else {
                break;
            }
        }
        if (!alreadyAdded) {

            GameBid bid2 = new GameBid();
            // Uses the trimmed text so surrounding spaces never become part of the stored digit.
            bid2.setDigit(digitInput.getText().toString().trim());
            BidUtils.setPoints(pointsInput, bid2);
            bid2.setGameId(gameData.gameId);
            bid2.set_id(gameData.gameId);
            bid2.setGmetype(gameType);

            bid2.setPana("Triple Pana");
            BidUtils.addBid(bid2, gameData.gameName, session, bids, bid2);
        }
        bidList.setLayoutManager(new LinearLayoutManager(this));

        bidList.setAdapter(bidAdapter);
        bidAdapter.listener = this;
        bidAdapter.notifyDataSetChanged();
        updateSummary();
        digitInput.setText(null);

        pointsInput.setText(null);
        digitInput.requestFocus();
    }

    /**
     * Linear exact-match search with equals; an empty array returns false.
     */
    public final boolean containsDigit(String[] digits, String str) {
        for (String digit : digits) {
            if (digit.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the summary when the list is empty. Otherwise it shows the entry count and the sum of
     * the parsed points: bids of 10 and 25 points show 2 and 35. A non-numeric point string throws
     * NumberFormatException.
     */
    public final void updateSummary() {
        if (bids.size() == 0) {
            summaryLayout.setVisibility(View.GONE);
            return;
        }
        int totalPoints = 0;
        Iterator it = bids.iterator();
        while (it.hasNext()) {
            GameBid bid = (GameBid) it.next();
            totalPoints += Integer.parseInt(bid.getPoint());
        }
        bidCountView.setText(String.valueOf(bids.size()));
        totalPointsView.setText(String.valueOf(totalPoints));
        summaryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Implementation for BidRemovalListener; each builder sets the adapter's listener to this
     * activity. Removal uses GameBid's equals, and the adapter and totals are refreshed right
     * after.
     */
    @Override public final void removeBid(GameBid bid) {
        bids.remove(bid);
        bidAdapter.notifyDataSetChanged();
        updateSummary();
    }

    /**
     * Adds every pana of the kind named by str2 ("single", "double" or "triple") whose digit total
     * ends in the given digit, after checking the points field against the stored minimum and
     * maximum. An empty or out-of-range points value only sets an error on the field, built from
     * the points_range_prefix string and both stored limits.
     */
    @Override public final void onResult(String digit, String str2) {
        if (ApiUtils.isEmptyText(pointsInput, "")) {
            EditText editText = pointsInput;
            StringBuilder append = new StringBuilder();
            append.append(getResources().getString(R.string.points_range_prefix));
            append.append(" ");
            BidUtils.appendLimit(getSharedPreferences("MH777APP", 0), "minbitpoint", "", append, " to ");
            BidUtils.setLimitError(getSharedPreferences("MH777APP", 0), "maxbitpoint", "", append, editText);
            return;
        }
        // The limits are stored as strings and parsed on every call. The minimum is checked first,
        // and values up to and including the maximum go on to build bids.
        if (BidUtils.intValueOf(pointsInput) < Integer.parseInt(getSharedPreferences("MH777APP", 0).getString("minbitpoint", ""))) {
            EditText editText2 = pointsInput;
            StringBuilder append2 = new StringBuilder();
            append2.append(getResources().getString(R.string.points_range_prefix));
            append2.append(" ");
            BidUtils.appendLimit(getSharedPreferences("MH777APP", 0), "minbitpoint", "", append2, " to ");
            BidUtils.setLimitError(getSharedPreferences("MH777APP", 0), "maxbitpoint", "", append2, editText2);
            return;
        }
        if (BidUtils.intValueOf(pointsInput) <= Integer.parseInt(getSharedPreferences("MH777APP", 0).getString("maxbitpoint", ""))) {
            // Any other kind leaves the empty array, so the method returns without touching the
            // list.
            String[] panaGroups = new String[0];
            String panaType = null;
            if (str2.equals("single")) {
                panaGroups = singlePanaDigits;
                panaType = "Single Pana";
            }
            if (str2.equals("double")) {
                panaGroups = doublePanaDigits;
                panaType = "Double Pana";
            }
            if (str2.equals("triple")) {
                panaGroups = tripleDigits;
                panaType = "Triple Pana";
            }
            if (panaGroups.length == 0) {
                return;
            }
            for (String str4 : panaGroups) {
                // Each character is mapped through NumericValueOperator and the results are
                // summed. The total mod 10 is compared with the parsed digit, so a total of 11
                // matches digit 1.
                int sum = str4.chars().map(new NumericValueOperator()).sum();
                if (sum % 10 == Integer.parseInt(digit)) {
                    boolean alreadyAdded = false;
                    Iterator it = bids.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            GameBid bid = (GameBid) it.next();
                            if (bid.getDigit().equals(str4) && bid.getSession().equals(session)) {
                                alreadyAdded = true;
                                int parseInt = Integer.parseInt(bid.getPoint());
                                BidUtils.addPoints(pointsInput, parseInt, bid);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        GameBid bid2 = BidUtils.createBid(str4);
                        BidUtils.setPoints(pointsInput, bid2);
                        bid2.setGameId(gameData.gameId);
                        bid2.set_id(gameData.gameId);
                        bid2.setGmetype(gameType);

                        bid2.setPana(panaType);
                        BidUtils.addBid(bid2, gameData.gameName, session, bids, bid2);
                    }
                }
            }
            // Rebinds and refreshes the list. The points field is not cleared, so the next call
            // reuses the same amount.
            bidList.setLayoutManager(new LinearLayoutManager(this));
            bidList.setAdapter(bidAdapter);
            bidAdapter.listener = this;
            bidAdapter.notifyDataSetChanged();
            updateSummary();
            return;
        }
        // Reached only when the points exceed the stored maximum; the error text is built the same
        // way as for the other two failures.
        EditText editText3 = pointsInput;
        StringBuilder append3 = new StringBuilder();
        append3.append(getResources().getString(R.string.points_range_prefix));
        append3.append(" ");
        BidUtils.appendLimit(getSharedPreferences("MH777APP", 0), "minbitpoint", "", append3, " to ");
        BidUtils.setLimitError(getSharedPreferences("MH777APP", 0), "maxbitpoint", "", append3, editText3);
    }

    /**
     * Adds or tops up a bid on one digit using the points field, labelled with the panaType chosen
     * in onCreate. The limits come from PrefsUtil.getPrefs rather than the named preference file
     * onResult reads, and the error text appends the stored maximum inline.
     */
    @Override public final void onItemSelected(String digit) {
        if (ApiUtils.isEmptyText(pointsInput, "")) {
            EditText editText = pointsInput;
            StringBuilder append = new StringBuilder();
            append.append(getResources().getString(R.string.points_range_prefix));
            append.append(" ");
            BidUtils.appendLimit(PrefsUtil.getPrefs(this), "minbitpoint", "", append, " to ");
            editText.setError(append.append(PrefsUtil.getPrefs(this).getString("maxbitpoint", "")).toString());
            return;
        }

        // Below the minimum only sets the error; the else-if lets values up to and including the
        // maximum through to the bid logic.
        if (BidUtils.intValueOf(pointsInput) < Integer.parseInt(PrefsUtil.getPrefs(this).getString("minbitpoint", ""))) {
            EditText editText2 = pointsInput;
            StringBuilder append2 = new StringBuilder();
            append2.append(getResources().getString(R.string.points_range_prefix));
            append2.append(" ");
            BidUtils.appendLimit(PrefsUtil.getPrefs(this), "minbitpoint", "", append2, " to ");
            editText2.setError(append2.append(PrefsUtil.getPrefs(this).getString("maxbitpoint", "")).toString());
        } else if (BidUtils.intValueOf(pointsInput) <= Integer.parseInt(PrefsUtil.getPrefs(this).getString("maxbitpoint", ""))) {
            // Merge lookup on exact digit and session; a match tops up that bid through
            // BidUtils.addPoints and skips creating a new one.
            boolean alreadyAdded = false;
            Iterator it = bids.iterator();
            while (it.hasNext()) {
                GameBid theBid = (GameBid) it.next();
                if (theBid.getDigit().equals(digit) && theBid.getSession().equals(session)) {
                    alreadyAdded = true;
                    int point = Integer.parseInt(theBid.getPoint());
                    BidUtils.addPoints(pointsInput, point, theBid);
                    break;
                }
            }
            if (!alreadyAdded) {
                GameBid theBid2 = BidUtils.createBid(digit);
                BidUtils.setPoints(pointsInput, theBid2);
                theBid2.setGameId(gameData.gameId);
                theBid2.set_id(gameData.gameId);
                theBid2.setGmetype(gameType);
                theBid2.setPana(panaType);
                BidUtils.addBid(theBid2, gameData.gameName, session, bids, theBid2);
            }
            // Rebinds the adapter and refreshes totals while leaving the points field filled for
            // the next selection.
            bidList.setLayoutManager(new LinearLayoutManager(this));
            bidList.setAdapter(bidAdapter);
            bidAdapter.listener = this;
            bidAdapter.notifyDataSetChanged();
            updateSummary();
        } else {
            // Points above the stored maximum end here with the same range error and no change to
            // the list.
            EditText editText3 = pointsInput;
            StringBuilder append3 = new StringBuilder();
            append3.append(getResources().getString(R.string.points_range_prefix));
            append3.append(" ");
            BidUtils.appendLimit(PrefsUtil.getPrefs(this), "minbitpoint", "", append3, " to ");
            editText3.setError(append3.append(PrefsUtil.getPrefs(this).getString("maxbitpoint", "")).toString());
        }
    }
}
