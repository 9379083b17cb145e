/*
 * Event that carries the identifier of a dismissed message.
 */
package inapp.message;

public interface MessageDismissed {
    MessageIdentifier getMessage();
}
