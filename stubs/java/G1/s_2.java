/* Stand-in for a client's connection state (shrunk names): only what the app's unreached library branches name. */
package G1;

import java.util.concurrent.locks.Lock;

public class s_2 {
    public s_2(x_2 owner, Object i, Object j, Object e, Object k, Lock lock, Object d) {
    }

    public void q() {
    }
}
