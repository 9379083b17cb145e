/* Stand-in for a connection result (shrunk names): only what the app's unreached library branches name. */
package E1;

public class a_2 {
}
