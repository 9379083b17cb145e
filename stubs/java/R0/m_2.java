/* Stand-in for a key part (shrunk names): only what the app's unreached library branches name. */
package R0;

public class m_2 {
}
