/*
 * Shows the user's king jackpot bid history in a list, fetched a page at a time. onCreate binds
 * the views and attaches a MultiTypeListAdapter over bidItems. When the device is online it calls
 * loadBidHistory, which sends a signed filter request with start and end taken from pageOffset and
 * pageSize. The loading dialog is passed to an ApiCallback. Four BidHistoryClickListener
 * instances, indexed 0 to 3, are attached whether or not the device is online.
 */
package com.mh777.mhapp.kingjackpot;

import android.view.WindowManager;
import api.ApiUtils;

import app.network.ApiCallback;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jackpot.handlers.BidHistoryClickListener;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import app.network2.ApiClient;

public class KingJackpotBidHistory extends BaseActivity {
    public final ArrayList bidItems = new ArrayList<>();
    public CardView backCard;
    public LinearLayout dateFilterLayout;
    public LinearLayout statusFilterLayout;
    public LinearLayout gameFilterLayout;
    public RecyclerView bidList;
    /**
     * This value is sent as start. For example, the first request goes out with start=0.
     */
    public int pageOffset = 0;
    /**
     * This is set once in the constructor and sent as end. With offset 0 the request therefore
     * carries start=0 and end=50.
     */
    public final int pageSize;
    public MultiTypeListAdapter bidAdapter;
    public TextView titleText;

    public KingJackpotBidHistory() {
        pageSize = 50;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.kingjack_bid_history);

        this.backCard = (CardView) findViewById(R.id.back_button);
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.bidList = (RecyclerView) findViewById(R.id.recycler_view);
        this.dateFilterLayout = (LinearLayout) findViewById(R.id.date_filter_layout);
        this.statusFilterLayout = (LinearLayout) findViewById(R.id.status_filter_layout);
        this.gameFilterLayout = (LinearLayout) findViewById(R.id.game_filter_layout);

        // The adapter shares bidItems by reference, so rows added to that list become the
        // adapter's data.
        this.bidAdapter = new MultiTypeListAdapter(this, this.bidItems);
        this.bidList.setLayoutManager(new LinearLayoutManager(this));
        this.bidList.setAdapter(this.bidAdapter);

        this.titleText.setSelected(true);

        // The online check relies on the static application context, so it has to be set before
        // isOnline is called.
        AppState.appContext = getApplicationContext();
        if (AppState.INSTANCE.isOnline()) {
            loadBidHistory();
        }

        // The listeners are attached even when offline, so the back control and the filters still
        // respond.
        this.dateFilterLayout.setOnClickListener(new BidHistoryClickListener(this, 0));
        this.backCard.setOnClickListener(new BidHistoryClickListener(this, 1));
        this.gameFilterLayout.setOnClickListener(new BidHistoryClickListener(this, 2));
        this.statusFilterLayout.setOnClickListener(new BidHistoryClickListener(this, 3));
    }

    public final void loadBidHistory() {
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(this);

        JsonObject params = ApiUtils.createParams("env_type", "Prod");
        params.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        params.addProperty("start", this.pageOffset);
        params.addProperty("end", this.pageSize);
        // Both paging values are logged at error level on every request.
        Log.e("kingjackpotbidhistory ", "start=" + this.pageOffset + ", end=" + this.pageSize);
        String body = params.toString();
        String nonce = ApiUtils.getNonce(1000L);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this)
                .service.filterGalidisswarBidHistory(nonce, signature, params)
                .enqueue(new ApiCallback(this,
                        15, loader));
    }
}
