/* Stand-in for the in-app messages' click listener (shrunk names): only what the app's unreached library branches name. */
package inapp.message;

public interface ClickListener {
}
