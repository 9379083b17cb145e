/*
 * Handles taps for several screens through one listener, choosing the action from the mode fixed
 * at construction. Modes 0 and 1, and every mode not listed, close a bid dialog and show a loading
 * dialog. They then build a JSON request from the dialog's bids and the stored session tokens,
 * sign it with a timestamp and enqueue it on the shared ApiClient. The callback for that request
 * receives the loading handler. Mode 2 opens VideosActivity for a language row, mode 3 posts an
 * issue message to the ticket chat endpoint, and mode 4 opens a link row's URL. data must be the
 * type its mode casts to, or the cast throws ClassCastException.
 */
package app.dratato;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.jackpot.handlers.JackpotData;
import app.network.ApiCallback;
import app.network.HistoryCallback;
import app.network.PassbookCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import api.ApiUtils;
import com.mh777.mhapp.apppages.VideosActivity;
import com.mh777.mhapp.mainproject.GameBid;
import com.mh777.mhapp.mainproject.MultiTypeListAdapter;
import com.mh777.mhapp.utils.RequestSigner;
import app.network.PayoutCallback;
import app.network2.ApiClient;
import starline.ui.StarLineGame;

public final class ClickAction implements View.OnClickListener{
    public final int mode;
    /**
     * Cast per mode: BidDialog for 0, JackpotBidDialog for 1 and the default branch,
     * MultiTypeListAdapter for 2 and 4, IssueAdapter for 3.
     */
    public final Object data;
    /**
     * In the bid modes this is sent as totalbit, not used as a position. In modes 2 to 4 it
     * indexes the adapter's item list, so it must be a valid index there.
     */
    public final int index;

    public ClickAction(Object obj, int index, int mode) {
        this.mode = mode;
        this.data = obj;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Handler type for mode 0; the other bid branches pass the same 9 inline.
        int handlerType = 9;
        // Loop cursor over bidDialog.bids, used only by mode 0.
        int position = 0;
        // mode picks the action: bid submissions, video list, issue reply or link opening
        switch (this.mode) {
            case 0:
                BidDialog bidDialog = (BidDialog) this.data;
                // The dialog is dismissed before any network work, so it is gone whether the
                // request later succeeds or fails.
                bidDialog.dialog.dismiss();
                ResultHandler resultHandler = new ResultHandler(handlerType);
                resultHandler.showLoadingDialog(bidDialog.activity);
                JsonObject requestParams = new JsonObject();
                JsonArray requestArray = new JsonArray();
                // Each GameBid becomes one object in the result array. For example, two bids give
                // an array of two objects, each with digits, pana, closedigits, points and
                // session. An empty bids list still sends a request with an empty array.
                while (position < bidDialog.bids.size()) {
                    JsonObject requestParamsChild = new JsonObject();
                    requestParamsChild.addProperty("digits", ((GameBid) bidDialog.bids.get(position)).getDigit());
                    requestParamsChild.addProperty("pana", ((GameBid) bidDialog.bids.get(position)).getPana());
                    requestParamsChild.addProperty("closedigits", ((GameBid) bidDialog.bids.get(position)).getDigitpana());
                    requestParamsChild.addProperty("points", ((GameBid) bidDialog.bids.get(position)).getPoint());
                    requestParamsChild.addProperty("session", ((GameBid) bidDialog.bids.get(position)).getSession());
                    requestArray.add(requestParamsChild);
                    position++;
                }
                // The top level carries only env_type, app_key and new_result; every bid detail
                // sits in the nested object under new_result.
                requestParams.addProperty("env_type", "Prod");
                requestParams.addProperty("app_key", PrefsUtil.getString(bidDialog.activity, "appKey"));
                JsonObject bidRequest = new JsonObject();
                bidRequest.add("result", requestArray);
                bidRequest.addProperty("unique_token", PrefsUtil.getString(bidDialog.activity, "uniqueToken"));
                bidRequest.addProperty("Gamename", bidDialog.gameInfo.gameName);
                // totalbit is whatever index the creator passed, not bids.size(), so the creator
                // must supply the intended total.
                bidRequest.addProperty("totalbit", this.index);
                bidRequest.addProperty("gameid", bidDialog.gameInfo.gameId);
                bidRequest.addProperty("pana", bidDialog.pana);
                // bid_date comes from the shared static PrefsUtil.newDate rather than from the
                // dialog, so it reflects whatever value was last stored there.
                bidRequest.addProperty("bid_date", PrefsUtil.newDate);
                bidRequest.addProperty("session", bidDialog.session);
                requestParams.add("new_result", bidRequest);
                // The signature covers exactly this serialized string, so requestParams must not
                // change between here and the enqueue.
                String jsonRequest = requestParams.toString();
                long timeMillis = 1000L;
                // One timestamp string feeds both the signature and the service call, so both must
                // use this single value.
                String secTime = ApiUtils.timestamp(timeMillis);
                String signature = RequestSigner.sign(secTime, jsonRequest);
                // The call runs asynchronously. onClick returns at once, and HistoryCallback,
                // which holds the dialog and loading handler, handles the response.
                ApiClient.getInstance(bidDialog.activity).service.submitBidUpdate(secTime, signature, requestParams).enqueue(new HistoryCallback(bidDialog, resultHandler, 12, false));
                return;
            case 1:
                // Mode 1 follows mode 0 but reads a JackpotBidDialog and posts to the starline
                // endpoint.
                JackpotBidDialog jackpotBidDialog = (JackpotBidDialog) this.data;
                jackpotBidDialog.dialog.dismiss();
                ResultHandler resultHandler2 = new ResultHandler(9);
                resultHandler2.showLoadingDialog(jackpotBidDialog.activity);
                JsonObject requestParams2 = new JsonObject();
                JsonArray requestArray2 = new JsonArray();
                // Same per-bid keys as mode 0 in a different insertion order. This changes the
                // serialized, signed string but not the set of keys.
                for (int i = 0; i < jackpotBidDialog.bids.size(); i++) {
                    JsonObject requestParamsChild2 = new JsonObject();
                    requestParamsChild2.addProperty("digits", ((GameBid) jackpotBidDialog.bids.get(i)).getDigit());
                    requestParamsChild2.addProperty("closedigits", ((GameBid) jackpotBidDialog.bids.get(i)).getDigitpana());
                    requestParamsChild2.addProperty("points", ((GameBid) jackpotBidDialog.bids.get(i)).getPoint());
                    requestParamsChild2.addProperty("pana", ((GameBid) jackpotBidDialog.bids.get(i)).getPana());
                    requestParamsChild2.addProperty("session", ((GameBid) jackpotBidDialog.bids.get(i)).getSession());
                    requestArray2.add(requestParamsChild2);
                }
                requestParams2.addProperty("env_type", "Prod");
                requestParams2.addProperty("app_key", PrefsUtil.getString(jackpotBidDialog.activity, "appKey"));
                JsonObject bidRequest2 = new JsonObject();
                bidRequest2.add("result", requestArray2);
                bidRequest2.addProperty("unique_token", PrefsUtil.getString(jackpotBidDialog.activity, "uniqueToken"));
                // game is only a Serializable; in this mode it must hold a StarLineGame.
                StarLineGame starLineGame = (StarLineGame) jackpotBidDialog.game;
                bidRequest2.addProperty("Gamename", starLineGame.gameName);
                bidRequest2.addProperty("totalbit", this.index);
                bidRequest2.addProperty("gameid", starLineGame.gameId);
                bidRequest2.addProperty("pana", jackpotBidDialog.pana);
                bidRequest2.addProperty("bid_date", PrefsUtil.newDate);
                bidRequest2.addProperty("session", jackpotBidDialog.session);
                requestParams2.add("new_result", bidRequest2);
                String jsonRequest2 = requestParams2.toString();
                String secTime2 = ApiUtils.timestamp(1000L);
                String signature2 = RequestSigner.sign(secTime2, jsonRequest2);
                // PassbookCallback receives this dialog and the loading handler to finish the
                // request.
                ApiClient.getInstance(jackpotBidDialog.activity).service.submitStarlineBidUpdate(secTime2, signature2, requestParams2).enqueue(new PassbookCallback(jackpotBidDialog, resultHandler2, 12, false));
                return;
            case 2:
                // Mode 2: the item at index must be a LanguageItem, whose id and langName travel
                // as the "id" and "langname" extras.
                MultiTypeListAdapter multiTypeListAdapter = (MultiTypeListAdapter) this.data;
                Intent intent = new Intent(multiTypeListAdapter.context, VideosActivity.class);
                intent.putExtra("id", ((LanguageItem) multiTypeListAdapter.items.get(this.index)).id);
                intent.putExtra("langname", ((LanguageItem) multiTypeListAdapter.items.get(this.index)).langName);
                multiTypeListAdapter.context.startActivity(intent);
                return;
            case 3:
                IssueAdapter issueAdapter = (IssueAdapter) this.data;
                // toString() is called on issueId, so the issue at index needs a non-null id.
                String issueId = ((Issue) issueAdapter.issues.get(this.index)).issueId.toString();
                String message = ((Issue) issueAdapter.issues.get(this.index)).message;
                // Unlike the bid modes, no loading dialog is shown; the request holds only the
                // tokens, the issue id and its message.
                JsonObject requestParams3 = new JsonObject();
                requestParams3.addProperty("env_type", "Prod");
                Context context = issueAdapter.context;
                requestParams3.addProperty("app_key", PrefsUtil.getString(context, "appKey"));
                requestParams3.addProperty("unique_token", PrefsUtil.getString(context, "uniqueToken"));
                requestParams3.addProperty("issue_id", issueId);
                requestParams3.addProperty("msg", message);
                String jsonRequest3 = requestParams3.toString();
                String secTime3 = ApiUtils.timestamp(1000L);
                String signature3 = RequestSigner.sign(secTime3, jsonRequest3);
                // PayoutCallback gets the adapter so it can act on the list when the reply
                // arrives.
                ApiClient.getInstance(context).service.createTicketChat(secTime3, signature3, requestParams3).enqueue(new PayoutCallback(7, issueAdapter));
                return;
            case 4:
                // Mode 4: the item at index must be a LinkItem.
                MultiTypeListAdapter multiTypeListAdapter2 = (MultiTypeListAdapter) this.data;
                // An empty url does nothing, and a null url throws on equals.
                if (!((LinkItem) multiTypeListAdapter2.items.get(this.index)).url.equals("")) {
                    // The two intents are identical: the first is started directly, and the second
                    // backs the chooser if that start throws.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(((LinkItem) multiTypeListAdapter2.items.get(this.index)).url));
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(((LinkItem) multiTypeListAdapter2.items.get(this.index)).url));
                    try {
                        multiTypeListAdapter2.context.startActivity(intent2);
                        return;
                    } catch (Exception e) {
                        // With no app for the link, the chooser tells the user so instead of
                        // the start failing again.
                        multiTypeListAdapter2.context.startActivity(Intent.createChooser(intent3, null));
                        return;
                    }
                }
                return;
            default:
                // Default branch: like mode 1, but game must be a JackpotData whose name and
                // starline_id fill Gamename and gameid.
                JackpotBidDialog jackpotBidDialog2 = (JackpotBidDialog) this.data;
                jackpotBidDialog2.dialog.dismiss();
                ResultHandler resultHandler3 = new ResultHandler(9);
                resultHandler3.showLoadingDialog(jackpotBidDialog2.activity);
                JsonObject requestParams4 = new JsonObject();
                JsonArray requestArray3 = new JsonArray();
                for (int i = 0; i < jackpotBidDialog2.bids.size(); i++) {
                    JsonObject requestParamsChild3 = new JsonObject();
                    requestParamsChild3.addProperty("digits", ((GameBid) jackpotBidDialog2.bids.get(i)).getDigit());
                    requestParamsChild3.addProperty("closedigits", ((GameBid) jackpotBidDialog2.bids.get(i)).getDigitpana());
                    requestParamsChild3.addProperty("points", ((GameBid) jackpotBidDialog2.bids.get(i)).getPoint());
                    requestParamsChild3.addProperty("pana", ((GameBid) jackpotBidDialog2.bids.get(i)).getPana());
                    requestParamsChild3.addProperty("session", ((GameBid) jackpotBidDialog2.bids.get(i)).getSession());
                    requestArray3.add(requestParamsChild3);
                }
                requestParams4.addProperty("env_type", "Prod");
                requestParams4.addProperty("app_key", PrefsUtil.getString(jackpotBidDialog2.activity, "appKey"));
                JsonObject bidRequest3 = new JsonObject();
                bidRequest3.add("result", requestArray3);
                bidRequest3.addProperty("unique_token", PrefsUtil.getString(jackpotBidDialog2.activity, "uniqueToken"));
                JackpotData jackpotData = (JackpotData) jackpotBidDialog2.game;
                bidRequest3.addProperty("Gamename", jackpotData.name);
                bidRequest3.addProperty("totalbit", this.index);
                bidRequest3.addProperty("gameid", jackpotData.starline_id);
                bidRequest3.addProperty("pana", jackpotBidDialog2.pana);
                bidRequest3.addProperty("bid_date", PrefsUtil.newDate);
                bidRequest3.addProperty("session", jackpotBidDialog2.session);
                requestParams4.add("new_result", bidRequest3);
                String jsonRequest4 = requestParams4.toString();
                String secTime4 = ApiUtils.timestamp(1000L);
                String signature4 = RequestSigner.sign(secTime4, jsonRequest4);
                // ApiCallback takes the dialog, a 14 and the loading handler, in a different
                // argument order from the other two bid callbacks.
                ApiClient.getInstance(jackpotBidDialog2.activity).service.submitGalidisswarBidUpdate(secTime4, signature4, requestParams4).enqueue(new ApiCallback(jackpotBidDialog2, 14, resultHandler3));
                return;
        }
    }
}
