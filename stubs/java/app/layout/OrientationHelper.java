/* Stand-in for RecyclerView's bounds-check callback: only what the app's unreached library branches name. */
package app.layout;

import android.view.View;

public interface OrientationHelper {
    int getParentStart();
    int getParentEnd();
    View getChildAt(int index);
    int getChildStart(View child);
    int getChildEnd(View child);
}
