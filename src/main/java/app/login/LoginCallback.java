/*
 * Receives a LoginMarker to handle.
 */
package app.login;

public interface LoginCallback {
    void handle(LoginMarker loginMarker);
}
