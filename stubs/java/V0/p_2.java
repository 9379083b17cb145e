/* Stand-in for a model loader (shrunk names): only what the app's unreached library branches name. */
package V0;

public class p_2 {
}
