/*
 * Immutable wrapper that holds one Interval, stored as given.
 */
package model;

public final class SpanHolder {
    public final Interval span;

    public SpanHolder(Interval span) {
        this.span = span;
    }
}
