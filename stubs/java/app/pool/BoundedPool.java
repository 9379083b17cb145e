/* Stand-in for a thread-safe pool of reusable objects, handed on to androidx.core (shrunk names): only what the app's unreached library branches name. */
package app.pool;

import androidx.core.util.Pools;

public class BoundedPool extends Pools.SynchronizedPool {
    public BoundedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
