/* Stand-in for appcompat's ActionMode (shrunk name): only what the app's unreached library branches name. */
package i;

public class b_2 {

}
