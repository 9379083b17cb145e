/* Stand-in for a timed cache (shrunk names): only what the app's unreached library branches name. */
package L5;

import java.util.concurrent.TimeUnit;

public class g {
    public final TimeUnit unit;

    public g(TimeUnit unit) {
        this.unit = unit;
    }
}
