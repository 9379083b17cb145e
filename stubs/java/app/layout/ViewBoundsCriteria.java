/* Stand-in for RecyclerView's bound flags: only what the app's unreached library branches name. */
package app.layout;

public class ViewBoundsCriteria {
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;
    public int flags;
    public boolean matches() {
        return false;
    }
}
