/*
 * Shows the screen for one Starline game. It reads the StarLineGame passed in the intent and
 * titles the toolbar with its name. When online, it fires two signed requests: one for that game's
 * data, keyed by its gameId, and one for the user's data. Both are answered by
 * StarlineDataCallback with a different int. Eight option icons each get a
 * StarlineGameClickListener carrying the same game object and an index from 0 to 7. The top card
 * gets a TopBarClickListener whether or not the device is online.
 */
package com.mh777.mhapp.starline;

import api.ApiUtils;

import app.network.PrefsUtil;

import com.google.gson.JsonObject;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import app.network2.ApiClient;

import retrofit2.Call;

import starline.ui.StarLineGame;
import starline.ui.StarlineDataCallback;
import starline.ui.StarlineGameClickListener;
import starline.ui.TopBarClickListener;

public class StarlineDataScreen extends BaseActivity{

    public CardView detailCard;
    public TextView nameLabel,amountLabel;
    public ImageView optionIconFirst,optionIconSecond,optionIconThird,optionIconFourth,optionIconFifth,optionIconSixth,optionIconSeventh,optionIconEighth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_starline_data_screen);

        detailCard = findViewById(R.id.cardTopBar);
        nameLabel= findViewById(R.id.tvToolbarTitle);
        amountLabel= findViewById(R.id.tvWalletAmount);
        optionIconFirst = findViewById(R.id.ivDoublePanna);
        optionIconSecond = findViewById(R.id.ivSinglePanna);
        optionIconThird = findViewById(R.id.ivHalfSangam);
        optionIconFourth = findViewById(R.id.ivTripplePanna);
        optionIconFifth = findViewById(R.id.ivHalfSangamB);
        optionIconSixth = findViewById(R.id.ivfullSangam);
        optionIconSeventh = findViewById(R.id.ivSpMotor);
        optionIconEighth= findViewById(R.id.ivDpMotor);


        Intent miantent=getIntent();
        // The intent must carry a StarLineGame under this key, because its gameName and gameId are
        // read below.
        StarLineGame lineObject = (StarLineGame) miantent.getSerializableExtra("stralineobject");

            // The title is the game name, followed by a space and the localized result string.
            nameLabel.setText(lineObject.gameName.toString()+" "+getString(R.string.result_txt));


        AppState.appContext = getApplicationContext();
        // When offline, everything in this block is skipped: both requests and all eight icon
        // listeners. Only the top card stays clickable.
        if (AppState.INSTANCE.isOnline()) {

            JsonObject params = ApiUtils.newParams("env_type", "Prod");
            params.addProperty("game_id", lineObject.gameId);
            params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
            params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
            // Each request signs its own serialized body with its own timestamp, so the two
            // signatures are independent. The game_id field is covered only by this first
            // signature.
            String body = params.toString();
            String timestamp = ApiUtils.currentTime(1000L);
            String signature = RequestSigner.sign(timestamp, body);
            Call callg = ApiClient.getInstance(this).service.checkStarlineGameStatus(timestamp, signature, params);
            // The two calls share StarlineDataCallback and differ only in the int passed: 1 here,
            // and 0 for the user-data call below.
            callg.enqueue(new StarlineDataCallback(this, 1));


            JsonObject params1 = new JsonObject();
            params1.addProperty("env_type", "Prod");
            params1.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
            params1.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));

            String body1 = params1.toString();
            String timestamp1 = ApiUtils.currentTime(1000L);
            String signature1 = RequestSigner.sign(timestamp1, body1);
            Call callg1 = ApiClient.getInstance(StarlineDataScreen.this).service.getUserWalletBalance(timestamp1, signature1, params1);
            callg1.enqueue(new StarlineDataCallback(this, 0));

            // The indexes 0 to 7 follow the order in which the icons were looked up, so reordering
            // these lines changes which index each icon passes.
            optionIconFirst.setOnClickListener(new StarlineGameClickListener(this,lineObject,0));
            optionIconSecond.setOnClickListener(new StarlineGameClickListener(this,lineObject,1));
            optionIconThird.setOnClickListener(new StarlineGameClickListener(this,lineObject,2));
            optionIconFourth.setOnClickListener(new StarlineGameClickListener(this,lineObject,3));
            optionIconFifth.setOnClickListener(new StarlineGameClickListener(this,lineObject,4));
            optionIconSixth.setOnClickListener(new StarlineGameClickListener(this,lineObject,5));
            optionIconSeventh.setOnClickListener(new StarlineGameClickListener(this,lineObject,6));
            optionIconEighth.setOnClickListener(new StarlineGameClickListener(this,lineObject,7));

        }
        detailCard.setOnClickListener(new TopBarClickListener(this, 1));

    }
}
