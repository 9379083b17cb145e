/* Stand-in for a client's shared state (shrunk names): only what the app's unreached library branches name. */
package G1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class x_2 {
    public final Lock b = new ReentrantLock();
    public final Condition c = b.newCondition();
    public s_2 l;
    public Object i;
    public Object j;
    public Object e;
    public Object k;
    public Object d;
    public final Map g = new HashMap();
    public final Scopes n = new Scopes();

    public static class Scopes {
        public Set p;
    }
}
