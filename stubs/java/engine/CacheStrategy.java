/* Stand-in for Glide's disk cache strategy: only what the app's unreached library branches name. */
package engine;

public class CacheStrategy {
    public boolean isDataCacheable(int dataSource) {
        return false;
    }
}
