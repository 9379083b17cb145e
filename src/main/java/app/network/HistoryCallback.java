package app.network;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mh777.mhapp.dashbord.DashboardFragment;
import com.mh777.mhapp.dashbord.PopupDialog;
import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.mainproject.TextRecord;
import com.mh777.mhapp.mainproject.TradeItem;
import com.mh777.mhapp.point.FundDepositHistory;
import com.mh777.mhapp.point.UpiGatewayActivity;
import com.mh777.mhapp.starline.StarBitHistoryActivity;
import com.mh777.mhapp.utils.ActionClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

import app.dratato.BidDialog;
import dialog.DialogViews;
import historydata.CreditItem;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class for several replies, picked by kind, and for the date picker of the result screens.
 * data holds the screen or dialog a reply is for, owner the loader (the payment popup for kind 20).
 * Kinds: 8 King Jackpot rate on the rates page, 12 main-market bid, 15 King Jackpot results,
 * 19 deposit history, 20 a gateway payment reported to the backend, 21 Starline bid history.
 */
public final class HistoryCallback implements Callback {
    public final int kind;
    public Object data;
    public Object owner;
    public Object calendar;
    public Object dateView;

    public HistoryCallback(Object data, Object owner, int kind, boolean unused) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /** The date picker: opens on today and writes the picked date into the text view. */
    public HistoryCallback(Context context, TextView dateView) {
        this.kind = -1;
        this.calendar = Calendar.getInstance();
        this.dateView = dateView;
        new ActionClickListener(this, context, 0).onClick(dateView);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        try {
            JSONObject result = new JSONObject(String.valueOf((JsonObject) response.body()));
            boolean ok = result.optString("status").equals("true");
            switch (kind) {
                case 8:
                    if (ok) {
                        JSONObject rate = result.getJSONArray("game_rates").getJSONObject(0);
                        ((DashboardFragment) data).extraText.setText(rate.getString("single_digit_val_1") + "-" + rate.getString("single_digit_val_2"));
                    }
                    break;
                case 12: {
                    BidDialog bidDialog = (BidDialog) data;
                    ((ResultHandler) owner).dismissLoader();
                    DialogViews message = new DialogViews(result.getString("msg"), result.getString("status"));
                    message.show(bidDialog.activity);
                    message.callback = ok ? new ApiCallback(message, this, 11, false) : new ResultCallback(message, 0);
                    return;
                }
                case 15: {
                    KingJackporResultActivity activity = (KingJackporResultActivity) data;
                    activity.resultItems.clear();
                    if (ok) {
                        JSONArray items = result.getJSONArray("result");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            TextRecord record = new TextRecord();
                            record.gameName = item.getString("game_name");
                            record.openResult = item.getString("open_result");
                            record.closeResult = item.getString("close_result");
                            activity.resultItems.add(record);
                        }
                    }
                    activity.resultAdapter.notifyDataSetChanged();
                    break;
                }
                case 19: {
                    FundDepositHistory activity = (FundDepositHistory) data;
                    activity.call = call;
                    activity.items.clear();
                    if (ok) {
                        JSONArray items = result.getJSONArray("deposit_data");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            CreditItem credit = new CreditItem();
                            credit.title = item.getString("request_number");
                            credit.amount = item.getString("amount");
                            credit.date = item.getString("insert_date");
                            credit.status = item.getString("request_status");
                            credit.noteFlag = credit.status.equals("2") ? "1" : "0";
                            activity.items.add(credit);
                        }
                    }
                    activity.adapter.notifyDataSetChanged();
                    break;
                }
                case 20: {
                    UpiGatewayActivity activity = (UpiGatewayActivity) data;
                    ((PopupDialog) owner).dialog.dismiss();
                    DialogViews message = new DialogViews(result.getString("msg"), result.getString("status"));
                    message.show(activity);
                    message.callback = answer -> {
                        message.dismiss();
                        activity.finish();
                    };
                    return;
                }
                case 21: {
                    StarBitHistoryActivity activity = (StarBitHistoryActivity) data;
                    if (ok && result.has("bid_data")) {
                        activity.historyItems.clear();
                        JSONArray items = result.getJSONArray("bid_data");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            TradeItem trade = new TradeItem();
                            trade.gameName = item.getString("game_name");
                            trade.gameType = item.getString("pana");
                            trade.session = item.getString("session");
                            trade.openDigits = item.getString("digits");
                            trade.closeDigits = item.getString("closedigits");
                            trade.points = item.getString("points");
                            trade.winStatus = item.getString("pay_status");
                            trade.result = item.getString("result_date");
                            trade.date = item.getString("bid_date");
                            trade.time = item.getString("insert_date");
                            trade.amount = item.getString("bid_id");
                            trade.openDeclared = item.getString("open_decleare_status");
                            activity.historyItems.add(trade);
                        }
                        activity.historyAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        dismissLoader();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 20) {
            ((PopupDialog) owner).dialog.dismiss();
            return;
        }
        dismissLoader();
    }

    private void dismissLoader() {
        if (owner instanceof ResultHandler) {
            ((ResultHandler) owner).dismissLoader();
        }
    }
}
