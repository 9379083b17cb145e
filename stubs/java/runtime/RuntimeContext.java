/* Stand-in for the transport runtime's context holder: only what the app's unreached library branches name. */
package runtime;

import android.content.Context;

public class RuntimeContext {
    public RuntimeContext(Context context, TimeSource clock) {
    }
}
