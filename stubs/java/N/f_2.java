/* Stand-in for a content-info wrapper (shrunk names): only what the app's unreached library branches name. */
package N;

import library.version.VersionHolder;

public class f_2 {
    public final VersionHolder compat;

    public f_2(VersionHolder compat) {
        this.compat = compat;
    }
}
