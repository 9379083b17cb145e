/* Stand-in for the Firebase app initialisation, which is not served here: it does nothing. */
package bootstrap;

import android.content.Context;

public final class AppBootstrap {
    public static void initialize(Context context) {
    }
}
