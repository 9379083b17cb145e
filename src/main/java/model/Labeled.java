/*
 * Immutable pairing of a label with a raw List of items. The list reference is stored as given, so
 * later changes to that list show through.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Labeled {
    public final String label;
    public final List items;
    public static final int NONE = 0;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public Labeled(List items, String label) {
        this.label = label;
        this.items = items;
    }
}
