/* Stand-in for Glide's bitmap pool: only what the app's unreached library branches name. */
package app.cache;

public class BitmapCache {

}
