/*
 * Lists king jackpot games in a two-column grid and offers history, wallet, swipe-refresh and
 * notification controls. onCreate binds the views and sets up a MultiTypeListAdapter over
 * gameItems. It then calls loadGames and sends a second signed request for game rates, handled by
 * PassbookCallback, with each request getting its own loading dialog. The notification switch is
 * set from the stored jackpot_notification value before its listener is attached. onPause cancels
 * pendingCall if that call has been executed.
 */
package com.mh777.mhapp.kingjackpot;

import android.view.WindowManager;
import api.ApiUtils;

import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jackpot.handlers.JackpotActivityClickListener;
import app.jackpot.handlers.NotificationToggleListener;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import app.network2.ApiClient;

import app.network.PayoutCallback;

import retrofit2.Call;

public class KingJackpotActivity extends BaseActivity {
    /**
     * onPause cancels this call; a null value is skipped.
     */
    public Call pendingCall;
    public MultiTypeListAdapter gameAdapter;
    public RecyclerView gameList;
    public LinearLayout historyButton;
    public Switch notificationSwitch;
    public SwipeRefreshLayout refreshLayout;
    public TextView balanceText;
    public CardView walletCard;
    /**
     * This list is passed to the adapter by reference, so adding items here and notifying the
     * adapter updates the grid.
     */
    public final ArrayList gameItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.kingjackpot_game_list);


        this.gameList = (RecyclerView) findViewById(R.id.game_list);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        this.historyButton = (LinearLayout) findViewById(R.id.history_button);
        this.balanceText = (TextView) findViewById(R.id.balance_text);
        this.walletCard = (CardView) findViewById(R.id.back_button);
        this.notificationSwitch = (Switch) findViewById(R.id.notification_switch);

        this.gameList.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList list = this.gameItems;
        // The adapter is built with mode 4, and then its inflater, items and context are assigned
        // directly. They have to be assigned before setAdapter so the adapter can bind rows.
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(4);
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = list;
        adapter.context = this;
        this.gameAdapter = adapter;
        this.gameList.setAdapter(adapter);

        // loadGames uses refreshLayout, so it must run after the views are bound.
        loadGames();

        // This loader belongs to the rates request. loadGames creates a separate one of its own.
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(this);

        JsonObject params = ApiUtils.createParams("env_type", "Prod");
        params.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        String body = params.toString();
        String nonce = ApiUtils.getNonce(1000L);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this)
                .service.getGalidisswarGameRates(nonce, signature, params)
                .enqueue(new PassbookCallback(
                        this, loader, 15, false));

        this.historyButton.setOnClickListener(new JackpotActivityClickListener(this, 0));
        this.refreshLayout.setOnRefreshListener(new PayoutCallback(13,this));
        this.walletCard.setOnClickListener(new JackpotActivityClickListener(this, 1));

        // Only stored values 0 and 1 change the switch; any other value leaves the switch in its
        // layout default. Setting the state before the listener is attached keeps this initial
        // setup from firing the toggle handler.
        if (getSharedPreferences("MH777APP", 0).getInt("jackpot_notification", 0) == 0) {
            this.notificationSwitch.setChecked(false);
        } else if (getSharedPreferences("MH777APP", 0).getInt("jackpot_notification", 0) == 1) {
            this.notificationSwitch.setChecked(true);
        }

        this.notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this, 0));
    }

     public final void loadGames() {
        ResultHandler loader = new ResultHandler(9);
         // The swipe indicator is stopped as soon as a load begins, and the loading dialog is
         // shown in its place.
         this.refreshLayout.setRefreshing(false);
        loader.showLoadingDialog(this);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String body = params.toString();
        String nonce = ApiUtils.getNonce(1000L);
        String signature = RequestSigner.sign(nonce, body);
        // ResultHandler serves as the callback here and is also given the loader it is meant to
        // manage.
        ApiClient.getInstance(this)
                .service.getGalidisswarGame(nonce, signature, params)
                .enqueue(new ResultHandler(
                        this, loader, 15, false));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isExecuted becomes true once the call has been enqueued. Calls that were never started
        // are left alone.
        if (this.pendingCall != null && this.pendingCall.isExecuted()) {
            this.pendingCall.cancel();
        }
    }
}
