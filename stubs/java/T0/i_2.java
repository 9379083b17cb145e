/* Stand-in for Glide's poolable digest container (shrunk name): only what the app's unreached library branches name. */
package T0;

import java.security.MessageDigest;

public class i_2 {
    public MessageDigest h;
}
