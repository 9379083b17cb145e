/* Stand-in for Glide's data fetcher: only what the app's unreached library branches name. */
package fetch;

public interface DataFetcher {
    int getDataSource();
}
