/* Stand-in for a default-constructor marker (shrunk names): only what the app's unreached library branches name. */
package v5;

public final class e_2 {
}
