/*
 * Link row data; ClickAction mode 4 opens url only when it is non-empty.
 */
package app.dratato;

public final class LinkItem {
    public String label;
    public String url;
}
