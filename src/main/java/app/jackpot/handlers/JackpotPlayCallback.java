/*
 * Parses each reply body's text as a JSON object and lets its "status" string gate the work picked
 * by mode. Failures, including replies with no body, reach handlers with no statements, so nothing
 * changes then.
 */
package app.jackpot.handlers;

import com.mh777.mhapp.kingjackpot.KingJackpotPlayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.PrefsUtil;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for {@link KingJackpotPlayActivity}.
 * Modes:
 *  <ul>
 *   <li>0 — stores the min/max bid amounts and new_date</li>
 *   <li>1 — stores the wallet balance and shows it</li>
 *   <li>any other mode — goes back when the status is "2"</li>
 *  </ul>
 */
public final class JackpotPlayCallback implements Callback {

    public final int mode;

    public final KingJackpotPlayActivity activity;

    /**
     * The mode is fixed per instance, so one callback object serves one kind of request.
     */
    public JackpotPlayCallback(KingJackpotPlayActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        // Only modes 0 and 1 are named; every other value, negatives included, runs the status
        // check.
        switch (mode) {
            case 0: handleLimits(activity, response); break;
            case 1: handleDisplay(activity, response); break;
            default: handleAutoBack(activity, call, response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: handleError(activity, call, t); break;
            case 1: handleError(activity, call, t); break;
            default: handleCancel(activity, call, t);
        }
    }

    // --- BID_LIMITS ------------------------------------------------------------

    private void handleLimits(KingJackpotPlayActivity activity, Response response) {
        try {
            JSONObject minbitobj = new JSONObject(response.body().toString());
            // Only the exact string "true" passes; a missing status or amount key throws
            // JSONException, which is rethrown unchecked below.
            if (minbitobj.getString("status").equals("true")) {
                PrefsUtil.put(activity, "minbitpoint", minbitobj.getString("min_bid_amount"));
                PrefsUtil.put(activity, "maxbitpoint", minbitobj.getString("max_bid_amount"));
                // new_date is kept in a static field of PrefsUtil, not written through put like
                // the two amounts.
                PrefsUtil.newDate = minbitobj.getString("new_date");
            }
        } catch (JSONException e) {
            // A malformed body therefore surfaces as an unchecked exception thrown out of the
            // Retrofit callback, not as a call to onFailure.
            throw new RuntimeException(e);
        }
    }

    private void handleError(KingJackpotPlayActivity activity, Call call, Throwable t) {
        // intentionally blank
    }

    // --- WALLET_DISPLAY --------------------------------------------------------

    private void handleDisplay(KingJackpotPlayActivity activity, Response response) {
        try {
            JSONObject wallobj = new JSONObject(response.body().toString());
            if (wallobj.getString("status").equals("true")) {
                PrefsUtil.put(activity, "wallet_amt", wallobj.getString("wallet_amt"));
                // The text is read back from preferences after the write, so it shows the stored
                // value, the same string just put.
                activity.walletText.setText(PrefsUtil.get(activity, "wallet_amt"));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // --- AUTO_BACK -------------------------------------------------------------

    private void handleAutoBack(KingJackpotPlayActivity activity, Call call, Response response) {
        try {
            JSONObject statusobj = new JSONObject(response.body().toString());
            // Unlike the other modes, this one looks for "2", not "true"; any other status leaves
            // the screen open.
            if (statusobj.getString("status").equals("2")) {
                activity.onBackPressed();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleCancel(KingJackpotPlayActivity activity, Call call, Throwable t) {
        // intentionally blank
    }
}
