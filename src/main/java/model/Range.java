/*
 * Immutable pair of long start and end values, with no order enforced between them.
 */
package model;

public final class Range {
    public final long start;
    public final long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
