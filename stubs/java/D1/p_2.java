/* Stand-in for play-services' executors (shrunk name): only what the app's unreached library branches name. */
package D1;

public class p_2 {
    public static Object h;
}
