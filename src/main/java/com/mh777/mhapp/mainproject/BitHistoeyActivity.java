/*
 * Shows the user's bid history as a paged list. onCreate wires the views, gives a
 * MultiTypeListAdapter the same items list and fetches the first page when online. loadBidHistory
 * is the one request path: it sends the current start offset, the fixed page size and the date
 * range, signed over the serialized body. HistoryClickListener moves start by one page and calls
 * loadBidHistory. filterByDate, the DateFilter callback, stores a new range and restarts at offset
 * zero.
 */
package com.mh777.mhapp.mainproject;

import android.os.Bundle;

import android.view.WindowManager;
import binding.DepositHistoryBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ResultHandler;
import com.google.gson.JsonObject;
import api.ApiUtils;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.AppState;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;
import app.network2.ApiClient;

import java.util.ArrayList;

public class BitHistoeyActivity extends BaseActivity implements DepositHistoryBinding.DateFilter {
    public CardView backCard;
    public LinearLayout filterLayout;
    public LinearLayout prevLayout;
    public LinearLayout nextLayout;
    public RecyclerView bidList;
    /**
     * Assigned to the adapter's items field, so the activity and the adapter refer to one list
     * object.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Page size, sent as "end" with the same value on every page while start carries the offset;
     * e.g. the third page sends start 100, end 50.
     */
    public final int limit = 50;
    public int start = 0;
    /** The date range the list is narrowed to ("dd/MM/yyyy"; empty for no bound). */
    public String fromDate = "", toDate = "";
    public MultiTypeListAdapter adapter;
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // The fullscreen window flag hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bid_history);
        backCard = findViewById(R.id.back_card);
        bidList = findViewById(R.id.history_list);
        filterLayout = findViewById(R.id.filter_layout);
        prevLayout = findViewById(R.id.previous_page);
        nextLayout = findViewById(R.id.next_page);

        ArrayList dataList = items;
        MultiTypeListAdapter listAdapter = new MultiTypeListAdapter(0);
        listAdapter.inflater = LayoutInflater.from(this);
        listAdapter.items = dataList;
        listAdapter.context = this;

        adapter = listAdapter;
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(adapter);
        AppState.appContext = getApplicationContext();
        // With no connection no request is made here, and the list stays empty until a page button
        // or the filter triggers a load.
        if (AppState.INSTANCE.isOnline()) {
            loadBidHistory();
        }
        filterLayout.setOnClickListener(new HistoryClickListener(this, 0));
        backCard.setOnClickListener(new HistoryClickListener(this, 1));
        nextLayout.setOnClickListener(new HistoryClickListener(this, 2));
        prevLayout.setOnClickListener(new HistoryClickListener(this, 3));
    }
    public final void loadBidHistory() {
        ResultHandler handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        JsonObject staticParams = ApiUtils.createParams("env_type", "Prod");
        staticParams.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        staticParams.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        staticParams.addProperty("start", start);
        staticParams.addProperty("end", limit);
        staticParams.addProperty("bid_from_date", fromDate);
        staticParams.addProperty("bid_to_date", toDate);
        Log.e("Bid History : ", "start=" + start + ", end=" + limit);
        // The signature covers this exact string, so a property added to staticParams after this
        // line would not be covered by it.
        String bodyString = staticParams.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, bodyString);

        // The timestamp passed here is the same one the signature was computed with.
        ApiClient.getInstance(this).service.filterBidHistory(timestamp, signature, staticParams).enqueue(new ResultHandler(this, handler, 8,false));
    }

    /**
     * Resetting start matters: an offset kept from an earlier range could skip past the narrowed
     * results.
     */
    @Override
    public void filterByDate(String from, String to) {
        fromDate = from;
        toDate = to;
        start = 0;
        loadBidHistory();
    }
}
