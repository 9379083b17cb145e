/* Stand-in for play-services' Task (shrunk name): only what the app's unreached library branches name. */
package X1;

public class n_2 {
    public boolean h() {
        return false;
    }
    public Object f() {
        return null;
    }
    public n_2 i(Object executor, Object continuation) {
        return this;
    }
}
