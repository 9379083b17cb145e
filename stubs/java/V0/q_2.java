/* Stand-in for a model-loader factory (shrunk names): only what the app's unreached library branches name. */
package V0;

public interface q_2 {
    p_2 p(w_2 request);
}
