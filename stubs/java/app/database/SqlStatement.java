/* Stand-in for Room's pooled SQL query: only what the app's unreached library branches name. */
package app.database;

public class SqlStatement {
    public static SqlStatement acquire(int arguments, String sql) {
        return new SqlStatement();
    }
    public void bindNull(int index) {
    }
    public void bindString(int index, String value) {
    }
    public void release() {
    }
}
