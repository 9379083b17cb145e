/* Stand-in for WorkManager's success state: only what the app's unreached library branches name. */
package operation;

import state.OperationState;

public class SuccessState extends OperationState {

}
