/*
 * URL targets, each holding a text code that toString returns (BROWSER gives "browser");
 * Companion.fromString maps a code back.
 */
package inapp.message;

public enum UrlTarget {
    IN_APP_WEBVIEW("webview"),
    BROWSER("browser"),
    REPLACE_CONTENT("replacement");
    
    public static final UrlTargetCompanion Companion = new UrlTargetCompanion(null);
    final String text;

    @Override
    public String toString() {
        return this.text;
    }

    UrlTarget(String str) {
        this.text = str;
    }
}
