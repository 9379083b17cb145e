/*
 * Runs the screen for entering jackpot bids on one game. onCreate binds the views and reads the
 * game, gameType and layout from the launching intent. It then sets up the input boxes for
 * whichever gameType/layout pair matches: Jodi single, Jodi bulk, Group Jodi bulk, Harup single or
 * Digit Based Jodi bulk. Each pair attaches DigitTextWatcher with its own mode and creates
 * bidAdapter over the shared bidList. onCreate then queues three signed requests answered by
 * JackpotPlayCallback, while removeBid and updateTotals keep the adapter and the count and points
 * panel in step with bidList.
 */
package com.mh777.mhapp.kingjackpot;

import api.ApiUtils;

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
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.jackpot.handlers.ActivityClickListener;
import app.jackpot.handlers.DigitTextWatcher;
import app.jackpot.handlers.JackpotData;
import app.jackpot.handlers.JackpotPlayCallback;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.BidListAdapter;
import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.network2.ApiClient;

import starline.ui.BidRemovalListener;

/**
 * Implements BidRemovalListener so it can be passed wherever one is needed and receive removeBid
 * calls; the click listeners, watchers and callbacks created here all receive this instance along
 * with an integer mode that selects their action.
 */
public class KingJackpotPlayActivity extends BaseActivity implements BidRemovalListener {

    // =========================================================
    // UI COMPONENTS
    // =========================================================
    public TextView txtTitle, hintNumberView, headingText, labelFor;

    /**
     * Single number entry used by the Jodi single, Group Jodi bulk and Harup single layouts, each
     * of which caps it at two characters.
     */
    public AutoCompleteTextView etMainNumber;
    public TextView secondLabel;
    /**
     * Paired one-character boxes shown only in the Digit Based Jodi layout (gameType 13, bulk),
     * where the usual number box is hidden.
     */
    public AutoCompleteTextView etLeftBox, etRightBox;
    /**
     * In the Jodi bulk layout this field is capped at two characters and watched by
     * DigitTextWatcher mode 2.
     */
    public EditText manualAmountInput;
    /**
     * Filled from intent extras; gameTypeLabel is set by whichever layout branch matches and stays
     * empty if none does.
     */
    public String layoutType = "", gameType = "", gameTypeLabel = "";
    public final String emptyStr = "";

    public TextView tvBidCount, tvTotalPoints, countHint;
    public TextView walletText;
    public AppCompatButton btnSubmit, addAnotherButton;
    public LinearLayout ll_numberbox, ll_bulkfor, llPointsPanel, bulkOptionLayout;
    public Space leftSpace;

    public CardView claCardd;
    public TextView claDate, claHeading;
    public RecyclerView bidRecycler;

    /**
     * Deserialized from the "mDatagm" extra; its name builds the title and heading and its
     * starline_id is sent as game_id, so onCreate needs it non-null.
     */
    public JackpotData game;
    /**
     * Twenty two-digit strings used only as dropdown suggestions for etMainNumber in the Harup
     * single layout.
     */
    public final String[] jodiArray = {
            "00","05","11","16","22","27","33","38","44","49",
            "55","50","66","61","77","72","88","83","99","94"
    };

    /**
     * Assigned only inside the layout branch that matches, always with display mode 3 over
     * bidList; removeBid uses it to refresh the list.
     */
    public BidListAdapter bidAdapter;
    /**
     * Final, so the adapters built in onCreate and removeBid always share this one list
     * instance.
     */
    public final ArrayList<GameBid> bidList = new ArrayList<>();

    // =========================================================
    // ON CREATE
    // =========================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.layout_king_jackpot_play);

        // BIND UI
        txtTitle = findViewById(R.id.txtTitle);
        claCardd = findViewById(R.id.cla_cardd);
        etMainNumber = findViewById(R.id.et_densenumber);
        hintNumberView = findViewById(R.id.txt_Hintnumber);
        labelFor = findViewById(R.id.txt_for);
        headingText = findViewById(R.id.tv_heading);
        secondLabel = findViewById(R.id.txt_secondfor);
        ll_numberbox = findViewById(R.id.ll_numberbox);
        leftSpace = findViewById(R.id.linearLayout27);

        tvBidCount = findViewById(R.id.tv_bid_count);
        tvTotalPoints = findViewById(R.id.tv_total_points);

        claDate = findViewById(R.id.cla_date);
        claHeading = findViewById(R.id.cla_heading);
        etLeftBox = findViewById(R.id.et_bindleNo);
        etRightBox = findViewById(R.id.et_sangamNo);
        CheckBox digitBasedCheck = findViewById(R.id.checkBox2);

        CheckBox selectHalfChoice = findViewById(R.id.checkBox);
        CheckBox globalChoice = findViewById(R.id.check_global_jackpot);

        manualAmountInput = findViewById(R.id.margen_cla_amout);
        EditText digit1 = findViewById(R.id.digit1);
        EditText digit2 = findViewById(R.id.digit2);
        EditText digit3 = findViewById(R.id.digit3);

        countHint = findViewById(R.id.txt_limit);
        walletText = findViewById(R.id.wallet_text);

        btnSubmit = findViewById(R.id.btn_submit);

        LinearLayout ll_bidcount = findViewById(R.id.linearLayout24);
        LinearLayout ll_leftright = findViewById(R.id.ll_digit_container);
        ll_bulkfor = findViewById(R.id.linearLayout28);
        LinearLayout ll_bulk = findViewById(R.id.ll_bulk);
        llPointsPanel = findViewById(R.id.ll_point_layout);
        bulkOptionLayout = findViewById(R.id.bulk_Option_Layout);

        RelativeLayout llBidListWrapper = findViewById(R.id.ll_bid_list);
        RecyclerView headerRecycler = findViewById(R.id.bid_header);
        bidRecycler = findViewById(R.id.bid_list);

        addAnotherButton = findViewById(R.id.addAnotherButton);

        // GET DATA
        game    = (JackpotData) getIntent().getSerializableExtra("mDatagm");
        // Both extras are compared with equals below, so a launch without "gmTyp" or "layout"
        // throws a NullPointerException there.
        gameType    = getIntent().getStringExtra("gmTyp");
        layoutType  = getIntent().getStringExtra("layout");

        // String concatenation turns a missing "board" extra into the text "null";
        // setSelected(true) lets a TextView set to marquee ellipsizing start scrolling.
        txtTitle.setText(game.name + " - " + getIntent().getStringExtra("board"));
        txtTitle.setSelected(true);

        // Today's date as day-month-year with a four-digit year, formatted with the device's
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        claDate.setText(currentDate);
        claHeading.setText(game.name);

        // Both use ActivityClickListener, whose second argument picks the action: 0 for the card
        // and 1 for submit, and addAnotherButton later gets 2.
        claCardd.setOnClickListener(new ActivityClickListener(this, 0));
        btnSubmit.setOnClickListener(new ActivityClickListener(this, 1));

        // =====================================================
        // GAME TYPE = 2 & SINGLE → JODI
        // =====================================================
        if (gameType.equals("2") && layoutType.equals("single")) {
            // gameType 2 with the single layout: two-character number entry watched by
            // DigitTextWatcher mode 0. The branches test distinct gameType/layout pairs, so at
            // most one of them runs.
            etMainNumber.setHint(R.string.enter_one_reverse_digit);
            headingText.setText(R.string.jodi);
            hintNumberView.setText(R.string.enter_for_reverse);
            labelFor.setText(R.string.number);
            etMainNumber.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(2)
            });

            bidAdapter = new BidListAdapter(this, bidList, 3);
            etMainNumber.addTextChangedListener(new DigitTextWatcher(this, 0));
            gameTypeLabel = "Jodi Digit";
        }

        // =====================================================
        // GAME TYPE = 2 & BULK → JODI BULK
        // =====================================================
        if (gameType.equals("2") && layoutType.equals("bulk")) {

            headingText.setText(R.string.Bulk_jodi);
            secondLabel.setText(R.string.jodi);
            hintNumberView.setText(R.string.enter_for_reverse);
            labelFor.setText(R.string.number);
            // Here the two-character cap goes on manualAmountInput, and the bulk option panel is
            // hidden for this layout.
            manualAmountInput.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(2)
            });

            bulkOptionLayout.setVisibility(View.GONE);

            bidAdapter = new BidListAdapter(this, bidList, 3);
            manualAmountInput.addTextChangedListener(new DigitTextWatcher(this, 2));
            gameTypeLabel = "Jodi Digit";
        }

        // =====================================================
        // GAME TYPE = 12 & BULK → GROUP JODI
        // =====================================================
        if (gameType.equals("12") && layoutType.equals("bulk")) {
            // Group Jodi reuses etMainNumber with the same two-character cap but with
            // DigitTextWatcher mode 3.
            etMainNumber.setHint(R.string.enter_for_reverse);
            headingText.setText(R.string.jodi);
            hintNumberView.setText(R.string.enter_for_reverse);
            labelFor.setText(R.string.number);
            etMainNumber.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(2)
            });

            bidAdapter = new BidListAdapter(this, bidList, 3);
            etMainNumber.addTextChangedListener(new DigitTextWatcher(this, 3));
            gameTypeLabel = "Group Jodi";
        }

        // =====================================================
        // GAME TYPE = 7 & SINGLE → HARUP
        // =====================================================
        if (gameType.equals("7") && layoutType.equals("single")) {
            headingText.setText(R.string.harup);
            hintNumberView.setText(R.string.enter_for_reverse);
            labelFor.setText(R.string.number);
            etMainNumber.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(2)
            });
            etMainNumber.setHint(R.string.hint_enter_jodi_digit);

            // The dropdown draws its suggestions from jodiArray; typed input still passes through
            // the two-character filter and DigitTextWatcher mode 1.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    jodiArray
            );
            etMainNumber.setAdapter(adapter);

            bidAdapter = new BidListAdapter(this, bidList, 3);
            etMainNumber.addTextChangedListener(new DigitTextWatcher(this, 1));
            gameTypeLabel = "Jodi Digit";
        }

        // =====================================================
        // GAME TYPE = 13 & BULK → DIGIT BASED JODI
        // =====================================================
        if (gameType.equals("13") && layoutType.equals("bulk")) {
            hintNumberView.setText(R.string.enter_for_reverse);
            labelFor.setText(R.string.number);
            // Each side box holds one character; showing ll_bulkfor and leftSpace while hiding
            // ll_numberbox swaps the single number box for this pair, which is watched by modes 4
            // and 5.
            etLeftBox.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(1)
            });
            etRightBox.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(1)
            });

            ll_bulkfor.setVisibility(View.VISIBLE);
            ll_numberbox.setVisibility(View.GONE);
            leftSpace.setVisibility(View.VISIBLE);

            bidAdapter = new BidListAdapter(this, bidList, 3);
            etLeftBox.addTextChangedListener(new DigitTextWatcher(this, 4));
            etRightBox.addTextChangedListener(new DigitTextWatcher(this, 5));
            gameTypeLabel = "Digit Based Jodi";
        }

        // Bound after the branches, so it is attached for every layout, including one that matched
        // no branch.
        addAnotherButton.setOnClickListener(new ActivityClickListener(this, 2));

        // Three signed requests are queued, and each JackpotPlayCallback gets its own mode (1, 0,
        // 2 in call order) to tell the responses apart.
        getGetRates();
        load_market();
        loadMyWalletAmount();
    }

    /**
     * Recomputes the summary from bidList. Example: points "10" and "25" give a count of 2 and a
     * total of 35 and show the panel. An empty list only hides the panel and leaves the old
     * numbers in the text views. A non-numeric point makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final void updateTotals() {
        if (bidList.size() == 0) {
            llPointsPanel.setVisibility(View.GONE);
        } else {
            int pointTotal = 0;
            for (GameBid bid : bidList) pointTotal += Integer.parseInt(bid.getPoint());
            tvBidCount.setText(String.valueOf(bidList.size()));
            tvTotalPoints.setText(String.valueOf(pointTotal));
            llPointsPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends app_key and unique_token from the "MH777APP" preferences, with empty strings when they
     * are absent, to getUserWalletBalance with callback mode 1.
     */
    private void getGetRates() {
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));

        // The signature covers params as serialized here, so every property must be added before
        // this line; the same timestamp goes into both the signature and the request.
        String body = params.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, body);

        ApiClient.getInstance(this).service
                .getUserWalletBalance(timestamp, signature, params)
                .enqueue(new JackpotPlayCallback(this, 1));
    }

    /**
     * Same signing steps as getGetRates, plus the game's starline_id as game_id, sent to
     * getCurrentDate with callback mode 0.
     */
    private void load_market() {
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("game_id", game.starline_id);
        params.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));

        String body = params.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, body);

        ApiClient.getInstance(this).service
                .getCurrentDate(timestamp, signature, params)
                .enqueue(new JackpotPlayCallback(this, 0));
    }

    /**
     * Same body as load_market, but sent to getUserWalletBalance with callback mode 2.
     */
    private void loadMyWalletAmount() {
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("game_id", game.starline_id);
        params.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));

        String body = params.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, body);

        ApiClient.getInstance(this).service
                .getUserWalletBalance(timestamp, signature, params)
                .enqueue(new JackpotPlayCallback(this, 2));
    }

    /**
     * List.remove drops the first bid equal to the argument and does nothing if none matches; the
     * adapter refresh and updateTotals run either way, so the list and summary panel match
     * bidList.
     */
    @Override
    public final void removeBid(GameBid bid) {
        bidList.remove(bid);
        bidAdapter.notifyDataSetChanged();
        updateTotals();
    }
}
