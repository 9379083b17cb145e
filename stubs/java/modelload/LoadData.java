/* Stand-in for Glide's model loader result: only what the app's unreached library branches name. */
package modelload;

import fetch.DataFetcher;
import key.Key;

public class LoadData {
    public DataFetcher fetcher;
    public Key sourceKey;
}
