/* Stand-in for WorkManager's database (its shrunk member names): only what the app's unreached library branches name. */
package androidx.work.impl;

import android.database.Cursor;

public class WorkDatabase {
    public void b() {
    }
    public void c() {
    }
    public void k() {
    }
    public void p() {
    }
    public Cursor n(Object query, Object signal) {
        return null;
    }
}
