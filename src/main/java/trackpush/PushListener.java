package trackpush;

/**
 * Receives the push connection's answers to the track upload's messages.
 */
public interface PushListener {
}
