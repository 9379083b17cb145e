/* Stand-in for image-loading options (shrunk names): only what the app's unreached library branches name. */
package load;

public class Options {
}
