/* Stand-in for biometric's fingerprint helper (shrunk name): only what the app's unreached library branches name. */
package G;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class b_2 {
    public static FingerprintManager c(Context context) {
        return null;
    }
    public static boolean d(FingerprintManager manager) {
        return false;
    }
    public static boolean e(FingerprintManager manager) {
        return false;
    }
}
