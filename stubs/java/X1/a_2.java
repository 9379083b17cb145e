/* Stand-in for play-services' task continuation (shrunk name): only what the app's unreached library branches name. */
package X1;

public interface a_2 {
    Object d(n_2 task);
}
