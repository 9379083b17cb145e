/*
 * Stand-in for the push-messaging SDK's facade, which is not served here: just the calls the app
 * makes. There is no push service behind it, so no subscription id is ever given.
 */
package push;

import android.content.Context;

import com.onesignal.user.internal.h;

import java.util.HashMap;
import java.util.Map;

import logging.DebugManagerImpl;

public final class MessagingSdk {
    private static final MessagingSdk INSTANCE = new MessagingSdk();
    private static final h USER = new h();

    private final DebugManagerImpl debug = new DebugManagerImpl();
    private final Notifications notifications = new Notifications();
    private final InAppMessages inAppMessages = new InAppMessages();
    public String appId;

    public static MessagingSdk get() {
        return INSTANCE;
    }

    public static h getUser() {
        return USER;
    }

    public Object getDebug() {
        return debug;
    }

    public void initWithContext(Context context, String appId) {
        this.appId = appId;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public InAppMessages getInAppMessages() {
        return inAppMessages;
    }

    public static final class Notifications {
        /** Without a push service no permission is granted: the answer is a success carrying false. */
        public void requestPermission(boolean fallbackToSettings, ContinuationAdapter continuation) {
            continuation.resume(new CallResult(true, Boolean.FALSE));
        }
    }

    public static final class InAppMessages {
        public final Map<String, String> triggers = new HashMap<>();

        public void addTrigger(String key, String value) {
            triggers.put(key, value);
        }
    }
}
