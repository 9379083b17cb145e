/* Stand-in for play-services' Rpc continuation (shrunk name): only what the app's unreached library branches name. */
package D1;

public class b_2 {
    public static Object i;
}
