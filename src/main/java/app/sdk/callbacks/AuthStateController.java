/*
 * Reports whether authentication is enabled and sets a listener for its changes.
 */
package app.sdk.callbacks;

public interface AuthStateController {
    boolean isEnabled();

    void setAuthenticationListener(AuthenticationListener listener);
}
