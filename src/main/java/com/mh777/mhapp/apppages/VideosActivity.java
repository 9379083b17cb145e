/*
 * Lists videos for the language named by the "langname" intent extra. onCreate builds the list
 * with MultiTypeListAdapter in mode 2 over the shared videos list. onStart shows a loading dialog
 * and posts a signed getVideos request, whose reply goes to ApiCallback with code 12 together with
 * that ResultHandler. Because the request sits in onStart, the list is fetched again each time the
 * screen becomes visible.
 */
package com.mh777.mhapp.apppages;

import app.network.ApiCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.utils.ScreenClickListener;
import com.mh777.mhapp.R;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import api.ApiUtils;

import app.network2.ApiClient;

public class VideosActivity extends BaseActivity {

    public TextView titleText;
    public MultiTypeListAdapter videoAdapter;
    public CardView videoCard;

    public final ArrayList videos = new ArrayList<>();

    public String langName;

    public RecyclerView videosList;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videos);

        // The close control is a CardView, not an ImageView, even though it uses the
        // imagebuttonclose id.
        videoCard = findViewById(R.id.imagebuttonclose);
        videosList = findViewById(R.id.videosList);
        titleText = findViewById(R.id.text_title);
        // A TextView scrolls its text as a marquee only while selected. This line matters only if
        // the layout uses marquee ellipsizing.
        titleText.setSelected(true);
        langName = getIntent().getStringExtra("langname");

        // Code 16 selects the close behaviour in ScreenClickListener.
        videoCard.setOnClickListener(new ScreenClickListener(16, this));

        videosList.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(2);
        adapter.inflater = LayoutInflater.from(this);
        // The adapter reads this same list, so filling videos changes what is shown.
        adapter.items = videos;
        // Unlike the chat adapter, this adapter is also given the activity as its context.
        adapter.context = this;
        videoAdapter = adapter;
        videosList.setAdapter(adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();

        ResultHandler callback = new ResultHandler(9);
        // The dialog is shown before the request is enqueued. The same ResultHandler is passed to
        // ApiCallback.
        callback.showLoadingDialog(this);
        String envType = "Prod";
        JsonObject params = ApiUtils.newParams("env_type", envType);
        String appKey = PrefsUtil.getPrefs(this).getString("appKey", "");
        params.addProperty("app_key", appKey);
        String uniqueToken = PrefsUtil.getPrefs(this).getString("uniqueToken", "");
        params.addProperty("unique_token", uniqueToken);
        // If the intent had no "langname" extra, langName is null and the request carries no
        // usable language.
        params.addProperty("langname", langName);
        String body = params.toString();
        // The nonce is made first and then signed together with the body string built above.
        String nonce = ApiUtils.generateNonce(1000);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this).service.getVideos(nonce, signature, params).enqueue(
                new ApiCallback(this, 12, callback));
    }


}
