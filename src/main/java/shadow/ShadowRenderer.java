/*
 * Keeps the paints, path and derived colors used to draw shadows. updateColor derives three
 * variants of one base color and applies the first to fillPaint, so changing the color needs only
 * that call.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorTools;

public final class ShadowRenderer {
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] glowColors = new int[4];
    /**
     * Gradient stops: the shadow uses three, and the glow uses four with the first two both at 0.
     */
    public static final float[] glowPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Paint copyPaint;
    public final Paint clearPaint;
    public final Paint fillPaint;
    public final Path path;
    public int alphaStart;
    public int redChannel;
    public int blueChannel;

    public ShadowRenderer() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.fillPaint = new Paint();
        // fillPaint must already exist at this point, because updateColor sets its color; calling
        // it before fillPaint is created would throw NullPointerException.
        updateColor(Color.BLACK);
        clearPaint.setColor(0x00000000);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // copyPaint starts with the dither flag and fill style just given to blurPaint.
        copyPaint = new Paint(blurPaint);
    }

    public final void updateColor(int baseColor) {
        // The three fields hold baseColor with alpha 0x44, 0x14 and 0x00, from strongest to fully
        // transparent.
        this.alphaStart = ColorTools.withAlpha(baseColor, 0x44);
        this.redChannel = ColorTools.withAlpha(baseColor, 0x14);
        this.blueChannel = ColorTools.withAlpha(baseColor, 0x00);
        fillPaint.setColor(alphaStart);
    }

}
