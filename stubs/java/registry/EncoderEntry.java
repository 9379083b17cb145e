/* Stand-in for an encoder registration (shrunk names): only what the app's unreached library branches name. */
package registry;

import com.bumptech.glide.load.Encoder;

public class EncoderEntry {
    public Class dataClass;
    public Encoder encoder;
}
