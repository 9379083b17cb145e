/*
 * Retrofit callback for the star-line data screen, where the request code picks how a response
 * body is read. Code 0 treats it as a wallet reply, saving wallet_amt to preferences and showing
 * the stored value. Any other code closes the screen when the status is "2". Bodies are parsed
 * from their toString() form, and missing bodies or JSON errors go to onFailure, which does
 * nothing.
 */
package starline.ui;

import app.network.PrefsUtil;

import com.mh777.mhapp.starline.StarlineDataScreen;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

public final class StarlineDataCallback implements Callback {
    public final StarlineDataScreen screen;

    public final int requestType;

    public StarlineDataCallback(StarlineDataScreen starlineDataScreen, int i) {
        this.requestType = i;
        this.screen = starlineDataScreen;
    }

    // Failures are ignored.
    private final void onWalletFailure(Call call, Throwable t) {}

    private final void onStatusFailure(Call call, Throwable t) {}

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        int i = this.requestType;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        switch (this.requestType) {
            case 0:
                StarlineDataScreen screen = this.screen;
                try {
                    // A malformed body or a missing status key is handled as a failure.
                    JSONObject result = new JSONObject(response.body().toString());
                    // A status other than "true" leaves both preferences and the label unchanged;
                    // when the status is "true" but wallet_amt is absent, getString throws and the
                    // reply becomes a failure.
                    if (result.getString("status").equals("true")) {
                        PrefsUtil.putString(screen, "wallet_amt", result.getString("wallet_amt"));
                        // The label is filled from preferences rather than from the parsed value,
                        // so it shows what was just saved.
                        screen.amountLabel.setText(PrefsUtil.getString(screen, "wallet_amt"));
                    }
                    return;
                } catch (JSONException e) {
                    onFailure(call, e);
                    return;
                }
            default:
                try {
                    // Only a status of exactly "2" closes the screen; every other status is
                    // ignored.
                    if (new JSONObject(response.body().toString()).getString("status").equals("2")) {
                        this.screen.onBackPressed();
                    }
                    return;
                } catch (JSONException e) {
                    onFailure(call, e);
                    return;
                }
        }
    }
}
