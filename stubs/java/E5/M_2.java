/* Stand-in for a disposable handle (shrunk names): only what the app's unreached library branches name. */
package E5;

public interface M_2 {
    boolean a();

    void e();
}
