/*
 * Handles taps on the jackpot home screen, either opening the results screen or going back, as
 * chosen by the mode fixed at construction.
 */
package app.jackpot.handlers;

import android.content.Intent;
import android.view.View;

import com.mh777.mhapp.kingjackpot.KingJackporResultActivity;
import com.mh777.mhapp.kingjackpot.KingJackpotActivity;

/**
 * Mode 0 opens {@link KingJackporResultActivity}; any other mode goes back.
 */
public final class JackpotActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final KingJackpotActivity activity;

    public JackpotActivityClickListener(KingJackpotActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Built with the activity itself as context and with no extras, so the new screen
                // gets no data from this listener.
                Intent intent = new Intent(activity, KingJackporResultActivity.class);
                activity.startActivity(intent);
                break;
            default:
                activity.onBackPressed();
        }
    }
}
