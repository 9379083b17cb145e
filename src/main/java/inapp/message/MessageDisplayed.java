/*
 * Event that carries the identifier of a displayed message.
 */
package inapp.message;

public interface MessageDisplayed {
    MessageIdentifier getMessage();
}
