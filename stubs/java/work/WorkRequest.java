/* Stand-in for WorkManager's WorkRequest: only what the app's unreached library branches name. */
package work;

import java.util.Set;
import java.util.UUID;

public class WorkRequest {
    public WorkRequest(UUID id, Object spec, Set tags) {
    }
}
