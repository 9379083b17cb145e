/* Stand-in for Glide's FactoryPools (shrunk names): only what the app's unreached library branches name. */
package m1;

public class d {
    public static D0.c_2 a(int size, Object factory) {
        return new D0.c_2();
    }
}
