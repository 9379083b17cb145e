/* Stand-in for core's Insets (shrunk name): only what the app's unreached library branches name. */
package E;

public class d {

}
