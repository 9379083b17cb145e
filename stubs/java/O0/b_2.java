/* Stand-in for an encoder (shrunk names): only what the app's unreached library branches name. */
package O0;

import java.io.File;

public interface b_2 {
    boolean o(Object data, File file, Options options);
}
