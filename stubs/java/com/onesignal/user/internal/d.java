/* Stand-in for the push SDK's push subscription: without a push service it has no id. */
package com.onesignal.user.internal;

public final class d {
    public String getId() {
        return null;
    }
}
