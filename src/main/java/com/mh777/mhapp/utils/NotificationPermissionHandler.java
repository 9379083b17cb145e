package com.mh777.mhapp.utils;

import java.util.function.Consumer;

import push.CallResult;

/**
 * Receives the notification permission result; failed results are ignored and nothing is stored.
 */
public final class NotificationPermissionHandler implements Consumer {
    @Override
    public final void accept(Object obj) {
        CallResult result = (CallResult) obj;
        // Reading the field makes sure ApplicationClass is initialized.
        int flag = ApplicationClass.INIT_FLAG;
        if (result.success) {
            // Fails fast when a successful result carries no Boolean.
            ((Boolean) result.data).getClass();
        }
    }
}
