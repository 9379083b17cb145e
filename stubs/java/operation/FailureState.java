/* Stand-in for WorkManager's failure state: only what the app's unreached library branches name. */
package operation;

import state.OperationState;

public class FailureState extends OperationState {
    public Throwable throwable;
}
