/* Stand-in for image-loading options (shrunk names): only what the app's unreached library branches name. */
package O0;

public class Options {
}
