package app.jackpot.handlers;

import com.mh777.mhapp.kingjackpot.JackpotDataScreen;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.PrefsUtil;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for {@link JackpotDataScreen}. Instantiate with a mode:
 * <ul>
 *   <li>{@link #WALLET_DISPLAY} — stores the new balance and shows it in walletText.</li>
 *   <li>any other mode — goes back when the status is "2".</li>
 * </ul>
 */
public final class WalletBalanceCallback implements Callback {

    /**
     * Mode 0 is the only wallet mode. Every other int, negative ones included, takes the auto-back
     * path.
     */
    private static final int WALLET_DISPLAY = 0;
    public final int mode;
    public final JackpotDataScreen screen;

    public WalletBalanceCallback(JackpotDataScreen screen, int mode) {
        this.screen = screen;
        this.mode   = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        switch (mode) {
            // A mode must be chosen at construction to match the request it is attached to; the
            // callback cannot tell requests apart.
            case WALLET_DISPLAY: handleDisplay(screen, response); break;
            default: handleAutoBack(screen, call, response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            // Failures are ignored in both modes, so the balance shown stays at its last value.
            case WALLET_DISPLAY: handleError(screen, call, t); break;
            default: handleCancel(screen, call, t);
        }
    }

    // --- WALLET_DISPLAY --------------------------------------------------------

    private void handleDisplay(JackpotDataScreen screen, Response response) {
        try {
            // The body is parsed from its toString text. A missing "status" key throws
            // JSONException, which is rethrown unchecked on the callback thread.
            JSONObject wallobj = new JSONObject(response.body().toString());
            // Only the exact string "true" updates anything; any other status leaves both the
            // stored balance and walletText as they were.
            if (wallobj.getString("status").equals("true")) {
                PrefsUtil.put(screen, "wallet_amt", wallobj.getString("wallet_amt"));
                // The text is read back from preferences after the write, so the view always shows
                // the stored value.
                screen.walletText.setText(PrefsUtil.get(screen, "wallet_amt"));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleError(JackpotDataScreen screen, Call call, Throwable t) {
        // intentionally blank
    }

    // --- AUTO_BACK -------------------------------------------------------------

    private void handleAutoBack(JackpotDataScreen screen, Call call, Response response) {
        try {
            // Only status "2" closes the screen; any other value leaves it open.
            if (new JSONObject(response.body().toString()).getString("status").equals("2")) {
                screen.onBackPressed();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void handleCancel(JackpotDataScreen screen, Call call, Throwable t) {
        // intentionally blank
    }
}
