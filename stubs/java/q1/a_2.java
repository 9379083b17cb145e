/* Stand-in for string helpers (shrunk names): only what the app's unreached library branches name. */
package q1;

public class a_2 {
    public static String g(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
