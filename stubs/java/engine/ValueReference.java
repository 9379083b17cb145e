/* Stand-in for a loaded resource (shrunk names): only what the app's unreached library branches name. */
package engine;

public interface ValueReference {
    Object get();
}
