/*
 * Holds many unrelated behaviours in one class, and the chosen constructor decides which one an
 * instance has. Each constructor fills the untyped fields store and target, and each method casts
 * them back to the types it needs. The behaviours include a disk-cache key cache, a lock-guarded
 * map of tokens keyed by WorkSpecId, and an int array of positions that shifts when space is
 * inserted or deleted. There is also a JSON file kept in the app files directory, fingerprint
 * status checks, string resource lookup, an action-mode wrapper, and Retrofit callbacks that fill
 * screens from JSON replies. onResponse, onFailure, onResult and toString branch on kind, so one
 * instance must be built for the use it is called for.
 */
package app.network;


import androidx.appcompat.view.ActionMode;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.util.Pools;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.gson.JsonObject;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import app.ui.login.OtpFragment;

import com.mh777.mhapp.NotificationActivity;
import com.mh777.mhapp.R;
import com.mh777.mhapp.kingjackpot.KingJackpotActivity;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.loginactivity.RecoverMpinLogin;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.mainproject.TextRecord;
import com.mh777.mhapp.mainproject.GameResultActivity;
import com.mh777.mhapp.point.AddbankDetailsActivity;
import com.mh777.mhapp.point.PassbookActivity;
import com.mh777.mhapp.point.WithdrawPointActivity;
import com.mh777.mhapp.starline.StarLineActivity;

import dialog.DialogViews;

import f.v_2;

import home.ActivityHolder;

import i0.c0_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.payment.StringResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import historydata.DateItem;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

import app.dratato.JackpotBidDialog;
import app.dratato.KeyValue;

/**
 * Each interface method treats store and target as the types its matching constructor put there,
 * so calling a method on an instance built for another use throws ClassCastException at the first
 * cast.
 */
public final class PassbookCallback implements X1.a_2, Callback, ActionMode.Callback, com.mh777.mhapp.utils.ResultCallback {
    // selects which of the merged behaviours this instance performs
    public final int kind;
    /**
     * Depending on the constructor, holds an LruCache, a lock object, an int array of positions, a
     * Resources, a WorkDatabase, a cached File, a wrapped ActionMode.Callback or the object whose
     * dismissLoader the network callbacks call.
     */
    public Object store;
    /**
     * Partner of store: a key-buffer pool, a LinkedHashMap, a list of position items, a resource
     * package name, a screen to update, or the object passed to the two- and three-argument
     * constructors.
     */
    public Object target;

    /**
     * Sets kind 6 and fills the fields by API level, so canAuthenticate only has work to do when
     * target is set.
     */
    public PassbookCallback(G.d biometricContext) {
        this.kind = 6;
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = biometricContext.i;
        this.store = sdkInt >= 29 ? androidx.biometric.n_2.b(context) : null;
        // On API 29 exactly both fields are set. Above 29 target stays null, and canAuthenticate
        // then logs and returns 1.
        this.target = sdkInt <= 29 ? new G.d(context, 0) : null;
    }

    /**
     * Builds the field contents for the kinds that need no outside object. Any kind not listed
     * gets the key-cache setup used by getSafeKey.
     */
    public PassbookCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                // Both fields stay null, so the int-array methods start with no array and
                // ensureCapacity creates one on first use.
                return;
            case 22:
                // The plain Object is only a monitor. Every map method synchronizes on it before
                // touching the LinkedHashMap in target.
                this.store = new Object();
                this.target = new LinkedHashMap();
                return;
            default:
                // Remembers up to 1000 computed keys. The pool hands out at most 10 reusable
                // digest containers across threads.
                this.store = new LruCache<Object, Object>(1000L);
                this.target = FactoryPools.threadSafe(10, new H1.j_2(4));
                return;
        }
    }

    public PassbookCallback(WorkDatabase workDatabase) {
        // Keeps the database in store and builds the object in target from it.
        this.kind = 0;
        this.store = workDatabase;
        this.target = new TradeItem(workDatabase, 3);
    }

    public PassbookCallback(B2.g app) {
        // Only target is set. store stays null until getPersistenceFile creates the File lazily.
        this.kind = 4;
        this.target = app;
    }

    public PassbookCallback(Context context) {
        this.kind = 2;
        // The package name is read from a string resource id known to exist, so getStringResource
        // can then look up other string resources by name in that same package.
        H1.v_2.e(context);
        Resources resources = context.getResources();
        this.store = resources;
        this.target = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Generic form used for the network and action-mode kinds: store usually holds the loader
     * owner or wrapped callback, and target the screen or delegate.
     */
    public PassbookCallback(Object store, int kind, Object target) {
        this.kind = kind;
        this.store = store;
        this.target = target;
    }

    /**
     * Same as the three-argument form but with target first. The flag is ignored and only
     * separates the signature.
     */
    public PassbookCallback(Object target, Object store, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.store = store;
    }

    /**
     * Returns a cached string for the key or builds one from the key's digest. Lookup and insert
     * take the cache lock separately, so two threads missing at once may both compute the key;
     * both store the same string, so the result does not change.
     */
    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized ((LruCache) this.store) {
            safeKey = (String) ((LruCache) this.store).get(key);
        }
        if (safeKey == null) {
            // The container is borrowed from the pool and returned in the finally block, even when
            // updateDiskCacheKey or digest throws, so the pool never loses containers.
            T0.i_2 container = (T0.i_2) ((Pools.Pool) this.target).acquire();
            try {
                key.updateDiskCacheKey(container.h);
                byte[] digest = container.h.digest();
                char[] hexChars = l1.l_2.b;
                // hex-encode the digest into the shared buffer
                synchronized (hexChars) {
                    for (int index = 0; index < digest.length; index++) {
                        byte value = digest[index];
                        int position = index * 2;
                        char[] alphabet = l1.l_2.a;
                        // Each byte fills two slots. The high four bits pick the first character
                        // and the low four bits the second. A byte of -85 (0xAB) gives indexes 10
                        // and 11, written to positions 2i and 2i+1.
                        hexChars[position] = alphabet[(value & 0xff) >>> 4];
                        hexChars[position + 1] = alphabet[value & 0xf];
                    }
                    // The string is built from the whole shared buffer, not only the filled part,
                    // so its length is the buffer's length.
                    safeKey = new String(hexChars);
                }
            } finally {
                ((Pools.Pool) this.target).release(container);
            }
        }
        // Stores the result even when it came from the cache, which refreshes that entry in the
        // LRU order.
        synchronized ((LruCache) this.store) {
            ((LruCache) this.store).put(key, safeKey);
            return safeKey;
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Forwards to the wrapped callback unchanged. The create, click and prepare hooks only add
        // work around the call.
        return ((ActionMode.Callback) this.store).onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menuBuilder) {
        return ((ActionMode.Callback) this.store).onCreateActionMode(actionMode, menuBuilder);
    }

    /**
     * Reads the map under the same lock as the writers, so a check never sees a half-finished
     * update.
     */
    public boolean containsId(WorkSpecId workSpecId) {
        boolean contains;
        synchronized (this.store) {
            contains = ((LinkedHashMap) this.target).containsKey(workSpecId);
        }
        return contains;
    }

    /**
     * Queries the fingerprint manager twice through the same helper. It returns 12 when there is
     * no manager or the first check fails, 11 when the second check fails, and 0 when both pass.
     */
    public int canAuthenticate() {
        G.d fingerprintContext = (G.d) this.target;
        if (fingerprintContext != null) {
            Context context = fingerprintContext.i;
            FingerprintManager manager = G.b_2.c(context);
            if (manager == null || !G.b_2.e(manager)) {
                return 12;
            }
            FingerprintManager enrolledManager = G.b_2.c(context);
            return (enrolledManager == null || !G.b_2.d(enrolledManager)) ? 11 : 0;
        }
        // target is null when the constructor ran above API 29, and that case returns 1 instead of
        // throwing.
        Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
        return 1;
    }

    /**
     * Grows the position array so index position is valid. New slots are -1, which marks an empty
     * slot. With no array and position 3, the length becomes max(3,10)+1 = 11. With length 11 and
     * position 30, it doubles 11, 22, 44 and copies the old 11 values.
     */
    public void ensureCapacity(int position) {
        int[] data = (int[]) this.store;
        if (data == null) {
            this.store = new int[Math.max(position, 10) + 1];
            Arrays.fill((int[]) this.store, -1);
        } else if (position >= data.length) {
            int newLength;
            // Doubling until the length passes position keeps the number of reallocations
            // logarithmic in the largest index used.
            for (newLength = data.length; newLength <= position; newLength *= 2) {
            }
            int[] grown = new int[newLength];
            this.store = grown;
            System.arraycopy(data, 0, grown, 0, data.length);
            int[] filled = (int[]) this.store;
            // Only the new tail is marked empty; the copied prefix keeps its values.
            Arrays.fill(filled, data.length, filled.length, -1);
        }
    }

    @Override
    public final void onResult(String result) {
        // Reacts only to the exact string "true"; any other result, including "false", leaves the
        // dialog and activity as they are.
        switch (this.kind) {
            default:
                if (result.equals("true")) {
                    ((DialogViews) this.store).dismissDialog();
                    ((JackpotBidDialog) ((ApiCallback) this.target).data).activity.finish();
                    return;
                }
                return;
            case 13:
                if (result.equals("true")) {
                    ActivityHolder holder = (ActivityHolder) this.target;
                    // With no saved link nothing opens, but the dialog below is still dismissed.
                    if (PrefsUtil.getPref(holder.context, "link") != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(PrefsUtil.getPref(holder.context, "link")));
                        Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(PrefsUtil.getPref(holder.context, "link")));
                        // If the first launch throws, a second intent built from the same saved
                        // link is tried. An exception from that second launch propagates.
                        try {
                            holder.context.startActivity(intent);
                        } catch (Exception e) {
                            holder.context.startActivity(fallbackIntent);
                        }
                    }
                    ((DialogViews) this.store).dismissDialog();
                    return;
                }
                return;
        }
    }

    /**
     * Each kind parses the JsonObject body through its string form into org.json and updates the
     * screen held in target. A missing key makes getString throw, and that ends the whole handler
     * through the RuntimeException.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        JSONArray jsonArray;
        JSONObject jsonObject;
        // A JSONException is rethrown unchecked. A status other than "true" or "false" skips both
        // branches.
        switch (this.kind) {
            case 8:
                GameResultActivity gameResultActivity = (GameResultActivity) this.target;
                // Clearing before parsing means a "false" status or a parse error leaves the list
                // empty rather than showing old results.
                gameResultActivity.resultItems.clear();
                try {
                    jsonObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        jsonArray = jsonObject.getJSONArray("result");
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject resultObject = jsonArray.getJSONObject(index);
                            TextRecord record = new TextRecord();
                            record.gameName = resultObject.getString("game_name");
                            record.openResult = resultObject.getString("open_result");
                            record.closeResult = resultObject.getString("close_result");
                            gameResultActivity.resultItems.add(record);
                        }
                        ((ResultHandler) this.store).dismissLoader();
                    }
                    if (jsonObject.getString("status").equals("false")) {
                        // The dialog gets the server's message and status text. Its callback is
                        // created after showDialog, so it is in place before any button can be
                        // pressed.
                        DialogViews dialogViews = new DialogViews(jsonObject.getString("msg"), jsonObject.getString("status"));
                        dialogViews.showDialog(gameResultActivity);
                        dialogViews.callback = new ResultCallback(dialogViews, 0);
                    }
                    // Whatever the status, the list shows what is left after the clear above.
                    gameResultActivity.adapter.notifyDataSetChanged();
                    ((ResultHandler) this.store).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 11:
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                // The call is kept on the activity, which lets the screen reach the request it
                // started.
                notificationActivity.call = call;
                try {
                    jsonObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        jsonArray = jsonObject.getJSONArray("notices");
                        // Unlike the result screen, old notices are cleared only when new ones
                        // arrive, so a "false" reply keeps the previous list.
                        notificationActivity.items.clear();
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject noticeObject = jsonArray.getJSONObject(index);
                            KeyValue notice = new KeyValue();
                            notice.value = noticeObject.getString("notice_msg");
                            // Title goes to key and message to value, the reverse of their order
                            // in the reply.
                            notice.key = noticeObject.getString("notice_title");
                            notificationActivity.items.add(notice);
                        }
                        notificationActivity.adapter.notifyDataSetChanged();
                        ((ResultHandler) this.store).dismissLoader();
                    }
                    if (jsonObject.getString("status").equals("false")) {
                        DialogViews dialogViews2 = new DialogViews(jsonObject.getString("msg"), jsonObject.getString("status"));
                        dialogViews2.showDialog(notificationActivity);
                        dialogViews2.callback = new ResultCallback(dialogViews2, 4);
                    }
                    ((ResultHandler) this.store).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 12:
                ((ResultHandler) this.store).dismissLoader();
                try {
                    JSONObject bidObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (bidObject.getString("status").equals("true")) {
                        DialogViews dialogViews3 = new DialogViews(bidObject.getString("msg"), bidObject.getString("status"));
                        dialogViews3.showDialog(((JackpotBidDialog) this.target).activity);
                        // The success dialog's callback keeps this callback and the dialog, so the
                        // follow-up step can reach both the dialog and the bid screen.
                        dialogViews3.callback = new ResultHandler(this, dialogViews3, 12, false);
                    }
                    if (bidObject.getString("status").equals("false")) {
                        DialogViews dialogViews4 = new DialogViews(bidObject.getString("msg"), bidObject.getString("status"));
                        dialogViews4.showDialog(((JackpotBidDialog) this.target).activity);
                        dialogViews4.callback = new ResultCallback(dialogViews4, 7);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 15:
                try {
                    JSONObject ratesObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (ratesObject.getString("status").equals("true")) {
                        // Only the first element of game_rates is read. An empty array throws and
                        // ends in the RuntimeException.
                        JSONObject rate = ratesObject.getJSONArray("game_rates").getJSONObject(0);
                        ((KingJackpotActivity) this.target).balanceText.setText(rate.getString("single_digit_val_1") + "-" + rate.getString("single_digit_val_2"));
                    }
                    ((ResultHandler) this.store).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 16:
                ((ResultHandler) this.store).dismissLoader();
                try {
                    JSONObject otpObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (otpObject.getString("status").equals("true")) {
                        ((OtpFragment) this.target).otp = otpObject.getString("otp");
                    }
                    if (otpObject.getString("status").equals("false")) {
                        DialogViews dialogViews5 = new DialogViews(otpObject.getString("msg"), otpObject.getString("status"));
                        dialogViews5.showDialog(((OtpFragment) this.target).requireActivity());
                        dialogViews5.callback = new ResultCallback(dialogViews5, 14);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 17:
                RecoverMpinLogin recoverMpinLogin = (RecoverMpinLogin) this.target;
                ((ResultHandler) this.store).dismissLoader();
                try {
                    JSONObject loginObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (loginObject.getString("status").equals("true")) {
                        // All five values are saved before the next screen starts, so it can read
                        // them at once.
                        PrefsUtil.setPref(recoverMpinLogin, "usermobile", loginObject.getString("mobile"));
                        PrefsUtil.setPref(recoverMpinLogin, "uniqueToken", loginObject.getString("unique_token"));
                        PrefsUtil.setPref(recoverMpinLogin, "userName", loginObject.getString("user_name"));
                        PrefsUtil.setPref(recoverMpinLogin, "jwt_token", loginObject.getString("token"));
                        PrefsUtil.setPref(recoverMpinLogin, "refresh_token", loginObject.getString("refresh_token"));
                        recoverMpinLogin.startActivity(new Intent(recoverMpinLogin, LoginWithMpinActivity.class));
                        // Finishing removes this screen from the back stack, so Back does not
                        // return to recovery.
                        recoverMpinLogin.finish();
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 18:
                ((ResultHandler) this.store).dismissLoader();
                AddbankDetailsActivity addbankDetailsActivity = (AddbankDetailsActivity) this.target;
                // The three inputs are cleared whatever the status, even when the reply cannot be
                // parsed.
                addbankDetailsActivity.bankNameInput.setText(null);
                addbankDetailsActivity.branchAddressInput.setText(null);
                addbankDetailsActivity.ifscInput.setText(null);
                try {
                    if (new JSONObject(((JsonObject) response.body()).toString()).getString("status").equals("true")) {
                        // Only a "true" status reloads the saved details.
                        addbankDetailsActivity.loadBankDetails();
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 19:
                PassbookActivity passbookActivity = (PassbookActivity) this.target;
                passbookActivity.call = call;
                try {
                    jsonObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        jsonArray = jsonObject.getJSONArray("transaction_history");
                        // The list is replaced only on success. Each entry needs every key read
                        // below, including the ones whose values are not kept, or getString
                        // throws.
                        passbookActivity.items.clear();
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject transactionObject = jsonArray.getJSONObject(index);
                            DateItem entry = new DateItem();
                            transactionObject.getString("transaction_id");
                            entry.previousAmount = transactionObject.getString("previous_amount");
                            entry.amount = transactionObject.getString("amount");
                            entry.currentAmount = transactionObject.getString("current_amount");
                            entry.type = transactionObject.getString("transaction_type");
                            entry.note = transactionObject.getString("transaction_note");
                            transactionObject.getString("transfer_note");
                            transactionObject.getString("amount_status");
                            entry.dateTime = transactionObject.getString("insert_date");
                            transactionObject.getString("tx_request_number");
                            passbookActivity.items.add(entry);
                        }
                        passbookActivity.adapter.notifyDataSetChanged();
                        ((ResultHandler) this.store).dismissLoader();
                    }
                    if (jsonObject.getString("status").equals("false")) {
                        DialogViews dialogViews6 = new DialogViews(jsonObject.getString("msg"), jsonObject.getString("status"));
                        dialogViews6.showDialog(passbookActivity);
                        dialogViews6.callback = new StringResultListener(dialogViews6, 3);
                    }
                    ((ResultHandler) this.store).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 20:
                ((ResultHandler) this.store).dismissLoader();
                try {
                    JSONObject withdrawObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (withdrawObject.getString("status").equals("true")) {
                        WithdrawPointActivity withdrawPointActivity = (WithdrawPointActivity) this.target;
                        // The wallet amount is saved only on success, but the lines below run for
                        // any status. If it was not saved, walletText shows whatever amount was
                        // stored before.
                        PrefsUtil.setPref(withdrawPointActivity, "wallet_amt", withdrawObject.getString("wallet_amt"));
                    }
                    WithdrawPointActivity withdrawPointActivity2 = (WithdrawPointActivity) this.target;
                    withdrawPointActivity2.balanceText.setText(withdrawObject.getString("withdraw_open_time").toString() + " ~ " + withdrawObject.getString("withdraw_close_time").toString());
                    // min_withdrawal and max_withdrawal must be integer strings. A reply of "500"
                    // sets pageIndex to 500, and a non-numeric value throws NumberFormatException,
                    // which the JSONException catch does not handle.
                    withdrawPointActivity2.pageIndex = Integer.parseInt(withdrawObject.getString("min_withdrawal"));
                    withdrawPointActivity2.pendingCount = Integer.parseInt(withdrawObject.getString("max_withdrawal"));
                    withdrawPointActivity2.walletText.setText(PrefsUtil.getPref(withdrawPointActivity2, "wallet_amt"));
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            default:
                // The remaining kind fills four rate labels, each as "val_1-val_2" from the first
                // game_rates element.
                StarLineActivity starLineActivity = (StarLineActivity) this.target;
                try {
                    JSONObject starLineObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (starLineObject.getString("status").equals("true")) {
                        JSONObject rates = starLineObject.getJSONArray("game_rates").getJSONObject(0);
                        // secondLabel and thirdLabel get double and single pana rates
                        // respectively, so label order differs from key order.
                        starLineActivity.firstLabel.setText(rates.getString("single_digit_val_1") + "-" + rates.getString("single_digit_val_2"));
                        starLineActivity.thirdLabel.setText(rates.getString("single_pana_val_1") + "-" + rates.getString("single_pana_val_2"));
                        starLineActivity.secondLabel.setText(rates.getString("double_pana_val_1") + "-" + rates.getString("double_pana_val_2"));
                        starLineActivity.fourthLabel.setText(rates.getString("tripple_pana_val_1") + "-" + rates.getString("tripple_pana_val_2"));
                    }
                    ((ResultHandler) this.store).dismissLoader();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Every kind dismisses the loader. Only kinds 8, 11 and 19 also tell the user, with the
     * something_went_wrong text and status "false". Kind 8 also gets here from onResponse when the
     * body is null.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 8:
                ((ResultHandler) this.store).dismissLoader();
                GameResultActivity gameResultActivity = (GameResultActivity) this.target;
                DialogViews gameDialog = new DialogViews(gameResultActivity.getString(R.string.something_went_wrong), "false");
                gameDialog.showDialog(gameResultActivity);
                gameDialog.callback = new ResultCallback(gameDialog, 1);
                return;
            case 11:
                ((ResultHandler) this.store).dismissLoader();
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                DialogViews dialogViews = new DialogViews(notificationActivity.getString(R.string.something_went_wrong), "false");
                dialogViews.showDialog(notificationActivity);
                dialogViews.callback = new ResultCallback(dialogViews, 5);
                return;
            case 12:
                ((ResultHandler) this.store).dismissLoader();
                return;
            case 15:
                ((ResultHandler) this.store).dismissLoader();
                return;
            case 16:
                ((ResultHandler) this.store).dismissLoader();
                return;
            case 17:
                ((ResultHandler) this.store).dismissLoader();
                return;
            case 18:
                ((ResultHandler) this.store).dismissLoader();
                return;
            case 19:
                ((ResultHandler) this.store).dismissLoader();
                PassbookActivity passbookActivity = (PassbookActivity) this.target;
                DialogViews dialogViews2 = new DialogViews(passbookActivity.getString(R.string.something_went_wrong), "false");
                dialogViews2.showDialog(passbookActivity);
                dialogViews2.callback = new StringResultListener(dialogViews2, 4);
                return;
            case 20:
                ((ResultHandler) this.store).dismissLoader();
                return;
            default:
                ((ResultHandler) this.store).dismissLoader();
                return;
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        ((ActionMode.Callback) this.store).onDestroyActionMode(actionMode);
        v_2 delegate = (v_2) this.target;
        // A pending runnable E is removed only when D is set, so nothing runs for a mode that is
        // already gone.
        if (delegate.D != null) {
            delegate.s.getDecorView().removeCallbacks(delegate.E);
        }
        if (delegate.C != null) {
            // Any running animation is cancelled before a new fade to alpha 0 starts, so two
            // animators never drive C at once. The listener gets this callback.
            ViewPropertyAnimatorCompat previousAnimator = delegate.F;
            if (previousAnimator != null) {
                previousAnimator.cancel();
            }
            ViewPropertyAnimatorCompat fadeAnimator = ViewCompat.animate(delegate.C);
            fadeAnimator.alpha(0.0f);
            delegate.F = fadeAnimator;
            fadeAnimator.setListener(new f.o_2(2, this));
        }
        // Clearing B before the insets request and I() means both see no action mode.
        delegate.B = null;
        ViewGroup viewGroup = delegate.H;
        ViewCompat.requestApplyInsets(viewGroup);
        delegate.I();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // The same insets request on H is made in onDestroyActionMode.
        ViewGroup viewGroup = ((v_2) this.target).H;
        // Insets are requested before the wrapped callback prepares the menu.
        ViewCompat.requestApplyInsets(viewGroup);
        return ((ActionMode.Callback) this.store).onPrepareActionMode(actionMode, menu);
    }

    /**
     * Removes count slots starting at position and shifts later slots down. With length 11,
     * position 2 and count 3, slots 5 to 10 move to 2 to 7 and slots 8 to 10 become -1. Items in
     * [2,5) are dropped and items at 5 or more move back 3.
     */
    public void deleteRange(int position, int count) {
        boolean outOfRange;
        int[] data = (int[]) this.store;
        // With no array, or position past its end, nothing changes: there are no slots to remove.
        if (data == null || position >= data.length) {
            outOfRange = true;
        } else {
            outOfRange = false;
        }
        if (!outOfRange) {
            int end = count + position;
            // Growing to end first keeps the copy's source range inside the array when
            // position+count passes the old length.
            this.ensureCapacity(end);
            int[] grown = (int[]) this.store;
            System.arraycopy(grown, end, grown, position, grown.length - position - count);
            int[] shifted = (int[]) this.store;
            // The freed tail is marked empty so stale values are not read as positions.
            Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
            List items = (List) this.target;
            if (items != null) {
                // Walking the list backwards keeps indexes of unvisited items valid while items
                // are removed.
                for (int index = items.size() - 1; index >= 0; index--) {
                    c0_2 item = (c0_2) ((List) this.target).get(index);
                    int itemPosition = item.h;
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((List) this.target).remove(index);
                        } else {
                            item.h = itemPosition - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the file on first call and caches it in store. The second null check inside the lock
     * stops two threads from each creating a File.
     */
    public File getPersistenceFile() {
        if (((File) this.store) == null) {
            synchronized (this) {
                if (((File) this.store) == null) {
                    B2.g app = (B2.g) this.target;
                    // a() is called before the files directory is read through the object's field
                    // a, the same order writePersistedInstallation uses.
                    app.a();
                    File filesDir = app.a.getFilesDir();
                    // The name embeds the value from c(), so a c() of "abc" gives
                    // PersistedInstallation.abc.json in the files directory.
                    String fileName = "PersistedInstallation." + ((B2.g) this.target).c() + ".json";
                    this.store = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.store;
    }

    /**
     * Looks up a string resource by name in the package found by the constructor. getIdentifier
     * returns 0 for an unknown name, and that becomes null instead of a
     * Resources.NotFoundException.
     */
    public String getStringResource(String name) {
        int identifier = ((Resources) this.store).getIdentifier(name, "string", (String) this.target);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.store).getString(identifier);
    }

    /**
     * Opens count empty slots at position and pushes later slots up. With length 11, position 2
     * and count 3, slots 2 to 7 move to 5 to 10, the old slots 8 to 10 fall off the end, and slots
     * 2 to 4 become -1. Items at 2 or more move up 3.
     */
    public void insertSpace(int position, int count) {
        boolean outOfRange;
        int[] data = (int[]) this.store;
        if (data == null || position >= data.length) {
            outOfRange = true;
        } else {
            outOfRange = false;
        }
        if (!outOfRange) {
            int end = position + count;
            this.ensureCapacity(end);
            int[] grown = (int[]) this.store;
            // The copy length is the array length minus end, which is exactly what fits after the
            // shift.
            System.arraycopy(grown, position, grown, end, grown.length - position - count);
            Arrays.fill((int[]) this.store, position, end, -1);
            List items = (List) this.target;
            if (items != null) {
                for (int index = items.size() - 1; index >= 0; index--) {
                    c0_2 item = (c0_2) ((List) this.target).get(index);
                    int itemPosition = item.h;
                    if (itemPosition >= position) {
                        // Items before position keep their index. Every other item moves by count,
                        // and none are removed.
                        item.h = itemPosition + count;
                    }
                }
            }
        }
    }

    /**
     * When task.h() is true and the Bundle from task.f() has the key google.messenger, the result
     * is replaced by a new call to a() on the object in store, using the Bundle in target. In
     * every other case, including a null Bundle, the given task comes back unchanged.
     */
    @Override
    public final Object d(X1.n_2 task) {
        D1.a_2 rpc = (D1.a_2) this.store;
        if (task.h()) {
            Bundle bundle = (Bundle) task.f();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.a((Bundle) this.target).i(D1.p_2.h, D1.b_2.i);
            }
        }
        return task;
    }

    /**
     * Parses the persistence file into a new entry. A missing file, read error or bad JSON gives
     * an empty object, so every field takes its default: null strings, status 0 and times 0.
     */
    public R2.a_2 readPersistedInstallation() {
        JSONObject jsonObject;
        try {
            FileInputStream fileInputStream = new FileInputStream(getPersistenceFile());
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Reads in 16 KB chunks until read returns -1, then parses all collected bytes as
                // one string.
                byte[] buffer = new byte[16384];
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jsonObject = new JSONObject(byteArrayOutputStream.toString());
                        fileInputStream.close();
                        break;
                    } else {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                }
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    // A close failure is attached to the original error instead of replacing it.
                    th.addSuppressed(closeError);
                }
                throw th;
            }
        } catch (IOException | JSONException e) {
            jsonObject = new JSONObject();
        }
        String fid = jsonObject.optString("Fid", null);
        int status = jsonObject.optInt("Status", 0);
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        Long tokenCreationEpoch = Long.valueOf(jsonObject.optLong("TokenCreationEpochInSecs", 0));
        Long expiresIn = Long.valueOf(jsonObject.optLong("ExpiresInSecs", 0));
        String fisError = jsonObject.optString("FisError", null);
        // The stored status is an index into the five values from s.f_2.c(5). A status of 0 picks
        // the first, and a stored number outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        int registrationStatus = s.f_2.c(5)[status];
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (registrationStatus == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new R2.a_2(fid, registrationStatus, authToken, refreshToken, expiresIn, tokenCreationEpoch, fisError);
    }

    /**
     * Finds every entry whose key has the given workSpecId string, removes those entries and
     * returns their values in map insertion order. Matches are copied to a second map first,
     * because removing from tokens while iterating its entry set would throw
     * ConcurrentModificationException.
     */
    public final List removeByWorkSpecId(String workSpecId) {
        List removed;
        synchronized (this.store) {
            LinkedHashMap tokens = (LinkedHashMap) this.target;
            LinkedHashMap matching = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                if (Intrinsics.areEqual(((WorkSpecId) entry.getKey()).workSpecId, workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkSpecId id : (Set<WorkSpecId>) matching.keySet()) {
                ((LinkedHashMap) this.target).remove(id);
            }
            // The returned list is built inside the lock, so it reflects one consistent state.
            // With no match it is empty, not null.
            removed = CollectionsKt.toList(matching.values());
        }
        return removed;
    }

    public final z0.i_2 removeById(WorkSpecId workSpecId) {
        z0.i_2 token;
        synchronized (this.store) {
            // Returns the removed token, or null when the id was not present.
            token = (z0.i_2) ((LinkedHashMap) this.target).remove(workSpecId);
        }
        return token;
    }

    /**
     * Returns the existing token for the id or stores and returns a new one. The same instance
     * comes back for repeated calls until it is removed.
     */
    public final z0.i_2 getOrCreateById(WorkSpecId workSpecId) {
        z0.i_2 token;
        synchronized (this.store) {
            LinkedHashMap tokens = (LinkedHashMap) this.target;
            Object existing = tokens.get(workSpecId);
            if (existing == null) {
                existing = new z0.i_2(workSpecId);
                tokens.put(workSpecId, existing);
            }
            token = (z0.i_2) existing;
        }
        return token;
    }

    /**
     * Returns -1 when there is no array or position is past its end. Otherwise it removes the item
     * exactly at position, if there is one. It then removes the first item in list order whose
     * position is at or after position and clears slots from position up to and including that
     * item's position, or up to the array's end. For items at 5 and 9 with position 5, both are
     * removed, slots 5 to 9 are cleared, and 10 is returned.
     */
    public int removeFromIndex(int position) {
        int[] data = (int[]) this.store;
        if (data == null) {
            return -1;
        }
        if (position >= data.length) {
            return -1;
        }
        int endPosition = -1;
        List items = (List) this.target;
        if (items != null) {
            c0_2 exactItem = null;
            // Searching from the end means that, if several items share position, the last one in
            // list order is the one removed.
            for (int index = items.size() - 1; index >= 0; index--) {
                c0_2 item = (c0_2) ((List) this.target).get(index);
                if (item.h == position) {
                    exactItem = item;
                    break;
                }
            }
            if (exactItem != null) {
                ((List) this.target).remove(exactItem);
            }
            // The size is read after the exact match is removed, so the forward search can no
            // longer pick that item.
            int size = ((List) this.target).size();
            int firstIndex = -1;
            for (int index = 0; index < size; index++) {
                if (((c0_2) ((List) this.target).get(index)).h >= position) {
                    firstIndex = index;
                    break;
                }
            }
            if (firstIndex != -1) {
                c0_2 firstItem = (c0_2) ((List) this.target).get(firstIndex);
                ((List) this.target).remove(firstIndex);
                // The end point comes from the item just taken out of the list.
                endPosition = firstItem.h;
            }
        }
        if (endPosition == -1) {
            Arrays.fill((int[]) this.store, position, ((int[]) this.store).length, -1);
            return ((int[]) this.store).length;
        }
        // An item moved past the array's end clears no further than the end.
        int fillEnd = Math.min(endPosition + 1, ((int[]) this.store).length);
        Arrays.fill((int[]) this.store, position, fillEnd, -1);
        return fillEnd;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                // Only kind 3 prints store and target as lower and upper Insets. Other kinds use
                // Object's default form.
                return "Bounds{lower=" + ((Insets) this.store) + " upper=" + ((Insets) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Serialises the entry under the same keys readPersistedInstallation reads. Status is turned
     * back into its number by s.f_2.b.
     */
    public final void writePersistedInstallation(R2.a_2 entry) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", entry.a);
            jsonObject.put("Status", s.f_2.b(entry.b));
            jsonObject.put("AuthToken", entry.c);
            jsonObject.put("RefreshToken", entry.d);
            jsonObject.put("TokenCreationEpochInSecs", entry.f);
            jsonObject.put("ExpiresInSecs", entry.e);
            jsonObject.put("FisError", entry.g);
            B2.g app = (B2.g) this.target;
            app.a();
            // The temp file is created in the same directory as the target, so the rename below
            // stays on one file system.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write deletes the partial temp file before the error leaves the block.
                tempFile.delete();
                throw e;
            }
            // The persistence file is only replaced after the full content has been written to the
            // temp file.
            if (!tempFile.renameTo(getPersistenceFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }
}
