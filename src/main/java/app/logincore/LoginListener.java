package app.logincore;

/**
 * Listener handed to the login settings (LoginParams, LoginRegistry) and kept there for the login
 * flow.
 */
public interface LoginListener {
}
