/* Stand-in for an executor (shrunk names): only what the app's unreached library branches name. */
package U0;

public class c_2 {
}
