/*
 * Bundles many unrelated behaviours in one class: the int kind picks the role, and the fields
 * owner and data hold whatever objects that role works on, so a method called on an instance built
 * for another role fails on a cast or a null. As a Retrofit callback it turns JSON replies into
 * screen updates and message dialogs, and as a result listener it reacts to the string "true" from
 * a message dialog. Other constructors set up a cross-process file lock, a grouped linked map of
 * value lists keyed by CacheKey, a child-view finder over an OrientationHelper, a per-version
 * status cache over a BitmapPool, a tag query on a WorkDatabase, and thin wrappers for card
 * padding and bitmap encoding. Each instance keeps its owner and data for its whole life, so one
 * instance serves one role only.
 */
package app.network;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase;

import com.mh777.mhapp.R;
import com.mh777.mhapp.apppages.ChatActivity;
import com.mh777.mhapp.apppages.VideosActivity;
import com.mh777.mhapp.dashbord.MainActivity;
import com.mh777.mhapp.dashbord.PopupDialog;
import com.mh777.mhapp.kingjackpot.KingJackpotBidHistory;
import com.mh777.mhapp.loginactivity.LoginActivity;
import com.mh777.mhapp.loginactivity.RecoverMpinLogin;
import com.mh777.mhapp.mainproject.GmesActivity;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.mainproject.TextRecord;
import com.mh777.mhapp.mainproject.TradeItem;
import com.mh777.mhapp.point.BankChangesHistoryActiviy;
import com.mh777.mhapp.point.UpiGatewayActivity;
import com.mh777.mhapp.point.WithdrawPointActivity;
import com.mh777.mhapp.starline.StarlineResultActivity;
import com.mh777.mhapp.utils.RequestSigner;

import api.ApiUtils;
import app.dratato.BidDialog;
import app.dratato.JackpotBidDialog;
import app.dratato.LinkItem;
import app.bitmap.BitmapResource;
import app.cache.BitmapCache;
import app.cache.CacheKey;
import app.cache.CacheNode;
import app.checks.Preconditions;
import androidx.collection.ArrayMap;
import app.database.SqlStatement;
import dialog.DialogViews;
import app.encode.Encoder;
import com.bumptech.glide.load.Options;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import app.layout.OrientationHelper;
import app.layout.ViewBoundsCriteria;
import historydata.HistoryItem;
import app.payment.RazorpayPaymentsResponse;
import app.payment.RazorpayPayment;
import app.network2.ApiClient;
import app.payment.StringResultListener;
import app.pool.BitmapPool;
import app.request.ImageRequest;
import com.bumptech.glide.load.engine.Resource;
import app.tasks.Key;
import app.tasks.Listener;
import app.tasks.MessageResult;
import app.ui.login.LoginCallback;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is used in exactly one role, chosen by the constructor and, for the callback
 * methods, by kind; the several interfaces exist so the same object can be handed to dialogs,
 * Retrofit, encoders and task listeners.
 */
public final class ApiCallback implements Listener, Encoder, Callback, com.mh777.mhapp.utils.ResultCallback {
    /**
     * Selects the branch in onResult, onResponse, onFailure and toString; it is fixed at
     * construction, and two constructors share the value 6.
     */
    public final int kind;
    /**
     * Role-specific first object: a ResultHandler for most network kinds, an order id string for
     * kind 19, the list head for the grouped map, the FileChannel for the lock, the
     * OrientationHelper for view finding.
     */
    public Object owner;
    /**
     * Role-specific second object, often the screen whose views a reply updates; its cast type
     * must match what the chosen kind expects.
     */
    public final Object data;

    /**
     * Only the exact string "true" acts; any other result returns without dismissing anything, and
     * a null result throws on equals.
     */
    @Override
    public void onResult(String active) {
        // Kind 11 closes a bid flow, while every other kind is treated as the confirm step of a
        // login by mobile number.
        switch (this.kind) {
            case 11:
                // The message dialog is dismissed before the activity finishes, so it is not left
                // attached to a finishing window.
                if (active.equals("true")) {
                    DialogViews messageDialog = (DialogViews) this.owner;
                    messageDialog.dismiss();
                    // Here data is a HistoryCallback whose own data is the BidDialog that owns the
                    // activity to close.
                    HistoryCallback historyCallback = (HistoryCallback) this.data;
                    ((BidDialog) historyCallback.data).activity.finish();
                    return;
                }
                return;
            default:
                // On confirmation the mobile number is checked with the server; data must be a
                // LoginCallback carrying the activity and number.
                if (active.equals("true")) {
                    LoginCallback loginCallback = (LoginCallback) this.data;
                    LoginActivity loginActivity = loginCallback.activity;
                    String mobile = loginCallback.mobile;
                    // The loader shown here is handed to the new LoginCallback, which is therefore
                    // the one that must dismiss it when the reply arrives.
                    ResultHandler resultHandler = new ResultHandler(9);
                    resultHandler.showLoadingDialog(loginActivity);
                    // The app key comes from shared preferences and falls back to an empty string
                    // when none was saved.
                    JsonObject createParams = ApiUtils.createParams("env_type", "Prod");
                    createParams.addProperty("app_key", PrefsUtil.getPrefs(loginActivity).getString("appKey", ""));
                    createParams.addProperty("device_id", "devideid");
                    createParams.addProperty("mobile", mobile);
                    // The signature is computed over this serialized body, so every property has
                    // to be added before toString; adding one later would send a body that differs
                    // from what was signed.
                    String body = createParams.toString();
                    // A fresh key is produced per request and sent next to the signature made with
                    // it.
                    String key = ApiUtils.generateKey(1000L);
                    String signature = RequestSigner.sign(key, body);
                    // enqueue returns at once and the reply arrives later in LoginCallback, so the
                    // confirm dialog held in the owner HistoryCallback is dismissed while the
                    // request is still running.
                    ApiClient.getInstance(loginActivity).service.checkMobile(key, signature, createParams).enqueue(new LoginCallback(loginActivity, resultHandler, mobile));
                    ((Dialog) ((HistoryCallback) this.owner).owner).dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Parses each reply by kind; most kinds first rebuild the Gson body as an org.json object and
     * then branch on its "status" string.
     */
    @Override
    public void onResponse(Call request, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(request, new HttpException(response));
            return;
        }
        // Every branch except 19 casts owner to ResultHandler to close the loading indicator; kind
        // 19 keeps the order id string in owner instead.
        switch (this.kind) {
            // Support ticket reply: the loader is closed before parsing, so it goes away even when
            // parsing throws.
            case 7:
                ((ResultHandler) this.owner).dismissLoader();
                try {
                    // Going through toString converts the Gson tree into org.json so the getString
                    // and getJSONArray calls below throw JSONException on a missing key.
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    // Status is compared as the exact strings "true" and "false"; any other value
                    // opens nothing and shows nothing.
                    if (result.getString("status").equals("true")) {
                        // Only the first ticket is used; an empty ticket_data array makes
                        // getJSONObject(0) throw.
                        JSONObject ticket = result.getJSONArray("ticket_data").getJSONObject(0);
                        MainActivity mainActivity = (MainActivity) this.data;
                        Intent intent = new Intent(mainActivity, ChatActivity.class);
                        intent.putExtra("ticketId", ticket.getString("ticketid"));
                        mainActivity.startActivity(intent);
                    }
                    if (result.getString("status").equals("false")) {
                        MainActivity mainActivity = (MainActivity) this.data;
                        // A "false" status shows a snackbar over the support list instead of a
                        // dialog.
                        new SnackbarQueue().show(mainActivity, mainActivity.supportList);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    // Malformed JSON or a missing key becomes an unchecked exception raised from
                    // the callback.
                    throw new RuntimeException(e);
                }
            // Game state reply: game_status decides which of the two game views is shown.
            case 8:
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    GmesActivity gmesActivity = (GmesActivity) this.data;
                    // without a status field the game status is taken as is
                    if (!result.has("status")) {
                        gmesActivity.gameStatus = result.getString("game_status");
                    } else if (result.getString("status").equals("true")) {
                        gmesActivity.gameStatus = result.getString("game_status");
                    }
                    // "1" shows the open games and hides the close games, "2" does the reverse;
                    // any other value leaves both views and the title as they were.
                    if (gmesActivity.gameStatus.equals("1")) {
                        gmesActivity.openGamesView.setVisibility(View.VISIBLE);
                        gmesActivity.closeGamesView.setVisibility(View.GONE);
                        gmesActivity.titleText.setText(gmesActivity.gameData.gameName + " DASHBOARD");
                    }
                    if (gmesActivity.gameStatus.equals("2")) {
                        gmesActivity.openGamesView.setVisibility(View.GONE);
                        gmesActivity.closeGamesView.setVisibility(View.VISIBLE);
                        gmesActivity.titleText.setText(gmesActivity.gameData.gameName + " DASHBOARD");
                    }
                    ((ResultHandler) this.owner).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Video list reply: rows are rebuilt from "content", each pairing a label with a link.
            case 12:
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    VideosActivity videosActivity = (VideosActivity) this.data;
                    if (result.getString("status").equals("true")) {
                        // A return to the screen fetches again, so the list is refilled, not appended to.
                        videosActivity.videos.clear();
                        JSONArray items = result.getJSONArray("content");
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            LinkItem linkItem = new LinkItem();
                            linkItem.label = item.getString("video_content");
                            linkItem.url = item.getString("video_link");
                            item.getString("id");
                            videosActivity.videos.add(linkItem);
                        }
                        // The adapter is told once after the whole list is filled; the loader is
                        // then closed here and again after the status checks.
                        videosActivity.videoAdapter.notifyDataSetChanged();
                        ((ResultHandler) this.owner).dismissLoader();
                    }
                    if (result.getString("status").equals("false")) {
                        // On "false" the server message is shown, and ResultCallback kind 8
                        // decides what the dialog's button does.
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(videosActivity);
                        messageDialog.callback = new ResultCallback(messageDialog, 8);
                    }
                    ((ResultHandler) this.owner).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Reply to a jackpot bid: success and failure each show the server message, with
            // different follow-ups.
            case 14:
                ((ResultHandler) this.owner).dismissLoader();
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    JackpotBidDialog jackpotBidDialog = (JackpotBidDialog) this.data;
                    if (result.getString("status").equals("true")) {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(jackpotBidDialog.activity);
                        // This callback itself is passed on, so the follow-up to the success
                        // dialog can reach the same owner and data.
                        messageDialog.callback = new PassbookCallback(this, messageDialog, 14, false);
                    }
                    if (result.getString("status").equals("false")) {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(jackpotBidDialog.activity);
                        // A failed bid gets ResultCallback kind 10 instead of the passbook
                        // follow-up.
                        messageDialog.callback = new ResultCallback(messageDialog, 10);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Bid history reply: the list is only replaced when status is "true" and bid_data
            // exists.
            case 15:
                KingJackpotBidHistory kingJackpotBidHistory = (KingJackpotBidHistory) this.data;
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    if (result.getString("status").equals("true") && result.has("bid_data")) {
                        // Cleared first so a repeated fetch replaces rows instead of duplicating
                        // them; when the condition fails the old rows stay on screen.
                        kingJackpotBidHistory.bidItems.clear();
                        JSONArray items = result.getJSONArray("bid_data");
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            // A missing key in any row throws JSONException and stops the loop,
                            // leaving the rows already added in the list.
                            TradeItem tradeItem = new TradeItem();
                            tradeItem.result = item.getString("result_date");
                            tradeItem.gameName = item.getString("game_name");
                            tradeItem.gameType = item.getString("pana");
                            tradeItem.session = item.getString("session");
                            tradeItem.openDigits = item.getString("digits");
                            tradeItem.closeDigits = item.getString("closedigits");
                            tradeItem.points = item.getString("points");
                            item.getString("bid_tx_id");
                            tradeItem.winStatus = item.getString("pay_status");
                            tradeItem.date = item.getString("bid_date");
                            tradeItem.time = item.getString("insert_date");
                            tradeItem.amount = item.getString("bid_id");
                            tradeItem.openDeclared = item.getString("open_decleare_status");
                            kingJackpotBidHistory.bidItems.add(tradeItem);
                            // The adapter is notified after every added row, not once after the
                            // loop.
                            kingJackpotBidHistory.bidAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ((ResultHandler) this.owner).dismissLoader();
                return;
            // OTP request reply: the loader is closed first, then the OTP or the error message is
            // handled.
            case 17:
                ((ResultHandler) this.owner).dismissLoader();
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    RecoverMpinLogin recoverMpinLogin = (RecoverMpinLogin) this.data;
                    if (result.getString("status").equals("true")) {
                        // The OTP from the server is kept on the screen object; nothing else is
                        // shown on success.
                        recoverMpinLogin.otpCode = result.getString("otp");
                    }
                    if (result.getString("status").equals("false")) {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(recoverMpinLogin);
                        messageDialog.callback = new ResultCallback(messageDialog, 15);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Bank account history reply; the request that produced it is stored on the activity.
            case 18:
                BankChangesHistoryActiviy bankChangesHistoryActiviy = (BankChangesHistoryActiviy) this.data;
                // Storing the Call before parsing means the activity holds it even if parsing
                // below throws.
                bankChangesHistoryActiviy.call = request;
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    if (result.getString("status").equals("true")) {
                        // Accounts come from "result"; the list is cleared only after that array
                        // was read, so a missing array leaves the old rows.
                        JSONArray items = result.getJSONArray("result");
                        bankChangesHistoryActiviy.historyList.clear();
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            HistoryItem historyItem = new HistoryItem();
                            historyItem.title = item.getString("bank_name");
                            item.getString("branch_address");
                            historyItem.detail = item.getString("ac_holder_name");
                            historyItem.amount = item.getString("ac_number");
                            historyItem.method = item.getString("ifsc_code");
                            historyItem.reference = item.getString("insert_date");
                            historyItem.reference = item.getString("insert_date");
                            // Verification and active flags are read as ints, so a non-numeric
                            // value throws JSONException.
                            historyItem.status = item.getInt("verifivation_status");
                            historyItem.highlight = item.getInt("active_banking");
                            bankChangesHistoryActiviy.historyList.add(historyItem);
                        }
                        bankChangesHistoryActiviy.adapter.notifyDataSetChanged();
                        ((ResultHandler) this.owner).dismissLoader();
                    }
                    if (result.getString("status").equals("false")) {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(bankChangesHistoryActiviy);
                        messageDialog.callback = new ResultCallback(messageDialog, 27);
                    }
                    ((ResultHandler) this.owner).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Payment list reply: each returned payment opens a waiting popup and sends one update
            // request to the server.
            case 19:
                if (response.isSuccessful() && response.body() != null) {
                    RazorpayPaymentsResponse razorpayPaymentsResponse = (RazorpayPaymentsResponse) response.body();
                    if (razorpayPaymentsResponse != null) {
                        Log.d("MainActivity", "Entity: " + razorpayPaymentsResponse.entity);
                        // every captured payment is reported to the server
                        for (RazorpayPayment transaction : (List<RazorpayPayment>) razorpayPaymentsResponse.items) {
                            UpiGatewayActivity upiGatewayActivity = (UpiGatewayActivity) this.data;
                            PopupDialog popupDialog = new PopupDialog();
                            Dialog dialog = new Dialog(upiGatewayActivity);
                            popupDialog.dialog = dialog;
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The popup cannot be cancelled by the user; it stays until the
                            // callback handling the update reply closes it.
                            popupDialog.dialog.setCancelable(false);
                            popupDialog.dialog.setContentView(R.layout.popup_dialog);
                            popupDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Window window = popupDialog.dialog.getWindow();
                            // The window is stretched to the full screen with a transparent
                            // background, so only the popup layout is visible.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.CENTER);
                            popupDialog.dialog.show();
                            JsonObject requestParams = new JsonObject();
                            requestParams.addProperty("env_type", "Prod");
                            requestParams.addProperty("app_key", upiGatewayActivity.getSharedPreferences("MH777APP", 0).getString("appKey", ""));
                            requestParams.addProperty("unique_token", upiGatewayActivity.getSharedPreferences("MH777APP", 0).getString("uniqueToken", ""));
                            // The amount is divided by 100 before sending, so an amount of 50000
                            // is sent as 500.
                            requestParams.addProperty("amount", transaction.amount / 100);
                            requestParams.addProperty("txn_id", transaction.txnId);
                            requestParams.addProperty("txn_ref", transaction.txnRef);
                            requestParams.addProperty("status", transaction.status);
                            requestParams.addProperty("method", transaction.method);
                            Boolean captured = transaction.captured;
                            // A missing captured flag is sent as JSON null instead of being left
                            // out of the body.
                            JsonElement capturedValue = captured == null ? JsonNull.INSTANCE : new JsonPrimitive(captured);
                            requestParams.add("captured", capturedValue);
                            // For this kind owner holds the order id string rather than a loader.
                            requestParams.addProperty("order_id", (String) this.owner);
                            String body = requestParams.toString();
                            String key = ApiUtils.generateKey(1000L);
                            String signature = RequestSigner.sign(key, body);
                            // The popup is handed to a HistoryCallback of kind 20, which owns it
                            // from here on.
                            ApiClient.getInstance(upiGatewayActivity).service.updateRazorpayOrder(key, signature, requestParams).enqueue(new HistoryCallback(upiGatewayActivity, popupDialog, 20, false));
                        }
                    }
                }
                return;
            // Withdrawal reply: the loader is closed first, then the server message is shown.
            case 20:
                ((ResultHandler) this.owner).dismissLoader();
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    WithdrawPointActivity withdrawPointActivity = (WithdrawPointActivity) this.data;
                    if (result.getString("status").equals("true")) {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(withdrawPointActivity);
                        messageDialog.callback = new StringResultListener(messageDialog, 7);
                    } else {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(withdrawPointActivity);
                        messageDialog.callback = new StringResultListener(messageDialog, 8);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Starline results for every other kind; data must be a StarlineResultActivity.
            default:
                StarlineResultActivity starlineResultActivity = (StarlineResultActivity) this.data;
                // The list is cleared before the body is read, so a failed parse or a "false"
                // status leaves it empty.
                starlineResultActivity.resultItems.clear();
                try {
                    JSONObject result = new JSONObject(((JsonObject) response.body()).toString());
                    if (result.getString("status").equals("true")) {
                        JSONArray items = result.getJSONArray("result");
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            TextRecord textRecord = new TextRecord();
                            textRecord.gameName = item.getString("game_name");
                            textRecord.openResult = item.getString("open_result");
                            starlineResultActivity.resultItems.add(textRecord);
                        }
                        starlineResultActivity.resultAdapter.notifyDataSetChanged();
                        ((ResultHandler) this.owner).dismissLoader();
                    }
                    if (result.getString("status").equals("false")) {
                        DialogViews messageDialog = new DialogViews(result.getString("msg"), result.getString("status"));
                        messageDialog.show(starlineResultActivity);
                        // The failure dialog gets StringResultListener kind 9 for its follow-up.
                        messageDialog.callback = new StringResultListener(messageDialog, 9);
                    }
                    ((ResultHandler) this.owner).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * The boolean is not read; owner and data are stored as given.
     */
    public ApiCallback(Object owner, Object data, int kind, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Same fields as the constructor above but with data first and owner last, so argument order
     * differs between the two.
     */
    public ApiCallback(Object data, int kind, Object owner) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * The TaskQueue is built from the same database and kept in data; the database stays in owner
     * for queryTags.
     */
    public ApiCallback(WorkDatabase workDatabase) {
        this.kind = 0;
        this.owner = workDatabase;
        this.data = new TaskQueue(workDatabase, 6);
        new CleanupTask(workDatabase, 16);
    }

    /**
     * Returns a lock holder of kind 3 with the channel in owner and the lock in data, or null when
     * the lock could not be taken.
     */
    public static ApiCallback acquireFileLock(Context context) {
        FileChannel fileChannel = null;
        FileLock tryLock = null;
        try {
            // The lock file sits in the app files directory, so all processes of the app open the
            // same path.
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // lock() blocks until the exclusive lock is granted across processes; an
            // OverlappingFileLockException means this JVM already holds it.
            tryLock = fileChannel.lock();
            return new ApiCallback(fileChannel, tryLock, 3, false);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Whatever was already acquired is released and closed in reverse order; failures
            // during this cleanup are swallowed.
            if (tryLock != null) {
                try {
                    tryLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            // Callers get null, not an exception, and must run without the lock.
            return null;
        }
    }

    /**
     * Walks child indexes from fromIndex toward toIndex, excluding toIndex, returning the first
     * child that meets preferredFlags, else the last one met that meets acceptableFlags, else
     * null.
     */
    public View findChildIn(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        OrientationHelper orientationHelper = (OrientationHelper) this.owner;
        int parentStart = orientationHelper.getParentStart();
        int parentEnd = orientationHelper.getParentEnd();
        // The step follows the direction, so fromIndex 5 and toIndex 0 checks 5, 4, 3, 2, 1; equal
        // indexes check nothing and return null.
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        while (fromIndex != toIndex) {
            View child = orientationHelper.getChildAt(fromIndex);
            int childStart = orientationHelper.getChildStart(child);
            int childEnd = orientationHelper.getChildEnd(child);
            // One criteria object is shared by every call and by isViewVisible, so calls on the
            // same instance must not overlap.
            ViewBoundsCriteria viewBoundsCriteria = (ViewBoundsCriteria) this.data;
            viewBoundsCriteria.parentStart = parentStart;
            viewBoundsCriteria.parentEnd = parentEnd;
            viewBoundsCriteria.childStart = childStart;
            viewBoundsCriteria.childEnd = childEnd;
            // A zero flag set skips that test; with both zero no child can match.
            if (preferredFlags != 0) {
                viewBoundsCriteria.flags = preferredFlags;
                if (viewBoundsCriteria.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                viewBoundsCriteria.flags = acceptableFlags;
                if (viewBoundsCriteria.matches()) {
                    // Later matches overwrite earlier ones, so the result is the acceptable child
                    // nearest to toIndex.
                    acceptable = child;
                }
            }
            fromIndex += step;
        }
        return acceptable;
    }

    /**
     * In the encoder role data is the wrapped Encoder; sizing is passed straight to it.
     */
    @Override
    public int getSize(Options options) {
        return ((Encoder) this.data).getSize(options);
    }

    /**
     * Fetches one value for the key and moves its group to just before the head, creating an empty
     * group when the key is new.
     */
    public Object popValue(CacheKey cacheKey) {
        HashMap hashMap = (HashMap) this.data;
        CacheNode cacheNode = (CacheNode) hashMap.get(cacheKey);
        if (cacheNode == null) {
            cacheNode = new CacheNode(cacheKey);
            hashMap.put(cacheKey, cacheNode);
        } else {
            // The map already holds an equal key, so the caller's key is recycled rather than
            // kept.
            cacheKey.recycle();
        }
        // unlink the node and insert it again right before the head
        CacheNode nextNode = cacheNode.next;
        nextNode.prev = cacheNode.prev;
        cacheNode.prev.next = nextNode;
        CacheNode head = (CacheNode) this.owner;
        cacheNode.next = head;
        cacheNode.prev = head.prev;
        cacheNode.prev.next = cacheNode;
        cacheNode.next.prev = cacheNode;
        ArrayList arrayList = cacheNode.values;
        // Values are taken from the end of the list, so the one put last comes out first; an empty
        // group returns null but stays in the map and list.
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            return cacheNode.values.remove(cacheNode.values.size() - 1);
        }
        return null;
    }

    /**
     * Returns each distinct tag of the given work spec, with a null tag kept as a null entry; a
     * null id is bound as SQL NULL.
     */
    public ArrayList queryTags(String workSpecId) {
        // The statement has one argument, bound at index 1 below.
        SqlStatement statement = SqlStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        WorkDatabase workDatabase = (WorkDatabase) this.owner;
        workDatabase.b();
        Cursor cursor = workDatabase.n(statement, null);
        try {
            // The list is sized from the row count before reading, and rows are read from column 0
            // only.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor and returns the statement even when reading
            // throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Tells whether a child meets the fixed flag set below against the parent's bounds from the
     * OrientationHelper in owner.
     */
    public boolean isViewVisible(View child) {
        OrientationHelper orientationHelper = (OrientationHelper) this.owner;
        int parentStart = orientationHelper.getParentStart();
        int parentEnd = orientationHelper.getParentEnd();
        int childStart = orientationHelper.getChildStart(child);
        int childEnd = orientationHelper.getChildEnd(child);
        ViewBoundsCriteria viewBoundsCriteria = (ViewBoundsCriteria) this.data;
        viewBoundsCriteria.parentStart = parentStart;
        viewBoundsCriteria.parentEnd = parentEnd;
        viewBoundsCriteria.childStart = childStart;
        viewBoundsCriteria.childEnd = childEnd;
        // The flag value is fixed here, so this method overwrites any flags left in the shared
        // criteria by findChildIn.
        viewBoundsCriteria.flags = 24579;
        return viewBoundsCriteria.matches();
    }

    /**
     * Runs on network errors and, through onResponse, on replies without a body.
     */
    @Override
    public void onFailure(Call request, Throwable th) {
        switch (this.kind) {
            // These kinds only close the loader; the user gets no message.
            case 7:
            case 8:
            case 14:
            case 15:
            case 17:
            case 20:
                ((ResultHandler) this.owner).dismissLoader();
                return;
            // Videos, bank history and the default kind show a retry message, each with its own
            // follow-up listener.
            case 12:
                ((ResultHandler) this.owner).dismissLoader();
                VideosActivity videosActivity = (VideosActivity) this.data;
                DialogViews messageDialog = new DialogViews(videosActivity.getString(R.string.error_message_retry), "false");
                messageDialog.show(videosActivity);
                messageDialog.callback = new ResultCallback(messageDialog, 9);
                return;
            case 18:
                ((ResultHandler) this.owner).dismissLoader();
                BankChangesHistoryActiviy bankChangesHistoryActiviy = (BankChangesHistoryActiviy) this.data;
                DialogViews messageDialog2 = new DialogViews(bankChangesHistoryActiviy.getString(R.string.error_message_retry), "false");
                messageDialog2.show(bankChangesHistoryActiviy);
                messageDialog2.callback = new ResultCallback(messageDialog2, 28);
                return;
            // The payment list kind has no loader and shows nothing on failure.
            case 19:
                return;
            default:
                ((ResultHandler) this.owner).dismissLoader();
                StarlineResultActivity starlineResultActivity = (StarlineResultActivity) this.data;
                DialogViews messageDialog3 = new DialogViews(starlineResultActivity.getString(R.string.error_message_retry), "false");
                messageDialog3.show(starlineResultActivity);
                messageDialog3.callback = new StringResultListener(messageDialog3, 10);
                return;
        }
    }

    /**
     * Adds a value to the key's group, creating the group just after the head when the key is new.
     */
    public void putValue(CacheKey cacheKey, Object obj) {
        HashMap hashMap = (HashMap) this.data;
        CacheNode cacheNode = (CacheNode) hashMap.get(cacheKey);
        if (cacheNode == null) {
            cacheNode = new CacheNode(cacheKey);
            // The node is linked to itself first, then spliced between the head and its old next.
            cacheNode.prev = cacheNode;
            cacheNode.next = cacheNode;
            CacheNode head = (CacheNode) this.owner;
            // New groups go right after the head, where evictLast starts its walk, so a fresh
            // group is reached before groups moved back by popValue.
            cacheNode.next = head.next;
            cacheNode.prev = head;
            head.next = cacheNode;
            cacheNode.next.prev = cacheNode;
            hashMap.put(cacheKey, cacheNode);
        } else {
            // An equal key is already in the map, so the passed key is recycled and the stored one
            // is kept.
            cacheKey.recycle();
        }
        // The list is created lazily, on the first value put for the group.
        if (cacheNode.values == null) {
            cacheNode.values = new ArrayList();
        }
        cacheNode.values.add(obj);
    }

    /**
     * Releases the lock before closing its channel; an IOException is logged and not rethrown.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) this.data).release();
            ((FileChannel) this.owner).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Walks from the node after the head and returns the last value of the first group that still
     * has one, or null when every group is empty.
     */
    public Object evictLast() {
        CacheNode head = (CacheNode) this.owner;
        CacheNode cacheNode = head.next;
        // The walk stops when it comes back round to the head.
        while (!cacheNode.equals(head)) {
            ArrayList values = cacheNode.values;
            Object remove = null;
            if ((values != null ? values.size() : 0) > 0) {
                remove = cacheNode.values.remove(cacheNode.values.size() - 1);
            }
            if (remove != null) {
                return remove;
            }
            // the node holds no more values, so drop it from the list and the map
            CacheNode nextNode = cacheNode.next;
            nextNode.prev = cacheNode.prev;
            cacheNode.prev.next = nextNode;
            // Both the map entry and the stored key go, so the map and the list keep the same set
            // of groups.
            Object key = cacheNode.key;
            ((HashMap) this.data).remove(key);
            ((CacheKey) key).recycle();
            // The unlinked node still holds its own next pointer, so the walk can continue from
            // it.
            cacheNode = cacheNode.next;
        }
        return null;
    }

    /**
     * Card role of kind 13; owner stays null.
     */
    public ApiCallback(CardView cardView) {
        this.kind = 13;
        this.data = cardView;
    }

    /**
     * Forwards the four padding values unchanged to the card's content padding.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.data;
        cardView.setContentPadding(left, top, right, bottom);
    }

    /**
     * Animator and Animation instances share kind 6; which of owner or data is non-null tells them
     * apart.
     */
    public ApiCallback(Animator animator) {
        this.kind = 6;
        this.owner = null;
        this.data = animator;
    }

    /**
     * Kind 9 gets an AtomicReference and an ArrayMap; every other kind gets an empty list head and
     * a HashMap, the layout the grouped map methods expect.
     */
    public ApiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.owner = new AtomicReference();
                this.data = new ArrayMap();
                return;
            default:
                this.owner = new CacheNode(null);
                this.data = new HashMap();
                return;
        }
    }

    /**
     * The SparseIntArray in owner caches one status per minimum version.
     */
    public ApiCallback(BitmapPool bitmapPool) {
        this.kind = 2;
        this.owner = new SparseIntArray();
        // The pool is checked before it is stored, so a null pool never reaches data.
        Preconditions.checkNotNull(bitmapPool);
        this.data = bitmapPool;
    }

    /**
     * Returns the cached status for the request's minimum version, filling the cache from the pool
     * or from higher versions on a miss.
     */
    public int resolveIndex(Context context, ImageRequest imageRequest) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(imageRequest);
        int version = imageRequest.getMinVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) this.owner;
        // -1 marks a miss, so a status of -1 stored in the cache is looked up again on every call.
        int result = sparseIntArray.get(version, -1);
        if (result == -1) {
            int index = 0;
            int found = 0;
            // a higher cached version that resolved to 0 also counts for this one
            while (true) {
                // SparseIntArray keeps keys sorted; with {30:0} cached and version 21, key 30 is
                // higher and holds 0, so 21 resolves to 0 without asking the pool.
                if (index < sparseIntArray.size()) {
                    int keyAt = sparseIntArray.keyAt(index);
                    if (keyAt > version && sparseIntArray.get(keyAt) == 0) {
                        break;
                    }
                    index++;
                } else {
                    found = -1;
                    break;
                }
            }
            result = found;
            // Only when no higher version resolved to 0 is the pool asked for this version.
            if (result == -1) {
                result = ((BitmapPool) this.data).getStatus(context, version);
            }
            // The result is cached for this exact version, so the next request for it is a plain
            // lookup.
            sparseIntArray.put(version, result);
        }
        return result;
    }

    /**
     * Kind 10 for view finding; the criteria starts with flags 0 and is reused by each call.
     */
    public ApiCallback(OrientationHelper orientationHelper) {
        this.kind = 10;
        this.owner = orientationHelper;
        ViewBoundsCriteria viewBoundsCriteria = new ViewBoundsCriteria();
        viewBoundsCriteria.flags = 0;
        this.data = viewBoundsCriteria;
    }

    /**
     * Kind 6 with the Animation in owner and data null.
     */
    public ApiCallback(Animation animation) {
        this.kind = 6;
        this.owner = animation;
        this.data = null;
    }

    /**
     * Kind 4 prints the grouped map's keys with their value counts; other kinds use the default
     * Object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                CacheNode head = (CacheNode) this.owner;
                boolean hasEntries = false;
                // The walk goes backward from the node before the head, so groups moved by
                // popValue are printed first.
                for (CacheNode node = head.prev; !node.equals(head); node = node.prev) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(node.key);
                    sb.append(':');
                    ArrayList arrayList = node.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                }
                // The last ", " separator is cut off; with one key K holding 2 values the text is
                // "GroupedLinkedMap( {K:2} )".
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The resource must hold a BitmapDrawable; its bitmap is rewrapped with the BitmapCache in
     * owner and handed to the wrapped encoder in data.
     */
    @Override
    public boolean writeBitmap(Object obj, File file, Options options) {
        Resource valueReference = (Resource) obj;
        Bitmap bitmap = ((BitmapDrawable) valueReference.get()).getBitmap();
        return ((Encoder) this.data).writeBitmap(new BitmapResource((BitmapCache) this.owner, bitmap), file, options);
    }

    /**
     * Removes the owner key from the map held as data inside the HistoryCallback in data.
     */
    @Override
    public void onRemoved(MessageResult messageResult) {
        ((Map) ((HistoryCallback) this.data).data).remove((Key) this.owner);
    }
}
