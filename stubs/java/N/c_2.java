/* Stand-in for a content-info builder (shrunk names): only what the app's unreached library branches name. */
package N;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 build();

    void j(Bundle bundle);

    void k(Uri uri);

    void t(int flags);
}
