/* Stand-in for biometric's BiometricManager helper (shrunk name): only what the app's unreached library branches name. */
package androidx.biometric;

import android.content.Context;

public class n_2 {
    public static Object b(Context context) {
        return null;
    }
}
