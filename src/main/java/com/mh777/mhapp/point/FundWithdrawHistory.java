/*
 * Shows the user's withdrawal history in a RecyclerView, built the same way as the deposit history
 * screen. onCreate checks that each required view exists, builds the binding and adapter, and
 * wires the back button. onStart opens a loading dialog and sends a signed request. The request's
 * callback is a second ResultHandler that receives the activity and that loading handler. The
 * adapter shares the items list with the activity, and onPause cancels the call field only if it
 * was set and has executed.
 */
package com.mh777.mhapp.point;

import android.view.WindowManager;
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

import com.mh777.mhapp.utils.ScreenClickListener;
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
    /**
     * The adapter is given this exact list object, and the final modifier keeps that link valid
     * for the activity's lifetime.
     */
    public final ArrayList items = new ArrayList<>();
    public MultiTypeListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The later setContentView with the inflated root replaces this one, so only the
        // separately inflated views are shown and bound.
        setContentView(R.layout.withdraw_history);
        View view = getLayoutInflater().inflate(R.layout.withdraw_history, null, false);

        // Every required view is looked up in turn; the first missing one is reported
        int missingId = R.id.bckbtn;
        // In this layout bckbtn is looked up as an ImageView and header_icon as a CardView, the
        // reverse of the deposit screen.
        ImageView backButton = view.findViewById(R.id.bckbtn);
        if (backButton != null) {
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
                                // list_layout, like header_icon, top_bar and action_area, is only
                                // checked for existence and is not kept in the binding.
                                if ((RelativeLayout) view.findViewById(R.id.list_layout) != null) {
                                    // Throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new WithdrawHistoryBinding(root, backButton, titleText, recyclerView);
                                    setContentView(root);

                                    binding.titleText.setSelected(true);
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                                    // The adapter fields are assigned one by one before
                                    // setAdapter, so the list is complete when the RecyclerView
                                    // first uses it.
                                    adapter = new MultiTypeListAdapter(7);
                                    adapter.inflater = LayoutInflater.from(this);
                                    adapter.items = items;
                                    adapter.context = this;
                                    binding.recyclerView.setAdapter(adapter);

                                    binding.backButton.setOnClickListener(new ScreenClickListener(28, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the id of the lookup that failed first, because it is updated
        // just before each check. For example, a missing history_list yields a message naming
        // history_list.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Recreated on each start, so every return to this screen shows a new loading dialog and
        // fetches again.
        var handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        var params = ApiUtils.createParams("env_type", "Prod");
        // Missing keys are sent as empty strings rather than stopping the request.
        params.addProperty("app_key", PrefsUtil.getPrefs(this).getString("appKey", ""));
        params.addProperty("unique_token", PrefsUtil.getPrefs(this).getString("uniqueToken", ""));

        var jsonData = params.toString();
        var sig = ApiUtils.getTimestamp(1000L);
        // The signature is computed over params.toString() at this point, so params must not
        // change after this line.
        var hmac = RequestSigner.sign(sig, jsonData);

        // The response goes to a ResultHandler built with this activity and the loading handler;
        // enqueue does not block.
        ApiClient.getInstance(this).service.getWithdrawTransactionHistory(sig, hmac, params)
                .enqueue(new ResultHandler(this, handler, 19, false));
    }

    public Call call;

    @Override
    public final void onPause() {
        super.onPause();
        // Safe to reach when no request was stored, since a null call is skipped.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
