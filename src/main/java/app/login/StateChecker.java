/*
 * Reports two flags: whether enabled and whether logged in.
 */
package app.login;

public interface StateChecker {
    boolean isEnabled();
    boolean isLoggedIn();
}
