/* Stand-in for an api client (shrunk names): only what the app's unreached library branches name. */
package F1;

public class b_2 {
    public void j() {
    }
}
