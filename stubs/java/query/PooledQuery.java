/* Stand-in for Room's pooled SQL query: only what the app's unreached library branches name. */
package query;

public class PooledQuery {
    public static PooledQuery acquire(int arguments, String sql) {
        return new PooledQuery();
    }
    public void bindString(int index, String value) {
    }
    public void release() {
    }
}
