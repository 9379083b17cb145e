/*
 * Shows a paged StarBit history list on a full-screen screen. onCreate binds the top bar, the list
 * and three option rows, and attaches a vertical RecyclerView backed by a MultiTypeListAdapter
 * built over historyItems. It requests the first page only when AppState reports the device
 * online. loadHistory shows a loading dialog, builds signed parameters from the stored credentials
 * and the paging fields, and enqueues the call with a HistoryCallback that receives the same
 * handler. Each clickable view gets a StarBitHistoryClickListener bound to this activity with its
 * own index.
 */
package com.mh777.mhapp.starline;

import app.network.HistoryCallback;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import api.ApiUtils;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import app.network2.ApiClient;

import retrofit2.Call;

import starline.ui.StarBitHistoryClickListener;

public class StarBitHistoryActivity extends BaseActivity{

    public CardView historyCard;
    public TextView titleText;
    public RecyclerView historyList;
    public LinearLayout firstOptionLayout,thirdOptionLayout,fourthOptionLayout;

    public MultiTypeListAdapter historyAdapter;
    public final ArrayList historyItems = new ArrayList();


    /**
     * pageIndex and pageSize are sent as start and end. With the initial values, the request
     * carries start 0 and end 50.
     */
    public int pageIndex = 0;
    public final int pageSize = 50;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starbit_history);

        historyCard = findViewById(R.id.cardTopBar);
        titleText = findViewById(R.id.tvToolbarTitle);
        historyList = findViewById(R.id.rvCommonList);

        firstOptionLayout = findViewById(R.id.llAddWithdraw);
        fourthOptionLayout = findViewById(R.id.llTransactionsHistory);
        thirdOptionLayout = findViewById(R.id.llRefer_starline);

        historyAdapter = new MultiTypeListAdapter(this,historyItems);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);

        // A TextView must be selected before it can scroll as a marquee, when its layout asks for
        // marquee ellipsizing.
        titleText.setSelected(true);



        // The application context is stored on AppState just before the connectivity check, so it
        // is set whenever isOnline runs here. When offline, no request is made, but the click
        // listeners below are still attached.
        AppState.appContext = getApplicationContext();
        if (AppState.INSTANCE.isOnline()) {
            loadHistory();
        }

        historyCard.setOnClickListener(new StarBitHistoryClickListener(this,1));
        firstOptionLayout.setOnClickListener(new StarBitHistoryClickListener(this,0));
        thirdOptionLayout.setOnClickListener(new StarBitHistoryClickListener(this,2));
        fourthOptionLayout.setOnClickListener(new StarBitHistoryClickListener(this,3));

    }


    public final void loadHistory(){
        ResultHandler handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        JsonObject params = ApiUtils.newParams("env_type", "Prod");
        params.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));
        params.addProperty("start",  pageIndex);
        params.addProperty("end",  pageSize);
        // The body is taken only after every parameter has been added, so the signature covers the
        // full set. A field put after this line would not be covered by the signature.
        String body = params.toString();
        String timestamp = ApiUtils.currentTime(1000L);
        String signature = RequestSigner.sign(timestamp, body);
        Call callg = ApiClient.getInstance(this).service.filterStarlineBidHistory(timestamp, signature, params);
        callg.enqueue(new HistoryCallback(this, handler, 21, false));
    }
}
