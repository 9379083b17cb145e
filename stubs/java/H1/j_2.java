/* Stand-in for Glide's pool factory (shrunk name): only what the app's unreached library branches name. */
package H1;

import com.bumptech.glide.util.pool.FactoryPools;

public class j_2 implements FactoryPools.Factory<T0.i_2> {
    public j_2(int kind) {
    }

    @Override
    public T0.i_2 create() {
        return new T0.i_2();
    }
}
