/* Stand-in for the constraint solver's measurer: only what the app's unreached library branches name. */
package layout;

import measure.MeasureResult;
import widgets.ConstraintWidget;

public interface Measurer {
    void measure(ConstraintWidget widget, MeasureResult measure);
}
