/* Stand-in for a pair holder (shrunk names): only what the app's unreached library branches name. */
package D;

public class d {
    public Object j_3;
    public Object k_3;
}
