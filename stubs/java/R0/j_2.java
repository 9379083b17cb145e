/* Stand-in for a two-part key (shrunk names): only what the app's unreached library branches name. */
package R0;

public class j_2 {
    public j_2(m_2 first, D0.c_2 second) {
    }
}
