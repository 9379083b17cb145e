/*
 * Shows king jackpot results for a chosen date in a RecyclerView. The date text starts at today's
 * date in dd/MM/yyyy. onStart loads results for whatever date the text holds, and a
 * ResultSearchWatcher on the same view reacts to later edits. loadResultsForDate converts the
 * displayed date to dd-MM-yyyy and sends it as app_date in a signed request. A HistoryCallback
 * receives the loading dialog along with that request.
 */
package com.mh777.mhapp.kingjackpot;

import android.view.WindowManager;
import api.ApiUtils;

import app.network.HistoryCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.BidListAdapter2;
import com.mh777.mhapp.mainproject.ResultSearchWatcher;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.network2.ApiClient;

public class KingJackporResultActivity extends BaseActivity implements View.OnClickListener {
    public CardView backCard;
    public BidListAdapter2 resultAdapter;
    public TextView dateText;
    public LinearLayout dateLayout;
    /**
     * The adapter receives this same list instance, so filling it changes what the list shows.
     */
    public final ArrayList resultItems = new ArrayList<>();
    /**
     * sdf is the display format and sdf2 is the request format. Converting from one to the other
     * only changes the separators from slashes to dashes.
     */
    public final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    public RecyclerView resultList;
    public TextView titleText;
    public TextView walletText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.king_jackpot_result);


        this.titleText = (TextView) findViewById(R.id.title_text);
        this.backCard = (CardView) findViewById(R.id.back_button);
        this.resultList = (RecyclerView) findViewById(R.id.recycler_view);
        this.dateText = (TextView) findViewById(R.id.date_text);
        this.dateLayout = (LinearLayout) findViewById(R.id.date_layout);
        this.walletText = (TextView) findViewById(R.id.wallet_text);

        Date date = Calendar.getInstance().getTime();
        String date2 = this.sdf.format(date);
        this.dateText.setText(date2);


        // The wallet value comes from the stored wallet_amt with an empty default. Nothing on this
        // screen requests a fresh balance.
        this.walletText.setText(getSharedPreferences("MH777APP", 0).getString("wallet_amt", ""));
        this.titleText.setSelected(true);
        this.backCard.setOnClickListener(new ScreenClickListener(21, this));
        this.resultList.setLayoutManager(new LinearLayoutManager(this));
        this.resultAdapter = new BidListAdapter2(this, this.resultItems, "kingjackpot", 0);
        this.resultList.setAdapter(this.resultAdapter);

        this.dateText.setOnClickListener(this);
        this.dateLayout.setOnClickListener(this);

        // The watcher is added after today's date has already been set, so that initial setText
        // does not trigger it.
        this.dateText.addTextChangedListener(new ResultSearchWatcher(this, 3));
    }

    public final void loadResultsForDate(String inputDate) {
        String formattedDate = "";
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls over instead of
            // failing. For example, day 32 of a month parses as the first day of the following
            // month. Text that cannot be parsed leaves formattedDate unchanged, and the request is
            // still sent with it.
            Date date = this.sdf.parse(inputDate);
            formattedDate = this.sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(this);


        JsonObject params = ApiUtils.createParams("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        params.addProperty("app_date", formattedDate);
        Log.e("kingjackpotresult ", "app_date=" + formattedDate);
        String body = params.toString();
        String nonce = ApiUtils.getNonce(1000L);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this)
                .service.getKingJackpotResultData(nonce, signature, params)
                .enqueue(new HistoryCallback(
                        this, loader, 15, false));
    }

    @Override
    public void onClick(View view) {
        // Tapping either the text or its surrounding layout leads to the same HistoryCallback,
        // built with the date text view.
        if (view == this.dateText || view == this.dateLayout) {
            new HistoryCallback(this, (TextView) findViewById(R.id.date_text));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so returning to the screen reloads
        // results for the date currently shown.
        loadResultsForDate(this.dateText.getText().toString());
    }


}
