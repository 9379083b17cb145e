/* Stand-in for a content-info view (shrunk names): only what the app's unreached library branches name. */
package N;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ClipData b();

    int f();

    ContentInfo h();

    int l();
}
