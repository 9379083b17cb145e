package dialog;

/**
 * Holds the amount-entry dialog of a withdraw request, so the listener told the amount can close
 * it.
 */
public final class DialogHolder {
    public Object dialog;
}
