package starline.ui;

import android.app.Activity;
import android.view.View;

/**
 * The top bar of the Starline results (kind 0) and slot (kind 1) screens: back.
 */
public final class TopBarClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TopBarClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
