/* Stand-in for a future's failure (shrunk names): only what the app's unreached library branches name. */
package r;

public class c_2 {
    public final Throwable exception;

    public c_2(Throwable exception) {
        this.exception = exception;
    }
}
