/* Stand-in for WorkManager's Data: only what the app's unreached library branches name. */
package work;

public class Data {
    public static final Object Companion = new Object();
    public Data(Object other) {
    }
}
