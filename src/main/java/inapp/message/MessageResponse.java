/*
 * Pairs a message identifier with the action that resulted from it.
 */
package inapp.message;

public interface MessageResponse {
    MessageIdentifier getMessage();

    ActionInfo getResult();
}
