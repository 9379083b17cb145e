/*
 * Shows the published notices in a list. An inline RecyclerView adapter binds each KeyValue from
 * items, with the key as the title and the value as the text. onCreate then sends a signed
 * getNotice request with the app key and unique token, and a PassbookCallback built with this
 * activity and the loader receives the response.
 */
package com.mh777.mhapp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import api.ApiUtils;
import app.dratato.KeyValue;
import app.dratato.TwoLineViewHolder;
import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;
import retrofit2.Call;

/**
 * The notices the backend publishes, each with its title and text.
 */
public class NotificationActivity extends BaseActivity {
    public Call call;
    /**
     * The adapter reads this list on every bind, so it is the single source of the rows shown.
     */
    public final ArrayList<KeyValue> items = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        findViewById(R.id.notification_back).setOnClickListener(v -> onBackPressed());
        adapter = new RecyclerView.Adapter<TwoLineViewHolder>() {
            @Override
            public TwoLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches rows itself, while passing
                // parent still gives the row its layout params.
                View row = getLayoutInflater().inflate(R.layout.row_notice, parent, false);
                TwoLineViewHolder holder = new TwoLineViewHolder(row);
                // Views are looked up once per holder here, so binding only sets text.
                holder.titleView = row.findViewById(R.id.notice_title);
                holder.detailView = row.findViewById(R.id.notice_text);
                return holder;
            }

            @Override
            public void onBindViewHolder(TwoLineViewHolder holder, int position) {
                holder.titleView.setText(items.get(position).key);
                holder.detailView.setText(items.get(position).value);
            }

            @Override
            public int getItemCount() {
                // The count is read from items each time, so a change to the list appears after
                // the adapter is notified.
                return items.size();
            }
        };
        RecyclerView list = findViewById(R.id.notification_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The loader is shown before the request and passed to the callback, which can then
        // dismiss it.
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(this);
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(this, "uniqueToken"));
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(this).service.getNotice(timestamp, signature, params)
                .enqueue(new PassbookCallback(this, loader, 11, false));
    }
}
