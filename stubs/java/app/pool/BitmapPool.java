/* Stand-in for play-services' availability check: only what the app's unreached library branches name. */
package app.pool;

import android.content.Context;

public interface BitmapPool {
    int getStatus(Context context, int minVersion);
}
