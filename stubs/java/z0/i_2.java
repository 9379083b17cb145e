/* Stand-in for WorkManager's StartStopToken (shrunk name): only what the app's unreached library branches name. */
package z0;

import app.network.WorkSpecId;

public class i_2 {
    public i_2(WorkSpecId id) {
    }
}
