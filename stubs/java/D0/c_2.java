/* Stand-in for a Pools.Pool (shrunk names): only what the app's unreached library branches name. */
package D0;

public class c_2 {
    public Object j() {
        return null;
    }
    public boolean g(Object instance) {
        return true;
    }
}
