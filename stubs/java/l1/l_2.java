/* Stand-in for Glide's Util hex tables (shrunk names): only what the app's unreached library branches name. */
package l1;

public class l_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];
}
