/*
 * Maps an input in [0, 1] onto a curve given by evenly spaced sample values, interpolating
 * linearly between the two samples around the input. Inputs at or past either end return exactly 0
 * or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] fArr) {
        this.values = fArr;
        this.step = 1.0f / ((float) (fArr.length - 1));
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = values;
        // Clamping to length minus two keeps index plus one in bounds. With five values the step
        // is 0.25, so f = 0.6 gives index 2 and a fraction of (0.6 - 0.5) / 0.25 = 0.4.
        int min = Math.min((int) (((float) (fArr.length - 1)) * f), fArr.length - 2);
        float f2 = step;
        float f3 = fArr[min];
        return ((f - (((float) min) * f2)) / f2) * (fArr[min + 1] - f3) + f3;
    }
}
