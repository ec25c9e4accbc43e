package app.login;

import app.loginmodel.LoginRequest;

/**
 * Starts login from a LoginRequest built by the caller.
 */
public interface Launcher {
    void launch(LoginRequest request);
}
