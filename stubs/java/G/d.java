/* Stand-in for biometric's context holder (shrunk name): only what the app's unreached library branches name. */
package G;

import android.content.Context;

public class d {
    public Context i;
    public d(Context context, int kind) {
        this.i = context;
    }
}
