/*
 * Immutable pairing of a long time with a TradeItemViewHolder payload, neither of which is
 * checked.
 */
package model;

public final class Timed {
    public final long time;
    public final TradeItemViewHolder payload;

    public Timed(long time, TradeItemViewHolder payload) {
        this.time = time;
        this.payload = payload;
    }
}
