/* Stand-in for Glide's bitmap resource: only what the app's unreached library branches name. */
package app.bitmap;

import android.graphics.Bitmap;
import app.cache.BitmapCache;

public class BitmapResource {
    public BitmapResource(BitmapCache pool, Bitmap bitmap) {
    }
}
