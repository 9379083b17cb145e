/*
 * Shows the jackpot game passed in the launching intent and connects its four option images.
 * onCreate reads the JackpotData extra and sets the title from it. It then sends two signed
 * requests to WalletBalanceCallback: type 0 asks for the user's wallet balance, and type 1 checks
 * the game's status using the game's starline_id. Both requests are sent whatever the
 * connectivity, but the option click listeners are attached only when the device is online.
 */
package com.mh777.mhapp.kingjackpot;

import android.view.WindowManager;
import api.ApiUtils;

import app.jackpot.handlers.JackpotData;
import app.jackpot.handlers.JackpotGameClickListener;
import app.jackpot.handlers.WalletBalanceCallback;
import app.network.PrefsUtil;

import com.google.gson.JsonObject;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import app.network2.ApiClient;

public class JackpotDataScreen extends BaseActivity {
    public ImageView backButton;
    public TextView titleText;
    public TextView walletText;
    public ImageView firstOptionView;
    public ImageView secondOptionView;
    public ImageView thirdOptionView;
    public ImageView fourthOptionView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag is passed as both flags and mask, so only that one window flag is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.king_jackpot_data_entery);

        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.walletText = (TextView) findViewById(R.id.wallet_text);
        this.firstOptionView = (ImageView) findViewById(R.id.first_option_view);
        this.secondOptionView = (ImageView) findViewById(R.id.second_option_view);
        this.thirdOptionView = (ImageView) findViewById(R.id.third_option_view);
        this.fourthOptionView = (ImageView) findViewById(R.id.fourth_option_view);

        Intent intent = getIntent();
        // The extra must be present. Without it this returns null, and reading name on the next
        // line throws a NullPointerException.
        JackpotData selectedJackpot = (JackpotData) intent.getSerializableExtra("kingjackpotobject");

        this.titleText.setText(selectedJackpot.name);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        // The key and token are read with an empty-string default through getPrefs.
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String body = params.toString();
        String nonce = ApiUtils.getNonce(1000L);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this)
                .service.getUserWalletBalance(nonce, signature, params)
                .enqueue(new WalletBalanceCallback(this, 0));

        JsonObject params2 = new JsonObject();
        params2.addProperty("env_type", "Prod");
        // game_id is added before the body is serialized, so the signature covers it.
        params2.addProperty("game_id", selectedJackpot.starline_id);
        params2.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params2.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String body2 = params2.toString();
        String nonce2 = ApiUtils.getNonce(1000L);
        String signature2 = RequestSigner.sign(nonce2, body2);
        ApiClient.getInstance(this)
                .service.checkGalidisswarGameStatus(nonce2, signature2, params2)
                .enqueue(new WalletBalanceCallback(this, 1));

        // The static context is set just before the online check. The two requests above do not
        // depend on this check.
        AppState.appContext = getApplicationContext();
        if (AppState.INSTANCE.isOnline()) {
            // Each listener receives the selected game and an index from 0 to 3, one per option
            // image. When offline no listener is attached, so tapping an option does nothing.
            this.firstOptionView.setOnClickListener(new JackpotGameClickListener(this, selectedJackpot, 0));
            this.secondOptionView.setOnClickListener(new JackpotGameClickListener(this, selectedJackpot, 1));
            this.thirdOptionView.setOnClickListener(new JackpotGameClickListener(this, selectedJackpot, 2));
            this.fourthOptionView.setOnClickListener(new JackpotGameClickListener(this, selectedJackpot, 3));
        }

        // The back listener is attached on both paths, so leaving the screen works even when
        // offline.
        this.backButton.setOnClickListener(new ScreenClickListener(20, this));
    }
}
