/*
 * Maps a text code back to a UrlTarget; the public constructor only forwards to the private one.
 */
package inapp.message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UrlTargetCompanion {
    private UrlTargetCompanion() {
    }

    public UrlTargetCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final UrlTarget fromString(String str) {
        for (UrlTarget urlTarget : UrlTarget.values()) {
            // Scans in declaration order and returns the first constant whose text passes
            // D5.l_2.j0 against str; null when none does.
            if (D5.l_2.j0(urlTarget.text, str)) {
                return urlTarget;
            }
        }
        return null;
    }
}
