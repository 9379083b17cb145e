/* Stand-in for the holder a timed value carries (shrunk names): only what the app's unreached library branches name. */
package model;

public class TradeItemViewHolder {
}
