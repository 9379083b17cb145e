/* Stand-in for Kotlin's CollectionsKt (shrunk name): only what the app's unreached library branches name. */
package j5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class f_2 {
    public static List r0(Collection values) {
        return new ArrayList(values);
    }
}
