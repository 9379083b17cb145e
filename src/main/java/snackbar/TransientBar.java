package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.network.SnackbarQueue;

/**
 * The base of the app's bars: the content is held in a frame that is added to the host view while
 * the bar is shown; the shared queue shows one bar at a time for its duration.
 */
public abstract class TransientBar {
    public final ViewGroup parent;
    public final FrameLayout view;
    /** How long the bar stays: -2 until dismissed, -1 short, 0 long, or a time in milliseconds. */
    public int duration;
    public final ActiveSnackbar managerCallback = new ActiveSnackbar() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                parent.addView(view);
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
            SnackbarQueue queue = SnackbarQueue.getInstance();
            synchronized (queue.lock) {
                if (queue.isCurrent(this)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    };

    protected TransientBar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
        this.parent = parent;
        this.view = new FrameLayout(context);
        view.addView(content);
    }
}
