/* Stand-in for appcompat's AppCompatDelegateImpl (shrunk names): only what the app's unreached library branches name. */
package f;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class v_2 {
    public Object D;
    public Window s;
    public Runnable E;
    public View C;
    public ViewPropertyAnimatorCompat F;
    public Object B;
    public ViewGroup H;
    public void I() {
    }
}
