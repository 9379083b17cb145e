/* Stand-in for a slice of an array (shrunk names): only what the app's unreached library branches name. */
package shared;

public class ArraySlice {
    public Object array;
    public int offset;
    public int limit;

    public ArraySlice(int kind) {
    }
}
