/*
 * Queue entry pairing a snackbar with its display timeout, read and updated by SnackbarQueue and
 * CustomSnackbar.updateTimeout.
 */
package snackbar;

import java.lang.ref.WeakReference;

public final class TimedRecord {

    /**
     * Weak, so a record does not keep its snackbar alive, and get() may return null.
     */
    public final WeakReference<ActiveSnackbar> snackbarRef;

    public int timeoutMillis;

    public boolean cancelled;

    public TimedRecord(int timeoutMillis, ActiveSnackbar snackbar) {
        this.snackbarRef = new WeakReference<ActiveSnackbar>(snackbar);
        this.timeoutMillis = timeoutMillis;
    }
}
