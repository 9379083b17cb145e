/* Stand-in for Glide's Key (shrunk name): only what the app's unreached library branches name. */
package O0;

import java.security.MessageDigest;

public interface e_2 {
    void b(MessageDigest digest);
}
