/* Stand-in for a seven-part key (shrunk names): only what the app's unreached library branches name. */
package R0;

public class r_2 {
    public r_2(U0.c_2 a, U0.c_2 b, U0.c_2 c, U0.c_2 d, s_2 e, u_2 f, D0.c_2 g) {
    }
}
