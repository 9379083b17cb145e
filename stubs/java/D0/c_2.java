/* Stand-in for a content-info part, also a key part (shrunk names): only what the app's unreached library branches name. */
package D0;

public class c_2 {
    public c_2() {
    }

    public c_2(android.net.Uri content, android.content.ClipDescription description, android.net.Uri link, int kind) {
    }

}
