package app.login;

/**
 * Listener that LoginHub keeps for the agreement state of the login screen.
 */
public interface StateListener {
}
