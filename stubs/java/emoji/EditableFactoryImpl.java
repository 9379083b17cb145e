/* Stand-in for emoji2's editable factory: only what the app's unreached library branches name. */
package emoji;

import android.text.Editable;

public class EditableFactoryImpl extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactoryImpl instance;
    public static Class<?> watcherClass;
}
