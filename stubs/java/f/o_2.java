/* Stand-in for appcompat's animator listener (shrunk name): only what the app's unreached library branches name. */
package f;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class o_2 extends ViewPropertyAnimatorListenerAdapter {
    public o_2(int kind, Object target) {
    }
}
