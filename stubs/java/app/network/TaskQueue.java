/* Stand-in for Room's insertion adapter of WorkManager's tables: only what the app's unreached library branches name. */
package app.network;

import androidx.work.impl.WorkDatabase;

public class TaskQueue {
    public TaskQueue(WorkDatabase database, int table) {
    }
    public void insert(Object entity) {
    }
}
