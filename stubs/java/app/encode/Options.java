/* Stand-in for Glide's options: only what the app's unreached library branches name. */
package app.encode;

public class Options {

}
