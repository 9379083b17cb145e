/* Stand-in for play-services' messenger proxy: only what the app's unreached library branches name. */
package ipc;

import android.os.IBinder;

public class MessengerCompatProxy {
    public MessengerCompatProxy(IBinder binder) {
    }
}
