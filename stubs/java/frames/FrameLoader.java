/* Stand-in for an animated image's frame loader (shrunk names): only what the app's unreached library branches name. */
package frames;

import java.nio.ByteBuffer;

public class FrameLoader {
    public Decoder decoder;

    public static class Decoder {
        public ByteBuffer data;
    }
}
