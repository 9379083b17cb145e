/*
 * Pushes a notification switch change to the server: builds a JSON body with the app key and
 * unique token from the MH777APP preferences, a label picked by mode and 1 or 0 for the switch
 * state, signs it with a timestamp, and enqueues the call with a NotificationCallback given the
 * same label and state.
 */
package app.jackpot.handlers;

import com.google.gson.JsonObject;

import android.app.Activity;
import android.widget.CompoundButton;

import com.mh777.mhapp.kingjackpot.KingJackpotActivity;
import com.mh777.mhapp.starline.StarLineActivity;
import com.mh777.mhapp.utils.BaseActivity;
import com.mh777.mhapp.utils.RequestSigner;

import notification.NotificationCallback;
import api.ApiUtils;
import app.network2.ApiClient;

/**
 * Sends the jackpot (mode 0) or starline (other modes) notification setting
 * to the server when the switch changes.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final BaseActivity activity;

    public NotificationToggleListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                // Mode 0 requires the activity to be a KingJackpotActivity and the default
                // requires a StarLineActivity; a wrong pairing throws ClassCastException on the
                // first toggle.
                KingJackpotActivity act = (KingJackpotActivity) activity;
                JsonObject params = new JsonObject();
                params.addProperty("env_type", "Prod");
                // Missing preference keys yield empty strings, so the request is still sent, with
                // empty credentials.
                params.addProperty("app_key", act.getSharedPreferences("MH777APP", Activity.MODE_PRIVATE).getString("appKey", ""));
                params.addProperty("unique_token", act.getSharedPreferences("MH777APP", Activity.MODE_PRIVATE).getString("uniqueToken", ""));
                params.addProperty("notification_label", "jackpot_notification");
                params.addProperty("notification_status", isChecked ? 1 : 0);

                // This string is what gets signed, so every property has to be added before this
                // line; a property added later would go out in params but not be covered by sig.
                String body = params.toString();
                String t = ApiUtils.getTimestamp(1000L);
                String sig = RequestSigner.sign(t, body);

                // enqueue returns at once; the result arrives later in NotificationCallback.
                ApiClient.getInstance(act)
                        .service
                        .updateNotificationSetting(t, sig, params)
                        .enqueue(new NotificationCallback(act, "jackpot_notification", isChecked ? 1 : 0));
                break;
            }
            default: {
                // Same request as mode 0 but with the starline label; keep the two branches in
                // step when changing either.
                StarLineActivity act = (StarLineActivity) activity;
                JsonObject params = new JsonObject();
                params.addProperty("env_type", "Prod");
                params.addProperty("app_key", act.getSharedPreferences("MH777APP", Activity.MODE_PRIVATE).getString("appKey", ""));
                params.addProperty("unique_token", act.getSharedPreferences("MH777APP", Activity.MODE_PRIVATE).getString("uniqueToken", ""));
                params.addProperty("notification_label", "starline_notification");
                params.addProperty("notification_status", isChecked ? 1 : 0);
                String body = params.toString();
                String t = ApiUtils.getTimestamp(1000L);
                String sig = RequestSigner.sign(t, body);

                ApiClient.getInstance(act)
                        .service
                        .updateNotificationSetting(t, sig, params)
                        .enqueue(new NotificationCallback(act, "starline_notification", isChecked ? 1 : 0));
            }
        }
    }
}
