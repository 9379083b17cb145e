/* Stand-in for appcompat's animator listener (shrunk name): only what the app's unreached library branches name. */
package f;

public class o_2 {
    public o_2(int kind, Object target) {
    }
}
