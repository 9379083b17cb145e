/* Stand-in for play-services' preconditions: only what the app's unreached library branches name. */
package app.checks;

public class Preconditions {
    public static Object checkNotNull(Object value) {
        return value;
    }
}
