/* Stand-in for WorkManager's operation: only what the app's unreached library branches name. */
package operation;

import state.OperationState;

public interface OperationStatus {
    OperationState IN_PROGRESS = new OperationState();
}
