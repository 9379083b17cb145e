/* Stand-in for Glide's cache key: only what the app's unreached library branches name. */
package key;

public interface Key {

}
