package push;

/**
 * Told each push token that the push service hands over.
 */
public interface TokenListener {
    void onTokenReceived(String token);
}
