/*
 * Lists the languages the how-to-play videos come in. The activity wires a MultiTypeListAdapter
 * (type 1) to its items list, then sends a signed getLanguage request with the app key and the
 * user's unique token. A ResultHandler built with this activity and the loader receives the
 * response.
 */
package com.mh777.mhapp;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network2.ApiClient;

/**
 * How to play: the languages the videos come in; a language opens its videos.
 */
public class HowtoPlyActivity extends BaseActivity {
    /**
     * adapter.items refers to this same list, so entries added to it are what the adapter shows
     * after a notify.
     */
    public final ArrayList items = new ArrayList();
    public MultiTypeListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        findViewById(R.id.how_to_play_back).setOnClickListener(v -> onBackPressed());
        // The inflater, items and context are set before setAdapter, so the first layout pass
        // finds them ready.
        adapter = new MultiTypeListAdapter(1);
        adapter.inflater = getLayoutInflater();
        adapter.items = items;
        adapter.context = this;
        RecyclerView list = findViewById(R.id.how_to_play_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ResultHandler loader = new ResultHandler(9);
        loader.showLoadingDialog(this);
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(this, "uniqueToken"));
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, params.toString());
        // The loader goes to the response handler, which can then close it.
        ApiClient.getInstance(this).service.getLanguage(timestamp, signature, params)
                .enqueue(new ResultHandler(this, loader, 11, false));
    }
}
