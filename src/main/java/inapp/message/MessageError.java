/*
 * Event that carries the identifier of a message that failed.
 */
package inapp.message;

public interface MessageError {
    MessageIdentifier getMessage();
}
