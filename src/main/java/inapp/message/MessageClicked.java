/*
 * Event that carries the identifier of a clicked message.
 */
package inapp.message;

public interface MessageClicked {
    MessageIdentifier getMessage();
}
