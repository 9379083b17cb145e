/*
 * Immutable record that ties a Range, a raw item List, a SpanHolder and a label together. The
 * constructor stores each reference as given, without null checks.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Order {
    public final Range bounds;
    public final List items;
    public final SpanHolder span;
    public final String label;
    public static final int UNSET = 0;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public Order(Range bounds, List items, SpanHolder span, String label) {
        this.bounds = bounds;
        this.items = items;
        this.span = span;
        this.label = label;
    }
}
