/* Stand-in for an enum ordinal helper (shrunk name): only what the app's unreached library branches name. */
package s;

public class f_2 {
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i;
        }
        return values;
    }
    public static int b(int value) {
        return value;
    }
}
