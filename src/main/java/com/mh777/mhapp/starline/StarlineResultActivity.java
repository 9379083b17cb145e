/*
 * Shows Starline results for a chosen day next to the stored wallet amount. onCreate writes
 * today's date into the date view as day/month/year and attaches the list to a BidListAdapter2. It
 * registers this activity as the click handler for the date view and its container, and a
 * ResultSearchWatcher is notified whenever the date text changes. loadResults, called from
 * onStart, converts the displayed date to day-month-year and sends it as app_date in a signed
 * request handled by a ApiCallback.
 */
package com.mh777.mhapp.starline;

import api.ApiUtils;

import app.network.HistoryCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network.ApiCallback;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.ResultSearchWatcher;
import com.mh777.mhapp.mainproject.BidListAdapter2;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.network2.ApiClient;

import retrofit2.Call;

import starline.ui.TopBarClickListener;

public class StarlineResultActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleTextView ,dateView,walletAmountView;
    public CardView filterCard;
    public RecyclerView resultList;
    public LinearLayout dateLayout;
    public final ArrayList resultItems = new ArrayList<>();
    public BidListAdapter2 resultAdapter;

    /**
     * The two formats keep the same field order and differ only in the separator. A date parsed
     * from the displayed text is written back out with dashes instead of slashes for the request.
     */
    public final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starline_result);

        titleTextView = findViewById(R.id.tvToolbarTitle);
        filterCard = findViewById(R.id.cardTopBar);
        resultList = findViewById(R.id.rvCommonList);
        dateView = findViewById(R.id.tvDate);
        dateLayout = findViewById(R.id.llSelectDate);
        walletAmountView = findViewById(R.id.tvWalletAmount);

        Date date = Calendar.getInstance().getTime();
        String curretDate = inputDateFormat.format(date);
        dateView.setText(curretDate);

        // The wallet text is read from preferences once, here, and falls back to the empty default
        // if no amount has been stored.
        walletAmountView.setText(getSharedPreferences("MH777APP", MODE_PRIVATE).getString("wallet_amt", ""));


        titleTextView.setSelected(true);
        filterCard.setOnClickListener(new TopBarClickListener(this,0));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        resultAdapter = new BidListAdapter2(this, resultItems, "starline",0);
        resultList.setAdapter(resultAdapter);


        dateView.setOnClickListener(this);
        dateLayout.setOnClickListener(this);

        // The watcher is attached after today's date has been written, so that initial write does
        // not notify it.
        dateView.addTextChangedListener(new ResultSearchWatcher(this,4));

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refetches results every time the screen becomes
        // visible again, using whatever date the view currently shows.
        loadResults(dateView.getText().toString());

    }

    public final void loadResults(String date) {
        String toSend = "";
        // If the text does not match dd/MM/yyyy, the exception is only printed. The request is
        // still sent, with toSend left at its initial value.
        try {
            Date dd = inputDateFormat.parse(date);
            toSend = outputDateFormat.format(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ResultHandler handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        JsonObject params = ApiUtils.newParams("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        params.addProperty("app_date", toSend);

        String body = params.toString();
        String timestamp = ApiUtils.currentTime(1000L);
        String signature = RequestSigner.sign(timestamp, body);

        Call callg = ApiClient.getInstance(this).service.getStarlineResultData(timestamp, signature, params);
        callg.enqueue(new ApiCallback(this, 21, handler));
    }

    @Override
    public void onClick(View v) {

        if (v == dateView || v == dateLayout) {
            // The HistoryCallback is built with this activity and the date view and is not kept,
            // so any effect it has comes from its constructor.
            HistoryCallback datePickerPopUp = new HistoryCallback(this, (TextView)findViewById(R.id.tvDate));
        }
    }

}
