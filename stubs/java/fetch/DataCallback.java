/* Stand-in for Glide's data fetcher callback: only what the app's unreached library branches name. */
package fetch;

public interface DataCallback {
    void onError(Exception error);
    void onSuccess(Object data);
}
