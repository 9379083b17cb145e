/* Stand-in for core's ViewCompat (shrunk name): only what the app's unreached library branches name. */
package N;

import android.view.View;

public class B_2 {
    public static void c(View view) {
    }
}
