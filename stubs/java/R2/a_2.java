/* Stand-in for Firebase's persisted installation entry (shrunk names): only what the app's unreached library branches name. */
package R2;

public class a_2 {
    public final String a;
    public final int b;
    public final String c;
    public final String d;
    public final Long e;
    public final Long f;
    public final String g;
    public a_2(String a, int b, String c, String d, Long e, Long f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
