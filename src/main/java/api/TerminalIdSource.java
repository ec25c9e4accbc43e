package api;

/**
 * Gives the terminal id that the app's requests carry.
 */
public interface TerminalIdSource {
    String getTerminalId();
}
