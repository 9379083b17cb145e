/* Stand-in for an insets controller (shrunk names): only what the app's unreached library branches name. */
package N;

import android.view.View;
import android.view.WindowInsetsController;

import library.version.VersionHolder;

public class t_2 extends VersionHolder {
    public View k;
    public WindowInsetsController l;

    public t_2(int type, Object delegate) {
        super(type, delegate);
    }
}
