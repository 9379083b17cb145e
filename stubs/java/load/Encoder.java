/* Stand-in for an encoder (shrunk names): only what the app's unreached library branches name. */
package load;

public interface Encoder {
}
