/* Stand-in for play-services' preconditions: only what the app's unreached library branches name. */
package check;

public class Checks {
    public static Object checkNotNull(Object value) {
        return value;
    }
}
