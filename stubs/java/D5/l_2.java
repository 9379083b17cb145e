/* Stand-in for string helpers (shrunk names): only what the app's unreached library branches name. */
package D5;

public class l_2 {
    public static boolean j0(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
