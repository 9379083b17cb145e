/* Stand-in for a pool of reusable objects, handed on to androidx.core (shrunk names): only what the app's unreached library branches name. */
package app.core;

import androidx.core.util.Pools;

public class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
