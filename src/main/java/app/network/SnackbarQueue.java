/*
 * Holds two unrelated jobs in one class: a dialog that lists support issues through an
 * IssueAdapter, and a queue that shows timed bars one at a time. The queue keeps the bar on screen
 * in current and the waiting one in next. showNext moves next into current, shows its bar and
 * starts a main-looper timeout message keyed by the record. When that message arrives, it is
 * checked under lock and dismisses the bar with event 2 if its record is still current or next.
 */
package app.network;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.dashbord.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.dratato.IssueAdapter;
import snackbar.ActiveSnackbar;
import snackbar.TimedRecord;

/**
 * Two roles under one name. As an instance made with new: support without an open ticket, a
 * dialog listing the support questions, one of which opens a ticket. As the shared instance: the
 * queue that shows the app's bars one at a time, each for its timeout.
 */
public final class SnackbarQueue {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static SnackbarQueue shared;

    public final Object lock = new Object();
    public Object current;
    public Object next;
    /**
     * Bound to the main looper, so onTimeout and the dismissals it triggers run on the UI thread.
     * Each message carries its TimedRecord as obj, and that record is also the token used to
     * remove it.
     */
    public final Object handler = new Handler(Looper.getMainLooper(), this::onTimeout);

    public static SnackbarQueue getInstance() {
        if (shared == null) {
            shared = new SnackbarQueue();
        }
        return shared;
    }

    public void show(MainActivity activity, List issues) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_issues);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        IssueAdapter adapter = new IssueAdapter();
        adapter.context = activity;
        adapter.dialog = dialog;
        adapter.inflater = activity.getLayoutInflater();
        // The adapter gets its own copy of the list, so later changes to the caller's list do not
        // reach the open dialog.
        adapter.issues = new ArrayList(issues);
        RecyclerView list = dialog.findViewById(R.id.issue_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog.show();
    }

    public boolean isCurrent(ActiveSnackbar bar) {
        // Compares by identity with the bar the current record refers to. It gives false when no
        // record is current or when the reference no longer returns that bar.
        return current != null && ((TimedRecord) current).snackbarRef.get() == bar;
    }

    /** Dismisses the record's bar after its timeout: -2 never, -1 short, 0 long, else the time given. */
    public void scheduleTimeout(TimedRecord record) {
        if (record.timeoutMillis == -2) {
            return;
        }
        // Example: -1 gives 1500 ms, 0 gives 2750 ms and 4000 gives 4000 ms. Any negative other
        // than -1 and -2 also gets 2750 ms.
        int delay = record.timeoutMillis > 0 ? record.timeoutMillis : record.timeoutMillis == -1 ? 1500 : 2750;
        ((Handler) handler).removeCallbacksAndMessages(record);
        ((Handler) handler).sendMessageDelayed(Message.obtain((Handler) handler, 0, record), delay);
    }

    public boolean cancelTimeout(TimedRecord record, int event) {
        ActiveSnackbar bar = record.snackbarRef.get();
        // When the bar is already gone, nothing is dismissed, that record's queued timeout
        // messages stay, and false tells the caller.
        if (bar == null) {
            return false;
        }
        ((Handler) handler).removeCallbacksAndMessages(record);
        bar.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) {
            return;
        }
        // next moves into current before its bar is read, so a record whose bar is gone leaves
        // both slots empty.
        current = next;
        next = null;
        ActiveSnackbar bar = ((TimedRecord) current).snackbarRef.get();
        if (bar == null) {
            current = null;
            return;
        }
        bar.show();
        // The timeout is started only after the bar is shown; a -2 record stays until something
        // else dismisses it.
        scheduleTimeout((TimedRecord) current);
    }

    private boolean onTimeout(Message message) {
        synchronized (lock) {
            // A message for a record that is neither current nor next is dropped, so a stale
            // timeout cannot dismiss a newer bar.
            if (message.obj == current || message.obj == next) {
                cancelTimeout((TimedRecord) message.obj, 2);
            }
        }
        // Returning true tells the Handler that the message was handled here.
        return true;
    }
}
