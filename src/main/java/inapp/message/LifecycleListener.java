/*
 * Callbacks for when a message is shown, dismissed, clicked or fails.
 */
package inapp.message;

public interface LifecycleListener {
    void onMessageShown();
    void onMessageDismissed();
    void onMessageClicked();
    void onMessageError();
}
