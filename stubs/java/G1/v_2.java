/* Stand-in for a client's connection callbacks (shrunk names): only what the app's unreached library branches name. */
package G1;

import android.os.Bundle;

public interface v_2 {
    void c();

    void d(Bundle bundle);

    void m(int cause);

    void q();
}
