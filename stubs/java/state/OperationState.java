/* Stand-in for WorkManager's operation state: only what the app's unreached library branches name. */
package state;

public class OperationState {

}
