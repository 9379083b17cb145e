/* Stand-in for Glide's LruCache (shrunk names): only what the app's unreached library branches name. */
package l1;

public class h {
    public h(long size) {
    }
    public Object a(Object key) {
        return null;
    }
    public Object d(Object key, Object value) {
        return null;
    }
}
