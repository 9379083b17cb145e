/* Stand-in for core's ViewCompat animator lookup (shrunk name): only what the app's unreached library branches name. */
package N;

import android.view.View;
import java.util.WeakHashMap;

public class O_2 {
    public static WeakHashMap a = new WeakHashMap();
    public static X_2 a(View view) {
        return new X_2();
    }
}
