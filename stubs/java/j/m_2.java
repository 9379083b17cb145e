/* Stand-in for appcompat's MenuBuilder (shrunk name): only what the app's unreached library branches name. */
package j;

public class m_2 {

}
