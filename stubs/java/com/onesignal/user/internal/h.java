/* Stand-in for the push SDK's user: its push subscription and its state observers. */
package com.onesignal.user.internal;

import java.util.ArrayList;
import java.util.List;

import userstate.UserStateObserver;

public final class h {
    private final d pushSubscription = new d();
    public final List<UserStateObserver> observers = new ArrayList<>();

    public Object getPushSubscription() {
        return pushSubscription;
    }

    public void addObserver(UserStateObserver observer) {
        observers.add(observer);
    }
}
