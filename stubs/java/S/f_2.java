/* Stand-in for an input-content info (shrunk names): only what the app's unreached library branches name. */
package S;

import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public f_2(Uri content, ClipDescription description, Uri link) {
    }
}
