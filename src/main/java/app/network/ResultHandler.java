/*
 * Each instance takes one of many unrelated roles, chosen by the int kind, and keeps that role's
 * objects in two untyped slots, primary and secondary, which are cast back to the needed types
 * wherever they are used. Most kinds act as Retrofit callbacks for screens. For those, primary
 * holds another instance that owns a loading dialog, opened by showLoadingDialog and closed by
 * dismissLoader, and secondary holds the screen whose list, adapter or preferences the parsed JSON
 * updates. Other kinds wrap a WorkDatabase preference store, a data-fetch load, an operation-state
 * publisher, a binder messenger, a name=value string builder, or an EditText's emoji watcher. A
 * caller must build each instance with the constructor that matches the methods it will call.
 * Methods such as dismissLoader, getLongPreference and dispatchState cast the slots without
 * looking at kind, so a mismatch ends in a ClassCastException.
 */
package app.network;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import dialog.DialogHolder;

import engine.CacheStrategy;
import engine.DataCacheKey;
import engine.RequestHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase;

import com.mh777.mhapp.HowtoPlyActivity;
import com.mh777.mhapp.R;
import com.mh777.mhapp.kingjackpot.KingJackpotActivity;
import com.mh777.mhapp.loginactivity.LoginWithMpinActivity;
import com.mh777.mhapp.mainproject.TradeItem;
import com.mh777.mhapp.mainproject.BitHistoeyActivity;
import com.mh777.mhapp.mainproject.ResultCallback;
import com.mh777.mhapp.point.AddbankDetailsActivity;
import com.mh777.mhapp.point.FundWithdrawHistory;
import com.mh777.mhapp.point.WithdrawPointActivity;
import com.mh777.mhapp.starline.StarLineActivity;
import com.mh777.mhapp.utils.RequestSigner;

import app.dratato.JackpotBidDialog;
import app.dratato.LanguageItem;
import app.jackpot.handlers.JackpotData;
import app.payment.StringResultListener;
import app.payment.WithdrawClickListener;
import starline.ui.StarLineGame;

import app.task.ProfileState;

import app.ui.login.MpinEntryFragment;

import api.ApiUtils;

import app.network2.ApiClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import historydata.DabitItem;

import chart.ChartItem;

import home.HomeFragment;

import dialog.DialogViews;

import fetch.DataCallback;
import fetch.DataFetcher;

import modelload.LoadData;

import com.bumptech.glide.load.Key;

import provider.InstanceProvider;

import runtime.RuntimeContext;
import runtime.TimeSource;

import operation.FailureState;
import operation.OperationStatus;
import operation.SuccessState;

import state.OperationState;

import future.SettableResult;

import query.PooledQuery;

import ipc.MessengerCompatProxy;

import check.Checks;






import emoji.EditableFactoryImpl;
import emoji.EmojiTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultHandler implements DataCallback, Callback, com.mh777.mhapp.utils.ResultCallback, InstanceProvider, OperationStatus {
    // Selects which of the shared behaviours this instance performs.
    public final int kind;
    /**
     * First slot. Its type depends on the constructor, and showLoadingDialog replaces it with a
     * Dialog. It holds a loader ResultHandler for the network kinds, a WorkDatabase for kind 0, a
     * MutableLiveData for kind 22, a String for kind 17 and a list for kind 2.
     */
    public Object primary;
    /**
     * Second slot. It usually holds the screen, holder or helper that the first slot's result
     * feeds. For kind 9 it becomes the ImageView that shows the loading animation.
     */
    public Object secondary;

    /**
     * Only kinds 10 and 22 get slots here. Any other kind leaves both slots null until
     * showLoadingDialog fills them, as onResult does with kind 9.
     */
    public ResultHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                primary = new SparseIntArray();
                secondary = new SparseIntArray();
                break;
            case 22:
                primary = new MutableLiveData();
                secondary = new SettableResult();
                // Starts the tracker as in progress, so observers see a state before any result
                // arrives. The future stays pending until a success or failure state is
                // dispatched.
                dispatchState(OperationStatus.IN_PROGRESS);
                break;
        }
    }
    /**
     * Kind 0. The TaskQueue is built over the same database, so inserts from runInTransaction and
     * reads from getLongPreference use one store.
     */
    public ResultHandler(WorkDatabase workdatabase) {
        kind = 0;
        primary = workdatabase;
        secondary = new TaskQueue(workdatabase, 1);
    }
    /**
     * Runs width steps and closes a line each time words reaches textlen. For textlen of 1 or
     * more, words always ends below textlen, so the final check never adds a line and the result
     * is width / textlen rounded down. For example, width 7 and textlen 3 close lines at steps 3
     * and 6 and return 2, and the leftover step is not counted. For textlen 0 or below, every step
     * counts a line and the final check adds one more, so width 3 returns 4 and width 0 returns 1.
     */
    public static int countWrappedLines(int width, int textlen) {
        int lines = 0;
        int words = 0;
        for (int i = 0; i < width; i++) {
            words++;

            if (words == textlen) {
                lines++;
                words = 0;
            } else if (words > textlen) {
                // Reached only when textlen is 0 or less, because for any larger textlen words
                // meets the equality branch first.
                lines++;

                // The current word will be on the next line
                words = 1;
            }
        }
        if (words + 1 > textlen) {
            lines++;
        }
        return lines;
    }
    /**
     * Handles kind 19. Secondary is the FundWithdrawHistory screen and primary is its loader, and
     * the call is kept on the activity. Status "true" rebuilds the list, "false" shows the
     * server's msg text, and any other status only closes the loader. Each getString throws
     * JSONException when a key is missing. That exception is rethrown unchecked, so one bad entry
     * aborts the whole parse before the loader is closed.
     */
    private void parseWithdrawResponse(Call call,retrofit2.Response response){
        FundWithdrawHistory activity = (FundWithdrawHistory) secondary;
        activity.call =call;
        ResultHandler loader = (ResultHandler) this.primary;
        try {
            JSONObject jsonObject = new JSONObject(((JsonObject) response.body()).toString());
            if (jsonObject.getString("status").equals("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("withdrawdata");
                // The list is cleared only after the status check passes, so a failed response
                // leaves the previous rows on screen.
                activity.items.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    DabitItem item = new DabitItem();
                    item.amount = jsonObject1.getString("request_amount");
                    item.title = jsonObject1.getString("request_number");
                    item.bankName = jsonObject1.getString("bank_name");
                    // The value is read and dropped. Because getString throws on a missing key,
                    // each entry must still carry branch_address.
                    jsonObject1.getString("branch_address");
                    item.holder = jsonObject1.getString("ac_holder_name");
                    item.account = jsonObject1.getString("ac_number");
                    item.reference = jsonObject1.getString("ifsc_code");
                    item.date = jsonObject1.getString("insert_date");
                    item.status = jsonObject1.getString("request_status");
                    // noteFlag holds the same text as request_status.
                    item.noteFlag = item.status;
                    item.method = jsonObject1.getString("payment_method");
                    activity.items.add(item);

                }

                activity.adapter.notifyDataSetChanged();
                loader.dismissLoader();

            }
            if ((jsonObject.getString("status").equals("false"))) {
                DialogViews dialogViews = new DialogViews(jsonObject.getString("msg"), jsonObject.getString("status"));
                dialogViews.show(activity);
                dialogViews.callback = new StringResultListener(dialogViews,1);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Runs after both branches, so the dialog also closes for a status other than "true" or
        // "false". After a "true" response this is the second close of the same dialog.
        loader.dismissLoader();
    }
    /**
     * For the default kind, primary holds the dialog that collected the amount, secondary holds
     * the WithdrawClickListener, and status is the entered amount text. For kinds 12 and 16,
     * status comes from a message dialog, and only the exact string "true" triggers an action.
     */
    @Override
    public void onResult(String status) {
        switch (kind) {
            default:
                ((Dialog) ((DialogHolder) this.primary).dialog).dismiss();
                WithdrawClickListener click = (WithdrawClickListener) this.secondary;
                // The home response (kind 13) writes withdraw_status. Any value other than "1"
                // shows the withdrawals-closed message and sends nothing.
                String str = PrefsUtil.getString(click.activity, "withdraw_status");
                WithdrawPointActivity activity = click.activity;
                if (!str.equals("1")) {
                    DialogViews dialogViews1 = new DialogViews(activity.getResources().getString(R.string.withdraw_closed),"false");
                    dialogViews1.show(activity);
                    dialogViews1.callback = new StringResultListener(dialogViews1,5);
                } else if (!activity.bankName.equals("1") || !activity.accountNumber.equals("1")) {
                    DialogViews dialogViews1 = new DialogViews(activity.getResources().getString(R.string.add_bank_details_first), "false");
                    dialogViews1.show(activity);
                    dialogViews1.callback = new StringResultListener(dialogViews1,6);

                } else {
                    // The trimmed text is stored on the activity and sent as it is; nothing here
                    // checks that it is numeric or positive.
                    activity.amount = status.toString().trim();
                    String amount = activity.amount;
                    // Kind 9 gets no slots from the constructor. showLoadingDialog fills them,
                    // which makes this instance the loader that the enqueued callback closes
                    // later.
                    ResultHandler resultHandler1 = new ResultHandler(9);
                    resultHandler1.showLoadingDialog(activity);
                    // The body carries env_type, then app_key and unique_token from the app's
                    // private shared preferences (an empty string when a value is absent), the
                    // amount, and payment_method 1.
                    JsonObject account = ApiUtils.createParams("env_type", "Prod");
                    SharedPreferences preferences = activity.getSharedPreferences("MH777APP", Context.MODE_PRIVATE);
                    account.addProperty("app_key", preferences.getString("appKey", ""));
                    SharedPreferences preferences1 = activity.getSharedPreferences("MH777APP", Context.MODE_PRIVATE);
                    account.addProperty("unique_token", preferences1.getString("uniqueToken", ""));
                    account.addProperty("request_amount", amount);
                    account.addProperty("payment_method", 1);
                    String message = account.toString();
                    // The timestamp string and the body's JSON text are signed together, and the
                    // timestamp and signature are both sent with the call. The body object must
                    // not change after toString() above, or it would no longer match the
                    // signature.
                    String timeHm = ApiUtils.timestamp(1000L);
                    String signature = RequestSigner.sign(timeHm, message);
                    ApiClient apiInterface = ApiClient.getInstance(activity);
                    Call call = apiInterface.service.requestWithdrawFund(timeHm, signature, account);

                    // The response goes to ApiCallback with code 20, together with the new loader
                    // so that callback can close it.
                    call.enqueue(new ApiCallback(activity,20, resultHandler1));
                }
                return;
            case 12:
                // Kind 12. A "true" closes the message dialog and finishes the activity that owns
                // the JackpotBidDialog, which is reached through the PassbookCallback held in
                // secondary.
                if (status.equals("true")) {
                    ((DialogViews) this.primary).dismiss();
                    ((JackpotBidDialog) ((PassbookCallback) this.secondary).target).activity.finish();
                    return;
                }
                return;

            case 16:
                // Kind 16. A "true" closes the message dialog, empties both MPIN fields and moves
                // focus back to the first field.
                if (status.equals("true")) {
                    ((DialogViews) this.primary).dismiss();
                    ProfileState profileState = (ProfileState) this.secondary;
                    ((MpinEntryFragment) profileState.tertiary).firstEditText.setText(null);
                    ((MpinEntryFragment) profileState.tertiary).secondEditText.setText(null);
                    ((MpinEntryFragment) profileState.tertiary).firstEditText.requestFocus();
                    return;
                }
                return;
        }
    }

    /**
     * Used by kind 2. The str argument is the name and obj is the value, so addParam(5, "size")
     * adds "size=5". toString later joins these entries.
     */
    public void addParam(Object obj, String str) {
        ((ArrayList) this.primary).add(str + "=" + obj);
    }

    /**
     * primary must be the Dialog made by showLoadingDialog; if it is not, this fails on the cast
     * or on null. setCancelable(false) blocks only the back key and outside touches, so cancel()
     * from code still works, and dismiss() follows it.
     */
    public void dismissLoader() {
       ((Dialog) this.primary).cancel();
       ((Dialog) this.primary).dismiss();
    }

    /**
     * Kind 0. Reads long_value for the given key from the Preference table. It returns null when
     * no row matches or when the stored value is SQL NULL, and only the first row is read. The
     * finally block closes the cursor and releases the pooled query, even if reading throws.
     */
    public Long getLongPreference(String str) {
        PooledQuery query = PooledQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, str);
        WorkDatabase workdatabase = (WorkDatabase) this.primary;
        workdatabase.b();
        Long valueOf = null;
        Cursor cursor = workdatabase.n( query, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    valueOf = Long.valueOf(cursor.getLong(0));
                }
            }
            return valueOf;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Data-fetch callback. Primary is the LoadData that was started and secondary is the
     * RequestHolder. The error is passed on only while that same object, compared by identity, is
     * still the holder's active load; errors from a replaced or cleared load are dropped.
     */
    @Override
    public void onError(Exception error) {
        RequestHolder holder =  (RequestHolder) this.secondary;
        LoadData loadData =  (LoadData) this.primary;
        LoadData active =  holder.activeLoad;
        if (active != null&& active == loadData) {
           DataCacheKey cacheKey = holder.cacheKey;
           DataFetcher fetcher = loadData.fetcher;
           int dataSource = fetcher.getDataSource();
           holder.callback.onFetchFailed(cacheKey, error, fetcher, dataSource);

        }
    }

    /**
     * Applies the same identity guard as onError. Non-null data from a source the cache strategy
     * accepts is stored in holder.cachedData, and the callback is asked to reschedule instead of
     * receiving the data now. Null data, or data from a non-cacheable source, goes straight to
     * onFetchReady with the load's source key and the holder's cache key.
     */
    @Override
    public void onSuccess(Object data) {
        RequestHolder holder =  (RequestHolder) this.secondary;
       LoadData loadData =  (LoadData) this.primary;
       LoadData active =  holder.activeLoad;
        if (active != null && active == loadData) {

            CacheStrategy strategy = holder.helper.cacheStrategy;
            if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                holder.cachedData = data;
                holder.callback.reschedule();
                return;
            } else {
                Key sourceKey = loadData.sourceKey;
                DataFetcher fetcher = loadData.fetcher;
                int dataSource = fetcher.getDataSource();

               DataCacheKey cacheKey = holder.cacheKey;
               holder.callback.onFetchReady(sourceKey, data, fetcher, dataSource, cacheKey);
            }
        }
    }

    /**
     * Each call builds a new RuntimeContext from the Context and the TimeSource returned by the
     * two provider slots. Nothing is cached, so repeated calls give distinct objects.
     */
    @Override
    public Object get() {
        return new RuntimeContext(
                (Context) ((InstanceProvider) this.primary).get(),
                (TimeSource) ((InstanceProvider) this.secondary).get());
    }

    /**
     * Kind 0. Inserts the preference through the TaskQueue. If the insert throws, the database
     * call right after it is skipped, while the call in finally still runs.
     */
    public void runInTransaction(Preference preference) {
        WorkDatabase workdatabase = (WorkDatabase) this.primary;
        workdatabase.b();
        workdatabase.c();
        try {
            ((TaskQueue) this.secondary).insert(preference);
            workdatabase.p();
        } finally {
            workdatabase.k();
        }
    }
    /**
     * Kind 10. Empties only the first SparseIntArray; the second keeps its entries.
     */
    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Kind 22. Every state is posted to the LiveData, which delivers it on the main thread and may
     * merge rapid posts so that only the last one is seen. A SuccessState completes the future
     * with itself, and a FailureState completes it with its throwable. Any other state, such as
     * IN_PROGRESS, reaches only the LiveData.
     */
    public void dispatchState(OperationState state) {
        ((MutableLiveData) this.primary).postValue(state);
        if (state instanceof SuccessState) {
            ((SettableResult) this.secondary).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((SettableResult) this.secondary).setException(((FailureState) state).throwable);
        }
    }

    /**
     * Overwrites both slots whatever the kind. Primary becomes a full-screen, untitled,
     * non-cancelable Dialog with a transparent window, and secondary becomes its ImageView. The
     * dialog is already showing when this method returns, and dismissLoader closes it.
     */
    public void showLoadingDialog(Activity activity) {
        this.primary = new Dialog(activity);
        ((Dialog) this.primary).requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) this.primary).setCancelable(false);
        ((Dialog) this.primary).setContentView(R.layout.loading_dialog);
        ((Dialog) this.primary).getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.secondary = (ImageView) ((Dialog) this.primary).findViewById(R.id.gif);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.loading);
        // Disk caching is off for a drawable load; Glide animates the GIF in the image view.
        Glide.with(activity).load(drawable).into((ImageView) this.secondary);
        ((Dialog) this.primary).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((Dialog) this.primary).getWindow().setGravity(Gravity.CENTER);
        ((Dialog) this.primary).show();
    }

    /**
     * The network-failure path, also reached from onResponse when the body is null. The default
     * kind and kinds 13, 15 and 18 only close the loader. Kinds 11 and 19 also show a try-again
     * dialog on their screen. Kind 17 closes nothing and opens the login screen.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            default:
                ((ResultHandler) this.primary).dismissLoader();
                return;
            case 11: {
                ((ResultHandler) this.primary).dismissLoader();
                HowtoPlyActivity activity = (HowtoPlyActivity) this.secondary;
                DialogViews dialogViews = new DialogViews(activity.getString(R.string.try_again), "false");
                dialogViews.show(activity);
                // This ResultCallback is the one from the mainproject package, not the utils
                // interface that this class implements.
                dialogViews.callback = new ResultCallback(dialogViews,3);
                return;
            }
            case 13:
            case 15:
            case 18:

                ((ResultHandler) this.primary).dismissLoader();
                return;

            case 17:
                ((LoginWithMpinActivity) this.secondary).openLoginScreen();
                return;
            case 19: {
                ((ResultHandler) this.primary).dismissLoader();
                FundWithdrawHistory activity = (FundWithdrawHistory) this.secondary;
                DialogViews dialogViews = new DialogViews(activity.getString(R.string.try_again), "false");
                dialogViews.show(activity);
                dialogViews.callback = new StringResultListener(dialogViews,2);
                return;
            }
        }
    }

    /**
     * Each kind's case turns the Gson JsonObject body back into text and reparses it with
     * org.json, whose getString and getJSONArray throw on missing keys. Every JSONException is
     * rethrown as a RuntimeException, which also skips the loader close at the end of that case.
     */
    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        switch (kind) {
            // Kind 8. The rows are cleared and refilled only when status is "true" and bid_data is
            // present; otherwise the old rows stay. The adapter is notified after each added row,
            // not once at the end.
            case 8: {
                BitHistoeyActivity activity = (BitHistoeyActivity) this.secondary;
                try {
                    JSONObject jsonObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        if (jsonObject.has("bid_data")) {
                            activity.items.clear();
                            JSONArray jsonArray = jsonObject.getJSONArray("bid_data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                TradeItem item = new TradeItem();
                                item.result = jsonObject1.getString("result_date");
                                item.gameName = jsonObject1.getString("game_name");
                                item.gameType = jsonObject1.getString("pana");
                                item.session = jsonObject1.getString("session");
                                item.openDigits = jsonObject1.getString("digits");
                                item.closeDigits = jsonObject1.getString("closedigits");
                                item.points = jsonObject1.getString("points");
                                // bid_tx_id is read and dropped, but it must still be present.
                                jsonObject1.getString("bid_tx_id");
                                item.winStatus = jsonObject1.getString("pay_status");
                                item.date = jsonObject1.getString("bid_date");
                                item.time = jsonObject1.getString("insert_date");
                                // item.amount is filled from bid_id, not from an amount field.
                                item.amount = jsonObject1.getString("bid_id");
                                item.openDeclared = jsonObject1.getString("open_decleare_status");
                                item.closeDeclared = jsonObject1.getString("close_decleare_status");
                                activity.items.add(item);
                                activity.adapter.notifyDataSetChanged();

                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                ((ResultHandler) this.primary).dismissLoader();
                return;
            }
            // Kind 11. Entries are appended without clearing the list first, so a second
            // successful response adds its rows after the existing ones. On "false" the server's
            // msg is shown. The loader is closed after either branch, twice after a "true"
            // response.
            case 11: {
                ResultHandler resultHandler1 = (ResultHandler) this.primary;
                HowtoPlyActivity activity1 = (HowtoPlyActivity) this.secondary;
                try {
                    JSONObject jsonObject = new JSONObject(((JsonObject) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            LanguageItem item = new LanguageItem();
                            item.langName = jsonObject1.getString("language_eng");
                            item.code = jsonObject1.getString("lenguage_org");
                            item.id = jsonObject1.getString("id");
                            activity1.items.add(item);

                        }
                        activity1.adapter.notifyDataSetChanged();
                        resultHandler1.dismissLoader();

                    }
                    if ((jsonObject.getString("status").equals("false"))) {
                        DialogViews dialogViews = new DialogViews(jsonObject.getString("msg"), jsonObject.getString("status"));
                        dialogViews.show(activity1);
                        dialogViews.callback = new ResultCallback(dialogViews,2);
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                resultHandler1.dismissLoader();
                return;
            }
            // Kind 13. The call is kept on the fragment. The flags below are stored before status
            // is checked, so they are written even for a "false" response. get() throws on a
            // missing key. getInt also throws when a notification value cannot be read as an int.
            case 13: {
                HomeFragment fragment = (HomeFragment) this.secondary;
                fragment.pendingCall = call;
                try {
                    JSONObject jsonObject = new JSONObject(((JsonObject) response.body()).toString());
                    // get().toString() stores a JSON string as its plain text and stores numbers
                    // or booleans in text form; a true flag, for example, becomes "true".
                    PrefsUtil.putString(fragment.hostActivity, "plyingstatus", jsonObject.get("betting_status").toString());
                    PrefsUtil.putString(fragment.hostActivity, "blockingstatus", jsonObject.get("account_block_status").toString());
                    PrefsUtil.putString(fragment.hostActivity, "withdraw_status", jsonObject.get("withdraw_status").toString());
                    PrefsUtil.putString(fragment.hostActivity, "maintainence_msg_status", jsonObject.get("maintainence_msg_status").toString());
                    PrefsUtil.putString(fragment.hostActivity, "app_maintainence_msg", jsonObject.get("app_maintainence_msg").toString());
                    PrefsUtil.putString(fragment.hostActivity, "user_current_version", jsonObject.get("user_current_version").toString());
                    PrefsUtil.putString(fragment.hostActivity, "link", jsonObject.get("link").toString());
                    PrefsUtil.putString(fragment.hostActivity, "message", jsonObject.get("message").toString());
                    PrefsUtil.putString(fragment.hostActivity, "action_type", jsonObject.get("action_type").toString());
                    PrefsUtil.putString(fragment.hostActivity, "wallet_amt", jsonObject.get("wallet_amt").toString());
                    PrefsUtil.putString(fragment.hostActivity, "userName", jsonObject.get("user_name").toString());
                    PrefsUtil.putString(fragment.hostActivity, "usermobile", jsonObject.get("mobile").toString());
                    // PrefsUtil.putInt takes the value first, then the context and the key.
                    PrefsUtil.putInt(jsonObject.getInt("notification_status"), fragment.hostActivity, "notification_status");
                    PrefsUtil.putInt(jsonObject.getInt("game_notification"), fragment.hostActivity, "game_notification");
                    PrefsUtil.putInt(jsonObject.getInt("starline_notification"), fragment.hostActivity, "starline_notification");
                    PrefsUtil.putInt(jsonObject.getInt("jackpot_notification"), fragment.hostActivity, "jackpot_notification");
                    PrefsUtil.putString(fragment.hostActivity, "transfer_point_status", jsonObject.get("transfer_point_status").toString());
                    // The game list is replaced only on "true". onGamesLoaded runs after the
                    // adapter has been told about the new rows.
                    if (jsonObject.getString("status").equals("true")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        if (!fragment.gameItems.isEmpty()) {
                            fragment.gameItems.clear();
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ChartItem item = new ChartItem();
                            item.gameId = jsonObject1.getString("game_id");
                            item.gameName = jsonObject1.getString("game_name");
                            // These values are read and dropped, yet each one must exist in every
                            // entry or the parse stops.
                            jsonObject1.getString("game_name_hindi");
                            item.openTime = jsonObject1.getString("open_time");
                            jsonObject1.getString("open_time_sort");
                            item.closeTime = jsonObject1.getString("close_time");
                            jsonObject1.getString("game_name_letter");
                            jsonObject1.getString("msg");
                            item.msgStatus = jsonObject1.getString("msg_status");
                            item.openResult = jsonObject1.getString("open_result");
                            item.closeResult = jsonObject1.getString("close_result");
                            jsonObject1.getString("open_duration");
                            jsonObject1.getString("close_duration");
                            jsonObject1.getString("time_srt");
                            jsonObject1.getString("close_time_srt");
                            item.webChartUrl = jsonObject1.getString("web_chart_url");
                            fragment.gameItems.add(item);
                        }
                        fragment.gameAdapter.notifyDataSetChanged();
                        fragment.onGamesLoaded();
                    }
                    jsonObject.getString("status").equals("false");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                ResultHandler resultHandler = (ResultHandler) this.primary;
                resultHandler.dismissLoader();
                return;
            }
            // Kind 15. The call is kept on the activity, and a non-empty body replaces the game
            // list.
            case 15: {
                KingJackpotActivity jackpotActivity = (KingJackpotActivity) this.secondary;
                jackpotActivity.pendingCall = call;
                // An empty body object skips parsing; the loader closes either way.
                if (((JsonObject) response.body()).size() != 0) {
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                        JSONArray resArray = object.getJSONArray("result");
                        jackpotActivity.gameItems.clear();

                        for (int i = 0; i < resArray.length(); i++) {
                            JSONObject jsonObject = resArray.getJSONObject(i);

                            JackpotData item = new JackpotData();
                            item.starline_id = jsonObject.getString("game_id");
                            item.name = jsonObject.getString("game_name");
                            jsonObject.getString("game_name_hindi");
                            jsonObject.getString("open_time");
                            jsonObject.getString("open_time_sort");
                            jsonObject.getString("close_time");
                            jsonObject.getString("msg");
                            // item.time takes msg_status and item.status takes open_result,
                            // following the names as they stand.
                            item.time = jsonObject.getString("msg_status");
                            item.status = jsonObject.getString("open_result");
                            jsonObject.getString("close_result");

                            jackpotActivity.gameItems.add(item);
                        }
                        jackpotActivity.gameAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                ((ResultHandler) this.primary).dismissLoader();
                return;
            }

            // Kind 17. Primary holds the String passed to loginWithPin. The status is read with
            // Gson's getAsBoolean. A non-successful response or a false status falls through to
            // the login screen.
            case 17:
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject loginResponse = (JsonObject) response.body();
                    if (((JsonElement) loginResponse.get("status")).getAsBoolean()) {

                        LoginWithMpinActivity activity1 = (LoginWithMpinActivity) this.secondary;
                        // The token is saved before loginWithPin is called.
                        PrefsUtil.putString(activity1, "jwt_token", ((JsonElement) loginResponse.get("token")).getAsString());
                        activity1.loginWithPin((String) this.primary);
                        return;
                    }
                }
                ((LoginWithMpinActivity) this.secondary).openLoginScreen();
                return;
            // Kind 18. The loader closes first, before any parsing, so a parse error leaves no
            // dialog open. Only the first entry of result is used.
            case 18: {

                ((ResultHandler) this.primary).dismissLoader();
                AddbankDetailsActivity addbankDetailsActivity = (AddbankDetailsActivity) this.secondary;
                try {
                    JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                    // On "true" the saved-details layout replaces the form. The bank line joins
                    // bank_name and branch_address with one space.
                    if (object.getString("status").equals("true")) {
                        JSONObject resultObject = object.getJSONArray("result").getJSONObject(0);
                        addbankDetailsActivity.formLayout.setVisibility(View.GONE);
                        addbankDetailsActivity.savedLayout.setVisibility(View.VISIBLE);
                        addbankDetailsActivity.holderNameText.setText(resultObject.getString("ac_holder_name"));
                        addbankDetailsActivity.accountNumberText.setText(resultObject.getString("ac_number"));
                        addbankDetailsActivity.ifscText.setText(resultObject.getString("ifsc_code"));
                        addbankDetailsActivity.bankNameText.setText(resultObject.getString("bank_name") + " " + resultObject.getString("branch_address"));
                        if (resultObject.getString("verifivation_status").equals("0")) {
                            addbankDetailsActivity.statusIcon.setImageDrawable(addbankDetailsActivity.getResources().getDrawable(R.drawable.ic_status_pending));
                            addbankDetailsActivity.statusText.setText(addbankDetailsActivity.getString(R.string.bank_status_pending));

                        } else if (resultObject.getString("verifivation_status").equals("1")) {
                            addbankDetailsActivity.statusIcon.setImageDrawable(addbankDetailsActivity.getResources().getDrawable(R.drawable.ic_status_verified));
                            addbankDetailsActivity.statusText.setText(addbankDetailsActivity.getString(R.string.bank_status_verified));

                        } else if (resultObject.getString("verifivation_status").equals("2")) {
                            addbankDetailsActivity.statusIcon.setImageDrawable(addbankDetailsActivity.getResources().getDrawable(R.drawable.ic_status_pending));
                            addbankDetailsActivity.statusText.setText(addbankDetailsActivity.getString(R.string.bank_status_rejected));

                        }
                        return;

                    } else {
                        // Any status other than "true" shows the empty form and hides the saved
                        // layout.
                        addbankDetailsActivity.formLayout.setVisibility(View.VISIBLE);
                        addbankDetailsActivity.savedLayout.setVisibility(View.GONE);
                        return;

                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            // Kind 19 reuses the withdraw-history parser, which closes the loader itself.
            case 19:
                parseWithdrawResponse(call,response );
                return;
            // Every kind not listed above ends here, so secondary must then be a StarLineActivity.
            // An empty body object skips parsing, and the loader is closed either way.
            default: {
                StarLineActivity activity2 = (StarLineActivity) this.secondary;
                activity2.pendingCall = call;
                if (((JsonObject) response.body()).size() != 0) {
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());

                        // The chart URL is read and dropped; it must still be present, or the
                        // parse stops.
                        object.getString("web_starline_chart_url");
                        JSONArray resArray = object.getJSONArray("result");
                        activity2.lineItems.clear();

                        for (int i = 0; i < resArray.length(); i++) {
                            JSONObject jsonObject = resArray.getJSONObject(i);

                            StarLineGame item = new StarLineGame();
                            item.gameId = jsonObject.getString("game_id");
                            item.gameName = jsonObject.getString("game_name");
                            jsonObject.getString("game_name_hindi");
                            jsonObject.getString("open_time");
                            jsonObject.getString("open_time_sort");
                            jsonObject.getString("close_time");
                            jsonObject.getString("msg");
                            // openTime takes msg_status and closeTime takes open_result, following
                            // the names as they stand.
                            item.openTime = jsonObject.getString("msg_status");
                            item.closeTime = jsonObject.getString("open_result");
                            jsonObject.getString("time_srt");
                            jsonObject.getString("close_time_srt");
                            jsonObject.getString("close_result");


                            activity2.lineItems.add(item);


                        }
                        activity2.lineAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                ((ResultHandler) this.primary).dismissLoader();
                return;
            }
        }
    }

    /**
     * Only kind 2 builds a custom string. For example, a holder of type Foo with entries "a=1" and
     * "b=2" gives "Foo{a=1, b=2}"; with no entries it gives "Foo{}".
     */
    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 2:
                StringBuilder sb = new StringBuilder(100);
                sb.append(((Object) this.secondary).getClass().getSimpleName());
                sb.append('{');
                List<Object> list = (ArrayList) this.primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) list.get(i));
                    // Adds the separator after every entry except the last, since size + -1 is the
                    // last index.
                    if (i < size + -1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
        }

    }

    /**
     * Kind 5. The context goes in primary and the fixed name "image_manager_disk_cache" goes in
     * secondary.
     */
    public ResultHandler(Context context) {
        kind = 5;
        primary= context;
        secondary = "image_manager_disk_cache";
    }
    /**
     * The argument order is reversed: the first argument goes to secondary and the second to
     * primary.
     */
    public ResultHandler(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        secondary =  second;
        primary = first;
    }
    /**
     * Arguments are in slot order. The network kinds use this form with a loader as primary and
     * the screen as secondary.
     */
    public ResultHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary =  primary;
        this.secondary = secondary;
    }
    /**
     * Kind 1. Accepts only two interface descriptors. A plain messenger goes in primary and leaves
     * secondary null; the compat form goes in secondary through MessengerCompatProxy and leaves
     * primary null. So after this constructor exactly one slot is set.
     */
    public ResultHandler(IBinder target) throws RemoteException {
        this.kind = 1;
        String interfaceDescriptor = target.getInterfaceDescriptor();
        boolean valid;
        String str1;
        String str2;
        // The reference comparison is a quick match for the same string object, and equals covers
        // equal text. A null descriptor fails both checks.
        if ("android.os.IMessenger" == interfaceDescriptor) {
            valid = true;
        } else {
            valid = false;
            if (interfaceDescriptor != null) {
                valid = interfaceDescriptor.equals("android.os.IMessenger");
            }
        }
        if (valid) {
            this.primary =new Messenger(target);
            this.secondary = null;
            return;
        } else {
            if (!("com.google.android.gms.iid.IMessengerCompat" == interfaceDescriptor)
                    && (interfaceDescriptor == null || !interfaceDescriptor.equals("com.google.android.gms.iid.IMessengerCompat"))) {
                str1 = "MessengerIpcClient";
                str2 = "Invalid interface descriptor: ";
                // The builder's capacity is the combined length of the two parts, where a null
                // descriptor counts as the four characters of "null".
                StringBuilder sb = new StringBuilder(String.valueOf(str2).length() + String.valueOf(interfaceDescriptor).length());
                sb.append(str2);
                sb.append(interfaceDescriptor);
                Log.w(str1, sb.toString());
                // Any other descriptor, null included, is logged under the MessengerIpcClient tag
                // and rejected with a RemoteException.
                throw new RemoteException();
            }
            this.secondary = new MessengerCompatProxy(target);
            this.primary = null;
            return;
        }
    }
    /**
     * Kind 2. The object passes through Checks.checkNotNull and is kept in secondary; its class's
     * simple name heads toString. Primary starts as an empty list that addParam fills.
     */
    public ResultHandler(Object obj) {
        this.kind = 2;
        Checks.checkNotNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }
    /**
     * Kind 6. The watcher is attached to the field before the shared editable factory is
     * installed.
     */
    public ResultHandler(EditText editText) {
        this.kind = 6;
        this.primary =editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        this.secondary =watcher;
        editText.addTextChangedListener(watcher);
        // The instance is tested once without the lock and again while holding
        // EditableFactoryImpl.LOCK, so a thread that races past the first test does not build a
        // second factory.
        if (EditableFactoryImpl.instance == null) {
            synchronized (EditableFactoryImpl.LOCK) {
                if (EditableFactoryImpl.instance == null) {
                    EditableFactoryImpl factory = new EditableFactoryImpl();
                    try {
                        // Passing false loads the class without running its static initialisation.
                        EditableFactoryImpl.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false,
                                EditableFactoryImpl.class.getClassLoader());
                    } catch (Throwable e2) {
                        // leave the watcher class unset when it cannot be loaded
                    }
                    // The factory is stored even when the class lookup failed.
                    EditableFactoryImpl.instance =factory;
                }
            }
        }
        // Every EditText set up this way shares this one factory.
        editText.setEditableFactory(EditableFactoryImpl.instance);
    }
}
