/* Stand-in for play-services' cloud-messaging Rpc (shrunk name): only what the app's unreached library branches name. */
package D1;

import android.os.Bundle;
import X1.n_2;

public class a_2 {
    public n_2 a(Bundle data) {
        return new n_2();
    }
}
