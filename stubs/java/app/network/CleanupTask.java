/* Stand-in for Room's shared SQL statement of WorkManager's tables: only what the app's unreached library branches name. */
package app.network;

import androidx.work.impl.WorkDatabase;

public class CleanupTask {
    public CleanupTask(WorkDatabase database, int statement) {
    }
}
