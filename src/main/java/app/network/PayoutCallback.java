package app.network;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.mh777.mhapp.apppages.ChatActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotActivity;
import com.mh777.mhapp.point.WithdrawPointActivity;
import com.mh777.mhapp.starline.StarLineActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.dratato.IssueAdapter;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pull-to-refresh of the game lists and two replies, picked by kind: 7 a support ticket opened
 * for the chosen issue (its chat opens), 13 King Jackpot games refresh, 15 the bank account's
 * state for a withdrawal, 18 Starline games refresh.
 */
public final class PayoutCallback implements Callback<JsonObject>, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public PayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        if (kind == 13) {
            ((KingJackpotActivity) target).loadGames();
        } else {
            ((StarLineActivity) target).loadLines();
        }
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
            boolean ok = result.getString("status").equals("true");
            if (kind == 7) {
                IssueAdapter adapter = (IssueAdapter) target;
                adapter.dialog.dismiss();
                if (ok) {
                    Intent chat = new Intent(adapter.context, ChatActivity.class);
                    chat.putExtra("ticketId", result.getString("ticket_id"));
                    adapter.context.startActivity(chat);
                }
                return;
            }
            WithdrawPointActivity activity = (WithdrawPointActivity) target;
            if (ok) {
                JSONObject account = result.getJSONArray("result").getJSONObject(0);
                activity.bankName = "1";
                activity.accountNumber = account.getString("verifivation_status").equals("1") ? "1" : "0";
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
    }
}
