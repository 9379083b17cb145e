package home;

import android.content.Context;

/**
 * Holds the screen the app-update / announcement popup was opened from; its OK opens the stored
 * link from there.
 */
public final class ActivityHolder {
    public final Context context;

    public ActivityHolder(Context context) {
        this.context = context;
    }
}
