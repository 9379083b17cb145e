/* Stand-in for play-services' Preconditions (shrunk name): only what the app's unreached library branches name. */
package H1;

public class v_2 {
    public static Object e(Object value) {
        return value;
    }
}
