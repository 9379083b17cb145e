package com.mh777.mhapp.mainproject;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.network.ApiCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import com.google.gson.JsonObject;
import api.ApiUtils;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;
import app.network2.ApiClient;
import app.network.IndexedAction;
import chart.ChartItem;

/**
 * Game menu for the market passed in "mDatagm"; each image is wired to a listener mode that picks
 * the game type.
 */
public class GmesActivity extends BaseActivity {
    public ImageView button1, button2, button3, button4, button5, button6, button7, button8,
            button9, button10, button11, button12, button13, button14, button15, button16,
            button17, button18, button19, button20, button21, button22, button23, button24,
            button25, button26, button27, button28, button29, button30, button31, button32,
            button33, button34, button35, button36;
    public ImageView backButton;
    public TextView titleText, walletText;
    public ScrollView scrollView1, scrollView2;
    public String placeholder = "";
    public ChartItem gameData;
    /** The backend's game_status: "1" open session running, "2" only the close session left. */
    public String gameStatus = "";

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        getWindow().setFlags(1024, 1024);
        setContentView(2131558441);
        Intent i = getIntent();
        // A missing extra leaves gameData null and the next uses of title and gameId throw.
        gameData = (ChartItem) i.getSerializableExtra("mDatagm");
        backButton = findViewById(2131361892);
        titleText = findViewById(2131362164);
        walletText = findViewById(2131362688);
        scrollView1 = findViewById(2131362264);
        scrollView2 = findViewById(2131362250);
        titleText.setSelected(true);
        titleText.setText(gameData.gameName);
        String wallet = PrefsUtil.prefs(GmesActivity.this).getString("wallet_amt", "");
        walletText.setText(wallet);
        // Mode 10 is the back action; modes 0 to 9 and 11 to 29 select games.
        backButton.setOnClickListener(new GameSelectListener(this, 10));
        button1 = (ImageView) findViewById(2131362528);
        button2 = (ImageView) findViewById(2131362530);
        button3 = (ImageView) findViewById(2131362207);
        button4 = (ImageView) findViewById(2131362208);
        button5 = (ImageView) findViewById(2131362532);
        button6 = (ImageView) findViewById(2131362534);
        button7 = (ImageView) findViewById(2131362046);
        button8 = (ImageView) findViewById(2131362048);
        button9 = (ImageView) findViewById(2131362676);
        button10 = (ImageView) findViewById(2131362434);
        button11 = (ImageView) findViewById(2131362479);
        button12 = (ImageView) findViewById(2131362546);
        button13 = (ImageView) findViewById(2131361975);
        button14 = (ImageView) findViewById(2131362552);
        button15 = (ImageView) findViewById(2131362051);
        button16 = (ImageView) findViewById(2131362157);
        button17 = (ImageView) findViewById(2131362033);
        button18 = (ImageView) findViewById(2131362391);
        button19 = (ImageView) findViewById(2131362690);
        button20 = (ImageView) findViewById(2131362161);
        button21 = (ImageView) findViewById(2131362162);
        button22 = (ImageView) findViewById(2131362143);
        button23 = (ImageView) findViewById(2131362529);
        button24 = (ImageView) findViewById(2131362531);
        button25 = (ImageView) findViewById(2131362533);
        button26 = (ImageView) findViewById(2131362535);
        button27 = (ImageView) findViewById(2131362047);
        button28 = (ImageView) findViewById(2131362049);
        button29 = (ImageView) findViewById(2131362677);
        button30 = (ImageView) findViewById(2131362435);
        button31 = (ImageView) findViewById(2131362547);
        button32 = (ImageView) findViewById(2131361976);
        button33 = (ImageView) findViewById(2131362553);
        button34 = (ImageView) findViewById(2131362052);
        button35 = (ImageView) findViewById(2131362392);
        button36 = (ImageView) findViewById(2131362691);


        AppState.appContext = getApplicationContext();
        // Listeners other than back are attached only when the state is ready, so otherwise the
        // buttons do nothing.
        if (AppState.INSTANCE.isOnline()) {
            ResultHandler handler = new ResultHandler(9);


            handler.showLoadingDialog(this);

            JsonObject params = ApiUtils.createParams("env_type", "Prod");
            params.addProperty("app_key", PrefsUtil.prefs(GmesActivity.this).getString("appKey", ""));
            params.addProperty("unique_token", PrefsUtil.prefs(GmesActivity.this).getString("uniqueToken", ""));
            params.addProperty("game_id", gameData.gameId);
            String bodyString = params.toString();
            String timestamp = ApiUtils.timestamp(1000L);
            String signature = RequestSigner.sign(timestamp, bodyString);

            ApiClient.getInstance(this).service.checkGameStatus(timestamp, signature, params).enqueue(new ApiCallback(this, 8, handler));
            // Mode 21 sits apart from the ordered sequence below; the numbers, not button order,
            // decide the action.
            button1.setOnClickListener(new GameSelectListener(this, 21));

            // This group uses a different listener type with its own modes 0 to 6.
            button2.setOnClickListener(new DigitGameClickListener(this, 0));
            button23.setOnClickListener(new DigitGameClickListener(this, 1));
            button24.setOnClickListener(new DigitGameClickListener(this, 2));
            button3.setOnClickListener(new DigitGameClickListener(this, 3));
            button4.setOnClickListener(new DigitGameClickListener(this, 4));
            button5.setOnClickListener(new DigitGameClickListener(this, 5));
            button6.setOnClickListener(new DigitGameClickListener(this, 6));

            button7.setOnClickListener(new GameSelectListener(this, 0));
            button8.setOnClickListener(new GameSelectListener(this, 1));
            button9.setOnClickListener(new GameSelectListener(this, 2));
            button10.setOnClickListener(new GameSelectListener(this, 3));
            button25.setOnClickListener(new GameSelectListener(this, 4));
            button26.setOnClickListener(new GameSelectListener(this, 5));
            button27.setOnClickListener(new GameSelectListener(this, 6));
            button28.setOnClickListener(new GameSelectListener(this, 7));
            button29.setOnClickListener(new GameSelectListener(this, 8));
            button30.setOnClickListener(new GameSelectListener(this, 9));

            button11.setOnClickListener(new GameSelectListener(this, 11));
            button12.setOnClickListener(new GameSelectListener(this, 12));
            button13.setOnClickListener(new GameSelectListener(this, 13));
            button14.setOnClickListener(new GameSelectListener(this, 14));
            button15.setOnClickListener(new GameSelectListener(this, 15));

            button31.setOnClickListener(new GameSelectListener(this, 16));
            button32.setOnClickListener(new GameSelectListener(this, 17));
            button33.setOnClickListener(new GameSelectListener(this, 18));
            button34.setOnClickListener(new GameSelectListener(this, 19));
            button16.setOnClickListener(new GameSelectListener(this, 20));

            button17.setOnClickListener(new GameSelectListener(this, 22));
            button18.setOnClickListener(new GameSelectListener(this, 23));
            button19.setOnClickListener(new GameSelectListener(this, 24));
            button35.setOnClickListener(new GameSelectListener(this, 25));
            button36.setOnClickListener(new GameSelectListener(this, 26));

            button20.setOnClickListener(new GameSelectListener(this, 27));
            button21.setOnClickListener(new GameSelectListener(this, 28));
            button22.setOnClickListener(new GameSelectListener(this, 29));

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        JsonObject profileParams = ApiUtils.createParams("env_type", "Prod");
        profileParams.addProperty("app_key", PrefsUtil.prefs(GmesActivity.this).getString("appKey", ""));
        profileParams.addProperty("unique_token", PrefsUtil.prefs(GmesActivity.this).getString("uniqueToken", ""));
        String profileBody = profileParams.toString();
        String profileTimestamp = ApiUtils.timestamp(1000L);
        String profileSignature = RequestSigner.sign(profileTimestamp, profileBody);

        ApiClient.getInstance(this).service.getUserWalletBalance(profileTimestamp, profileSignature, profileParams).enqueue(new IndexedAction(21, this));
    }
}
