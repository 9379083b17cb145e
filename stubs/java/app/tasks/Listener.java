/* Stand-in for play-services' task listener: only what the app's unreached library branches name. */
package app.tasks;

public interface Listener {
    void onRemoved(MessageResult result);
}
