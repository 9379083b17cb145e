/* Stand-in for Glide's poolable digest container (shrunk name): only what the app's unreached library branches name. */
package T0;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public class i_2 implements FactoryPools.Poolable {
    public MessageDigest h;

    @Override
    public StateVerifier getVerifier() {
        return StateVerifier.newInstance();
    }
}
