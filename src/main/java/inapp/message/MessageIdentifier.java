/*
 * Identifies a message by its string id alone.
 */
package inapp.message;

public interface MessageIdentifier {
    String getMessageId();
}
