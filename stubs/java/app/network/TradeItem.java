/* Stand-in for Room's insertion adapter for WorkManager's tables: only what the app's unreached library branches name. */
package app.network;

import androidx.work.impl.WorkDatabase;

public class TradeItem {
    public TradeItem(WorkDatabase database, int table) {
    }
}
