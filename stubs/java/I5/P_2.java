/* Stand-in for a listener entry (shrunk names): only what the app's unreached library branches name. */
package I5;

public class P_2 {
}
