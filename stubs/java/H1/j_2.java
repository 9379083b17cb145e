/* Stand-in for Glide's pool factory (shrunk name): only what the app's unreached library branches name. */
package H1;

public class j_2 {
    public j_2(int kind) {
    }
}
