/* Stand-in for Firebase's FirebaseApp (shrunk names): only what the app's unreached library branches name. */
package B2;

import android.content.Context;

public class g {
    public Context a;
    public void a() {
    }
    public String c() {
        return "";
    }
}
