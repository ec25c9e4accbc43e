package message;

/**
 * Handles a message text, as the service registry lists it (messages.MessageLogger).
 */
public interface MessageHandler {

    void logMessage(String message);
}
