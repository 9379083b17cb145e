/* Stand-in for a focus request (shrunk names): only what the app's unreached library branches name. */
package B;

import android.view.View;

public class a_2 implements Runnable {
    public final View view;

    public a_2(int kind, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
