/* Stand-in for a holder of seven parts (shrunk names): only what the app's unreached library branches name. */
package k;

public class s1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
