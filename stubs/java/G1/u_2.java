/* Stand-in for a connected client (shrunk names): only what the app's unreached library branches name. */
package G1;

public class u_2 {
    public boolean d() {
        return false;
    }

    public static void g(u_2 client) {
    }
}
