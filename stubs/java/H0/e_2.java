/* Stand-in for a context holder (shrunk names): only what the app's unreached library branches name. */
package H0;

import android.content.Context;

public class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
