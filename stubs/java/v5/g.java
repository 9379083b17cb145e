/* Stand-in for Kotlin's Intrinsics (shrunk name): only what the app's unreached library branches name. */
package v5;

import java.util.Objects;

public class g {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
