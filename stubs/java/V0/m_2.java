/* Stand-in for a model cache (shrunk names): only what the app's unreached library branches name. */
package V0;

public class m_2 {
    public m_2(long size) {
    }
}
