/* Stand-in for play-services' API client: only what the app's unreached library branches name. */
package app.request;

public interface ImageRequest {
    int getMinVersion();
}
