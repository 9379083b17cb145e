/*
 * Shows the message thread of one support ticket and lets the user send a reply. The ticket id
 * comes from the intent's "ticketId" extra, and loadMessages posts a signed request for that
 * ticket. ChatCallback with code 0 handles the reply. The messages list is handed to the adapter
 * by reference, so the list and the RecyclerView share one data source. onResume posts a
 * ScheduledTask to run after 15 seconds, and onPause removes it, so no refresh runs while the
 * screen is paused.
 */
package com.mh777.mhapp.apppages;

import app.network.PrefsUtil;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import java.util.ArrayList;

import api.ApiUtils;

import app.network2.ApiClient;

import app.dratato.ChatCallback;
import app.dratato.ChatClickListener;
import app.dratato.ChatListAdapter;
import app.dratato.MessageTextWatcher;

import tasks.ScheduledTask;

public class ChatActivity extends BaseActivity {

    public ImageView backButton, sendButton;
    public RecyclerView messagesList;
    public EditText messageInput;

    /**
     * The adapter's items field holds this same list, so whatever fills it is what the
     * RecyclerView shows.
     */
    public final ArrayList messages = new ArrayList<>();
    public ChatListAdapter messageAdapter;

    public String ticketId;
    /**
     * A no-argument Handler binds to the thread that creates it, which is the main thread here, so
     * the refresh task runs on the UI thread.
     */
    public final Handler refreshHandler = new Handler();
    public ScheduledTask refreshTask;
    /**
     * 15000 ms is 15 seconds between resume and the scheduled refresh.
     */
    public final int refreshIntervalMs = 15000;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chat);


        backButton = findViewById(R.id.imagebuttonclose);
        messagesList = findViewById(R.id.messagesList);
        sendButton = findViewById(R.id.sendButton);
        messageInput = findViewById(R.id.enter_massage);
        ticketId = getIntent().getStringExtra("ticketId");


        backButton.setOnClickListener(new ChatClickListener(this, 0));
        // The first load is requested before the adapter is attached below.
        loadMessages();


        ChatListAdapter adapter = new ChatListAdapter(0);
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = messages;
        messageAdapter = adapter;
        messagesList.setLayoutManager(new LinearLayoutManager(this));
        messagesList.setAdapter(messageAdapter);

        // MessageTextWatcher is built with no reference to this screen.
        messageInput.addTextChangedListener(new MessageTextWatcher());

        sendButton.setOnClickListener(new ChatClickListener(this, 1));
    }

    @Override
    public final void onPause() {

        // refreshTask is set in onResume, and onResume always runs before onPause. That means the
        // task being removed is the one posted by the last resume.
        refreshHandler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final void onResume() {

        // A fresh task is built on every resume. Because onPause removed the previous one, at most
        // one posted task is pending at a time.
        refreshTask = new ScheduledTask(26, this);
        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
        super.onResume();
    }


    /**
     * The body always has four fields: env_type "Prod", app_key, unique_token and ticket_id.
     * Missing preferences become empty strings.
     */
    public final void loadMessages() {
        String envType = "Prod";
        JsonObject params = ApiUtils.newParams("env_type", envType);
        String appKey = PrefsUtil.getPrefs(this).getString("appKey", "");
        params.addProperty("app_key", appKey);
        String uniqueToken = PrefsUtil.getPrefs(this).getString("uniqueToken", "");
        params.addProperty("unique_token", uniqueToken);
        params.addProperty("ticket_id", ticketId);


        // The signature covers this exact serialized string. Any property added after this line
        // would not be part of what was signed.
        String body = params.toString();
        String nonce = ApiUtils.generateNonce(1000);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this).service.fetchTicketChat(nonce, signature, params)
                .enqueue(new ChatCallback(this, 0));
    }
}
