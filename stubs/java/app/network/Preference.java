/* Stand-in for WorkManager's preference row: only what the app's unreached library branches name. */
package app.network;

public class Preference {

}
