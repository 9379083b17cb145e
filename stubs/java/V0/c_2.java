/* Stand-in for a model loader over a cache (shrunk names): only what the app's unreached library branches name. */
package V0;

public class c_2 extends p_2 {
    public c_2(int kind, z_2 cache) {
    }
}
