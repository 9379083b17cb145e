/* Stand-in for a connection-failure listener (shrunk names): only what the app's unreached library branches name. */
package H1;

public interface p_2 {
    void n(E1.a_2 result, F1.d option, boolean flag);
}
