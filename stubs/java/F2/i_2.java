/* Stand-in for a settable future (shrunk names): only what the app's unreached library branches name. */
package F2;

public class i_2 {
}
