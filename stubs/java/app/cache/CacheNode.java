/* Stand-in for Glide's grouped linked map entry: only what the app's unreached library branches name. */
package app.cache;

import java.util.ArrayList;

public class CacheNode {
    public CacheNode next;
    public CacheNode prev;
    public ArrayList values;
    public final Object key;
    public CacheNode(Object key) {
        this.key = key;
    }
}
