/* Stand-in for a lifecycle-bound job (shrunk names): only what the app's unreached library branches name. */
package app.pool;

public interface a_2 {
    boolean i();

    Object s();
}
