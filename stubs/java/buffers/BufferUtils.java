/* Stand-in for buffer helpers (shrunk names): only what the app's unreached library branches name. */
package buffers;

public class BufferUtils {
    public static final int MARKER = 0;
}
