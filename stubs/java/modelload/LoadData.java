/* Stand-in for Glide's model loader result: only what the app's unreached library branches name. */
package modelload;

import fetch.DataFetcher;
import com.bumptech.glide.load.Key;

public class LoadData {
    public DataFetcher fetcher;
    public Key sourceKey;
}
