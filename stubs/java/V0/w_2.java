/* Stand-in for a model-loader request (shrunk names): only what the app's unreached library branches name. */
package V0;

public class w_2 {
}
