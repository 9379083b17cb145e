/* Stand-in for Glide's data cache key: only what the app's unreached library branches name. */
package engine;

public class DataCacheKey {

}
