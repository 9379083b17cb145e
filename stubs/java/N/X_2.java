/* Stand-in for core's ViewPropertyAnimatorCompat (shrunk name): only what the app's unreached library branches name. */
package N;

public class X_2 {
    public void b() {
    }
    public X_2 a(float alpha) {
        return this;
    }
    public X_2 d(Object listener) {
        return this;
    }
}
