/* Stand-in for WorkManager's WorkGenerationalId: only what the app's unreached library branches name. */
package app.network;

public class WorkSpecId {
    public String workSpecId;
}
