/* Stand-in for RecyclerView's staggered grid full-span item (shrunk name): only what the app's unreached library branches name. */
package i0;

public class c0_2 {
    public int h;
}
