/*
 * Lists Starline games with a summary section, pull-to-refresh and a saved notification switch.
 * onCreate attaches a vertical list to a MultiTypeListAdapter whose items field is set to
 * lineItems. It then calls loadLines and separately enqueues a summary request. Each request
 * builds parameters from the stored credentials, signs the serialized body with a fresh timestamp
 * and shows its own loading dialog. The swipe layout's refresh goes to a PayoutCallback tied to
 * this activity, and onPause cancels pendingCall if that call has been started.
 */
package com.mh777.mhapp.starline;

import app.network.ResultHandler;
import app.network.PassbookCallback;
import app.network.PrefsUtil;

import com.google.gson.JsonObject;

import api.ApiUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import app.network2.ApiClient;

import starline.ui.StarLineClickListener;

import app.jackpot.handlers.NotificationToggleListener;

import app.network.PayoutCallback;

import retrofit2.Call;

public class StarLineActivity extends BaseActivity {
    public RecyclerView lineList;
    public LinearLayout topLayout;
    public SwipeRefreshLayout swipeRefresh;
    public CardView infoCard;
    public TextView firstLabel,secondLabel,thirdLabel,fourthLabel;
    public Switch notificationSwitch;
    public Call pendingCall;
    public final ArrayList lineItems = new ArrayList<>();

    public MultiTypeListAdapter lineAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starline);
        lineList = findViewById(R.id.rvMainList);
        swipeRefresh = findViewById(R.id.srlMain);
        topLayout = findViewById(R.id.llStarline);
        notificationSwitch = findViewById(R.id.swNotification);
        infoCard = findViewById(R.id.cardTopBar);
        firstLabel = findViewById(R.id.tvStartLine);
        secondLabel = findViewById(R.id.tvHeaderTitle);
        thirdLabel = findViewById(R.id.tvSubTitle);
        fourthLabel = findViewById(R.id.tvFooterTitle);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        lineList.setLayoutManager(layoutManager);

        // Assigning lineItems to items makes the adapter hold this same list object. The inflater
        // and context are set by hand because this constructor is called with only an int.
        lineAdapter = new MultiTypeListAdapter(10);
        lineAdapter.inflater = LayoutInflater.from(this);
        lineAdapter.items = lineItems;
        lineAdapter.context = this;
        lineList.setAdapter(lineAdapter);


        // The games request is enqueued before the summary request below. The two then run at the
        // same time, each with its own ResultHandler and its own loading dialog.
        loadLines();
        ResultHandler handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        JsonObject params = ApiUtils.newParams("env_type", "Prod");
        params.addProperty("app_key", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", MODE_PRIVATE).getString("uniqueToken", ""));
        String body = params.toString();
        String timestamp = ApiUtils.currentTime(1000L);
        String signature = RequestSigner.sign(timestamp, body);
        Call callg = ApiClient.getInstance(this).service.getStarlineGameRates(timestamp, signature, params);
        callg.enqueue(new PassbookCallback(this, handler, 21, false));
        topLayout.setOnClickListener(new StarLineClickListener(this,0));
        swipeRefresh.setOnRefreshListener(new PayoutCallback(18, this));
        infoCard.setOnClickListener(new StarLineClickListener(this,1));


        // A stored 0 unchecks the switch and a 1 checks it. A missing key reads as 0, and any
        // other value leaves the switch in the state the layout gives it.
        if(getSharedPreferences("MH777APP",MODE_PRIVATE).getInt("starline_notification",0)==0){
            notificationSwitch.setChecked(false);
        } else if (getSharedPreferences("MH777APP",MODE_PRIVATE).getInt("starline_notification",0)==1){
            notificationSwitch.setChecked(true);
        }

        // The listener is attached only after the saved state has been applied, so restoring that
        // state does not fire NotificationToggleListener.
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this,1));
    }
    public final void loadLines() {
        ResultHandler handler = new ResultHandler(9);
        // Clearing the swipe spinner first leaves the loading dialog as the only progress
        // indicator while this request runs.
        swipeRefresh.setRefreshing(false);
        handler.showLoadingDialog(this);
        // As in onCreate, all three fields must be added before params.toString() is taken,
        // because the signature is computed over that string. Here the credentials come through
        // PrefsUtil.getPrefs.
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String body = params.toString();
        String timestamp = ApiUtils.currentTime(1000L);
        String signature = RequestSigner.sign(timestamp, body);
        Call callg = ApiClient.getInstance(this).service.getStarlineGame(timestamp, signature, params);
        callg.enqueue(new ResultHandler(this, handler, 21, false));
    }
    @Override
    public final void onPause() {
        super.onPause();
        // isExecuted is true once a Retrofit call has been enqueued or run, so only a started call
        // is cancelled. A null or never-started call is left untouched.
        if(pendingCall != null) {
            if(pendingCall.isExecuted()) {
                pendingCall.cancel();
            }
        }
    }
}
