/* Stand-in for the push SDK's accessibility helper (not served here): the platform's recommended timeout. */
package com.onesignal.common;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTimeouts {
    public static int getRecommendedTimeout(AccessibilityManager manager, int duration) {
        return manager.getRecommendedTimeoutMillis(duration > 0 ? duration : 2750,
                AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
