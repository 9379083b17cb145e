/* Stand-in for the constraint solver's widget: only what the app's unreached library branches name. */
package widgets;

/**
 * Stores sizes only; setBaselineDistance leaves hasBaseline unset, unlike the solver's widget,
 * which sets it for a positive distance.
 */
public class ConstraintWidget {
    public int[] listDimensionBehaviors = new int[2];
    public float dimensionRatio;
    public int[] resolvedMatchConstraintDefault = new int[2];
    public boolean hasBaseline;
    private int width;
    private int height;
    private int baselineDistance;
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public void setBaselineDistance(int distance) {
        this.baselineDistance = distance;
    }
}
