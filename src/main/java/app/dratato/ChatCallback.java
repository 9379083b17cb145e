package app.dratato;

import com.google.gson.JsonObject;
import com.mh777.mhapp.apppages.ChatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ticket chat's replies: kind 0 the ticket's messages, which replace the list; kind 1 a sent
 * message, after which the input is cleared and the messages reloaded.
 */
public final class ChatCallback implements Callback<JsonObject> {
    public final ChatActivity activity;
    public final int kind;

    public ChatCallback(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        try {
            JSONObject result = new JSONObject(String.valueOf(response.body()));
            if (!result.getString("status").equals("true")) {
                return;
            }
            if (kind == 1) {
                activity.messageInput.setText("");
                activity.loadMessages();
                return;
            }
            JSONArray chat = result.getJSONArray("chat_data");
            activity.messages.clear();
            for (int i = 0; i < chat.length(); i++) {
                JSONObject item = chat.getJSONObject(i);
                KeyValue message = new KeyValue();
                message.key = item.getString("sender");
                message.value = item.getString("message");
                activity.messages.add(message);
            }
            activity.messageAdapter.notifyDataSetChanged();
            if (!activity.messages.isEmpty()) {
                activity.messagesList.scrollToPosition(activity.messages.size() - 1);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
    }
}
