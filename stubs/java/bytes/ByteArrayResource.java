/* Stand-in for a resource over bytes (shrunk names): only what the app's unreached library branches name. */
package bytes;

import engine.ValueReference;

public class ByteArrayResource implements ValueReference {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
