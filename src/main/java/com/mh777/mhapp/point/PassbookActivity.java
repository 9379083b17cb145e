/*
 * Shows the user's wallet transaction history one page at a time. onCreate applies the saved
 * language to the app's resources, checks that each required view exists, and builds the binding
 * and adapter. It then wires four PassbookClickListeners, for back, first page, next and previous.
 * loadPassbook sends a signed request with the current start offset and a page size of 25, and
 * hands the result to a PassbookCallback. onStart calls loadPassbook, so each start reloads the
 * page at whatever offset start holds.
 */
package com.mh777.mhapp.point;

import android.view.WindowManager;
import app.databinding.PassbookBinding;

import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network.PassbookCallback;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PassbookClickListener;

import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.network2.ApiClient;


import retrofit2.Call;

public class PassbookActivity extends BaseActivity {

    public PassbookBinding binding;
    public final ArrayList items = new ArrayList<>();
    public MultiTypeListAdapter adapter;

    public boolean autoLoad = true;
    /**
     * Sent as the request's start value; loadPassbook reads it each time, so changing it before
     * the next call selects another page.
     */
    public int start = 0;
    /**
     * Always sent as the "end" value. For example, with start 25 the request carries start 25 and
     * end 25.
     */
    public final int pageSize = 25;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An absent language key reads as an empty string; that value is then stored back under
        // the same key.
        String languageToLoad = PrefsUtil.getPrefs(this).getString("language", "");
        PrefsUtil.setString(this, "language", languageToLoad);

        // Locale.setDefault changes the default for the whole process. The resources are updated
        // before any layout is inflated below, so inflated text uses this locale.
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // Replaced further down by setContentView with the separately inflated root, which is the
        // view tree that gets bound.
        setContentView(R.layout.activity_passbook);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_passbook, null, false);

        // Every required view is looked up in turn; the first missing one is reported
        int missingId = R.id.bckbtn;
        CardView backButton = view.findViewById(R.id.bckbtn);
        if (backButton != null) {
            missingId = R.id.header_icon;
            if ((ImageView) view.findViewById(R.id.header_icon) != null) {
                missingId = R.id.top_bar;
                if ((LinearLayout) view.findViewById(R.id.top_bar) != null) {
                    missingId = R.id.action_area;
                    if ((RelativeLayout) view.findViewById(R.id.action_area) != null) {
                        missingId = R.id.history_list;
                        RecyclerView recyclerView = view.findViewById(R.id.history_list);
                        if (recyclerView != null) {
                            // first_page_icon is only checked for presence, as are header_icon,
                            // top_bar, action_area and list_layout. The next, previous and
                            // first-page buttons are kept in the binding for their listeners.
                            missingId = R.id.first_page_icon;
                            if ((ImageView) view.findViewById(R.id.first_page_icon) != null) {
                                missingId = R.id.next_page;
                                LinearLayout nextButton = view.findViewById(R.id.next_page);
                                if (nextButton != null) {
                                    missingId = R.id.previous_page;
                                    LinearLayout previousButton = view.findViewById(R.id.previous_page);
                                    if (previousButton != null) {
                                        missingId = R.id.first_page_button;
                                        RelativeLayout firstPageButton = view.findViewById(R.id.first_page_button);
                                        if (firstPageButton != null) {
                                            missingId = R.id.list_layout;
                                            if ((RelativeLayout) view.findViewById(R.id.list_layout) != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new PassbookBinding(root, backButton, recyclerView, nextButton, previousButton, firstPageButton);
                                                setContentView(root);

                                                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

                                                // The adapter holds the same items list as the
                                                // activity, so whatever is put in items is what the
                                                // list shows.
                                                adapter = new MultiTypeListAdapter(8);
                                                adapter.inflater = LayoutInflater.from(this);
                                                adapter.items = items;
                                                adapter.context = this;
                                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                                ((CardView) binding.backButton).setOnClickListener(new PassbookClickListener(this, 0));
                                                ((RelativeLayout) binding.firstPageButton).setOnClickListener(new PassbookClickListener(this, 1));
                                                ((LinearLayout) binding.nextButton).setOnClickListener(new PassbookClickListener(this, 2));
                                                ((LinearLayout) binding.previousButton).setOnClickListener(new PassbookClickListener(this, 3));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view whose lookup returned null; for example, a missing previous_page
        // yields a message naming previous_page.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the page at the current start
        // and shows the loading dialog again.
        loadPassbook();
    }

    public final void loadPassbook() {
        var handler = new ResultHandler(9);
        handler.showLoadingDialog(this);

        var params = ApiUtils.createParams("env_type", "Prod");
        // Mode 0 is MODE_PRIVATE. Missing keys are sent as empty strings.
        params.addProperty("app_key", getSharedPreferences("MH777APP", 0).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
        params.addProperty("start", start);
        params.addProperty("end", pageSize);

        var jsonData = params.toString();
        var sig = ApiUtils.getTimestamp(1000L);
        // The signature covers the JSON text that includes start and end, so both must be added
        // before toString.
        var hmac = RequestSigner.sign(sig, jsonData);

        // Asynchronous; the callback receives this activity and the loading handler once the
        // response arrives.
        ApiClient.getInstance(this).service.filterWalletTransactionHistory(sig, hmac, params)
                .enqueue(new PassbookCallback(this, handler, 19, false));
    }

    public Call call;

    @Override
    public final void onPause() {
        super.onPause();
        // A null call is skipped, and only an executed call is cancelled.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
