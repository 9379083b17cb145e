/*
 * Shows market results for one day together with the wallet balance. The date text starts at today
 * and is the single source of the selected day. onStart loads results for whatever it holds and
 * refreshes the balance, and a ResultSearchWatcher on it reloads each time its text changes.
 * loadResultsForDate converts the shown day to the dash format and posts a signed request whose
 * reply goes to a PassbookCallback.
 */
package com.mh777.mhapp.mainproject;

import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HistoryCallback;
import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import com.google.gson.JsonObject;
import api.ApiUtils;
import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;
import app.network2.ApiClient;
import app.network.IndexedAction;

import com.mh777.mhapp.utils.ScreenClickListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GameResultActivity extends BaseActivity implements View.OnClickListener {

    public CardView dateCard;
    public RecyclerView resultList;
    public final ArrayList resultItems = new ArrayList();
    public TextView titleText, dateText, walletText;
    public BidListAdapter2 adapter;
    public LinearLayout dateLayout;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_result);
        titleText = findViewById(R.id.screen_title);
        dateCard = findViewById(R.id.back_card);
        resultList = findViewById(R.id.history_list);
        dateText = findViewById(R.id.result_date_text);
        dateLayout = findViewById(R.id.result_date_layout);
        walletText = findViewById(R.id.wallet_balance);

        Date today = Calendar.getInstance().getTime();
        String todayFormat = inputDateFormat.format(today);
        // Set before the watcher is attached, so this first text does not trigger a load; onStart
        // performs the first one.
        dateText.setText(todayFormat);
        // Shows the value stored under wallet_amt, or nothing if none has been stored.
        String wallet = getSharedPreferences("MH777APP", 0).getString("wallet_amt", "");
        walletText.setText(wallet);

        // The selected state is what lets a marquee ellipsize scroll.
        titleText.setSelected(true);
        dateCard.setOnClickListener(new ScreenClickListener(2, this));


        RecyclerView.LayoutManager linearManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(linearManager);

        BidListAdapter2 detailAdapter = new BidListAdapter2(this, resultItems, "market", 0);
        adapter = detailAdapter;
        resultList.setAdapter(detailAdapter);
        dateText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);


        // Mode 0 makes the watcher cast its target to GameResultActivity and reload from dateText
        // in afterTextChanged.
        TextWatcher watcher = new ResultSearchWatcher(this, 0);
        dateText.addTextChangedListener(watcher);

    }

    /**
     * Field initializers run before onCreate, so both formats exist by the first load. Neither
     * sets a Locale, so the default locale applies; parsing with slashes and formatting with
     * dashes keeps day, month and year in the same order.
     */
    public final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy");


    /**
     * Expects dd/MM/yyyy text, the format the date field is filled with; the request carries the
     * same day in dd-MM-yyyy.
     */
    public final void loadResultsForDate(String dateStr) {
        String appDate = "";
        try {
            Date date = inputDateFormat.parse(dateStr);
            appDate = outputDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The handler shows the loading dialog and is handed to the PassbookCallback along with
        // this activity.
        ResultHandler handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        JsonObject staticParams = ApiUtils.createParams("env_type", "Prod");
        staticParams.addProperty("app_key", PrefsUtil.prefs(GameResultActivity.this).getString("appKey", ""));
        staticParams.addProperty("unique_token", PrefsUtil.prefs(GameResultActivity.this).getString("uniqueToken", ""));
        staticParams.addProperty("app_date", appDate);
        Log.e("getResults", appDate);
        String bodyString = staticParams.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, bodyString);

        ApiClient.getInstance(this).service.getResultDate(timestamp, signature, staticParams).enqueue(new PassbookCallback(this, handler, 8,false));
    }

    /**
     * Runs on every return to the screen, not only after creation, so results and balance are
     * requested each time.
     */
    @Override
    public final void onStart() {
        super.onStart();
        loadResultsForDate(dateText.getText().toString());

        JsonObject profileParams = new JsonObject();
        profileParams.addProperty("env_type", "Prod");
        profileParams.addProperty("app_key", PrefsUtil.prefs(GameResultActivity.this).getString("appKey", ""));
        profileParams.addProperty("unique_token", PrefsUtil.prefs(GameResultActivity.this).getString("uniqueToken", ""));
        String bodyString = profileParams.toString();
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, bodyString);

        // IndexedAction mode 20 receives the balance reply for this screen; GmesActivity uses mode
        // 21 for the same call.
        ApiClient.getInstance(this).service.getUserWalletBalance(timestamp, signature, profileParams).enqueue(new IndexedAction(20, this));
    }

    @Override
    public void onClick(View v) {
        // The date text and its surrounding layout share one handler; both pass the
        // result_date_text view to a new HistoryCallback.
        if (v == dateText || v == dateLayout) {
            new HistoryCallback(this, (TextView) findViewById(R.id.result_date_text));
        }
    }
}
