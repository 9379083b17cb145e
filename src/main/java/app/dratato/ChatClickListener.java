package app.dratato;

import android.view.View;

import com.google.gson.JsonObject;
import com.mh777.mhapp.apppages.ChatActivity;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.network.PrefsUtil;
import app.network2.ApiClient;

/**
 * The ticket chat's controls: 0 back, 1 sends the typed message.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int mode;

    public ChatClickListener(ChatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
            return;
        }
        String text = activity.messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        JsonObject params = ApiUtils.params("env_type", "Prod");
        params.addProperty("app_key", PrefsUtil.getString(activity, "appKey"));
        params.addProperty("unique_token", PrefsUtil.getString(activity, "uniqueToken"));
        params.addProperty("ticket_id", activity.ticketId);
        params.addProperty("message", text);
        String timestamp = ApiUtils.timestamp(1000L);
        String signature = RequestSigner.sign(timestamp, params.toString());
        ApiClient.getInstance(activity).service.sendUserChat(timestamp, signature, params)
                .enqueue(new ChatCallback(activity, 1));
    }
}
