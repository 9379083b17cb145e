/* Stand-in for content-info helpers (shrunk names): only what the app's unreached library branches name. */
package C0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class c_2 {
    public static Object f(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void m(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void l(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void k(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
