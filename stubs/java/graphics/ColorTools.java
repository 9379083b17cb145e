/* Stand-in for colour helpers, handed on to androidx.core (shrunk names): only what the app's unreached library branches name. */
package graphics;

import androidx.core.graphics.ColorUtils;

public class ColorTools {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
