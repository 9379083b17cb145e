/* Stand-in for a model cache (shrunk names): only what the app's unreached library branches name. */
package V0;

public class z_2 {
    public z_2(int size) {
    }
}
