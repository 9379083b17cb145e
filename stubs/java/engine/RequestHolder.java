/* Stand-in for Glide's source generator: only what the app's unreached library branches name. */
package engine;

import fetch.DataFetcher;
import com.bumptech.glide.load.Key;
import modelload.LoadData;

public class RequestHolder {
    public LoadData activeLoad;
    public DataCacheKey cacheKey;
    public Object cachedData;
    public Callback callback;
    public Helper helper;
    public interface Callback {
        /**
         * Data sources are plain ints in this stub, unlike Glide, whose fetcher callbacks take a
         * DataSource enum.
         */
        void onFetchFailed(DataCacheKey key, Exception error, DataFetcher fetcher, int dataSource);
        void reschedule();
        void onFetchReady(Key key, Object data, DataFetcher fetcher, int dataSource, DataCacheKey originalKey);
    }
    public static class Helper {
        public CacheStrategy cacheStrategy;
    }
}
