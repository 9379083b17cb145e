/* Stand-in for WorkManager's settable future: only what the app's unreached library branches name. */
package future;

public class SettableResult {
    public boolean set(Object value) {
        return true;
    }
    public boolean setException(Throwable error) {
        return true;
    }
}
