/*
 * Starts work described by a LoginRequest.
 */
package app.login;

import pagemodel.LoginRequest;

public interface Launcher {
    void launch(LoginRequest request);
}
