/*
 * Builds a snackbar-style transient bar attached to a suitable ancestor of a given view, and
 * schedules its display through the shared SnackbarQueue. makeSnackbar picks the parent, inflates
 * one of two content layouts and sets the message. updateTimeout then turns the bar's duration
 * into a timeout. Under the queue's lock, it either reschedules the current record or queues this
 * bar as the next one.
 */
package snackbar;

import app.network.SnackbarQueue;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mh777.mhapp.R;
import com.onesignal.common.AccessibilityTimeouts;

public final class CustomSnackbar extends TransientBar {
    public final AccessibilityManager accessibilityManager;
    /**
     * Two theme attribute ids that makeSnackbar reads at indexes 0 and 1, so their order must
     * match those index reads.
     */
    public static final int[] STYLE_ATTRS = {2130969575, 2130969577};

    public CustomSnackbar(
        Context context,
        ViewGroup parent,
        SnackbarContentLayout content,
        SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        // Taken from the parent's context; updateTimeout uses it to ask for an
        // accessibility-recommended timeout on newer platforms.
        this.accessibilityManager =
            (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static CustomSnackbar makeSnackbar(View originalView, String message) {

        // Walks up from the given view. A CoordinatorLayout or the content FrameLayout ends the
        // search, while any other FrameLayout is only kept as a fallback that a higher one
        // overwrites. For example, a view inside a plain FrameLayout A, nested in a plain
        // FrameLayout B with no coordinator or content frame above, ends with B.
        ViewGroup targetParent = null;
        View currentView = originalView;
        while (currentView != null) {
            if (currentView instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) currentView;
                break;
            } else if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) currentView;
                    break;
                } else {
                    targetParent = (ViewGroup) currentView;
                }
            }
            // The walk stops at the first parent that is not a View, such as the root of the view
            // hierarchy.
            View parent = currentView.getParent() instanceof View ? (View) currentView.getParent() : null;
            if (parent == null) {
                break;
            }
            currentView = parent;
        }

        // Null here means neither the view nor any ancestor is a CoordinatorLayout or FrameLayout.
        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }


        final Context context = targetParent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styledAttributes = context.obtainStyledAttributes(STYLE_ATTRS);
        // -1 marks an attribute the theme does not resolve; the tinted layout is chosen only when
        // both attributes resolve.
        int backgroundTintColorResId = styledAttributes.getResourceId(0, -1);
        int textColorResId = styledAttributes.getResourceId(1, -1);
        styledAttributes.recycle();

        // Passing false keeps the inflated view detached from targetParent while still using its
        // layout params.
        SnackbarContentLayout content =
            (SnackbarContentLayout)
                inflater.inflate(
                    backgroundTintColorResId != -1 && textColorResId != -1
                        ? R.layout.snackbar_layout_tinted
                        : R.layout.snackbar_layout,
                    targetParent,
                    false);

        // The same inflated layout is passed both as the content and as the content view callback.
        final CustomSnackbar customSnackbar =
            new CustomSnackbar(context, targetParent, content, content);

        // The message view is reached through the bar's first child, which must be a
        // SnackbarContentLayout or the cast throws.
        TextView textView = (TextView) ((SnackbarContentLayout) customSnackbar.view.getChildAt(0)).getMessageView();
        textView.setText(message);

        // Duration starts at 0; updateTimeout later turns it into the queued timeout.
        customSnackbar.duration = 0;

        return customSnackbar;
    }

    /**
     * Reads duration once, so it must run after the duration is set; all queue changes happen
     * while holding queue.lock so the current and next records change together.
     */
    public final void updateTimeout() {

        SnackbarQueue queue = SnackbarQueue.getInstance();

        int timeout;
        // -2 passes through unchanged; any other value is replaced by the
        // accessibility-recommended timeout on API 29 and above.
        if (this.duration == -2) timeout = -2;
        else {
            if (Build.VERSION.SDK_INT >= 29) timeout = AccessibilityTimeouts.getRecommendedTimeout(accessibilityManager, this.duration);
            else timeout = this.duration;
        }

        ActiveSnackbar active = this.managerCallback;

        synchronized (queue.lock) {
            // When this bar is already current, only its timeout changes. Pending handler messages
            // tied to the record are removed before rescheduling so the old timeout cannot fire.
            if (queue.isCurrent(active)) {
                TimedRecord current = (TimedRecord) queue.current;
                current.timeoutMillis = timeout;
                ((Handler) queue.handler).removeCallbacksAndMessages(current);
                queue.scheduleTimeout((TimedRecord) queue.current);
                return;
            }
            TimedRecord next = (TimedRecord) queue.next;
            // A next record whose weak reference still points to this bar is reused. Otherwise,
            // including when that referent has been collected, a new record replaces whatever was
            // queued next.
            if (next != null && active != null && next.snackbarRef.get() == active) {
                ((TimedRecord) queue.next).timeoutMillis = timeout;
            } else {
                queue.next = new TimedRecord(timeout, active);
            }

            TimedRecord current = (TimedRecord) queue.current;
            // With no current record, or when cancelTimeout on it with code 4 returns false, the
            // current slot is cleared and the next record is shown at once.
            if (current == null || !queue.cancelTimeout(current, 4)) {
                queue.current = null;
                queue.showNext();
            }

        }
        
    }
}
