/* Stand-in for appcompat's ActionMode.Callback (shrunk name): only what the app's unreached library branches name. */
package i;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    boolean b(b_2 actionMode, MenuItem item);
    boolean c(b_2 actionMode, j.m_2 menu);
    boolean e(b_2 actionMode, Menu menu);
    void f(b_2 actionMode);
}
