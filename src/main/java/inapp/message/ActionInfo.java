/*
 * Read-only view of an action: id, closing flag, URL and URL target.
 */
package inapp.message;

public interface ActionInfo {
    String getActionId();

    boolean getClosingMessage();

    String getUrl();

    UrlTarget getUrlTarget();
}
