/* Stand-in for an api option (shrunk names): only what the app's unreached library branches name. */
package F1;

public class d {
}
