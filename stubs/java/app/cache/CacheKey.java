/* Stand-in for Glide's poolable cache key: only what the app's unreached library branches name. */
package app.cache;

public class CacheKey {
    public void recycle() {
    }
}
