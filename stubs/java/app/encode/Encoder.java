/* Stand-in for Glide's resource encoder: only what the app's unreached library branches name. */
package app.encode;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface Encoder {
    int getSize(Options options);
    boolean writeBitmap(Object data, File file, Options options);
}
