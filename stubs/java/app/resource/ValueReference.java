/* Stand-in for Glide's resource: only what the app's unreached library branches name. */
package app.resource;

public interface ValueReference {
    Object get();
}
