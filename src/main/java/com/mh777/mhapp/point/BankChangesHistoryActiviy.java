/*
 * Screen listing the history of bank detail changes. onCreate inflates the layout and checks that
 * each required view exists, throwing if any is missing. It then builds the binding and a
 * MultiTypeListAdapter in mode 5 backed by historyList. Each onStart opens a loading dialog and
 * queues a signed banking method list request, whose reply goes to an ApiCallback holding this
 * activity. onPause cancels the stored call only when it is set and already executed.
 */
package com.mh777.mhapp.point;

import api.ApiUtils;

import app.network.ApiCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import app.network2.ApiClient;

import app.databinding.WithdrawHistoryBinding;

import retrofit2.Call;

/**
 * Shows the history of bank detail changes.
 */
public class BankChangesHistoryActiviy extends BaseActivity {

    /**
     * onPause cancels this only when it is non-null and isExecuted returns true.
     */
    public Call call;

    /**
     * The adapter shares this list by reference, so filling it and notifying the adapter updates
     * the screen.
     */
    public final java.util.ArrayList historyList = new java.util.ArrayList();
    public MultiTypeListAdapter adapter;
    public WithdrawHistoryBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_bank_changes_history);

        // Inflated again with no parent so the binding can be built from this tree; it replaces
        // the first content view once every check passes.
        View view = getLayoutInflater().inflate(R.layout.activity_bank_changes_history, null, false);
        // Id of the first required child view that is missing from the inflated layout
        int missingId = R.id.back_card;
        ImageView backIcon = view.findViewById(R.id.back_card);
        // Each check sets missingId before testing the next view, so a failed lookup leaves it
        // naming that view. For example, if history_list is absent, missingId still holds
        // history_list when control falls out of the nesting.
        if (backIcon != null) {
            missingId = R.id.header_icon;
            if ((CardView) view.findViewById(R.id.header_icon) != null) {
                missingId = R.id.top_bar;
                if ((LinearLayout) view.findViewById(R.id.top_bar) != null) {
                    missingId = R.id.action_area;
                    if ((RelativeLayout) view.findViewById(R.id.action_area) != null) {
                        missingId = R.id.screen_title;
                        TextView titleText = view.findViewById(R.id.screen_title);
                        if (titleText != null) {
                            missingId = R.id.history_list;
                            RecyclerView recyclerView = view.findViewById(R.id.history_list);
                            if (recyclerView != null) {
                                missingId = R.id.list_layout;
                                if ((RelativeLayout) view.findViewById(R.id.list_layout) != null) {
                                    // The layout's root must be a ConstraintLayout for this cast.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    this.binding = new WithdrawHistoryBinding(rootLayout, backIcon, titleText, recyclerView);
                                    setContentView(rootLayout);
                                    // Selected state is what lets a marquee-ellipsized TextView
                                    // scroll.
                                    this.binding.titleText.setSelected(true);
                                    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                    // Mode 5 of MultiTypeListAdapter; its inflater, items and
                                    // context are set directly before it is attached.
                                    MultiTypeListAdapter dataSource = new MultiTypeListAdapter(5);
                                    dataSource.inflater = LayoutInflater.from(this);
                                    dataSource.items = this.historyList;
                                    dataSource.context = this;
                                    this.adapter = dataSource;
                                    this.binding.recyclerView.setAdapter(this.adapter);
                                    this.binding.backButton.setOnClickListener(new ScreenClickListener(26, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed, and the message names the missing view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onStart() {
        super.onStart();

        // A new loading dialog opens each time the screen starts, including when returning to it.
        ResultHandler linksViewModel = new ResultHandler(9);
        linksViewModel.showLoadingDialog(this);
        JsonObject jsonObject = ApiUtils.createParams("env_type", "Prod");

        jsonObject.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        jsonObject.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));
        String _string = jsonObject.toString();
        String uniqueId = ApiUtils.timestamp(1000L);
        String Signature = RequestSigner.sign(uniqueId, _string);
        ApiClient.getInstance(this).service.getBankingMethodList(uniqueId, Signature, jsonObject).enqueue(new ApiCallback(this, 18, linksViewModel));
    }

    @Override
    public final void onPause() {
        super.onPause();
        Call iCall = this.call;
        // isExecuted skips cancelling a call that was never enqueued or executed.
        if (iCall != null && iCall.isExecuted()) {
            this.call.cancel();
        }
    }
}
