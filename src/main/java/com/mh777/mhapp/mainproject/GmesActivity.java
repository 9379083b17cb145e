/*
 * Game-type menu for one market, passed in as a ChartItem extra. onCreate shows the market name
 * and the stored wallet balance and wires the back button. When online it also sends a signed
 * checkGameStatus request for the market's game_id and attaches a listener to every game button.
 * Each listener is a DigitGameClickListener or a GameSelectListener told apart only by a mode
 * number, so those numbers are the link between a button and its action. onResume requests the
 * current wallet balance on every resume.
 */
package com.mh777.mhapp.mainproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.network.ApiCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import com.google.gson.JsonObject;
import api.ApiUtils;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;
import app.network2.ApiClient;
import app.network.IndexedAction;
import chart.ChartItem;

public class GmesActivity extends BaseActivity {
    /**
     * Thirty-six game buttons; the 22 without the close prefix and the 14 with it each get exactly
     * one listener in the online branch of onCreate.
     */
    public ImageView singleDigitButton, singleDigitBulkButton, jodiButton, jodiBulkButton, singlePanaButton, singlePanaBulkButton, doublePanaButton, doublePanaBulkButton,
            triplePanaButton, panelGroupButton, redBracketButton, spDpTpButton, choiceSpDpTpButton, spMotorButton, dpMotorButton, groupJodiButton,
            digitBasedButton, oddEvenButton, twoDigitPanaButton, halfSangamAButton, halfSangamBButton, fullSangamButton, closeSingleDigitButton, closeSingleDigitBulkButton,
            closeSinglePanaButton, closeSinglePanaBulkButton, closeDoublePanaButton, closeDoublePanaBulkButton, closeTriplePanaButton, closePanelGroupButton, closeSpDpTpButton, closeChoiceSpDpTpButton,
            closeSpMotorButton, closeDpMotorButton, closeOddEvenButton, closeTwoDigitPanaButton;
    public ImageView backButton;
    public TextView titleText, walletText;
    public ScrollView openGamesView, closeGamesView;
    public String placeholder = "";
    /**
     * Its gameName fills the title and its gameId goes into the status request.
     */
    public ChartItem gameData;
    /** The backend's game_status: "1" open session running, "2" only the close session left. */
    public String gameStatus = "";

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gmes);
        Intent i = getIntent();
        // A missing extra leaves gameData null and the next uses of title and gameId throw.
        gameData = (ChartItem) i.getSerializableExtra("mDatagm");
        backButton = findViewById(R.id.back_card);
        titleText = findViewById(R.id.screen_title);
        walletText = findViewById(R.id.wallet_balance);
        openGamesView = findViewById(R.id.open_games_view);
        closeGamesView = findViewById(R.id.close_games_view);
        titleText.setSelected(true);
        titleText.setText(gameData.gameName);
        // The value stored under wallet_amt, or empty if none; onResume separately requests the
        // balance from the server.
        String wallet = PrefsUtil.prefs(GmesActivity.this).getString("wallet_amt", "");
        walletText.setText(wallet);
        // Back uses GameSelectListener mode 10, the one mode from 0 to 29 not given to a game
        // button, and is set before the online check so it works offline too.
        backButton.setOnClickListener(new GameSelectListener(this, 10));
        singleDigitButton = findViewById(R.id.game_single_digit);
        singleDigitBulkButton = findViewById(R.id.game_single_digit_bulk);
        jodiButton = findViewById(R.id.game_jodi);
        jodiBulkButton = findViewById(R.id.game_jodi_bulk);
        singlePanaButton = findViewById(R.id.game_single_pana);
        singlePanaBulkButton = findViewById(R.id.game_single_pana_bulk);
        doublePanaButton = findViewById(R.id.game_double_pana);
        doublePanaBulkButton = findViewById(R.id.game_double_pana_bulk);
        triplePanaButton = findViewById(R.id.game_triple_pana);
        panelGroupButton = findViewById(R.id.game_panel_group);
        redBracketButton = findViewById(R.id.game_red_bracket);
        spDpTpButton = findViewById(R.id.game_sp_dp_tp);
        choiceSpDpTpButton = findViewById(R.id.game_choice_sp_dp_tp);
        spMotorButton = findViewById(R.id.game_sp_motor);
        dpMotorButton = findViewById(R.id.game_dp_motor);
        groupJodiButton = findViewById(R.id.game_group_jodi);
        digitBasedButton = findViewById(R.id.game_digit_based);
        oddEvenButton = findViewById(R.id.game_odd_even);
        twoDigitPanaButton = findViewById(R.id.game_two_digit_pana);
        halfSangamAButton = findViewById(R.id.game_half_sangam_a);
        halfSangamBButton = findViewById(R.id.game_half_sangam_b);
        fullSangamButton = findViewById(R.id.game_full_sangam);
        closeSingleDigitButton = findViewById(R.id.close_single_digit);
        closeSingleDigitBulkButton = findViewById(R.id.close_single_digit_bulk);
        closeSinglePanaButton = findViewById(R.id.close_single_pana);
        closeSinglePanaBulkButton = findViewById(R.id.close_single_pana_bulk);
        closeDoublePanaButton = findViewById(R.id.close_double_pana);
        closeDoublePanaBulkButton = findViewById(R.id.close_double_pana_bulk);
        closeTriplePanaButton = findViewById(R.id.close_triple_pana);
        closePanelGroupButton = findViewById(R.id.close_panel_group);
        closeSpDpTpButton = findViewById(R.id.close_sp_dp_tp);
        closeChoiceSpDpTpButton = findViewById(R.id.close_choice_sp_dp_tp);
        closeSpMotorButton = findViewById(R.id.close_sp_motor);
        closeDpMotorButton = findViewById(R.id.close_dp_motor);
        closeOddEvenButton = findViewById(R.id.close_odd_even);
        closeTwoDigitPanaButton = findViewById(R.id.close_two_digit_pana);


        // Set before isOnline is called on AppState.INSTANCE, the same order BitHistoeyActivity
        // uses.
        AppState.appContext = getApplicationContext();
        // Offline, neither the status request nor any game button listener is set up, so only back
        // responds to taps.
        if (AppState.INSTANCE.isOnline()) {
            // Handler 9 shows the loading dialog and is passed to the ApiCallback that handles the
            // status reply.
            ResultHandler handler = new ResultHandler(9);


            handler.showLoadingDialog(this);

            JsonObject params = ApiUtils.createParams("env_type", "Prod");
            params.addProperty("app_key", PrefsUtil.prefs(GmesActivity.this).getString("appKey", ""));
            params.addProperty("unique_token", PrefsUtil.prefs(GmesActivity.this).getString("uniqueToken", ""));
            params.addProperty("game_id", gameData.gameId);
            // Signed over this serialized body, so game_id has to be added before toString.
            String bodyString = params.toString();
            String timestamp = ApiUtils.timestamp(1000L);
            String signature = RequestSigner.sign(timestamp, bodyString);

            // enqueue is asynchronous and the listeners below are attached right away, so a tap
            // can arrive before the status reply.
            ApiClient.getInstance(this).service.checkGameStatus(timestamp, signature, params).enqueue(new ApiCallback(this, 8, handler));
            // Single digit goes through GameSelectListener mode 21, while its bulk and close
            // variants use DigitGameClickListener.
            singleDigitButton.setOnClickListener(new GameSelectListener(this, 21));

            // DigitGameClickListener modes 0 to 6, one per button: bulk single digit, close single
            // digit and its bulk, jodi and bulk jodi, single pana and its bulk.
            singleDigitBulkButton.setOnClickListener(new DigitGameClickListener(this, 0));
            closeSingleDigitButton.setOnClickListener(new DigitGameClickListener(this, 1));
            closeSingleDigitBulkButton.setOnClickListener(new DigitGameClickListener(this, 2));
            jodiButton.setOnClickListener(new DigitGameClickListener(this, 3));
            jodiBulkButton.setOnClickListener(new DigitGameClickListener(this, 4));
            singlePanaButton.setOnClickListener(new DigitGameClickListener(this, 5));
            singlePanaBulkButton.setOnClickListener(new DigitGameClickListener(this, 6));

            // GameSelectListener modes 0 to 9 go, in order, to double pana, its bulk, triple pana,
            // panel group, and then the six close buttons from single pana through panel group.
            doublePanaButton.setOnClickListener(new GameSelectListener(this, 0));
            doublePanaBulkButton.setOnClickListener(new GameSelectListener(this, 1));
            triplePanaButton.setOnClickListener(new GameSelectListener(this, 2));
            panelGroupButton.setOnClickListener(new GameSelectListener(this, 3));
            closeSinglePanaButton.setOnClickListener(new GameSelectListener(this, 4));
            closeSinglePanaBulkButton.setOnClickListener(new GameSelectListener(this, 5));
            closeDoublePanaButton.setOnClickListener(new GameSelectListener(this, 6));
            closeDoublePanaBulkButton.setOnClickListener(new GameSelectListener(this, 7));
            closeTriplePanaButton.setOnClickListener(new GameSelectListener(this, 8));
            closePanelGroupButton.setOnClickListener(new GameSelectListener(this, 9));

            // Modes 11 to 15, skipping 10, which the back button holds.
            redBracketButton.setOnClickListener(new GameSelectListener(this, 11));
            spDpTpButton.setOnClickListener(new GameSelectListener(this, 12));
            choiceSpDpTpButton.setOnClickListener(new GameSelectListener(this, 13));
            spMotorButton.setOnClickListener(new GameSelectListener(this, 14));
            dpMotorButton.setOnClickListener(new GameSelectListener(this, 15));

            // Modes 16 to 19 go to the close counterparts of 12 to 15, in the same order; 20 is
            // group jodi.
            closeSpDpTpButton.setOnClickListener(new GameSelectListener(this, 16));
            closeChoiceSpDpTpButton.setOnClickListener(new GameSelectListener(this, 17));
            closeSpMotorButton.setOnClickListener(new GameSelectListener(this, 18));
            closeDpMotorButton.setOnClickListener(new GameSelectListener(this, 19));
            groupJodiButton.setOnClickListener(new GameSelectListener(this, 20));

            // Modes 22 to 26, skipping 21, which single digit holds; 25 and 26 are the close forms
            // of 23 and 24.
            digitBasedButton.setOnClickListener(new GameSelectListener(this, 22));
            oddEvenButton.setOnClickListener(new GameSelectListener(this, 23));
            twoDigitPanaButton.setOnClickListener(new GameSelectListener(this, 24));
            closeOddEvenButton.setOnClickListener(new GameSelectListener(this, 25));
            closeTwoDigitPanaButton.setOnClickListener(new GameSelectListener(this, 26));

            // Modes 27 to 29, the highest GameSelectListener modes used here.
            halfSangamAButton.setOnClickListener(new GameSelectListener(this, 27));
            halfSangamBButton.setOnClickListener(new GameSelectListener(this, 28));
            fullSangamButton.setOnClickListener(new GameSelectListener(this, 29));

        }
    }

    /**
     * Runs after onCreate and on each return, so the balance request is sent even offline, unlike
     * the status request; IndexedAction mode 21 takes the reply.
     */
    @Override
    public final void onResume() {
        super.onResume();
        JsonObject profileParams = ApiUtils.createParams("env_type", "Prod");
        profileParams.addProperty("app_key", PrefsUtil.prefs(GmesActivity.this).getString("appKey", ""));
        profileParams.addProperty("unique_token", PrefsUtil.prefs(GmesActivity.this).getString("uniqueToken", ""));
        String profileBody = profileParams.toString();
        String profileTimestamp = ApiUtils.timestamp(1000L);
        // The timestamp and signature are made fresh for this body, the same way as in onCreate.
        String profileSignature = RequestSigner.sign(profileTimestamp, profileBody);

        ApiClient.getInstance(this).service.getUserWalletBalance(profileTimestamp, profileSignature, profileParams).enqueue(new IndexedAction(21, this));
    }
}
