/* Stand-in for the constraint solver's container widget: only what the app's unreached library branches name. */
package widgets;

import java.util.ArrayList;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public int minWidth;
    public int minHeight;
    public int optimizationLevel;
    public final ArrayList children = new ArrayList();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public void layout() {
    }
    public static final class DependencyGraph {
        public boolean needRedoMeasures;
    }
}
