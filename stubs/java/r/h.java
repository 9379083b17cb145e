/* Stand-in for a future's value setter (shrunk names): only what the app's unreached library branches name. */
package r;

public class h {
    public static final h m = new h();

    public boolean b(Object future, Object expect, Object update) {
        return false;
    }

    public static void d(Object future) {
    }
}
