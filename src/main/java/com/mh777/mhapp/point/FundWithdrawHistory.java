package com.mh777.mhapp.point;

import app.network.PrefsUtil;
import app.network.ResultHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.k_2;
import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;

import app.databinding.WithdrawHistoryBinding;

import java.util.ArrayList;

import app.network2.ApiClient;


import retrofit2.Call;

public class FundWithdrawHistory extends BaseActivity {

    public WithdrawHistoryBinding binding;
    public final ArrayList items = new ArrayList<>();
    public MultiTypeListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);

        setContentView(R.layout.withdraw_history);
        View view = getLayoutInflater().inflate(R.layout.withdraw_history, null, false);

        // Every required view is looked up in turn; the first missing one is reported
        int missingId = R.id.bckbtn;
        ImageView backButton = (ImageView) view.findViewById(R.id.bckbtn);
        if (backButton != null) {
            missingId = 2131361893;
            if ((CardView) view.findViewById(2131361893) != null) {
                missingId = 2131361913;
                if ((LinearLayout) view.findViewById(2131361913) != null) {
                    missingId = 2131361963;
                    if ((RelativeLayout) view.findViewById(2131361963) != null) {
                        missingId = 2131362164;
                        TextView titleText = (TextView) view.findViewById(2131362164);
                        if (titleText != null) {
                            missingId = 2131362168;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362168);
                            if (recyclerView != null) {
                                missingId = 2131362659;
                                if ((RelativeLayout) view.findViewById(2131362659) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new WithdrawHistoryBinding(root, backButton, titleText, recyclerView);
                                    setContentView(root);

                                    binding.titleText.setSelected(true);
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                                    adapter = new MultiTypeListAdapter(7);
                                    adapter.inflater = LayoutInflater.from(this);
                                    adapter.items = items;
                                    adapter.context = this;
                                    binding.recyclerView.setAdapter(adapter);

                                    binding.backButton.setOnClickListener(new k_2(28, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();

        var handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        var params = ApiUtils.createParams("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));

        var jsonData = params.toString();
        var sig = ApiUtils.getTimestamp(1000L);
        var hmac = RequestSigner.sign(sig, jsonData);

        ApiClient.getInstance(this).service.getWithdrawTransactionHistory(sig, hmac, params)
                .enqueue(new ResultHandler(this, handler, 19, false));
    }

    public Call call;

    @Override
    public final void onPause() {
        super.onPause();
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
